package com.garsato.mrepo

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.coroutineContext

// Stand-in for DataStore under the names the files use: a store of one value in a file, read once,
// updated one transform at a time (TransformHolder), each new value written whole to a temporary
// file that then replaces the old one (UpdateContinuation, DataSourceWriteTask).

object KtUtils {
    @JvmStatic fun checkNotNullParameter(name: String, value: Any?) = Intrinsics.checkNotNullParameter(name, value)
    @JvmStatic fun areEqual(first: Any?, second: Any?) = first == second
    /** Compose's Key of an Android key code: the code in the high 32 bits. */
    @JvmStatic fun key(keyCode: Int): Long = keyCode.toLong() shl 32
}

/** An update's transform: the new value from the current one. */
class TransformFn(@JvmField val block: suspend (Any?) -> Any?)

interface ParentRef

/** Completed with the update's outcome. */
class ParentRefImpl(@JvmField val ack: CompletableDeferred<Any?>) : ParentRef

/** The value the update was asked against. */
class UpdateState(@JvmField val value: Any?)

class FileDataSource(@JvmField val file: File)

class StoreRepository(@JvmField val dataSource: FileDataSource)

class StoreRequest(@JvmField val bytes: ByteArray)

/** Writes the request's bytes over the data source's file, through a temporary file beside it. */
class DataSourceWriteTask(
    @JvmField val dataSource: FileDataSource,
    @JvmField val request: StoreRequest,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = DataSourceWriteTask(dataSource, request, completion)

    override suspend fun invokeSuspend(value: Any?): Any? {
        val file = dataSource.file
        file.parentFile?.mkdirs()
        val scratch = File(file.path + ".tmp")
        FileOutputStream(scratch).use { it.write(request.bytes); it.fd.sync() }
        if (!scratch.renameTo(file)) throw java.io.IOException("Unable to rename $scratch to $file")
        return kotlin.Unit
    }
}

/** The store of one value in file. */
class StoreHolder(file: File, @JvmField val serializer: ProtoSerializer) {
    /**
     * Unlike DataStore, which throws when a second store is active on the same file, nothing here
     * refuses one.
     */
    @JvmField val repository = StoreRepository(FileDataSource(file))
    private val state = MutableStateFlow<Any?>(null)
    private val mutex = Mutex()

    val data: Flow<Any?> = flow {
        mutex.withLock { load() }
        emitAll(state.filterNotNull())
    }

    private fun load(): Any? {
        state.value?.let { return it }
        val value = try {
            FileInputStream(repository.dataSource.file).use { serializer.readFrom(it) }
        } catch (e: FileNotFoundException) {
            serializer.defaultValue
        }
        state.value = value
        return value
    }

    /** Runs transform on the current value and stores what it gives, in the order asked. */
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        val update = TransformHolder(TransformFn(transform), ParentRefImpl(CompletableDeferred()), UpdateState(state.value), coroutineContext)
        return mutex.withLock {
            val current = load()
            val ack = (update.parent as ParentRefImpl).ack
            try {
                val next = update.transform.block(current)
                if (next != current) {
                    val bytes = ByteArrayOutputStream().also { serializer.writeTo(next as UserPreferences, it) }.toByteArray()
                    UpdateContinuation(this, StoreRequest(bytes))()
                    state.value = next
                }
                ack.complete(next)
            } catch (e: Throwable) {
                ack.completeExceptionally(e)
            }
            ack.await()
        }
    }
}
