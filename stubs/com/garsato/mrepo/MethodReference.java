package com.garsato.mrepo;

import java.lang.reflect.Method;

/**
 * Stand-in for Kotlin's bound function reference (FunctionReferenceImpl with a receiver): invoking
 * it calls the named method of the receiver with the arguments. The last argument is the
 * compiler's id of the reference.
 */
public class MethodReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final int id;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        try {
            // Matched by name and one parameter only. The signature is ignored, unlike a compiled
            // reference.
            for (Method method : getBoundReceiver().getClass().getMethods()) {
                if (method.getName().equals(getName()) && method.getParameterCount() == 1) {
                    Object result = method.invoke(getBoundReceiver(), value);
                    return method.getReturnType() == void.class ? kotlin.Unit.INSTANCE : result;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No method " + getName());
    }
}
