package com.garsato.mrepo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

/**
 * The module manager of the root service: reads the installed modules from the modules folder
 * and runs the root daemon's commands (ModuleOpsImpl) in the root shell.
 */
public abstract class ModuleManager extends ModuleManagerStub {
    // The device keeps its modules in /data/adb/modules; MREPO_MODULES_DIR points elsewhere,
    // as for the stand-in daemon, which reads the same setting.
    public static final String MODULES_PATH = System.getenv().getOrDefault("MREPO_MODULES_DIR", "/data/adb/modules");

    public final ServiceLocator shell;
    public final File modulesDir;

    public ModuleManager(ServiceLocator shell) {
        // Throws at once on a null shell, before any field is set.
        Intrinsics.checkNotNullParameter("shell", shell);
        this.shell = shell;
        // MODULES_PATH is read once when the class loads, so every manager uses the same folder.
        this.modulesDir = new File(MODULES_PATH);
    }

    // The root daemon's version, as `apd -v` and `apd -V` give it.
    @Override
    public String getVersion() {
        ShellResult result = shell.exec("apd -v", null, null);
        // Returns null when the command fails or prints nothing. Only the first output line
        // counts.
        return result.isSuccess() && !result.out.isEmpty() ? result.out.get(0).trim() : null;
    }

    @Override
    public int getVersionCode() {
        ShellResult result = shell.exec("apd -V", null, null);
        // No output, an empty list or a non-number all give -1 instead of an exception. The
        // shell's success is not checked here.
        try {
            return Integer.parseInt(result.out.get(0).trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    public ArrayList getModules() {
        ArrayList<LocalModule> modules = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable, and then the list is
        // empty.
        File[] dirs = modulesDir.listFiles(File::isDirectory);
        if (dirs != null) {
            // Sorting by path keeps the order stable between reads, since listFiles promises no
            // order.
            Arrays.sort(dirs);
            for (File dir : dirs) {
                LocalModule module = readModule(dir);
                if (module != null) {
                    modules.add(module);
                }
            }
        }
        return modules;
    }

    @Override
    public LocalModule getModuleById(String id) {
        // Returns null when the resolved folder has no readable module.prop.
        return readModule(FileHelpers.resolve(modulesDir, id));
    }

    @Override
    public LocalModule getModuleByName(String name) {
        // Every module is read to find one. When names repeat, the first in folder order wins.
        for (Object module : getModules()) {
            if (((LocalModule) module).name.equals(name)) {
                return (LocalModule) module;
            }
        }
        return null;
    }

    // Runs a daemon command on the shell's executor; the task gets its result.
    public final void runCommand(String command, ShellTask task) {
        // Returns at once, and the task gets the result on the executor's thread.
        ServiceLocator.EXECUTOR.execute(() -> task.handleResult(shell.exec(command, null, null)));
    }

    // Runs an install, handing each line of its log on as it comes, then its outcome.
    public final void runInstall(String command, String path, InstallCallback callback) {
        // Blocks until the command ends. Success or failure goes by isSuccess alone.
        ShellResult result = shell.exec(command, callback::onStdout, callback::onStderr);
        if (result.isSuccess()) {
            callback.onSuccess(path);
        } else {
            callback.onFailure(path);
        }
    }

    // A module folder without a module.prop is no module.
    private static LocalModule readModule(File dir) {
        File prop = new File(dir, "module.prop");
        if (!prop.isFile()) {
            return null;
        }
        Properties props = new Properties();
        // The file is read as UTF-8, because Properties.load on a raw stream would read it as
        // ISO-8859-1.
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(prop), StandardCharsets.UTF_8)) {
            props.load(reader);
        } catch (IOException e) {
            return null;
        }
        ModuleState state = ModuleState.ENABLE;
        // remove is checked first, so a folder with both marks counts as removed.
        if (new File(dir, "remove").exists()) {
            state = ModuleState.REMOVE;
        } else if (new File(dir, "disable").exists()) {
            state = ModuleState.DISABLE;
        }
        int versionCode;
        try {
            // A missing or non-numeric versionCode becomes -1.
            versionCode = Integer.parseInt(props.getProperty("versionCode", "").trim());
        } catch (NumberFormatException e) {
            versionCode = -1;
        }
        // id falls back to the folder name and name falls back to the id; the other text fields
        // default to empty. The last argument is module.prop's modification time, 0 if it can't be
        // read.
        String id = props.getProperty("id", dir.getName()).trim();
        return new LocalModule(id, props.getProperty("name", id).trim(), props.getProperty("version", "").trim(), versionCode,
                props.getProperty("author", "").trim(), props.getProperty("description", "").trim(),
                props.getProperty("updateJson", "").trim(), state, prop.lastModified());
    }
}
