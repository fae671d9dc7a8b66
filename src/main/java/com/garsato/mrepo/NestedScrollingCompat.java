/*
 * Static helpers that forward nested scroll and fling events to a ViewParent by calling the
 * matching on method with the same arguments, returning its result where it has one. In the accept
 * and start calls, chil is passed as the child, ref as the target, and the int named view as the
 * nested scroll axes.
 */
package com.garsato.mrepo;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollingCompat {

    public static boolean dispatchNestedFling(ViewParent v, View ref, float velocityX,
                                              float velocityY, boolean consumed) {
        return v.onNestedFling(ref, velocityX, velocityY, consumed);
    }

    public static boolean dispatchNestedPreFling(ViewParent v, View ref, float velocityX, float velocityY) {
        return v.onNestedPreFling(ref, velocityX, velocityY);
    }

    public static void dispatchNestedPreScroll(ViewParent v, View ref, int dx, int dy, int[] consumed) {
        v.onNestedPreScroll(ref, dx, dy, consumed);
    }

    public static void dispatchNestedScroll(ViewParent v, View ref, int dxConsumed,
                                            int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        v.onNestedScroll(ref, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void dispatchNestedScrollAccepted(ViewParent v, View chil, View ref, int view) {
        v.onNestedScrollAccepted(chil, ref, view);
    }

    public static boolean dispatchStartNestedScroll(ViewParent v, View chil, View ref, int view) {
        return v.onStartNestedScroll(chil, ref, view);
    }

    public static void dispatchStopNestedScroll(ViewParent v, View ref) {
        v.onStopNestedScroll(ref);
    }

}
