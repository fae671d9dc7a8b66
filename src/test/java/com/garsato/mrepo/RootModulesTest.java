/*
 * Exercises the module manager through a bound binder, against a modules folder that is rebuilt
 * before every test. bindModuleManager writes alpha and beta module.prop files, binds
 * BinderService, and idles the main looper so onServiceConnected can deliver the binder. It then
 * wraps the binder with ModuleManagerProxy.asInterface. Operations answer through callbacks that
 * push strings into results, and the tests poll that queue with a 20-second limit before checking
 * the folder and the state the manager reports.
 */
package com.garsato.mrepo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RootModulesTest {
    private final File modules = new File(ModuleManager.MODULES_PATH);
    /**
     * Lets callbacks hand results to the test thread. poll returns null on timeout, so a callback
     * that never fires shows up as a mismatch against null.
     */
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();
    private IModuleManager manager;

    @Before
    public void bindModuleManager() throws Exception {
        // never a device's own folder: the build points the setting under target/
        assertNotNull(System.getenv("MREPO_MODULES_DIR"));
        // Clears what earlier tests left, such as a disable marker or an installed gamma. This is
        // needed because writeModule asserts that mkdirs creates the folder, which fails if the
        // folder already exists.
        deleteTree(modules);
        writeModule(new File(modules, "alpha"), "id=alpha\nname=Alpha\nversion=v1.2\nversionCode=12\nauthor=Ann\ndescription=First\n");
        writeModule(new File(modules, "beta"), "id=beta\nname=Beta\nversion=v2\nversionCode=2\nauthor=Bob\ndescription=Second\n");
        // The anonymous connection can only capture effectively final locals, so the binder is
        // passed out through a one-element array.
        IBinder[] bound = new IBinder[1];
        UserServiceConnection connection = new UserServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        ServiceBase.bindService(new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), BinderService.class)), connection);
        // The connection is delivered on the main looper. Without idling, bound[0] would still be
        // null and the assertNotNull below would fail.
        shadowOf(Looper.getMainLooper()).idle();
        manager = ModuleManagerProxy.asInterface(bound[0]);
        assertNotNull(manager);
    }

    @Test
    public void listsTheInstalledModulesThroughTheBinder() {
        List<LocalModule> list = manager.getModules();
        assertEquals(2, list.size());
        LocalModule alpha = list.get(0);
        assertEquals("alpha", alpha.id);
        assertEquals("Alpha", alpha.name);
        assertEquals(12, alpha.versionCode);
        assertEquals("Ann", alpha.author);
        // A module folder with no disable marker reads as enabled.
        assertEquals(ModuleState.ENABLE, alpha.state);
        assertEquals("beta", list.get(1).id);
        // Comparing through String.valueOf keeps this check independent of the numeric type that
        // getVersionCode returns.
        assertEquals("1", String.valueOf(manager.getVersionCode()));
    }

    @Test
    public void operationsReportEachResultAndMarkTheFolder() throws Exception {
        BinderUtils callback = new BinderUtils() {
            @Override
            public void onSuccess(String id) {
                results.add("ok " + id);
            }

            @Override
            public void onFailure(String id, String msg) {
                results.add("failed " + id + " " + msg);
            }
        };
        manager.disable("alpha", callback);
        assertEquals("ok alpha", results.poll(20, TimeUnit.SECONDS));
        // Disabling creates a disable file in the module's folder, and enabling removes it again.
        assertTrue(new File(modules, "alpha/disable").exists());
        assertEquals(ModuleState.DISABLE, manager.getModuleById("alpha").state);

        manager.enable("alpha", callback);
        assertEquals("ok alpha", results.poll(20, TimeUnit.SECONDS));
        assertFalse(new File(modules, "alpha/disable").exists());

        manager.uninstall("beta", callback);
        assertEquals("ok beta", results.poll(20, TimeUnit.SECONDS));
        // After uninstall, beta is still returned by getModuleById, now in the REMOVE state.
        assertEquals(ModuleState.REMOVE, manager.getModuleById("beta").state);

        manager.enable("gamma", callback);
        // An unknown id reaches onFailure with a null message, which string concatenation renders
        // as "null".
        assertEquals("failed gamma null", results.poll(20, TimeUnit.SECONDS));
    }

    @Test
    public void installReportsTheDaemonsLogLines() throws Exception {
        File zip = File.createTempFile("gamma", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("module.prop"));
            out.write("id=gamma\nname=Gamma\nversion=1\nversionCode=1\n".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        List<String> log = new ArrayList<>();
        // Both output streams go into one list, with stderr lines prefixed by "! " so they can be
        // told apart.
        manager.install(zip.getPath(), new InstallCallbackBinder() {
            @Override
            public void onStdout(String msg) {
                log.add(msg);
            }

            @Override
            public void onStderr(String msg) {
                log.add("! " + msg);
            }

            @Override
            public void onSuccess(String path) {
                results.add("installed " + path);
            }

            @Override
            public void onFailure(String path) {
                results.add("failed " + path);
            }
        });
        // The test waits for the install's own result before reading the log.
        assertEquals("installed " + zip.getPath(), results.poll(20, TimeUnit.SECONDS));
        // The log is passed as the message, so a failure shows every line that was collected.
        assertTrue(log.toString(), log.contains("- Installing Gamma"));
        assertEquals("Gamma", manager.getModuleByName("Gamma").name);
        zip.delete();
    }

    private static void writeModule(File dir, String prop) throws Exception {
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "module.prop").toPath(), prop.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Deletes depth-first, children before their folder. listFiles returns null for a plain file
     * or a missing path, which ends the recursion there. The results of delete are ignored.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
