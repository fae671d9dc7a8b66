/*
 * On success, resolves name against file through FileHelpers.resolve and passes the resulting File
 * to sink. On error, it logs the throwable to AppLog.tree. Both variant values behave the same in
 * every method, and progress calls do nothing.
 */
package com.garsato.mrepo;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileDownloadCallback implements DownloadCallback {
    public final int variant;
    /**
     * Called once per success with the resolved file. It is not called on error.
     */
    public final Function1 sink;
    public final File file;
    public final String name;

    public FileDownloadCallback(Function1 sink, File file, String name, int variant) {
        this.variant = variant;
        this.sink = sink;
        this.file = file;
        this.name = name;
    }

    @Override
    public final void onProgress(float progress) {
        int i = this.variant;
    }

    @Override
    public final void onSuccess() {
        switch (this.variant) {
            case 0: {
                // Resolution is deferred until success, so the file passed to sink is the target
                // of the completed download.
                File resolved = FileHelpers.resolve(this.file, this.name);
                this.sink.invoke(resolved);
                return;
            }
            default: {
                File resolved = FileHelpers.resolve(this.file, this.name);
                this.sink.invoke(resolved);
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (this.variant) {
            case 0:
                // Only logs the error; sink is not notified, so the caller receives no file when a
                // download fails.
                AppLog.tree.error(t);
                return;
            default:
                AppLog.tree.error(t);
                return;
        }
    }

    private final void reportProgress(float progress) {
    }

    private final void resetProgress(float progress) {
    }
}
