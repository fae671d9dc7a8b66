package com.garsato.mrepo;

import android.content.ServiceConnection;

/**
 * The connection that the root providers (libsu, Shizuku) bind with: Android's ServiceConnection
 * under the name the files use.
 */
public interface UserServiceConnection extends ServiceConnection {
}
