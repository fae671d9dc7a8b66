/*
 * Carries the outcome of measuring a pager: the measured pages, page size and spacing, viewport
 * bounds, the first visible and current pages, and scroll state. Width, height, alignment lines
 * and child placement are all forwarded to the wrapped measureResult. This object adds data but
 * does no layout of its own.
 */
package com.garsato.mrepo;

import java.util.List;
import java.util.Map;

public final class PagerMeasureResult implements MeasureResult {
    public final List items;
    public final int pageSize;
    public final int pageSpacing;
    public final int afterContentPadding;
    public final Orientation orientation;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int beyondBoundsPageCount;
    public final MeasuredPage firstVisiblePage;
    public final MeasuredPage currentPage;
    /**
     * This field and the next two are not final, so they can change after construction while the
     * rest stay fixed.
     */
    public float currentPageOffsetFraction;
    public int firstVisiblePageScrollOffset;
    public boolean canScrollForward;
    public final boolean remeasureNeeded;
    public final MeasureResult measureResult;

    /**
     * Argument order differs from field order: measureResult comes before remeasureNeeded here.
     */
    public PagerMeasureResult(List items, int pageSize, int pageSpacing, int afterContentPadding, Orientation orientation,
            int viewportStartOffset, int viewportEndOffset, int beyondBoundsPageCount, MeasuredPage firstVisiblePage,
            MeasuredPage currentPage, float currentPageOffsetFraction, int firstVisiblePageScrollOffset,
            boolean canScrollForward, MeasureResult measureResult, boolean remeasureNeeded) {
        this.items = items;
        this.pageSize = pageSize;
        this.pageSpacing = pageSpacing;
        this.afterContentPadding = afterContentPadding;
        this.orientation = orientation;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.beyondBoundsPageCount = beyondBoundsPageCount;
        this.firstVisiblePage = firstVisiblePage;
        this.currentPage = currentPage;
        this.currentPageOffsetFraction = currentPageOffsetFraction;
        this.firstVisiblePageScrollOffset = firstVisiblePageScrollOffset;
        this.canScrollForward = canScrollForward;
        this.remeasureNeeded = remeasureNeeded;
        this.measureResult = measureResult;
    }

    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }
}
