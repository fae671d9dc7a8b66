package com.garsato.mrepo;

import java.util.List;

/**
 * Stand-in for libsu's Shell.Result: the output lines of a job and its exit code.
 */
public final class ShellResult {
    public final List<String> out;
    public final List<String> err;
    public final int code;

    public ShellResult(List<String> out, List<String> err, int code) {
        this.out = out;
        this.err = err;
        this.code = code;
    }

    public List<String> getOut() {
        return out;
    }

    public List<String> getErr() {
        return err;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
