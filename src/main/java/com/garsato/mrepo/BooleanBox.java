/*
 * Mutable, serializable holder for one boolean that prints as true or false.
 */
package com.garsato.mrepo;

import java.io.Serializable;

public final class BooleanBox implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
