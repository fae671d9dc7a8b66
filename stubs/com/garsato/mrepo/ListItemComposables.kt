/*
 * Stand-in for the list item composable that ListItemContentLambda restarts (its body isn't
 * there): a plain row of the leading icon, a column of the title, subtitle and content, and the
 * trailing icon; the function of no argument it is given answers a click on the row. Shape,
 * colours, elevations, alpha and brush are only carried (no drawing here).
 */
package com.garsato.mrepo

object ListItemComposables {
    @JvmStatic
    fun ListItem(
        onClick: (() -> Any?)?, content: ((Any?, Any?) -> Any?)?, layoutInfo: LayoutSpec?, leadingIcon: ((Any?, Any?) -> Any?)?,
        trailingIcon: ((Any?, Any?) -> Any?)?, title: ((Any?, Any?) -> Any?)?, subtitle: ((Any?, Any?) -> Any?)?, shape: OutlineShape?,
        containerColor: Long, contentColor: Long, tonalElevation: Long, shadowElevation: Long, alpha: Float,
        brush: BrushStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-1647707763)
        val row = if (onClick == null) ModifierCompanion.instance
        else ModifierCompanion.instance.then(ClickableElement(true) { onClick.invoke() })
        ComposeOutlines.layout(composer, LinearPolicy(0, 0f), row) {
            leadingIcon?.invoke(composer, 0)
            ComposeOutlines.layout(composer, LinearPolicy(1, 0f), ModifierCompanion.instance) {
                title?.invoke(composer, 0)
                subtitle?.invoke(composer, 0)
                content?.invoke(composer, 0)
            }
            trailingIcon?.invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            ListItem(onClick, content, layoutInfo, leadingIcon, trailingIcon, title, subtitle, shape, containerColor,
                contentColor, tonalElevation, shadowElevation, alpha, brush, c as Composer, changed or 1, changed1, defaults)
        }
    }
}
