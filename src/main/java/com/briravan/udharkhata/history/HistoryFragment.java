/*
 * Shows the user's transaction history: totals, net balance, a list of transactions, a filter
 * dialog, a menu that leads to upcoming collection and return lists, and a report download that is
 * saved as a PDF and offered for sharing. The filter lives in three fields, type, startDate and
 * endDate. The filter dialog edits these fields, and both callApi and the download button send
 * them to HistoryPresenter. The presenter answers through the HistoryView callbacks, so results,
 * errors, loader changes and token errors all come back into this class. onAttach must run before
 * onCreateView, because the presenter and every resource lookup use the stored context.
 */
package com.briravan.udharkhata.history;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.history.adapter.HistoryAdapter;
import com.briravan.udharkhata.history.model.HistoryParameter;
import com.briravan.udharkhata.history.model.HistoryResponse;
import com.briravan.udharkhata.history.model.TxnArrayList;
import com.briravan.udharkhata.history.upcoming_return_collection.UpcomingListFragment;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.login_screen.LoginThroughActivity;
import com.briravan.udharkhata.utility.AppUtils;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

/**
 * Acts as the view for HistoryPresenter and as the listener for the history popup menu. It must be
 * hosted by HomeActivity, because the loader and menu callbacks cast the context to that class.
 */
public class HistoryFragment extends Fragment implements HistoryCallBackListener.HistoryView, PopupMenu.OnMenuItemClickListener {
    public static final String TAG = HistoryFragment.class.getSimpleName();
    /**
     * Keys under which newInstance stores its two strings in the arguments Bundle, so onCreate can
     * read them back after the framework recreates the fragment.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tvNetBalanceSymbol)
    TextView tvNetBalanceSymbol;
    @BindView(R.id.tvNetBalance)
    TextView tvNetBalance;
    @BindView(R.id.textViewRecord)
    TextView textViewRecord;
    @BindView(R.id.crossButton)
    ImageView crossButton;
    @BindView(R.id.tvTotalCreditSymbol)
    TextView tvTotalCreditSymbol;
    @BindView(R.id.tvTotalCredit)
    TextView tvTotalCredit;
    @BindView(R.id.tvTotalDebitSymbol)
    TextView tvTotalDebitSymbol;
    @BindView(R.id.tvTotalDebit)
    TextView tvTotalDebit;
    @BindView(R.id.textViewEmptyHistory)
    TextView textViewEmptyHistory;

    @BindView(R.id.textViewTotalCredit)
    TextView textViewTotalCredit;

    @BindView(R.id.textViewTotalDebit)
    TextView textViewTotalDebit;
    @BindView(R.id.recycleViewHistoryList)
    RecyclerView recycleViewHistoryList;
    @BindView(R.id.layoutContactList)
    RelativeLayout layoutContactList;
    @BindView(R.id.imageViewaddUser)
    ImageView imageViewaddUser;
    @BindView(R.id.layoutFilter)
    LinearLayout layoutFilter;

    @BindView(R.id.downloadReportButton)
    LinearLayout downloadReportButton;
    @BindView(R.id.buttonMenu)
    ImageView buttonMenu;

    /**
     * Set in onAttach; every presenter, dialog, toast and resource call in this class goes through
     * it, so it is null until the fragment is attached.
     */
    private Context context;
    private String mParam1;
    private String mParam2;
    private Unbinder unbinder;
    /**
     * Replaced by a fresh list on each successful history response and handed to a new
     * HistoryAdapter, so it holds only the latest result and never accumulates earlier ones.
     */
    private ArrayList<TxnArrayList> txnArrayLists;
    private HistoryPresenter historyPresenter;
    private View view;
    /**
     * Transaction filter in upper case: it is only ever assigned "ALL", "CREDIT" or "DEBIT", and
     * it is lower-cased before being sent for both the history list and the report.
     */
    private String type = "ALL";
    /**
     * Serves as the minimum date of the end-date picker. It starts as the moment the fragment was
     * created, is replaced by the start date once one is picked, and Clear resets it to the current
     * moment.
     */
    private Date minEndDate = Calendar.getInstance().getTime();
    /**
     * Scratch values that seed each date picker with today's date; they are overwritten every time
     * a picker is opened.
     */
    private int Year, Month, Day;
    /**
     * Chosen filter dates in Constant.ServerDateTimeFormat; an empty string means no bound on that
     * side and is sent as is.
     */
    private String startDate = "", endDate = "";

    /**
     * Puts the two strings in the arguments rather than in constructor fields, so they survive the
     * framework recreating the fragment.
     */
    public static HistoryFragment newInstance(String param1, String param2) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding must happen before any annotated view below is used; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is built each time the view is created, bound to the context stored in
        // onAttach.
        historyPresenter = new HistoryPresenter(context, this);
        // This listener replaces the click listener ButterKnife attached to crossButton during
        // bind; both call onBackPressed, so pressing the button has the same effect either way.
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The user's display setting picks between currency symbol and currency code; any value
        // other than Constant.symbol falls through to the code, and the same text labels the
        // credit, debit and net figures.
        String displayCurrency = SharedPreference.getInstance(context).getUser().getDisplayCurrency();
        String currency = "";
        if (displayCurrency.equals(Constant.symbol)) {
            currency = SharedPreference.getInstance(context).getUser().getCurrencySymbol();
        } else {
            currency = SharedPreference.getInstance(context).getUser().getCurrencyCode();
        }
        tvTotalCreditSymbol.setText(currency);
        tvTotalDebitSymbol.setText(currency);
        tvNetBalanceSymbol.setText(currency);
        // Loads history with whatever the filter fields hold, which is type ALL and no dates on
        // first creation.
        callApi();
        return view;
    }

    /**
     * Builds the request from the shared filter fields and hands it to the presenter; the result
     * arrives later in onSuccessGetHistory or onError, not as a return value.
     */
    private void callApi() {
        HistoryParameter historyParameter = new HistoryParameter();
        historyParameter.setTxnType(type.toLowerCase());
        historyParameter.setStartDate(startDate);
        historyParameter.setEndDate(endDate);
        historyPresenter.callHistoryApi(historyParameter);
    }

    /**
     * Attaches a new adapter and layout manager on each call. The null check skips this when
     * onDestroy has already unbound the views before the response arrives.
     */
    private void setAdapter() {
        HistoryAdapter historyAdapter = new HistoryAdapter(context, txnArrayLists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        if (recycleViewHistoryList != null) {
            recycleViewHistoryList.setAdapter(historyAdapter);
            recycleViewHistoryList.setLayoutManager(linearLayoutManager);
            // Hides the download button while the list scrolls down (dy above zero) and shows it
            // again on any upward or zero scroll.
            recycleViewHistoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy > 0)    //check for scroll down
                    {
                        downloadReportButton.setVisibility(View.GONE);
                    } else {
                        downloadReportButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreateView builds the presenter with this context, and the later casts to
        // HomeActivity rely on it being the hosting activity.
        this.context = context;
    }

    @Override
    public void onSuccessGetHistory(HistoryResponse response) {
        // When the response has no data, the method leaves every view untouched, so the previous
        // totals and list stay on screen.
        txnArrayLists = new ArrayList<>();
        if (response.getData() != null) {
            txnArrayLists.addAll(response.getData().getTxns());
            textViewRecord.setText(response.getData().getTxnCount());
            tvTotalCredit.setText(response.getData().getTotalNetCredit());
            tvTotalDebit.setText(response.getData().getTotalNetDebit());
            textViewTotalCredit.setText(response.getData().getTxnCredit());
            textViewTotalDebit.setText(response.getData().getTxnDebit());
            // Only the exact string "debit" colours the net balance red; any other returned
            // string, "credit" included, shows it green.
            if (response.getData().getNetBalanceType().equals("debit")) {
                tvNetBalanceSymbol.setTextColor(context.getResources().getColor(R.color.red));
                tvNetBalance.setTextColor(context.getResources().getColor(R.color.red));
                tvNetBalance.setText(response.getData().getTotalNetBalance());
            } else {
                tvNetBalanceSymbol.setTextColor(context.getResources().getColor(R.color.green));
                tvNetBalance.setTextColor(context.getResources().getColor(R.color.green));
                tvNetBalance.setText(response.getData().getTotalNetBalance());
            }

            // The adapter is set before the empty check, so an empty result still replaces the old
            // list with an empty one.
            setAdapter();
            // With no transactions the empty-history message is shown and the download button is
            // hidden; otherwise the reverse.
            if (txnArrayLists == null || txnArrayLists.size() == 0) {
                textViewEmptyHistory.setVisibility(View.VISIBLE);
                downloadReportButton.setVisibility(View.GONE);
            } else {
                textViewEmptyHistory.setVisibility(View.GONE);
                downloadReportButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuccessDownloadReport(ResponseBody body) {
        // Passes the report body straight to the file writer, which also opens the share chooser
        // once the copy ends.
        writeResponseBodyToDisk(body);

    }

    @Override
    public void onTokenChangeError(String message) {
        // Clears the login flag before starting the login screen; CLEAR_TASK with NEW_TASK removes
        // the existing activities, so Back cannot return to this history screen.
        SharedPreference.getInstance(context).setBoolean("isUserLogin", false);
        Intent mainIntent = new Intent(context, LoginThroughActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        AppUtils.startFromRightToLeft(context);
    }

    @Override
    public void onError(String message) {
        // Messages from the presenter are shown unchanged in a short toast.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both loader callbacks cast the context to HomeActivity; hosting the fragment in any other
     * activity would throw ClassCastException here.
     */
    @Override
    public void onShowLoader() {
        ((HomeActivity) context).showLoader();
    }

    @Override
    public void onHideLoader() {
        ((HomeActivity) context).hideLoader();
    }

    /**
     * Handles the menu, close and filter views; the download button has its own handler further
     * down.
     */
    @OnClick({R.id.buttonMenu, R.id.crossButton, R.id.layoutFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutFilter: {
                filter();
                break;
            }
            case R.id.crossButton: {
                getActivity().onBackPressed();
                break;
            }
            case R.id.buttonMenu: {
                // Anchors the popup to the tapped menu button and routes selections to
                // onMenuItemClick in this class.
                PopupMenu popup = new PopupMenu(context, view);
                popup.setOnMenuItemClickListener(this);
                // Inflate the menu from xml
                popup.inflate(R.menu.history_menu);

                // Show the popup menu.
                popup.show();
                break;
            }
        }
    }

    /**
     * Builds the filter dialog anew on each open, pre-filled from the current type and dates. Back
     * and outside touches are disabled, so Cancel, Clear and Done are the only ways to close it.
     */
    private void filter() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.layout_dialog_filter);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        ImageView buttonCancel = dialog.findViewById(R.id.buttonCancel);
        LinearLayout layoutStartDate = dialog.findViewById(R.id.layoutStartDate);
        LinearLayout layoutEndDate = dialog.findViewById(R.id.layotEndDate);
        Button buttonAll = dialog.findViewById(R.id.buttonAll);
        Button buttonDebit = dialog.findViewById(R.id.buttonDebit);
        Button buttonCredit = dialog.findViewById(R.id.buttonCredit);
        Button buttonClear = dialog.findViewById(R.id.buttonClear);
        Button buttonDone = dialog.findViewById(R.id.buttonDone);
        TextView textViewStartDate = dialog.findViewById(R.id.textViewStartDate);
        TextView textViewEndDate = dialog.findViewById(R.id.textViewEndDate);

        // Stored dates are in server format, so they are converted to display format. If parsing
        // fails, the raw server string is shown instead.
        if (!startDate.equalsIgnoreCase("")) {
            try {
                Date d = Constant.ServerDateTimeFormat.parse(startDate);
                String strStartDate = Constant.DisplayFormat.format(d);
                textViewStartDate.setText(strStartDate);
            } catch (ParseException e) {
                textViewStartDate.setText(startDate);
                e.printStackTrace();
            }
        }
        if (!endDate.equalsIgnoreCase("")) {
            try {
                Date d = Constant.ServerDateTimeFormat.parse(endDate);
                String etrEndDate = Constant.DisplayFormat.format(d);
                textViewEndDate.setText(etrEndDate);
            } catch (ParseException e) {
                textViewEndDate.setText(endDate);
                e.printStackTrace();
            }
        }
        // Highlights the button for the current type with the accent background and white text,
        // and greys the other two.
        switch (type) {
            case "ALL": {
                buttonAll.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_baground_accent));
                buttonAll.setTextColor(getResources().getColor(R.color.white));
                buttonCredit.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                buttonCredit.setTextColor(getResources().getColor(R.color.textColorGrey));
                buttonDebit.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                buttonDebit.setTextColor(getResources().getColor(R.color.textColorGrey));
                break;
            }
            case "CREDIT": {
                buttonCredit.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_baground_accent));
                buttonCredit.setTextColor(getResources().getColor(R.color.white));
                buttonAll.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                buttonAll.setTextColor(getResources().getColor(R.color.textColorGrey));
                buttonDebit.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                buttonDebit.setTextColor(getResources().getColor(R.color.textColorGrey));
                break;
            }
            case "DEBIT": {
                buttonDebit.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_baground_accent));
                buttonDebit.setTextColor(getResources().getColor(R.color.white));
                buttonCredit.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                buttonCredit.setTextColor(getResources().getColor(R.color.textColorGrey));
                buttonAll.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                buttonAll.setTextColor(getResources().getColor(R.color.textColorGrey));
                break;
            }
        }
        // Each type button writes the shared type field at once, not on Done. Cancel only
        // dismisses the dialog, so a type picked before Cancel is still used by the next list load
        // or report download.
        buttonCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the type that is already selected changes nothing.
                if (!"CREDIT".equals(type)) {
                    type = "CREDIT";
                    buttonCredit.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_baground_accent));
                    buttonCredit.setTextColor(getResources().getColor(R.color.white));
                    buttonDebit.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                    buttonDebit.setTextColor(getResources().getColor(R.color.textColorGrey));
                    buttonAll.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                    buttonAll.setTextColor(getResources().getColor(R.color.textColorGrey));
                }

            }
        });
        buttonDebit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"DEBIT".equals(type)) {
                    type = "DEBIT";
                    buttonDebit.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_baground_accent));
                    buttonDebit.setTextColor(getResources().getColor(R.color.white));
                    buttonCredit.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                    buttonCredit.setTextColor(getResources().getColor(R.color.textColorGrey));
                    buttonAll.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                    buttonAll.setTextColor(getResources().getColor(R.color.textColorGrey));
                }
            }
        });
        buttonAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"ALL".equals(type)) {
                    type = "ALL";
                    buttonAll.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_baground_accent));
                    buttonAll.setTextColor(getResources().getColor(R.color.white));
                    buttonCredit.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                    buttonCredit.setTextColor(getResources().getColor(R.color.textColorGrey));
                    buttonDebit.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
                    buttonDebit.setTextColor(getResources().getColor(R.color.textColorGrey));
                }
            }
        });
        layoutStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date. c keeps the current time of day, because the
                // later set call changes only the year, month and day.
                final Calendar c = Calendar.getInstance();
                Year = c.get(Calendar.YEAR);
                Month = c.get(Calendar.MONTH);
                Day = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                c.set(year, monthOfYear, dayOfMonth);
                                String strStartDate = Constant.DisplayFormat.format(c.getTime());
                                textViewStartDate.setText(strStartDate);
                                // startDate is stored as soon as a day is picked, before Done. The
                                // display text is then parsed back to become the end picker's
                                // lower bound.
                                startDate = Constant.ServerDateTimeFormat.format(c.getTime());
                                try {
                                    // If parsing fails, the error is only logged, and the previous
                                    // lower bound stays in place.
                                    minEndDate = Constant.DisplayFormat.parse(strStartDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, Year, Month, Day);
                datePickerDialog.show();
            }
        });
        layoutEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the start picker, this one opens on today's date, and endDate is likewise
                // stored as soon as a day is picked.
                final Calendar c = Calendar.getInstance();
                Year = c.get(Calendar.YEAR);
                Month = c.get(Calendar.MONTH);
                Day = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                c.set(year, monthOfYear, dayOfMonth);
                                endDate = Constant.ServerDateTimeFormat.format(c.getTime());
                                String strEndDate = Constant.DisplayFormat.format(c.getTime());
                                textViewEndDate.setText(strEndDate);

                            }

                        }, Year, Month, Day);
                // End date cannot be earlier than the chosen start date
                datePickerDialog.getDatePicker().setMinDate(minEndDate.getTime());
                // With no start date chosen, the bound is the fragment's creation time or the
                // moment Clear was last tapped, so earlier days cannot be picked as end dates.
                datePickerDialog.show();
            }
        });

        // Dismisses without touching the filter fields or reloading, so changes already made in
        // the dialog stay stored.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Resets the type, both dates and the end-date lower bound to their defaults, then reloads
        // the list at once.
        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                type = "ALL";
                startDate = "";
                endDate = "";
                minEndDate = Calendar.getInstance().getTime();
                callApi();
            }
        });

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A label still showing its placeholder text means no date was picked for that
                // side, so the matching field is sent as empty.
                if (textViewStartDate.getText().toString().equals(context.getResources().getString(R.string.filter_start_date))) {
                    startDate = "";
                }
                if (textViewEndDate.getText().toString().equals(context.getResources().getString(R.string.filter_end_date))) {
                    endDate = "";
                }

                // Reloads with the filter as it now stands, then closes the dialog.
                callApi();
                dialog.dismiss();
            }
        });


    }


    /**
     * Releases the ButterKnife bindings made in onCreateView, which sets the bound view fields
     * back to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Opens the upcoming list through HomeActivity, passing lower-case "debit" for collections and
     * "credit" for returns. Any other item returns false, so the menu treats it as unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuUpcomingCollection:
                ((HomeActivity) context).addFragmentFragment(UpcomingListFragment.newInstance("DEBIT".toLowerCase()), UpcomingListFragment.TAG, true);
                return true;
            case R.id.menuUpcomingReturns:
                ((HomeActivity) context).addFragmentFragment(UpcomingListFragment.newInstance("CREDIT".toLowerCase()), UpcomingListFragment.TAG, true);
                return true;
        }
        return false;
    }

    /**
     * Requests the report with the current filter fields, in the same form callApi sends them; the
     * body comes back through onSuccessDownloadReport.
     */
    @OnClick(R.id.downloadReportButton)
    public void onViewClicked() {
        historyPresenter.callDownloadReportApi(type.toLowerCase(), startDate, endDate);
    }

    /**
     * Formats the current time for the file name and the share subject. The pattern has no slashes
     * or colons, and hh_mm_aa gives a 12-hour time with an AM/PM marker, so 14:05 becomes 02_05 PM
     * in an English locale.
     */
    private String getCurrentDateTime() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd hh_mm_aa");
        String formattedDate = df.format(c);
        return formattedDate;
    }

    private void writeResponseBodyToDisk(ResponseBody body) {
        try {
            // The file goes in the app-specific external files directory with the timestamp in its
            // name. Two downloads in the same minute share a name, and the later one overwrites
            // the earlier.
            File file = new File(context.getExternalFilesDir(null) + File.separator + "BriraVanReport " + getCurrentDateTime() + ".pdf");
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // Copies in 4096-byte chunks; read returns -1 at end of stream, which ends the
                // loop. contentLength is -1 when the size is unknown, which only affects the log
                // line.
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                // Flushes the written bytes before the share intent is built; the stream itself is
                // closed in the finally block.
                outputStream.flush();
                try {

                    Intent share = new Intent(Intent.ACTION_SEND);
                    // The read grant lets the receiving app open the content URI. setFlags
                    // replaces any earlier flags, and NEW_DOCUMENT is then added on top.
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    share.setType("application/pdf");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Lekha Jokha Report" + " " + getCurrentDateTime());
                    share.putExtra(Intent.EXTRA_TEXT, "Share Transaction Report");
                    // The authority string must match the FileProvider declared for this app, and
                    // the file's directory must be among its configured paths; otherwise
                    // getUriForFile throws IllegalArgumentException, which the catch below only
                    // logs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //From API 24 sharing URIs should use the FileProvider
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.briravan.udharkhata.fileprovider", file));
                    } else {
                        // Below API 24 a plain file URI is accepted by receiving apps.
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    }

                    // The chooser lists every app that accepts a PDF send intent and lets the user
                    // pick one.
                    startActivity(Intent.createChooser(share, "Share Transaction Report"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
            } finally {
                // Streams are closed whether or not the copy succeeded. An IOException during the
                // copy is caught without action, so neither the share sheet nor a message appears.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
        }
    }

}
