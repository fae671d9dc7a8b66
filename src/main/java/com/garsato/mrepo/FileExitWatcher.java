package com.garsato.mrepo;

import android.os.FileObserver;

import java.io.File;

/**
 * Ends the whole process when the watched file or its directory goes away.
 */
public final class FileExitWatcher extends FileObserver {
    public final String fileName;
    public final FileWatcherHost owner;

    public FileExitWatcher(FileWatcherHost owner, File file) {
        // watches the parent directory for moves, creation and deletion (1984)
        super(file.getParent(), 1984);
        this.owner = owner;
        file.getParent();
        this.fileName = file.getName();
    }

    @Override
    public final void onEvent(int event, String path) {
        // 1024: the watched directory itself was deleted
        if (event == 1024 || this.fileName.equals(path)) {
            // A null owner throws here before exit is reached.
            this.owner.getClass();
            System.exit(0);
        }
    }
}
