/*
 * Immutable holder of three values set once in the constructor: an aG key, a KF value and an int
 * count.
 */
package com.garsato.mrepo;

public final class StateHolder {
    public final aG key;
    public final KF value;
    public final int count;

    public StateHolder(aG registryEntry, KF groupInstance, int useCount) {
        this.key = registryEntry;
        this.value = groupInstance;
        this.count = useCount;
    }
}
