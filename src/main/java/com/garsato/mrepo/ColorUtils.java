/*
 * Color helpers on packed ARGB ints: blendColors composites one translucent color over another
 * through blendChannel, and xyzToRgb turns an XYZ triple on a 0 to 100 scale into an sRGB color.
 */
package com.garsato.mrepo;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int NONE;

    static {
        NONE = 0;
        new ThreadLocal<>();
    }

    /**
     * Adds the top channel i weighted by its alpha i2 to the bottom channel i3 weighted by alpha
     * i4 times what the top lets through, then divides by the result alpha i5. A zero i5 returns
     * 0.
     */
    public static int blendChannel(int i, int i2, int i3, int i4, int i5) {
        if (i5 == 0) {
            return 0;
        }
        return (((255 - i2) * (i3 * i4)) + (i * 255 * i2)) / (i5 * 255);
    }

    /**
     * i is drawn over i2. The result alpha is 255 minus the product of both transparencies, so two
     * alphas of 128 give 255 - 16129/255 = 255 - 63 = 192.
     */
    public static int blendColors(int i, int i2) {
        int alpha = Color.alpha(i2);
        int alpha2 = Color.alpha(i);
        int i3 = 255 - ((255 - alpha) * (255 - alpha2)) / 255;
        return Color.argb(i3, blendChannel(Color.red(i), alpha2, Color.red(i2), alpha, i3), blendChannel(Color.green(i), alpha2, Color.green(i2), alpha, i3), blendChannel(Color.blue(i), alpha2, Color.blue(i2), alpha, i3));
    }

    /**
     * Applies the sRGB matrix and transfer curve, which is linear below 0.0031308, then rounds and
     * clamps each channel to 0..255. A linear value of 1.0 gives 1.055 - 0.055 = 1.0, which
     * becomes 255.
     */
    public static int xyzToRgb(double d, double d2, double d3) {
        double d4 = ((((-0.4986d) * d3) + (((-1.5372d) * d2) + (3.2406d * d))) / 100.0d) + 0.0d;
        double d5 = (((0.0415d * d3) + ((1.8758d * d2) + ((-0.9689d) * d))) / 100.0d) + 0.0d;
        double d6 = ((((1.057d * d3) + ((-0.204d) * d2)) + (d * 0.0557d)) / 100.0d) + 0.0d;
        double pow = d4 > 0.0031308d ? (Math.pow(d4, 0.4166666666666667d) * 1.055d) - 0.055d : d4 * 12.92d;
        double pow2 = d5 > 0.0031308d ? (Math.pow(d5, 0.4166666666666667d) * 1.055d) - 0.055d : d5 * 12.92d;
        double pow3 = d6 > 0.0031308d ? (Math.pow(d6, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * d6;
        int round = (int) Math.round(pow * 255.0d);
        if (round < 0) {
            round = 0;
        } else if (round > 255) {
            round = 255;
        }
        int round2 = (int) Math.round(pow2 * 255.0d);
        if (round2 < 0) {
            round2 = 0;
        } else if (round2 > 255) {
            round2 = 255;
        }
        int round3 = (int) Math.round(pow3 * 255.0d);
        return Color.rgb(round, round2, round3 >= 0 ? round3 > 255 ? 255 : round3 : 0);
    }
}
