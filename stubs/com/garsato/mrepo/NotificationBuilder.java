package com.garsato.mrepo;

import android.app.Notification;
import android.content.Context;

/**
 * Stand-in for androidx.core's NotificationCompat.Builder under the name and fields the files use;
 * build() hands on to Android's Notification.Builder on the builder's channel.
 */
public final class NotificationBuilder {
    // NotificationCompat cuts texts at 5 KiB, so an over-long text can't make the notification fail.
    private static final int MAX_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public CharSequence contentTitle;
    public CharSequence subText;
    public CharSequence contentText;
    public boolean autoCancel;
    public boolean ongoing;
    public int smallIcon;
    public int progressMax;
    public int progress;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text == null || text.length() <= MAX_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_LENGTH);
    }

    /**
     * Texts go in uncut: unlike NotificationCompat.Builder, whose setters apply limitLength,
     * nothing here calls it.
     */
    public Notification build() {
        return new Notification.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(contentTitle)
                .setSubText(subText)
                .setContentText(contentText)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing)
                .setProgress(progressMax, progress, false)
                .build();
    }
}
