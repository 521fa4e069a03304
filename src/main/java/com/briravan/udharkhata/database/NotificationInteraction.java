/*
 * Runs every notification query against notificationTable. It inserts a NotificationModel as one
 * row, reads all rows back into models, deletes rows by id or all at once, counts rows whose
 * is_seen is '0', and marks those rows seen. The readable and writable handles are obtained once
 * from DatabaseHandler in the constructor and reused for every call.
 */
package com.briravan.udharkhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.briravan.udharkhata.notification.model.NotificationModel;

import java.util.ArrayList;

public class NotificationInteraction {
    private SQLiteDatabase dbWritable;
    private SQLiteDatabase dbReadable;

    public NotificationInteraction(DatabaseHandler databaseHandler) {
        // Opening here runs the helper's onCreate on first use, so the table exists before any
        // method below is called.
        dbReadable = databaseHandler.getReadableDatabase();
        dbWritable = databaseHandler.getWritableDatabase();
    }

    public boolean deleteNotificationByID(String notifyId) {
        // "id = NULL" never matches a row
        if (notifyId == null) {
            return false;
        }
        // id has no uniqueness rule, so every row with this id is removed; true means at least one
        // row was.
        return dbWritable.delete("notificationTable", "id=?", new String[]{notifyId}) > 0;
    }

    public void deleteAllDataFromTable() {
        String deleteRows = "delete from notificationTable";
        // Runs as raw SQL, so no count of removed rows is returned.
        dbWritable.execSQL(deleteRows);
    }

    public boolean insertNotification(NotificationModel notificationModel) {
        // SQLiteDatabase.insert returns -1 on failure and the new row id otherwise.
        return dbWritable.insert("notificationTable", null, getObject(notificationModel)) != -1;
    }

    /**
     * Maps the model's getters onto column names; a null getter result is stored as SQL NULL.
     */
    private ContentValues getObject(NotificationModel notificationModel) {

        ContentValues contentValues = new ContentValues();

        contentValues.put("id", notificationModel.getId());
        contentValues.put("notify_type", notificationModel.getNotifyType());
        contentValues.put("title", notificationModel.getNotifyTitle());
        contentValues.put("message", notificationModel.getNotifyMessage());
        contentValues.put("date_Time", notificationModel.getDateTime());
        contentValues.put("customer_id",notificationModel.getCustomerId());
        contentValues.put("is_seen",notificationModel.getSeen());
        return contentValues;
    }

    public ArrayList<NotificationModel> getAllNotificationsFromLocalDb() {
        ArrayList<NotificationModel> arrayList = new ArrayList<>();
        // Columns are found by name below, so their storage order does not matter.
        Cursor cursor = dbReadable.rawQuery("SELECT * FROM notificationTable", null);
        // An empty table yields null rather than an empty list, so callers must check for null.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    NotificationModel notificationModel = new NotificationModel();
                    notificationModel.setId(cursor.getString(cursor.getColumnIndex("id")));
                    notificationModel.setCustomerId(cursor.getString(cursor.getColumnIndex("customer_id")));
                    notificationModel.setNotifyType(cursor.getString(cursor.getColumnIndex("notify_type")));
                    notificationModel.setNotifyTitle(cursor.getString(cursor.getColumnIndex("title")));
                    notificationModel.setNotifyMessage(cursor.getString(cursor.getColumnIndex("message")));
                    notificationModel.setDateTime(cursor.getString(cursor.getColumnIndex("date_Time")));
                    notificationModel.setSeen(cursor.getString(cursor.getColumnIndex("is_seen")));
                    arrayList.add(notificationModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return arrayList;
        } else {
            cursor.close();
            return null;
        }
    }

    public int getUnreadNotificationCount() {
        // SQLite returns the count as a long, which is narrowed to int; the literal '0' matches
        // is_seen as text.
        return (int)DatabaseUtils.longForQuery(dbReadable,"SELECT COUNT(*) FROM notificationTable WHERE is_seen = '0'",null);
    }

    public void updateAllRowsIsSeen() {
        ContentValues values = new ContentValues();
        values.put("is_seen", "1");
        // is_seen has TEXT affinity, so SQLite compares the literal 0 as the text '0', matching
        // the rows getUnreadNotificationCount counts. Rows holding any other value are left
        // unchanged.
        dbWritable.update("notificationTable", values,"is_seen=0",null);
    }
}
