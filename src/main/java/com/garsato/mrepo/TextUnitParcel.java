/*
 * Reads and writes a packed text-unit long to an Android Parcel as a one-byte type tag, followed
 * by a float value when the type is non-zero. Reads must follow the same order as writes. A tag of
 * 0, or any tag other than 1 or 2, reads back as TextUnit.UNSPECIFIED without consuming a float.
 */
package com.garsato.mrepo;

import android.os.Parcel;

public final class TextUnitParcel {
    public Parcel parcel;

    public long readTextUnit() {
        long type;
        long result;
        byte readByte = this.parcel.readByte();
        // Tags 1 and 2 map back to the type constants 1L<<32 and 2L<<32; any other byte gives type
        // 0.
        if (readByte == 1) {
            type = 4294967296L;
        } else if (readByte == 2) {
            type = 8589934592L;
        } else {
            type = 0;
        }
        // For type 0 no float follows the tag, so none is read and the next read starts at the
        // following field.
        if (TextUnitType.isEqual(type, 0L)) {
            TextUnitType[] types = TextUnit.TYPES;
            result = TextUnit.UNSPECIFIED;
            return result;
        }
        result = TextUnits.create(this.parcel.readFloat(), type);
        return result;
    }

    public void writeByte(byte b) {
        this.parcel.writeByte(b);
    }

    public void writeFloat(float f) {
        this.parcel.writeFloat(f);
    }

    public void writeTextUnit(long j) {
        long type = TextUnit.getType(j);
        boolean unspecified = TextUnitType.isEqual(type, 0L);
        // one-byte tag for the unit type: 0 for none, 1 and 2 for the two known types
        int tag = 0;
        if (!unspecified) {
            if (TextUnitType.isEqual(type, 4294967296L)) {
                tag = 1;
            } else if (TextUnitType.isEqual(type, 8589934592L)) {
                tag = 2;
            }
        }
        writeByte((byte) tag);
        // The float is written only for a non-zero type, matching readTextUnit, which reads a
        // float only in that case.
        if (!TextUnitType.isEqual(TextUnit.getType(j), 0L)) {
            writeFloat(TextUnit.getValue(j));
        }
    }
}
