/*
 * Abstract painter that remembers the alpha, color filter and layout direction it last drew with.
 * It passes alpha and color-filter changes to subclasses before each draw. Subclasses supply
 * applyAlpha, applyColorFilter, getSize and onDraw. draw calls the two apply hooks only when a
 * value changed, insets the draw area to the requested size, runs onDraw inside that inset, and
 * then undoes the inset.
 */
package com.garsato.mrepo;

public abstract class BasePainter {
    public ColorFilter colorFilter;
    public PaintHandle paint;
    /**
     * Starts at 1, so a first draw at full alpha never calls applyAlpha.
     */
    public float alpha = 1.0f;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public abstract void applyAlpha(float alpha);

    public abstract void applyColorFilter(ColorFilter colorFilter);

    public abstract long getSize();

    public abstract void onDraw(DrawScope drawScope);

    public final void draw(DrawScope drawScope, long j, float f, ColorFilter colorFilter) {
        if (this.alpha != f) {
            applyAlpha(f);
            this.alpha = f;
        }
        if (!Intrinsics.areEqual(this.colorFilter, colorFilter)) {
            applyColorFilter(colorFilter);
            this.colorFilter = colorFilter;
        }
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        // The direction is only recorded; no subclass hook runs when it changes.
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }
        // j is a packed size, and the right and bottom insets are the scope's size minus j. For
        // example, a 100x80 scope drawing a 60x50 size is inset by 40 and 30.
        float width = Size.getWidth(drawScope.getSize()) - Size.getWidth(j);
        float height = Size.getHeight(drawScope.getSize()) - Size.getHeight(j);
        // Shrink the drawing area to the painter's size, and restore it afterwards.
        ((DrawTransform) drawScope.getDrawContext().transform).inset(0.0f, 0.0f, width, height);
        // Zero or negative alpha, or a size with a zero width or height, skips onDraw, but the
        // inset is still undone below.
        if (f > 0.0f) {
            // If onDraw throws, the catch undoes the inset before rethrowing, so the shared
            // transform is not left shrunk.
            try {
                if (Size.getWidth(j) > 0.0f && Size.getHeight(j) > 0.0f) {
                    onDraw(drawScope);
                }
            } catch (Throwable th) {
                ((DrawTransform) drawScope.getDrawContext().transform).inset(-0.0f, -0.0f, -width, -height);
                throw th;
            }
        }
        ((DrawTransform) drawScope.getDrawContext().transform).inset(-0.0f, -0.0f, -width, -height);
    }
}
