package com.garsato.mrepo;

import android.os.IInterface;

/**
 * Binder interface dev.garsato.mrepo.compat.stub.IModuleOpsCallback: code 1 onSuccess(id),
 * code 2 onFailure(id, msg). BinderUtils is its stub, ModuleOpsCallbackProxy its proxy.
 */
public interface IModuleOpsCallback extends IInterface, OperationCallback {
}
