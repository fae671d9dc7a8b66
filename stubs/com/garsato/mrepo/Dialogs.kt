/*
 * Stand-in for Material 3's AlertDialog: no window of its own, its title, text and buttons are
 * composed in place, in a column, for as long as the caller composes it.
 */
package com.garsato.mrepo

object Dialogs {
    @JvmStatic
    fun AlertDialog(
        onDismissRequest: () -> Any?, confirmButton: (Any?, Any?) -> Any?, dismissButton: ((Any?, Any?) -> Any?)?,
        title: ((Any?, Any?) -> Any?)?, text: ((Any?, Any?) -> Any?)?, composer: Composer,
    ) {
        // Unlike Material 3, nothing here calls onDismissRequest (back press, outside tap).
        composer.startReplaceableGroup(-2081346864)
        ComposeOutlines.layout(composer, LinearPolicy(1, 8f), ModifierCompanion.instance) {
            composer.startReplaceableGroup(1)
            title?.invoke(composer, 0)
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(2)
            text?.invoke(composer, 0)
            composer.endReplaceableGroup()
            ComposeOutlines.layout(composer, LinearPolicy(0, 8f), ModifierCompanion.instance) {
                composer.startReplaceableGroup(3)
                dismissButton?.invoke(composer, 0)
                composer.endReplaceableGroup()
                confirmButton.invoke(composer, 0)
            }
        }
        composer.endReplaceableGroup()
    }
}
