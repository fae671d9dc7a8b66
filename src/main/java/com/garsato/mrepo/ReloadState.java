package com.garsato.mrepo;

/**
 * The working mode: how the app reaches root (field workingMode of the preferences); FIRST_SETUP
 * until the user picks one.
 */
public enum ReloadState {
    /**
     * This is the starting value, left once the user picks root or Shizuku.
     */
    FIRST_SETUP,
    MODE_ROOT,
    MODE_SHIZUKU
}
