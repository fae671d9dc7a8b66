package com.garsato.mrepo.model.online;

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
        this(type, added, license, (mask & 8) != 0 ? "" : homepage, (mask & 16) != 0 ? "" : source,
                (mask & 32) != 0 ? "" : support, (mask & 64) != 0 ? "" : donate);
    }

    @Override
    public String toString() {
        return "TrackJson(type=" + type + ", added=" + added + ", license=" + license + ", homepage=" + homepage
                + ", source=" + source + ", support=" + support + ", donate=" + donate + ")";
    }
}
