package com.garsato.mrepo;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * The module view's download callback (ComposeLambda's download): it gets the downloaded zip, and
 * where the user asked to install (install true), opens InstallActivity on it.
 */
public final class InstallOnDownload implements Function1 {
    public final boolean install;
    public final Context context;
    public final int kind;

    public InstallOnDownload(boolean install, Context context, int kind) {
        this.install = install;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object file) {
        // With install false, the file is only downloaded and nothing opens.
        if (install) {
            // A file Uri, which InstallViewModel passes on as a path without copying it to the
            // cache.
            CommonUtils.startInstallActivity(context, Uri.fromFile((File) file));
        }
        return Unit.INSTANCE;
    }
}
