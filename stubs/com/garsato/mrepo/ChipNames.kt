/*
 * Stand-ins for Material 3 composables that the restart lambdas BoxedContentLambda (ChipKt.Chip,
 * the chip), ButtonLambda (ChipKt.FilterChip) and ComposableContentWrapper (xS.c, a selectable
 * clickable container) replay, and for the values they pass on (nY: a shape; ChipColors,
 * ChipElevation; kept, not drawn). Each shows as a clickable row view with its content, as the
 * Material stand-ins do; its restart lambda is the app's.
 */
package com.garsato.mrepo

/** The shape xS.c takes. */
class nY

/** A chip's colours (ChipColors). */
class ChipColors

/** A chip's elevation (ChipElevation). */
class ChipElevation

object ChipKt {
    /**
     * The chip: a clickable row of the leading icon, the label in the given text style and colour,
     * and the trailing icon, inside the padding. Shape, colours, elevation, border and minimum
     * height are not drawn.
     */
    @JvmStatic
    fun Chip(
        modifier: Modifier?, onClick: () -> Any?, enabled: Boolean, label: (Any?, Any?) -> Any?, textStyle: TextStyle,
        color: Long, leading: ((Any?, Any?) -> Any?)?, trailing: ((Any?, Any?) -> Any?)?, shape: OutlineShape?,
        colors: ChipColors?, elevation: ChipElevation?, border: BorderStroke?, minSize: Float, padding: InteractionHandle?,
        interactionSource: InteractionSource?, composer: Composer, changed: Int, changed1: Int,
    ) {
        composer.startRestartGroup(-1295844802)
        var chain = (modifier ?: ModifierCompanion.instance).then(ClickableElement(enabled) { onClick() })
        if (padding != null) chain = chain.then(PaddingElement(padding.start, padding.top, padding.end, padding.bottom))
        ComposeOutlines.layout(composer, LinearPolicy(0, 8f), chain) { node ->
            node.enabled = enabled
            composer.startReplaceableGroup(1)
            leading?.invoke(composer, 0)
            composer.endReplaceableGroup()
            ProvideTextStyleKt.provideTextStyle(TextStyle(color, textStyle.fontSize), { c, n -> label(c, n) }, composer, 0)
            composer.startReplaceableGroup(2)
            trailing?.invoke(composer, 0)
            composer.endReplaceableGroup()
        }
        composer.endRestartGroup()?.updateScope(
            BoxedContentLambda(modifier, onClick, enabled, label, textStyle, color, leading, trailing, shape, colors,
                elevation, border, minSize, padding, interactionSource, changed, changed1)
        )
    }

    /**
     * FilterChip(selected, onClick, label, modifier, enabled): a clickable row around the label,
     * led by a toggle checked while selected; ButtonLambda restarts it.
     */
    @JvmStatic
    fun FilterChip(
        selected: Boolean, onClick: () -> Any?, label: (Any?, Any?) -> Any?, modifier: Modifier?, enabled: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-1711985619)
        val chain = (modifier ?: ModifierCompanion.instance).then(ClickableElement(enabled, onClick))
        // Material's FilterChip draws no switch; it marks selection through its colours and an
        // optional leading icon.
        ComposeOutlines.layout(composer, LinearPolicy(0, 8f), chain) { node ->
            node.enabled = enabled
            // The selection shows as a checked toggle that the row's click drives.
            Switches.Switch(selected, null, null, null, enabled, null, null, composer, 0, 0)
            label.invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateScope(ButtonLambda(selected, onClick, label, modifier, enabled, changed, defaults))
    }
}

object xS {
    /** A clickable row around its content, inside the padding; selected and border are kept, not shown. */
    @JvmStatic
    fun c(
        enabled: Boolean, onClick: () -> Any?, modifier: Modifier?, selected: Boolean, shape: nY?, padding: InteractionHandle?,
        interactionSource: InteractionSource?, border: ((Any?, Any?) -> Any?)?, content: (Any?, Any?, Any?) -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-1557893574)
        var chain = (modifier ?: ModifierCompanion.instance).then(ClickableElement(enabled) { onClick() })
        if (padding != null) chain = chain.then(PaddingElement(padding.start, padding.top, padding.end, padding.bottom))
        ComposeOutlines.layout(composer, LinearPolicy(0, 0f), chain) { node ->
            node.enabled = enabled
            content.invoke(RowScopeInstance, composer, 0)
        }
        composer.endRestartGroup()?.updateScope(
            ComposableContentWrapper(enabled, onClick, modifier, selected, shape, padding, interactionSource, border,
                content, changed, defaults)
        )
    }
}
