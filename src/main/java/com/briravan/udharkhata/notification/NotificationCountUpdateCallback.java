package com.briravan.udharkhata.notification;

/**
 * Tells Home that the number of unread notifications may have changed.
 */
public interface NotificationCountUpdateCallback {
    void onNotificationCountUpdate();
}
