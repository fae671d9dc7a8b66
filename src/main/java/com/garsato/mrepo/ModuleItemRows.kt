package com.garsato.mrepo

/**
 * The rows under a module on the Modules screen (ModuleItemContent): the version row, which tells
 * that a newer version is online and opens its download sheet on click, and the module's buttons.
 */
object ModuleItemRows {
    @JvmStatic
    fun versionItem(hasUpdate: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        // hasUpdate changes only the label. The row is always enabled and always calls the same
        // onClick.
        val text = UiKit.context(composer).getString(if (hasUpdate) R.string.module_update_available else R.string.module_versions)
        button(text, true, onClick, composer)
    }

    @JvmStatic
    fun moduleButtons(module: LocalModule, enabled: Boolean, action: Function0<*>, composer: Composer, changed: Int) {
        // The remove button is the only button here, and enabled alone decides whether it can be
        // tapped.
        button(UiKit.context(composer).getString(R.string.module_remove), enabled, action, composer)
    }

    private fun button(text: String, enabled: Boolean, onClick: Function0<*>, composer: Composer) {
        ComposableContent.Button({ onClick.invoke() }, null, enabled, null, null, { _, c, _ ->
            TextKt.Text(text, null, Colors.Unspecified, 0L, null, null, null, 0L, null, null, 0L, 0, true, Int.MAX_VALUE, 1,
                null, null, c as Composer, 0, 0, 0)
        }, composer, 0, 0)
    }
}
