/*
 * Holds one version of a module as a plain value. All six fields take part in equals, four take
 * part in hashCode, and toString lists every field. The second constructor resolves defaults from
 * a bit mask before delegating.
 */
package com.garsato.mrepo.model.online;

import com.squareup.moshi.JsonClass;

/**
 * One version of an online module. repoUrl is not part of the JSON: the repository that listed the
 * version sets it.
 */
@JsonClass(generateAdapter = true)
public final class VersionItem {
    public final String repoUrl;
    public final float timestamp;
    public final String version;
    public final int versionCode;
    public final String zipUrl;
    public final String changelog;

    public VersionItem(String repoUrl, float timestamp, String version, int versionCode, String zipUrl, String changelog) {
        this.repoUrl = repoUrl;
        this.timestamp = timestamp;
        this.version = version;
        this.versionCode = versionCode;
        this.zipUrl = zipUrl;
        this.changelog = changelog;
    }

    // Defaults form, as the adapter calls it: bit 0 of mask leaves repoUrl empty.
    public VersionItem(String repoUrl, float timestamp, String version, int versionCode, String zipUrl, String changelog, int mask, Object marker) {
        // With mask 1 the item gets an empty repoUrl whatever was passed; with mask 0 the argument
        // is kept, and other bits have no effect.
        this((mask & 1) != 0 ? "" : repoUrl, timestamp, version, versionCode, zipUrl, changelog);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VersionItem)) {
            return false;
        }
        VersionItem item = (VersionItem) other;
        // Float.compare treats two NaN timestamps as equal and 0.0 and -0.0 as different, unlike
        // ==.
        return repoUrl.equals(item.repoUrl) && Float.compare(timestamp, item.timestamp) == 0
                && version.equals(item.version) && versionCode == item.versionCode
                && zipUrl.equals(item.zipUrl) && changelog.equals(item.changelog);
    }

    @Override
    public int hashCode() {
        // zipUrl and changelog are left out of the hash; equal items still hash alike because
        // equals compares these four fields too.
        return ((repoUrl.hashCode() * 31 + Float.hashCode(timestamp)) * 31 + version.hashCode()) * 31 + versionCode;
    }

    @Override
    public String toString() {
        return "VersionItem(repoUrl=" + repoUrl + ", timestamp=" + timestamp + ", version=" + version
                + ", versionCode=" + versionCode + ", zipUrl=" + zipUrl + ", changelog=" + changelog + ")";
    }
}
