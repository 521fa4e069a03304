/*
 * Robolectric tests of Home. They cover the customer list with balances, colours and last
 * transaction, search, the sort menu, and the quick-profile dialog opened from a photo. They also
 * cover the name prompt for a nameless user, the drawer's logout, share, about, how-to-use and
 * privacy entries, the empty layout, and a token the backend rejects. Each test signs in through
 * the backend first, then calls openHome with the row count it expects. assertLoginScreenNext
 * serves both tests that end signed out: it takes the next started intent, checks the login flag,
 * and builds the login activity from that intent.
 */
package com.briravan.udharkhata.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.comman_webview.WebViewActivity;
import com.briravan.udharkhata.home.transaction.TransactionFragment;
import com.briravan.udharkhata.login_screen.LoginThroughActivity;
import com.briravan.udharkhata.utility.SharedPreference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends HomeTestCase {

    /**
     * Kept so that txn can send each transaction with this user's token.
     */
    private User user;
    private HomeActivity home;

    /** Home with three customers, newest first: Chetan (the user owes 200), Asha (owes 500), Bina (no transaction). */
    private void openHomeWithThreeCustomers() throws Exception {
        user = signIn("9000000001", "Ravi Kumar");
        // Adding order decides Home's default order, newest first, and no transaction is added for
        // the first customer.
        addCustomer(user, "Bina", "9100000001");
        // A debit of 500 means the customer owes the user, shown in red as "you will receive". The
        // credit of 200 is shown in green as "you will give".
        txn(addCustomer(user, "Asha", "9100000002"), "debit", "500", "2024-01-02 10:00:00");
        txn(addCustomer(user, "Chetan", "9100000003"), "credit", "200", "2024-01-03 10:00:00");
        home = openHome(3);
    }

    private void txn(String customerId, String type, String amount, String date) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("customer_id", customerId);
        body.put("txn_type", type);
        body.put("txn_amount", amount);
        body.put("txn_date", date);
        call("AddTxn", user.getAccessToken(), body);
    }

    private int colour(int id) {
        // Resolves the resource colour, so it can be compared with a TextView's current text
        // colour.
        return ContextCompat.getColor(context, id);
    }

    /** Home lists every customer with its balance, its side in colour and its last transaction. */
    @Test
    public void listsCustomersWithBalances() throws Exception {
        openHomeWithThreeCustomers();
        assertEquals(Arrays.asList("Chetan", "Asha", "Bina"), names(home));
        View chetan = rows(home).get(0), asha = rows(home).get(1), bina = rows(home).get(2);
        assertEquals("₹ 200", text(chetan, R.id.textViewBalance));
        assertEquals(colour(R.color.green), ((TextView) chetan.findViewById(R.id.textViewBalance)).getCurrentTextColor());
        assertEquals("you will give", text(chetan, R.id.textViewBalanceType));
        assertEquals("₹ 500", text(asha, R.id.textViewBalance));
        assertEquals(colour(R.color.red), ((TextView) asha.findViewById(R.id.textViewBalance)).getCurrentTextColor());
        assertEquals("you will receive", text(asha, R.id.textViewBalanceType));
        // Built from the transaction type, the amount with the currency sign, and the
        // transaction's day.
        assertEquals("debit ₹ 500, 02 Jan 2024", text(asha, R.id.textViewLastTransaction));
        // A customer with no transactions still gets a balance of 0 in the symbol form.
        assertEquals("₹ 0", text(bina, R.id.textViewBalance));
    }

    /** Part of a name, in any case, leaves only the matching rows; clearing it brings all back. */
    @Test
    public void searchLeavesOnlyMatches() throws Exception {
        openHomeWithThreeCustomers();
        EditText search = home.findViewById(R.id.edittextSerchCustomer);
        // An upper-case N matches the lower-case n in two names and not the third, so the match
        // ignores case and keeps list order.
        search.setText("N");
        assertEquals(Arrays.asList("Chetan", "Bina"), names(home));
        // Clearing the text brings back every row in its first order.
        search.setText("");
        assertEquals(Arrays.asList("Chetan", "Asha", "Bina"), names(home));
    }

    /**
     * Name sorts alphabetically; "have to give" by last transaction type (none, credit, debit);
     * "have to take" debit first, then credit, then the rest; latest restores the server's order.
     */
    @Test
    public void eachSortChoiceReordersRows() throws Exception {
        openHomeWithThreeCustomers();
        sortBy(R.id.menuName);
        assertEquals(Arrays.asList("Asha", "Bina", "Chetan"), names(home));
        sortBy(R.id.menuHavetogive);
        // Have to give orders by last transaction type: none comes first, then credit, then debit.
        assertEquals(Arrays.asList("Bina", "Chetan", "Asha"), names(home));
        sortBy(R.id.menuHavetotake);
        // Have to take reverses the typed part: debit comes first, then credit, then the customer
        // with no transaction.
        assertEquals(Arrays.asList("Asha", "Chetan", "Bina"), names(home));
        sortBy(R.id.menuLatest);
        assertEquals(Arrays.asList("Chetan", "Asha", "Bina"), names(home));
    }

    private void sortBy(int item) {
        click(home, R.id.imageViewFilter);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // performIdentifierAction returns true only if the menu holds and handles the item, so a
        // missing sort entry fails here.
        assertTrue(menu.getMenu().performIdentifierAction(item, 0));
    }

    /** The photo opens the quick profile with the balance in its side's colour; its transactions button opens that ledger. */
    @Test
    public void photoOpensDialogAndItsTransactionsButtonOpensLedger() throws Exception {
        openHomeWithThreeCustomers();
        // Row 1 is the customer owing 500. The dialog shows the bare amount, without a sign, in
        // red.
        rows(home).get(1).findViewById(R.id.imageViewCustomerPhoto).performClick();
        Dialog dialog = dialogWith(R.id.textViewTotalBalance);
        TextView balance = dialog.findViewById(R.id.textViewTotalBalance);
        assertEquals("500", balance.getText().toString());
        assertEquals(colour(R.color.red), balance.getCurrentTextColor());
        // Cancelled so the second photo tap opens a fresh dialog.
        dialog.cancel();

        rows(home).get(0).findViewById(R.id.imageViewCustomerPhoto).performClick();
        dialog = dialogWith(R.id.textViewTotalBalance);
        assertEquals("Chetan", ((TextView) dialog.findViewById(R.id.textViewCustomerName)).getText().toString());
        assertEquals(colour(R.color.green), ((TextView) dialog.findViewById(R.id.textViewTotalBalance)).getCurrentTextColor());
        dialog.findViewById(R.id.imageViewTransactionButton).performClick();
        settle();
        // The transactions button closes the dialog as it opens that customer's ledger.
        assertFalse(dialog.isShowing());
        TransactionFragment ledger = (TransactionFragment) fragment(home, TransactionFragment.TAG);
        assertEquals("Chetan", text(ledger.getView(), R.id.textViewName));
    }

    /** A user without a name must give one: a name of only spaces is refused, a given one is saved and shown. */
    @Test
    public void namelessUserIsPromptedAndBlankNameRefused() throws Exception {
        signIn("9000000002", "");
        home = openHome(0);
        Dialog prompt = dialogWith(R.id.editTextName);
        ((EditText) prompt.findViewById(R.id.editTextName)).setText("   ");
        prompt.findViewById(R.id.buttonSave).performClick();
        settle();
        assertEquals("Enter name first", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());
        assertEquals("", backend.users.get(0).get("fullname"));

        ((EditText) prompt.findViewById(R.id.editTextName)).setText("Meena Devi ");
        prompt.findViewById(R.id.buttonSave).performClick();
        // The prompt closes at once, before the backend reply. That is why the drawer's name is
        // awaited.
        assertFalse(prompt.isShowing());
        waitFor(() -> "Meena Devi".equals(text(home.findViewById(R.id.nav_view), R.id.textViewName)));
        assertEquals("Meena Devi", backend.users.get(0).get("fullname"));
        assertEquals("Meena Devi", SharedPreference.getInstance(context).getUser().getFullname());
    }

    /** Logout asks first, then leaves for the login screen signed out, which the launcher then shows. */
    @Test
    public void logoutReturnsToLoginScreen() throws Exception {
        signIn("9000000003", "Ravi Kumar");
        home = openHome(0);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        click(home, R.id.LogoutButton);
        ((AlertDialog) dialogWith(android.R.id.button1)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertLoginScreenNext();
    }

    private void assertLoginScreenNext() {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginThroughActivity.class.getName(), next.getComponent().getClassName());
        // The saved login flag reads false once logout has finished.
        assertFalse(SharedPreference.getInstance(context).getBoolean("isUserLogin", false));
        // Building the login screen from the started intent shows that it stays open and shows the
        // Google sign-in option.
        LoginThroughActivity login = Robolectric.buildActivity(LoginThroughActivity.class, next).setup().get();
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.linearGoogle).isShown());
    }

    /** A user with no customers sees the empty layout with its add button instead of the list. */
    @Test
    public void userWithoutCustomersSeesEmptyLayout() throws Exception {
        signIn("9000000004", "Ravi Kumar");
        home = openHome(0);
        // The empty layout appears only after the load returns no customers, so it is awaited.
        waitFor(() -> home.findViewById(R.id.emptyLayout).isShown());
        assertFalse(home.findViewById(R.id.listLayout).isShown());
        assertTrue(home.findViewById(R.id.addFirstUserButton).isShown());
    }

    /** A token the server no longer knows sends Home's user back to the login screen. */
    @Test
    public void unknownTokenLeadsToLoginScreen() throws Exception {
        signIn("9000000005", "Ravi Kumar");
        // Overwriting the backend token means the token the app sends on Home's first load is no
        // longer recognised.
        backend.users.get(0).put("access_token", "signed-in-elsewhere");
        home = openHome(0);
        // peek leaves the intent queued for assertLoginScreenNext to take.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertLoginScreenNext();
    }

    /** Share offers the store link through the chooser, and About opens the store page. */
    @Test
    public void shareAndAboutOfferTheStorePage() throws Exception {
        signIn("9000000006", "Ravi Kumar");
        home = openHome(0);
        home.findViewById(R.id.ShareButton).performClick();
        settle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text and the about page both end with the app's package as the store id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.briravan.udharkhata"));
        home.findViewById(R.id.AboutUsButton).performClick();
        settle();
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertTrue(about.getDataString().endsWith("id=com.briravan.udharkhata"));
    }

    /** How to use and Privacy open their pages in the app's web view, under their titles. */
    @Test
    public void howToUseAndPrivacyOpenInWebView() throws Exception {
        signIn("9000000007", "Ravi Kumar");
        home = openHome(0);
        // Each button's intent is taken from the queue in turn, so the second check sees only the
        // privacy page.
        for (int button : new int[]{R.id.howToUseButton, R.id.PrivacyButton}) {
            home.findViewById(button).performClick();
            settle();
            Intent page = shadowOf(home).getNextStartedActivity();
            // Builds the web view activity from the started intent. It then checks that the title
            // extra is shown and the url extra was the last URL loaded.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            assertEquals(page.getStringExtra("title"), text(web.getWindow().getDecorView(), R.id.textViewTitle));
            assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }
}
