package com.garsato.mrepo;

/**
 * Stand-in for Compose's matrix conversions (androidx.compose.ui.graphics.AndroidMatrixConversions)
 * under the name CursorAnchorUpdater calls.
 */
public final class MatrixConversions {
    private MatrixConversions() {
    }

    /** Matrix.setFrom(values): an Android Matrix from a Compose 4x4 matrix (column-major). */
    public static void setFrom(android.graphics.Matrix matrix, float[] m) {
        matrix.setValues(new float[] {m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
    }
}
