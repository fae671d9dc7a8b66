package com.garsato.mrepo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.garsato.mrepo.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void onCreateKeepsTheDownloadChannelAndDeletesStaleOnes() {
        App app = (App) RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("STALE", "stale", NotificationManager.IMPORTANCE_LOW));

        app.onCreate();

        NotificationChannel download = manager.getNotificationChannel("DOWNLOAD");
        assertNotNull(download);
        assertEquals("Download", download.getName().toString());
        assertNull(manager.getNotificationChannel("STALE"));
        assertEquals(app.getCacheDir(), AppGlobals.cacheDir);
    }

    @Test
    public void mainActivityLaunches() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // The splash holds the content's drawing back until the content's first preferences value
        // clears isLoading.
        android.view.ViewTreeObserver observer = activity.findViewById(android.R.id.content).getViewTreeObserver();
        assertEquals(Boolean.FALSE, activity.isLoading.getValue());
        assertFalse(observer.dispatchOnPreDraw());
        // The themed content takes the window edge to edge, the bars in the saved (default, light)
        // scheme's surface colours.
        ColorScheme scheme = SchemeBase.colorScheme(0, false);
        assertEquals(Colors.toArgb(scheme.surface), activity.getWindow().getStatusBarColor());
        assertEquals(Colors.toArgb(scheme.surfaceContainer), activity.getWindow().getNavigationBarColor());
    }
}
