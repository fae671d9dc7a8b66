package com.garsato.mrepo

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

// The saved working mode picks the root provider whose root service serves the modules.
@RunWith(RobolectricTestRunner::class)
class WorkingModeTest {
    @Before
    fun writeModule() {
        val modules = File(ModuleManager.MODULES_PATH)
        modules.deleteRecursively()
        File(modules, "alpha").mkdirs()
        File(modules, "alpha/module.prop").writeText("id=alpha\nname=Alpha\nversion=v1\nversionCode=1\n")
    }

    @After
    fun noMode() = Environment.init(ReloadState.FIRST_SETUP)

    private fun moduleIds() = Environment.getModuleManager().modules.map { (it as LocalModule).id }

    @Test
    fun rootModeBindsTheLibSuRootService() {
        // libsu takes the provider's shell builder only before the main shell exists: as in a new
        // process, the main shell of earlier tests is forgotten
        synchronized(ListenerStateDefaults::class.java) { ListenerStateDefaults.cached = null }
        Environment.init(ReloadState.MODE_ROOT)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("LibSu", Environment.getProviderName())
        assertTrue(Environment.isSupported())
        assertEquals(listOf("alpha"), moduleIds())

        // the same mode again keeps the bound service
        val manager = Environment.getModuleManager()
        Environment.init(ReloadState.MODE_ROOT)
        assertSame(manager, Environment.getModuleManager())

        Environment.init(ReloadState.FIRST_SETUP)
        assertNull(Environment.getProviderName())
        assertNull(Environment.getModuleManager())
    }

    @Test
    fun shizukuModeBindsTheUserServiceOnceAllowed() {
        // no Shizuku server: the provider is unsupported and binds nothing
        ShizukuState.onBinderReceived(null)
        Environment.init(ShizukuProfileInstaller(0))
        assertEquals("Shizuku", Environment.getProviderName())
        assertFalse(Environment.isSupported())
        assertNull(Environment.getModuleManager())

        ShizukuState.onBinderReceived(ShizukuServer())
        assertEquals(true, runBlocking { ShizukuProfileInstaller(0).awaitResult() })
        Environment.init(ReloadState.MODE_SHIZUKU)
        assertEquals("Shizuku", Environment.getProviderName())
        assertTrue(Environment.isSupported())
        assertEquals(listOf("alpha"), moduleIds())
    }
}
