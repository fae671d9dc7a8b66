/*
 * Reads and writes UserPreferences through the store. getData exposes the store's flow as typed
 * snapshots, and each setter replaces one field by copying the current snapshot.
 */
package com.garsato.mrepo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File

/**
 * The user's preferences, kept in the store across restarts.
 */
class UserPreferencesRepository(@JvmField val store: StoreHolder) {
    fun getData(): Flow<UserPreferences> = store.data.map { it as UserPreferences }

    /**
     * store.updateData hands the stored value to change and saves what comes back, so each setter
     * is a read-modify-write of the whole snapshot.
     */
    private suspend fun update(change: (UserPreferences) -> UserPreferences) {
        store.updateData { change(it as UserPreferences) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun setWorkingMode(value: ReloadState) {
        store.updateData(ReloadStateUpdate(value, null) as suspend (Any?) -> Any?)
    }

    /**
     * Mask 253 sets every bit except 2, so copy$default takes only darkMode from the arguments;
     * each setter below clears exactly its own field's bit, down to 127 for modulesMenu.
     */
    suspend fun setDarkMode(value: DarkMode) = update { UserPreferences.`copy$default`(it, null, value, 0, false, false, null, null, null, 253) }

    suspend fun setThemeColor(value: Int) = update { UserPreferences.`copy$default`(it, null, null, value, false, false, null, null, null, 251) }

    suspend fun setDeleteZipFile(value: Boolean) = update { UserPreferences.`copy$default`(it, null, null, 0, value, false, null, null, null, 247) }

    suspend fun setUseDoh(value: Boolean) = update { UserPreferences.`copy$default`(it, null, null, 0, false, value, null, null, null, 239) }

    suspend fun setDownloadPath(value: File) = update { UserPreferences.`copy$default`(it, null, null, 0, false, false, value, null, null, 223) }

    suspend fun setRepositoryMenu(value: ModuleListOptions) = update { UserPreferences.`copy$default`(it, null, null, 0, false, false, null, value, null, 191) }

    suspend fun setModulesMenu(value: ModulesMenu) = update { UserPreferences.`copy$default`(it, null, null, 0, false, false, null, null, value, 127) }
}
