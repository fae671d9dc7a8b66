/*
 * Checks ModulesViewModel on two modules written as files under ModuleManager.MODULES_PATH.
 * localFlow lists them sorted by name and narrowed by search, while cacheFlow keeps the unfiltered
 * list. A disable operation is then recorded in operations and leaves progress empty. Each
 * asynchronous step is awaited by idling the main looper until a deadline.
 */
package com.garsato.mrepo

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ModulesViewModelTest {
    private val modules = File(ModuleManager.MODULES_PATH)

    @Test
    fun listsTheInstalledModulesAndDisablesOne() {
        modules.deleteRecursively()
        // Written as beta then alpha, so the name order checked below comes from sorting, not from
        // the order on disk.
        for ((id, name) in listOf("beta" to "Beta", "alpha" to "Alpha")) {
            File(modules, id).mkdirs()
            File(modules, "$id/module.prop").writeText("id=$id\nname=$name\nversion=v1\nversionCode=1\nauthor=Ann\ndescription=About $name\n")
        }
        Environment.init(StandInProvider)
        shadowOf(Looper.getMainLooper()).idle()

        val model = createViewModel(ModulesViewModel::class.java) as ModulesViewModel
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for both modules or ten seconds, whichever comes first.
        while ((model.localFlow.value as List<*>).size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Sorted by name, as the default modules menu asks; the search narrows the list.
        assertEquals(listOf("alpha", "beta"), (model.localFlow.value as List<*>).map { (it as LocalModule).id })
        model.search("bet")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("beta"), (model.localFlow.value as List<*>).map { (it as LocalModule).id })

        // The search left localFlow with only beta, but cacheFlow still starts with alpha.
        val alpha = (model.cacheFlow.value as List<*>).first() as LocalModule
        model.createModuleOps(alpha).disable()
        // Gets ten seconds past the first deadline.
        while (model.operations.isEmpty() && System.currentTimeMillis() < deadline + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Disabling alpha leaves a disable file in its directory.
        assertTrue(File(modules, "alpha/disable").exists())
        assertEquals(ModuleState.DISABLE, model.operations["alpha"])
        assertEquals(emptyList<Any>(), model.progress)
    }
}
