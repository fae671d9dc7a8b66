/*
 * When called, applies system bar styles to the host activity. The status bar uses the $time
 * color, converted to ARGB, for both of its colors. The navigation bar uses the $timeout color,
 * also for both. The $compact flag selects the navigation style's mode and its dark or light
 * check, and it is also passed to the status bar's DarkModeCheck.
 */
package com.garsato.mrepo;

public final class ShowActivityDialog implements Action {
    public final HostActivity $activity;
    public final long $time;
    public final boolean $compact;
    public final long $timeout;

    public ShowActivityDialog(HostActivity activity, long time, boolean compact, long timeout) {
        this.$activity = activity;
        this.$time = time;
        this.$compact = compact;
        this.$timeout = timeout;
    }

    @Override
    public final Object call() {
        HostActivity activity = this.$activity;
        Checks.notNullParam("$activity", activity);
        BarStyle statusBarStyle = new BarStyle(ColorConversions.toArgb(this.$time), ColorConversions.toArgb(this.$time), 0, new DarkModeCheck(this.$compact));
        BarStyle navigationBarStyle;
        // When $compact is set, the navigation style uses mode 2 with DarkModeChecks.forDark;
        // otherwise it uses mode 1 with DarkModeChecks.forLight.
        if (this.$compact) {
            int argb = ColorConversions.toArgb(this.$timeout);
            navigationBarStyle = new BarStyle(argb, argb, 2, DarkModeChecks.forDark);
        } else {
            navigationBarStyle = new BarStyle(ColorConversions.toArgb(this.$timeout), ColorConversions.toArgb(this.$timeout), 1, DarkModeChecks.forLight);
        }
        SystemBars.applyStyles(activity, statusBarStyle, navigationBarStyle);
        return Unit.INSTANCE;
    }
}
