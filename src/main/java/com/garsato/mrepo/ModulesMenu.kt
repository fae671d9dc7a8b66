package com.garsato.mrepo

/** The modules menu's options: sort order, whether enabled modules come first, what rows show. */
data class ModulesMenu(
    val option: SortOption = SortOption.NAME,
    val descending: Boolean = false,
    val pinEnabled: Boolean = false,
    @JvmField val showUpdatedTime: Boolean = false
) {
    // The module card reads the field, the menu actions and the preferences the getter.
    fun getShowUpdatedTime() = showUpdatedTime
}
