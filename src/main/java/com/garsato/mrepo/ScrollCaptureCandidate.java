/*
 * Carries four values set once by the constructor: a semantics node, an int depth, a viewport Rect
 * and node coordinates. toString prints all four.
 */
package com.garsato.mrepo;

import android.graphics.Rect;

public final class ScrollCaptureCandidate {

    public final NodeCoordinates coordinates;

    public final SemanticsNode node;
    public final int depth;

    public final Rect viewportBoundsInWindow;

    /**
     * The argument order differs from the field order: node, depth, rect, then coordinates.
     */
    public ScrollCaptureCandidate(SemanticsNode scrollNode, int i, Rect viewportRect, NodeCoordinates coordinatesSource) {
        this.node = scrollNode;
        this.depth = i;
        this.viewportBoundsInWindow = viewportRect;
        this.coordinates = coordinatesSource;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
