/*
 * Draws a text label in a paragraph's leading margin, right-aligned against the margin's inner
 * edge, and reports a margin wide enough to hold it. drawLeadingMargin copies the incoming paint,
 * records the label width when it exceeds the style's indent, and draws the label only on the
 * span's first line. getLeadingMargin returns the larger of that recorded width and the indent.
 */
package com.garsato.mrepo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class LabelLeadingMarginSpan implements LeadingMarginSpan {
    /**
     * Set only by drawLeadingMargin, so a label wider than the indent widens the margin only after
     * a draw has run.
     */
    public int measuredWidth;
    public final Paint paint = PaintDefaults.defaultPaint;
    public final LabelStyle style;
    public final String label;

    public LabelLeadingMarginSpan(LabelStyle labelStyle, String label) {
        this.style = labelStyle;
        this.label = label;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        // Only the first line of the span gets the label
        if (!z || !(charSequence instanceof Spanned) || ((Spanned) charSequence).getSpanStart(this) != i6) {
            return;
        }
        Paint paint2 = this.paint;
        paint2.set(paint);
        LabelStyle labelStyle = this.style;
        paint2.setColor(paint2.getColor());
        int strokeWidth = labelStyle.strokeWidth;
        if (strokeWidth != 0) {
            paint2.setStrokeWidth(strokeWidth);
        }
        String label = this.label;
        int measureText = (int) (paint2.measureText(label) + 0.5f);
        int indent = labelStyle.indent;
        if (measureText > indent) {
            this.measuredWidth = measureText;
            indent = measureText;
        } else {
            this.measuredWidth = 0;
        }
        // Left-to-right with x 0, indent 40 and a 25-pixel label draws at 40 - 25 = 15, so the
        // label ends at 40. Right-to-left (dir -1) draws at x minus the label width.
        canvas.drawText(label, i2 > 0 ? indent * i2 + i - measureText : indent - measureText + (i2 * indent + i), i4, paint2);
    }

    @Override
    public final int getLeadingMargin(boolean z) {
        return Math.max(this.measuredWidth, this.style.indent);
    }
}
