/*
 * Fills a float array with a view's transform to screen coordinates. It uses the view's global
 * matrix, shifted by the gap between the root view's window and screen positions. The matrix and
 * location array are reused on every call.
 */
package com.garsato.mrepo;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ScreenTransformHelper implements ScrollTransformer {
    public final int[] location = new int[2];
    public final Matrix matrix = new Matrix();

    @Override
    public final void mapToScreen(View view, float[] fArr) {
        Matrix matrix = this.matrix;
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        // walk up to the root view
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
            view = (View) parent;
        }
        int[] iArr = this.location;
        view.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        view.getLocationInWindow(iArr);
        // Shifts by the root's window position minus its screen position. A root at screen y 100
        // and window y 0 shifts by -100.
        matrix.postTranslate(iArr[0] - i, iArr[1] - i2);
        Intrinsics.setFromMatrix(matrix, fArr);
    }
}
