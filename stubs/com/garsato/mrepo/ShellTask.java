package com.garsato.mrepo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for libsu's Shell.Task and Shell.ResultCallback, which RootServerStarter implements
 * together: a task writing to a shell's input, and the receiver of a job's result.
 */
public interface ShellTask {
    void handleResult(ShellResult out);

    void writeLauncherScript(OutputStream out, InputStream captureOut, InputStream captureErr) throws IOException;
}
