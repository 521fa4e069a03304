package com.briravan.udharkhata.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.database.DBHelperSingleton;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.notification.model.NotificationModel;
import com.briravan.udharkhata.utility.ApplicationSingleton;
import com.briravan.udharkhata.utility.Constant;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;

/**
 * Receives the app's push messages. Each one is stored as an unread row of the local notification
 * table, Home is told so that its badge counts it, and it is shown in the status bar; a tap opens
 * Home with the message's URL, if it has one, under Constant.NOTIFY_REDIRECTION_URL.
 */
public class PushNotificationService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "updates";
    private static int notificationId;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        NotificationModel notificationModel = new NotificationModel();
        notificationModel.setId(data.get("id"));
        notificationModel.setCustomerId(data.get("customer_id"));
        notificationModel.setNotifyType(data.get("notify_type"));
        notificationModel.setNotifyTitle(data.get("title"));
        notificationModel.setNotifyMessage(data.get("message"));
        notificationModel.setDateTime(Constant.ServerDateTimeFormat.format(new Date()));
        notificationModel.setSeen("0");
        DBHelperSingleton.getInstance();
        DBHelperSingleton.mDBDbHelper.insertNotification(notificationModel);

        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Constant.NOTIFY_REDIRECTION_URL, data.get(Constant.NOTIFY_REDIRECTION_URL));
        final int id = ++notificationId;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.launcher_logo_briravan)
                .setContentTitle(notificationModel.getNotifyTitle())
                .setContentText(notificationModel.getNotifyMessage())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // Home's badge update clears the app's status-bar notifications, so it runs first, on
        // Home's thread, and the new notification is posted after it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NotificationCountUpdateCallback callback = ApplicationSingleton.getInstance().getNotificationCountUpdateCallback();
                if (callback != null) {
                    callback.onNotificationCountUpdate();
                }
                notificationManager.notify(id, builder.build());
            }
        });
    }
}
