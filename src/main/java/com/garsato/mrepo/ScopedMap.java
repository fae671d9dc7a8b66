/*
 * Mutable builder over a persistent map that accepts only LocalKey keys and LocalValue values.
 * Lookups, containment checks and removals with any other key type return false, null or the
 * supplied default instead of failing a cast. snapshot hands out a PersistentScopedMap that is
 * reused while the root node is unchanged.
 */
package com.garsato.mrepo;

public final class ScopedMap extends MapBuilder {
    public PersistentScopedMap cache;

    public ScopedMap(PersistentMapBase base) {
        super(base);
    }

    @Override
    public final PersistentScopedMap snapshot() {
        PersistentScopedMap map;
        PersistentMapNode persistentMapNode = this.o;
        // cache must be set before the first snapshot, because its node is read with no null
        // check.
        PersistentScopedMap cached = this.cache;
        // rebuild only when the root node changed since the last snapshot
        if (persistentMapNode != cached.m) {
            this.n = new ShizukuProfileInstaller(4);
            map = new PersistentScopedMap(this.o, this.r);
        } else {
            map = cached;
        }
        this.cache = map;
        return map;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return false;
        }
        return super.containsKey((LocalKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof LocalValue)) {
            return false;
        }
        return super.containsValue((LocalValue) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return null;
        }
        return (LocalValue) super.get((LocalKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        // For a LocalKey the default is cast to LocalValue, so a default of another type throws
        // ClassCastException; for other keys the default is returned as given.
        return !(obj instanceof LocalKey) ? defaultValue : (LocalValue) super.getOrDefault((LocalKey) obj, (LocalValue) defaultValue);
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return null;
        }
        return (LocalValue) super.remove((LocalKey) obj);
    }
}
