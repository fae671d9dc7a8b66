/*
 * A one-dimensional animation vector that stores a single float at index 0.
 */
package com.garsato.mrepo;

public final class FloatAnimationVector extends AnimationVectorBase {
    public float value;

    public FloatAnimationVector(float value) {
        this.value = value;
    }

    @Override
    public final float get(int i) {
        // Any index other than 0 reads as 0, and set ignores it, so a stray index never throws.
        if (i != 0) {
            return 0.0f;
        }
        return this.value;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final AnimationVectorBase newVector() {
        // Returns a new zeroed vector of the same size, not a copy of the current value.
        return new FloatAnimationVector(0.0f);
    }

    @Override
    public final void reset() {
        this.value = 0.0f;
    }

    @Override
    public final void set(int i, float f) {
        // Writes to indices other than 0 are dropped silently, which keeps the vector consistent
        // with a size of 1.
        if (i == 0) {
            this.value = f;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof FloatAnimationVector) && ((FloatAnimationVector) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
