package com.garsato.mrepo

/** One option of the dark mode item: a chip of its title, selected where it is darkMode; a click hands on its key. */
fun ThemeItem(item: Item, darkMode: DarkMode, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1167931950)
    // The chip is selected only when darkMode equals the item's key, and a click hands on the key
    // rather than the item.
    ChipKt.FilterChip(darkMode == item.key, { onClick.invoke(item.key) }, { c, _ ->
        SettingsScreens.text(ComposeUtils.string(item.title, c as Composer), null, c)
    }, null, true, composer, 0, 0)
    // The null-safe call skips registering a restart when the group read no state.
    composer.endRestartGroup()?.updateScope(ComposeLambdaWrapper(item, darkMode, onClick, changed, 0))
}
