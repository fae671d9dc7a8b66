/*
 * Pairs each route with a drawable and a string resource; the list below is built once, when the
 * class loads.
 */
package com.garsato.mrepo;

import java.util.Arrays;
import java.util.List;

/** An item of the settings list: the route it opens, its icon and its label. */
public final class SettingsEntry {
    /**
     * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or removed.
     * Settings hands this list, in this order, to the settings list's content.
     */
    public static final List<SettingsEntry> all = Arrays.asList(
            new SettingsEntry("Repositories", R.drawable.cloud, R.string.settings_repo),
            new SettingsEntry("App", R.drawable.color_swatch, R.string.settings_app),
            new SettingsEntry("WorkingMode", R.drawable.circle_check_filled, R.string.settings_working_mode),
            new SettingsEntry("About", R.drawable.alert_circle_filled, R.string.settings_about));

    public final String route;
    public final int icon;
    public final int label;

    public SettingsEntry(String route, int icon, int label) {
        this.route = route;
        this.icon = icon;
        this.label = label;
    }
}
