package com.garsato.mrepo

import android.content.Context
import android.content.Intent
import com.garsato.mrepo.service.DownloadService

/**
 * Starts a download: the listener is kept for the task, and DownloadService is started with it.
 */
object DownloadStarter {
    @JvmStatic
    fun start(context: Context, task: DownloadTask, listener: DownloadCallback) {
        // The listener is set before the service starts, and an equal task replaces the earlier
        // listener.
        DownloadService.callbacks[task] = listener
        context.startService(
            Intent(context, DownloadService::class.java).putExtra(DownloadService.EXTRA_TASK, task)
        )
    }
}
