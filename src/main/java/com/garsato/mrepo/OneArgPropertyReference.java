/*
 * Base for property references with one receiver: invoking with a receiver delegates to get, and
 * reflect hands back this reference as its KProperty.
 */
package com.garsato.mrepo;

import kotlin.reflect.KProperty;

public abstract class OneArgPropertyReference extends PropertyReferenceBase implements Getter {
    public OneArgPropertyReference(Class owner, String name, String signature, int flags) {
        super(flags, owner, Checks.NONE, name, signature);
    }

    @Override
    public final KProperty reflect() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }
}
