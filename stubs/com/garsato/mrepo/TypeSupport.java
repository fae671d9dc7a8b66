package com.garsato.mrepo;

import com.squareup.moshi.Types;
import java.lang.reflect.Type;

/**
 * Stand-in for Moshi's Types under the second name ParameterizedTypeImpl uses.
 */
public final class TypeSupport {
    public static Class<?> rawTypeOf(Type type) {
        return Types.getRawType(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        return Types.equals(a, b);
    }
}
