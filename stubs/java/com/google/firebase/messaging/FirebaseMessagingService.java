// Plain stand-in for com.google.firebase.messaging.FirebaseMessagingService: push needs Google
// Play services, which these machines lack. A plain Service whose onMessageReceived a test can
// call with a RemoteMessage built in code.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
