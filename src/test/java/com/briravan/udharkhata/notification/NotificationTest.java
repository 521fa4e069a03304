/*
 * Tests the local notification store, the Home badge and notification screen built on it, and push
 * delivery. Notifications are written straight into the database through the singleton helper, or
 * pushed through the app's Firebase messaging service. Home is then opened, and its badge and list
 * are read. The list is measured and laid out by hand so its rows exist as children. Each test
 * asserts both what the screen shows and what the table then holds, including the unread count and
 * the null that an empty table returns.
 */
package com.briravan.udharkhata.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravan.udharkhata.AppTestCase;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.database.DBHelperSingleton;
import com.briravan.udharkhata.database.DatabaseHandler;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.notification.model.NotificationModel;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

public class NotificationTest extends AppTestCase {

    /** Stores three notifications, the first two unread, as the app's message service would. */
    private void storeThree() {
        // Called for its side effect before the static mDBDbHelper is read below; the returned
        // instance is not kept.
        DBHelperSingleton.getInstance();
        for (int i = 1; i <= 3; i++) {
            NotificationModel model = new NotificationModel();
            model.setId("n" + i);
            model.setCustomerId("");
            model.setNotifyType("txn");
            model.setNotifyTitle("Title " + i);
            model.setNotifyMessage("Message " + i);
            // The loop counter becomes the day digit, so the three rows get distinct, increasing
            // timestamps.
            model.setDateTime("2024-01-0" + i + " 10:00:00");
            // Rows 1 and 2 get "0" and row 3 gets "1", which gives the unread count of 2 that the
            // badge test expects.
            model.setSeen(i < 3 ? "0" : "1");
            assertTrue(DBHelperSingleton.mDBDbHelper.insertNotification(model));
        }
    }

    /** A raised database version drops the stored notifications and leaves a table that takes new ones. */
    @Test
    public void upgradeLeavesAnEmptyTableThatStoresNewOnes() {
        storeThree();
        DatabaseHandler handler = DBHelperSingleton.mDBDbHelper;
        // Upgrading from version 1 to 2 is the path under test; afterwards the unread count must
        // be 0, although two unread rows were stored.
        handler.onUpgrade(handler.getWritableDatabase(), 1, 2);
        assertEquals(0, handler.getUnreadNotificationCount());
        NotificationModel model = new NotificationModel();
        model.setId("n4");
        model.setSeen("0");
        // Only an id and the seen flag are set, so the recreated table must accept a row with the
        // other fields left unset.
        assertTrue(handler.insertNotification(model));
        assertEquals(1, handler.getUnreadNotificationCount());
    }

    private HomeActivity openHome() throws Exception {
        // Home needs a signed-in user; the name and number only have to be valid for a sign-in.
        signIn("9876543210", "Asha");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    private RecyclerView openNotifications(HomeActivity home) {
        click(home, R.id.relativeLayoutNotification);
        // The tap must have added the notification screen under its tag before the list is looked
        // up in Home's views.
        assertTrue(fragment(home, NotificationFragment.TAG) instanceof NotificationFragment);
        RecyclerView list = home.findViewById(R.id.recycleViewNotification);
        // A RecyclerView creates its row views only during layout, and nothing draws in these
        // tests, so without this getChildCount would report no rows.
        layout(list);
        return list;
    }

    private static void layout(View view) {
        // A phone-sized area of 1080 by 1920, so the few rows stored here are laid out as
        // children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The badge counts the unread rows; the screen lists all three, marks the two, and the badge goes. */
    @Test
    public void badgeCountsUnreadAndGoesOnceTheListOpens() throws Exception {
        storeThree();
        HomeActivity home = openHome();
        TextView badge = home.findViewById(R.id.textViewNotificationCount);
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString());

        RecyclerView list = openNotifications(home);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals("Title " + (i + 1), text(row, R.id.textViewTitle));
            assertEquals("Message " + (i + 1), text(row, R.id.textViewMessage));
            // Only rows 0 and 1 (stored with seen "0") show the unread marker; row 2 must hide it.
            assertEquals(i < 2, row.findViewById(R.id.textViewUnread).getVisibility() == View.VISIBLE);
        }
        // Opening the list marks every row as read, so the badge is hidden and the stored unread
        // count below drops to 0.
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, DBHelperSingleton.mDBDbHelper.getUnreadNotificationCount());
    }

    /** Deleting a row removes it from the screen and the table. */
    @Test
    public void deletingOneLeavesTwo() throws Exception {
        storeThree();
        RecyclerView list = openNotifications(openHome());
        // Deletes the middle row, "Title 2".
        list.getChildAt(1).findViewById(R.id.textViewDelete).performClick();
        // Laid out again so the removal shows in the child views; the old second child is replaced
        // by "Title 3".
        layout(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Title 3", text(list.getChildAt(1), R.id.textViewTitle));
        assertEquals(2, DBHelperSingleton.mDBDbHelper.getAllNotificationsFromLocalDb().size());
    }

    /** Clear all empties the table and shows the empty message in place of the list. */
    @Test
    public void clearingAllLeavesTheEmptyMessage() throws Exception {
        storeThree();
        HomeActivity home = openHome();
        openNotifications(home);
        click(home, R.id.textViewClearAll);
        assertTrue(home.findViewById(R.id.textViewNoNotification).isShown());
        assertFalse(home.findViewById(R.id.recycleViewNotification).isShown());
        // An emptied table is read back as null, not as an empty list.
        assertEquals(null, DBHelperSingleton.mDBDbHelper.getAllNotificationsFromLocalDb());
    }

    /** An empty table reads as null: the screen still opens, with the empty message and no badge. */
    @Test
    public void emptyTableOpensWithTheEmptyMessage() throws Exception {
        HomeActivity home = openHome();
        assertFalse(home.findViewById(R.id.textViewNotificationCount).isShown());
        openNotifications(home);
        assertTrue(home.findViewById(R.id.textViewNoNotification).isShown());
        // Clear all is hidden when there is nothing to clear.
        assertFalse(home.findViewById(R.id.textViewClearAll).isShown());
    }

    /**
     * A push message as Firebase hands it to the service that the manifest names for
     * MESSAGING_EVENT: a RECEIVE intent, on Firebase's own thread.
     */
    private void deliver(String id, String title, String message, String url) throws Exception {
        // Extras carry the fields the service is expected to read: id, customer id, type, title
        // and message.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "/topics/updates").putExtra("google.message_id", "m-" + id)
                .putExtra("id", id).putExtra("customer_id", "").putExtra("notify_type", "update")
                .putExtra("title", title).putExtra("message", message);
        // The redirection URL is added only when given, so the test covers messages with and
        // without one.
        if (url != null) intent.putExtra("notify_redirection_url", url);
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // The service class is looked up from the manifest's handler for MESSAGING_EVENT in this
        // package, so the test follows whatever service the app registers.
        String name = context.getPackageManager().resolveService(event, 0).serviceInfo.name;
        // Creates the service and runs its onCreate before it gets the intent.
        FirebaseMessagingService service = Robolectric.setupService(Class.forName(name).asSubclass(FirebaseMessagingService.class));
        // handleIntent runs on a separate thread, as Firebase delivers it; join waits until it has
        // returned.
        Thread firebase = new Thread(() -> service.handleIntent(intent));
        firebase.start();
        firebase.join();
        // Runs the work the service posted to the main looper, such as Home's badge update, before
        // the assertions read the badge.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With Home open, two push messages raise the badge at once and each shows in the status bar
     * (Home's badge update clears the earlier one); the screen lists both, and the notification of
     * the one with a URL opens Home, which opens the URL.
     */
    @Test
    public void pushMessagesRaiseTheBadgeAndTheirNotificationOpensTheUrl() throws Exception {
        HomeActivity home = openHome();
        TextView badge = home.findViewById(R.id.textViewNotificationCount);
        ShadowNotificationManager statusBar = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        deliver("p1", "Payment due", "Ravi owes you 500", null);
        assertEquals("1", badge.getText().toString());
        assertEquals("Payment due", statusBar.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        deliver("p2", "Ledger news", "Statements are ready", "https://example.com/news");
        assertEquals("2", badge.getText().toString());
        // Only one status-bar entry remains after the second message.
        assertEquals(1, statusBar.size());
        Notification shown = statusBar.getAllNotifications().get(0);
        assertEquals("Ledger news", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Statements are ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        RecyclerView list = openNotifications(home);
        assertEquals(2, list.getChildCount());
        assertEquals("Payment due", text(list.getChildAt(0), R.id.textViewTitle));
        assertEquals("Ravi owes you 500", text(list.getChildAt(0), R.id.textViewMessage));
        assertEquals("Ledger news", text(list.getChildAt(1), R.id.textViewTitle));

        // Sending the content intent starts an activity through the application, so the started
        // intent is read from the application's shadow.
        shown.contentIntent.send();
        Intent tapped = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, tapped).setup().get();
        // Opening Home with the tapped intent may start other activities first, so intents are
        // skipped until the ACTION_VIEW one for the URL.
        Intent view = shadowOf(opened).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(view.getAction())) view = shadowOf(opened).getNextStartedActivity();
        assertEquals("https://example.com/news", view.getDataString());
    }
}
