package com.garsato.mrepo

/** The modules menu's options: sort order, whether enabled modules come first, what rows show. */
data class ModulesMenu(
    val option: SortOption = SortOption.NAME,
    val descending: Boolean = false,
    val pinEnabled: Boolean = false,
    val showUpdatedTime: Boolean = false
)
