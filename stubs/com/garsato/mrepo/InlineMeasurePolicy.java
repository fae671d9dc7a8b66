package com.garsato.mrepo;

/**
 * Stand-in for the measure policy of a text's inline content node: the node shows as a box (a
 * FrameLayout) holding what the span's content composes.
 */
public final class InlineMeasurePolicy implements MeasurePolicy {
    public static final InlineMeasurePolicy instance = new InlineMeasurePolicy();

    private InlineMeasurePolicy() {
    }
}
