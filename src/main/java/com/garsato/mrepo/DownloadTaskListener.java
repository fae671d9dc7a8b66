/*
 * Relays one download task's outcome to shared download state. Progress goes to the service-wide
 * progress flow and to any callback registered for the task. Success posts a finished
 * notification, while an error goes to the service's error report. Both end paths reset the flow's
 * progress to zero, notify the registered callback, then drop the task from activeTasks.
 */
package com.garsato.mrepo;

import android.app.Notification;

import com.garsato.mrepo.service.DownloadService;

import java.util.HashMap;

public final class DownloadTaskListener implements DownloadCallback {
    public final DownloadTask task;
    public final DownloadService service;

    public DownloadTaskListener(DownloadTask task, DownloadService service) {
        this.task = task;
        this.service = service;
    }

    @Override
    public void onProgress(float progress) {
        // The flow is set before the per-task callback runs, and the callback is looked up on
        // every event, so one registered after the task started still receives later updates.
        DownloadService.progressFlow.setValue(new ProgressUpdate(this.task, progress));
        DownloadCallback cb = (DownloadCallback) DownloadService.callbacks.get(task);
        if (cb != null) {
            cb.onProgress(progress);
        }
    }

    @Override
    public void onSuccess() {
        HashMap<DownloadTask, DownloadCallback> callbacks = DownloadService.callbacks;

        NotificationBuilder builder = service.notificationBuilder();
        builder.contentTitle = NotificationBuilder.limitLength(task.title);
        builder.subText = NotificationBuilder.limitLength(task.subtitle);
        builder.contentText = NotificationBuilder.limitLength(
                service.getString(R.string.message_download_success)
        );
        builder.autoCancel = true;

        Notification notification = builder.build();
        NullChecks.checkExpressionValue("build(...)", notification);
        service.showNotification(task.notificationId, notification);
        DownloadService.progressFlow.setValue(new ProgressUpdate(this.task, 0F));

        DownloadCallback cb = (DownloadCallback) DownloadService.callbacks.get(task);
        if (cb != null) {
            cb.onSuccess();
        }

        // Removal comes last, so the task is still listed as active while the notification and
        // callback run.
        service.activeTasks.remove(task);
    }

    @Override
    public void onError(Throwable t) {
        // getMessage may return null, which is passed on as is.
        DownloadService.reportError(service, task, t.getMessage());
        DownloadService.progressFlow.setValue(new ProgressUpdate(this.task, 0F));

        DownloadCallback cb = (DownloadCallback) DownloadService.callbacks.get(task);
        if (cb != null) {
            cb.onError(t);
        }

        service.activeTasks.remove(task);
    }
}
