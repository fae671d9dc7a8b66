package com.garsato.mrepo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Shizuku client's map of connection binders, one per user service class name.
 */
public final class UserServiceRegistry {
    public static final Map<String, UserServiceBinder> binders = new HashMap<>();

    private UserServiceRegistry() {
    }
}
