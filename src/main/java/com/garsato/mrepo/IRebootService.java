/*
 * Binder interface exposing one reboot call with two flags and a reason.
 */
package com.garsato.mrepo;

import android.os.IInterface;

public interface IRebootService extends IInterface {
    void reboot(boolean optional, String reason, boolean auto);
}
