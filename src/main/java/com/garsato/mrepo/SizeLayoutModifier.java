/*
 * Measures one child under loosened constraints, then clamps the child's size back into the
 * incoming constraints and places it through a PlacementBlock. Direction 1 keeps the incoming
 * minimum width, and direction 2 keeps the minimum height. When unbounded is set, the axis other
 * than the one named by direction gets Integer.MAX_VALUE as its maximum, and any other direction
 * value frees both axes.
 */
package com.garsato.mrepo;

public final class SizeLayoutModifier extends UiNode implements MeasuringNode {
    public boolean unbounded;
    public LayoutCallback alignmentCallback;
    public int direction;

    @Override
    public final MeasureResult measure(MeasureContext context, ChildMeasurable measurable, long constraints) {
        int minHeight = 0;
        int minWidth = this.direction == 1 ? ConstraintValues.minWidth(constraints) : 0;
        if (this.direction == 2) {
            minHeight = ConstraintValues.minHeight(constraints);
        }
        // Example: with direction 1, unbounded set, and a 0..300 by 0..400 range, the child is
        // measured with width up to 300 and height up to Integer.MAX_VALUE.
        Placeable child = measurable.measure(SwitchItem.createConstraints(minWidth, (this.direction != 1 && unbounded) ? Integer.MAX_VALUE : ConstraintValues.maxWidth(constraints), minHeight, (this.direction == 2 || !unbounded) ? ConstraintValues.maxHeight(constraints) : Integer.MAX_VALUE));
        // Clamping also grows a child that is smaller than the incoming minimum, so a child 600
        // high inside 0..400 is reported as 400.
        int width = RangesUtils.coerceIn(child.width, ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints));
        int height = RangesUtils.coerceIn(child.height, ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints));
        return context.layout(width, height, EmptyMapHolder.instance, new PlacementBlock(this, width, child, height, context));
    }
}
