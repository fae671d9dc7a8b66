package com.garsato.mrepo;

import com.garsato.mrepo.ui.activity.MainActivity;

import kotlin.jvm.functions.Function2;

/**
 * MainActivity's themed content (kind 1): the app theme of the saved colour and dark mode around
 * the app's scaffold, as InstallActivity's content (ComposeContentLambda kind 0) does for its own.
 */
public final class PreferencesContent implements Function2 {
    public final UserPreferences preferences;
    public final MainActivity activity;
    public final int kind;

    public PreferencesContent(UserPreferences preferences, MainActivity activity, int kind) {
        this.preferences = preferences;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Composes unless the changed flags mark the argument unchanged and the composer allows
        // skipping. Then the group's nodes are kept as they are.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            boolean darkTheme = this.preferences.isDarkTheme(composer);
            // enableEdgeToEdge after each composition: the bars take the scheme's surface colours
            // and their icons follow the dark flag.
            ColorScheme scheme = SchemeBase.colorScheme(this.preferences.themeColor, darkTheme);
            // Recorded as a side effect, so the bar colours change only after the composition is
            // applied, each time this content composes.
            composer.recordSideEffect(new ShowActivityDialog(this.activity, scheme.surface, darkTheme, scheme.surfaceContainer));
            Theme.appTheme(this.preferences.themeColor, darkTheme, MainScreen.content, composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
