/*
 * Wraps any object with value-based equality. Two Values are equal when their contents are equal,
 * nulls included, and the hash is the content's hash or 0 for null. toString prints a
 * ValueWrapper's own text unchanged and anything else as Value(...).
 */
package com.garsato.mrepo;

public final class Value {
    public static final ValueEmpty EMPTY = new ValueEmpty();
    public final Object value;

    public Value(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Value) && Intrinsics.areEqual(this.value, ((Value) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof ValueWrapper) {
            return obj.toString();
        }
        return "Value(" + obj + ')';
    }
}
