/*
 * Singleton state marker whose only behavior is reporting itself as "Active" through toString.
 */
package com.garsato.mrepo;

public final class ActiveState implements StateMarker {

    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
