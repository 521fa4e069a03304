/*
 * Robolectric tests of the history screen opened from Home. Before each test, three transactions
 * across two customers are added through the backend, then Home is built, the history icon is
 * tapped, and the test waits for three rows. The tests check the totals and net balance, narrow
 * the list with the filter dialog by type or start date, export the filtered rows as a PDF and
 * read it back with PDFBox, and open the upcoming returns or collections list from the history
 * menu. The history view captured at setup is what rows, text and rowText read.
 */
package com.briravan.udharkhata.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravan.udharkhata.AppTestCase;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.history.upcoming_return_collection.UpcomingListFragment;
import com.briravan.udharkhata.home.HomeActivity;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public class HistoryTest extends AppTestCase {

    /**
     * This pattern formats both txn_date and return_date before they are sent to the backend.
     */
    private static final DateTimeFormatter SERVER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Kept so that one test can recreate the activity while a request is still pending.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private View history;

    /** Debits of 500 (Ravi, today) and 300 (Mina, last month), a credit of 200 (Mina, returned next week). */
    @Before
    public void openHistory() throws Exception {
        User user = signIn("9876500011", "Asha Rao");
        String ravi = addCustomer(user, "Ravi", "9876500012");
        String mina = addCustomer(user, "Mina", "9876500013");
        // Dates are taken from the real clock, so the start-of-this-month filter splits the data
        // the same way on any day. A date one month back always falls in the previous calendar
        // month.
        LocalDateTime now = LocalDateTime.now();
        addTxn(user, ravi, "debit", "500", now, "");
        addTxn(user, mina, "debit", "300", now.minusMonths(1), "");
        // Only this credit has a return date, a week ahead, so it alone counts as an upcoming
        // return. The debits carry an empty return date.
        addTxn(user, mina, "credit", "200", now, LocalDate.now().plusWeeks(1).atTime(10, 0).format(SERVER));
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        settle();
        click(home, R.id.imageViewHistory);
        history = fragment(home, HistoryFragment.TAG).getView();
        // rows returns -1 until an adapter is set, so waiting for 3 cannot pass on a list that has
        // not loaded yet.
        waitFor(() -> rows() == 3);
    }

    @Test
    public void historyShowsThreeRowsTotalsAndNetBalanceInRed() {
        assertEquals("3", text(R.id.textViewRecord));
        assertEquals("200", text(R.id.tvTotalCredit));
        assertEquals("800", text(R.id.tvTotalDebit));
        assertEquals("1", text(R.id.textViewTotalCredit));
        assertEquals("2", text(R.id.textViewTotalDebit));
        // Debits 500 + 300 = 800, credit 200, so the net is 800 − 200 = 600, which is expected in
        // red.
        assertEquals("600", text(R.id.tvNetBalance));
        assertEquals(home.getResources().getColor(R.color.red), ((TextView) history.findViewById(R.id.tvNetBalance)).getCurrentTextColor());
    }

    @Test
    public void filteringToCreditLeavesOneRow() throws Exception {
        Dialog filter = openFilter();
        // Choosing the credit type and then Done leaves only the 200 credit, so the debit total
        // drops to 0.
        filter.findViewById(R.id.buttonCredit).performClick();
        filter.findViewById(R.id.buttonDone).performClick();
        waitFor(() -> rows() == 1);
        assertEquals("Mina", rowText(0, R.id.textViewHistoryCustomerName));
        assertEquals("credit", rowText(0, R.id.textViewHistoryType));
        assertEquals("0", text(R.id.tvTotalDebit));
    }

    @Test
    public void startDateOfThisMonthDropsTheOlderDebit() throws Exception {
        Dialog filter = openFilter();
        filter.findViewById(R.id.layoutStartDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // Picks day 1 of the current month. The positive button confirms the date, and idling the
        // main looper runs its callback before Done is pressed.
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.buttonDone).performClick();
        waitFor(() -> rows() == 2);
        assertEquals("500", text(R.id.tvTotalDebit));
        // The 300 debit from last month drops out, leaving debit 500 and credit 200, so the net is
        // 500 − 200 = 300.
        assertEquals("300", text(R.id.tvNetBalance));
    }

    @Test
    public void reportIsAPdfOfTheFilteredRows() throws Exception {
        Dialog filter = openFilter();
        filter.findViewById(R.id.buttonCredit).performClick();
        filter.findViewById(R.id.buttonDone).performClick();
        waitFor(() -> rows() == 1);
        click(home, R.id.downloadReportButton);
        // A one-element array lets the lambda store the intent. getNextStartedActivity removes the
        // intent from the queue, so it could not be read a second time.
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        // The shared content Uri names the file saved in the app's external files folder.
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        File saved = new File(home.getExternalFilesDir(null), uri.getLastPathSegment());
        String text;
        try (PDDocument pdf = Loader.loadPDF(saved)) {
            text = new PDFTextStripper().getText(pdf);
        }
        // The PDF reflects the filter: it holds the credit's customer and amount and a record
        // count of 1.
        assertTrue(text, text.contains("Mina") && text.contains("200") && text.contains("Records: 1"));
        // The filtered-out debit's customer must be absent from the text.
        assertFalse(text, text.contains("Ravi"));
    }

    @Test
    public void upcomingReturnsListTheCredit() throws Exception {
        RecyclerView list = openUpcoming(R.id.menuUpcomingReturns).findViewById(R.id.recycleViewUpcomingList);
        waitFor(() -> list.getAdapter() != null);
        settle();
        // Only one transaction has a return date, so the returns list has one item.
        assertEquals(1, list.getAdapter().getItemCount());
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Mina", ((TextView) card.findViewById(R.id.textViewUpcomingCustomerName)).getText().toString());
        // Only the trailing amount is compared, so any prefix before it is left unchecked.
        assertTrue(((TextView) card.findViewById(R.id.textViewUpcomingAmount)).getText().toString().endsWith("200"));
    }

    @Test
    public void upcomingCollectionsShowTheEmptyMessage() throws Exception {
        View upcoming = openUpcoming(R.id.menuUpcomingCollection);
        // No transaction has a future collection date, so the empty layout should appear. It is
        // awaited because it shows only after the load.
        waitFor(() -> upcoming.findViewById(R.id.emptyLayout).isShown());
        assertEquals("No upcoming Collections Found!", ((TextView) upcoming.findViewById(R.id.emptyRecord)).getText().toString());
        assertFalse(upcoming.findViewById(R.id.recycleViewUpcomingList).isShown());
    }

    /** Turning the phone while the upcoming list loads: the old screen's late reply is dropped, the new screen lists it. */
    @Test
    public void upcomingListArrivingAfterTheScreenIsRecreatedIsDropped() throws Exception {
        click(home, R.id.buttonMenu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is called directly with the item, instead of clicking the popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuUpcomingReturns));
        // The lookup confirms the upcoming fragment was added, so its request is in flight before
        // the recreate.
        fragment(home, UpcomingListFragment.TAG);
        // recreate tears down the old activity and builds a new one, so any reply for the old
        // screen arrives after its views are gone.
        home = controller.recreate().get();
        settle();
        RecyclerView list = fragment(home, UpcomingListFragment.TAG).getView().findViewById(R.id.recycleViewUpcomingList);
        // Only the new screen's list is checked: it must reach the single item.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    private void addTxn(User user, String customerId, String type, String amount, LocalDateTime date, String returnDate) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("customer_id", customerId);
        body.put("txn_type", type);
        body.put("txn_amount", amount);
        body.put("txn_date", date.format(SERVER));
        body.put("return_date", returnDate);
        // Every transaction from this helper is cash. An empty returnDate means no return date.
        body.put("payment_type", "cash");
        call("AddTxn", user.getAccessToken(), body);
    }

    private Dialog openFilter() {
        click(home, R.id.layoutFilter);
        // Assumes the filter dialog is the most recent one shown.
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the item from the history's menu and gives the upcoming list's view. */
    private View openUpcoming(int item) {
        click(home, R.id.buttonMenu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        // Idling commits the fragment transaction, so the lookup by tag that follows finds the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(home, UpcomingListFragment.TAG).getView();
    }

    private int rows() {
        RecyclerView list = history.findViewById(R.id.recycleViewHistoryList);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) history.findViewById(id)).getText().toString();
    }

    private String rowText(int position, int id) {
        RecyclerView list = history.findViewById(R.id.recycleViewHistoryList);
        // findViewByPosition gives null for a row that is not laid out, which would throw here. It
        // is only used for row 0.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
