package com.garsato.mrepo;

import android.os.Environment;
import java.io.File;

/**
 * The preferences' schema: the values they hold until the user changes them.
 */
public final class Schema {
    /**
     * The arguments follow UserPreferences' constructor order: first setup, system dark mode,
     * theme colour 0, two false flags, and the download folder Downloads/MRepo.
     */
    public static final UserPreferences DEFAULT = new UserPreferences(ReloadState.FIRST_SETUP, DarkMode.FOLLOW_SYSTEM, 0, false, false,
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "MRepo"),
            new ModuleListOptions(SortOption.NAME, false, true, true, true, true, false),
            new ModulesMenu(SortOption.NAME, false, false, false));

    private Schema() {
    }
}
