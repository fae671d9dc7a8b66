/*
 * Runs Launch through JUnitCore from a plain main method, so the Robolectric runner sets up the
 * Android environment. launch builds MainActivity, idles the main looper twenty times at 50 ms
 * intervals, and prints the decor view's visible texts as an indented tree. It then starts the
 * services the activity asked for. main prints each failure's trace and exits with 0 on success
 * and 1 otherwise.
 */
package com.garsato.mrepo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garsato.mrepo.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity under Robolectric, as a device would, and
 * prints the texts that its screen shows.
 */
public final class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // System.exit ends the JVM even if other threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Launch {
        @Test
        public void launch() {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The screens load on other threads and recompose on the main looper: let them settle.
            for (int i = 0; i < 20; i++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the settling loop carries on.
                    Thread.currentThread().interrupt();
                }
            }
            System.out.println("== " + activity.getClass().getSimpleName() + " ==");
            print(activity.getWindow().getDecorView(), "");
            startServices();
        }

        // Services don't start by themselves under Robolectric: the host's part, for each one asked for.
        @SuppressWarnings("unchecked")
        static void startServices() {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            // Each call removes one intent from the shadow's queue and returns null when the queue
            // is empty. A service started while another is being started is therefore picked up
            // too.
            for (android.content.Intent intent; (intent = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null; ) {
                try {
                    Class<? extends android.app.Service> service = (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
                    // Drives create and then a start command with flags 0 and startId 1, as the
                    // system would for a started service.
                    Robolectric.buildService(service, intent).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        private static void print(View view, String indent) {
            // Skips invisible and gone views together with their whole subtrees.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof CompoundButton) {
                // Checkable views print as "[x] label" or "[ ] label".
                System.out.println(indent + "[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] " + ((CompoundButton) view).getText());
            } else if (view instanceof TextView && ((TextView) view).length() > 0) {
                // Clickable texts are printed in parentheses, for example "(Settings)", and empty
                // TextViews are skipped.
                System.out.println(indent + (view.isClickable() ? "(" + ((TextView) view).getText() + ")" : ((TextView) view).getText()));
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Each level of the tree adds two spaces of indent.
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
