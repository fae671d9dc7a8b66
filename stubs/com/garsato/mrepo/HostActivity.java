package com.garsato.mrepo;

import android.app.Activity;

/**
 * Stand-in for androidx.activity's ComponentActivity (not on the classpath here): the activity
 * base that enableEdgeToEdge (ShowActivityDialog) takes. Android's Activity does the rest.
 */
public class HostActivity extends Activity {
}
