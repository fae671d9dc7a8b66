/*
 * Chains one BackgroundElement of color and shape.
 */
package androidx.compose.foundation;

import com.garsato.mrepo.BackgroundElement;
import com.garsato.mrepo.Modifier;
import com.garsato.mrepo.OutlineShape;

/**
 * Stand-in for foundation's background modifier (BackgroundKt).
 */
public final class BackgroundKt {
    /** background(color, shape). */
    public static Modifier background(Modifier modifier, long color, OutlineShape shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }
}
