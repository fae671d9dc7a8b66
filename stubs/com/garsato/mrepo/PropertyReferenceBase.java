package com.garsato.mrepo;

import kotlin.reflect.KProperty;

/**
 * Stand-in name for Kotlin's property references (kotlin.jvm.internal.PropertyReference), with the
 * flags first as the files pass them.
 */
public abstract class PropertyReferenceBase extends kotlin.jvm.internal.PropertyReference {
    public PropertyReferenceBase(int flags, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
    }

    public abstract KProperty reflect();

    @Override
    protected final kotlin.reflect.KCallable computeReflected() {
        return reflect();
    }
}
