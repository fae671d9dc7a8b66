package com.garsato.mrepo;

/**
 * Result of one module operation (enable, disable, uninstall) for a module id. A null message
 * on failure means the module was not found.
 */
public interface OperationCallback {
    void onSuccess(String id);

    /**
     * msg can be null, so text built from it must not assume a value.
     */
    void onFailure(String id, String msg);
}
