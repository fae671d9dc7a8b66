/*
 * Holds one immutable snapshot of the user's settings. Changes go through copy$default, which
 * builds a new snapshot in which a bit mask decides, field by field, whether a value comes from
 * the arguments or stays as it was. equals compares snapshots field by field. isDarkTheme turns
 * darkMode into the actual theme and asks the system configuration only when the mode follows the
 * system.
 */
package com.garsato.mrepo;

import android.content.res.Configuration;

import java.io.File;

/**
 * The user's preferences as the screens read them; UserPreferencesRepository keeps them in the
 * store.
 */
public final class UserPreferences {
    public final ReloadState workingMode;
    public final DarkMode darkMode;
    public final int themeColor;
    public final boolean deleteZipFile;
    public final boolean useDoh;
    public final File downloadPath;
    public final ModuleListOptions repositoryMenu;
    public final ModulesMenu modulesMenu;

    public UserPreferences(ReloadState workingMode, DarkMode darkMode, int themeColor, boolean deleteZipFile, boolean useDoh,
            File downloadPath, ModuleListOptions repositoryMenu, ModulesMenu modulesMenu) {
        this.workingMode = workingMode;
        this.darkMode = darkMode;
        this.themeColor = themeColor;
        this.deleteZipFile = deleteZipFile;
        this.useDoh = useDoh;
        this.downloadPath = downloadPath;
        this.repositoryMenu = repositoryMenu;
        this.modulesMenu = modulesMenu;
    }

    /** A copy with the fields whose bit is clear in mask taken from the arguments, the rest kept. */
    public static UserPreferences copy$default(UserPreferences current, ReloadState workingMode, DarkMode darkMode, int themeColor,
            boolean deleteZipFile, boolean useDoh, File downloadPath, ModuleListOptions repositoryMenu, ModulesMenu modulesMenu, int mask) {
        // A set bit keeps the current field and a clear bit takes the argument, with bits running
        // from 1 for workingMode up to 128 for modulesMenu. With mask 253, where every bit but 2
        // is set, only darkMode is taken from the arguments and the placeholder values passed for
        // the others are ignored.
        return new UserPreferences(
                (mask & 1) != 0 ? current.workingMode : workingMode,
                (mask & 2) != 0 ? current.darkMode : darkMode,
                (mask & 4) != 0 ? current.themeColor : themeColor,
                (mask & 8) != 0 ? current.deleteZipFile : deleteZipFile,
                (mask & 16) != 0 ? current.useDoh : useDoh,
                (mask & 32) != 0 ? current.downloadPath : downloadPath,
                (mask & 64) != 0 ? current.repositoryMenu : repositoryMenu,
                (mask & 128) != 0 ? current.modulesMenu : modulesMenu);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UserPreferences)) {
            return false;
        }
        UserPreferences that = (UserPreferences) other;
        return workingMode == that.workingMode && darkMode == that.darkMode && themeColor == that.themeColor
                && deleteZipFile == that.deleteZipFile && useDoh == that.useDoh && downloadPath.equals(that.downloadPath)
                && repositoryMenu.equals(that.repositoryMenu) && modulesMenu.equals(that.modulesMenu);
    }

    @Override
    public int hashCode() {
        // Uses only four of the eight fields; equal snapshots agree on those four, so they still
        // hash alike, while snapshots that differ only in the other fields collide.
        return ((workingMode.hashCode() * 31 + darkMode.hashCode()) * 31 + themeColor) * 31 + downloadPath.hashCode();
    }

    @Override
    public String toString() {
        return "UserPreferences(workingMode=" + workingMode + ", darkMode=" + darkMode + ", themeColor=" + themeColor
                + ", deleteZipFile=" + deleteZipFile + ", useDoh=" + useDoh + ", downloadPath=" + downloadPath
                + ", repositoryMenu=" + repositoryMenu + ", modulesMenu=" + modulesMenu + ")";
    }

    /** The theme's darkness: the saved choice, or the system's night mode when it follows the system. */
    public boolean isDarkTheme(Composer composer) {
        if (darkMode == DarkMode.FOLLOW_SYSTEM) {
            // Masking uiMode keeps only the night bits: a uiMode of 0x21 masks to 0x20, which is
            // UI_MODE_NIGHT_YES, so the result is true.
            int night = UiKit.context(composer).getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return night == Configuration.UI_MODE_NIGHT_YES;
        }
        // Outside FOLLOW_SYSTEM, only ALWAYS_ON gives a dark theme; every other saved value means
        // light.
        return darkMode == DarkMode.ALWAYS_ON;
    }
}
