/*
 * A plain WeakReference subclass that holds its object weakly and adds no fields or methods.
 */
package com.garsato.mrepo;

import java.lang.ref.WeakReference;

public final class WeakHolder extends WeakReference {
    public WeakHolder(Object obj) {
        super(obj);
    }
}
