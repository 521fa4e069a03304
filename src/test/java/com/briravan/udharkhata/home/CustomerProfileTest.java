/*
 * Robolectric tests of the customer profile opened from Home's list. They cover editing the number
 * and e-mail, turning a notification switch off, picking a photo, and deleting with confirm or
 * cancel. openHomeWith signs in one user, adds the named customers through the backend, and opens
 * Home expecting that many rows. The profile is then opened by row index. Results are checked in
 * backend.customers, found by name through customer(), and on screen after reopening or back on
 * Home. This includes the call and mail intents the ledger builds from the edited details.
 */
package com.briravan.udharkhata.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.home.Customer.customer_profile.CustomerProfileFragment;
import com.briravan.udharkhata.home.transaction.TransactionFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;


import org.junit.Test;

public class CustomerProfileTest extends HomeTestCase {

    private HomeActivity home;

    private void openHomeWith(String... names) throws Exception {
        User user = signIn("9000000011", "Ravi Kumar");
        // Each customer gets a distinct number by adding its index as the last digit.
        for (int i = 0; i < names.length; i++) addCustomer(user, names[i], "910000001" + i);
        home = openHome(names.length);
    }

    private Map<String, Object> customer(String name) {
        // Returns the first stored customer whose name matches, or null when none does. The delete
        // test relies on that null.
        for (Map<String, Object> customer : backend.customers) if (name.equals(customer.get("customer_name"))) return customer;
        return null;
    }

    /** Types a value into the profile row's edit dialog and saves it there. */
    private void edit(CustomerProfileFragment profile, int row, String value) throws Exception {
        tap(profile, row);
        // Both the number and the e-mail rows open a dialog that uses the same editTextName field
        // and buttonSave.
        Dialog dialog = dialogWith(R.id.editTextName);
        ((EditText) dialog.findViewById(R.id.editTextName)).setText(value);
        dialog.findViewById(R.id.buttonSave).performClick();
    }

    /** A new number and e-mail and SMS switched off are kept: shown again on reopening, used by the ledger. */
    @Test
    public void editsAreKeptAndUsedByLedger() throws Exception {
        openHomeWith("Asha");
        CustomerProfileFragment profile = openProfile(home, 0);
        edit(profile, R.id.layoutMobileNumberButton, "9222222222");
        edit(profile, R.id.layoutEmailButton, "asha@example.org");
        // The edits reach the backend only after the profile's save is tapped. The e-mail is
        // awaited first, and then the number is checked.
        tap(profile, R.id.textViewSaveButton);
        waitFor(() -> "asha@example.org".equals(customer("Asha").get("customer_email")));
        assertEquals("9222222222", customer("Asha").get("customer_phone"));
        tap(profile, R.id.switchSms);
        // Switching SMS off is saved at once as the string "0", while the e-mail flag stays "1".
        waitFor(() -> "0".equals(customer("Asha").get("sms_notification")));
        assertEquals("1", customer("Asha").get("email_notification"));
        tap(profile, R.id.backButton);

        // Reopening the profile shows that the values are read back, not left over from the first
        // screen.
        profile = openProfile(home, 0);
        assertEquals("9222222222", text(profile.getView(), R.id.textViewMobileNumber));
        assertEquals("asha@example.org", text(profile.getView(), R.id.textViewEmail));
        assertFalse(((Switch) profile.getView().findViewById(R.id.switchSms)).isChecked());
        assertTrue(((Switch) profile.getView().findViewById(R.id.switchEmail)).isChecked());
        tap(profile, R.id.backButton);

        rows(home).get(0).performClick();
        TransactionFragment ledger = (TransactionFragment) fragment(home, TransactionFragment.TAG);
        // The permission is granted before the tap, so the call button starts the call intent
        // itself.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(ledger, R.id.menuCallButton);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial URI is built from the edited number.
        assertEquals("tel:9222222222", call.getDataString());
        tap(ledger, R.id.menuEmailButton);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the mailto prefix and edited address are checked; the query after "?" is left open.
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:asha@example.org?"));
    }

    /** A picked photo is uploaded, kept by the server and loaded by the customer's row on Home. */
    @Test
    public void newPhotoShowsInHomeList() throws Exception {
        openHomeWith("Asha");
        CustomerProfileFragment profile = openProfile(home, 0);
        File picture = new File(context.getCacheDir(), "picked.jpg");
        // A few bytes are written under a .jpg name in the cache folder. The test only needs a
        // file to upload.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        tap(profile, R.id.EditCameraButton);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Feeds the file's Uri back to the pick request as a successful result, as if the user had
        // chosen it.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The stored photo starts as an empty string, so a non-empty value means the upload was
        // kept.
        waitFor(() -> !"".equals(customer("Asha").get("customer_photo")));
        String url = (String) customer("Asha").get("customer_photo");
        tap(profile, R.id.backButton);
        // Waits until Home's row has been asked to load the exact URL the server stored.
        waitFor(() -> url.equals(photoOf(0)));
    }

    /** The photo URL that Glide loads into a Home row. */
    private Object photoOf(int row) throws Exception {
        // Glide keeps its request as a tag on the image view. There is no request before a load
        // starts, so null is returned then.
        Object request = rows(home).get(row).findViewById(R.id.imageViewCustomerPhoto).getTag(R.id.glide_custom_view_target_tag);
        if (request == null) return null;
        // Reads the request's private model field by reflection, which ties this helper to that
        // field's name.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** Confirmed delete leaves the profile for a Home without the customer. */
    @Test
    public void deleteRemovesCustomerFromHome() throws Exception {
        openHomeWith("Asha", "Bina");
        CustomerProfileFragment profile = openProfile(home, 0);
        // Row 0 holds the customer added last, since Home lists the newest first.
        assertEquals("Bina", text(profile.getView(), R.id.textViewName));
        tap(profile, R.id.DeleteCustomerButton);
        ((AlertDialog) dialogWith(android.R.id.button1)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> names(home).equals(Collections.singletonList("Asha")));
        assertNull(customer("Bina"));
        // Confirming also removes the profile fragment, so Home is what remains.
        assertNull(fragment(home, CustomerProfileFragment.TAG));
    }

    /** Cancelling the confirmation keeps the customer and its profile. */
    @Test
    public void cancellingDeleteKeepsCustomer() throws Exception {
        openHomeWith("Asha");
        CustomerProfileFragment profile = openProfile(home, 0);
        tap(profile, R.id.DeleteCustomerButton);
        AlertDialog confirm = (AlertDialog) dialogWith(android.R.id.button1);
        // The negative button cancels: nothing is sent, and the profile stays on screen.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(confirm.isShowing());
        assertTrue(customer("Asha") != null);
        assertTrue(profile.isVisible());
        tap(profile, R.id.backButton);
        assertEquals(Arrays.asList("Asha"), names(home));
    }
}
