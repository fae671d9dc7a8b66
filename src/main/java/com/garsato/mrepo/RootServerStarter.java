/*
 * Shell task with two roles chosen by constructor. Given a ComponentName, writeLauncherScript
 * copies main.jar from assets into device-protected cache and writes one shell line that starts a
 * root server through app_process. Given an OperationCallback, handleResult reports a ShellResult
 * as success or failure for an id. Each role casts target to its own type, so calling the other
 * role's method throws ClassCastException.
 */
package com.garsato.mrepo;

import android.content.ComponentName;
import android.content.Context;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

public final class RootServerStarter implements ShellTask {
    /**
     * Only read by handleResult, whose branches all run the same code, so no value changes
     * behavior.
     */
    public final int mode;
    /**
     * A ComponentName or an OperationCallback, depending on which constructor built this object.
     */
    public final Object target;
    /**
     * The server mode for the launcher, matched against "start" and "daemon", or the operation id
     * passed to the callback.
     */
    public final String command;

    public RootServerStarter(ComponentName component, String command) {
        mode = 6;
        this.command = command;
        target = component;
    }

    public RootServerStarter(OperationCallback callback, String id, int mode) {
        this.mode = mode;
        target = callback;
        command = id;
    }

    /**
     * Success passes only the id to the callback; failure also passes the result's getOut lines
     * joined into one string.
     */
    public void handleResult(ShellResult out) {
        // Every case body is identical, so the mode value does not alter the outcome.
        switch (mode) {
            case 0 -> {;
                OperationCallback callback = (OperationCallback) target;
                NullChecks.checkParameter("$callback", callback);
                String id = command;
                NullChecks.checkParameter("$id", id);
                if (out.isSuccess()) {
                    callback.onSuccess(id);
                } else {
                    List output = out.getOut();
                    NullChecks.checkExpressionValue("getOut(...)", output);
                    String joined = CollectionUtils.joinToString(output, null, null, null, null, 63);
                    callback.onFailure(id, joined);
                }
            }
            case 1 -> {;
                OperationCallback callback = (OperationCallback) target;
                NullChecks.checkParameter("$callback", callback);
                String id = command;
                NullChecks.checkParameter("$id", id);
                if (out.isSuccess()) {
                    callback.onSuccess(id);
                } else {
                    List output = out.getOut();
                    NullChecks.checkExpressionValue("getOut(...)", output);
                    String joined = CollectionUtils.joinToString(output, null, null, null, null, 63);
                    callback.onFailure(id, joined);
                }
            }
            case 2 -> {;
                OperationCallback callback = (OperationCallback) target;
                NullChecks.checkParameter("$callback", callback);
                String id = command;
                NullChecks.checkParameter("$id", id);
                if (out.isSuccess()) {
                    callback.onSuccess(id);
                } else {
                    List output = out.getOut();
                    NullChecks.checkExpressionValue("getOut(...)", output);
                    String joined = CollectionUtils.joinToString(output, null, null, null, null, 63);
                    callback.onFailure(id, joined);
                }
            }
            case 3 -> {;
                OperationCallback callback = (OperationCallback) target;
                NullChecks.checkParameter("$callback", callback);
                String id = command;
                NullChecks.checkParameter("$id", id);
                if (out.isSuccess()) {
                    callback.onSuccess(id);
                } else {
                    List output = out.getOut();
                    NullChecks.checkExpressionValue("getOut(...)", output);
                    String joined = CollectionUtils.joinToString(output, null, null, null, null, 63);
                    callback.onFailure(id, joined);
                }
            }
            case 4 -> {;
                OperationCallback callback = (OperationCallback) target;
                NullChecks.checkParameter("$callback", callback);
                String id = command;
                NullChecks.checkParameter("$id", id);
                if (out.isSuccess()) {
                    callback.onSuccess(id);
                } else {
                    List output = out.getOut();
                    NullChecks.checkExpressionValue("getOut(...)", output);
                    String joined = CollectionUtils.joinToString(output, null, null, null, null, 63);
                    callback.onFailure(id, joined);
                }
            }
            default -> {;
                OperationCallback callback = (OperationCallback) target;
                NullChecks.checkParameter("$callback", callback);
                String id = command;
                NullChecks.checkParameter("$id", id);
                if (out.isSuccess()) {
                    callback.onSuccess(id);
                } else {
                    List output = out.getOut();
                    NullChecks.checkExpressionValue("getOut(...)", output);
                    String joined = CollectionUtils.joinToString(output, null, null, null, null, 63);
                    callback.onFailure(id, joined);
                }
            }
        }
    }

    /**
     * Writes one command line and returns; captureOut and captureErr are not read.
     */
    @Override
    public void writeLauncherScript(OutputStream out, InputStream captureOut, InputStream captureErr)
        throws IOException {
        // Device-protected storage is usable before the user unlocks the device, so the jar can be
        // reached at that point.
        Context ctx = AppContext.get().createDeviceProtectedStorageContext();
        File cache = ctx.getCacheDir();
        // FileOutputStream truncates, so any jar from an earlier launch is overwritten.
        File jar = new File(cache, "main.jar");

        InputStream in = ctx.getResources()
            .getAssets()
            .open("main.jar");

        try (OutputStream input = new FileOutputStream(jar)) {
            int read;
            byte[] buffer = new byte[0x10000];
            // read blocks until at least one byte is available or returns -1 at end of stream, so
            // the loop ends exactly at end of input; data moves in 64 KiB chunks.
            while ((read = in.read(buffer)) > 0) {
                input.write(buffer, 0, read);
            }
        } catch (Throwable e) {
            try {
                in.close();
            } catch (Throwable ignore) {
                e.addSuppressed(ignore);
            }
            throw e;
        }

        // Closed here on the success path, because the try block does not own the asset stream.
        in.close();

        String arg0 = "";
        String arg1 = jar.getPath();
        // Chooses app_process64 or app_process32 to match this process's bitness.
        String arg2 = "/system/bin/app_process" + (Process.is64Bit() ? "64" : "32");
        String arg3 = "";
        String arg4;
        // "start" names the process package:root:N, where N is the Android user id uid / 100000
        // (e.g. uid 1010123 gives 10); "daemon" uses a fixed :root:daemon suffix; any other
        // command adds no nice-name option.
        switch (command) {
            case "start" -> arg4 = "--nice-name=" + ctx.getPackageName() + ":root:"
                    + Process.myUid() / 100000;
            case "daemon" -> arg4 = "--nice-name=" + ctx.getPackageName() + ":root:daemon";
            default -> arg4 = "";
        }
        // Throws ClassCastException when the callback constructor was used.
        String arg5 = ((ComponentName) target).flattenToString();
        // The option is appended with a leading space, so arg3 becomes " -Xnoimage-dex2oat".
        arg3 += " -Xnoimage-dex2oat";
        // The command runs in a backgrounded subshell with stdout and stderr discarded, so the
        // shell returns at once; the component is single-quoted so it stays one argument.
        String script = String.format(Locale.ROOT,
                "(%s CLASSPATH=%s %s %s /system/bin %s "
                        + "com.topjohnwu.superuser.internal.RootServerMain '%s' %d %s "
                        + ">/dev/null 2>&1)&",
                arg0,               // environment prefix
                arg1,               // classpath
                arg2,               // app_process cmd
                arg3,               // app_process options
                arg4,               // process nice name option
                arg5,               // server component
                Process.myUid(),    // server uid
                command             // server mode
        );
        // The trailing newline ends the command line, and flush pushes it out before the method
        // returns.
        out.write(script.getBytes(StandardCharsets.UTF_8));
        out.write('\n');
        out.flush();
    }
}
