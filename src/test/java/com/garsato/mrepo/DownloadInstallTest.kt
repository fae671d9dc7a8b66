package com.garsato.mrepo

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.os.Looper
import com.garsato.mrepo.database.entity.OnlineModuleEntity
import com.garsato.mrepo.database.entity.TrackJsonEntity
import com.garsato.mrepo.model.online.VersionItem
import com.garsato.mrepo.service.DownloadService
import com.garsato.mrepo.ui.activity.InstallActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class DownloadInstallTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val downloads = Files.createTempDirectory("downloads").toFile()

    @After
    fun tearDown() {
        server.shutdown()
        downloads.deleteRecursively()
    }

    private fun zip(vararg entries: Pair<String, String>): Buffer {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { out ->
            entries.forEach { (name, text) ->
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return Buffer().write(bytes.toByteArray())
    }

    // As DownloadVersion starts it; the host's part (starting the service) done with Robolectric's controller.
    private fun download(item: VersionItem, listener: DownloadCallback): Pair<DownloadTask, DownloadService> {
        runBlocking { AppComponent.instance!!.userPreferencesRepository.setDownloadPath(downloads) }
        val name = SharedUtils.zipFileName(item.versionCode, "Gamma", item.version)
        val task = DownloadTask(item.toString(), item.zipUrl, name, "Gamma", SharedUtils.versionLabel(item.versionCode, item.version))
        DownloadStarter.start(app, task, listener)
        return task to startedService()
    }

    private fun startedService(): DownloadService =
        Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()

    // As the module view's download button runs it: DownloadVersion launched in the view model's scope.
    private fun downloadFromModuleView(item: VersionItem, callback: (Any?) -> Any?): DownloadTask {
        val components = AppComponent.instance!!
        runBlocking { components.userPreferencesRepository.setDownloadPath(downloads) }
        // the module the view is for, as a repository stored it
        components.database.repoDao.insertModule(OnlineModuleEntity("gamma", "", "Gamma", "v3", 3, "", "", TrackJsonEntity("ONLINE_JSON", 0f, "", "", "", "", "")))
        val model = ModuleViewModel(components.localRepository, components.userPreferencesRepository, SavedStateHandle(mapOf("moduleId" to "gamma")))
        awaitTrue { shadowOf(Looper.getMainLooper()).idle(); model.getModule().id == "gamma" }
        Coroutines.launch(SwitchItem.getViewModelScope(model), null, null, DownloadVersion(model, item, app, callback, null), 3)
        awaitTrue { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedService() != null }
        startedService()
        return DownloadTask(item.toString(), item.zipUrl, SharedUtils.zipFileName(item.versionCode, "Gamma", item.version), "Gamma", SharedUtils.versionLabel(item.versionCode, item.version))
    }

    private fun notificationText(task: DownloadTask): String {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).getNotification(task.notificationId).extras.getCharSequence("android.text").toString()
    }

    private fun install(zip: File): InstallActivity {
        Environment.init(StandInProvider)
        // the provider binds once it has answered
        awaitTrue { shadowOf(Looper.getMainLooper()).idle(); Environment.getModuleManager() != null }
        CommonUtils.startInstallActivity(app, Uri.fromFile(zip))
        val activity = Robolectric.buildActivity(InstallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        runBlocking { withTimeout(20_000) { activity.viewModel.taskState.first { TaskStates.isFinished(it) } } }
        return activity
    }

    private fun awaitTrue(condition: () -> Boolean) {
        for (i in 0 until 200) if (!condition()) Thread.sleep(50)
        assertTrue(condition())
    }

    @Test
    fun aVersionDownloadsIntoTheDownloadPathAndInstalls() {
        server.enqueue(MockResponse().setBody(zip("module.prop" to "id=gamma\nname=Gamma\nversion=v3\nversionCode=3\n")))
        val item = VersionItem("", 1f, "v3", 3, server.url("/gamma.zip").toString(), "")
        val files = LinkedBlockingQueue<File>()
        val task = downloadFromModuleView(item, object : (Any?) -> Any? {
            override fun invoke(file: Any?): Any? = files.add(file as File)
        })

        val file = files.poll(20, TimeUnit.SECONDS)!!
        assertEquals(File(downloads, "Gamma_v3_3.zip"), file)
        assertTrue(file.length() > 0)
        assertEquals(app.getString(R.string.message_download_success), notificationText(task))

        val activity = install(file)
        assertEquals(TaskState.SUCCEEDED, activity.viewModel.taskState.value)
        assertTrue(activity.viewModel.console.value.toString(), "- Installing Gamma" in activity.viewModel.console.value)
        assertTrue(File(ModuleManager.MODULES_PATH, "gamma/module.prop").isFile)

        // the log saved to the document the user picks
        activity.saveLog()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val title = request.getStringExtra(Intent.EXTRA_TITLE)!!
        assertTrue(title, Regex("Install_\\d{4}-\\d\\d-\\d\\dT[\\d:.]+\\.log").matches(title))
        val saved = File(downloads, title)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(saved)))
        awaitTrue { saved.exists() && saved.readLines() == activity.viewModel.console.value }
    }

    @Test
    fun aMissingZipReportsAnErrorAndEndsTheTask() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("Not Found"))
        val item = VersionItem("", 1f, "v4", 4, server.url("/missing.zip").toString(), "")
        val errors = LinkedBlockingQueue<Throwable>()
        val (task, service) = download(item, object : DownloadCallback {
            override fun onProgress(progress: Float) {}
            override fun onSuccess() {}
            override fun onError(t: Throwable) {
                errors.add(t)
            }
        })

        assertEquals("Not Found", errors.poll(20, TimeUnit.SECONDS)!!.message)
        assertEquals("Not Found", notificationText(task))
        assertFalse(File(downloads, task.filename).exists())
        // the task leaves the active set right after its callback
        awaitTrue { service.activeTasks.isEmpty() }
    }

    @Test
    fun anInstallOfAZipThatIsNoModuleFailsWithTheDaemonsError() {
        val zip = File(downloads, "plain.zip")
        zip.outputStream().use { zip("readme.txt" to "no module here").writeTo(it) }
        val activity = install(zip)
        assertEquals(TaskState.FAILED, activity.viewModel.taskState.value)
        assertTrue(activity.viewModel.console.value.toString(), "! This zip is not a module" in activity.viewModel.console.value)
    }
}
