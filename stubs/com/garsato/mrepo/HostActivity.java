package com.garsato.mrepo;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.activity's ComponentActivity (not on the classpath here): the activity
 * base that enableEdgeToEdge (ShowActivityDialog) takes, and its back dispatcher's one callback,
 * which NavHost sets. Android's Activity does the rest.
 */
public class HostActivity extends Activity {
    /** Handles Back first; answers whether it did (NavHost: whether it popped an entry). */
    public Function0<Boolean> onBackPressedCallback;

    // Back finishes the activity only when the callback had nothing to handle.
    @Override
    public void onBackPressed() {
        if (onBackPressedCallback == null || !onBackPressedCallback.invoke()) {
            super.onBackPressed();
        }
    }
}
