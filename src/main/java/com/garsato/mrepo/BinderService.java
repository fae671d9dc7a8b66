package com.garsato.mrepo;

import android.content.Intent;
import android.os.IBinder;

/**
 * Each bind request returns a new binder object; the intent is only checked for null.
 */
final class BinderService extends sV {
    public static final JZ binderFactory = new JZ();

    public BinderService() {
        super(null);
    }

    @Override
    public IBinder g(Intent intent) {
        Intrinsics.checkNotNullParameter("intent", intent);
        return new ModuleOpsImpl(ServiceLocator.getInstance());
    }
}
