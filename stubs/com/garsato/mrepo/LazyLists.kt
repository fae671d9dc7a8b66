/*
 * Stand-in for Compose foundation's lazy lists: LazyColumn and LazyRow compose every item into a
 * plain vertical or horizontal layout (no laziness, no scrolling of their own), each item in a
 * group keyed by its key. FontFamilyHolder is the lazy list's state.
 */
package com.garsato.mrepo

/** The lazy list's state: the first visible item and its scroll offset. */
class FontFamilyHolder(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
    private val index = IntStateHolder(firstVisibleItemIndex)
    private val offset = IntStateHolder(firstVisibleItemScrollOffset)

    fun getFirstVisibleItemIndex() = index.getIntValue()
    fun getFirstVisibleItemScrollOffset() = offset.getIntValue()
}

/** The lazy list's content scope (LazyListScope): items are recorded, then composed in order. */
class LazyListBuilder {
    private class Interval(val count: Int, val key: ((Any?) -> Any?)?, val content: (Any?, Any?, Any?, Any?) -> Any?)

    private val intervals = ArrayList<Interval>()

    /** items(count, key, contentType, itemContent): itemContent(LazyItemScope, index, composer, changed). */
    fun items(count: Int, key: ((Any?) -> Any?)?, contentType: ((Any?) -> Any?)?, itemContent: (Any?, Any?, Any?, Any?) -> Any?) {
        intervals.add(Interval(count, key, itemContent))
    }

    /** One item: content(LazyItemScope, composer, changed). */
    fun item(key: Any?, contentType: Any?, content: (Any?, Any?, Any?) -> Any?) {
        intervals.add(Interval(1, key?.let { k -> { _: Any? -> k } }) { scope, _, c, changed -> content(scope, c, changed) })
    }

    internal fun compose(composer: Composer) {
        for (interval in intervals) {
            for (i in 0 until interval.count) {
                composer.startMovableGroup(-1645068522, interval.key?.invoke(i) ?: i)
                interval.content.invoke(LazyItemScopeInstance, i, composer, 0)
                composer.endMovableGroup()
            }
        }
    }
}

object LazyItemScopeInstance

/** The arrangements and fling behaviour a lazy list takes; the plain layouts keep the spacing only. */
class HeightSpec(@JvmField val spacing: Float)
class WidthSpec(@JvmField val bias: Float)
class ComposableSpec(@JvmField val spacing: Float)
class TextStyleHolder
/** The lazy list's content padding, in dp. */
class InteractionHandle(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

object LazyLists {
    @JvmStatic
    fun list(orientation: Int, spacing: Float, modifier: Modifier?, padding: InteractionHandle?, content: (Any?) -> Any?, composer: Composer) {
        val builder = LazyListBuilder()
        content.invoke(builder)
        var chain = modifier ?: ModifierCompanion.instance
        if (padding != null) chain = chain.then(PaddingElement(padding.start, padding.top, padding.end, padding.bottom))
        ComposeOutlines.layout(composer, LinearPolicy(orientation, spacing), chain) { builder.compose(composer) }
    }
}
