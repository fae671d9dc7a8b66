/*
 * Mutable timing state for a fade. alphaAt maps a timestamp to an alpha, using startTime,
 * fadeOutStart and the two durations.
 */
package com.garsato.mrepo;

public final class FadeAnimationState {
    public int delay;
    public long fadeOutStart;
    public int fadeOutDuration;
    public float endAlpha;
    public float startAlpha;
    public float fadeOutAlpha;
    public long startTime;
    public long stopTime;
    public int fadeInDuration;

    public FadeAnimationState() {
    }

    public final float alphaAt(long time) {
        long j = this.startTime;
        if (time < j) {
            return 0.0f;
        }
        long j2 = this.fadeOutStart;
        // A negative fadeOutStart means no fade-out has started. Fade-in alpha is the elapsed
        // fraction, clamped to 0..1 and then halved, so it never exceeds 0.5.
        if (j2 < 0 || time < j2) {
            return FloatRanges.coerce(((float) (time - j)) / this.fadeInDuration, 0.0f, 1.0f) * 0.5f;
        }
        float f = this.fadeOutAlpha;
        // Starts at 1 - fadeOutAlpha and rises to 1. For example, with fadeOutAlpha 0.4, halfway
        // through gives 0.5 × 0.4 + 0.6 = 0.8.
        return FloatRanges.coerce(((float) (time - j2)) / this.fadeOutDuration, 0.0f, 1.0f) * f + (1.0f - f);
    }
}
