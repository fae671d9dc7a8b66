package com.garsato.mrepo;

/**
 * Stand-in for the owner of libsu's root-process app watcher (FileExitWatcher); ServiceBase, the
 * stand-in root service host, is one.
 */
public interface FileWatcherHost {
}
