package com.garsato.mrepo

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garsato.mrepo.service.DownloadService
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertNotNull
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
    private val downloads = Files.createTempDirectory("downloads").toFile()

    @After
    fun tearDown() {
        server.shutdown()
        downloads.deleteRecursively()
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun await(view: View, text: String): View {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            find(view, text)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" not shown")
    }

    @Test
    fun theModuleViewShowsTheModuleAndItsVersionsAndDownloadsOne() {
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("module.prop")); it.write("id=delta\n".toByteArray()) }
        }
        server.enqueue(MockResponse().setBody(
            """{"name":"Test repo","metadata":{"version":1,"timestamp":1700000000.0},"modules":[{"id":"delta","name":"Delta",
               "version":"v3","versionCode":3,"author":"Dan","description":"About Delta","track":{"type":"ONLINE_JSON","added":1.0,"license":"MIT"},
               "versions":[{"timestamp":10.0,"version":"v2","versionCode":2,"zipUrl":"${server.url("/delta2.zip")}","changelog":""},
                           {"timestamp":20.0,"version":"v3","versionCode":3,"zipUrl":"${server.url("/delta3.zip")}","changelog":""}]}]}"""))
        server.enqueue(MockResponse().setBody(Buffer().write(zip.toByteArray())))
        val components = AppComponent.instance!!
        runBlocking {
            ModulesRepository(components.database.localDao, components.database.repoDao).getRepo(server.url("/repo/").toString())
            components.userPreferencesRepository.setDownloadPath(downloads)
        }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeContainerView(activity)
        activity.setContentView(view)
        val entry = NavBackStackEntry(NavDestination("View/{moduleId}"), Bundle().apply { putString("moduleId", "delta") })
        view.setContent { c, _ -> ModuleViewScreen.ModuleViewScreen(NavController(), entry, c as Composer, 0); kotlin.Unit }

        await(view, "About Delta")
        (await(view, "Versions").parent as View).performClick()
        await(view, "v2 (2)")
        val v3 = await(view, "v3 (3)").parent as View
        (find(v3, "Download")!!.parent as View).performClick()

        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(app).peekNextStartedService() != null) break
            Thread.sleep(50)
        }
        Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val file = File(downloads, "Delta_v3_3.zip")
        for (i in 0 until 200) if (file.length() < zip.size()) Thread.sleep(50)
        assertTrue(file.length() == zip.size().toLong())
        assertNotNull(server.takeRequest())
        assertTrue(server.takeRequest().path == "/delta3.zip")
    }
}
