/*
 * Value wrapper around one packed long; equality, hashing and toString use only that long, so
 * wrappers holding the same bits compare equal.
 */
package com.garsato.mrepo;

public final class ScrollbarTrack {
    public final long packedValue;

    public ScrollbarTrack(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ScrollbarTrack) && this.packedValue == ((ScrollbarTrack) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "ScrollbarTrack(packedValue=" + this.packedValue + ')';
    }
}
