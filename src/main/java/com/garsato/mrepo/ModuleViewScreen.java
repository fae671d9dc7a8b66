package com.garsato.mrepo;

/**
 * Placeholder of the module view (route View/{moduleId}) until its screen lands: shows the
 * module id that the route carries.
 */
public final class ModuleViewScreen {
    private ModuleViewScreen() {
    }

    public static void ModuleViewScreen(NavController navController, NavBackStackEntry entry, Composer composer, int changed) {
        String moduleId = entry.arguments.getString("moduleId");
        TextKt.Text(String.valueOf(moduleId), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    }
}
