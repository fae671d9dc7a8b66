/*
 * Stand-ins for Compose foundation's layouts (Row, Column, Box, Spacer), arrangements and
 * alignments, and for the helpers that inlined layout calls use to emit their node group. A row
 * shows as a horizontal LinearLayout, a column as a vertical one, a box as a FrameLayout.
 */
package com.garsato.mrepo

open class Arrangement(@JvmField val spacing: Float)

class SpacedArrangement(spacing: Float) : Arrangement(spacing)

class VerticalAlignment(@JvmField val bias: Float)

object Arrangements {
    @JvmField val start = Arrangement(0f)
    @JvmField val top = Arrangement(0f)

    @JvmStatic
    fun spacedBy(space: Float) = SpacedArrangement(space)
}

object Alignments {
    @JvmField val top = VerticalAlignment(-1f)
    @JvmField val centerVertically = VerticalAlignment(0f)
    @JvmField val start = AlignmentHorizontal(-1f)
    @JvmField val centerHorizontally = AlignmentHorizontal(0f)
}

object RowLayout {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement, alignment: VerticalAlignment, composer: Composer): MeasurePolicy =
        LinearPolicy(0, arrangement.spacing)
}

object ColumnLayout {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement, alignment: AlignmentHorizontal, composer: Composer): MeasurePolicy =
        ShapeDefaults.rememberProvider(arrangement, alignment, composer)
}

object LayoutKt {
    /** The lambda that sets a node's modifier: invoke(SkippableUpdater, composer, changed). */
    @JvmStatic
    fun modifierMaterializerOf(modifier: Modifier): ComposableLambda =
        ComposableLambda(-1586257396, false, { updater: Any?, _: Any?, _: Any? ->
            val composer = (updater as SkippableUpdater).composer
            ComposeUtils.set(composer, NodeOps.SetModifier, modifier)
            Unit.INSTANCE
        })
}

/** The out-of-line parts of an inlined layout call. */
object ComposeOutlines {
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: (Any?, Any?) -> Any?) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /** Sets the node's modifier, then opens the group of the layout's content. */
    @JvmStatic
    fun materialize(changed: Int, materializer: ComposableLambda, updater: SkippableUpdater, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Closes a layout: its content group, its node group and the two groups around them. */
    @JvmStatic
    fun endNodeGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.end(a)
        composer.end(b)
        composer.end(c)
        composer.end(d)
    }

    /** Emits one layout node with the given policy and modifier; content fills it. */
    @JvmStatic
    fun layout(composer: Composer, policy: MeasurePolicy, modifier: Modifier, content: (LayoutNode) -> kotlin.Unit) {
        composer.startReplaceableGroup(-1323940314)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(NodeOps.Constructor) else composer.useNode()
        val node = composer.currentNode()
        ComposeUtils.set(composer, NodeOps.SetMeasurePolicy, policy)
        ComposeUtils.set(composer, NodeOps.SetModifier, modifier)
        composer.startReplaceableGroup(2058660585)
        content(node)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
    }
}

object Layouts {
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) {
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), modifier) {}
    }

    /** TimeZone.currentSystemDefault(). */
    @JvmStatic
    fun currentTimeZone() = TimeZone(java.time.ZoneId.systemDefault())
}

object ComposerCompanion {
    /** What rememberedValue returns where nothing is remembered yet. */
    @JvmField val Empty = EmptyMarker()
}

object ValueChecks {
    @JvmStatic
    fun isEqual(a: Any?, b: Any?) = a == b
}

/** Padding values in dp (PaddingValues), as layouts take them. */
class ItemProvider(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)
