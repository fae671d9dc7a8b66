/*
 * Converts a repository's module to and from its onlineModules row. The row keeps the track as a
 * TrackJsonEntity and holds no versions, which are stored as rows of their own.
 */
package com.garsato.mrepo.database.entity;

import com.garsato.mrepo.model.online.OnlineModule;
import com.garsato.mrepo.model.online.VersionItem;
import java.util.List;

/**
 * A row of onlineModules: one module as one repository lists it; its key is (id, repoUrl).
 */
public final class OnlineModuleEntity {
    public final String id;
    public final String repoUrl;
    public final String name;
    public final String version;
    public final int versionCode;
    public final String author;
    public final String description;
    public final TrackJsonEntity track;

    public OnlineModuleEntity(String id, String repoUrl, String name, String version, int versionCode, String author, String description, TrackJsonEntity track) {
        this.id = id;
        this.repoUrl = repoUrl;
        this.name = name;
        this.version = version;
        this.versionCode = versionCode;
        this.author = author;
        this.description = description;
        this.track = track;
    }

    public OnlineModuleEntity(OnlineModule module, String repoUrl) {
        // The module carries no repository, so the caller supplies repoUrl, which together with id
        // makes the row's key.
        this(module.id, repoUrl, module.name, module.version, module.versionCode, module.author, module.description, new TrackJsonEntity(module.track));
    }

    public OnlineModule toModule(List<VersionItem> versions) {
        // The caller supplies the versions and they are attached unchanged; repoUrl is dropped
        // because OnlineModule's constructor takes none.
        return new OnlineModule(id, name, version, versionCode, author, description, track.toTrack(), versions);
    }
}
