package com.garsato.mrepo;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for Moshi's type helpers (Types, internal.Util) under the name the type classes use;
 * hands on to Moshi where it makes the helper public.
 */
public final class TypeUtils {
    public static final Set<?> SHARED_SET = Collections.emptySet();

    public static boolean typesEqual(Type a, Type b) {
        return Types.equals(a, b);
    }

    public static Type canonicalize(Type type) {
        return Util.canonicalize(type);
    }

    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    // Primitive type arguments are refused, as Moshi does.
    public static void checkTypeArgument(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException("Unexpected primitive " + type + ". Use the boxed type.");
        }
    }
}
