/*
 * Looks up the protobuf ExtensionRegistry class by name once, at class initialization; the field
 * stays null when that class is absent.
 */
package com.garsato.mrepo;

public abstract class ExtensionRegistryHolder {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // Ignore
        }
        extensionRegistryClass = clazz;
    }
}
