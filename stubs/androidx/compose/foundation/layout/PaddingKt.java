package androidx.compose.foundation.layout;

import com.garsato.mrepo.Modifier;
import com.garsato.mrepo.PaddingElement;

/**
 * Stand-in for foundation-layout's padding modifiers (PaddingKt).
 */
public final class PaddingKt {
    /** padding(paddingValues). */
    public static Modifier padding(Modifier modifier, com.garsato.mrepo.ItemProvider padding) {
        return modifier.then(new PaddingElement(padding.start, padding.top, padding.end, padding.bottom));
    }

    /** padding(all): the same padding in dp on every side. */
    public static Modifier padding(Modifier modifier, float all) {
        return modifier.then(new PaddingElement(all, all, all, all));
    }

    /** padding(horizontal, vertical). */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new PaddingElement(horizontal, vertical, horizontal, vertical));
    }

    /** padding(start, top, end, bottom); bit n of mask: side n takes 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        // Negative padding passes here, while Compose throws for it.
        return modifier.then(new PaddingElement((mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom));
    }

    /** padding(horizontal, vertical); a bit of mask leaves that one at 0. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        return padding(modifier, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }
}
