/*
 * Immutable value holding a version number and a float timestamp, read and written by the Moshi
 * adapter requested through the JsonClass annotation; equality and hashing both compare the two
 * fields.
 */
package com.garsato.mrepo.model.online;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ModulesJsonMetadata {
    public final int version;
    public final float timestamp;

    public ModulesJsonMetadata(int version, float timestamp) {
        this.version = version;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModulesJsonMetadata)) {
            return false;
        }
        ModulesJsonMetadata modulesJsonMetadata = (ModulesJsonMetadata) other;
        return this.version == modulesJsonMetadata.version &&
               Float.compare(this.timestamp, modulesJsonMetadata.timestamp) == 0;
    }

    /**
     * Combines as 31 * version hash + timestamp hash; for version 1 and timestamp 0.0 that is 31 +
     * 0 = 31. Float.hashCode agrees with the Float.compare used in equals.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.timestamp) + ((Integer.hashCode(this.version) * 31) + 0);
    }

    @Override
    public final String toString() {
        return "ModulesJsonMetadata(version=" + this.version + ", timestamp=" + this.timestamp + ")";
    }
}
