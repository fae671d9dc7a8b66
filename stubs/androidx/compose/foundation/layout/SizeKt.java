/*
 * Each call appends one SizeElement of width, height and two fill fractions.
 */
package androidx.compose.foundation.layout;

import com.garsato.mrepo.Modifier;
import com.garsato.mrepo.SizeElement;

/**
 * Stand-in for foundation-layout's size modifiers (SizeKt).
 */
public final class SizeKt {
    /** fillMaxWidth(fraction). */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier.then(new SizeElement(Float.NaN, Float.NaN, fraction, 0f));
    }

    /** size(dp): the same width and height. */
    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(new SizeElement(size, size, 0f, 0f));
    }

    /** width(dp). */
    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, 0f, 0f));
    }

    /** fillMaxSize(fraction). */
    public static Modifier fillMaxSize(Modifier modifier, float fraction) {
        return modifier.then(new SizeElement(Float.NaN, Float.NaN, fraction, fraction));
    }

    /** height(dp). */
    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, 0f, 0f));
    }

    /** requiredSize(dp). */
    public static Modifier requiredSize(Modifier modifier, float size) {
        // Same as size here, unlike Compose, where requiredSize ignores incoming constraints.
        return modifier.then(new SizeElement(size, size, 0f, 0f));
    }

    /** fillMaxHeight(fraction). */
    public static Modifier fillMaxHeight(Modifier modifier, float fraction) {
        return modifier.then(new SizeElement(Float.NaN, Float.NaN, 0f, fraction));
    }
}
