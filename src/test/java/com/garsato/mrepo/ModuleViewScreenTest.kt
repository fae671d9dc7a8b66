/*
 * Drives the module view through MainActivity, the way a user reaches it: a MockWebServer
 * dispatcher serves the repository listing, an update JSON, one module zip and a licence by path.
 * openModuleView stores the repository, sets a temporary download directory, records delta as
 * installed at v2 and tracked, and then clicks delta's card. The find and await helpers search the
 * whole view tree for exact text and idle the main looper between polls. The tests read the tabs,
 * download a version through DownloadService, switch update tracking off and open the licence
 * dialog.
 */
package com.garsato.mrepo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garsato.mrepo.database.entity.LocalModuleEntity
import com.garsato.mrepo.service.DownloadService
import com.garsato.mrepo.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ModuleViewScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * A fresh directory for each test, set as the download path and deleted in tearDown.
     */
    private val downloads = Files.createTempDirectory("downloads").toFile()

    @After
    fun tearDown() {
        server.shutdown()
        downloads.deleteRecursively()
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null. It descends into every ViewGroup, so text nested inside cards and tabs is found.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Polls up to 200 times, about ten seconds with the 50 ms sleeps. It idles the main looper
     * before each search so pending UI work has run, and throws if the text never appears.
     */
    private fun await(view: View, text: String): View {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            find(view, text)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" not shown")
    }

    /**
     * A zip whose single module.prop entry names delta. It is served as the v3 download, and its
     * size is the length the downloaded file must reach.
     */
    private val zip = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("module.prop")); it.write("id=delta\n".toByteArray()) }
    }

    /** Serves a repository with module delta (v2 installed), opens MainActivity and delta's view from the Repository screen. */
    private fun openModuleView(): View {
        val listing = """{"name":"Test repo","metadata":{"version":1,"timestamp":1700000000.0},"modules":[{"id":"delta","name":"Delta",
               "version":"v3","versionCode":3,"author":"Dan","description":"About Delta","track":{"type":"ONLINE_JSON","added":1.0,"license":"MIT"},
               "versions":[{"timestamp":10.0,"version":"v2","versionCode":2,"zipUrl":"${server.url("/delta2.zip")}","changelog":""},
                           {"timestamp":20.0,"version":"v3","versionCode":3,"zipUrl":"${server.url("/delta3.zip")}","changelog":""}]}]}"""
        // Answering by path lets requests arrive in any order. Any other path, including
        // /delta2.zip and /delta5.zip, gets a 404 with an HTML body.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/repo/json/modules.json" -> MockResponse().setBody(listing)
                "/update.json" -> MockResponse().setBody("""{"version":"v5","versionCode":5,"zipUrl":"${server.url("/delta5.zip")}","changelog":""}""")
                "/delta3.zip" -> MockResponse().setBody(Buffer().write(zip.toByteArray()))
                "/licenses/MIT.json" -> MockResponse().setBody("""{"name":"MIT License","licenseId":"MIT","isOsiApproved":true}""")
                else -> MockResponse().setResponseCode(404).setBody("<html>Not Found</html>")
            }
        }
        val components = AppComponent.instance!!
        runBlocking {
            ModulesRepository(components.database.localDao, components.database.repoDao).getRepo(server.url("/repo/").toString())
            // Downloads go to this test's temporary directory.
            components.userPreferencesRepository.setDownloadPath(downloads)
        }
        // Installed v2, by the same author, tracked for updates.
        components.database.localDao.insert(listOf(LocalModuleEntity("delta", "Delta", "v2", 2, "Dan", "", "ENABLE", server.url("/update.json").toString(), 0L)))
        components.database.localDao.insertUpdatableTag("delta", true)

        // As a user does: the module's card on the Repository screen opens its view.
        val view = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        (await(view, "Delta").parent as View).performClick()
        return view
    }

    @Test
    fun theModuleViewShowsTheModuleAndItsVersionsDownloadsOneAndTogglesUpdateTracking() {
        val view = openModuleView()
        await(view, "Overview")
        await(view, "About Delta")
        // The top bar shows how each repository tracks the module.
        await(view, "Test repo")
        val versionsTab = await(view, "Versions").parent as View
        // v5 from the update JSON and v3 are newer than the installed v2.
        await(versionsTab, "2")
        // one set of lines for the repository that lists both versions
        assertEquals(1, texts(view).count { it == "Test repo" })
        versionsTab.performClick()
        // v5 is listed even though it comes only from the update JSON, not from the repository.
        await(view, "v5 (5)")
        await(view, "v2 (2)")
        // A version opens its download sheet; Download there fetches the zip without installing.
        (await(view, "v3 (3)").parent as View).performClick()
        (await(view, "Download").parent as View).performClick()

        // Waits for the download sheet to start DownloadService. Robolectric only records the
        // started service, so the next line builds it from the recorded intent and runs its start
        // command.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(app).peekNextStartedService() != null) break
            Thread.sleep(50)
        }
        Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The file name is built from the module's name, version and versionCode: Delta, v3 and 3.
        val file = File(downloads, "Delta_v3_3.zip")
        // Waits up to about ten seconds while the file is still shorter than the served zip.
        for (i in 0 until 200) if (file.length() < zip.size()) Thread.sleep(50)
        assertTrue(file.length() == zip.size().toLong())
        // The download sheet has closed.
        assertNull(find(view, "Download"))

        // Turning update tracking off on the overview stores it and drops the count.
        (await(view, "Overview").parent as View).performClick()
        (await(view, "Update tracking").parent as View).performClick()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The badge is gone once the count of newer versions reaches zero.
            if (find(versionsTab, "2") == null) break
            Thread.sleep(50)
        }
        assertNull(find(versionsTab, "2"))
        assertFalse(AppComponent.instance!!.database.localDao.hasUpdatableTag("delta"))
    }

    @Test
    fun tappingTheLicenceShowsItsCardOrWhyItCouldNotBeFetched() {
        // Licence requests go to the mock server, which serves /licenses/MIT.json.
        Licenses.baseUrl = server.url("/licenses/").toString()
        val view = openModuleView()
        (await(view, "About").parent as View).performClick()
        await(view, "MIT")
        // the About page's licence, below the top bar's track lines
        val licence = { views(view).filterIsInstance<TextView>().last { it.text.toString() == "MIT" }.parent as View }
        licence().performClick()
        await(view, "MIT License")
        await(view, "OSI Approved")
        // Where the licence isn't served, the dialog says so.
        (await(view, "OK").parent as View).performClick()
        // Waits for the dialog to close before the base URL is changed.
        waitFor(200) { find(view, "MIT License") == null }
        // /none/MIT.json falls through to the dispatcher's 404 branch, and its HTML body is
        // reported as "404 Not Found".
        Licenses.baseUrl = server.url("/none/").toString()
        licence().performClick()
        await(view, "404 Not Found")
    }
}
