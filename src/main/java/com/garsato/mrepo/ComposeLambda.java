/*
 * Packs three separate two-argument callbacks into one class, chosen by $id: 0 moves a stored drag
 * offset along one axis, 1 measures and lays out a row of segments with dividers, and any other id
 * starts downloading a module version. $view and $state hold the objects each branch needs and are
 * cast inside that branch, so the id given to the constructor must match the types passed with it.
 * Every branch except the layout one returns Unit.
 */
package com.garsato.mrepo;

import android.content.Context;

import com.garsato.mrepo.model.online.VersionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 are handled explicitly, and every other value runs the
     * download branch.
     */
    public final int $id;
    public final Object $view;
    public final Object $state;

    public ComposeLambda(Object receiver, int id, Object extra) {
        this.$id = id;
        this.$view = receiver;
        this.$state = extra;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.$view;
        Object state = this.$state;
        switch ($id) {
            case 0: {
                DragScope dragScope = (DragScope) arg1;
                float delta = (Float) arg2;
                MutableStateHolder current = (MutableStateHolder) state;
                // The offset stays unchanged when BoxedOffset.b matches the value read through
                // OffsetStates.c against the fixed packed constant, so drag deltas are dropped in
                // that state.
                if (!BoxedOffset.b(OffsetStates.c(current), 9205357640488583168L)) {
                    // The DragOrientation ordinal picks the axis: 0 adds delta to the stored Y,
                    // for example 120 with delta -8 gives 112, and 1 adds it to the stored X; any
                    // other ordinal throws HttpException.
                    int ordinal = ((DragOrientation) receiver).ordinal();
                    long newOffset;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            long prev = ((BoxedOffset) current.getValue()).packedValue;
                            newOffset = BoxedOffset.copy(BoxedOffset.getX(((BoxedOffset) current.getValue()).packedValue) + delta, 0.0F, 2, prev);
                        } else {
                            throw new HttpException();
                        }
                    } else {
                        long prev = ((BoxedOffset) current.getValue()).packedValue;
                        newOffset = BoxedOffset.copy(0.0F, BoxedOffset.getY(((BoxedOffset) current.getValue()).packedValue) + delta, 1, prev);
                    }
                    current.setValue(new BoxedOffset(newOffset));
                }
                return unit;
            }
            case 1: {
                SubcomposeMeasureScope density = (SubcomposeMeasureScope) arg1;
                Constraints constraints = (Constraints) arg2;
                Function2 segments = (Function2) receiver;
                Intrinsics.checkNotNullParameter("$segments", segments);
                Intrinsics.checkNotNullParameter("$this$SubcomposeLayout", density);
                // Every child emitted by the segments lambda becomes one measurable; their count
                // is kept for SegmentPlacement.
                List segmentPlaceables = density.subcompose(SegmentSlot.Segment, segments);
                int segmentCount = segmentPlaceables.size();
                ArrayList measuredSegments = new ArrayList(CollectionsKt.collectionSizeOrDefault(segmentPlaceables, 10));
                Iterator iterator = segmentPlaceables.iterator();
                while (iterator.hasNext()) {
                    Measurable segment = (Measurable) iterator.next();
                    // Each segment is measured with its width limited to its own max intrinsic
                    // width at the available max height, so every segment takes its natural width.
                    int segmentWidth = segment.maxIntrinsicWidth(Constraints.getMaxHeight(constraints.value));
                    measuredSegments.add(segment.measure(Constraints.copy(constraints.value, 0, segmentWidth, 0, 0, 12)));
                }
                Iterator iter2 = measuredSegments.iterator();
                // With no segments there is no tallest one, so an empty segments lambda throws
                // NoSuchElementException here.
                if (!iter2.hasNext()) {
                    throw new NoSuchElementException();
                }
                // A linear scan keeps the tallest segment; on ties the earlier one stays, because
                // only a strictly taller segment replaces it.
                Object maxHeightSegment = iter2.next();
                if (iter2.hasNext()) {
                    int maxHeight = ((MeasuredPlaceable) maxHeightSegment).height;
                    do {
                        Object nextSegment = iter2.next();
                        int nextHeight = ((MeasuredPlaceable) nextSegment).height;
                        if (maxHeight < nextHeight) {
                            maxHeightSegment = nextSegment;
                            maxHeight = nextHeight;
                        }
                    } while (iter2.hasNext());
                }
                // The layout height is the tallest segment and the width is the sum of all widths;
                // for example, segments of 60x40, 80x48 and 70x40 give a layout of 210 by 48.
                int layoutHeight = ((MeasuredPlaceable) maxHeightSegment).height;
                int layoutWidth = 0;
                for (Object segment : measuredSegments) {
                    layoutWidth += ((MeasuredPlaceable) segment).width;
                }
                rY alignment = rY.a_2;
                // The divider content receives the row height converted to dp, together with the
                // border.
                float height = density.toDp(layoutHeight);
                BorderStroke border = (BorderStroke) state;
                Intrinsics.checkNotNullParameter("border", border);
                SegmentDivider content = new SegmentDivider(height, border);
                ComposableLambda contentWrapper = new ComposableLambda(-1559661372, true, content);
                // The border width is rounded to whole pixels for SegmentPlacement, which also
                // receives the measured segments, their count, the divider content and the
                // incoming constraints.
                int borderWidth = density.roundToPx(border.width);
                SegmentPlacement layout = new SegmentPlacement(measuredSegments, segmentCount, density, contentWrapper, constraints, borderWidth);
                return density.layout(layoutWidth, layoutHeight, MapsKt.emptyMap(), layout);
            }
            default: {
                VersionItem versionItem = (VersionItem) arg1;
                boolean isXposed = (Boolean) arg2;
                Context context = (Context) state;
                Intrinsics.checkNotNullParameter("$context", context);
                Intrinsics.checkNotNullParameter("item", versionItem);
                // The install callback carries the isXposed flag and the context; the download
                // runs as a coroutine in the view model's scope, so its lifetime follows that
                // scope rather than this call.
                InstallOnDownload callback = new InstallOnDownload(isXposed, context, 1);
                ModuleViewModel viewModel = (ModuleViewModel) receiver;
                viewModel.getClass();
                Coroutines.launch(SwitchItem.getViewModelScope(viewModel), null, null, new DownloadVersion(viewModel, versionItem, context, callback, null), 3);
                return unit;
            }
        }
    }
}
