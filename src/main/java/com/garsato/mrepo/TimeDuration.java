/*
 * Holds two long sentinels for infinite durations and a static conversion of a raw duration value
 * to milliseconds through DurationUnit.
 */
package com.garsato.mrepo;

public abstract class TimeDuration implements Comparable {
    public static final long POSITIVE_INFINITY;
    public static final long NEGATIVE_INFINITY;

    static {
        // reading the field forces Mn to be initialized first
        int unused = Mn.a;
        POSITIVE_INFINITY = Long.MAX_VALUE;
        NEGATIVE_INFINITY = -9223372036854775805L;
    }

    public static final long toLongMilliseconds() {
        long value = 0L;
        long magnitude = value >> 1;
        // Bit 0 picks the source unit used below, milliseconds when it is 1 and nanoseconds when
        // it is 0, and the magnitude drops that bit; for example, raw 7 gives magnitude 3 in
        // milliseconds.
        boolean isInfinite = (value & 1L) == 1L;
        long posInf = POSITIVE_INFINITY;
        long negInf = NEGATIVE_INFINITY;
        if (isInfinite && (posInf != 0L && negInf != 0L)) {
            return 0L;
        }
        DurationUnit targetUnit = DurationUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter("unit", targetUnit);
        if (0L == posInf) {
            return Long.MAX_VALUE;
        }
        if (0L == negInf) {
            return Long.MIN_VALUE;
        }
        DurationUnit sourceUnit = isInfinite ? DurationUnit.MILLISECONDS : DurationUnit.NANOSECONDS;
        Intrinsics.checkNotNullParameter("sourceUnit", sourceUnit);
        long convertedDuration = targetUnit.m.convert(magnitude, sourceUnit.m);
        return convertedDuration;
    }
}
