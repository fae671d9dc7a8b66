package com.garsato.mrepo

/** One option of the dark mode item: its title, checked where it is darkMode; a click hands on its key. */
fun ThemeItem(item: Item, darkMode: DarkMode, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1167931950)
    SettingsScreens.choice(ComposeUtils.string(item.title, composer), darkMode == item.key, { onClick.invoke(item.key) }, composer)
    composer.endRestartGroup()?.updateScope(ComposeLambdaWrapper(item, darkMode, onClick, changed, 0))
}
