package com.garsato.mrepo

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

/**
 * The install of a module zip through the working mode's module manager: the daemon's log lines
 * as they come, and where the task stands.
 */
class InstallViewModel {
    @JvmField val taskState = MutableStateFlow(TaskState.NON)
    @JvmField val console = MutableStateFlow<List<String>>(emptyList())
    /**
     * SupervisorJob: one failing install or log write doesn't cancel the scope's other jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * update retries on contention, so lines logged from binder threads at once aren't lost.
     */
    private fun log(line: String) = console.update { it + line }

    fun install(context: Context, uri: Uri) {
        // Set before launching so the screen shows LOADING before the manager lookup.
        taskState.value = TaskState.LOADING
        scope.launch {
            val manager = Environment.getModuleManager()
            if (manager == null) {
                log("! No root access")
                taskState.value = TaskState.FAILED
                return@launch
            }
            // The daemon reads a path: a file Uri is one, other documents are copied to the cache.
            val copy = if (uri.scheme == ContentResolver.SCHEME_FILE) null else File(context.cacheDir, "install.zip")
            try {
                if (copy != null) {
                    log("- Copying zip to ${copy.path}")
                    // A null stream throws here and reaches the catch, failing the task.
                    context.contentResolver.openInputStream(uri)!!.use { input ->
                        copy.outputStream().use { input.copyTo(it) }
                    }
                }
                // The task state is set by the callback's outcome, not when this call returns.
                manager.install(copy?.path ?: uri.path!!, object : InstallCallbackBinder() {
                    override fun onStdout(msg: String) = log(msg)

                    override fun onStderr(msg: String) = log(msg)

                    override fun onSuccess(path: String) {
                        taskState.value = TaskState.SUCCEEDED
                    }

                    override fun onFailure(path: String) {
                        taskState.value = TaskState.FAILED
                    }
                })
            } catch (e: Exception) {
                // A null message logs the exception itself instead.
                log("! ${e.message ?: e}")
                taskState.value = TaskState.FAILED
            } finally {
                // Removes the cache copy whether copying or the call failed.
                copy?.delete()
            }
        }
    }

    /** Writes the log, one line each, to the document the user picked. */
    fun writeLogsTo(resolver: ContentResolver, uri: Uri) = scope.launch {
        // Writes the log as it stands when this runs; later lines aren't included.
        resolver.openOutputStream(uri)!!.bufferedWriter().use { writer ->
            console.value.forEach { writer.write(it); writer.newLine() }
        }
    }

    /**
     * After cancel, the scope starts no new work: later install or writeLogsTo calls do nothing.
     */
    fun onCleared() = scope.cancel()
}
