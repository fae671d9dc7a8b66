/*
 * Tests the Modules tab and the install screen through MainActivity in root mode, working against
 * real files under ModuleManager.MODULES_PATH. Before each test the environment is reset, the
 * modules directory is rebuilt with module alpha, and the working mode is set to root. gardenRepo
 * serves a repository whose zip downloads are generated from the requested path.
 * downloadAndInstall then does the host's share of an install: it runs the recorded
 * DownloadService start, opens InstallActivity from the started intent, waits for the task to
 * finish and returns the installed module.prop. Because everything runs asynchronously, every step
 * waits on a condition instead of on a fixed delay.
 */
package com.garsato.mrepo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.garsato.mrepo.service.DownloadService
import com.garsato.mrepo.ui.activity.InstallActivity
import com.garsato.mrepo.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// The Modules tab and the install screen, through MainActivity in root mode.
@RunWith(RobolectricTestRunner::class)
class ModulesScreenTest {
    /**
     * The tests write module directories and module.prop files here directly, and the app reads
     * them back as installed modules.
     */
    private val modules = File(ModuleManager.MODULES_PATH)

    @Before
    fun rootMode() {
        Environment.init(ReloadState.FIRST_SETUP)
        // Clears what earlier tests left behind, so only alpha and each test's own modules are
        // listed.
        modules.deleteRecursively()
        File(modules, "alpha").mkdirs()
        File(modules, "alpha/module.prop").writeText("id=alpha\nname=Alpha\nversion=v1\nversionCode=1\nauthor=Ann\ndescription=About Alpha\n")
        // libsu takes the provider's shell builder only before the main shell exists
        synchronized(ListenerStateDefaults::class.java) { ListenerStateDefaults.cached = null }
        // Runs after the shell cache is cleared, so the root shell is built fresh for this test.
        runBlocking { AppComponent.instance!!.userPreferencesRepository.setWorkingMode(ReloadState.MODE_ROOT) }
    }

    @After
    fun noMode() {
        // Resets the environment so the root mode does not carry over into other tests.
        Environment.init(ReloadState.FIRST_SETUP)
        server.shutdown()
    }

    private val server = MockWebServer()

    // A repository listing Fern 1.1 (11) and 1.2 (12) and Moss 0.9 (9); each version's zip installs it.
    private fun gardenRepo() {
        // Turns a versionCode into the dotted version and a zip URL: 11 gives "1.1" and
        // /fern_11.zip, and 9 gives "0.9" and /moss_9.zip.
        fun version(id: String, code: Int) = """{"timestamp":$code.0,"version":"${code / 10}.${code % 10}","versionCode":$code,"zipUrl":"${server.url("/${id}_$code.zip")}","changelog":""}"""
        // The module's top-level version is taken from its last, and highest, listed code.
        fun module(id: String, name: String, vararg codes: Int) = """{"id":"$id","name":"$name","version":"${codes.last() / 10}.${codes.last() % 10}","versionCode":${codes.last()},
            "author":"Ann","description":"About $name","track":{"type":"ONLINE_JSON","added":1.0,"license":"MIT"},"versions":[${codes.joinToString { version(id, it) }}]}"""
        val listing = """{"name":"Garden repo","metadata":{"version":1,"timestamp":1.0},"modules":[${module("fern", "Fern", 11, 12)},${module("moss", "Moss", 9)}]}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.removePrefix("/")
                if (path.endsWith(".zip")) {
                    // "fern_12.zip" splits into the id fern and the code 12. The generated
                    // module.prop uses that code as both version and versionCode, which is what
                    // the install assertions look for.
                    val (id, code) = path.removeSuffix(".zip").split("_")
                    val bytes = ByteArrayOutputStream()
                    ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("module.prop")); it.write("id=$id\nname=$id\nversion=$code\nversionCode=$code\n".toByteArray()) }
                    return MockResponse().setBody(Buffer().write(bytes.toByteArray()))
                }
                // Only the listing path is served; any other non-zip path gets a 404.
                return if (path == "repo/json/modules.json") MockResponse().setBody(listing) else MockResponse().setResponseCode(404)
            }
        }
        val components = AppComponent.instance!!
        runBlocking {
            ModulesRepository(components.database.localDao, components.database.repoDao).getRepo(server.url("/repo/").toString())
            // Downloads land in a directory next to the modules directory.
            components.userPreferencesRepository.setDownloadPath(File(modules.parentFile, "downloads"))
        }
    }

    // The host's part of an Install: the download service it starts, then the install screen on the zip.
    private fun downloadAndInstall(main: Activity, id: String): String {
        val app = RuntimeEnvironment.getApplication()
        // The install from the UI starts DownloadService; Robolectric only records it, so it is
        // built and started by hand on the next line.
        waitFor { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Once the download is done, the host starts InstallActivity, and that recorded intent
        // opens it.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val install = Robolectric.buildActivity(InstallActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { TaskStates.isFinished(install.viewModel.taskState.value) }
        // The installed module.prop shows which version was installed.
        return File(modules, "$id/module.prop").readText()
    }

    /**
     * Clicks the parent of the first TextView with exactly this text, since the label sits inside
     * the clickable row or button.
     */
    private fun click(root: View, text: String) =
        (views(root).filterIsInstance<TextView>().first { it.text.toString() == text }.parent as View).performClick()

    // The root shell runs `apd` as a process, slow on a loaded machine.
    private fun waitFor(condition: () -> Boolean) = waitFor(600, condition)

    /**
     * Opens MainActivity, switches to the Modules tab and waits until alpha's card and the Install
     * button are shown.
     */
    private fun modulesTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { "Modules" in texts(activity.window.decorView) }
        click(activity.window.decorView, "Modules")
        waitFor { texts(activity.window.decorView).containsAll(listOf("Alpha", "About Alpha", "Install")) }
        return activity
    }

    @Test
    fun aModuleDisabledFromItsCardIsMarked() {
        val root = modulesTab().window.decorView
        // alpha is the only installed module, so its card has the only switch.
        val switch = views(root).filterIsInstance<CompoundButton>().single()
        assertTrue(switch.isChecked)
        // The click is only acted on once a module manager exists.
        waitFor { Environment.getModuleManager() != null }
        switch.performClick()
        // Disabling is recorded as a disable file in the module's directory.
        waitFor { File(modules, "alpha/disable").exists() }
        waitFor { !views(root).filterIsInstance<CompoundButton>().single().isChecked }
    }

    @Test
    fun aSearchShowsOnlyTheMatchingModules() {
        File(modules, "beta").mkdirs()
        File(modules, "beta/module.prop").writeText("id=beta\nname=Beta\nversion=v2\nversionCode=2\nauthor=Bob\ndescription=About Beta\n")
        val root = modulesTab().window.decorView
        waitFor { "Beta" in texts(root) }
        click(root, "Search")
        waitFor { views(root).any { it is EditText } }
        // "bob" matches Beta only through its author, Bob; Alpha's author is Ann. The lower-case
        // query also shows that the search ignores case.
        views(root).filterIsInstance<EditText>().single().setText("bob")
        waitFor { "Beta" in texts(root) && "Alpha" !in texts(root) }
    }

    @Test
    fun aPickedZipInstallsWithItsLogShown() {
        val zip = File(modules.parentFile, "gamma.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("module.prop"))
            it.write("id=gamma\nname=Gamma\nversion=v3\nversionCode=3\n".toByteArray())
        }
        val main = modulesTab()
        click(main.window.decorView, "Install")
        // Install asks for a zip document; the test then answers that request with gamma.zip.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT to "application/zip", pick.action to pick.type)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))

        val install = Robolectric.buildActivity(InstallActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val root = install.window.decorView
        // Waits for both the finished task and the installer's log line naming Gamma.
        waitFor { TaskStates.isFinished(install.viewModel.taskState.value) && "- Installing Gamma" in texts(root) }
        assertEquals(TaskState.SUCCEEDED, install.viewModel.taskState.value)
        assertTrue(File(modules, "gamma/module.prop").isFile)
        // the whole log is shown, and the top bar's save button asks for the log's document
        assertTrue(texts(root).containsAll(install.viewModel.console.value))
        click(root, "Save")
        // Save asks for a document to be created for the log.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(install).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun theOverviewsInstallDownloadsAndInstallsTheCloudVersion() {
        gardenRepo()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        waitFor { "Moss" in texts(root) }
        click(root, "Moss")
        // Install can only proceed once the environment reports root support.
        waitFor { "Install" in texts(root) && Environment.isSupported() }
        click(root, "Install")
        // Moss has only version 9, so that is what gets installed.
        assertTrue(downloadAndInstall(main, "moss").contains("versionCode=9"))
    }

    @Test
    fun anUpdateRowDownloadsAndInstallsTheNewestListedVersion() {
        gardenRepo()
        File(modules, "fern").mkdirs()
        // Fern is installed at 11, one behind the listed 12.
        File(modules, "fern/module.prop").writeText("id=fern\nname=Fern\nversion=1.1\nversionCode=11\nauthor=Ann\n")
        val main = modulesTab()
        val root = main.window.decorView
        // Alpha, listed nowhere, has no version row.
        waitFor { texts(root).count { it == "Update available" } == 1 && "Versions" !in texts(root) }
        click(root, "Update available")
        waitFor { "1.2 (12)" in texts(root) }
        // the sheet's Install, below the screen's own
        (views(root).filterIsInstance<TextView>().last { it.text.toString() == "Install" }.parent as View).performClick()
        assertTrue(downloadAndInstall(main, "fern").contains("versionCode=12"))
        // After the install, fern is current, so its update row with 1.2 (12) disappears.
        waitFor { "1.2 (12)" !in texts(root) }
    }
}
