package com.garsato.mrepo;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Shizuku client's UserServiceArgs, as the app fills it: the app's UserService
 * class, run under the process suffix "service".
 */
public final class UserServiceArgs {
    public final ComponentName component;
    public final String processNameSuffix = "service";

    public UserServiceArgs() {
        component = new ComponentName(((Context) AppContextHolder.contextRef.getValue()).getPackageName(), UserService.class.getName());
    }

    public static Bundle toBundle(UserServiceArgs args) {
        // Writes only these two keys; Shizuku also writes version and tag.
        Bundle bundle = new Bundle();
        bundle.putParcelable("shizuku:user-service-arg-component", args.component);
        bundle.putString("shizuku:user-service-arg-process-name", args.processNameSuffix);
        return bundle;
    }
}
