/*
 * Draws the app's top app bars. Each of the three public entry points opens its own restart group,
 * hands a back action to bar, and then registers a wrapper so Compose can rerun it with the same
 * arguments. They differ only in what the back button does. bar fills a title slot with the title
 * in titleLarge and, when given, the description in bodySmall. It fills the navigation slot with a
 * back-arrow button, and passes actions, insets, colors and the scroll behavior straight to
 * AppBars.TopAppBar.
 */
package com.garsato.mrepo;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The screens' top bars: the title (with the description under it, where given) and the actions,
 * after a back button that closes the activity of the context, runs onBack, or goes back in the
 * NavController. enabled is whether the back button answers.
 */
public final class TopBars {
    private TopBars() {
    }

    /**
     * Back here finishes the context when it is an Activity and does nothing otherwise, so a
     * caller outside an activity gets a button with no effect.
     */
    public static void titleBar(String title, Modifier modifier, Context context, String description, boolean enabled, Function3 actions, AppBarInsets insets, AppBarColors colors, AppBarScrollBehavior behavior, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2132409561);
        bar(title, modifier, () -> {
            // Only an activity can be closed; another context has nothing to go back from.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            return Unit.INSTANCE;
        }, description, enabled, actions, insets, colors, behavior, composer);
        // endRestartGroup returns null when Compose needs no way to rerun this group; otherwise
        // the wrapper keeps every argument so a recomposition can call the bar again.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableWrapper(title, modifier, context, description, enabled, actions, insets, colors, behavior, changed, defaults));
        }
    }

    /**
     * The caller's onBack is passed on as is, so it runs on each tap while enabled is true.
     */
    public static void backTitleBar(String title, Function0 onBack, Modifier modifier, String description, boolean enabled, Function3 actions, AppBarInsets insets, AppBarColors colors, AppBarScrollBehavior behavior, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1049270541);
        bar(title, modifier, onBack, description, enabled, actions, insets, colors, behavior, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableWrapper(title, onBack, modifier, description, enabled, actions, insets, colors, behavior, changed, defaults, 1));
        }
    }

    public static void navTitleBar(String title, NavController navController, Modifier modifier, String description, boolean enabled, Function3 actions, AppBarInsets insets, AppBarColors colors, AppBarScrollBehavior behavior, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1300284919);
        // The back action is a NavigateAction built over navController; the controller is also
        // kept in the restart wrapper, so a rerun uses the same one.
        bar(title, modifier, new NavigateAction(navController, 5), description, enabled, actions, insets, colors, behavior, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableWrapper(title, navController, modifier, description, enabled, actions, insets, colors, behavior, changed, defaults, 2));
        }
    }

    /**
     * Shared body of the three bars; it opens no restart group of its own, so it runs inside
     * whichever group its caller opened.
     */
    private static void bar(String title, Modifier modifier, Function0 onBack, String description, boolean enabled, Function3 actions, AppBarInsets insets, AppBarColors colors, AppBarScrollBehavior behavior, Composer composer) {
        AppBars.TopAppBar((c, flags) -> {
            Composer titleComposer = (Composer) c;
            SettingsScreens.text(title, SettingsScreens.typography(titleComposer).titleLarge, titleComposer);
            // The optional description sits in its own replaceable group, so the group structure
            // stays the same across recompositions whether description is null or not.
            titleComposer.startReplaceableGroup(1);
            if (description != null) {
                SettingsScreens.text(description, SettingsScreens.typography(titleComposer).bodySmall, titleComposer);
            }
            titleComposer.endReplaceableGroup();
            return Unit.INSTANCE;
        }, modifier, (c, flags) -> {
            // The navigation slot is a single button whose click runs onBack; passing enabled here
            // lets a caller disable back without removing the button.
            ComposableContent.Button(onBack, null, enabled, null, null, (scope, bc, bflags) -> {
                // The arrow's content description is the back string resource, read through the
                // button content's own composer.
                IconKt.Icon(new Painter(R.drawable.arrow_back), ComposeUtils.string(R.string.back, (Composer) bc), null, 0L, (Composer) bc, 0, 0);
                return Unit.INSTANCE;
            }, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        }, actions, insets, colors, behavior, composer, 0, 0);
    }
}
