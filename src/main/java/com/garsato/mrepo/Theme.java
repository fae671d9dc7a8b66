package com.garsato.mrepo;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The app's theme: the colour scheme (light or dark) and typography that the screens read through
 * their composition locals. EMPTY is the shared empty list that holders start from.
 */
public final class Theme {
    /**
     * Collections.emptyList is immutable and shared, so adding to it throws.
     */
    public static final List EMPTY = Collections.emptyList();

    private Theme() {
    }

    /**
     * Composes content under the colour scheme of the preset themeColor names (SchemeBase); an id
     * without a preset takes the app's own scheme (ThemeColors).
     */
    public static void appTheme(int themeColor, boolean darkTheme, Function2 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1237456212);
        ColorScheme scheme = SchemeBase.colorScheme(themeColor, darkTheme);
        // Content must sit between startProviders and endProviders to read this scheme and
        // typography.
        composer.startProviders(new ProvidedValue[]{
            ColorSchemeKt.LocalColorScheme.provides(scheme),
            TypographyKt.LocalTypography.provides(new Typography())});
        // This moves content's change bits, from the third parameter, into the slot of the
        // lambda's own parameter.
        content.invoke(composer, (changed >> 6) & 14);
        composer.endProviders();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                appTheme(themeColor, darkTheme, content, (Composer) c, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
