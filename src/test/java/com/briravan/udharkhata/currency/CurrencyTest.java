/*
 * Robolectric tests of the currency settings reached from Home. A signed-in user with one customer
 * who owes 500 opens the currency detail screen from the drawer. Each test then checks what that
 * screen shows, what the backend stores after a change, and how Home's balance text follows it.
 * openCurrencyDetail must run first, because it sets the home and detail fields that homeAmount,
 * shown, checked and saved rely on. The list tests go on from the detail screen to the currency
 * list, filter it by typing, and pick a row, which raises a save dialog.
 */
package com.briravan.udharkhata.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briravan.udharkhata.AppTestCase;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.currency.user_currency.UserCurrencyDetailFragment;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.login_screen.LoginThroughActivity;
import com.briravan.udharkhata.utility.SharedPreference;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CurrencyTest extends AppTestCase {

    /**
     * Built by openCurrencyDetail and read by homeAmount and by every fragment lookup.
     */
    private HomeActivity home;
    /**
     * Reassigned after a currency is picked, because the detail screen shown again must be looked
     * up by its tag.
     */
    private UserCurrencyDetailFragment detail;

    /** Home with one customer who owes 500, then the drawer's currency row tapped (the drawer stays shut). */
    private void openCurrencyDetail() throws Exception {
        User user = signIn("9000000031", "Ravi Kumar");
        // The debit is sent to the backend before Home is built, so Home's first load already has
        // a balance of 500 to format.
        Map<String, Object> txn = new HashMap<>();
        txn.put("customer_id", addCustomer(user, "Asha", "9100000031"));
        txn.put("txn_type", "debit");
        txn.put("txn_amount", "500");
        txn.put("txn_date", "2024-01-02 10:00:00");
        call("AddTxn", user.getAccessToken(), txn);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's list fills after an asynchronous load, and homeAmount reads row 0, so it waits
        // for exactly one row.
        waitFor(() -> rows(home.findViewById(R.id.recycleViewAdd_Coustomer)).size() == 1);
        // The symbol form is the starting point, so later checks can tell a switch to the code
        // form or to another currency.
        assertEquals("₹ 500", homeAmount());
        home.findViewById(R.id.CurrencyButton).performClick();
        settle();
        // The cast fails if the tag resolves to any other fragment type.
        detail = (UserCurrencyDetailFragment) fragment(home, UserCurrencyDetailFragment.TAG);
    }

    private String homeAmount() {
        // Goes through rows, so the list is measured and laid out before row 0 is read.
        return text(rows(home.findViewById(R.id.recycleViewAdd_Coustomer)).get(0), R.id.textViewBalance);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void tap(Fragment fragment, int id) throws Exception {
        fragment.getView().findViewById(id).performClick();
        // settle runs the click's fragment transactions and posted work before the caller reads
        // any view.
        settle();
    }

    private String shown(int id) {
        return text(detail.getView(), id);
    }

    private boolean checked(int id) {
        ImageView box = detail.getView().findViewById(id);
        // A box counts as ticked only if its drawable came from the platform's
        // checkbox_on_background resource. Any other drawable reads as unticked.
        return shadowOf(box.getDrawable()).getCreatedFromResId() == android.R.drawable.checkbox_on_background;
    }

    private Map<String, Object> saved() {
        // Each test signs in just one user, so index 0 of the backend's user list is that user's
        // stored record.
        return backend.users.get(0);
    }

    /** The detail screen shows the new user's currency, with the symbol chosen for display. */
    @Test
    public void detailShowsUsersCurrency() throws Exception {
        openCurrencyDetail();
        assertEquals("₹", shown(R.id.textViewCountrySymbol));
        assertEquals("INR", shown(R.id.textViewCountryCode));
        assertEquals("Indian Rupee", shown(R.id.textViewCurrencyName));
        assertTrue(checked(R.id.checkBoxCurrencySymbol));
        assertFalse(checked(R.id.checkBoxCurrencyCode));
    }

    /** Tapping the code row saves the choice, ticks it, and Home's amounts then show the code. */
    @Test
    public void switchingToCodeChangesHomeAmounts() throws Exception {
        openCurrencyDetail();
        tap(detail, R.id.layoutCode);
        // The save is asynchronous, so it waits for the backend value. settle then lets the screen
        // apply the reply before the ticks are read.
        waitFor(() -> "code".equals(saved().get("display_currency")));
        settle();
        assertTrue(checked(R.id.checkBoxCurrencyCode));
        assertFalse(checked(R.id.checkBoxCurrencySymbol));
        // The code replaces the symbol in the same "prefix, space, amount" form, so 500 becomes
        // "INR 500".
        assertEquals("INR 500", homeAmount());
    }

    /** Opens the list from the detail screen and waits for the JDK's currencies. */
    private CurrencyFragment openList() throws Exception {
        tap(detail, R.id.buttonChangeCurrency);
        CurrencyFragment list = (CurrencyFragment) fragment(home, CurrencyFragment.TAG);
        RecyclerView recycler = list.getView().findViewById(R.id.recycleView);
        // The adapter is set only once the currencies are loaded, so counting before then would
        // fail.
        waitFor(() -> recycler.getAdapter() != null);
        // Before any search, there is one row for each currency the JDK reports.
        assertEquals(Currency.getAvailableCurrencies().size(), recycler.getAdapter().getItemCount());
        ((EditText) list.getView().findViewById(R.id.edittextSerchCurrency)).setText("eur");
        return list;
    }

    /** The rows of a list, laid out as on a tall screen. */
    private static List<View> rows(RecyclerView recycler) {
        // Measuring at a fixed 1080 by 20000 pixels lets the RecyclerView attach a child for every
        // item that fits. Only attached children are returned, not all adapter items.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    /** The list offers every JDK currency; "eur" leaves only rows that match it, euro among them. */
    @Test
    public void listOffersJdkCurrenciesAndSearchFilters() throws Exception {
        openCurrencyDetail();
        List<View> rows = rows(openList().getView().findViewById(R.id.recycleView));
        // At least one row, and fewer than 20, shows the search narrowed the full JDK list instead
        // of leaving it whole or empty.
        assertTrue(rows.size() > 0 && rows.size() < 20);
        List<String> codes = new ArrayList<>();
        for (View row : rows) {
            // A row may match "eur" in any of its four texts, so they are joined and compared in
            // lower case.
            String all = text(row, R.id.textViewCode) + text(row, R.id.textViewCurrencyName)
                    + text(row, R.id.textViewCountry) + text(row, R.id.textViewCurrencySymbol);
            assertTrue(all, all.toLowerCase(Locale.ROOT).contains("eur"));
            codes.add(text(row, R.id.textViewCode));
        }
        assertTrue(codes.contains("EUR"));
    }

    /** Euro picked with symbol display is saved; back on the detail screen and on Home the euro sign shows. */
    @Test
    public void pickingEuroShowsEuroSymbol() throws Exception {
        openCurrencyDetail();
        for (View row : rows(openList().getView().findViewById(R.id.recycleView))) {
            // Only the row whose code is exactly EUR is clicked, even though other rows may match
            // the search.
            if (text(row, R.id.textViewCode).equals("EUR")) row.findViewById(R.id.layoutCurrenyList).performClick();
        }
        // The row click raises a save dialog, taken as the most recent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("€", ((TextView) dialog.findViewById(R.id.textViewCurrencySymboldilog)).getText().toString());
        // The symbol option is preselected, so saving without touching it keeps the symbol
        // display.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioButtonSymbol)).isChecked());
        dialog.findViewById(R.id.buttonSavedilog).performClick();
        // The currency code is the signal that the save finished. The symbol and the display mode
        // are checked after it.
        waitFor(() -> "EUR".equals(saved().get("currency_code")));
        settle();
        assertEquals("€", saved().get("currency_symbol"));
        assertEquals("symbol", saved().get("display_currency"));
        // After saving, the detail screen is shown again. isVisible confirms the list no longer
        // covers it.
        detail = (UserCurrencyDetailFragment) fragment(home, UserCurrencyDetailFragment.TAG);
        assertTrue(detail.isVisible());
        assertEquals("€", shown(R.id.textViewCountrySymbol));
        assertEquals("EUR", shown(R.id.textViewCountryCode));
        assertEquals("Euro", shown(R.id.textViewCurrencyName));
        // Only the sign changes and the amount stays 500, so no conversion is applied.
        assertEquals("€ 500", homeAmount());
    }

    /** A change refused for a token the server no longer knows saves nothing and leads to the login screen. */
    @Test
    public void refusedTokenSavesNothingAndLeadsToLogin() throws Exception {
        openCurrencyDetail();
        // Replacing the stored token means the token the app holds no longer matches the
        // backend's.
        saved().put("access_token", "signed-in-elsewhere");
        tap(detail, R.id.layoutCode);
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginThroughActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("symbol", saved().get("display_currency"));
        // The locally stored user keeps the old display mode, as does the backend.
        assertEquals("symbol", SharedPreference.getInstance(context).getUser().getDisplayCurrency());
    }
}
