/*
 * Holds per-gesture touch state: the active pointer id, last coordinates, an accumulated delta, a
 * velocity tracker and two velocity histories. It also keeps the context and listener it was built
 * with.
 */
package com.garsato.mrepo;

import android.content.Context;
import android.view.VelocityTracker;

public final class SwipeTracker {
    public int activePointerId;
    public float accumulatedDelta;
    public final Context context;
    public final DrawTransform listener;
    public int lastX;
    public int lastY;
    public final int[] velocityRange;
    public final VelocityHistory velocityXHistory;
    public final VelocityHistory velocityYHistory;
    public VelocityTracker velocityTracker;

    public SwipeTracker(Context context, DrawTransform drawTransform) {
        VelocityHistory velocityHistory = new VelocityHistory(2);
        VelocityHistory velocityHistory2 = new VelocityHistory(2);
        // -1 marks that there is no active pointer and no last position yet.
        this.activePointerId = -1;
        this.lastX = -1;
        this.lastY = -1;
        // Starts as {Integer.MAX_VALUE, 0}; velocityTracker starts null and accumulatedDelta
        // starts at zero.
        this.velocityRange = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        this.listener = drawTransform;
        this.velocityXHistory = velocityHistory;
        this.velocityYHistory = velocityHistory2;
    }
}
