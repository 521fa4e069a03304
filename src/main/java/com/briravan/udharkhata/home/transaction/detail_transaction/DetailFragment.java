/*
 * Shows one transaction, passed in with the customer's name through newInstance, and lets the user
 * share, edit or delete it. onCreateView picks the currency label from the stored user and fills
 * the screen. Date, description and bill photo sections are hidden when they have no value. Share
 * builds plain text from the labels already on screen. Edit opens EditTransactionFragment with the
 * same transaction object. Delete asks first, calls DeleteTransactionPresenter, and goes back once
 * the server confirms. Loader, error and token events go to the host, which must be HomeActivity.
 */
package com.briravan.udharkhata.home.transaction.detail_transaction;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.home.transaction.detail_transaction.model.DeleteTransactionCallBackListener;
import com.briravan.udharkhata.home.transaction.detail_transaction.model.DeleteTransactionPresenter;
import com.briravan.udharkhata.home.transaction.detail_transaction.model.DeleteTransactionResponse;
import com.briravan.udharkhata.home.transaction.edit_transaction.EditTransactionFragment;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionArrayList;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;
import com.bumptech.glide.Glide;

/**
 * Shows one transaction of a ledger, and shares, edits or deletes it.
 */
public class DetailFragment extends Fragment implements DeleteTransactionCallBackListener.DeleteTransactionView {

    public static final String TAG = DetailFragment.class.getSimpleName();
    /**
     * Bundle key for the transaction object.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for the customer name shown in the header.
     */
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.layoutCustomerProfile)
    LinearLayout layoutCustomerProfile;
    @BindView(R.id.menuShare)
    ImageView menuShare;
    @BindView(R.id.menuDelete)
    ImageView menuDelete;
    @BindView(R.id.linearLayoutMenus)
    LinearLayout linearLayoutMenus;
    @BindView(R.id.layoutheader)
    RelativeLayout layoutheader;
    @BindView(R.id.textViewCurrencySymbol)
    TextView textViewCurrencySymbol;
    @BindView(R.id.textViewCurrency)
    TextView textViewCurrency;
    @BindView(R.id.textViewReceivedDateTime)
    TextView textViewReceivedDateTime;
    @BindView(R.id.textLabelReturnCollect)
    TextView textLabelReturnCollect;
    @BindView(R.id.textViewReturnDateTime)
    TextView textViewReturnDateTime;
    @BindView(R.id.layoutReturnCollectDate)
    LinearLayout layoutReturnCollectDate;
    @BindView(R.id.textLabelRemainder)
    TextView textLabelRemainder;
    @BindView(R.id.textViewReminderDateTime)
    TextView textViewReminderDateTime;
    @BindView(R.id.layoutRemainderDate)
    LinearLayout layoutRemainderDate;
    @BindView(R.id.textViewAddedDateTime)
    TextView textViewAddedDateTime;
    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    @BindView(R.id.latoutDescription)
    LinearLayout latoutDescription;
    @BindView(R.id.imageDescription)
    ImageView imageDescription;
    @BindView(R.id.textLabelReceivedGiven)
    TextView textLabelReceivedGiven;
    @BindView(R.id.linearLayoutMain)
    LinearLayout linearLayoutMain;
    @BindView(R.id.menuEdit)
    ImageView menuEdit;
    @BindView(R.id.textViewPaymentType)
    TextView textViewPaymentType;
    @BindView(R.id.layoutPaymentType)
    LinearLayout layoutPaymentType;

    private Unbinder unbinder;
    private Context context;
    /**
     * Read without a null check from onCreateView on, so newInstance must receive a non-null
     * transaction.
     */
    private TransactionArrayList transaction;
    private String customerName;
    /**
     * Either the user's currency symbol or the user's currency code, chosen once per view in
     * onCreateView.
     */
    private String currency;
    private DeleteTransactionPresenter deleteTransactionPresenter;

    public DetailFragment() {
        // Required empty public constructor
    }

    public static DetailFragment newInstance(TransactionArrayList transaction, String customerName) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, transaction);
        args.putString(ARG_PARAM2, customerName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transaction = (TransactionArrayList) getArguments().getSerializable(ARG_PARAM1);
            customerName = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter reports back to this fragment through DeleteTransactionView.
        deleteTransactionPresenter = new DeleteTransactionPresenter(context, this);
        // When the stored display preference equals Constant.symbol the symbol is shown; any other
        // preference shows the code.
        if (SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol)) {
            currency = SharedPreference.getInstance(context).getUser().getCurrencySymbol();
        } else {
            currency = SharedPreference.getInstance(context).getUser().getCurrencyCode();
        }
        showTransaction();
        return view;
    }

    /**
     * Fills the screen from the transaction; the edit screen updates that same object, so coming
     * back shows the new values.
     */
    private void showTransaction() {
        textViewName.setText(customerName);
        // Only "debit", in any case, is red; "credit" and every other type are green. getTxnType
        // must not be null, since equalsIgnoreCase is called on it.
        int colour = transaction.getTxnType().equalsIgnoreCase("debit") ? R.color.red : R.color.green;
        textViewCurrencySymbol.setText(currency);
        textViewCurrencySymbol.setTextColor(context.getResources().getColor(colour));
        textViewCurrency.setText(transaction.getTxnAmount());
        textViewCurrency.setTextColor(context.getResources().getColor(colour));
        // Debit reads "Given on" and "Collect on"; anything else reads "Received on" and "Return
        // on".
        textLabelReceivedGiven.setText(transaction.getTxnType().equalsIgnoreCase("debit") ? "Given on" : "Received on");
        textViewReceivedDateTime.setText(toDisplayDate(transaction.getTxnDate()));
        textViewAddedDateTime.setText(toDisplayDate(transaction.getCreatedAt()));
        textViewPaymentType.setText(transaction.getPaymentType());
        textLabelReturnCollect.setText(transaction.getTxnType().equalsIgnoreCase("debit") ? "Collect on" : "Return on");
        // An empty return date fails to parse, comes back from toDisplayDate as the same empty
        // text, and so hides its row.
        showOnlyWhenSet(layoutReturnCollectDate, textViewReturnDateTime, toDisplayDate(transaction.getReturnDate()));
        showOnlyWhenSet(layoutRemainderDate, textViewReminderDateTime, toDisplayDate(transaction.getReminderDate()));
        showOnlyWhenSet(latoutDescription, textViewDescription, transaction.getDescription());
        // The bill image is hidden rather than left empty, so a reused layout never shows an old
        // picture.
        if (transaction.getBillPhoto() != null && !transaction.getBillPhoto().equals("")) {
            imageDescription.setVisibility(View.VISIBLE);
            Glide.with(this).load(transaction.getBillPhoto()).into(imageDescription);
        } else {
            imageDescription.setVisibility(View.GONE);
        }
    }

    private void showOnlyWhenSet(LinearLayout layout, TextView textView, String value) {
        // The text is set even when the row is hidden, so the view never keeps an old value.
        textView.setText(value);
        layout.setVisibility(value == null || value.equals("") ? View.GONE : View.VISIBLE);
    }

    /**
     * Server date-time ("yyyy-MM-dd HH:mm:ss") as display text ("dd MMM yyyy"); other text is
     * returned as it is.
     */
    public static String toDisplayDate(String serverDate) {
        // Public and static, so other screens can format dates the same way. A parse failure, or
        // null input, returns the input unchanged.
        try {
            return Constant.DisplayFormat.format(Constant.ServerDateTimeFormat.parse(serverDate));
        } catch (Exception e) {
            return serverDate;
        }
    }

    @OnClick({R.id.backButton, R.id.menuShare, R.id.menuDelete, R.id.menuEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                getActivity().onBackPressed();
                break;
            case R.id.menuShare:
                shareTransaction();
                break;
            case R.id.menuDelete:
                confirmDelete();
                break;
            case R.id.menuEdit:
                ((HomeActivity) context).replaceFragmentFragment(EditTransactionFragment.newInstance(transaction, customerName),
                        EditTransactionFragment.TAG, true);
                break;
        }
    }

    private void shareTransaction() {
        // The label and date come from the views, so the shared text matches the screen. For
        // example, a credit of 500 in "Rs" reads "Received on <shown date>: Rs 500" under the
        // name, followed by the payment mode line.
        String text = customerName + "\n"
                + textLabelReceivedGiven.getText() + " " + textViewReceivedDateTime.getText() + ": "
                + currency + " " + transaction.getTxnAmount() + "\n"
                + "Payment mode: " + transaction.getPaymentType();
        // The description is added on its own line only when it is not empty; getDescription must
        // not be null here.
        if (!transaction.getDescription().equals("")) {
            text = text + "\n" + transaction.getDescription();
        }
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Transaction Detail");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(sharingIntent, "Share Transaction"));
    }

    private void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(getResources().getString(R.string.app_name));
        // Not cancelable, so only Yes or No closes the dialog.
        builder.setMessage("Are you sure you want to delete this transaction?").setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteTransactionPresenter.callDeleteTransactionApi(transaction.getTxnId());
                    }
                }).setNegativeButton(getResources().getString(R.string.No), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    @Override
    public void onSuccessDeleteTransaction(DeleteTransactionResponse response) {
        ((HomeActivity) context).showToast(response.getMessage());
        // Going back after the toast leaves the screen of the deleted transaction.
        getActivity().onBackPressed();
    }

    @Override
    public void onTokenChangeError(String msg) {
        ((HomeActivity) context).onTokenChangeError(msg);
    }

    @Override
    public void onError(String msg) {
        ((HomeActivity) context).showToast(msg);
    }

    @Override
    public void onShowLoader() {
        ((HomeActivity) context).onShowLoader();
    }

    @Override
    public void onHideLoader() {
        ((HomeActivity) context).onHideLoader();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released with the view rather than the fragment, since a new view is bound if
        // the fragment's view is created again.
        unbinder.unbind();
    }
}
