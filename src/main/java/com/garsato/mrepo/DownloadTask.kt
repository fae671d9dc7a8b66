package com.garsato.mrepo

import java.io.Serializable

/**
 * One download: the key that tells it apart (a version item's text), the zip's URL and file name,
 * and the title and subtitle of its notification.
 */
data class DownloadTask(
    @JvmField val key: String,
    @JvmField val url: String,
    @JvmField val filename: String,
    @JvmField val title: String,
    @JvmField val subtitle: String
) : Serializable {
    // One notification per task, so a task's progress, success and error replace each other.
    @JvmField val notificationId: Int = key.hashCode()
}

/** The progress of a task as DownloadService.progressFlow publishes it. */
data class ProgressUpdate(@JvmField val task: DownloadTask, @JvmField val progress: Float)
