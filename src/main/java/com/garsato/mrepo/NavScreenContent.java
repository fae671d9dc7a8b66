/*
 * Picks the screen to compose for a route from the kind it was built with, and hands that screen
 * the captured NavController and the composer.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function4;

/**
 * A route's screen in the NavHost, by kind: 0 Modules, 1 Repository, 2 View/{moduleId},
 * 3 WorkingMode, 4 About, 5 Settings, 6 Repositories, 7 App. Invoked with the animated content
 * scope, the back stack entry, the composer and the changed flags.
 */
public final class NavScreenContent implements Function4 {
    public final NavController navController;
    public final int kind;

    public NavScreenContent(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        // The back stack entry must be non-null, even though only the View route uses it.
        Intrinsics.checkNotNullParameter("it", backStackEntry);
        switch (this.kind) {
            case 0:
                ModuleScreens.modules(this.navController, composer);
                break;
            case 1:
                RepositoryLocals.content(this.navController, composer);
                break;
            case 2:
                // The module view gets the entry, whose arguments pick the module, and changed
                // flags of 72 where the others get 0.
                ModuleViewScreen.ModuleViewScreen(this.navController, backStackEntry, composer, 72);
                break;
            case 3:
                SettingsScreens.WorkingMode(this.navController, composer, 0);
                break;
            case 4:
                SettingsScreens.About(this.navController, composer, 0);
                break;
            case 5:
                SettingsScreens.Settings(this.navController, composer, 0);
                break;
            case 6:
                SettingsScreens.Repositories(this.navController, composer, 0);
                break;
            // Kind 7 and any kind not listed above land on the app settings screen.
            default:
                SettingsScreens.AppSettings(this.navController, composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
