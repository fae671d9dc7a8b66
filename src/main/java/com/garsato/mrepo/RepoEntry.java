/*
 * Repository record with a url, name, enable flag and metadata; url, name and metadata must be
 * non-null. Identity rests on url alone: equals and hashCode ignore the other fields. Two entries
 * with the same url but different names or flags therefore count as one in sets and map keys.
 */
package com.garsato.mrepo;

public final class RepoEntry {
    public final boolean enable;
    public final Metadata metadata;
    public final String name;
    public final String url;

    public RepoEntry(String str, String str2, boolean z, Metadata metadata) {
        Intrinsics.checkNotNullParameter("url", str);
        Intrinsics.checkNotNullParameter("name", str2);
        Intrinsics.checkNotNullParameter("metadata", metadata);
        this.url = str;
        this.name = str2;
        this.enable = z;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof RepoEntry) && Intrinsics.areEqual(this.url, ((RepoEntry) obj).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "Repo(url=" + this.url + ", name=" + this.name + ", enable=" + this.enable + ", metadata=" + this.metadata + ")";
    }
}
