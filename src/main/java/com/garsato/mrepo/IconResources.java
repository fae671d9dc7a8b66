package com.garsato.mrepo;

/**
 * The two drawables of the root status icon: one for granted access, one for denied.
 */
public final class IconResources {
    /**
     * Drawable resource ids; which one shows depends on whether access is granted.
     */
    public final int granted;
    public final int denied;

    public IconResources(int granted, int denied) {
        this.granted = granted;
        this.denied = denied;
    }
}
