/*
 * An immutable, parcelable record of nine module fields. Construction rejects null references, and
 * equals and hashCode cover exactly the same fields. writeToParcel flattens the fields in
 * constructor order and writes state by its enum name. Any reader of the parcel has to consume the
 * values in that same order and with the same types.
 */
package com.garsato.mrepo;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocalModule implements Parcelable {
    /**
     * Parcelable requires this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<LocalModule> CREATOR = new ParcelableCreator(5);
    public final String author;
    public final String description;
    public final String id;
    public final long lastUpdated;
    public final String name;
    public final ModuleState state;
    public final String updateJson;
    public final String version;
    public final int versionCode;

    /**
     * Only the reference arguments go through Intrinsics.checkNotNullParameter; versionCode and
     * lastUpdated are primitives.
     */
    public LocalModule(String id, String name, String version, int versionCode, String author, String description, String updateJson, ModuleState state, long lastUpdated) {
        // Each check runs before any field is assigned, so a null reference argument fails before
        // the object gets any state.
        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("name", name);
        Intrinsics.checkNotNullParameter("version", version);
        Intrinsics.checkNotNullParameter("author", author);
        Intrinsics.checkNotNullParameter("description", description);
        Intrinsics.checkNotNullParameter("updateJson", updateJson);
        Intrinsics.checkNotNullParameter("state", state);
        this.id = id;
        this.name = name;
        this.version = version;
        this.versionCode = versionCode;
        this.author = author;
        this.description = description;
        this.updateJson = updateJson;
        this.state = state;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public final int describeContents() {
        // Only strings, ints and longs are written and no file descriptors, so no special content
        // flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalModule)) {
            return false;
        }
        LocalModule module = (LocalModule) other;
        // state is compared with == because enum constants are single instances. versionCode and
        // lastUpdated are primitives compared by value.
        return Intrinsics.areEqual(this.id, module.id) && Intrinsics.areEqual(this.name, module.name) && Intrinsics.areEqual(this.version, module.version) && this.versionCode == module.versionCode && Intrinsics.areEqual(this.author, module.author) && Intrinsics.areEqual(this.description, module.description) && Intrinsics.areEqual(this.updateJson, module.updateJson) && this.state == module.state && this.lastUpdated == module.lastUpdated;
    }

    @Override
    public final int hashCode() {
        // Each field is chained through HashUtils with factor 31 in constructor order. The final
        // step adds Long.hashCode(lastUpdated) to 31 times the running total. Because the same
        // fields feed equals, equal modules get equal hashes.
        int hash = HashUtils.mixInt(this.versionCode, HashUtils.mixString(this.version, HashUtils.mixString(this.name, this.id.hashCode() * 31, 31), 31), 31);
        return Long.hashCode(this.lastUpdated) + ((this.state.hashCode() + HashUtils.mixString(this.updateJson, HashUtils.mixString(this.description, HashUtils.mixString(this.author, hash, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LocalModule(id=" + this.id + ", name=" + this.name + ", version=" + this.version + ", versionCode=" + this.versionCode + ", author=" + this.author + ", description=" + this.description + ", updateJson=" + this.updateJson + ", state=" + this.state + ", lastUpdated=" + this.lastUpdated + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter("dest", parcel);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.version);
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.author);
        parcel.writeString(this.description);
        parcel.writeString(this.updateJson);
        // Only the enum name is stored, so a reader has to map it back to a constant. A name that
        // no longer exists in ModuleState cannot be restored.
        parcel.writeString(this.state.name());
        parcel.writeLong(this.lastUpdated);
    }
}
