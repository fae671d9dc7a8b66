/*
 * Interface to check for, and fetch, a type adapter by class.
 */
package com.garsato.mrepo;

public interface ServiceRegistry {
    boolean hasAdapter(Class<?> target);

    TypeAdapterHolder getAdapter(Class<?> target);
}
