/*
 * Stand-ins for Material 3's Text, Icon and Button composables under the names the files call.
 * Text shows as a TextView, an icon as a placeholder view, a button as a clickable row around its
 * content. The trailing ints are Compose's change flags and default masks (bit n set: parameter n
 * takes its default).
 */
package com.garsato.mrepo


object TextKt {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-2055108902)
        val textStyle = style ?: (composer.consume(ProvideTextStyleKt.LocalTextStyle) as TextStyle)
        val shown = if (defaults and 4 == 0 && color != Colors.Unspecified) color else textStyle.color
        // Only the colour and the style's font size reach the view. fontSize, fontWeight, maxLines
        // and the other styling arguments are ignored, unlike Compose's Text.
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), modifier ?: ModifierCompanion.instance) { node ->
            node.kind = LayoutNode.TEXT
            node.text = text
            node.textColor = Colors.toArgb(shown)
            node.textSize = textStyle.fontSize
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, c as Composer,
                changed or 1, changed1, defaults)
        }
    }
}

object IconKt {
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        // The painter and tint are ignored, so a placeholder shows where Material's Icon draws the
        // tinted painter.
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), modifier ?: ModifierCompanion.instance) { node ->
            node.kind = LayoutNode.IMAGE
            node.view?.contentDescription = contentDescription
        }
    }
}

/** The scope that a row's content runs in. */
object RowScopeInstance {
    /** Modifier.weight(weight = 1, fill): the share of the row's free space. */
    fun weight(modifier: Modifier, fill: Boolean): Modifier = modifier.then(WeightElement(1f))
}

abstract class ComposableContent {
    companion object {
        /** LazyColumn. */
        @JvmStatic
        fun sizedContent(
            modifier: Modifier?, state: FontFamilyHolder?, contentPadding: InteractionHandle?, reverseLayout: Boolean,
            verticalArrangement: HeightSpec?, horizontalAlignment: WidthSpec?, flingBehavior: TextStyleHolder?,
            userScrollEnabled: Boolean, content: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
        ) {
            composer.startRestartGroup(-740714857)
            // state, reverseLayout, horizontalAlignment and userScrollEnabled are ignored, unlike
            // Compose's LazyColumn, which honours them.
            LazyLists.list(1, verticalArrangement?.spacing ?: 0f, modifier, contentPadding, content, composer)
            composer.endRestartGroup()?.updateScope { c, _ ->
                sizedContent(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                    flingBehavior, userScrollEnabled, content, c as Composer, changed or 1, defaults)
            }
        }

        /** LazyRow. */
        @JvmStatic
        fun alignedContent(
            modifier: Modifier?, state: FontFamilyHolder?, contentPadding: InteractionHandle?, reverseLayout: Boolean,
            horizontalArrangement: ComposableSpec?, verticalAlignment: AlignmentHorizontal?, flingBehavior: TextStyleHolder?,
            userScrollEnabled: Boolean, content: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
        ) {
            composer.startRestartGroup(407929823)
            LazyLists.list(0, horizontalArrangement?.spacing ?: 0f, modifier, contentPadding, content, composer)
            composer.endRestartGroup()?.updateScope { c, _ ->
                alignedContent(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
                    flingBehavior, userScrollEnabled, content, c as Composer, changed or 1, defaults)
            }
        }

        /** Material's Button: a clickable row; enabled (bit 2 of defaults) defaults to true. */
        @JvmStatic
        fun Button(
            onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?,
            content: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
        ) {
            val isEnabled = if (defaults and 4 != 0) true else enabled
            val chain = (modifier ?: ModifierCompanion.instance).then(ClickableElement(isEnabled, onClick))
            composer.startRestartGroup(650121315)
            ComposeOutlines.layout(composer, LinearPolicy(0, 0f), chain) { node ->
                node.enabled = isEnabled
                content.invoke(RowScopeInstance, composer, (changed shr 12) and 14)
            }
            composer.endRestartGroup()?.updateScope { c, _ ->
                Button(onClick, modifier, enabled, shape, colors, content, c as Composer, changed or 1, defaults)
            }
        }

        /** Instant.fromEpochMilliseconds. */
        @JvmStatic
        fun instantFromMillis(millis: Long) = Instant(java.time.Instant.ofEpochMilli(millis))

        /** Material's IconButton: a clickable box around the icon; enabled (bit 2 of defaults) defaults to true. */
        @JvmStatic
        fun iconButton(
            onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
            content: (Any?, Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
        ) {
            val isEnabled = if (defaults and 4 != 0) true else enabled
            val chain = (modifier ?: ModifierCompanion.instance).then(ClickableElement(isEnabled, onClick))
            composer.startRestartGroup(-111063634)
            ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), chain) { node ->
                node.enabled = isEnabled
                content.invoke(composer, (changed shr 15) and 14)
            }
            composer.endRestartGroup()?.updateScope { c, _ ->
                iconButton(onClick, modifier, enabled, colors, interactionSource, content, c as Composer, changed or 1, defaults)
            }
        }

        /** rememberModalBottomSheetState: a sheet state that starts shown. */
        @JvmStatic
        fun rememberBehavior(changed: Int, defaults: Int, composer: Composer, skipPartiallyExpanded: Boolean): DownloadSheetState {
            composer.startReplaceableGroup(-1261794383)
            // skipPartiallyExpanded is ignored, because this state has no partially expanded step.
            val state = composer.remember { DownloadSheetState(true) } as DownloadSheetState
            composer.endReplaceableGroup()
            return state
        }

        /**
         * ModalBottomSheet: its content in a column, in place, while the state shows it. The close
         * button stands for the scrim and the back gesture, which ask onDismissRequest.
         */
        @JvmStatic
        fun render(
            onDismissRequest: () -> Any?, modifier: Modifier?, sheetState: DownloadSheetState, sheetMaxWidth: Float, tonalElevation: Float,
            containerColor: Long, contentColor: Long, shapeSize: Float, scrimColor: Long, dragHandle: Any?, windowInsets: Any?, properties: Any?,
            content: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
        ) {
            composer.startReplaceableGroup(-1792366318)
            if (sheetState.isVisible()) {
                ComposeOutlines.layout(composer, LinearPolicy(1, 8f), (modifier ?: ModifierCompanion.instance).then(SizeElement(fillWidth = 1f))) {
                    content.invoke(ColumnScope.INSTANCE, composer, 0)
                    Button(onDismissRequest, null, true, null, null, { _, bc, _ ->
                        TextKt.Text(ComposeUtils.string(R.string.close, bc as Composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, bc, 0, 0, 131070)
                    }, composer, 0, 0)
                }
            }
            composer.endReplaceableGroup()
        }
    }
}

/** The text style that Text takes where it is given none (LocalTextStyle). */
object ProvideTextStyleKt {
    @JvmField val LocalTextStyle = CompositionLocal { TextStyle(Colors.Unspecified, 0f) }

    @JvmStatic
    fun provideTextStyle(value: TextStyle, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
        // Provides value as given, unlike Material's ProvideTextStyle, which merges it into the
        // current LocalTextStyle.
        composer.startProviders(arrayOf(LocalTextStyle provides value))
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProviders()
    }
}

/** The theme's values that a provider reads: the text style its content takes. */
class ThemeValues(@JvmField val textStyle: TextStyle)

object ThemeLocals {
    @JvmField val Typography = CompositionLocal { ThemeValues(Typography().bodyLarge) }
}

/** The scope a row or column's content runs in. */
class ColumnScope private constructor() {
    companion object {
        @JvmField val INSTANCE = ColumnScope()
    }
}

object Divider {
    /** A thin rule: a placeholder view of the modifier's size. */
    @JvmStatic
    fun HorizontalDivider(composer: Composer, modifier: Modifier) {
        // Only the modifier sizes it. Material's HorizontalDivider fills the width at a 1dp
        // thickness and draws its colour.
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), modifier) { node -> node.kind = LayoutNode.IMAGE }
    }
}

object Switches {
    /**
     * Material's Switch: a CompoundButton showing checked. Without onCheckedChange it only shows
     * the state (the row around it toggles); enabled (bit 4 of defaults) defaults to true.
     */
    @JvmStatic
    fun Switch(
        checked: Boolean, onCheckedChange: ((Any?) -> Any?)?, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
        colors: Any?, interactionSource: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val isEnabled = if (defaults and 16 != 0) true else enabled
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), modifier ?: ModifierCompanion.instance) { node ->
            node.kind = LayoutNode.TOGGLE
            node.checked = checked
            node.onValueChange = onCheckedChange
            node.enabled = isEnabled
        }
    }
}

/** Material's snackbar layouts: the text with its action and dismiss action. */
object SlotLayouts {
    /** One row: the text, then the action and the dismiss action. */
    @JvmStatic
    fun horizontal(
        text: (Any?, Any?) -> Any?, action: ((Any?, Any?) -> Any?)?, dismissAction: ((Any?, Any?) -> Any?)?,
        actionTextStyle: TextStyle, actionContentColor: Long, dismissActionContentColor: Long, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-903235475)
        ComposeOutlines.layout(composer, LinearPolicy(0, 0f), SizeElement(fillWidth = 1f)) {
            ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), WeightElement(1f)) { text.invoke(composer, 0) }
            actions(composer, action, dismissAction, actionTextStyle)
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            horizontal(text, action, dismissAction, actionTextStyle, actionContentColor, dismissActionContentColor, c as Composer, changed or 1)
        }
    }

    /** The text, with the action and the dismiss action on a new line below it. */
    @JvmStatic
    fun vertical(
        text: (Any?, Any?) -> Any?, action: ((Any?, Any?) -> Any?)?, dismissAction: ((Any?, Any?) -> Any?)?,
        actionTextStyle: TextStyle, actionContentColor: Long, dismissActionContentColor: Long, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1332496681)
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), SizeElement(fillWidth = 1f)) {
            text.invoke(composer, 0)
            ComposeOutlines.layout(composer, LinearPolicy(0, 0f), ModifierCompanion.instance) {
                actions(composer, action, dismissAction, actionTextStyle)
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            vertical(text, action, dismissAction, actionTextStyle, actionContentColor, dismissActionContentColor, c as Composer, changed or 1)
        }
    }

    private fun actions(composer: Composer, action: ((Any?, Any?) -> Any?)?, dismissAction: ((Any?, Any?) -> Any?)?, style: TextStyle) {
        ProvideTextStyleKt.provideTextStyle(style, { c, _ ->
            c as Composer
            c.startReplaceableGroup(1)
            action?.invoke(c, 0)
            c.endReplaceableGroup()
            c.startReplaceableGroup(2)
            dismissAction?.invoke(c, 0)
            c.endReplaceableGroup()
            Unit.INSTANCE
        }, composer, 0)
    }
}

/** A coloured container laying out its slots in a column: the first slot, the content, the last slot. */
object ModifierLayouts {
    @JvmStatic
    fun layout(
        modifier: Modifier?, containerColor: Long, contentColor: Long, content: (Any?, Any?, Any?) -> Any?,
        first: ((Any?, Any?) -> Any?)?, last: ((Any?, Any?) -> Any?)?, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(1594131418)
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), modifier ?: ModifierCompanion.instance) {
            composer.startReplaceableGroup(1)
            first?.invoke(composer, 0)
            composer.endReplaceableGroup()
            content.invoke(ColumnScope.INSTANCE, composer, 0)
            composer.startReplaceableGroup(2)
            last?.invoke(composer, 0)
            composer.endReplaceableGroup()
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            layout(modifier, containerColor, contentColor, content, first, last, c as Composer, changed or 1)
        }
    }
}
