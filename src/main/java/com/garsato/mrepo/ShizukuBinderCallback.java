package com.garsato.mrepo;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Waits for the answer to one Shizuku permission request (its request code is this object's
 * hashCode) and resumes the waiting call with whether it was granted.
 */
public final class ShizukuBinderCallback {
    public final CancellableContinuation continuation;
    public final ShizukuProvider provider;

    public ShizukuBinderCallback(CancellableContinuation continuation, ShizukuProvider provider) {
        this.continuation = continuation;
        this.provider = provider;
    }

    public void onRequestPermissionResult(int requestCode, int grantResult) {
        // Every listener hears every result, so only the request coded with this object's hashCode
        // is answered.
        if (requestCode != hashCode()) {
            return;
        }
        // It is removed before resuming, so a later result cannot resume the continuation a second
        // time.
        ShizukuState.removeListener(this);
        // 0 is PackageManager.PERMISSION_GRANTED; any other result resumes with false.
        continuation.resumeWith(grantResult == 0);
    }
}
