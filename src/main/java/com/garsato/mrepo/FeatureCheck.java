package com.garsato.mrepo;

/**
 * Whether the root provider can be used on this device.
 */
public interface FeatureCheck {
    /**
     * True when the root provider's features can be used on this device; checked before relying on
     * it.
     */
    boolean isSupported();
}
