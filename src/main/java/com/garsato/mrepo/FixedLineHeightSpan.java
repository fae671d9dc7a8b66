/*
 * Android span that forces each line to a fixed height by scaling descent in proportion and giving
 * the rest to ascent.
 */
package com.garsato.mrepo;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int height = fm.descent - fm.ascent;
        if (height <= 0) {
            return;
        }
        // For example, lineHeight 30.2 gives a target of 31. With ascent -20 and descent 5, the
        // height is 25 and the ratio is 1.24, so descent becomes ceil(6.2)=7 and ascent becomes
        // 7-31=-24.
        int targetHeight = (int) Math.ceil(this.lineHeight);
        float ratio = (targetHeight * 1.0f) / height;
        fm.descent = (int) Math.ceil((double) fm.descent * ratio);
        fm.ascent = fm.descent - targetHeight;
    }
}
