/*
 * Returns half the smaller side of a packed size. When z is true it adds defaultSize, converted by
 * density.toPx.
 */
package com.garsato.mrepo;

public abstract class SizeUtils {
    public static final float defaultSize = 10;

    public static final float computeSize(Density density, boolean z, long j) {
        float c = SizeMath.minDimension(CommonUtils.packSize(PackedSize.getWidth(j), PackedSize.getHeight(j))) / 2.0f;
        return z ? c + density.toPx(defaultSize) : c;
    }
}
