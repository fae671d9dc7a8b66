/*
 * Bundles five derived readings of an AnchoredState into one Function0, selected by index: the
 * anchor set, the anchors paired with the settled value, two ways of picking a target value, and
 * the fractional progress between the current and target anchors. Each call reads the state
 * afresh, so the result reflects what the state holds when invoke runs.
 */
package com.garsato.mrepo;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DerivedValueProvider extends Lambda implements Function0 {
    public final int index;
    public final AnchoredState state;

    public DerivedValueProvider(AnchoredState sliderState, int i) {
        super(0);
        this.index = i;
        this.state = sliderState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.state.anchors();
            case 1:
                AnchoredState sliderState = this.state;
                return new Pair(sliderState.anchors(), sliderState.settledValue.getValue());
            // A set drag target wins. Otherwise, with a valid offset, the current value is kept
            // unless its anchor position differs from the offset, in which case the closest anchor
            // in the offset's direction replaces it. For example, current anchor at 0 and offset
            // 30 calls closestAnchor(30, true).
            case 2:
                AnchoredState sliderState2 = this.state;
                Object value = sliderState2.dragTarget.getValue();
                if (value == null) {
                    float offset = sliderState2.offsetState.floatValue();
                    if (!Float.isNaN(offset)) {
                        value = sliderState2.currentValue.getValue();
                        AnchorSet anchors = sliderState2.anchors();
                        float position = anchors.positionOf(value);
                        if (position != offset && !Float.isNaN(position)) {
                            if (position < offset) {
                                Object anchor = anchors.closestAnchor(offset, true);
                                if (anchor != null) {
                                    value = anchor;
                                }
                            } else {
                                Object anchor = anchors.closestAnchor(offset, false);
                                if (anchor != null) {
                                    value = anchor;
                                }
                            }
                        }
                    } else {
                        value = sliderState2.currentValue.getValue();
                    }
                }
                return value;
            // Progress is the offset's share of the distance from the current anchor to the target
            // anchor: current 0, target 100 and offset 25 give 0.25. Values within 1e-6 of either
            // end snap to 0 or 1, and a zero or NaN distance reports 1.
            case 3:
                AnchoredState sliderState3 = this.state;
                float currentPosition = sliderState3.anchors().positionOf(sliderState3.currentValue.getValue());
                float distance = sliderState3.anchors().positionOf(sliderState3.targetValue.getValue()) - currentPosition;
                float abs = Math.abs(distance);
                if (!Float.isNaN(abs) && abs > 1.0E-6f) {
                    float progress = (sliderState3.requireOffset() - currentPosition) / distance;
                    return progress < 1.0E-6f ? Float.valueOf(0.0f) : progress > 0.999999f ? Float.valueOf(1.0f) : Float.valueOf(progress);
                }
                return Float.valueOf(1.0f);
            // Index 4 and any other unmatched index take the target from computeTarget with 0 as
            // its second argument, falling back to the current value when the offset is NaN.
            default:
                AnchoredState sliderState4 = this.state;
                Object value2 = sliderState4.dragTarget.getValue();
                if (value2 == null) {
                    float offset2 = sliderState4.offsetState.floatValue();
                    value2 = Float.isNaN(offset2) ? sliderState4.currentValue.getValue() : sliderState4.computeTarget(offset2, 0.0f, sliderState4.currentValue.getValue());
                }
                return value2;
        }
    }
}
