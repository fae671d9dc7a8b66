package com.garsato.mrepo

import kotlinx.coroutines.launch
import java.io.File

/**
 * The App and Working mode settings' model: the saved preferences, and their setters. A new
 * working mode also picks its root provider.
 */
class SettingsViewModel(@JvmField val userPreferencesRepository: UserPreferencesRepository) : ViewModel() {
    /**
     * This stays null until the store emits, and the screens treat null as not loaded yet.
     */
    @JvmField val userPreferences = MutableStateHolder(null)

    init {
        // This collects for the model's whole lifetime and replaces the value on every emission.
        viewModelScope.launch { userPreferencesRepository.getData().collect { userPreferences.setValue(it) } }
    }

    fun setWorkingMode(value: ReloadState) {
        // The provider first, so the screen that the saved mode recomposes reads the new one.
        Environment.init(value)
        // The save runs asynchronously, and the provider has already switched before it lands.
        viewModelScope.launch { userPreferencesRepository.setWorkingMode(value) }
    }

    fun setDarkMode(value: DarkMode) {
        viewModelScope.launch { userPreferencesRepository.setDarkMode(value) }
    }

    fun setThemeColor(value: Int) {
        viewModelScope.launch { userPreferencesRepository.setThemeColor(value) }
    }

    fun setDownloadPath(value: File) {
        viewModelScope.launch { userPreferencesRepository.setDownloadPath(value) }
    }
}
