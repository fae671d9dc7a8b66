package com.garsato.mrepo.model.online;

import java.util.Objects;

/**
 * The track of an online module: where it comes from, when it was added, its licence and links.
 * Keys missing from the JSON keep the defaults of the no-argument constructor.
 */
public final class TrackJson {
    public final String type;
    public final float added;
    public final String license;
    public final String homepage;
    public final String source;
    public final String support;
    public final String donate;

    private TrackJson() {
        // With no JSON key present, all strings are empty and added is 0.
        this("", 0.0f, "", "", "", "", "");
    }

    public TrackJson(String type, float added, String license, String homepage, String source, String support, String donate) {
        this.type = type;
        this.added = added;
        this.license = license;
        this.homepage = homepage;
        this.source = source;
        this.support = support;
        this.donate = donate;
    }

    // Defaults form: bits 3 to 6 of mask leave homepage, source, support and donate empty.
    public TrackJson(String type, float added, String license, String homepage, String source, String support, String donate, int mask, Object marker) {
        // For example, mask 24 (8 plus 16) empties homepage and source and keeps support and
        // donate as passed.
        this(type, added, license, (mask & 8) != 0 ? "" : homepage, (mask & 16) != 0 ? "" : source,
                (mask & 32) != 0 ? "" : support, (mask & 64) != 0 ? "" : donate);
    }

    // A plain value: equal when its fields are, so RefreshUpdates keeps one pair per repository.
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TrackJson)) {
            return false;
        }
        TrackJson track = (TrackJson) other;
        // Float.compare makes NaN equal to itself and keeps 0.0 apart from -0.0, matching the hash
        // of the boxed float.
        return Objects.equals(type, track.type) && Float.compare(added, track.added) == 0
                && Objects.equals(license, track.license) && Objects.equals(homepage, track.homepage)
                && Objects.equals(source, track.source) && Objects.equals(support, track.support)
                && Objects.equals(donate, track.donate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, added, license, homepage, source, support, donate);
    }

    @Override
    public String toString() {
        return "TrackJson(type=" + type + ", added=" + added + ", license=" + license + ", homepage=" + homepage
                + ", source=" + source + ", support=" + support + ", donate=" + donate + ")";
    }
}
