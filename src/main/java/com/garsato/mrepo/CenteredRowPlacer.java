/*
 * Placement callback for a row of up to three items. The optional start and end items are offset
 * on y by half the difference between containerWidth and a spacing value. The center item sits at
 * the top, and the end item follows it directly. Returns Unit.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CenteredRowPlacer extends Lambda implements Function1 {
    public final Placeable startItem;
    public final int endSpacing;
    public final int containerWidth;
    public final Placeable centerItem;
    public final int centerSpacing;
    public final Placeable endItem;
    public final int startSpacing;

    public CenteredRowPlacer(Placeable placeable, int i, int i2, Placeable placeable2, int i3, Placeable placeable3, int i4) {
        super(1);
        this.startItem = placeable;
        this.endSpacing = i;
        this.containerWidth = i2;
        this.centerItem = placeable2;
        this.centerSpacing = i3;
        this.endItem = placeable3;
        this.startSpacing = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope placementScope = (PlacementScope) obj;
        int i2 = this.containerWidth;
        Placeable placeable = this.startItem;
        if (placeable != null) {
            // The (1 + 0.0f) factor is 1, so y is round((containerWidth - endSpacing) / 2). With
            // 56 and 24 that gives 16.
            PlacementScope.place(placementScope, placeable, 0, Math.round((1 + 0.0f) * ((i2 - this.endSpacing) / 2.0f)));
        }
        Placeable placeable2 = this.centerItem;
        int i3 = this.centerSpacing;
        // centerItem has no null check and is always placed at x = centerSpacing, y = 0.
        PlacementScope.place(placementScope, placeable2, i3, 0);
        Placeable placeable3 = this.endItem;
        if (placeable3 != null) {
            // The end item's x is centerSpacing plus the center item's width, so it starts where
            // the center item ends.
            PlacementScope.place(placementScope, placeable3, i3 + placeable2.width, Math.round((1 + 0.0f) * ((i2 - this.startSpacing) / 2.0f)));
        }
        return Unit.INSTANCE;
    }
}
