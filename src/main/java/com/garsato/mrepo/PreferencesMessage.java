/*
 * Holds the preferences in a protobuf-lite message. of copies a UserPreferences into the fields:
 * enums are stored by ordinal, the download path as text and each menu as a SortPreferences.
 * toPreferences turns the fields back and takes the given defaults for an unset menu or an empty
 * path. dynamicMethod is how GeneratedMessageLite reaches the field list, fresh instances and the
 * default instance.
 */
package com.garsato.mrepo;

import java.io.File;

/**
 * The stored form of UserPreferences, a protobuf-lite message in the form of SortPreferences; both
 * menus are SortPreferences messages.
 */
public final class PreferencesMessage extends GeneratedMessageLite {
    private static final PreferencesMessage DEFAULT_INSTANCE;
    private int workingMode_;
    private int darkMode_;
    private int themeColor_;
    private boolean deleteZipFile_;
    private boolean useDoh_;
    private String downloadPath_ = "";
    private SortPreferences repositoryMenu_;
    private SortPreferences modulesMenu_;

    static {
        PreferencesMessage instance = new PreferencesMessage();
        DEFAULT_INSTANCE = instance;
        // Registering lets the protobuf runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(PreferencesMessage.class, instance);
    }

    public static PreferencesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Only three method indexes are answered: 2 gives the field names in their declared order,
        // 3 a new empty message and 5 the shared default; any other index throws.
        switch (GeneratedMessageLite.methodIndex(method)) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"workingMode_", "darkMode_", "themeColor_",
                        "deleteZipFile_", "useDoh_", "downloadPath_", "repositoryMenu_", "modulesMenu_"});
            case 3:
                return new PreferencesMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PreferencesMessage of(UserPreferences preferences) {
        PreferencesMessage message = new PreferencesMessage();
        // Enums are stored by ordinal, so reordering ReloadState or DarkMode would change what
        // stored values read back as.
        message.workingMode_ = preferences.workingMode.ordinal();
        message.darkMode_ = preferences.darkMode.ordinal();
        message.themeColor_ = preferences.themeColor;
        message.deleteZipFile_ = preferences.deleteZipFile;
        message.useDoh_ = preferences.useDoh;
        message.downloadPath_ = preferences.downloadPath.getPath();
        ModuleListOptions repository = preferences.repositoryMenu;
        message.repositoryMenu_ = (SortPreferences) SortPreferences.newBuilder().setOption(repository.getSortMode())
                .setDescending(repository.getDescending()).setPinInstalled(repository.getPinInstalled())
                .setPinUpdatable(repository.getPinUpdatable()).setShowIcon(repository.getShowIcon())
                .setShowLicense(repository.getShowLicense()).setShowUpdatedTime(repository.getShowUpdatedTime()).build();
        ModulesMenu modules = preferences.modulesMenu;
        // The modules menu reuses SortPreferences: pinEnabled goes into pinInstalled, and
        // pinUpdatable, showIcon and showLicense are left unset.
        message.modulesMenu_ = (SortPreferences) SortPreferences.newBuilder().setOption(modules.getOption())
                .setDescending(modules.getDescending()).setPinInstalled(modules.getPinEnabled())
                .setShowUpdatedTime(modules.getShowUpdatedTime()).build();
        return message;
    }

    // Fields never written read as the defaults given.
    public UserPreferences toPreferences(UserPreferences defaults) {
        ModuleListOptions repositoryMenu = defaults.repositoryMenu;
        if (repositoryMenu_ != null) {
            SortPreferences menu = repositoryMenu_;
            repositoryMenu = new ModuleListOptions(menu.getOption(), menu.getDescending(), menu.getPinInstalled(),
                    menu.getPinUpdatable(), menu.getShowIcon(), menu.getShowLicense(), menu.getShowUpdatedTime());
        }
        ModulesMenu modulesMenu = defaults.modulesMenu;
        if (modulesMenu_ != null) {
            // Reads pinInstalled back as pinEnabled, the counterpart of of.
            modulesMenu = new ModulesMenu(modulesMenu_.getOption(), modulesMenu_.getDescending(), modulesMenu_.getPinInstalled(),
                    modulesMenu_.getShowUpdatedTime());
        }
        // An ordinal past the end of its enum throws here, and an empty path string yields the
        // default path, so a File is never made from empty text.
        return new UserPreferences(ReloadState.values()[workingMode_], DarkMode.values()[darkMode_], themeColor_, deleteZipFile_,
                useDoh_, downloadPath_.isEmpty() ? defaults.downloadPath : new File(downloadPath_), repositoryMenu, modulesMenu);
    }
}
