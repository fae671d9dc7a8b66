package com.garsato.mrepo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creators of the app's classes, picked by kind: 5 for LocalModule. Each reads the
 * fields in the order that the class's writeToParcel writes them.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 5:
                // Java evaluates arguments left to right, so the reads follow the parameter order.
                // valueOf throws on a null or unknown state name.
                return new LocalModule(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), ModuleState.valueOf(parcel.readString()), parcel.readLong());
            default:
                throw new IllegalStateException("No creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // An unknown kind throws here as in createFromParcel.
        switch (kind) {
            case 5:
                return new LocalModule[size];
            default:
                throw new IllegalStateException("No creator of kind " + kind);
        }
    }
}
