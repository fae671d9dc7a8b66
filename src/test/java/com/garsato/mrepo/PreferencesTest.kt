package com.garsato.mrepo

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    @Test
    fun preferencesWrittenAreReadBackAfterTheStoreIsReopened() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppComponent(app).userPreferencesRepository
        assertEquals(Schema.DEFAULT, preferences.getData().first())

        preferences.setWorkingMode(ReloadState.MODE_SHIZUKU)
        preferences.setDarkMode(DarkMode.ALWAYS_ON)
        preferences.setThemeColor(3)
        preferences.setDownloadPath(File("/sdcard/Modules"))
        preferences.setRepositoryMenu(ModuleListOptions(SortOption.UPDATED_TIME, descending = true, pinInstalled = false))
        preferences.setModulesMenu(ModulesMenu(SortOption.UPDATED_TIME, pinEnabled = true))

        val reopened = AppComponent(app).userPreferencesRepository.getData().first()
        assertEquals(ReloadState.MODE_SHIZUKU, reopened.workingMode)
        assertEquals(DarkMode.ALWAYS_ON, reopened.darkMode)
        assertEquals(3, reopened.themeColor)
        assertEquals(File("/sdcard/Modules"), reopened.downloadPath)
        assertEquals(ModuleListOptions(SortOption.UPDATED_TIME, descending = true, pinInstalled = false), reopened.repositoryMenu)
        assertEquals(ModulesMenu(SortOption.UPDATED_TIME, pinEnabled = true), reopened.modulesMenu)
    }
}
