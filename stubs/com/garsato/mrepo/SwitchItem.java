package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for a grab-bag of Compose runtime and graphics helpers under one obfuscated name:
 * Color(argb), LaunchedEffect and rememberComposableLambda, handing on to the stand-in's own.
 */
public final class SwitchItem {
    private SwitchItem() {
    }

    /** Color(argb): the packed colour of an ARGB value. */
    public static long color(long argb) {
        return Colors.color(argb);
    }

    public static void launchedEffect(Composer composer, Function2 block, Object key) {
        Effects.launchedEffect(composer, block, key);
    }

    /** A composable lambda remembered in the calling group, its block updated on each call. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        composer.startReplaceableGroup(key);
        Object remembered = composer.rememberedValue();
        ComposableLambda lambda;
        if (remembered == ComposerCompanion.Empty) {
            lambda = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableLambda) remembered;
            // The new block is set without invalidating anything; Compose's update recomposes the
            // scopes that called the lambda.
            lambda.block = block;
        }
        composer.endReplaceableGroup();
        return lambda;
    }

    /** viewModelScope: the view model's own scope, cancelled when it is cleared. */
    public static kotlinx.coroutines.CoroutineScope getViewModelScope(ViewModel viewModel) {
        return viewModel.viewModelScope;
    }

    /** Throws with message when value is null, else gives it back. */
    public static <T> T requireNonNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Content placed at a corner of its owner (ForwardComposables). */
    public static void placeContent(PlacementOwner owner, Placement placement, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        ForwardComposables.placeContent(owner, placement, content, composer, changed);
    }

    /** The switch row ComposeRowLambda restarts: a switch showing enabled that runs onToggle when flipped. */
    public static void render(boolean enabled, kotlin.jvm.functions.Function0 onToggle, Composer composer, int changed, int defaults) {
        Switches.Switch(enabled, checked -> onToggle.invoke(), null, null, true, null, null, composer, 0, 0);
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed as ConstraintValues reads them. */
    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintValues.pack(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** Relative luminance (0 dark to 1 light) of a colour packed as Colors.color packs it. */
    public static double luminance(long color) {
        int argb = Colors.toArgb(color);
        return 0.2126 * linear((argb >> 16) & 0xff) + 0.7152 * linear((argb >> 8) & 0xff) + 0.0722 * linear(argb & 0xff);
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    /** Channel(capacity): bits 2 and 4 of mask take the default overflow and undelivered handling. */
    public static Channel createChannel(int capacity, int mask, Object onUndeliveredElement) {
        // mask and onUndeliveredElement are ignored here; Kotlin's Channel calls a given handler
        // for each element it drops.
        return new Channel(capacity);
    }

    /** Kotlin's error(message) as an IllegalStateException. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
