package com.garsato.mrepo

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.garsato.mrepo.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

// The saved working mode picks the root provider whose root service serves the modules.
@RunWith(RobolectricTestRunner::class)
class WorkingModeTest {
    @Before
    fun writeModule() {
        val modules = File(ModuleManager.MODULES_PATH)
        // The folder is wiped so alpha is the only module listed.
        modules.deleteRecursively()
        File(modules, "alpha").mkdirs()
        File(modules, "alpha/module.prop").writeText("id=alpha\nname=Alpha\nversion=v1\nversionCode=1\n")
    }

    @After
    fun noMode() = Environment.init(ReloadState.FIRST_SETUP)

    private fun moduleIds() = Environment.getModuleManager().modules.map { (it as LocalModule).id }

    // As a user does: MainActivity, then the bar's Settings and Working mode.
    private fun workingMode(): View {
        val view = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        for (text in listOf("Settings", "Working mode")) click(view, text)
        return view
    }

    // A tap on the text reaches the nearest clickable view around it, as on a device.
    private fun click(view: View, text: String) {
        // Waits up to 200 tries, about 10 s, for the text to show.
        waitFor(200) { text in texts(view) }
        // The first view in tree order with that exact text, then its nearest clickable ancestor.
        var target = views(view).first { it is TextView && it.text.toString() == text }
        while (!target.isClickable) target = target.parent as View
        assertTrue(target.performClick())
    }

    // A mode shows as chosen once it is stored.
    private fun chosen(view: View, mode: String) =
        views(view).any { it is CompoundButton && it.isChecked && mode in texts(it.parent as View) }

    @Test
    fun rootModeChosenAfterShizukuWithoutItsServerBindsTheLibSuRootService() {
        // libsu takes the provider's shell builder only before the main shell exists: as in a new
        // process, the main shell of earlier tests is forgotten
        synchronized(ListenerStateDefaults::class.java) { ListenerStateDefaults.cached = null }
        // A null binder: Shizuku chosen without its server running.
        ShizukuState.onBinderReceived(null)
        val view = workingMode()
        click(view, "Shizuku")
        waitFor(200) { chosen(view, "Shizuku") }
        // Shizuku's provider, never bound, has nothing to unbind
        click(view, "Root (libsu)")
        // 600 tries, about 30 s: starting the root shell takes longer than the screens do.
        waitFor(600) { texts(view).containsAll(listOf("Root access: granted", "Provider: LibSu")) && Environment.getModuleManager() != null }
        assertEquals(listOf("alpha"), moduleIds())
    }

    @Test
    fun shizukuModeAsksForShizukusPermissionAndListsTheModulesThroughItsUserService() {
        // the Shizuku app hands its server's binder over
        ShizukuState.onBinderReceived(ShizukuServer())
        val view = workingMode()
        click(view, "Shizuku")
        waitFor(200) { texts(view).containsAll(listOf("Root access: granted", "Provider: Shizuku")) }
        click(view, "Modules")
        waitFor(200) { "Alpha" in texts(view) }
    }
}
