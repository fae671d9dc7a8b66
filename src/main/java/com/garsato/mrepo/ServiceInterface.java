/*
 * A binder interface type with no methods, extending the platform IInterface.
 */
package com.garsato.mrepo;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
