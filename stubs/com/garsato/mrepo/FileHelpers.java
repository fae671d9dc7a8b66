package com.garsato.mrepo;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Stand-in for the stdlib's kotlin.io file functions under the name the files use.
 */
public final class FileHelpers {
    private FileHelpers() {
    }

    public static File resolve(File base, String relative) {
        return FilesKt.resolve(base, relative);
    }
}
