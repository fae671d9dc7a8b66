/*
 * Stand-in for the dialog content composable that ParamForwardLambda restarts (its body isn't
 * there): a plain column of the icon, title, text and buttons it is given, in that order. The
 * shape, colours and elevation are only carried (no drawing here).
 */
package com.garsato.mrepo

object DialogLayout {
    @JvmStatic
    fun content(
        buttons: Function2, modifier: Modifier, icon: Function2?, title: Function2?, text: Function2?,
        shape: Any?, containerColor: Long, tonalElevation: Float, buttonContentColor: Long,
        iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-1270916458)
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), modifier) {
            icon?.invoke(composer, 0)
            title?.invoke(composer, 0)
            text?.invoke(composer, 0)
            buttons.invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            content(buttons, modifier, icon, title, text, shape, containerColor, tonalElevation, buttonContentColor,
                iconContentColor, titleContentColor, textContentColor, c as Composer, changed or 1, changed1, defaults)
        }
    }
}
