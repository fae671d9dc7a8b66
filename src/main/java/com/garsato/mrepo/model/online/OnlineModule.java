/*
 * Immutable record of a module: identity, display strings, version data, a TrackJson and a list of
 * VersionItem entries. Identity rests on id alone, as equals and hashCode both use only that
 * field, while toString prints every field. copy builds a new instance that keeps every field but
 * the versions list.
 */
package com.garsato.mrepo.model.online;

import com.garsato.mrepo.Intrinsics;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class OnlineModule {
    public final String id;
    public final String name;
    public final String version;
    public final int versionCode;
    public final String author;
    public final String description;
    public final TrackJson track;
    /**
     * The list reference is stored as passed, so changes a caller makes to that list show through
     * this object.
     */
    public final List<VersionItem> versions;

    public OnlineModule(String id, String name, String version,
            int versionCode, String author, String description,
            TrackJson track, List<VersionItem> versions) {
        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("name", name);
        Intrinsics.checkNotNullParameter("version", version);
        Intrinsics.checkNotNullParameter("author", author);
        Intrinsics.checkNotNullParameter("description", description);

        this.id = id;
        this.name = name;
        this.version = version;
        this.versionCode = versionCode;
        this.author = author;
        this.description = description;
        this.track = track;
        this.versions = versions;
    }

    // Copies the module with the given versions; the int argument is not used.
    public static OnlineModule copy(OnlineModule module, int mask, List<VersionItem> versions) {
        // Every field except versions is read from module, so the result differs from module only
        // in its list.
        String id = module.id;
        String name = module.name;
        String version = module.version;
        int versionCode = module.versionCode;
        String author = module.author;
        String description = module.description;
        TrackJson track = module.track;

        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("name", name);
        Intrinsics.checkNotNullParameter("version", version);
        Intrinsics.checkNotNullParameter("author", author);
        Intrinsics.checkNotNullParameter("description", description);
        Intrinsics.checkNotNullParameter("track", track);
        Intrinsics.checkNotNullParameter("versions", versions);

        return new OnlineModule(id, name, version, versionCode, author, description, track, versions);
    }

    /**
     * Compares id only: two modules with id "a" but different names or versions are equal, so a
     * HashSet or a map keyed by modules keeps just the first of them.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z;

        if (obj instanceof OnlineModule) {
            z = Intrinsics.areEqual(this.id, ((OnlineModule) obj).id);
        } else {
            z = false;
        }

        return z;
    }

    /**
     * Kept in step with equals by hashing id alone; changing either without the other breaks
     * hash-based collections.
     */
    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "OnlineModule(id=" + this.id + ", name=" + this.name + ", version=" + this.version +
                ", versionCode=" + this.versionCode + ", author=" + this.author +
                ", description=" + this.description + ", track=" + this.track +
                ", versions=" + this.versions + ")";
    }
}
