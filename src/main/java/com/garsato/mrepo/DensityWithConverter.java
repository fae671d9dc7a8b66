/*
 * Density whose dp/sp mapping goes through a FontScaleConverter rather than through the stored
 * fontScale. dpToSp and spToPx both route through converter, and fontScale only takes part in
 * equality, hashing and the getter. equals and hashCode both use density, fontScale and converter,
 * so equal instances hash alike.
 */
package com.garsato.mrepo;

import android.content.res.FontScaleConverter;

public final class DensityWithConverter implements DensityConverter {
    public final float density;
    public final float fontScale;
    public final FontScaleConverter converter;
    
    public DensityWithConverter(final float density, final float fontScale, final FontScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }
    
    @Override
    public final long dpToSp(final float n) {
        // Packs the converted value with type 4294967296L, the same type spToPx accepts.
        return TextUnits.create(converter.convertDpToSp(n), 4294967296L);
    }
    
    @Override
    public final float getDensity() {
        return this.density;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DensityWithConverter)) {
            return false;
        }
        final DensityWithConverter densityWithConverter = (DensityWithConverter)o;
        return Float.compare(this.density, densityWithConverter.density) == 0 && Float.compare(this.fontScale, densityWithConverter.fontScale) == 0 && Intrinsics.areEqual(this.converter, densityWithConverter.converter);
    }
    
    @Override
    public final int hashCode() {
        // Combines the hashes: density's hash times 31 is mixed with fontScale through hashFloat,
        // then converter's hash is added.
        return this.converter.hashCode() + ComposeRestarter.hashFloat(this.fontScale, Float.hashCode(this.density) * 31, 31);
    }
    
    @Override
    public final float spToPx(final long n) {
        // Only units of type 4294967296L are accepted; they are converted to dp through converter,
        // then to pixels by dpToPx. Any other type throws IllegalStateException.
        if (TextUnitType.isEqual(TextUnit.getType(n), 4294967296L)) {
            return dpToPx(this.converter.convertSpToDp(TextUnit.getValue(n)));
        }
        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }
    
    @Override
    public final float getFontScale() {
        return this.fontScale;
    }
    
    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
    }
}
