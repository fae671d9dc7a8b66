package com.garsato.mrepo

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garsato.mrepo.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryScreenTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun module(id: String, name: String) =
        """{"id":"$id","name":"$name","version":"v1","versionCode":1,"author":"Ann","description":"About $name",
           "track":{"type":"ONLINE_JSON","added":1.0,"license":"MIT"},
           "versions":[{"timestamp":1.0,"version":"v1","versionCode":1,"zipUrl":"https://example.org/$id.zip","changelog":""}]}"""

    // The screen loads and recomposes on the main looper and the database's threads.
    private fun waitFor(condition: () -> Boolean) = waitFor(100, condition)

    private fun click(root: View, text: String) =
        (views(root).filterIsInstance<TextView>().first { it.text.toString() == text }.parent as View).performClick()

    @Test
    fun repositoryScreenListsTheModulesRefreshesSearchesThemAndOpensOne() {
        server.enqueue(MockResponse().setBody(
            """{"name":"Test repo","metadata":{"version":1,"timestamp":1.0},"modules":[${module("alpha", "Alpha")},${module("beta", "Beta")}]}"""))
        runBlocking { AppComponent.instance!!.modulesRepository.getRepo(server.url("/repo/").toString()) }

        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        waitFor { texts(root).containsAll(listOf("Alpha", "Beta", "v1 (1) by Ann", "About Beta")) }

        // Refresh fetches the repository again, which now lists a third module.
        server.enqueue(MockResponse().setBody(
            """{"name":"Test repo","metadata":{"version":1,"timestamp":2.0},"modules":[${module("alpha", "Alpha")},${module("beta", "Beta")},${module("gamma", "Gamma")}]}"""))
        click(root, "Refresh")
        waitFor { "Gamma" in texts(root) }

        // The menu's descending option saves the order, and the list turns round: Z to A.
        click(root, "Menu")
        waitFor { "Descending" in texts(root) }
        click(root, "Descending")
        waitFor { texts(root).indexOf("Gamma") in 0 until texts(root).indexOf("Alpha") }

        click(root, "Search")
        waitFor { views(root).any { it is EditText } }
        views(root).filterIsInstance<EditText>().single().setText("bet")
        waitFor { "Beta" in texts(root) && "Alpha" !in texts(root) }

        click(root, "Beta")
        // The module view opens on its overview, with the module's name in its top bar.
        waitFor { texts(root).containsAll(listOf("Beta", "Overview", "Versions")) && "bet" !in texts(root) }
    }
}
