/*
 * Checks adding a customer from the device's contacts. A test ContentProvider registered under the
 * contacts authority serves two fixed rows; the signed-in Home screen with no customers offers the
 * add-first button, which opens ContactListFragment, and tapping a row sends that contact to the
 * stub backend. A second tap on the same contact must be turned down with a toast while the
 * backend still holds one customer.
 */
package com.briravan.udharkhata.contact_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.home.HomeTestCase;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ContactListTest extends HomeTestCase {

    /** The device's contacts: two people with their numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor takes the caller's projection as its columns and fills values by
            // position, so the first requested column gets the name and the second the number;
            // selection, arguments and order are ignored, and every query gets both rows in this
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Amit Shah", "98765 43210"});
            cursor.addRow(new Object[]{"Zoya Khan", "91234 56789"});
            return cursor;
        }

        /**
         * Writes change nothing and report no rows; only query is used here.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @SuppressWarnings("unchecked")
    private String shown(ListView list, int row, String key) {
        // Each adapter item is a map keyed by "name" and "number", as the assertions read it.
        return ((Map<String, String>) list.getAdapter().getItem(row)).get(key);
    }

    /** Both contacts are listed; a tap adds one and Home lists it; tapping it again shows the server's refusal. */
    @Test
    public void tappedContactIsAddedOnceAndShownOnHome() throws Exception {
        signIn("9000000021", "Ravi Kumar");
        // The authority used by the platform's contacts provider, so contact queries through the
        // content resolver reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_CONTACTS);
        HomeActivity home = openHome(0);
        // The button shows up only after the backend's reply is handled on the main looper, so it
        // is polled rather than checked at once.
        waitFor(() -> home.findViewById(R.id.addFirstUserButton).isShown());
        click(home, R.id.addFirstUserButton);
        ListView contacts = fragment(home, ContactListFragment.TAG).getView().findViewById(R.id.listViewContacts);
        assertEquals(2, contacts.getAdapter().getCount());
        assertEquals(Arrays.asList("Amit Shah", "98765 43210", "Zoya Khan", "91234 56789"),
                Arrays.asList(shown(contacts, 0, "name"), shown(contacts, 0, "number"), shown(contacts, 1, "name"), shown(contacts, 1, "number")));

        // Position and id 1 pick the second row, Zoya Khan; the click listener gets a null view.
        contacts.performItemClick(null, 1, 1);
        waitFor(() -> names(home).equals(Collections.singletonList("Zoya Khan")));
        assertNull(fragment(home, ContactListFragment.TAG));
        // The number reaches the backend as listed, space included.
        assertEquals("91234 56789", backend.customers.get(0).get("customer_phone"));

        click(home, R.id.addUserButton);
        contacts = fragment(home, ContactListFragment.TAG).getView().findViewById(R.id.listViewContacts);
        contacts.performItemClick(null, 1, 1);
        // The same contact again: the refusal arrives as a toast and the customer count stays at
        // one.
        waitFor(() -> "Zoya Khan is already a customer with this number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.customers.size());
    }
}
