/*
 * Copies a module's TrackJson field for field into the columns of its onlineModules row and back,
 * with no conversion of any value.
 */
package com.garsato.mrepo.database.entity;

import com.garsato.mrepo.model.online.TrackJson;

/**
 * The track columns of an online module's row (onlineModules: type to donate).
 */
public final class TrackJsonEntity {
    public final String type;
    public final float added;
    public final String license;
    public final String homepage;
    public final String source;
    public final String support;
    public final String donate;

    public TrackJsonEntity(String type, float added, String license, String homepage, String source, String support, String donate) {
        this.type = type;
        this.added = added;
        this.license = license;
        this.homepage = homepage;
        this.source = source;
        this.support = support;
        this.donate = donate;
    }

    public TrackJsonEntity(TrackJson track) {
        // Reads every field of track, so a null track throws here.
        this(track.type, track.added, track.license, track.homepage, track.source, track.support, track.donate);
    }

    public TrackJson toTrack() {
        // Rebuilds a TrackJson equal to the one stored, since TrackJson's equals compares exactly
        // these seven fields.
        return new TrackJson(type, added, license, homepage, source, support, donate);
    }
}
