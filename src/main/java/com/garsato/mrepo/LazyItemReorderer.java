/*
 * Rearranges a lazy list's visible items after measuring. It tracks the keys that are recorded but
 * no longer visible. Extra items held in startItems and endItems are placed before the first and
 * after the last visible item, then spliced into visibleItems. The fields are untyped and cast on
 * each use. scope carries the key-index map from one call to the next, so old and new key orders
 * can be compared. On the normal path the method ends by clearing every working list and the key
 * set.
 */
package com.garsato.mrepo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class LazyItemReorderer {
    public Object unusedKeys;
    public Object itemsByKey;
    public Object startItems;
    public Object endItems;
    public Object startAnimating;
    public Object endAnimating;
    public Object scope;

    public void reorderItems(int topContentPadding, int bottomContentPadding, ArrayList visibleItems, LazyListMeasuredItemProvider itemProvider, boolean isVertical, boolean rtl, boolean afterContent) {
        // This reads the key map saved by the previous call before scope is replaced by the
        // current one. It may be null, in which case the old-order sorting below is skipped.
        LazyLayoutKeyIndexMap nearestItemsRangeState = (LazyLayoutKeyIndexMap) this.scope;
        LazyLayoutKeyIndexMap keyIndexMap = itemProvider.itemProvider.keyIndexMap;
        this.scope = keyIndexMap;
        int i = 0;
        while (true) {
            List<LazyListMeasuredItem> items = visibleItems;
            if (i >= items.size()) break;
            LazyListMeasuredItem item = items.get(i);
            List list = item.placeables;
            int j = 0;
            while (true) {
                List<MeasuredPlaceable> placeables = list;
                if (j >= placeables.size()) break;
                MeasuredPlaceable placeable = placeables.get(j);
                placeable.getParentData();
                list = placeables;
                j++;
            }
            i++;
        }
        LinkedHashMap<Object, ItemInfo> itemInfos = (LinkedHashMap) this.itemsByKey;
        // With no tracked items, scope is reset to the Empty key map and the method returns before
        // any positioning or splicing. The working lists are left as they are.
        if (itemInfos.isEmpty()) {
            itemInfos.clear();
            this.scope = LazyLayoutKeyIndexMap.Empty;
            return;
        }
        LazyListMeasuredItem firstItem = (LazyListMeasuredItem) CollectionsKt.firstOrNull(visibleItems);
        if (firstItem != null) {
            int firstVisibleIndex = firstItem.index;
        }
        // This takes the bottom padding for vertical lists and the top padding otherwise. When rtl
        // is false, it becomes the offset of the first item placed after the visible ones.
        int positiveDisplacement = isVertical ? bottomContentPadding : topContentPadding;
        // Used as a flag. It is 0 only when rtl is false and afterContent is true, and 1
        // otherwise. A nonzero value enables the animation steps below.
        int mainAxisLayoutSize = (!rtl && afterContent) ? 0 : 1;
        LinkedHashSet<Object> keys = (LinkedHashSet) this.unusedKeys;
        // The set starts with every tracked key. The loop below removes each visible item's key,
        // leaving only keys that are tracked but not visible.
        keys.addAll(itemInfos.keySet());
        int offset = 0;
        while (true) {
            List<LazyListMeasuredItem> items2 = visibleItems;
            if (offset >= items2.size()) break;
            LazyListMeasuredItem item = items2.get(offset);
            keys.remove(item.key);
            List list2 = item.placeables;
            int j = 0;
            while (true) {
                List<MeasuredPlaceable> placeables2 = list2;
                if (j >= placeables2.size()) break;
                MeasuredPlaceable placeable = placeables2.get(j);
                placeable.getParentData();
                list2 = placeables2;
                j++;
            }
            // Visible items are also dropped from itemInfos, so afterwards it holds entries only
            // for keys that are not visible.
            itemInfos.remove(item.key);
            offset++;
        }
        ArrayList<LazyListMeasuredItem> endAnimatingItems = (ArrayList) this.endAnimating;
        ArrayList<LazyListMeasuredItem> animatingAway = (ArrayList) this.startAnimating;
        // Sorting by old positions needs both the flag and a key map from the previous call.
        if (mainAxisLayoutSize != 0 && nearestItemsRangeState != null) {
            // Order by the positions the keys had in the previous layout
            if (animatingAway.size() > 1) {
                CollectionsKt.sortWith(animatingAway, new KeyIndexComparator(nearestItemsRangeState, 2));
            }
            if (animatingAway.size() > 0) {
                LazyListMeasuredItem item = animatingAway.get(0);
                int itemSize = item.mainAxisSizeWithSpacings;
                ItemInfo info = MapsKt.getValue(itemInfos, item.key);
                item.getOffset(0);
                info.getClass();
                throw null;
            }
            if (endAnimatingItems.size() > 1) {
                CollectionsKt.sortWith(endAnimatingItems, new KeyIndexComparator(nearestItemsRangeState, 0));
            }
            if (endAnimatingItems.size() > 0) {
                LazyListMeasuredItem item = endAnimatingItems.get(0);
                int itemSize = item.mainAxisSizeWithSpacings;
                ItemInfo info = MapsKt.getValue(itemInfos, item.key);
                item.getOffset(0);
                info.getClass();
                throw null;
            }
        }
        Iterator<Object> it = keys.iterator();
        while (it.hasNext()) {
            Object key = it.next();
            // An index of -1 means the key no longer exists in the new key map, so its leftover
            // entry is removed from itemInfos.
            int index = keyIndexMap.getIndex(key);
            if (index != -1) {
                itemProvider.getAndMeasure(index).nonScrollableItem = true;
                MapsKt.getValue(itemInfos, key).getClass();
                throw null;
            }
            itemInfos.remove(key);
        }
        ArrayList<LazyListMeasuredItem> startList = (ArrayList) this.startItems;
        ArrayList<LazyListMeasuredItem> starting = (ArrayList) this.endItems;
        // Order by the positions the keys have in the new layout
        if (startList.size() > 1) {
            CollectionsKt.sortWith(startList, new KeyIndexComparator(keyIndexMap, 3));
        }
        // scrollSpan adds up sizes so each item sits just before the previous one. With sizes 40
        // then 30 and rtl false, the offsets are -40 and -70. With rtl, they are measured back
        // from the first visible item's offset.
        int scrollSpan = 0;
        for (int k = 0; k < startList.size(); k++) {
            LazyListMeasuredItem item = startList.get(k);
            scrollSpan += item.mainAxisSizeWithSpacings;
            item.position(rtl ? ((LazyListMeasuredItem) CollectionsKt.first(visibleItems)).offset - scrollSpan : 0 - scrollSpan, topContentPadding, bottomContentPadding);
            if (mainAxisLayoutSize != 0) {
                cancelAnimation(item);
                throw null;
            }
        }
        if (starting.size() > 1) {
            CollectionsKt.sortWith(starting, new KeyIndexComparator(keyIndexMap, 1));
        }
        // Items after the content start at positiveDisplacement, or with rtl at the end of the
        // last visible item, and stack forward. With a displacement of 100 and sizes 40 then 30,
        // the offsets are 100 and 140.
        int sizeSpan = 0;
        for (int k = 0; k < starting.size(); k++) {
            LazyListMeasuredItem item = starting.get(k);
            int mainAxisOffset;
            if (rtl) {
                LazyListMeasuredItem lastItem = (LazyListMeasuredItem) CollectionsKt.last(visibleItems);
                mainAxisOffset = lastItem.offset + lastItem.mainAxisSizeWithSpacings + sizeSpan;
            } else {
                mainAxisOffset = positiveDisplacement + sizeSpan;
            }
            sizeSpan += item.mainAxisSizeWithSpacings;
            item.position(mainAxisOffset, topContentPadding, bottomContentPadding);
            if (mainAxisLayoutSize != 0) {
                cancelAnimation(item);
                throw null;
            }
        }
        Intrinsics.checkNotNullParameter("<this>", startList);
        // startList was positioned nearest-first, so it is reversed before being prepended. That
        // leaves visibleItems in ascending offset order, for example -70, -40, then the visible
        // items.
        Collections.reverse(startList);
        visibleItems.addAll(0, startList);
        visibleItems.addAll(starting);
        // Clearing the shared lists and key set lets the next call reuse the same instances empty.
        animatingAway.clear();
        endAnimatingItems.clear();
        startList.clear();
        starting.clear();
        keys.clear();
    }

    /**
     * The item's entry is looked up with MapsKt.getValue, which throws NoSuchElementException if
     * the key is absent.
     */
    public void cancelAnimation(LazyListMeasuredItem item) {
        ((ItemInfo) MapsKt.getValue((LinkedHashMap) this.itemsByKey, item.key)).getClass();
        throw null;
    }
}
