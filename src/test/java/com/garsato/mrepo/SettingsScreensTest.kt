/*
 * Drives MainActivity's settings screens by tapping their texts, with a MockWebServer serving the
 * repository JSON. find walks the view tree depth-first. await repeats a main-looper idle and a
 * find until a view appears, or disappears when gone is set, and throws after 200 tries. click
 * builds on await and climbs to the nearest clickable ancestor. The tests cover adding, disabling
 * and deleting a repository, the update failure dialog, back navigation, the About screen, and
 * stored preferences.
 */
package com.garsato.mrepo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.garsato.mrepo.ui.activity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    // As a user does: MainActivity, then the bar's Settings and the items on the way.
    private fun open(vararg path: String): View {
        val view = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        for (text in path) click(view, text)
        return view
    }

    /**
     * Returns the first match in preorder: the view itself, then its children in order.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * EditText is excluded so that text typed into a field, such as a URL, does not count as a
     * label.
     */
    private fun find(view: View, text: String) = find(view) { it is TextView && it !is EditText && it.text.toString() == text }

    /**
     * Returns once (found == null) equals gone. With gone false it returns the view it found; with
     * gone true it returns null. Up to 200 tries, 50 ms apart, gives about ten seconds.
     */
    private fun await(view: View, gone: Boolean = false, test: (View) -> Boolean): View? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val found = find(view, test)
            if ((found == null) == gone) return found
            Thread.sleep(50)
        }
        throw AssertionError(if (gone) "still shown" else "not shown")
    }

    // A tap on the text reaches the nearest clickable view around it, as on a device.
    private fun click(view: View, text: String) {
        // When gone is false, await throws instead of returning null, so the !! has a view to act
        // on.
        var target = await(view) { it is TextView && it !is EditText && it.text.toString() == text }!!.parent as View
        while (!target.isClickable) target = target.parent as View
        // performClick returns true only when a click listener ran, so this asserts that the tap
        // was handled.
        assertTrue(target.performClick())
    }

    private fun addRepository(view: View, url: String) {
        click(view, "Add")
        (await(view) { it is EditText } as EditText).setText(url)
        click(view, "OK")
    }

    @Test
    fun aRepositoryAddedByUrlIsListedAndDeletedAfterConfirmingWhileABlankUrlAddsNone() {
        server.enqueue(MockResponse().setBody("""{"name":"Test repo","metadata":{"version":1,"timestamp":1700000000.0},"modules":[]}"""))
        val local = AppComponent.instance!!.localRepository
        val view = open("Settings", "Repositories")

        // A URL of two spaces is blank and is expected to add nothing.
        addRepository(view, "  ")
        await(view, gone = true) { it is EditText }
        // Nothing is fetched, so no failure shows either.
        for (i in 0 until 10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertNull(find(view) { it is TextView && it.text.startsWith("Failed") })
        // A request count of zero shows that the blank URL was never fetched.
        assertEquals(0, server.requestCount)
        assertTrue(local.getRepoAll().isEmpty())

        val url = server.url("/repo/").toString()
        // this time with the keyboard's Done
        click(view, "Add")
        (await(view) { it is EditText } as EditText).apply { setText(url) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // "Test repo" is the name in the served JSON, so it appears only after a successful fetch.
        await(view) { it is TextView && it.text.toString() == "Test repo" }
        assertEquals(url, local.getRepoAll().single().url)
        // Its switch disables it.
        find(view) { it is android.widget.CompoundButton && it.isChecked }!!.performClick()
        // Polls the store itself until its enable flag turns false, then waits for the switch to
        // show it.
        waitFor(200) { !local.getRepoAll().single().enable }
        await(view) { it is android.widget.CompoundButton && !it.isChecked }

        click(view, "Delete")
        await(view) { it is TextView && it.text.toString() == "Delete the repository Test repo and its modules?" }
        click(view, "OK")
        await(view, gone = true) { it is TextView && it.text.toString() == "Test repo" }
        assertTrue(local.getRepoAll().isEmpty())
    }

    @Test
    fun aRepositoryWhoseUpdateFailsShowsTheFailureInADialogUntilItIsClosed() {
        server.enqueue(MockResponse().setBody("""{"name":"Test repo","metadata":{"version":1,"timestamp":1700000000.0},"modules":[]}"""))
        // The 500 response is consumed by the Update tap, after the add has used the first
        // response.
        server.enqueue(MockResponse().setResponseCode(500))
        val view = open("Settings", "Repositories")
        addRepository(view, server.url("/repo/").toString())
        await(view) { it is TextView && it.text.toString() == "Test repo" }

        click(view, "Update")
        // The dialog's title is the repository's name, beside the item's own.
        await(view) { v -> v is TextView && v.text.toString() == "Test repo" && v !== find(view, "Test repo") }
        // Two requests were made: one by the add and one by Update.
        assertEquals(2, server.requestCount)
        click(view, "OK")
        await(view, gone = true) { v -> v is TextView && v.text.toString() == "Test repo" && v !== find(view, "Test repo") }
    }

    @Test
    fun theDevicesBackReturnsToSettingsAndFinishesTheAppOnlyWithNothingLeftToPop() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = activity.window.decorView
        click(view, "Settings")
        click(view, "Working mode")
        await(view) { it is TextView && it.text.toString() == "Shizuku" }
        // The first back press pops from Working mode to Settings. The second has nothing left to
        // pop and finishes the activity.
        activity.onBackPressed()
        await(view) { it is TextView && it.text.toString() == "Repositories" }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aboutShowsTheAppAndItsVersion() {
        val view = open("Settings", "About")
        for (text in listOf("MRepo", "Version 1.0")) await(view) { it is TextView && it.text.toString() == text }
    }

    @Test
    fun theDarkModeAndThemeColourChosenAreKeptWhenThePreferencesStoreIsReopened() = runBlocking {
        val view = open("Settings", "App")

        // Each choice is tapped, then awaited until a checked button shares a parent with its
        // label.
        for (choice in listOf("Always on", "AlmondBlossom")) {
            click(view, choice)
            // A choice shows once it is stored.
            await(view) { it is android.widget.CompoundButton && it.isChecked && find(it.parent as View, choice) != null }
        }
        // A new AppComponent reads the preferences store again, and first() takes its first
        // emission.
        val reopened = AppComponent(RuntimeEnvironment.getApplication()).userPreferencesRepository.getData().first()
        assertEquals(DarkMode.ALWAYS_ON, reopened.darkMode)
        assertEquals(AlmondBlossomScheme.Default.id, reopened.themeColor)
    }
}
