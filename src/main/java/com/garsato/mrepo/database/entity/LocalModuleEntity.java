/*
 * Maps an installed module to and from its database row, storing the state enum by its name so the
 * column holds plain text.
 */
package com.garsato.mrepo.database.entity;

import com.garsato.mrepo.LocalModule;
import com.garsato.mrepo.ModuleState;

/**
 * A row of localModules: an installed module as last listed.
 */
public final class LocalModuleEntity {
    public final String id;
    public final String name;
    public final String version;
    public final int versionCode;
    public final String author;
    public final String description;
    public final String state;
    public final String updateJson;
    public final long lastUpdated;

    public LocalModuleEntity(String id, String name, String version, int versionCode, String author, String description, String state, String updateJson, long lastUpdated) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.versionCode = versionCode;
        this.author = author;
        this.description = description;
        this.state = state;
        this.updateJson = updateJson;
        this.lastUpdated = lastUpdated;
    }

    public LocalModuleEntity(LocalModule module) {
        // state.name() is the text written to the state column; toModule reads it back with
        // valueOf, so a stored name that matches no ModuleState constant throws there.
        this(module.id, module.name, module.version, module.versionCode, module.author, module.description, module.state.name(), module.updateJson, module.lastUpdated);
    }

    public LocalModule toModule() {
        // LocalModule's constructor takes updateJson before state, the reverse of this class's
        // field order.
        return new LocalModule(id, name, version, versionCode, author, description, updateJson, ModuleState.valueOf(state), lastUpdated);
    }
}
