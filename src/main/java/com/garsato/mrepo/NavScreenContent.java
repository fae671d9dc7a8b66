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
        Intrinsics.checkNotNullParameter("it", backStackEntry);
        switch (this.kind) {
            case 0:
                ModuleScreens.modules(this.navController, composer);
                break;
            case 1:
                RepositoryLocals.content(this.navController, composer);
                break;
            case 2:
                ModuleViewScreen.ModuleViewScreen(this.navController, backStackEntry, composer, 72);
                break;
            default:
                // Screens whose composables are not in the build yet show their route's title.
                TextKt.Text(ComposeUtils.string(titleOf(this.kind), composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
        }
        return Unit.INSTANCE;
    }

    private static int titleOf(int kind) {
        switch (kind) {
            case 0:
                return R.string.page_modules;
            case 1:
                return R.string.page_repository;
            case 3:
                return R.string.settings_mode;
            case 4:
                return R.string.settings_about;
            case 5:
                return R.string.page_settings;
            case 6:
                return R.string.settings_repo;
            default:
                return R.string.settings_app;
        }
    }
}
