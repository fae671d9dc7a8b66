/*
 * Stand-ins for Compose UI's layout internals that IntrinsicsWrapper and LazyItemReorderer name:
 * the FixedSizeIntrinsicsPlaceable and the lazy list's measured items, key-index map and item
 * provider (LazyListMeasuredItem, LazyLayoutKeyIndexMap, LazyListMeasuredItemProvider...), and the
 * empty key-index map (ua.V). Nothing measures here (each layout node is an Android view); these
 * keep what they are made with.
 */
package com.garsato.mrepo

/** A placeable of a fixed size taken from intrinsics; kind tells min, max or measure. */
class FixedSizeIntrinsicsPlaceable(width: Int, height: Int, @JvmField val kind: Int) : MeasuredPlaceable(width, height)

/** A lazy layout's key-to-index map: c is the index of a key, -1 where the key is not there. */
interface LazyLayoutKeyIndexMap {
    fun c(key: Any?): Int
}

/** One measured item of a lazy list (LazyListMeasuredItem). */
class LazyListMeasuredItem(
    /** The item's index. */
    @JvmField val a: Int,
    /** The key. */
    @JvmField val j: Any?,
    /** Its placeables. */
    @JvmField val b: List<MeasuredPlaceable>,
    /** Its size on the main axis, spacing included. */
    @JvmField val o: Int,
) {
    /** Its offset on the main axis, once positioned. */
    @JvmField var m = 0
    /** Kept though it is out of the scrolled range (placed for an animation). */
    @JvmField var q = false

    /** The offset of placeable index. */
    fun a(index: Int): Long = m.toLong()

    /** Positions the item at offset within the layout's width and height. */
    fun c(offset: Int, layoutWidth: Int, layoutHeight: Int) {
        m = offset
    }
}

/** What the animator tracks of one item (LazyListItemAnimator's ItemInfo). */
class ItemInfo

/** The measured-item provider: a holds the key-index map (d); a(index) measures the item at index. */
class LazyListMeasuredItemProvider(@JvmField val a: Items, private val measure: (Int) -> LazyListMeasuredItem) {
    class Items(@JvmField val d: LazyLayoutKeyIndexMap)

    fun a(index: Int): LazyListMeasuredItem = measure(index)
}

/**
 * Orders items by the index their key has in map: kinds 0 and 1 ascending, 2 and 3 descending
 * (the bounds items move away to and come in from).
 */
class KeyIndexComparator(private val map: LazyLayoutKeyIndexMap, private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        val order = map.c((first as LazyListMeasuredItem).j).compareTo(map.c((second as LazyListMeasuredItem).j))
        return if (kind >= 2) -order else order
    }
}

/** Names under ua: V is the empty key-index map a lazy layout starts from. */
object ua {
    @JvmField val V: LazyLayoutKeyIndexMap = object : LazyLayoutKeyIndexMap {
        override fun c(key: Any?) = -1
    }
}
