/*
 * Creates and upgrades the local SQLite database, which holds one table of notifications. It
 * exposes the notification operations by passing each one to a NotificationInteraction built in
 * the constructor. That helper opens the database as soon as it is constructed, so onCreate or
 * onUpgrade runs inside new DatabaseHandler(context).
 */
package com.briravan.udharkhata.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.briravan.udharkhata.notification.model.NotificationModel;

import java.util.ArrayList;

/**
 * Opens BriraVan.db and passes all notification reads and writes to one NotificationInteraction.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade run on existing installs.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "BriraVan.db";
    private NotificationInteraction notificationInteraction;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Built last because it immediately opens the database through this helper, which needs
        // the name and version set by super.
        notificationInteraction = new NotificationInteraction(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT and none is a key, so duplicate ids are accepted. is_seen is read
        // as '0' for unread rows and set to '1' when they are marked seen.
        String NOTIFICATION_TABLE = "CREATE TABLE IF  NOT EXISTS notificationTable(" +
                "id TEXT," +
                "customer_id TEXT," +
                "notify_type TEXT," +
                "title TEXT," +
                "message TEXT," +
                "is_seen TEXT," +
                "date_Time TEXT)";

        db.execSQL(NOTIFICATION_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any version change drops the stored notifications before the empty table is recreated.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS notificationTable");
        onCreate(sqLiteDatabase);
    }

    public void deleteAllDataFromTable() {
        notificationInteraction.deleteAllDataFromTable();
    }

    public boolean insertNotification(NotificationModel notificationModel) {
        return notificationInteraction.insertNotification(notificationModel);
    }

    public ArrayList<NotificationModel> getAllNotificationsFromLocalDb() {
        return notificationInteraction.getAllNotificationsFromLocalDb();
    }

    public boolean deleteNotificationByID(String notifyId) {
        return notificationInteraction.deleteNotificationByID(notifyId);
    }

    public int getUnreadNotificationCount()   {
        return notificationInteraction.getUnreadNotificationCount();
    }

    public void updateAllRowsIsSeen() {
        notificationInteraction.updateAllRowsIsSeen();
    }

}
