/*
 * Models a decay (fling) animation over values that typeConverter maps to and from vectors. The
 * constructor computes everything that does not depend on play time: the initial vector, the end
 * value, the total duration and the velocity reported after the end. The getters then answer for
 * any play time. Per-component math is delegated to animationState. Its lazily allocated
 * velocityVector and valueVector live on that shared object, so each getValueFromNanos call
 * overwrites the vector filled by the previous one.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

public final class AnimationDecayAnimation implements Animation {
    /**
     * Returned by getValueFromNanos once finished and by getTargetValue; it is converted from
     * animationState.computeVelocity(initialVector, target).
     */
    public final Object finalValue;
    /**
     * Read per component as the starting velocity handed to flingInfo, and passed to
     * computeVectorFromNanos.
     */
    public final ValueVector targetVector;
    public final ComposeRegistry typeConverter;
    public final VectorDecaySpec animationState;
    /**
     * Longest per-component fling time, kept in whole milliseconds but expressed in nanoseconds.
     */
    public final long durationNanos;
    public final ValueVector initialVector;
    /**
     * The velocity getVelocityVectorFromNanos returns once the animation has finished.
     */
    public final ValueVector durationVector;
    public final Object initialValue;

    public AnimationDecayAnimation(DecaySpecHolder decaySpecHolder, ComposeRegistry typeConverter, Object initialValue, ValueVector target) {
        this.animationState = new VectorDecaySpec(decaySpecHolder.delegate);
        this.typeConverter = typeConverter;
        this.initialValue = initialValue;
        this.initialVector = (ValueVector) typeConverter.convertToVector.invoke(initialValue);
        this.targetVector = CommonUtils.copyVector(target);

        VectorDecaySpec animationState1 = this.animationState;
        ValueVector initialVal = this.initialVector;
        // The vector computed here becomes finalValue after conversion, so the end value is fixed
        // at construction.
        ValueVector initialVelocityVector = animationState1.computeVelocity(initialVal, target);

        this.finalValue = typeConverter.convertFromVector.invoke(
                initialVelocityVector
        );
        // Allocated on first use with initialVector's shape, so the loop below runs once per
        // component.
        if (this.animationState.velocityVector == null) {
            this.animationState.velocityVector = this.initialVector.newVector();
        }
        ValueVector currentVelocity = (ValueVector) this.animationState.velocityVector;
        if (currentVelocity == null) {
            Checks.throwUninitialized("velocityVector");
            throw null;
        }
        int size = currentVelocity.getSize();
        long durationNanos = 0;
        // For each component i, the velocity target[i] gives the factor exp(splineDeceleration(v)
        // / (DECELERATION_RATE - 1)). That factor is scaled by 1000, truncated to a long, and
        // multiplied by 1,000,000. For example, a factor of 0.4567 gives 456, then 456,000,000 ns.
        // Math.max keeps the largest result, so the duration covers every component.
        for (int i = 0; i < size; i++) {
            float velocity = target.get(i);
            DecayConfig decayConfig = (DecayConfig) this.animationState.decayConfig;
            double exp = Math.exp(((DecayFunction) decayConfig.decayFunction).splineDeceleration(velocity) / (Friction.DECELERATION_RATE - 1.0d));
            durationNanos = Math.max(durationNanos, 1000000 * ((long) (exp * 1000.0)));
        }
        this.durationNanos = durationNanos;
        // The end velocity is evaluated once at durationNanos and cached, so later calls past the
        // end don't recompute it.
        ValueVector velocityVector = CommonUtils.copyVector(this.animationState.computeVectorFromNanos(this.durationNanos, this.initialVector, target));
        this.durationVector = velocityVector;
        int endSize = velocityVector.getSize();
        for (int index = 0; index < endSize; index++) {
            ValueVector endVelocity = this.durationVector;
            float value = endVelocity.get(index);
            this.animationState.getClass();
            this.animationState.getClass();
            endVelocity.set(index, MathUtils.coerceIn(value, -0.0f, 0.0f));
        }
    }

    @Override
    public final boolean isInfinite() {
        return false;
    }

    @Override
    public final Object getValueFromNanos(long playTimeNanos) {
        // While the animation is unfinished, each component is recomputed for this play time;
        // after that, the fixed finalValue is returned.
        if (!isFinishedFromNanos(playTimeNanos)) {
            Function1 fromVector = this.typeConverter.convertFromVector;
            VectorDecaySpec animationState = this.animationState;
            if (animationState.valueVector == null) {
                animationState.valueVector = this.initialVector.newVector();
            }
            ValueVector animationVector = (ValueVector) animationState.valueVector;
            if (animationVector == null) {
                Checks.throwUninitialized("valueVector");
                throw null;
            }
            int size = animationVector.getSize();
            // Each component i is an independent fling that starts at initialVector[i] with
            // velocity targetVector[i]. Its value is sign(initialVelocity) × distance ×
            // distanceCoefficient(fraction) + initial.
            for (int i = 0; i < size; i++) {
                ValueVector valueVectorAlt = (ValueVector) animationState.valueVector;
                if (valueVectorAlt == null) {
                    Checks.throwUninitialized("valueVector");
                    throw null;
                }
                float initial = this.initialVector.get(i);
                float velocity = this.targetVector.get(i);
                DecayConfig decayConfig = (DecayConfig) animationState.decayConfig;
                // Integer division truncates to whole milliseconds. For example, a play time of
                // 250,000,000 ns gives 250 ms; against a 500 ms fling this yields a fraction of
                // 0.5.
                long millis = playTimeNanos / 1000000;
                DecayResult decayResult = ((DecayFunction) decayConfig.decayFunction).flingInfo(velocity);
                long durationNanos = decayResult.durationNanos;
                // The play time in milliseconds over the fling's duration in milliseconds. A zero
                // or negative fling duration yields a fraction of 1.0 instead of dividing by zero.
                float durationMillis = durationNanos > 0
                        ? ((float) millis) / (durationNanos / 1000000.0f)
                        : 1.0f;
                valueVectorAlt.set(i, (Math.signum(decayResult.initialVelocity) * decayResult.distance * FlingSpline.deriveValues(durationMillis).distanceCoefficient) + initial);
            }
            ValueVector velocityVector = (ValueVector) animationState.valueVector;
            if (velocityVector != null) {
                return fromVector.invoke(velocityVector);
            }
            Checks.throwUninitialized("valueVector");
            throw null;
        }
        return this.finalValue;
    }

    @Override
    public final long getDurationNanos() {
        return this.durationNanos;
    }

    @Override
    public final ComposeRegistry getTypeConverter() {
        return this.typeConverter;
    }

    @Override
    public final Object getTargetValue() {
        return this.finalValue;
    }

    @Override
    public final ValueVector getVelocityVectorFromNanos(long playTimeNanos) {
        return !isFinishedFromNanos(playTimeNanos)
                ? this.animationState.computeVectorFromNanos(playTimeNanos, this.initialVector, this.targetVector)
                : this.durationVector;
    }
}
