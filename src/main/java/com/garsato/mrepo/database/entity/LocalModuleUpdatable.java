package com.garsato.mrepo.database.entity;

/**
 * A row of localModules_updatable: whether updates of an installed module are tracked.
 */
public final class LocalModuleUpdatable {
    public final String id;
    public final boolean updatable;

    /**
     * Holds the pair as given; no check is made that id is installed.
     */
    public LocalModuleUpdatable(String id, boolean updatable) {
        this.id = id;
        this.updatable = updatable;
    }
}
