package com.garsato.mrepo;

import android.content.res.FontScaleConverter;
import android.content.res.FontScaleConverterFactory;
import android.os.Build;

/**
 * Stand-in for Compose's FontScaleConverterFactory: from the scale where font scaling stops being
 * linear, the converter comes from the platform's lookup tables (API 34 on); before that there is
 * none, and densities scale sp linearly.
 */
public final class FontScaleTables {
    public static final float MIN_SCALE = 1.03f;
    public static final ScaleCache CACHE = new ScaleCache();

    private FontScaleTables() {
    }

    public static FontScaleConverter forScale(float scale) {
        // Compose's own factory carries its tables and converts non-linearly on every API level,
        // not only from 34.
        if (Build.VERSION.SDK_INT < 34) {
            return null;
        }
        return FontScaleConverterFactory.forScale(scale);
    }
}
