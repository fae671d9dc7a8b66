package androidx.compose.foundation;

import com.garsato.mrepo.BackgroundElement;
import com.garsato.mrepo.Modifier;
import com.garsato.mrepo.OutlineShape;

/**
 * Stand-in for foundation's background modifier under the obfuscated name the files call.
 */
public final class a {
    /** background(color, shape). */
    public static Modifier a(Modifier modifier, long color, OutlineShape shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }
}
