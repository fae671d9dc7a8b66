/*
 * Builds a CursorAnchorInfo for a text field and sends it to the platform InputMethodManager.
 * Other code stores the text value, offset mapping, text layout, inner and decoration bounds, and
 * the include flags in the public fields. sendCursorAnchorInfo reads them, so all five object
 * fields must be non-null by then or the checkNotNull calls throw. One builder, one float matrix
 * and one Matrix are reused across calls, which is why each send resets them first. Offsets are
 * converted through the offset mapping before the layout is queried, while the offsets reported to
 * the input method stay in original text positions.
 */
package com.garsato.mrepo;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function1;

public final class CursorAnchorUpdater {
    public final PositionCalculator layoutSource;
    public final InputMethodManagerImpl viewHost;
    public final Object lock;
    public boolean started;
    /**
     * Set by other code to mark a pending send; only a send that gets past the active check clears
     * it.
     */
    public boolean pendingUpdate;
    /**
     * Applied first to the identity matrix in each send; it starts as IdentityTransform.INSTANCE.
     */
    public Function1 transformFunction;
    public TextFieldValue textFieldValue;
    public OffsetMapping offsetMapping;
    public TextLayout textLayoutResult;
    public Rect innerBounds;
    public Rect decorationBounds;
    public boolean includeInsertionMarker;
    public boolean includeCharacterBounds;
    public boolean includeComposingText;
    public boolean includeEditorBounds;
    public final CursorAnchorInfo.Builder infoBuilder;
    /**
     * Scratch float matrix, refilled on every send and then copied into matrix.
     */
    public final float[] matrixValues;
    public final Matrix matrix;

    public CursorAnchorUpdater(PositionCalculator layoutSource, InputMethodManagerImpl viewHost) {
        this.layoutSource = layoutSource;
        this.viewHost = viewHost;
        this.lock = new Object();
        this.transformFunction = IdentityTransform.INSTANCE;
        this.infoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = ComposeMatrix.identity();
        this.matrix = new Matrix();
    }

    public final void sendCursorAnchorInfo() {
        InputMethodManagerImpl hostView = viewHost;
        Object inputService = hostView.inputMethodManager.getValue();
        // Returns before building anything when the input method is not active for the host view.
        if (!((InputMethodManager) inputService).isActive(hostView.view)) {
            return;
        }

        float[] matrixSnapshot = matrixValues;
        Function1 provider = transformFunction;
        ComposeMatrix matrixProvider = new ComposeMatrix(matrixSnapshot);
        // The matrix is filled in order, from identity: the provided transform, then the layout
        // transform, then translation by the layout offset; the order of these steps changes the
        // final mapping.
        ComposeMatrix.reset(matrixSnapshot);
        provider.invoke(matrixProvider);

        AndroidComposeView layoutAccessor = (AndroidComposeView) layoutSource;
        // Runs before viewToWindowMatrix and windowPosition are read, so the merge uses the values
        // this call leaves.
        layoutAccessor.recalculateWindowPosition();
        float[] transformMatrix = layoutAccessor.viewToWindowMatrix;
        ComposeMatrix.timesAssign(matrixSnapshot, transformMatrix);

        float tx = BoxedOffset.getX(layoutAccessor.windowPosition);
        float ty = BoxedOffset.getY(layoutAccessor.windowPosition);
        float[] translationArray = layoutAccessor.tmpMatrix;
        // The layout source's tmpMatrix is borrowed as scratch and reset, so it holds only the
        // window translation.
        ComposeMatrix.reset(translationArray);
        ComposeMatrix.translate(translationArray, tx, ty);

        float[] mergedMatrix = matrixSnapshot;
        float[] translationMatrix = translationArray;
        MatrixKt.timesAssign(mergedMatrix, translationMatrix);

        Matrix androidMatrix = matrix;
        // The merged float matrix is copied into the reused android Matrix, which setMatrix below
        // takes as the coordinate transform.
        MatrixConversions.setFrom(androidMatrix, mergedMatrix);

        TextFieldValue currentValue = textFieldValue;
        Intrinsics.checkNotNull(currentValue);
        OffsetMapping currentOffsetMapping = offsetMapping;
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
        // reset clears everything the previous send put on the shared builder, so stale character
        // bounds or composing text cannot carry over into this send.
        builder.reset();
        builder.setMatrix(androidMatrix);

        long selection = currentValue.selection;
        // min and max keep the range ordered even for a backward selection; for example, anchor 8
        // with cursor 3 reports 3 to 8.
        int selectionStart = TextRange.min(selection);
        int selectionEnd = TextRange.max(selection);
        builder.setSelectionRange(selectionStart, selectionEnd);

        ResolvedDirection rtlDirection = ResolvedDirection.Rtl;
        // The marker is skipped when the selection start is negative. The cursor x is clamped to
        // the value in the upper 32 bits of size; for example, a left of 312 with 300 there
        // becomes 300.
        if (collectInsertionMarker && selectionStart >= 0) {
            int transformedOffset = currentOffsetMapping.originalToTransformed(selectionStart);
            Rect cursorBounds = currentLayoutResult.getCursorRect(transformedOffset);
            int availableWidth = (int) (currentLayoutResult.size >> 32);
            float clampedX = RangesKt.coerceIn(cursorBounds.left, 0.0F, (float) availableWidth);
            float topY = cursorBounds.top;
            float bottomY = cursorBounds.bottom;

            boolean isWithinHorizontalBounds = TextLayoutHelpers.containsInclusive(currentInnerBounds, clampedX, topY);
            boolean isWithinInnerBounds = TextLayoutHelpers.containsInclusive(currentInnerBounds, clampedX, bottomY);

            int directionalFlag = currentLayoutResult.getBidiRunDirection(transformedOffset) == rtlDirection ? 1 : 0;

            // The bits follow CursorAnchorInfo. 1 is FLAG_HAS_VISIBLE_REGION, set when the top or
            // bottom point is inside the inner bounds. 2 is FLAG_HAS_INVISIBLE_REGION, set when
            // either point is outside. 4 is FLAG_IS_RTL. A marker that is half inside gets both 1
            // and 2.
            int clippingFlags = 0;
            if (isWithinHorizontalBounds || isWithinInnerBounds) {
                clippingFlags |= 1;
            }
            if (!isWithinHorizontalBounds || !isWithinInnerBounds) {
                clippingFlags |= 0x2;
            }
            if (directionalFlag != 0) {
                clippingFlags |= 0x4;
            }

            // The bottom is passed both as the baseline and as the bottom of the marker.
            builder.setInsertionMarkerLocation(clampedX, topY, bottomY, bottomY, clippingFlags);
        }

        if (collectComposing) {
            TextRange composing = currentValue.composition;
            // -1 stands for a missing composition, which the check below treats as no composing
            // range, just as it treats an empty one.
            int compositionStart = composing != null ? TextRange.min(composing.packedValue) : -1;
            int compositionEnd = composing != null ? TextRange.max(composing.packedValue) : -1;

            if (compositionStart < 0 || compositionStart >= compositionEnd) {
                // no composing range
            } else {
                builder.setComposingText(compositionStart, currentValue.annotatedString.text.subSequence(compositionStart, compositionEnd));
                int transformedStart = currentOffsetMapping.originalToTransformed(compositionStart);
                int transformedEnd = currentOffsetMapping.originalToTransformed(compositionEnd);

                int boundsCount = transformedEnd - transformedStart;
                // Four floats per transformed character, in the order left, top, right, bottom;
                // for example, composition 3 to 5 with an identity mapping gives 2 characters and
                // 8 floats.
                float[] boundsArray = new float[boundsCount * 4];

                long textRange = TextRangeKt.TextRange(transformedStart, transformedEnd);
                MultiParagraph textTransformRange = currentLayoutResult.multiParagraph;
                // Both transformed ends are validated by the paragraph list before the boxes are
                // filled.
                textTransformRange.requireIndexInRange(TextRange.min(textRange));
                textTransformRange.requireIndexInRangeInclusiveEnd(TextRange.max(textRange));

                Ref.IntRef bufferPosition = new Ref.IntRef();
                bufferPosition.element = 0;

                Ref.FloatRef segmentHandler = new Ref.FloatRef();
                // findParagraphsByRange hands each paragraph covering the range to
                // FillBoundingBoxes, which shares bufferPosition and segmentHandler across those
                // calls and writes into boundsArray.
                TextLayoutHelpers.findParagraphsByRange(
                    textTransformRange.paragraphInfoList,
                    textRange,
                    new FillBoundingBoxes(textRange, boundsArray, bufferPosition, segmentHandler)
                );

                // Iterates over original offsets and maps each to its transformed index to find
                // its box; for example, original 4 with transformed start 3 reads floats 4 to 7.
                for (int i = compositionStart; i < compositionEnd; i++) {
                    int transformedIndex = currentOffsetMapping.originalToTransformed(i);
                    int boundsOffset = transformedIndex - transformedStart;
                    float left = boundsArray[boundsOffset * 4];
                    float top = boundsArray[boundsOffset * 4 + 1];
                    float right = boundsArray[boundsOffset * 4 + 2];
                    float bottom = boundsArray[boundsOffset * 4 + 3];

                    // Bit 1 when the box overlaps the inner bounds, bit 2 unless both its top-left
                    // and bottom-right corners are inside them, and bit 4 for a right-to-left run.
                    int characterFlags = 0;
                    if (currentInnerBounds.right > left && right > currentInnerBounds.left && currentInnerBounds.bottom > top && bottom > currentInnerBounds.top) {
                        characterFlags |= 1;
                    }
                    if (TextLayoutHelpers.containsInclusive(currentInnerBounds, left, top) && TextLayoutHelpers.containsInclusive(currentInnerBounds, right, bottom)) {
                        // both points inside → fully visible
                    } else {
                        characterFlags |= 0x2;
                    }
                    if (currentLayoutResult.getBidiRunDirection(transformedIndex) == rtlDirection) {
                        characterFlags |= 0x4;
                    }

                    builder.addCharacterBounds(i, left, top, right, bottom, characterFlags);
                }
            }
        }

        // On API 33 and up, includeCharacterBounds gates the editor bounds taken from
        // decorationBounds; on API 34 and up, includeEditorBounds gates the visible line bounds.
        if (Build.VERSION.SDK_INT >= 33 && collectCharacterBounds) {
            CursorAnchorInfoApi33Helper.setEditorBoundsInfo(builder, currentDecorationBounds);
        }
        if (Build.VERSION.SDK_INT >= 34 && collectEditorBounds) {
            CursorAnchorInfoApi34Helper.addVisibleLineBounds(builder, currentLayoutResult, currentInnerBounds);
        }

        CursorAnchorInfo finalInfo = builder.build();

        Object serviceObj = hostView.inputMethodManager.getValue();
        InputMethodManager inputMethodManager = (InputMethodManager) serviceObj;
        View anchorView = hostView.view;
        // Sent to the same host view that passed the active check above.
        inputMethodManager.updateCursorAnchorInfo(anchorView, finalInfo);

        pendingUpdate = false;
    }
}
