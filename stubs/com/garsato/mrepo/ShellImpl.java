package com.garsato.mrepo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.function.Consumer;

/**
 * Stand-in for libsu's ShellImpl: one shell process (the `su` or `sh` that RootShellProvider
 * started) fed commands on its input. Each command is followed by an end marker on both outputs, so
 * that its lines and exit code can be told apart.
 */
public final class ShellImpl extends ServiceLocator {
    // 1: the shell runs as root (libsu's ROOT_SHELL), 0: a plain shell
    public final int status;
    public final RootShellProvider builder;
    private final Process process;
    private final OutputStream input;
    private final BufferedReader output;
    private final BufferedReader error;
    private final String marker = "__END_" + UUID.randomUUID().toString().replace("-", "");

    public ShellImpl(RootShellProvider builder, Process process) throws IOException {
        this.builder = builder;
        this.process = process;
        this.input = process.getOutputStream();
        this.output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        this.error = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8));
        ShellResult id = exec("id -u", null, null);
        if (id.code != 0 || id.out.isEmpty()) {
            throw new IOException("Shell did not answer");
        }
        // Uid 0 gives 1 and any other uid 0; this never gives libsu's 2, root with the global
        // mount namespace.
        this.status = "0".equals(id.out.get(0).trim()) ? 1 : 0;
    }

    public boolean isAlive() {
        return process.isAlive();
    }

    @Override
    public boolean isRoot() {
        return status >= 1;
    }

    @Override
    public synchronized ShellResult exec(String command, Consumer<String> stdout, Consumer<String> stderr) {
        List<String> out = new ArrayList<>();
        List<String> err = new ArrayList<>();
        try {
            String script = command + "\n__rc=$?; echo " + marker + " $__rc; echo " + marker + " >&2\n";
            input.write(script.getBytes(StandardCharsets.UTF_8));
            input.flush();
            // stderr is drained beside stdout, so a full pipe on either side cannot stall the shell
            Future<?> errors = EXECUTOR.submit(() -> readUntilMarker(error, err, stderr));
            String end = readUntilMarker(output, out, stdout);
            errors.get();
            if (end == null) {
                return new ShellResult(out, err, -1);
            }
            return new ShellResult(out, err, Integer.parseInt(end.substring(marker.length()).trim()));
        } catch (Exception e) {
            err.add(String.valueOf(e.getMessage()));
            return new ShellResult(out, err, -1);
        }
    }

    // Returns the marker line, or null when the stream ended first.
    private String readUntilMarker(BufferedReader reader, List<String> lines, Consumer<String> consumer) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.startsWith(marker)) {
                return line;
            }
            lines.add(line);
            if (consumer != null) {
                consumer.accept(line);
            }
        }
        return null;
    }

    @Override
    public void close() {
        process.destroy();
    }
}
