package com.garsato.mrepo;

/**
 * Stand-in for Compose's Matrix (a 4x4 float matrix, values[row * 4 + column], points as row vectors)
 * as CursorAnchorUpdater uses it: identity() a new identity, reset, timesAssign, translate.
 */
public final class ComposeMatrix {
    public final float[] values;

    public ComposeMatrix(float[] values) {
        this.values = values;
    }

    public static float[] identity() {
        float[] m = new float[16];
        reset(m);
        return m;
    }

    public static void reset(float[] m) {
        for (int i = 0; i < 16; i++) {
            m[i] = i % 5 == 0 ? 1f : 0f;
        }
    }

    /** first = first x second. */
    public static void timesAssign(float[] first, float[] second) {
        float[] result = new float[16];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                float sum = 0f;
                for (int k = 0; k < 4; k++) {
                    sum += first[r * 4 + k] * second[k * 4 + c];
                }
                result[r * 4 + c] = sum;
            }
        }
        System.arraycopy(result, 0, first, 0, 16);
    }

    /** Translates by x and y before the matrix's own transform. */
    public static void translate(float[] m, float x, float y) {
        // Compose's translate also takes z; here z is in effect zero.
        for (int c = 0; c < 4; c++) {
            m[12 + c] = m[c] * x + m[4 + c] * y + m[12 + c];
        }
    }
}
