package com.garsato.mrepo;

/**
 * Immutable record of one scrollable node found while looking for a scroll-capture target, with
 * its nesting depth and viewport in window coordinates.
 */
public final class ScrollCaptureCandidate {

    public final NodeCoordinates coordinates;

    public final ScrollNode node;
    public final int depth;

    public final ViewportRect viewportBoundsInWindow;

    /**
     * The int argument is stored as depth; all four values are kept as given.
     */
    public ScrollCaptureCandidate(ScrollNode scrollNode, int i, ViewportRect viewportRect, CoordinatesSource coordinatesSource) {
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
