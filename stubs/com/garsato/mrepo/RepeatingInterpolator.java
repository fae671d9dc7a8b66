package com.garsato.mrepo;

/**
 * Stand-in for compose-animation's VectorizedInfiniteRepeatableSpec, the animation CacheKey (an
 * infinite repeatable spec) makes: it plays the wrapped duration-based animation over and over,
 * every other run backwards when repeatMode is 1 (Reverse), starting startOffsetMillis into the
 * first run (a negative offset delays it). The wrapped animation gives the values; as every
 * vectorized duration-based spec, it is a TriInterpolator too.
 */
public final class RepeatingInterpolator implements TriInterpolator {
    public final ClockSource animation;
    public final int repeatMode;
    public final long startOffsetMillis;

    public RepeatingInterpolator(ClockSource animation, int repeatMode, long startOffsetMillis) {
        this.animation = animation;
        this.repeatMode = repeatMode;
        this.startOffsetMillis = startOffsetMillis;
    }

    // One run: the wrapped spec's delay plus duration (it needs no vectors for that).
    private long runNanos() {
        return Math.max(1L, this.animation.mark(null, null, null));
    }

    // Where in its run the wrapped animation is at playTimeNanos; odd runs go backwards on Reverse.
    private long runPlayTimeNanos(long playTimeNanos) {
        long run = runNanos();
        long time = playTimeNanos + this.startOffsetMillis * 1000000L;
        // Time before 0 is not clamped: a 1000 ns run at time -300 ns gives -300, where Compose's
        // spec stays at 0.
        long runs = time / run;
        if (this.repeatMode != 1 || runs % 2 == 0) {
            return time - runs * run;
        }
        return (runs + 1) * run - time;
    }

    private TriInterpolator inner() {
        return (TriInterpolator) this.animation;
    }

    /** Infinite: it never ends. */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public long computeBlend(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return Long.MAX_VALUE;
    }

    /** The velocity at playTime. */
    @Override
    public AnimationVector blendLayer(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return inner().blendLayer(runPlayTimeNanos(playTimeNanos), initialValue, targetValue, initialVelocity);
    }

    /** The value at playTime. */
    @Override
    public AnimationVector blendSurface(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return inner().blendSurface(runPlayTimeNanos(playTimeNanos), initialValue, targetValue, initialVelocity);
    }
}
