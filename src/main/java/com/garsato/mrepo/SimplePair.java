/*
 * An immutable pair of two nullable objects. Equality accepts any PairLike and compares both parts
 * with Checks.equal.
 */
package com.garsato.mrepo;

public final class SimplePair implements PairLike {
    public final Object first;
    public final Object second;

    public SimplePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object getFirst() {
        return this.first;
    }

    @Override
    public final Object getSecond() {
        return this.second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PairLike)) {
            return false;
        }
        PairLike other = (PairLike) o;
        return Checks.equal(this.first, other.getFirst()) && Checks.equal(this.second, other.getSecond());
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // A null part hashes as 0. For example, parts hashing to 2 and 5 give 2 × 31 + 5 = 67.
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        return iHashCode + (obj2 != null ? obj2.hashCode() : 0);
    }
}
