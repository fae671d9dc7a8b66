/*
 * A GenericArrayType built around a single component type, so that a generic array type such as
 * List<String>[] can be represented as a reflection Type.
 */
package com.garsato.mrepo;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = type;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality is delegated to TypeUtils, so an instance can also equal other GenericArrayType
        // implementations, not only this class.
        return (obj instanceof GenericArrayType) && TypeUtils.typesEqual(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Printed as the component type's string form with [] added, for example T[].
        return TypeUtils.typeToString(this.componentType) + "[]";
    }
}
