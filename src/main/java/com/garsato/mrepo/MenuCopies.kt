package com.garsato.mrepo

/**
 * The menus' data-class copy with a default mask, as compiled callers pass it: a set bit keeps the
 * menu's own value for that field (bit 0 the sort option, then each flag in order), a clear bit
 * takes the value passed.
 */
object MenuCopies {
    /**
     * Example: mask 3 keeps sortMode and descending and takes the other five values from the
     * arguments.
     */
    @JvmStatic
    fun copy(menu: ModuleListOptions, option: SortOption?, descending: Boolean, pinInstalled: Boolean, pinUpdatable: Boolean,
             showIcon: Boolean, showLicense: Boolean, showUpdatedTime: Boolean, mask: Int) = ModuleListOptions(
        if (mask and 1 != 0) menu.sortMode else option!!,
        if (mask and 2 != 0) menu.descending else descending,
        if (mask and 4 != 0) menu.pinInstalled else pinInstalled,
        if (mask and 8 != 0) menu.pinUpdatable else pinUpdatable,
        if (mask and 16 != 0) menu.showIcon else showIcon,
        if (mask and 32 != 0) menu.showLicense else showLicense,
        if (mask and 64 != 0) menu.showUpdatedTime else showUpdatedTime
    )

    @JvmStatic
    fun copy(menu: ModulesMenu, option: SortOption?, descending: Boolean, pinEnabled: Boolean, showUpdatedTime: Boolean, mask: Int) = ModulesMenu(
        if (mask and 1 != 0) menu.option else option!!,
        if (mask and 2 != 0) menu.descending else descending,
        if (mask and 4 != 0) menu.pinEnabled else pinEnabled,
        if (mask and 8 != 0) menu.showUpdatedTime else showUpdatedTime
    )
}
