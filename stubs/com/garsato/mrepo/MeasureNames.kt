/*
 * Stand-ins for Compose UI's layout internals that IntrinsicsWrapper and LazyItemReorderer name:
 * the FixedSizeIntrinsicsPlaceable and the lazy list's measured items, key-index map and item
 * provider (LazyListMeasuredItem, LazyLayoutKeyIndexMap, LazyListMeasuredItemProvider...), and the
 * empty key-index map (LazyLayoutKeyIndexMap.Empty). Nothing measures here (each layout node is an
 * Android view); these keep what they are made with.
 */
package com.garsato.mrepo

/** A placeable of a fixed size taken from intrinsics; kind tells min, max or measure. */
class FixedSizeIntrinsicsPlaceable(width: Int, height: Int, @JvmField val kind: Int) : MeasuredPlaceable(width, height)

/** A lazy layout's key-to-index map: getIndex is the index of a key, -1 where the key is not there. */
interface LazyLayoutKeyIndexMap {
    fun getIndex(key: Any?): Int

    /** The empty key-index map a lazy layout starts from. */
    companion object Empty : LazyLayoutKeyIndexMap {
        override fun getIndex(key: Any?) = -1
    }
}

/** One measured item of a lazy list (LazyListMeasuredItem). */
class LazyListMeasuredItem(
    @JvmField val index: Int,
    @JvmField val key: Any?,
    @JvmField val placeables: List<MeasuredPlaceable>,
    /** Its size on the main axis, spacing included. */
    @JvmField val mainAxisSizeWithSpacings: Int,
) {
    /** Its offset on the main axis, once positioned. */
    @JvmField var offset = 0
    /** Kept though it is out of the scrolled range (placed for an animation). */
    @JvmField var nonScrollableItem = false

    /** The offset of placeable index. */
    fun getOffset(index: Int): Long = offset.toLong()

    /** Positions the item at offset within the layout's width and height. */
    fun position(offset: Int, layoutWidth: Int, layoutHeight: Int) {
        // Only offset is kept. The layout size is ignored, and getOffset gives this one offset for
        // every placeable, where Compose keeps an offset per placeable.
        this.offset = offset
    }
}

/** What the animator tracks of one item (LazyListItemAnimator's ItemInfo). */
class ItemInfo

/** The measured-item provider: itemProvider holds the key-index map; getAndMeasure(index) measures the item at index. */
class LazyListMeasuredItemProvider(@JvmField val itemProvider: Items, private val measure: (Int) -> LazyListMeasuredItem) {
    class Items(@JvmField val keyIndexMap: LazyLayoutKeyIndexMap)

    fun getAndMeasure(index: Int): LazyListMeasuredItem = measure(index)
}

/**
 * Orders items by the index their key has in map: kinds 0 and 1 ascending, 2 and 3 descending
 * (the bounds items move away to and come in from).
 */
class KeyIndexComparator(private val map: LazyLayoutKeyIndexMap, private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        val order = map.getIndex((first as LazyListMeasuredItem).key).compareTo(map.getIndex((second as LazyListMeasuredItem).key))
        return if (kind >= 2) -order else order
    }
}
