/*
 * A font resolve interceptor that shifts every requested weight by a fixed adjustment and clamps
 * the result to 1..1000.
 */
package com.garsato.mrepo;

public final class FontWeightAdjustInterceptor implements FontResolveInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightAdjustInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final FontWeightSpec interceptFontWeight(FontWeightSpec fontWeightSpec) {
        int i = this.fontWeightAdjustment;
        // Both 0 and Integer.MAX_VALUE return the same spec unchanged. Any other value is added
        // and then clamped. For example, 400 + 300 gives 700, and 900 + 300 is clamped to 1000.
        if (i == 0 || i == Integer.MAX_VALUE) {
            return fontWeightSpec;
        }
        return new FontWeightSpec(MathUtils.clamp(fontWeightSpec.weight + i, 1, 1000));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two interceptors are equal when their adjustments match, consistent with hashCode using
        // the same int.
        return (other instanceof FontWeightAdjustInterceptor) && this.fontWeightAdjustment == ((FontWeightAdjustInterceptor) other).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        // Produces AndroidFontResolveInterceptor(fontWeightAdjustment=N), followed by the closing
        // parenthesis.
        return TextHelpers.appendAndFinish(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
