/*
 * Tests that UserPreferencesRepository persists each setting: values written through one
 * AppComponent are read back through a second one built on the same application. It also checks
 * that DelegateHolder writes an enum field through a protobuf CodedOutputStream in the standard
 * varint encoding.
 */
package com.garsato.mrepo

import com.google.protobuf.CodedOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    @Test
    fun preferencesWrittenAreReadBackAfterTheStoreIsReopened() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // A fresh store returns Schema.DEFAULT before anything is written.
        val preferences = AppComponent(app).userPreferencesRepository
        assertEquals(Schema.DEFAULT, preferences.getData().first())

        preferences.setWorkingMode(ReloadState.MODE_SHIZUKU)
        preferences.setDarkMode(DarkMode.ALWAYS_ON)
        preferences.setThemeColor(3)
        preferences.setDownloadPath(File("/sdcard/Modules"))
        preferences.setRepositoryMenu(ModuleListOptions(SortOption.UPDATED_TIME, descending = true, pinInstalled = false))
        preferences.setModulesMenu(ModulesMenu(SortOption.UPDATED_TIME, pinEnabled = true))

        // A second AppComponent reads the same store, so matching values show the settings were
        // persisted, not just held in memory.
        val reopened = AppComponent(app).userPreferencesRepository.getData().first()
        assertEquals(ReloadState.MODE_SHIZUKU, reopened.workingMode)
        assertEquals(DarkMode.ALWAYS_ON, reopened.darkMode)
        assertEquals(3, reopened.themeColor)
        assertEquals(File("/sdcard/Modules"), reopened.downloadPath)
        assertEquals(ModuleListOptions(SortOption.UPDATED_TIME, descending = true, pinInstalled = false), reopened.repositoryMenu)
        assertEquals(ModulesMenu(SortOption.UPDATED_TIME, pinEnabled = true), reopened.modulesMenu)
    }

    @Test
    fun anEnumFieldIsWrittenAsAVarint() {
        val bytes = ByteArrayOutputStream()
        val output = CodedOutputStream.newInstance(bytes)
        // Field 1 with wire type 0 gives the tag (1 shl 3) or 0 = 0x08. The value 2 is below 128,
        // so it fits in a single varint byte.
        DelegateHolder(CodedWriter(output)).writeEnum(1, 2)
        // Flushing is needed; without it the buffered bytes would not yet be in the array.
        output.flush()
        // Tag 1 with wire type 0 (varint), then the value.
        assertArrayEquals(byteArrayOf(0x08, 0x02), bytes.toByteArray())
    }
}
