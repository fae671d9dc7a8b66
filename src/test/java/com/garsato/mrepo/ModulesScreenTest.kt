package com.garsato.mrepo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.garsato.mrepo.ui.activity.InstallActivity
import com.garsato.mrepo.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// The Modules tab and the install screen, through MainActivity in root mode.
@RunWith(RobolectricTestRunner::class)
class ModulesScreenTest {
    private val modules = File(ModuleManager.MODULES_PATH)

    @Before
    fun rootMode() {
        Environment.init(ReloadState.FIRST_SETUP)
        modules.deleteRecursively()
        File(modules, "alpha").mkdirs()
        File(modules, "alpha/module.prop").writeText("id=alpha\nname=Alpha\nversion=v1\nversionCode=1\nauthor=Ann\ndescription=About Alpha\n")
        // libsu takes the provider's shell builder only before the main shell exists
        synchronized(ListenerStateDefaults::class.java) { ListenerStateDefaults.cached = null }
        runBlocking { AppComponent.instance!!.userPreferencesRepository.setWorkingMode(ReloadState.MODE_ROOT) }
    }

    @After
    fun noMode() = Environment.init(ReloadState.FIRST_SETUP)

    private fun click(root: View, text: String) =
        (views(root).filterIsInstance<TextView>().first { it.text.toString() == text }.parent as View).performClick()

    // The root shell runs `apd` as a process, slow on a loaded machine.
    private fun waitFor(condition: () -> Boolean) = waitFor(600, condition)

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
        val switch = views(root).filterIsInstance<CompoundButton>().single()
        assertTrue(switch.isChecked)
        waitFor { Environment.getModuleManager() != null }
        switch.performClick()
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
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT to "application/zip", pick.action to pick.type)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))

        val install = Robolectric.buildActivity(InstallActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val root = install.window.decorView
        waitFor { TaskStates.isFinished(install.viewModel.taskState.value) && "- Installing Gamma" in texts(root) }
        assertEquals(TaskState.SUCCEEDED, install.viewModel.taskState.value)
        assertTrue(File(modules, "gamma/module.prop").isFile)
        // the whole log is shown, and the top bar's save button asks for the log's document
        assertTrue(texts(root).containsAll(install.viewModel.console.value))
        click(root, "Save")
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(install).nextStartedActivityForResult.intent.action)
    }
}
