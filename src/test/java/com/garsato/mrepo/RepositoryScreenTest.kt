/*
 * Drives the repository list screen under Robolectric against a MockWebServer. Each test enqueues
 * repository JSON, has modulesRepository.getRepo fetch it, then builds MainActivity and reads the
 * texts and views in its decor view. module builds one module object, and openFernMossLichen
 * serves three modules whose licences, versionCodes and timestamps differ. Because the screen
 * loads and recomposes asynchronously, every check polls through waitFor instead of asserting
 * once.
 */
package com.garsato.mrepo

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garsato.mrepo.database.entity.LocalModuleEntity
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
    /**
     * Responses are served one per request in the order they were enqueued, so each fetch of the
     * repository, including each Refresh, needs its own enqueue.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * With the defaults, each module gets timestamp 1.0, licence MIT and versionCode 1. The
     * versionCode is written both on the module and on its single version.
     */
    private fun module(id: String, name: String, time: Double = 1.0, license: String = "MIT", code: Int = 1) =
        """{"id":"$id","name":"$name","version":"v1","versionCode":$code,"author":"Ann","description":"About $name",
           "track":{"type":"ONLINE_JSON","added":1.0,"license":"$license"},
           "versions":[{"timestamp":$time,"version":"v1","versionCode":$code,"zipUrl":"https://example.org/$id.zip","changelog":""}]}"""

    // Fern, Moss and Lichen, first versions on 2025-11-24, 11-30 and 12-01, served `times` times.
    private fun openFernMossLichen(times: Int = 1): View {
        // Fern has versionCode 12 and GPL-3.0, Moss keeps MIT, and Lichen has Apache-2.0. The
        // timestamps rise from Fern to Moss to Lichen, so sorting by time gives Fern, Moss,
        // Lichen, while sorting by name gives Fern, Lichen, Moss.
        val modules = listOf(module("fern", "Fern", 1763942400.0, "GPL-3.0", 12), module("moss", "Moss", 1764460800.0),
            module("lichen", "Lichen", 1764547200.0, "Apache-2.0"))
        // $modules interpolates the list's toString, "[a, b, c]". That is a valid JSON array
        // because each element is itself a JSON object.
        repeat(times) { server.enqueue(MockResponse().setBody("""{"name":"Test repo","metadata":{"version":1,"timestamp":1.0},"modules":$modules}""")) }
        // The fetch finishes before the activity is built, so the screen has the modules from its
        // first load. runBlocking holds the test until getRepo returns.
        runBlocking { AppComponent.instance!!.modulesRepository.getRepo(server.url("/repo/").toString()) }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
    }

    /**
     * Keeps only the three module names, in view-tree order, which gives the order of their cards
     * on screen.
     */
    private fun order(root: View) = texts(root).filter { it in listOf("Fern", "Moss", "Lichen") }

    // The screen loads and recomposes on the main looper and the database's threads.
    private fun waitFor(condition: () -> Boolean) = waitFor(100, condition)

    /**
     * Takes the first TextView with exactly this text and clicks its direct parent, so the label's
     * parent must be the clickable element.
     */
    private fun click(root: View, text: String) =
        (views(root).filterIsInstance<TextView>().first { it.text.toString() == text }.parent as View).performClick()

    @Test
    fun repositoryScreenListsTheModulesRefreshesSearchesThemAndOpensOne() {
        server.enqueue(MockResponse().setBody(
            """{"name":"Test repo","metadata":{"version":1,"timestamp":1.0},"modules":[${module("alpha", "Alpha")},${module("beta", "Beta")}]}"""))
        runBlocking { AppComponent.instance!!.modulesRepository.getRepo(server.url("/repo/").toString()) }

        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        // The third text is the version line built from the module's version, versionCode and
        // author.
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
        // This holds only if Gamma is found before Alpha. If Gamma were missing, indexOf would
        // return -1, which lies outside the range.
        waitFor { texts(root).indexOf("Gamma") in 0 until texts(root).indexOf("Alpha") }

        click(root, "Search")
        waitFor { views(root).any { it is EditText } }
        // single() also asserts that exactly one text field is showing.
        views(root).filterIsInstance<EditText>().single().setText("bet")
        // The lowercase "bet" must still match "Beta", so the search is expected to ignore case.
        // Alpha and Gamma drop out of the list.
        waitFor { "Beta" in texts(root) && "Alpha" !in texts(root) }

        click(root, "Beta")
        // The module view opens on its overview, with the module's name in its top bar.
        waitFor { texts(root).containsAll(listOf("Beta", "Overview", "Versions")) && "bet" !in texts(root) }
    }

    @Test
    fun theMenuSortsByUpdatedTimeOrName() {
        val root = openFernMossLichen()
        // With no choice made in the menu, the list is sorted by name, A to Z.
        waitFor { order(root) == listOf("Fern", "Lichen", "Moss") }
        click(root, "Menu")
        waitFor { "Updated time" in texts(root) }
        click(root, "Updated time")
        waitFor { order(root) == listOf("Fern", "Moss", "Lichen") }
        click(root, "Name")
        waitFor { order(root) == listOf("Fern", "Lichen", "Moss") }
    }

    @Test
    fun theCardsShowTheInstalledAndUpdateMarksAndWhatTheMenuAsks() {
        // Fern 1.1 (11) is installed, as the Modules screen stores it; the repository serves 12.
        val dao = AppComponent.instance!!.database.localDao
        // The installed versionCode is 11 and the repository serves 12, so Fern is one version
        // behind.
        dao.insert(listOf(LocalModuleEntity("fern", "Fern", "1.1", 11, "Ann", "", "ENABLE", "", 0L)))
        // Two responses are queued: one for the initial fetch and one for the Refresh at the end
        // of the test.
        val root = openFernMossLichen(2)
        // Exactly one "Installed" mark is expected, because only Fern is in the local table.
        waitFor { texts(root).count { it == "Installed" } == 1 && texts(root).containsAll(listOf("GPL-3.0", "Apache-2.0")) }
        click(root, "Menu")
        waitFor { "Show licence" in texts(root) }
        click(root, "Show licence")
        waitFor { "GPL-3.0" !in texts(root) }
        click(root, "Show updated time")
        // There is one "Updated on" line per module, three in all.
        waitFor { texts(root).count { it.startsWith("Updated on ") } == 3 }
        // Update tracking on: Refresh marks Fern's card.
        dao.insertUpdatableTag("fern", true)
        click(root, "Refresh")
        waitFor { "Update available" in texts(root) }
    }
}
