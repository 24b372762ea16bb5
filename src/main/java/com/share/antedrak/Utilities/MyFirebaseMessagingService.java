/*
 * Receives Firebase Cloud Messaging pushes and, for messages that carry a notification part, posts
 * a system notification whose tap target comes from the message's data map. onMessageReceived logs
 * the payloads, then passes the notification body and the data map to sendNotification. That
 * method builds an Intent with an optional order id in a nested Bundle, wraps it in a
 * PendingIntent and shows it on a high-importance channel. Data-only messages are logged but show
 * nothing.
 */
package com.share.antedrak.Utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.common.base.Strings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.share.antedrak.Activities.NotificationActivity.View.NotificationActivity;
import com.share.antedrak.Activities.PickupDetailsActivity.View.PickupDetailsActivity;
import com.share.antedrak.R;

import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private static final String CHECK_NOTIFICATION_TYPE = "type";
    private static final String CHECK_ORDER_ID = "id";
    private PreferenceClass preferenceClass;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // handleNow only writes a log line.
            handleNow();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification());
        }

        // The body becomes the text, while the title comes from the data map's "title" entry.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getData());
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }



    private void sendNotification(String messageBody, Map<String, String> data) {

        preferenceClass = new PreferenceClass(this);

        Intent intent;
        Bundle bundle = new Bundle();
        // A missing or empty "id" leaves ITEM_ID out of the bundle. A present value must be a
        // decimal integer or parseInt throws NumberFormatException; e.g. "42" stores 42.
        if (!Strings.isNullOrEmpty(data.get(CHECK_ORDER_ID))){
            bundle.putInt(Constants.ITEM_ID, Integer.parseInt(Objects.requireNonNull(data.get(CHECK_ORDER_ID))));
        }




        // order notifications open the order details, everything else the notification list
        switch (Objects.requireNonNull(data.get(CHECK_NOTIFICATION_TYPE))) {
            // A message with no "type" entry throws NullPointerException from requireNonNull
            // before any intent exists; e.g. "ReadyOrder" selects PickupDetailsActivity, while
            // "UsersNotification" falls to the default.
            case Constants.NOTI_READY_ORDER:
            case Constants.NOTI_CANCEL_ORDER:
            case Constants.NOTI_COMPLETE_ORDER:
            case Constants.NOTI_ACCEPT_ORDER:
                intent = new Intent(this, PickupDetailsActivity.class);
                break;
            default:
                intent = new Intent(this, NotificationActivity.class);
                break;
        }


        // The target activity must fetch the nested Bundle with getBundleExtra before reading
        // ITEM_ID.
        intent.putExtra(Constants.BUNDLE_EXTRA, bundle);
        // NEW_TASK is needed to start an activity from a service; CLEAR_TOP closes the activities
        // above an existing instance of the target in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is fixed. FLAG_ONE_SHOT lets the intent fire once; FLAG_UPDATE_CURRENT
        // gives a pending intent not yet fired this notification's id.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Every push shares request code 0, so FLAG_UPDATE_CURRENT replaces the extras of the one
        // PendingIntent with the newest push's.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "some_channel_id")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(data.get("title"))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());

        // From API 26 a notification posts only if its channel exists, so the channel is created
        // under the builder's id first; recreating an existing channel only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("some_channel_id", "Channel human readable title",
                    NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);
            // The fixed id 123 makes each push replace the previous notification instead of adding
            // another.
            notificationManagerCompat.notify(123, notificationBuilder.build());

        }else {
            notificationManagerCompat.notify(123, notificationBuilder.build());

        }

    }
}
