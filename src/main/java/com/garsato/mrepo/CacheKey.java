/*
 * Immutable key of a color source, an int variant and a timestamp. create resolves the source
 * through the given registry and builds a RepeatingInterpolator from all three values, while
 * equals and hashCode use the same three fields.
 */
package com.garsato.mrepo;

public final class CacheKey implements InterpolatorSpec {
    public final ColorResolver source;
    public final int variant;
    public final long timestamp;

    public CacheKey(ColorResolver source, int variant, long timestamp) {
        this.source = source;
        this.variant = variant;
        this.timestamp = timestamp;
    }

    @Override
    public final TriInterpolator create(ComposeRegistry converter) {
        return new RepeatingInterpolator(this.source.resolve(converter), this.variant, this.timestamp);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return Intrinsics.areEqual(cacheKey.source, this.source) && cacheKey.variant == this.variant && cacheKey.timestamp == this.timestamp;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31: source hash 1, variant hash 2 and timestamp hash 3
        // give (2 + 1 * 31) * 31 + 3 = 1026.
        return Long.hashCode(this.timestamp) + ((CompatUtils.hashOf(this.variant) + (this.source.hashCode() * 31)) * 31);
    }
}
