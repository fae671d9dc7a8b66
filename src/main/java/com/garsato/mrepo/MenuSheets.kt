package com.garsato.mrepo

/*
 * The sort and pin menus as bottom sheets: the Modules screen's (MenuScreenKt.MenuSheet hands on
 * here) and the Repository's (ComposeUpdater.showScreen, whose content TopBarContentLambda is), the
 * button that opens one (ComposeUpdater.setupMenu, with MenuLambda), and their restart lambdas.
 */

/** A row of a menu: the label with a switch showing whether the option is on; a click toggles it. */
private fun option(label: Int, on: Boolean, toggle: () -> Any?, composer: Composer) =
    SettingsScreens.choice(ComposeUtils.string(label, composer), on, toggle, composer)

/** The two sort orders, the saved one marked; ActionCallback's kind 1 sets the Modules menu's, 2 the Repository's. */
private fun sortOptions(saved: SortOption, setMenu: (Any?) -> Any?, menu: Any, kind: Int, composer: Composer) {
    // Only the saved order shows as on; choosing either one sets it through ActionCallback.
    option(R.string.menu_sort_name, saved == SortOption.NAME, ActionCallback(setMenu, menu, SortOption.NAME, kind), composer)
    option(R.string.menu_sort_updated_time, saved == SortOption.UPDATED_TIME, ActionCallback(setMenu, menu, SortOption.UPDATED_TIME, kind), composer)
}

object MenuSheets {
    /** The Modules screen's menu: the sort order, descending, pin enabled and show updated time (MenuToggleAction2's kinds). */
    @JvmStatic
    fun modulesMenu(onClose: () -> Any?, menu: ModulesMenu, setMenu: (Any?) -> Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1035453497)
        val state = ComposableContent.rememberBehavior(6, 2, composer, true)
        ComposableContent.render(onClose, null, state, 0f, DpUnits.of(15), 0L, 0L, 0f, 0L, null, ScreenInsets.defaultInsets(), null, { _, c, _ ->
            val sheet = c as Composer
            sortOptions(menu.option, setMenu, menu, 1, sheet)
            // MenuToggleAction2 kinds 0 to 2 follow descending, pin enabled and show updated time
            // in order.
            option(R.string.menu_descending, menu.descending, MenuToggleAction2(setMenu, menu, 0), sheet)
            option(R.string.menu_pin_enabled, menu.pinEnabled, MenuToggleAction2(setMenu, menu, 1), sheet)
            option(R.string.menu_show_updated_time, menu.showUpdatedTime, MenuToggleAction2(setMenu, menu, 2), sheet)
            Unit.INSTANCE
        }, composer, 0, 384, 3050)
        // On restart, the sheet is redrawn with the same arguments.
        composer.endRestartGroup()?.updateScope(ComposeLambdaWrapper(onClose, menu, setMenu, changed, 4))
    }
}

/** The Repository's menu sheet content: the sort order and its six options (MenuToggleAction's kinds 0 to 5). */
class TopBarContentLambda(@JvmField val menu: ModuleListOptions, @JvmField val kind: Int, @JvmField val setMenu: (Any?) -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        sortOptions(menu.sortMode, setMenu, menu, 2, composer)
        // MenuToggleAction kinds 0 to 5 follow ModuleListOptions' flags in order, as MenuCopies'
        // mask bits 1 to 6 do.
        option(R.string.menu_descending, menu.descending, MenuToggleAction(setMenu, menu, 0), composer)
        option(R.string.menu_pin_installed, menu.pinInstalled, MenuToggleAction(setMenu, menu, 1), composer)
        option(R.string.menu_pin_updatable, menu.pinUpdatable, MenuToggleAction(setMenu, menu, 2), composer)
        option(R.string.menu_show_icon, menu.showIcon, MenuToggleAction(setMenu, menu, 3), composer)
        option(R.string.menu_show_license, menu.showLicense, MenuToggleAction(setMenu, menu, 4), composer)
        option(R.string.menu_show_updated_time, menu.showUpdatedTime, MenuToggleAction(setMenu, menu, 5), composer)
        return Unit.INSTANCE
    }
}

/**
 * The menu button's content: its icon and, while open is set, the menu sheet (kind 0 the
 * Repository's, else the Modules screen's) with the saved menu; closing the sheet clears open.
 */
class MenuLambda(@JvmField val open: MutableState, @JvmField val preferences: UserPreferences, @JvmField val setMenu: (Any?) -> Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        TextKt.Text(ComposeUtils.string(R.string.menu, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        // The sheet sits in its own group so the slots line up whether or not it shows.
        composer.startReplaceableGroup(-1318462034)
        // Compared with true, so a null value keeps the sheet closed.
        if (open.getValue() == true) {
            // Clears open, which removes the sheet on the next composition.
            val onClose = BooleanStateSetter(open, 17)
            if (kind == 0) ComposeUpdater.showScreen(onClose, preferences.repositoryMenu, setMenu, composer, 0)
            else MenuSheet(onClose, preferences.modulesMenu, setMenu, composer, 0)
        }
        composer.endReplaceableGroup()
        return Unit.INSTANCE
    }
}

/** setupMenu's restart lambda. */
class MenuRestartLambda(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val setMenu: (Any?) -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? {
        // Re-enters setupMenu with the captured setMenu.
        ComposeUpdater.setupMenu(setMenu, c as Composer, ComposeUtils.updateChangedFlags(changed or 1))
        return Unit.INSTANCE
    }
}

/** rememberSaveable's initial value of a menu's open flag: closed. */
class StateInitializer(@JvmField val kind: Int) : () -> Any? {
    /**
     * Closed at first; rememberSaveable keeps the flag across configuration changes.
     */
    override fun invoke(): Any? = MutableStateHolder(false)
}
