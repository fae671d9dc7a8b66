package com.garsato.mrepo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the helpers that AIDL generates into each interface, under the name the files use.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** AIDL's writeTypedObject: 0 for null, else 1 and the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    /** Opens InstallActivity on a module zip; a finished download may call it with any context. */
    public static void startInstallActivity(android.content.Context context, android.net.Uri uri) {
        context.startActivity(new android.content.Intent(context, com.garsato.mrepo.ui.activity.InstallActivity.class).setData(uri)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Compose's IntSize.toSize: width and height as floats, packed as sizes are (FloatPairs). */
    public static long packSize(int width, int height) {
        return FloatPairs.pack(width, height);
    }

    /** MutableStateFlow(value) as the view models make their flows. */
    public static ListenerStateAtomic stateFlowOf(Object value) {
        return new ListenerStateAtomic(value);
    }

    /** MutableStateFlow(value), as DelegateHolder holds its load state. */
    public static ListenerStateAtomic createHolder(Object value) {
        return stateFlowOf(value);
    }
}
