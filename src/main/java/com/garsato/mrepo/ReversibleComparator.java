/*
 * Comparator over Comparable values with two shared instances. Mode 0 compares in natural order,
 * and any other mode compares in reverse. reversed returns the opposite shared instance instead of
 * wrapping this one.
 */
package com.garsato.mrepo;

import java.util.Comparator;

public final class ReversibleComparator implements Comparator {
    public static final ReversibleComparator ASCENDING = new ReversibleComparator(0);
    public static final ReversibleComparator DESCENDING = new ReversibleComparator(1);
    public final int mode;

    public ReversibleComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                // A null argument fails the not-null check before compareTo is called.
                Intrinsics.checkNotNullParameter("a", comparable);
                Intrinsics.checkNotNullParameter("b", comparable2);
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                Intrinsics.checkNotNullParameter("a", comparable3);
                Intrinsics.checkNotNullParameter("b", comparable4);
                // The arguments are swapped, so compare(1, 2) returns a positive value here.
                return comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final Comparator reversed() {
        Comparator comparator;
        switch (this.mode) {
            case 0:
                // Any nonzero mode, not only 1, reverses to ASCENDING.
                comparator = DESCENDING;
                break;
            default:
                comparator = ASCENDING;
                break;
        }
        return comparator;
    }
}
