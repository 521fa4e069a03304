package com.briravan.udharkhata.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briravan.udharkhata.AppTestCase;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.home.Customer.customer_profile.CustomerProfileFragment;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.home.transaction.Create_payment.CreatePaymentFragment;
import com.briravan.udharkhata.home.transaction.TransactionFragment;
import com.briravan.udharkhata.home.transaction.detail_transaction.DetailFragment;
import com.briravan.udharkhata.sidemenu.security.PasswordActivity;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * A customer's ledger, one transaction's detail, edit and delete, and the ledger's way to the
 * profile.
 */
public class TransactionTest extends AppTestCase {

    /** A debit of 500 (rice, cash) and a credit of 200 (online), as openLedger takes them. */
    private static final String[] DEBIT_AND_CREDIT = {"debit", "500", "rice", "cash", "credit", "200", "", "online"};

    private HomeActivity home;

    /**
     * A new user with one customer, Ravi, who holds the given transactions (type, amount,
     * description, payment mode; added as another device would), and Ravi's ledger opened by
     * tapping his row on Home.
     */
    private void openLedger(String... txns) throws Exception {
        User user = signIn("9000000001", "Asha");
        String customerId = addCustomer(user, "Ravi", "9111111111");
        for (int i = 0; i < txns.length; i += 4) {
            Map<String, Object> body = new HashMap<>();
            body.put("customer_id", customerId);
            body.put("txn_type", txns[i]);
            body.put("txn_amount", txns[i + 1]);
            body.put("description", txns[i + 2]);
            body.put("payment_type", txns[i + 3]);
            body.put("txn_date", "2024-01-0" + (i / 4 + 1) + " 10:00:00");
            call("AddTxn", user.getAccessToken(), body);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> rows(home.findViewById(R.id.recycleViewAdd_Coustomer)).size() == 1);
        rows(home.findViewById(R.id.recycleViewAdd_Coustomer)).get(0).performClick();
        if (txns.length == 0) {
            waitFor(() -> view(R.id.emptyLayout).isShown());
        } else {
            waitFor(() -> ledgerRows().size() == txns.length / 4);
        }
    }

    /** The view of the fragment on top (fragments below share ids such as textViewBalance). */
    private View view(int id) {
        home.getSupportFragmentManager().executePendingTransactions();
        Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.relativeLayoutFragmentMainContainer);
        return top.getView().findViewById(id);
    }

    private String text(int id) {
        View view = view(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    private void tap(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment top() {
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.relativeLayoutFragmentMainContainer);
    }

    /** The rows of a list laid out as on a phone; none when it isn't shown. */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        if (list == null || !list.isShown()) return rows;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private List<View> ledgerRows() {
        return top() instanceof TransactionFragment ? rows((RecyclerView) view(R.id.recyclerViewTransaction)) : new ArrayList<>();
    }

    /** Fills the ledger's add form opened by this button and saves it. */
    private void addThroughForm(int button, String amount, String description) {
        tap(button);
        ((EditText) view(R.id.EditTextAmount)).setText(amount);
        ((EditText) view(R.id.editTextDescription)).setText(description);
        tap(R.id.cardViewCash);
        tap(R.id.buttonSave);
    }

    private void menu(int item) {
        tap(R.id.buttonMenu);
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The PasswordActivity that the top screen asked for. */
    private PasswordActivity passwordAsked() {
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PasswordActivity.class.getName(), asked.getComponent().getClassName());
        return Robolectric.buildActivity(PasswordActivity.class, asked).setup().get();
    }

    /** Types a password there; when it closes, hands its result back to the screen that asked. */
    private void submit(PasswordActivity activity, String typed) {
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText(typed);
        activity.findViewById(R.id.buttonSubmitPassword).performClick();
        if (activity.isFinishing()) {
            shadowOf(home).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
    }

    // The ledger

    /** A debit of 500 and a credit of 200 added through the form show in the ledger with 300 to receive. */
    @Test
    public void debitAndCreditAddedThroughFormShowWithBalance() throws Exception {
        openLedger();
        addThroughForm(R.id.ButtonDebit, "500", "rice");
        waitFor(() -> ledgerRows().size() == 1);
        addThroughForm(R.id.buttonCredit, "200", "");
        waitFor(() -> ledgerRows().size() == 2);
        List<View> rows = ledgerRows();
        assertEquals("-₹ 500", ((TextView) rows.get(0).findViewById(R.id.textViewAmoutDebit)).getText().toString());
        assertEquals("rice", ((TextView) rows.get(0).findViewById(R.id.textViewDescriptionDebit)).getText().toString());
        assertEquals("+₹ 200", ((TextView) rows.get(1).findViewById(R.id.textViewAmoutCredit)).getText().toString());
        assertEquals("₹ 300.0", text(R.id.textViewBalance));
        assertEquals("you will receive", text(R.id.textViewBalanceType));
        assertEquals("cash", backend.txns.get(0).get("payment_type"));
    }

    /**
     * Given 215.40 and received 99.99, the balance reads to the cent; settle opens the form as a
     * credit of it, and saving brings the ledger and Home to 0.
     */
    @Test
    public void settleOpensFormWithBalanceAndSavingClearsIt() throws Exception {
        openLedger("debit", "215.40", "", "cash", "credit", "99.99", "", "online");
        assertEquals("₹ 115.41", text(R.id.textViewBalance));
        menu(R.id.menuSettle);
        assertTrue(top() instanceof CreatePaymentFragment);
        assertEquals("Receive Balance from Ravi", text(R.id.textViewname));
        assertEquals("115.41", text(R.id.EditTextAmount));
        tap(R.id.buttonSave);
        waitFor(() -> ledgerRows().size() == 3);
        assertEquals("₹ 0", text(R.id.textViewBalance));
        assertEquals("credit", backend.txns.get(2).get("txn_type"));
        assertEquals("115.41", backend.txns.get(2).get("txn_amount"));
        // Home reloads its list when it starts; the cached list shows 115.41 until the reply comes.
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ((TextView) rows(restarted.findViewById(R.id.recycleViewAdd_Coustomer)).get(0)
                .findViewById(R.id.textViewBalance)).getText().toString().equals("₹ 0"));
    }

    /** Saving with no amount is refused with a message, and nothing is sent. */
    @Test
    public void emptyAmountIsRefused() throws Exception {
        openLedger();
        tap(R.id.ButtonDebit);
        tap(R.id.buttonSave);
        settle();
        assertEquals("Enter Detail First", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof CreatePaymentFragment);
        assertTrue(backend.txns.isEmpty());
    }

    /** Share statement offers, through the chooser, a PDF that holds the customer's rows and balance. */
    @Test
    public void shareStatementOffersPdfOfRows() throws Exception {
        openLedger(DEBIT_AND_CREDIT);
        menu(R.id.menuSharestatment);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The shared file, as the FileProvider's external-cache path names it.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.briravan.udharkhata.fileprovider", uri.getAuthority());
        String pdf = new PDFTextStripper().getText(Loader.loadPDF(new File(home.getExternalCacheDir(), uri.getLastPathSegment())));
        assertTrue(pdf, pdf.contains("Given   INR 500   cash   rice"));
        assertTrue(pdf, pdf.contains("Received   INR 200   online"));
        assertTrue(pdf, pdf.contains("Balance: INR 300 you will receive"));
    }

    /**
     * Security's switch sets the lock through PasswordActivity; then saving asks for that
     * password, a wrong one saves nothing and the right one saves.
     */
    @Test
    public void lockedSaveGoesThroughPassword() throws Exception {
        openLedger();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        click(home, R.id.SecurityButton);
        // The drawer's closing slide needs frames drawn, which Robolectric doesn't draw: end it.
        drawer.closeDrawer(GravityCompat.START, false);
        tap(R.id.switchTransactionLock);
        assertFalse(((Switch) view(R.id.switchTransactionLock)).isChecked());
        submit(passwordAsked(), "1234");
        assertTrue(((Switch) view(R.id.switchTransactionLock)).isChecked());
        assertTrue(SharedPreference.getInstance(context).getBoolean(Constant.TransactionLock, false));
        tap(R.id.backButton);
        addThroughForm(R.id.ButtonDebit, "50", "");
        PasswordActivity password = passwordAsked();
        submit(password, "9999");
        assertFalse(password.isFinishing());
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(backend.txns.isEmpty());
        submit(password, "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        waitFor(() -> ledgerRows().size() == 1);
        assertEquals("50", backend.txns.get(0).get("txn_amount"));
    }

    /** A bill photo picked from the gallery is sent with the debit, kept, and shown in its detail. */
    @Test
    public void billPhotoIsSavedAndShownInDetail() throws Exception {
        openLedger();
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(R.id.ButtonDebit);
        ((EditText) view(R.id.EditTextAmount)).setText("80");
        tap(R.id.imgCamera);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File picture = new File(context.getCacheDir(), "bill.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // Robolectric's MediaStore gives a stand-in bitmap for the picked Uri, which the form uploads.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        tap(R.id.buttonSave);
        waitFor(() -> ledgerRows().size() == 1);
        assertFalse(((String) backend.txns.get(0).get("bill_photo")).isEmpty());
        openDetail(0);
        assertTrue(view(R.id.imageDescription).isShown());
    }

    // Detail, edit and delete

    private void openDetail(int row) {
        ledgerRows().get(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof DetailFragment);
    }

    /** The detail screen shows the debit's amount, payment mode and description. */
    @Test
    public void detailShowsDebit() throws Exception {
        openLedger(DEBIT_AND_CREDIT);
        openDetail(0);
        assertEquals("₹", text(R.id.textViewCurrencySymbol));
        assertEquals("500", text(R.id.textViewCurrency));
        assertEquals("cash", text(R.id.textViewPaymentType));
        assertEquals("rice", text(R.id.textViewDescription));
        assertEquals("Ravi", text(R.id.textViewName));
    }

    /** A new description and payment mode, saved, show in the detail screen and the ledger. */
    @Test
    public void editedDescriptionAndModeShowInDetailAndLedger() throws Exception {
        openLedger(DEBIT_AND_CREDIT);
        openDetail(0);
        tap(R.id.menuEdit);
        tap(R.id.cardViewOther);
        tap(R.id.textViewAddDescription);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("wheat");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.buttonSaveChanges);
        waitFor(() -> top() instanceof DetailFragment);
        assertEquals("other", text(R.id.textViewPaymentType));
        assertEquals("wheat", text(R.id.textViewDescription));
        home.onBackPressed();
        waitFor(() -> ledgerRows().size() == 2);
        assertEquals("wheat", ((TextView) ledgerRows().get(0).findViewById(R.id.textViewDescriptionDebit)).getText().toString());
        openDetail(0);
        assertEquals("other", text(R.id.textViewPaymentType));
    }

    /** Share offers the debit as text, with its amount and payment mode, through the chooser. */
    @Test
    public void shareOffersDebitAsText() throws Exception {
        openLedger(DEBIT_AND_CREDIT);
        openDetail(0);
        tap(R.id.menuShare);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("₹ 500") && text.contains("Payment mode: cash"));
    }

    /** Deleting the credit leaves it in the ledger as a deleted row, and the balance becomes 500. */
    @Test
    public void deletedCreditStaysAsDeletedRow() throws Exception {
        openLedger(DEBIT_AND_CREDIT);
        openDetail(1);
        tap(R.id.menuDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ledgerRows().size() == 2);
        View deleted = ledgerRows().get(1);
        assertTrue(deleted.findViewById(R.id.layoutDeleteTransaction).isShown());
        assertFalse(deleted.findViewById(R.id.layoutCredit).isShown());
        assertEquals(backend.txns.get(1).get("deleted_at"), ((TextView) deleted.findViewById(R.id.textViewDeleteDate)).getText().toString());
        assertEquals("₹ 500.0", text(R.id.textViewBalance));
    }

    /** Cancelling the confirmation deletes nothing and stays on the detail screen. */
    @Test
    public void cancelledDeleteDeletesNothing() throws Exception {
        openLedger(DEBIT_AND_CREDIT);
        openDetail(1);
        tap(R.id.menuDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(top() instanceof DetailFragment);
        assertEquals("0", backend.txns.get(1).get("is_delete"));
    }

    // The ledger's way to the profile

    /** E-mail with no address asks for one and opens the customer's profile on top of the ledger. */
    @Test
    public void emailWithoutAddressOpensProfile() throws Exception {
        openLedger();
        tap(R.id.menuEmailButton);
        assertEquals("Please enter the Email", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof CustomerProfileFragment);
        assertTrue(shadowOf(home).getNextStartedActivity() == null);
    }
}
