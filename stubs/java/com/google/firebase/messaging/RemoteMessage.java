// Plain stand-in for com.google.firebase.messaging.RemoteMessage: push needs Google Play
// services, which these machines lack. A message is built in code from its data map and its
// notification body (no notification when the body is null).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> mData;
    private final Notification mNotification;

    public RemoteMessage(Map<String, String> data, String notificationBody) {
        mData = Collections.unmodifiableMap(new HashMap<>(data));
        mNotification = notificationBody != null ? new Notification(notificationBody) : null;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mBody;

        Notification(String body) {
            mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }
}
