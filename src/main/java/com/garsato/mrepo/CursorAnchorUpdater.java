package com.garsato.mrepo;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Builds a CursorAnchorInfo for the input method from the latest text layout and positions, and
 * reuses one builder, float array and Matrix for every update.
 */
public final class CursorAnchorUpdater {
    public final ZQ layoutSource;
    public final i7 viewHost;
    public final Object lock;
    public boolean started;
    public boolean pendingUpdate;
    public gt transformFunction;
    public k70 textFieldValue;
    public IL offsetMapping;
    public TextLayout textLayoutResult;
    public Rect innerBounds;
    public Rect decorationBounds;
    public boolean includeInsertionMarker;
    public boolean includeCharacterBounds;
    public boolean includeComposingText;
    public boolean includeEditorBounds;
    public final CursorAnchorInfo.Builder infoBuilder;
    public final float[] matrixValues;
    public final Matrix matrix;

    public CursorAnchorUpdater(ZQ layoutSource, i7 viewHost) {
        this.layoutSource = layoutSource;
        this.viewHost = viewHost;
        this.lock = new Object();
        this.transformFunction = bi.r;
        this.infoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = xF.a();
        this.matrix = new Matrix();
    }

    public final void sendCursorAnchorInfo() {
        i7 hostView = viewHost;
        Object inputService = ((UA) hostView.o).getValue();
        // When the view is not the active input target, nothing is sent and pendingUpdate is left
        // unchanged.
        if (!((InputMethodManager) inputService).isActive((View) hostView.n)) {
            return;
        }

        float[] matrixSnapshot = matrixValues;
        gt provider = transformFunction;
        xF matrixProvider = new xF(matrixSnapshot);
        // The matrix is filled in order, from identity: the provided transform, then the layout
        // transform, then translation by the layout offset; the order of these steps changes the
        // final mapping.
        xF.d(matrixSnapshot);
        provider.n(matrixProvider);

        Z2 layoutAccessor = (Z2) layoutSource;
        layoutAccessor.C();
        float[] transformMatrix = layoutAccessor.a0;
        xF.g(matrixSnapshot, transformMatrix);

        float tx = FL.d(layoutAccessor.e0);
        float ty = FL.e(layoutAccessor.e0);
        float[] translationArray = layoutAccessor.W;
        xF.d(translationArray);
        xF.h(translationArray, tx, ty);

        float[] mergedMatrix = matrixSnapshot;
        float[] translationMatrix = translationArray;
        s3.R(mergedMatrix, translationMatrix);

        Matrix androidMatrix = matrix;
        MatrixConversions.setFrom(androidMatrix, mergedMatrix);

        k70 currentValue = textFieldValue;
        // Value, mapping, layout and both bounds must be set before sending; each is checked
        // non-null here.
        Intrinsics.checkNotNull(currentValue);
        IL currentOffsetMapping = offsetMapping;
        Intrinsics.checkNotNull(currentOffsetMapping);
        TextLayout currentLayoutResult = textLayoutResult;
        Intrinsics.checkNotNull(currentLayoutResult);
        Rect currentInnerBounds = innerBounds;
        Intrinsics.checkNotNull(currentInnerBounds);
        Rect currentDecorationBounds = decorationBounds;
        Intrinsics.checkNotNull(currentDecorationBounds);
        boolean collectInsertionMarker = includeInsertionMarker;
        boolean collectComposing = includeComposingText;
        boolean collectCharacterBounds = includeCharacterBounds;
        boolean collectEditorBounds = includeEditorBounds;

        CursorAnchorInfo.Builder builder = infoBuilder;
        builder.reset();
        builder.setMatrix(androidMatrix);

        long selection = currentValue.b;
        int selectionStart = J70.e(selection);
        int selectionEnd = J70.d(selection);
        builder.setSelectionRange(selectionStart, selectionEnd);

        ResolvedDirection rtlDirection = ResolvedDirection.Rtl;
        // A negative selection start skips the insertion marker. x is clamped to the layout width,
        // e.g. x=120 with width 100 becomes 100.
        if (collectInsertionMarker && selectionStart >= 0) {
            int transformedOffset = currentOffsetMapping.e(selectionStart);
            Rect cursorBounds = currentLayoutResult.c(transformedOffset);
            int availableWidth = (int) (currentLayoutResult.c >> 32);
            float clampedX = Ta0.l(cursorBounds.left, 0.0F, (float) availableWidth);
            float topY = cursorBounds.top;
            float bottomY = cursorBounds.bottom;

            boolean isWithinHorizontalBounds = ie0.q(currentInnerBounds, clampedX, topY);
            boolean isWithinInnerBounds = ie0.q(currentInnerBounds, clampedX, bottomY);

            int directionalFlag = currentLayoutResult.a(transformedOffset) == rtlDirection ? 1 : 0;

            int clippingFlags = 0;
            // Flag 1 marks the marker as at least partly visible, flag 2 as at least partly
            // clipped, and flag 4 as right-to-left; top and bottom are tested separately against
            // the inner bounds.
            if (isWithinHorizontalBounds || isWithinInnerBounds) {
                clippingFlags |= 1;
            }
            if (!isWithinHorizontalBounds || !isWithinInnerBounds) {
                clippingFlags |= 0x2;
            }
            if (directionalFlag != 0) {
                clippingFlags |= 0x4;
            }

            // Both the baseline and the bottom arguments use the cursor bottom.
            builder.setInsertionMarkerLocation(clampedX, topY, bottomY, bottomY, clippingFlags);
        }

        if (collectComposing) {
            J70 composing = currentValue.c;
            int compositionStart = composing != null ? J70.e(composing.a) : -1;
            int compositionEnd = composing != null ? J70.d(composing.a) : -1;

            // An absent or empty composition, where start is not less than end, sends no composing
            // text or character bounds.
            if (compositionStart < 0 || compositionStart >= compositionEnd) {
                // no composing range
            } else {
                builder.setComposingText(compositionStart, currentValue.a.a.subSequence(compositionStart, compositionEnd));
                int transformedStart = currentOffsetMapping.e(compositionStart);
                int transformedEnd = currentOffsetMapping.e(compositionEnd);

                int boundsCount = transformedEnd - transformedStart;
                // Four floats per transformed character: left, top, right, bottom. A range of 3
                // characters needs 12 entries.
                float[] boundsArray = new float[boundsCount * 4];

                long textRange = mR.g(transformedStart, transformedEnd);
                xI textTransformRange = currentLayoutResult.b;
                textTransformRange.c(J70.e(textRange));
                textTransformRange.d(J70.d(textRange));

                RS bufferPosition = new RS();
                bufferPosition.m = 0;

                QS segmentHandler = new QS();
                ie0.x(
                    textTransformRange.h,
                    textRange,
                    new i9(textRange, boundsArray, bufferPosition, segmentHandler)
                );

                for (int i = compositionStart; i < compositionEnd; i++) {
                    int transformedIndex = currentOffsetMapping.e(i);
                    // Each original index maps to a slot relative to the transformed start, so the
                    // index must fall within the transformed range.
                    int boundsOffset = transformedIndex - transformedStart;
                    float left = boundsArray[boundsOffset * 4];
                    float top = boundsArray[boundsOffset * 4 + 1];
                    float right = boundsArray[boundsOffset * 4 + 2];
                    float bottom = boundsArray[boundsOffset * 4 + 3];

                    int characterFlags = 0;
                    // Flag 1 is set when the box overlaps the inner bounds, flag 2 unless both
                    // corners lie inside, and flag 4 for right-to-left text.
                    if (currentInnerBounds.right > left && right > currentInnerBounds.left && currentInnerBounds.bottom > top && bottom > currentInnerBounds.top) {
                        characterFlags |= 1;
                    }
                    if (ie0.q(currentInnerBounds, left, top) && ie0.q(currentInnerBounds, right, bottom)) {
                        // both points inside → fully visible
                    } else {
                        characterFlags |= 0x2;
                    }
                    if (currentLayoutResult.a(transformedIndex) == rtlDirection) {
                        characterFlags |= 0x4;
                    }

                    builder.addCharacterBounds(i, left, top, right, bottom, characterFlags);
                }
            }
        }

        // These builder calls exist only on newer platform levels, so each is guarded by an SDK
        // check.
        if (Build.VERSION.SDK_INT >= 33 && collectCharacterBounds) {
            Hi.a(builder, currentDecorationBounds);
        }
        if (Build.VERSION.SDK_INT >= 34 && collectEditorBounds) {
            Ji.a(builder, currentLayoutResult, currentInnerBounds);
        }

        CursorAnchorInfo finalInfo = builder.build();

        Object serviceObj = ((UA) hostView.o).getValue();
        InputMethodManager inputMethodManager = (InputMethodManager) serviceObj;
        View anchorView = (View) hostView.n;
        inputMethodManager.updateCursorAnchorInfo(anchorView, finalInfo);

        // The pending flag is cleared only after a successful send.
        pendingUpdate = false;
    }
}
