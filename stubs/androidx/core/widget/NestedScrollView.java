package androidx.core.widget;

import android.content.Context;
import android.widget.ScrollView;

/**
 * Stand-in for androidx.core's NestedScrollView under the members the copied accessibility
 * delegate calls: getScrollRange() and smoothScrollBy(dx, dy, withNestedScrolling).
 */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    /** How far the content can scroll: its height beyond the viewport. */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        int viewport = getHeight() - getPaddingTop() - getPaddingBottom();
        // Child margins are left out here, while androidx adds them to the range.
        return Math.max(0, getChildAt(0).getHeight() - viewport);
    }

    /** Scrolls smoothly by dx, dy; there is no nested-scrolling parent here to take part. */
    public void smoothScrollBy(int dx, int dy, boolean withNestedScrolling) {
        smoothScrollBy(dx, dy);
    }
}
