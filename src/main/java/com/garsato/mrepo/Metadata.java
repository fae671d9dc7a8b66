package com.garsato.mrepo;

/**
 * A repository's listing metadata as stored with it: the listing's version and timestamp, and how
 * many modules it held.
 */
public final class Metadata {
    /**
     * All fields are final and set only in the constructor, so a Metadata never changes once made.
     */
    public final int version;
    public final float timestamp;
    public final int size;

    public Metadata(int version, float timestamp, int size) {
        this.version = version;
        this.timestamp = timestamp;
        this.size = size;
    }

    @Override
    public String toString() {
        return "Metadata(version=" + version + ", timestamp=" + timestamp + ", size=" + size + ")";
    }
}
