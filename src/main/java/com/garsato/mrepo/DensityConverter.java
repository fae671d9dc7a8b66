/*
 * Provides default conversions between dp, px and sp from two values the implementer supplies:
 * density in px per dp, and font scale. Conversions between sp and dp use a FontScaleConverter
 * when the font scale reaches FontScaleTables.MIN_SCALE and a converter is found; otherwise they
 * scale linearly by the font scale. Size longs pack two floats, one in the high 32 bits and one in
 * the low 32 bits, and each half is converted separately.
 */
package com.garsato.mrepo;

import android.content.res.FontScaleConverter;

public interface DensityConverter {
    default float spToPx(long value) {
        // 4294967296L is the sp unit type.
        if (!TextUnitType.isEqual(TextUnit.getType(value), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        // Goes sp to dp to px, so a nonlinear font curve applies before density; with density 2
        // and a linear font scale of 1, 14sp gives 28px.
        return dpToPx(spToDp(value));
    }

    float getDensity();

    float getFontScale();

    /**
     * Dividing by the float density gives a fractional result, e.g. 3px at density 2 gives 1.5dp.
     */
    default float intPxToDp(int px) {
        return px / getDensity();
    }

    // 9205357640488583168L packs two NaN floats and marks an unspecified size.
    default long dpSizeToSize(long size) {
        // The unspecified marker passes through unchanged, so its NaN halves are never scaled.
        return size != 9205357640488583168L
                ? FloatPairs.pack(dpToPx(Float.intBitsToFloat((int) (size >> 32))), dpToPx(Float.intBitsToFloat((int) (size & 0xffffffffL))))
                : 9205357640488583168L;
    }

    default float dpToPx(float dp) {
        return getDensity() * dp;
    }

    /**
     * Either infinity maps to Integer.MAX_VALUE; finite values round to nearest, and NaN rounds to
     * 0 through Math.round.
     */
    default int dpToPxRounded(float dp) {
        float px = dpToPx(dp);
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default long dpToSp(float dp) {
        ScaleCache cache = FontScaleTables.CACHE;
        boolean scaled = false;
        if (getFontScale() >= FontScaleTables.MIN_SCALE) {
            scaled = true;
        }
        if (!scaled) {
            // Below the threshold the conversion is linear: 24dp at font scale 1.5 gives 16sp.
            return TextUnits.create(dp / getFontScale(), 4294967296L);
        }
        FontScaleConverter converter = FontScaleTables.forScale(getFontScale());
        if (converter == null) {
            return TextUnits.create(dp / getFontScale(), 4294967296L);
        }
        return TextUnits.create(converter.convertDpToSp(dp), 4294967296L);
    }

    default float pxToDp(float px) {
        return px / getDensity();
    }

    default long pxToSp(float px) {
        // Goes through dp, so the same threshold rules as dpToSp apply.
        return dpToSp(pxToDp(px));
    }

    default long sizeToDpSize(long size) {
        return size != 9205357640488583168L ? FloatPairs.pack(pxToDp(Float.intBitsToFloat((int) (size >> 32))), pxToDp(Float.intBitsToFloat((int) (size & 0xffffffffL)))) : 9205357640488583168L;
    }

    default float spToDp(long value) {
        float dp;
        float scaledDp;
        if (!TextUnitType.isEqual(TextUnit.getType(value), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        ScaleCache cache = FontScaleTables.CACHE;
        // At or above MIN_SCALE a converter is looked up, and a missing converter falls back to
        // linear multiplication.
        if (getFontScale() >= FontScaleTables.MIN_SCALE) {
            FontScaleConverter converter = FontScaleTables.forScale(getFontScale());
            if (converter == null) {
                scaledDp = getFontScale() * TextUnit.getValue(value);
            } else {
                scaledDp = converter.convertSpToDp(TextUnit.getValue(value));
            }
            return scaledDp;
        }
        // Linear path: 16sp at font scale 1.5 gives 24dp.
        dp = TextUnit.getValue(value) * getFontScale();
        return dp;
    }
}
