/*
 * Captures every argument of one ListItemComposables.ListItem call, so that invoking it with a
 * composer issues that same call again. The stored flag words are adjusted on each invoke, and the
 * result is always Unit.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ListItemContentLambda extends Lambda implements Function2 {
    public final Function0 scope;
    public final Function2 content;
    public final LayoutSpec layoutInfo;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 title;
    public final Function2 subtitle;
    public final OutlineShape shape;
    /**
     * Colors and elevations are kept as raw long values and forwarded to ListItem unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final long tonalElevation;
    public final long shadowElevation;
    public final float alpha;
    public final BrushStyle brush;
    public final int flags;
    public final int changed;
    public final int changedAgain;

    /**
     * super(2) records an arity of two, matching the two-argument invoke.
     */
    public ListItemContentLambda(Function0 scope, Function2 content, LayoutSpec layoutInfo, Function2 leadingIcon, Function2 trailingIcon, Function2 title, Function2 subtitle, OutlineShape shape, long containerColor, long contentColor, long tonalElevation, long shadowElevation, float alpha, BrushStyle brush, int flags, int changed, int changedAgain) {
        super(2);
        this.scope = scope;
        this.content = content;
        this.layoutInfo = layoutInfo;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.title = title;
        this.subtitle = subtitle;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.alpha = alpha;
        this.brush = brush;
        this.flags = flags;
        this.changed = changed;
        this.changedAgain = changedAgain;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        ((Number) obj2).intValue();
        // The low bit of flags is set before the update, so stored flags of 4 go in as 5; changed
        // is updated as stored, and changedAgain is passed on without any update.
        int realChanged = ComposeUtils.updateChangedFlags(flags | 1);
        int i = ComposeUtils.updateChangedFlags(changed);
        int changedAgain = this.changedAgain;
        float f = this.alpha;
        BrushStyle t = this.brush;
        // Arguments keep the constructor's order, with the composer inserted just before the three
        // flag words.
        ListItemComposables.ListItem(scope, content, layoutInfo, leadingIcon, trailingIcon, title, subtitle, shape, containerColor, contentColor, tonalElevation, shadowElevation, f, t, composer2, realChanged, i, changedAgain);
        return Unit.INSTANCE;
    }
}
