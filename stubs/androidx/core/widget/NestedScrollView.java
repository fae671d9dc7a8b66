package androidx.core.widget;

import android.content.Context;
import android.widget.ScrollView;

/**
 * Stand-in for androidx.core's NestedScrollView under the members the copied accessibility
 * delegate calls: getScrollRange() and t(dx, dy, smooth), its scroll-by.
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
        return Math.max(0, getChildAt(0).getHeight() - viewport);
    }

    public void t(int dx, int dy, boolean smooth) {
        if (smooth) {
            smoothScrollBy(dx, dy);
        } else {
            scrollBy(dx, dy);
        }
    }
}
