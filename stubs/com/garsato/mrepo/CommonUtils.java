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
            // Always writes with PARCELABLE_WRITE_RETURN_VALUE; AIDL's helper takes the flags from
            // its caller, which pass 0 for arguments.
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

    /** Opens a link in the browser the device picks. */
    public static void openLink(android.content.Context context, String url) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A repository timestamp (seconds since the epoch, as modules.json gives it) as a local date. */
    public static String formatTimestamp(float seconds) {
        return java.time.Instant.ofEpochMilli((long) (seconds * 1000)).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
    }

    public static java.time.Instant instantOfMillis(long millis) {
        return java.time.Instant.ofEpochMilli(millis);
    }

    /** Compose's materializeModifier: the modifier as the node takes it (no composed parts here). */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        // Returns the modifier untouched, where Compose's version expands composed modifiers
        // against the composer.
        return modifier;
    }

    /** Hilt's EntryPoints.get on an activity: the application's singleton component. */
    public static Object entryPointOf(Class entryPoint, android.app.Activity activity) {
        return EntryPointLookup.get(entryPoint, activity.getApplication());
    }

    /**
     * updateUndispatchedCompletion: the completion that restores the thread context itself, or
     * null where the caller restores it (always here: no completion keeps it).
     */
    public static UndispatchedCompletion undispatchedCompletion(Object continuation, Object context, Object state) {
        return null;
    }

    /** MutableStateFlow(value), as DelegateHolder holds its load state. */
    public static ListenerStateAtomic createHolder(Object value) {
        return stateFlowOf(value);
    }

    /** A new vector with the same values (AnimationVector's copy). */
    public static ValueVector copyVector(ValueVector vector) {
        ValueVector copy = vector.newVector();
        for (int i = 0; i < vector.getSize(); i++) {
            copy.set(i, vector.get(i));
        }
        return copy;
    }

    /** kotlinx's CoroutineScope(context). */
    public static kotlinx.coroutines.CoroutineScope createScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** The download path's dialog, under the name the files call it; the app's own is DownloadPathSettings.fileDialog. */
    public static void FileDialog(java.io.File path, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function1 onConfirm, Composer composer, int changed) {
        DownloadPathSettings.fileDialog(path, onClose, onConfirm, composer, changed);
    }
}
