/*
 * Posts one system notification per createNotification call, with a title, text and an Intent
 * opened on tap. A process-wide counter gives each notification its own id, so new notifications
 * appear beside older ones instead of replacing them. On Android O and later it also registers a
 * high-importance channel before posting, because notifications there need a channel; earlier
 * versions rely on the builder's high priority instead.
 */
package com.jalledex.customer.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.jalledex.customer.R;
import com.jalledex.customer.JalledexApplication;

public class NotificationHelper {

    /**
     * Shared by all instances and never reset in the process, so the first notification gets id 2
     * and each later one the next integer.
     */
    private static int id = 1;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private Context mContext;

    public NotificationHelper(Context context) {
        mContext = context;
    }

    public void createNotification(String title, String msg, Intent intent1) {

        // Each notification uses its own id as request code, so intents that are equal apart from
        // extras get separate PendingIntents. For example, notifications for order 7 and then
        // order 9 on the same activity each open their own order.
        int notificationId = ++id;
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notificationId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // setAutoCancel is called twice and the later true wins, so tapping dismisses the
        // notification; setContentTitle is likewise repeated with the same value.
        mBuilder.setContentTitle(title)
                .setAutoCancel(false)
                .setCategory(NotificationCompat.CATEGORY_PROMO)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLargeIcon(BitmapFactory.decodeResource(JalledexApplication.getAppContext().getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent);


        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Recreated on every call; once the channel exists, Android keeps its first
            // importance, lights and vibration settings, so changing these values here does not
            // affect installs that already have it.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mNotificationManager.notify(notificationId, mBuilder.build());
    }
}
