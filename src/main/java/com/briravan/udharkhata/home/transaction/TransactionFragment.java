/*
 * Shows one customer's ledger and the actions that can be taken on it. The CustomerList handed to
 * newInstance is read back in onCreate. onCreateView binds the views, picks the currency label
 * from the stored user and asks TransactionPresenter for that customer's transactions. The
 * presenter answers through the TransactionView callbacks: onSuccessTransactionList fills
 * transactionArrayList, then setAdapter shows the rows and showBalance derives the net balance
 * together with the settlementType and settlementAmount pair that the Settle menu item later
 * passes to CreatePaymentFragment. Taps open the payment, profile, detail, dialer, SMS and email
 * screens, and a downloaded statement is written to the external cache and shared as a PDF.
 */
package com.briravan.udharkhata.home.transaction;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.Customer.customer_profile.CustomerProfileFragment;
import com.briravan.udharkhata.home.Customer.customer_profile.model.CustomerList;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.home.transaction.Create_payment.CreatePaymentFragment;
import com.briravan.udharkhata.home.transaction.adapter.AdapterTransactions;
import com.briravan.udharkhata.home.transaction.add_transaction.TransactionAddResponse;
import com.briravan.udharkhata.home.transaction.detail_transaction.DetailFragment;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionArrayList;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionListResponse;
import com.briravan.udharkhata.login_screen.LoginThroughActivity;
import com.briravan.udharkhata.utility.AppUtils;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * Serves as the presenter's view, the popup menu's item listener and the adapter's row-click
 * listener, so all three report back into this one instance. The host activity must be a
 * HomeActivity, because navigation, loaders and toasts cast context to it.
 */
public class TransactionFragment extends Fragment implements TransactionCallBackListener.TransactionView, PopupMenu.OnMenuItemClickListener, AdapterTransactions.onClick {

    /**
     * Tag passed when this fragment is placed in the back stack and used in the download progress
     * log.
     */
    public static final String TAG = TransactionFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the serialized customer and onCreate reads it
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code sent with the CALL_PHONE request; onRequestPermissionsResult only acts when
     * this code comes back.
     */
    private static final int CALL_REQUEST = 100;
    /**
     * Prefix for every balance text: the user's currency symbol or code, chosen in onCreateView.
     */
    private String Currency;
    @BindView(R.id.recyclerViewTransaction)
    RecyclerView recyclerViewTransaction;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.buttonMenu)
    ImageView buttonMenu;
    @BindView(R.id.buttonCredit)
    LinearLayout buttonCredit;
    @BindView(R.id.ButtonDebit)
    LinearLayout ButtonDebit;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewBalance)
    TextView textViewBalance;
    @BindView(R.id.layoutButton)
    LinearLayout layoutButton;
    @BindView(R.id.textViewBalanceType)
    TextView textViewBalanceType;
    @BindView(R.id.layoutCustomerProfile)
    LinearLayout layoutCustomerProfile;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;

    /**
     * Returned by ButterKnife.bind and released in onDestroy, which clears the bound view fields.
     */
    Unbinder unbinder;
    private TransactionPresenter transactionPresenter;
    private View view;
    /**
     * Stays null until the first successful list response, and is replaced by a new list on every
     * response; setAdapter, showBalance, onTransactionClick and the share menu all read it.
     */
    private ArrayList<TransactionArrayList> transactionArrayList;
    private AdapterTransactions adapterTransactions;
    private String customerName;
    private String customerId;
    private CustomerList customerModel;
    /**
     * Captured in onAttach, which runs before onCreate and onCreateView, so the presenter and
     * preferences always receive a non-null context.
     */
    private Context context;

    // settlement state, set by showBalance()
    private String settlementType = null;
    /**
     * Boxed Float; the Settle check compares it with 0, which unboxes it.
     */
    private Float settlementAmount = 0f;

    public TransactionFragment() {
        // Required empty public constructor
    }

    /**
     * Wraps the customer in the arguments bundle so the fragment can be recreated from its
     * arguments alone.
     */
    public static TransactionFragment newInstance(CustomerList customerModel) {
        TransactionFragment fragment = new TransactionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1,customerModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments customerModel stays null, yet onCreateView reads it without a check,
        // so the fragment has to be created through newInstance.
        if (getArguments() != null) {
            customerModel = (CustomerList)getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_transaction, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is given this fragment as its view, so every API result comes back through
        // the callback methods below.
        transactionPresenter = new TransactionPresenter(context, this);
        // When the user's display preference equals Constant.symbol, amounts show the currency
        // symbol; any other value shows the currency code.
        if (SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol)) {
            Currency = SharedPreference.getInstance(context).getUser().getCurrencySymbol();
        } else {
            Currency = SharedPreference.getInstance(context).getUser().getCurrencyCode();
        }
        customerName = customerModel.getCustomerName();
        customerId = customerModel.getCustomerId();
        textViewName.setText(customerName);
        // The list request takes the customer id as a string; its result arrives in
        // onSuccessTransactionList or onError.
        transactionPresenter.callTransationListApi("" + customerId);

        return view;
    }

    /**
     * Builds a new adapter for the current list each time, with this fragment as its row-click
     * handler.
     */
    private void setAdapter() {
        //init adapter
        adapterTransactions = new AdapterTransactions(this,context, transactionArrayList);

        //create instance of VerticalLayout Manager
        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        //check if recycler view is null then set adapter to recycler view
        if (recyclerViewTransaction != null) {
            recyclerViewTransaction.setAdapter(adapterTransactions);
            recyclerViewTransaction.setLayoutManager(verticalLayoutManager);
            // Jumps to the last row. This runs only from onSuccessTransactionList with a non-empty
            // list, so the index is at least 0.
            recyclerViewTransaction.scrollToPosition(transactionArrayList.size() - 1);
        }
        // The balance is recomputed from the same list the adapter shows, so the header and the
        // rows agree.
        showBalance();
    }

    /**
     * Totals the non-deleted rows and stores the opposite side as the settlement. Example: credits
     * 500 and 200 with a debit of 300 give a net of 400. That shows as "400.0" because a float is
     * concatenated, reads "you will give", and sets settlementType "debit" with settlementAmount
     * 400. Rows whose isDelete is "1" are skipped. Any type other than "credit" (case-insensitive)
     * counts as debit. Amounts go through Float.valueOf, so a non-numeric amount throws
     * NumberFormatException. The totals and the net are rounded to the cent, so float sums such as
     * 215.40 - 99.99 read "115.41" and settle to 0.
     */
    private void showBalance() {
        float credit = 0, debit = 0, net;
        for (int i = 0; i < transactionArrayList.size(); i++) {
            if (!transactionArrayList.get(i).getIsDelete().equals("1")) {
                if (transactionArrayList.get(i).getTxnType().equalsIgnoreCase("credit")) {
                    credit = credit + Float.valueOf(transactionArrayList
                            .get(i).getTxnAmount());
                } else {
                    debit = debit + Float.valueOf(transactionArrayList
                            .get(i).getTxnAmount());
                }
            }
        }
        credit = Math.round(credit * 100) / 100f;
        debit = Math.round(debit * 100) / 100f;
        // Equal totals, including the case where every row is deleted, fall to the last branch and
        // leave no settlement.
        if (credit > debit) {
            net = Math.round((credit - debit) * 100) / 100f;
            textViewBalance.setText(Currency + " " + net);
            textViewBalanceType.setText(" you will give");

            //deal settle
            settlementType = "debit";
            settlementAmount = net;
        } else if (debit > credit) {
            net = Math.round((debit - credit) * 100) / 100f;
            textViewBalance.setText(Currency + " " + net);
            textViewBalanceType.setText("you will receive");

            //deal settled
            settlementType = "credit";
            settlementAmount = net;
        } else {
            textViewBalance.setText(Currency + " 0");
            //deal settled
            settlementType = null;
            settlementAmount = 0f;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for later use because getContext is not used anywhere else in this fragment.
        this.context = context;
    }

    /**
     * One handler serves seven views; the listeners that call it are set up in
     * TransactionFragment_ViewBinding.
     */
    @OnClick({R.id.backButton, R.id.buttonMenu, R.id.buttonCredit, R.id.ButtonDebit, R.id.menuSmsButton, R.id.menuEmailButton, R.id.menuCallButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                // Finishes the activity and starts it again from its own launch intent, which
                // rebuilds the home screen instead of popping this fragment.
                getActivity().finish();
                getActivity().startActivity(getActivity().getIntent());
                AppUtils.startFromRightToLeft(context);
                break;
            case R.id.buttonMenu:
                // The popup is anchored to the tapped menu button, and its items are handled in
                // onMenuItemClick.
                PopupMenu menuPopupHelper = new PopupMenu(context, view);
                menuPopupHelper.setOnMenuItemClickListener(TransactionFragment.this);
                menuPopupHelper.inflate(R.menu.menu_customer);
                menuPopupHelper.show();
                break;
            case R.id.buttonCredit:
                // Credit and Debit differ only in the type string and pass 0f as the amount, while
                // Settle passes the computed settlementAmount.
                if (customerModel != null) {
                    ((HomeActivity) context).replaceFragmentFragment(CreatePaymentFragment.
                            newInstance(customerName, "credit", customerId,
                                    customerModel.getTxnSmsStatus(),
                                    customerModel.getTxnEmailStatus(), 0f), CreatePaymentFragment.TAG, true);
                }
                break;
            case R.id.ButtonDebit:
                if (customerModel != null) {
                    ((HomeActivity) context).replaceFragmentFragment(CreatePaymentFragment.
                            newInstance(customerName, "debit", customerId,
                                    customerModel.getTxnSmsStatus(),
                                    customerModel.getTxnEmailStatus(), 0f), CreatePaymentFragment.TAG, true);
                }
                break;
            case R.id.menuCallButton:
                // A phone number counts as missing when it is null, empty or the literal text
                // "null" in any case. A missing number sends the user to the profile screen to add
                // one.
                if (customerModel.getCustomerPhone() != null && !customerModel.getCustomerPhone().equalsIgnoreCase("") && !customerModel.getCustomerPhone().equalsIgnoreCase("null")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        makeCall(customerModel.getCustomerPhone());
                    }
                } else {
                    Toast.makeText(context, "Please enter the Number", Toast.LENGTH_SHORT).show();
                    ((HomeActivity) context).addFragmentFragment(CustomerProfileFragment.
                            newInstance(customerModel), CustomerProfileFragment.TAG, true);
                }
                break;
            case R.id.menuEmailButton:
                if (customerModel.getCustomerEmail() != null && !customerModel.getCustomerEmail().equalsIgnoreCase("") && !customerModel.getCustomerEmail().equalsIgnoreCase("null")) {
                    // Uri.encode percent-encodes the subject and body, so their spaces survive
                    // inside the mailto query.
                    String uriText =
                            "mailto:" + customerModel.getCustomerEmail() +
                                    "?cc=&subject=" + Uri.encode("Transaction Detail") +
                                    "&body=" + Uri.encode("Write text here ...");

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(uriText));
                    // When the device has no app for ACTION_SENDTO, the exception is printed and
                    // nothing else happens.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, "Please enter the Email", Toast.LENGTH_SHORT).show();
                    ((HomeActivity) context).addFragmentFragment(CustomerProfileFragment.
                            newInstance(customerModel), CustomerProfileFragment.TAG, true);
                }
                break;
            case R.id.menuSmsButton:
                if (customerModel.getCustomerPhone() != null && !customerModel.getCustomerPhone().equalsIgnoreCase("") && !customerModel.getCustomerPhone().equalsIgnoreCase("null")) {
                    String phoneNumber = customerModel.getCustomerPhone();
                    // Uri.fromParts encodes the number as the scheme-specific part of an sms: URI,
                    // which opens a messaging app addressed to it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null)));
                } else {
                    Toast.makeText(context, "Please enter the Number", Toast.LENGTH_SHORT).show();
                    ((HomeActivity) context).addFragmentFragment(CustomerProfileFragment.
                            newInstance(customerModel), CustomerProfileFragment.TAG, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE. Without that permission the
     * intent is dropped and permission is requested; onRequestPermissionsResult then calls this
     * method again.
     */
    private void makeCall(String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        if (checkCallPermission()) {
            startActivity(callIntent);
        } else {
            requestCallPermission();
        }
    }

    private boolean checkCallPermission() {
        return (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestCallPermission() {
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only one permission is ever requested under
        // CALL_REQUEST.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (requestCode == CALL_REQUEST)) {
            makeCall(customerModel.getCustomerPhone());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and hold focus for its key listener to receive the
        // hardware Back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP handles each Back press once; returning true stops the
                // activity from also handling it.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    getActivity().startActivity(getActivity().getIntent());
                    AppUtils.startFromRightToLeft(context);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Tapping the customer header opens the profile as an added fragment rather than a
     * replacement.
     */
    @OnClick(R.id.layoutCustomerProfile)
    public void onViewClicked() {
        ((HomeActivity) context).addFragmentFragment(CustomerProfileFragment.
                newInstance(customerModel), CustomerProfileFragment.TAG, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call the bound view fields are null, so a callback arriving later would find
        // no views.
        unbinder.unbind();
    }

    @Override
    public void onSuccessTransactionList(TransactionListResponse successResponse) {
        // A fresh list replaces the old one. When getData() is null the list stays empty and
        // neither layout changes visibility.
        transactionArrayList = new ArrayList<>();
        if (successResponse.getData() != null) {
            transactionArrayList.addAll(successResponse.getData());
            // A non-empty list shows the rows and the balance; an empty one shows only
            // emptyLayout, and the balance is then not updated.
            if (transactionArrayList.size() > 0) {
                setAdapter();
                emptyLayout.setVisibility(View.GONE);
                recyclerViewTransaction.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerViewTransaction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccessDownloadStatement(ResponseBody responseBody) {
        // The statement body is handed straight to writeResponseBodyToDisk, which saves it and
        // opens the share chooser.
        writeResponseBodyToDisk(responseBody);
    }

    /**
     * Required by the TransactionView interface; this screen takes no action on it.
     */
    @Override
    public void onSuccessAddTransactionList(TransactionAddResponse response, boolean isShare) {

    }

    /**
     * An expired or changed token clears the login flag and opens the login screen. NEW_TASK
     * together with CLEAR_TASK removes the current task's activities, so Back cannot return to
     * this screen.
     */
    @Override
    public void onTokenChangeError(String msg) {
        SharedPreference.getInstance(context).setBoolean("isUserLogin", false);
        Intent intent = new Intent(context, LoginThroughActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        AppUtils.startFromRightToLeft(context);
    }

    @Override
    public void onError(String msg) {
        // This exact message, in any case, is treated as an empty ledger rather than as an error.
        if (msg.equalsIgnoreCase("Record Not Found")) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerViewTransaction.setVisibility(View.GONE);
        } else {
            ((HomeActivity) context).showToast(msg);
        }
    }

    @Override
    public void onShowLoader() {
        ((HomeActivity) context).onShowLoader();
    }

    @Override
    public void onHideLoader() {
        ((HomeActivity) context).onHideLoader();
    }

    // Option menu: share statement and settle all

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuSharestatment:
                // Sharing needs a loaded, non-empty list; otherwise a toast is shown and no
                // request is made.
                if(customerModel !=null && transactionArrayList!=null && transactionArrayList.size()!=0){
                    transactionPresenter.callShareStatementApi(customerModel.getCustomerId());
                }else{
                    Toast.makeText(context, "No transaction found for Share Statement", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.menuSettle:
                // Settle works only after showBalance has found a non-zero net. It opens the
                // payment screen with the side and amount that would balance the ledger.
                if (customerModel != null && settlementType != null && settlementAmount != 0) {
                    ((HomeActivity) context).replaceFragmentFragment(CreatePaymentFragment.newInstance(customerName, settlementType, customerId,
                            customerModel.getTxnSmsStatus(), customerModel.getTxnEmailStatus(), settlementAmount),CreatePaymentFragment.TAG, true);
                } else {
                    Toast.makeText(context, "No transaction found for Settlement", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onTransactionClick(int position) {
            // Deleted rows ignore taps; any other row opens its detail screen.
            if (!transactionArrayList.get(position).getIsDelete().equals("1")) {
                ((HomeActivity) context).replaceFragmentFragment(DetailFragment.
                        newInstance(transactionArrayList.get(position), customerName), DetailFragment.TAG, true);
            }
    }

    /**
     * Streams the response body into a PDF in the external cache in 4096-byte chunks, then offers
     * it through the share chooser. If the cache directory is unavailable, the path begins with
     * "null".
     */
    private void writeResponseBodyToDisk(ResponseBody body) {
        try {
            // customerName goes into the file name, with any path separator replaced, so each share
            // for the same customer overwrites the previous file.
            File statementFile = new File(context.getExternalCacheDir() + File.separator + "LekahJokhaStatement _" +customerName.replace(File.separator, "_")+
                    " .pdf");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // OkHttp returns -1 when the length is unknown; the value is only used in the
                // progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(statementFile);

                while (true) {
                    // read returns the number of bytes filled, from 1 to 4096, or -1 at end of
                    // stream, which ends the loop.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                // Flushing before the chooser starts makes the bytes written so far reach the file
                // that the receiving app will open.
                outputStream.flush();
                try {
                    final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // Lets the chosen app read the content URI without holding storage permission.
                    emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    emailIntent.setType("application/pdf");
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Lekha Jokha Transaction Statement with " + customerName);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Share Transaction Statement");
                    final Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(context, "com.briravan.udharkhata.fileprovider", statementFile)
                            : Uri.fromFile(statementFile);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(emailIntent, "Share Transaction Statement"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {

            } finally {
                // Both streams are closed whether the copy succeeded or threw, and close failures
                // end in the outer catch.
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
