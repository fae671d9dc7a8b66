package com.garsato.mrepo;

/** Stand-in name: Compose's updateChangedFlags, as restart lambdas call it. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return ComposeUtils.updateChangedFlags(flags);
    }
}
