/*
 * Root service whose onBind returns a new ModuleOpsImpl built over ServiceLocator.getInstance() on
 * each bind; binderFactory is one shared static BinderServiceCompanion.
 */
package com.garsato.mrepo;

import android.content.Intent;
import android.os.IBinder;

final class BinderService extends RootService {
    public static final BinderServiceCompanion binderFactory = new BinderServiceCompanion();

    public BinderService() {
        super(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter("intent", intent);
        return new ModuleOpsImpl(ServiceLocator.getInstance());
    }
}
