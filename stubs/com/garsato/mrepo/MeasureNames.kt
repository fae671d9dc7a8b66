/*
 * Stand-ins for Compose UI's layout internals that IntrinsicsWrapper and LazyItemReorderer name:
 * the placeable of a fixed intrinsic size (wq) and the lazy list's measured items, key-index map
 * and item provider (TB, lB, PB...). Nothing measures here (each layout node is an Android view);
 * these keep what they are made with.
 */
package com.garsato.mrepo

/** A placeable of a fixed size taken from intrinsics (FixedSizeIntrinsicsPlaceable); kind tells min, max or measure. */
class wq(width: Int, height: Int, @JvmField val kind: Int) : MeasuredPlaceable(width, height)

/** A lazy layout's key-to-index map: c is the index of a key, -1 where the key is not there. */
interface lB {
    fun c(key: Any?): Int
}

/** One measured item of a lazy list. */
class TB(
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
class JB

/** The measured-item provider: a holds the key-index map (d); a(index) measures the item at index. */
class PB(@JvmField val a: Items, private val measure: (Int) -> TB) {
    class Items(@JvmField val d: lB)

    fun a(index: Int): TB = measure(index)
}

/**
 * Orders items by the index their key has in map: kinds 0 and 1 ascending, 2 and 3 descending
 * (the bounds items move away to and come in from).
 */
class KB(private val map: lB, private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        val order = map.c((first as TB).j).compareTo(map.c((second as TB).j))
        return if (kind >= 2) -order else order
    }
}

/** Kotlin's firstOrNull (O0), first (N0) and last (U0) of a list. */
object Ed {
    @JvmStatic fun O0(list: List<*>): Any? = list.firstOrNull()
    @JvmStatic fun N0(list: List<*>): Any? = list.first()
    @JvmStatic fun U0(list: List<*>): Any? = list.last()
}

/** Kotlin's sortWith of a mutable list. */
object Jd {
    @JvmStatic fun <T> H0(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}

/** Kotlin's Map.getValue: the value of key, NoSuchElementException where there is none. */
object sF {
    @JvmStatic fun A0(map: Map<Any?, Any?>, key: Any?): Any? = map.getValue(key)
}

/** Names under ua: V is the empty key-index map a lazy layout starts from. */
object ua {
    @JvmField val V: lB = object : lB {
        override fun c(key: Any?) = -1
    }
}
