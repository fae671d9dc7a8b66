/*
 * Sets up the process-wide application when Android starts it. Timber logging is installed at
 * construction. `onCreate` then registers a high-importance "DOWNLOAD" notification channel and
 * deletes any other channel not tied to it. Finally it stores the cache directory in `AppGlobals`
 * and creates the single `AppComponent`.
 */
package com.garsato.mrepo

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import dagger.hilt.android.HiltAndroidApp
import org.lsposed.hiddenapibypass.HiddenApiBypass
import timber.log.Timber

@HiltAndroidApp
class App : Application() {
    init {
        // Runs in the constructor, before `onCreate`, so logging is ready before any setup code
        // below.
        Timber.plant(LogTree())
    }

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Allow access to hidden platform APIs
            HiddenApiBypass.addHiddenApiExemptions(
                "",
            )
        }

        val channels = listOf(
            NotificationChannel(
                "DOWNLOAD",
                getString(R.string.notification_name_download),
                NotificationManager.IMPORTANCE_HIGH
            )
        )

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannels(channels)

        // Remove every channel that is neither listed nor a child of a listed one
        val channelIdList = channels.map { it.id }.toMutableList()
        notificationManager.notificationChannels.forEach { channel ->
            val id = channel.id
            if (id !in channelIdList) {
                // `parentChannelId` is only read on API 30 and above. Below that, the
                // short-circuit deletes every channel not in the list.
                if (Build.VERSION.SDK_INT < 30 || channel.parentChannelId !in channelIdList) {
                    notificationManager.deleteNotificationChannel(id)
                }
            }
        }

        // Assigned before `AppComponent(this)` is built, so the cache directory is already set
        // while the component is constructed.
        AppGlobals.cacheDir = cacheDir
        AppComponent.instance = AppComponent(this)
    }
}
