/*
 * Implements a reflective parameterized type such as a generic class applied to its type
 * arguments. The constructor checks the owner against the raw class's enclosing class,
 * canonicalizes the owner, the raw type and every argument through TypeUtils, and keeps its own
 * copy of the arguments. Equality is delegated to TypeSupport.typesEqual against any
 * ParameterizedType. The hash XORs the arguments' array hash, the raw type's hash and the owner's
 * hash.
 */
package com.garsato.mrepo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // A nested raw type needs its enclosing class as owner; a top-level one takes no owner.
        if (rawType instanceof Class) {
            Class<?> enclosingClass = ((Class<?>) rawType).getEnclosingClass();
            if (ownerType != null) {
                // The owner's raw type must be the enclosing class itself: Map.Entry with owner
                // Map passes, while Map.Entry with a null owner or with owner List throws.
                if (enclosingClass == null || TypeSupport.rawTypeOf(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + rawType + ": null");
            }
        }
        this.ownerType = ownerType == null ? null : TypeUtils.canonicalize(ownerType);
        this.rawType = TypeUtils.canonicalize(rawType);
        // Cloning keeps later changes to the caller's varargs array from reaching this object.
        this.typeArguments = (Type[]) typeArguments.clone();
        int i = 0;
        while (true) {
            Type[] arguments = this.typeArguments;
            if (i < arguments.length) {
                // Fails with NullPointerException on a null argument before any check or
                // canonicalization runs.
                arguments[i].getClass();
                TypeUtils.checkTypeArgument(this.typeArguments[i]);
                Type[] canonicalArguments = this.typeArguments;
                // Replaces each element in place in the private copy, so stored arguments are
                // always canonical.
                canonicalArguments[i] = TypeUtils.canonicalize(canonicalArguments[i]);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj instanceof ParameterizedType) {
            equal = TypeSupport.typesEqual(this, (ParameterizedType) obj);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // A fresh copy is returned, so callers cannot alter the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // A null owner contributes 0, so the hash then depends only on the arguments and the raw
        // type.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Set<?> set = TypeUtils.SHARED_SET;
        Type type = this.ownerType;
        return (type == null ? 0 : type.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        Type[] arguments = this.typeArguments;
        int length = arguments.length;
        // With no arguments only the raw type's name is printed, with no angle brackets.
        if (length == 0) {
            return TypeUtils.typeToString(this.rawType);
        }
        // The capacity is only an estimate of 30 characters per type, e.g. 90 for two arguments;
        // longer names just grow the builder.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(TypeUtils.typeToString(this.rawType));
        sb.append("<");
        sb.append(TypeUtils.typeToString(arguments[0]));
        for (int i = 1; i < arguments.length; i++) {
            sb.append(", ");
            sb.append(TypeUtils.typeToString(arguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
