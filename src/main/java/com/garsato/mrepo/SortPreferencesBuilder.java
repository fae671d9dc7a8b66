/*
 * Wraps a SortPreferences message and sets its seven fields one at a time. Every setter calls
 * copyOnWrite before the write and returns this, so calls chain, as in
 * builder.setOption(SortOption.NAME).setDescending(true).
 */
package com.garsato.mrepo;

/**
 * SortPreferences' builder: each setter changes the builder's own copy.
 */
public final class SortPreferencesBuilder extends MessageBuilder {
    /**
     * The setters write to instance only after copyOnWrite, the order each of them keeps.
     */
    public SortPreferencesBuilder(SortPreferences defaultInstance) {
        super(defaultInstance);
    }

    /**
     * The option goes to SortPreferences.setOption as given; nothing here keeps out UNRECOGNIZED,
     * whose getNumber throws.
     */
    public SortPreferencesBuilder setOption(SortOption option) {
        copyOnWrite();
        SortPreferences.setOption((SortPreferences) instance, option);
        return this;
    }

    public SortPreferencesBuilder setDescending(boolean descending) {
        copyOnWrite();
        SortPreferences.setDescending((SortPreferences) instance, descending);
        return this;
    }

    public SortPreferencesBuilder setPinInstalled(boolean pinInstalled) {
        copyOnWrite();
        SortPreferences.setPinInstalled((SortPreferences) instance, pinInstalled);
        return this;
    }

    public SortPreferencesBuilder setPinUpdatable(boolean pinUpdatable) {
        copyOnWrite();
        SortPreferences.setPinUpdatable((SortPreferences) instance, pinUpdatable);
        return this;
    }

    public SortPreferencesBuilder setShowIcon(boolean showIcon) {
        copyOnWrite();
        SortPreferences.setShowIcon((SortPreferences) instance, showIcon);
        return this;
    }

    public SortPreferencesBuilder setShowLicense(boolean showLicense) {
        copyOnWrite();
        SortPreferences.setShowLicense((SortPreferences) instance, showLicense);
        return this;
    }

    public SortPreferencesBuilder setShowUpdatedTime(boolean showUpdatedTime) {
        copyOnWrite();
        SortPreferences.setShowUpdatedTime((SortPreferences) instance, showUpdatedTime);
        return this;
    }
}
