/*
 * Stand-ins for Compose foundation's lazy list (ListState) and pager (ListLayout) state internals
 * under the names DelegateHolder uses: what was laid out last, and the requested position that the
 * next layout starts from. The stand-in lists lay out every item themselves, so nothing here
 * measures.
 */
package com.garsato.mrepo

/** A laid-out item of a lazy list: index, offset along the list and size. */
class LazyItemInfo(@JvmField val index: Int, @JvmField val offset: Int, @JvmField val size: Int)

/** A laid-out page of a pager. */
class LazyItem(@JvmField val index: Int, @JvmField val offset: Int)

/** The last layout: its items, the spacing between them and how many items there are. */
class LazyListInfo(@JvmField val items: List<*>, @JvmField val spacing: Int, @JvmField val totalItemCount: Int)

/** Asks for a new layout pass. */
fun interface Remeasurer {
    fun invalidate()
}

/** The first visible item and its offset, as requested for the next layout. */
class ScrollPosition {
    var index = 0
    var offset = 0
    @JvmField var pending: Any? = null

    fun requestPosition(index: Int, offset: Int) {
        this.index = index
        this.offset = offset
    }
}

/** The placement scope nothing has placed in yet. */
object EmptyPlacementScope

/** The items placed in the last layout, by key, and the scope they were placed in. */
class PlacementTracker {
    @JvmField val itemsByKey: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField var scope: Any? = EmptyPlacementScope
}

/** A lazy list's state. */
class ListState {
    @JvmField val scrollPosition = ScrollPosition()
    @JvmField val placementTracker = PlacementTracker()
    @JvmField var remeasurer: Remeasurer? = null
    var layoutInfo = LazyListInfo(emptyList<Any?>(), 0, 0)

    fun getFirstIndex() = scrollPosition.index
    fun getFirstOffset() = scrollPosition.offset
}

class IndexHolder {
    var firstIndex = 0
}

class PositionTracker {
    var position = 0
}

class ScrollValue {
    var value = 0f
}

/** A pager's current page, its offset as a fraction of a page, and a scroll waiting to run. */
class ListItemState {
    @JvmField val itemOffsets: Any = IndexHolder()
    @JvmField val itemPositions: Any = PositionTracker()
    @JvmField val scrollValue: Any = ScrollValue()
    @JvmField var pendingScroll: Any? = null
}

/** A pager's state: pages of one size with spacing, in a viewport. */
class ListLayout(private val itemCount: Int, private val pageSize: Int, private val spacing: Int, private val viewportSize: Int) {
    @JvmField val itemState = ListItemState()
    @JvmField val remeasurerState: State = MutableStateHolder(null)
    var layoutInfo = LazyListInfo(emptyList<Any?>(), spacing, itemCount)

    @JvmField var firstIndex = 0
    @JvmField var firstOffset = 0

    fun getItemCount() = itemCount
    fun getViewportSize() = viewportSize
    fun getItemSpacing() = spacing
    fun getAverageItemSize() = pageSize
}

object ListUtils {
    @JvmField val EMPTY_BYTES = ByteArray(0)

    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun first(list: List<*>): Any? = list.first()
}
