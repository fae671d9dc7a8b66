package com.garsato.mrepo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for compose-ui's cache of View's hidden display list members
 * (ComposeUpdater.recreateDisplayList): looked up once, and whether that failed.
 */
public final class ViewReflection {
    public static boolean initialized;
    public static Method updateDisplayListMethod;
    public static Field recreateDisplayListField;
    public static boolean reflectionFailed;

    private ViewReflection() {
    }
}
