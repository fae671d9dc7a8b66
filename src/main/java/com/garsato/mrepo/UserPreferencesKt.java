package com.garsato.mrepo;

/**
 * The preferences that MainActivity provides to its screens; outside a provider the defaults apply.
 */
public final class UserPreferencesKt {
    /**
     * The lambda is only evaluated when no provider is above the reader.
     */
    public static final CompositionLocal LocalUserPreferences = new CompositionLocal(() -> Schema.DEFAULT);

    private UserPreferencesKt() {
    }
}
