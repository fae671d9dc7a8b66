/*
 * Array-backed map that keeps key hashes sorted in hashes and interleaves keys with values in
 * array, key i at 2i and its value at 2i+1. Lookups binary-search the hashes and then scan the run
 * of equal hashes. equals and hashCode follow java.util.Map rules, so instances compare with
 * ordinary maps. Whatever fills the arrays must keep hashes sorted ascending and size in step with
 * both arrays.
 */
package com.garsato.mrepo;

import java.util.Map;

public final class IndexedArrayMap {
    public int[] hashes;
    public Object[] array;
    public int size;

    /**
     * Returns the key's slot, or a negative value: -1 when the map is empty, the binary search's
     * negative result when no entry has this hash, or ~end, the insertion point after the run of
     * equal hashes. For example, hashes [3, 5, 5, 7] without the key give end 3 and return ~3 =
     * -4.
     */
    public final int indexOf(int hash, Object key) {
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        int index = ArraySearch.binarySearch(count, hash, this.hashes);
        if (index < 0 || Intrinsics.areEqual(key, this.array[index << 1])) {
            return index;
        }
        int end = index + 1;
        while (end < count && this.hashes[end] == hash) {
            if (Intrinsics.areEqual(key, this.array[end << 1])) {
                return end;
            }
            end++;
        }
        for (int i = index - 1; i >= 0 && this.hashes[i] == hash; i--) {
            if (Intrinsics.areEqual(key, this.array[i << 1])) {
                return i;
            }
        }
        return ~end;
    }

    /**
     * Null keys are filed under hash 0 and matched by identity with null; the return values follow
     * the same rules as indexOf.
     */
    public final int indexOfNull() {
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        int index = ArraySearch.binarySearch(count, 0, this.hashes);
        if (index < 0 || this.array[index << 1] == null) {
            return index;
        }
        int end = index + 1;
        while (end < count && this.hashes[end] == 0) {
            if (this.array[end << 1] == null) {
                return end;
            }
            end++;
        }
        for (int i = index - 1; i >= 0 && this.hashes[i] == 0; i--) {
            if (this.array[i << 1] == null) {
                return i;
            }
        }
        return ~end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A foreign map that rejects null keys or the key type may throw during lookups; those
        // NullPointerException and ClassCastException cases count as unequal.
        try {
            if (obj instanceof IndexedArrayMap) {
                IndexedArrayMap other = (IndexedArrayMap) obj;
                int count = this.size;
                if (count != other.size) {
                    return false;
                }
                for (int i = 0; i < count; i++) {
                    Object[] entries = this.array;
                    int keyIndex = i << 1;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex + 1];
                    int otherIndex = key == null ? other.indexOfNull() : other.indexOf(key.hashCode(), key);
                    Object otherValue = null;
                    if (otherIndex >= 0) {
                        otherValue = other.array[(otherIndex << 1) + 1];
                    }
                    // A null value needs a second check, because a missing key also yields null;
                    // the key must actually be present to match.
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                        int otherIndex2 = ((key == null) ? other.indexOfNull() : other.indexOf(key.hashCode(), key));
                        if (otherIndex2 < 0) {
                            return false;
                        }
                    } else if (!Intrinsics.areEqual(value, otherValue)) {
                        return false;
                    }
                }
                return true;
            }
            // Against any other Map, the same rule applies through get and containsKey.
            if (obj instanceof Map) {
                if (this.size != ((Map) obj).size()) {
                    return false;
                }
                int count = this.size;
                for (int i = 0; i < count; i++) {
                    Object[] entries = this.array;
                    int keyIndex = i << 1;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex + 1];
                    Object otherValue = ((Map) obj).get(key);
                    if (value == null) {
                        if (otherValue != null) {
                            return false;
                        }
                        if (!((Map) obj).containsKey(key)) {
                            return false;
                        }
                    } else if (!Intrinsics.areEqual(value, otherValue)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (NullPointerException | ClassCastException ignored) {
        }
        return false;
    }

    /**
     * Sums hash ^ value hash over all entries, the java.util.Map entry-hash rule, with a null
     * value counting as 0. For example, hashes 3 and 5 with values hashing to 1 and 1 give (1^3) +
     * (1^5) = 2 + 4 = 6.
     */
    @Override
    public final int hashCode() {
        int[] hashes = this.hashes;
        Object[] entries = this.array;
        int count = this.size;
        int valueIndex = 1;
        int result = 0;
        for (int i = 0; i < count; i++) {
            Object value = entries[valueIndex];
            result += (value != null ? value.hashCode() : 0) ^ hashes[i];
            valueIndex += 2;
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // The initial capacity is only a size-based estimate, and the builder grows as needed.
        // Self-references print as (this Map), so a map that contains itself does not recurse
        // forever.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object key = this.array[i << 1];
            if (key != this) {
                sb.append(key);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            Object value = this.array[(i << 1) + 1];
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
