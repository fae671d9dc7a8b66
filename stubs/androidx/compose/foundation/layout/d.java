package androidx.compose.foundation.layout;

import com.garsato.mrepo.Modifier;
import com.garsato.mrepo.SizeElement;

/**
 * Stand-in for foundation-layout's size modifiers under the obfuscated name the files call.
 */
public final class d {
    /** fillMaxWidth(fraction). */
    public static Modifier e(Modifier modifier, float fraction) {
        return modifier.then(new SizeElement(Float.NaN, Float.NaN, fraction, 0f));
    }

    /** size(dp): the same width and height. */
    public static Modifier l(Modifier modifier, float size) {
        return modifier.then(new SizeElement(size, size, 0f, 0f));
    }

    /** width(dp). */
    public static Modifier o(Modifier modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, 0f, 0f));
    }

    /** height(height) in dp. */
    public static Modifier f(Modifier modifier, float height) {
        return modifier.then(new com.garsato.mrepo.SizeElement(Float.NaN, height, 0, 0));
    }
}
