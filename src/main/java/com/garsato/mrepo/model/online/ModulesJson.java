package com.garsato.mrepo.model.online;

import java.util.List;

/**
 * A repository's listing (its modules.json): its name, metadata and modules.
 */
public final class ModulesJson {
    public final String name;
    public final ModulesJsonMetadata metadata;
    public final List<OnlineModule> modules;

    /**
     * Fields are kept as read; the list is neither checked nor copied.
     */
    public ModulesJson(String name, ModulesJsonMetadata metadata, List<OnlineModule> modules) {
        this.name = name;
        this.metadata = metadata;
        this.modules = modules;
    }
}
