/*
 * Shows a download progress notification through the Context passed to the constructor, under a
 * caller-chosen id. createNotification must run first, because it sets the notification manager
 * and the builder that progressUpdate, completed and clearNotification reuse. Each of those
 * reposts or cancels under the same id. The builder keeps its earlier settings, so each later call
 * changes only the text and flags it sets again.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

public class NotificationHelper extends Activity {
    private Context mContext;
    private NotificationManager mNotificationManager;
    private Notification.Builder builder;
    private Notification mNotification;
    private int NOTIFICATION_ID = 1;
    private CharSequence mContentTitle;
    private PendingIntent mContentIntent;
    int icon;
    CharSequence tickerText;
    private String title;
    public NotificationHelper(Context context, String title) {
        this.mContext = context;
        this.title=title;
    }
    /**
     * notificationId becomes the notification id, so each concurrent download needs its own value or they
     * replace each other's notification.
     */
    public void createNotification(int notificationId) {
        this.mNotificationManager =  (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        NOTIFICATION_ID = notificationId;
        icon = android.R.drawable.stat_sys_download;
        tickerText=mContext.getString(R.string.download);
        long when = System.currentTimeMillis();

        this.mNotification = new Notification(icon, tickerText, when);
        this.mContentTitle = this.title;
        // Starts at 0%; progressUpdate replaces this text.
        CharSequence contentText = "0% complete";
        Intent notificationIntent = new Intent();
        this.mContentIntent = PendingIntent.getActivity(this.mContext, 0,
                notificationIntent, 0);

        builder = new Notification.Builder(this.mContext);
        builder.setAutoCancel(false);
        builder.setTicker(this.tickerText);
        builder.setContentTitle(this.mContentTitle);
        builder.setContentText(contentText);
        builder.setSmallIcon(this.icon);
        builder.setContentIntent(this.mContentIntent);
        // Ongoing with no auto-cancel keeps the progress entry from being swiped away or dismissed
        // on tap.
        builder.setOngoing(true);
        builder.build();
        this.mNotification = builder.getNotification();
        this.mNotificationManager.notify(NOTIFICATION_ID, this.mNotification);

    }

    public void progressUpdate(int percentageComplete) {
        // Uses the given number as is: 42 gives "42% complete", and the value is not clamped.
        CharSequence contentText = percentageComplete+"% complete";
        builder.setContentTitle(this.mContentTitle);
        builder.setContentText(contentText);
        builder.setContentIntent(this.mContentIntent);
        builder.build();
        mNotification = builder.getNotification();
        this.mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    public void completed() {

        // Cancels the progress entry first, then posts the finished state under the same id.
        this.mNotificationManager.cancel(NOTIFICATION_ID);
        Notification completeNotification = new Notification(this.icon, this.tickerText, System.currentTimeMillis());
        try {
            PackageManager pm = mContext.getPackageManager();
            Intent completeIntent = new Intent();
            PendingIntent cIntent = PendingIntent.getActivity(mContext, 0, completeIntent, 0);
            builder.setContentTitle(this.title);
            builder.setContentText("Download Complete");
            builder.setContentIntent(cIntent);
            // Unlike the progress state, the finished entry goes away when tapped; it stays
            // ongoing because the reused builder still carries setOngoing(true).
            builder.setAutoCancel(true);
            builder.build();
            mNotification = builder.getNotification();
            this.mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("LOG", "Completed last");

    }

    public void clearNotification(){
        // Needs createNotification to have run, since that sets mNotificationManager.
        this.mNotificationManager.cancel(NOTIFICATION_ID);
    }

}
