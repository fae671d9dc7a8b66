/*
 * Composable lambda that calls TopAppBarKt.TopAppBar with the arguments captured at construction
 * and the composer it receives. Before the call it checks the captured slots, styles, insets and
 * colors for null. It rebuilds the two changed-flag ints with ComposeUtils.updateChangedFlags and
 * passes $default through unchanged.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarContent implements Function2 {
    public final Function3 $actions;
    public final Modifier $modifier;
    public final Function2 $navigationIcon;
    public final Function2 $smallTitle;
    public final TextStyle $smallTitleTextStyle;
    public final Function2 $title;
    public final TextStyle $titleTextStyle;
    public final TopAppBarColors $colors;
    public final float $collapsedFraction;
    public final int $changed;
    public final int $changed1;
    public final int $default;
    public final TopAppBarScrollBehavior $scrollBehavior;
    public final WindowInsetsSpec $windowInsets;

    public TopAppBarContent(Modifier modifier, Function2 function2, TextStyle textStyle, Function2 function22, TextStyle textStyle2, Function2 function23, Function3 composableSlot, WindowInsetsSpec windowInsets, TopAppBarColors topAppBarColors, float f, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$title = function2;
        this.$titleTextStyle = textStyle;
        this.$smallTitle = function22;
        this.$smallTitleTextStyle = textStyle2;
        this.$navigationIcon = function23;
        this.$actions = composableSlot;
        this.$windowInsets = windowInsets;
        this.$colors = topAppBarColors;
        this.$collapsedFraction = f;
        this.$scrollBehavior = topAppBarScrollBehavior;
        this.$changed1 = i;
        this.$changed = i2;
        this.$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function2 title = this.$title;
        // Each captured slot, style, insets and colors value is checked for null before use;
        // $modifier, $collapsedFraction and $scrollBehavior are forwarded without checks.
        Intrinsics.checkNotNullParameter("$title", title);
        TextStyle titleTextStyle = this.$titleTextStyle;
        Intrinsics.checkNotNullParameter("$titleTextStyle", titleTextStyle);
        Function2 smallTitle = this.$smallTitle;
        Intrinsics.checkNotNullParameter("$smallTitle", smallTitle);
        TextStyle smallTitleTextStyle = this.$smallTitleTextStyle;
        Intrinsics.checkNotNullParameter("$smallTitleTextStyle", smallTitleTextStyle);
        Function2 navigationIcon = this.$navigationIcon;
        Intrinsics.checkNotNullParameter("$navigationIcon", navigationIcon);
        Function3 actions = this.$actions;
        Intrinsics.checkNotNullParameter("$actions", actions);
        WindowInsetsSpec windowInsets = this.$windowInsets;
        Intrinsics.checkNotNullParameter("$windowInsets", windowInsets);
        TopAppBarColors colors = this.$colors;
        Intrinsics.checkNotNullParameter("$colors", colors);
        // The first flags argument comes from $changed1, the constructor's i, with bit 0 set. The
        // second comes from $changed, the constructor's i2, with no bit added.
        int changed = ComposeUtils.updateChangedFlags(this.$changed1 | 1);
        int changed1 = ComposeUtils.updateChangedFlags(this.$changed);
        // The argument order must match TopAppBar's parameter list exactly, since every value is
        // passed by position.
        TopAppBarKt.TopAppBar(this.$modifier, title, titleTextStyle, smallTitle, smallTitleTextStyle, navigationIcon, actions, windowInsets, colors, this.$collapsedFraction, this.$scrollBehavior, composer, changed, changed1, this.$default);
        return Unit.INSTANCE;
    }
}
