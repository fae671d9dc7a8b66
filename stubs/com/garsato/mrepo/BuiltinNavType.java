package com.garsato.mrepo;

import android.os.Bundle;

/**
 * Stand-in for navigation's built-in argument types (NavType.BoolType, IntType, LongType,
 * StringType), by kind: 0 boolean, 1 int, 2 long, 3 string. A route argument is parsed from its
 * path segment and kept in the back-stack entry's arguments bundle.
 */
public final class BuiltinNavType extends NavArgumentType {
    public final int kind;
    public final boolean isNullableAllowed;

    public BuiltinNavType(int kind, boolean isNullableAllowed) {
        this.kind = kind;
        this.isNullableAllowed = isNullableAllowed;
    }

    /**
     * Takes the key before the bundle, the reverse of the argument order of NavType.get(bundle,
     * key).
     */
    @Override
    public Object get(String key, Bundle bundle) {
        return bundle.get(key);
    }

    @Override
    public String getName() {
        switch (kind) {
            case 0:
                return "boolean";
            case 1:
                return "integer";
            case 2:
                return "long";
            default:
                return "string";
        }
    }

    @Override
    public Object parseValue(String value) {
        switch (kind) {
            case 0:
                if ("true".equals(value)) {
                    return Boolean.TRUE;
                }
                if ("false".equals(value)) {
                    return Boolean.FALSE;
                }
                throw new IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.");
            case 1:
                return value.startsWith("0x") ? Integer.parseInt(value.substring(2), 16) : Integer.parseInt(value);
            case 2: {
                String digits = value.endsWith("L") ? value.substring(0, value.length() - 1) : value;
                return digits.startsWith("0x") ? Long.parseLong(digits.substring(2), 16) : Long.parseLong(digits);
            }
            default:
                return "null".equals(value) ? null : value;
        }
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        switch (kind) {
            case 0:
                bundle.putBoolean(key, (Boolean) value);
                break;
            case 1:
                bundle.putInt(key, (Integer) value);
                break;
            case 2:
                bundle.putLong(key, (Long) value);
                break;
            default:
                bundle.putString(key, (String) value);
                break;
        }
    }
}
