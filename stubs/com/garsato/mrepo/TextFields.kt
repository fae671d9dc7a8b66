/*
 * Stand-in for Material 3's OutlinedTextField: an editable text node (an EditText) under its label;
 * each edit is handed to onValueChange, the keyboard's Done to onDone, and the field shows value.
 */
package com.garsato.mrepo

object TextFields {
    @JvmStatic
    fun OutlinedTextField(value: String, onValueChange: (Any?) -> Any?, label: String?, composer: Composer) =
        OutlinedTextField(value, onValueChange, label, null, composer)

    /** With keyboardActions' onDone, which the keyboard's Done runs. */
    @JvmStatic
    fun OutlinedTextField(value: String, onValueChange: (Any?) -> Any?, label: String?, onDone: ((Any?) -> Any?)?, composer: Composer) {
        composer.startReplaceableGroup(-1922450045)
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), ModifierCompanion.instance) {
            composer.startReplaceableGroup(1)
            if (label != null) {
                TextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            composer.endReplaceableGroup()
            ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), ModifierCompanion.instance) { node ->
                node.kind = LayoutNode.FIELD
                node.text = value
                node.onValueChange = onValueChange
                node.onDone = onDone
            }
        }
        composer.endReplaceableGroup()
    }
}
