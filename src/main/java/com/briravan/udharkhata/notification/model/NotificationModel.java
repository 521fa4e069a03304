/*
 * Plain holder for one notification: PushNotificationService fills it from a push message's data
 * and saves it, and NotificationFragment reads it back for its list.
 */
package com.briravan.udharkhata.notification.model;

/**
 * One row of notificationTable. seen holds "0" for unread and "1" for seen.
 */
public class NotificationModel {
    /**
     * Not unique: several rows may share an id, and deleting by id removes all of them.
     */
    private String id;
    private String customerId;
    private String notifyType;
    private String notifyTitle;
    private String notifyMessage;
    /**
     * Written with Constant.ServerDateTimeFormat, yyyy-MM-dd HH:mm:ss, and shown on the list as
     * stored.
     */
    private String dateTime;
    /**
     * Kept as text, so checks compare with the string "0" through equals rather than as a number.
     */
    private String seen;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getNotifyMessage() {
        return notifyMessage;
    }

    public void setNotifyMessage(String notifyMessage) {
        this.notifyMessage = notifyMessage;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getSeen() {
        return seen;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }
}
