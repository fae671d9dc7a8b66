package com.garsato.mrepo;

import com.garsato.mrepo.model.online.VersionItem;

/**
 * A one-argument action picked by kind. Kind 7 (the versions page's): whether a version is the one
 * installed, so the page marks it.
 */
public final class IndexedAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // With no installed module (null), no version is marked; versions match by versionCode
        // alone.
        LocalModule local = (LocalModule) ((ModuleViewModel) target).updateStatus.getValue();
        return local != null && local.versionCode == ((VersionItem) value).versionCode;
    }
}
