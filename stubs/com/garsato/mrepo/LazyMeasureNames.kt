/*
 * Stand-ins for the lazy layout's measure pieces CachedItemMeasurer names: the measure scope
 * (MeasureScope, Compose's density and layout members under their obfuscated names), the
 * subcompose scope it hands those to (DensityDelegate), a measurable (MeasurableItem) and the item
 * content factory (ItemContentFactory: makes the item provider and each item's composable). The
 * item provider is ForwardComposables' ItemResolver. Nothing measures here; lazy lists compose
 * every item into a plain layout (LazyLists.kt).
 */
package com.garsato.mrepo

/** A measure scope: density (a), font scale (s), dp/sp/px conversions, lookahead (F) and layout (I). */
interface MeasureScope {
    fun F(): Boolean
    fun I(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: kotlin.jvm.functions.Function1<*, *>): MeasureResult
    fun J(value: Long): Long
    fun L(value: Float): Long
    fun N(value: Long): Long
    fun Q(value: Float): Float
    fun R(value: Long): Float
    fun a(): Float
    fun d0(value: Float): Long
    fun getLayoutDirection(): LayoutDirection
    fun l(value: Float): Int
    fun l0(value: Int): Float
    fun n0(value: Long): Float
    fun o0(value: Float): Float
    fun s(): Float
}

/** The subcompose measure scope: composes a slot's content and gives its measurables. */
interface DensityDelegate : MeasureScope {
    fun subcompose(slotId: Any?, content: kotlin.jvm.functions.Function2<*, *, *>): List<*>
}

/** Something measured under constraints into a placeable. */
interface MeasurableItem {
    fun measure(constraints: Long): MeasuredPlaceable
}

/** Makes the item provider (itemProviderFactory) and the composable of the item at an index. */
class ItemContentFactory(@JvmField val itemProviderFactory: () -> Any?, private val content: ItemContent) {
    fun getContent(key: Any?, index: Int, contentType: Any?): (Any?, Any?) -> Any? = { composer, _ ->
        content.item(index, composer as Composer, 0)
        Unit.INSTANCE
    }
}
