/*
 * Converts between a module version and its row in versions, adding the module id that VersionItem
 * lacks.
 */
package com.garsato.mrepo.database.entity;

import com.garsato.mrepo.model.online.VersionItem;

/**
 * A row of versions: one version of a module in one repository; its key is (id, repoUrl, versionCode).
 */
public final class VersionItemEntity {
    public final String id;
    public final String repoUrl;
    public final float timestamp;
    public final String version;
    public final int versionCode;
    public final String zipUrl;
    public final String changelog;

    public VersionItemEntity(String id, String repoUrl, float timestamp, String version, int versionCode, String zipUrl, String changelog) {
        this.id = id;
        this.repoUrl = repoUrl;
        this.timestamp = timestamp;
        this.version = version;
        this.versionCode = versionCode;
        this.zipUrl = zipUrl;
        this.changelog = changelog;
    }

    public VersionItemEntity(VersionItem item, String id, String repoUrl) {
        // id and repoUrl come from the caller; the item's own repoUrl is ignored, so the row
        // records the repository given here.
        this(id, repoUrl, item.timestamp, item.version, item.versionCode, item.zipUrl, item.changelog);
    }

    public VersionItem toItem() {
        // The id column is dropped on the way back, leaving a VersionItem that knows only its
        // repository.
        return new VersionItem(repoUrl, timestamp, version, versionCode, zipUrl, changelog);
    }
}
