/*
 * Packs the arguments of one composable call into an object, so the call can be run again later as
 * a Function2 that takes a Composer and a changed-flags Integer. The variant field picks the call
 * that invoke makes: 0 calls titleBar with a Context, 1 calls backTitleBar with a back callback, 2
 * calls navTitleBar with a NavController, and any other value calls SettingItem. The shared Object
 * fields hold different types per variant, and invoke casts them back. The constructor used must
 * therefore match the variant, or the casts fail. Every branch returns Unit.INSTANCE.
 */
package com.garsato.mrepo;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableWrapper implements Function2 {
    /**
     * Selects the branch in invoke. The first constructor fixes it at 0 and the third at 3, while
     * the second takes it as given, so only the second constructor can produce 1 or 2.
     */
    public final int variant;
    public final String title;
    public final Modifier modifier;
    /**
     * Holds the Context for variant 0, the back callback for 1, the NavController for 2, and the
     * click callback for 3 and any other value.
     */
    public final Object payload;
    public final String description;
    public final boolean enabled;
    /**
     * Holds a Function3 slot in the title-bar variants and an ItemProvider in the setting-item
     * variant. In that same variant, insets, colors and behavior hold DialogTextStyles,
     * InteractionSource and an Integer.
     */
    public final Object slot;
    public final Object insets;
    public final Object colors;
    public final Object behavior;
    /**
     * The caller's changed bits, which are passed on through ComposeUtils.updateChangedFlags with
     * bit 1 set on every invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Used for variant 0 only. The Context is stored in payload, where the first branch of invoke
     * casts it back.
     */
    public ComposableWrapper(String title, Modifier modifier, Context context, String description, boolean enabled, Function3 slot, AppBarInsets insets, AppBarColors colors, AppBarScrollBehavior behavior, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.title = title;
        this.modifier = modifier;
        this.payload = context;
        this.description = description;
        this.enabled = enabled;
        this.slot = slot;
        this.insets = insets;
        this.colors = colors;
        this.behavior = behavior;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes the variant explicitly, so payload must already have the type that branch casts to: a
     * back callback for 1 or a NavController for 2.
     */
    public ComposableWrapper(String title, Object payload, Modifier modifier, String description, boolean enabled, Function3 slot, AppBarInsets insets, AppBarColors colors, AppBarScrollBehavior behavior, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.payload = payload;
        this.modifier = modifier;
        this.description = description;
        this.enabled = enabled;
        this.slot = slot;
        this.insets = insets;
        this.colors = colors;
        this.behavior = behavior;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Maps the setting-item arguments onto the shared fields: leading goes to slot, styles to
     * insets, trailing to colors and value to behavior. The default branch of invoke reads them
     * back from the same fields.
     */
    public ComposableWrapper(String title, String description, Function0 onClick, Modifier modifier, ItemProvider leading, DialogTextStyles styles, InteractionSource trailing, Integer value, boolean enabled, int changedFlags, int defaultFlags) {
        this.variant = 3;
        this.title = title;
        this.description = description;
        this.payload = onClick;
        this.modifier = modifier;
        this.slot = leading;
        this.insets = styles;
        this.colors = trailing;
        this.behavior = value;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                String title = this.title;
                // Each required argument goes through Checks.notNullParam under its own name
                // before the call is made.
                Checks.notNullParam("$title", title);
                // Bit 1 is ORed into the stored flags before conversion. For example, stored flags
                // of 4 become 5 and stored flags of 6 become 7.
                int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                TopBars.titleBar(title, this.modifier, (Context) this.payload, this.description, this.enabled, (Function3) this.slot, (AppBarInsets) this.insets, (AppBarColors) this.colors, (AppBarScrollBehavior) this.behavior, composer, flags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                String title = this.title;
                Checks.notNullParam("$title", title);
                Function0 onBack = (Function0) this.payload;
                Checks.notNullParam("$onBack", onBack);
                int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                TopBars.backTitleBar(title, onBack, this.modifier, this.description, this.enabled, (Function3) this.slot, (AppBarInsets) this.insets, (AppBarColors) this.colors, (AppBarScrollBehavior) this.behavior, composer, flags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                String title = this.title;
                Checks.notNullParam("$title", title);
                NavController navController = (NavController) this.payload;
                Checks.notNullParam("$navController", navController);
                int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                TopBars.navTitleBar(title, navController, this.modifier, this.description, this.enabled, (Function3) this.slot, (AppBarInsets) this.insets, (AppBarColors) this.colors, (AppBarScrollBehavior) this.behavior, composer, flags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Reached for variant 3 and for any value outside 0 to 2. Unlike the title-bar
            // branches, this one also null-checks the description.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                String title = this.title;
                Checks.notNullParam("$title", title);
                String description = this.description;
                Checks.notNullParam("$desc", description);
                Function0 onClick = (Function0) this.payload;
                Checks.notNullParam("$onClick", onClick);
                int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                // The Object fields are cast back to the types that the third constructor stored
                // in them.
                PackedValue.SettingItem(title, description, onClick, this.modifier, (ItemProvider) this.slot, (DialogTextStyles) this.insets, (InteractionSource) this.colors, (Integer) this.behavior, this.enabled, composer, flags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
