package androidx.compose.ui.draw;

import com.garsato.mrepo.BoxAlign;
import com.garsato.mrepo.Modifier;
import com.garsato.mrepo.ModifierElement;
import com.garsato.mrepo.Painter;
import com.garsato.mrepo.TaggedValue;
import com.garsato.mrepo.TintFilter;

/**
 * Stand-in for ui's paint modifier (PainterModifierKt): the element records the painter and how it
 * is drawn (the stand-in's views draw nothing of it).
 */
public final class PainterModifierKt {
    public static final class PainterElement implements ModifierElement {
        public final Painter painter;
        public final float alpha;
        public final TintFilter colorFilter;

        PainterElement(Painter painter, float alpha, TintFilter colorFilter) {
            this.painter = painter;
            this.alpha = alpha;
            this.colorFilter = colorFilter;
        }
    }

    /** paint(painter, sizeToIntrinsics, alignment, contentScale, alpha, colorFilter). */
    public static Modifier paint(Modifier modifier, Painter painter, BoxAlign alignment, TaggedValue contentScale, float alpha, TintFilter colorFilter, int mask) {
        // Alignment and contentScale are dropped, though Compose places and scales the painter
        // with them.
        return modifier.then(new PainterElement(painter, alpha, colorFilter));
    }
}
