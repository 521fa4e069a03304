/*
 * Lets the user change a transaction's editable fields and sends them through
 * EditTransactionPresenter. The transaction and customer name arrive as fragment arguments, and
 * onCreateView fills the screen from them. Clicks update the paymentMode, description and
 * attachedFile fields and the two date labels, which together hold the state for the request.
 * callEditTransaction builds a multipart map from that state; on success the returned values are
 * written back into the argument object before the fragment goes back. Every view callback
 * forwards to the host, which must be a HomeActivity.
 */
package com.briravan.udharkhata.home.transaction.edit_transaction;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.home.transaction.detail_transaction.DetailFragment;
import com.briravan.udharkhata.home.transaction.edit_transaction.model.EditTransactionResponse;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionArrayList;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits one transaction: payment mode, return and reminder dates, description and attachment.
 * The amount stays as it is.
 */
public class EditTransactionFragment extends Fragment implements EditTransactionCallBackListener.EditTransactionView {

    public static final String TAG = EditTransactionFragment.class.getSimpleName();
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code that onActivityResult matches so that only the gallery pick is accepted.
     */
    private static final int SELECT_FROM_GALLERY = 2;

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewAmount)
    TextView textViewAmount;
    @BindView(R.id.cardViewOnline)
    CardView cardViewOnline;
    @BindView(R.id.cardViewCash)
    CardView cardViewCash;
    @BindView(R.id.cardViewOther)
    CardView cardViewOther;
    @BindView(R.id.textViewAddedDate)
    TextView textViewAddedDate;
    @BindView(R.id.textViewUpdatedDate)
    TextView textViewUpdatedDate;
    @BindView(R.id.textViewReturnDate)
    TextView textViewReturnDate;
    @BindView(R.id.tvLabelReceivedGiven)
    TextView tvLabelReceivedGiven;
    @BindView(R.id.textViewReceivedGivenDate)
    TextView textViewReceivedGivenDate;
    @BindView(R.id.textViewRemainderDate)
    TextView textViewRemainderDate;
    @BindView(R.id.textViewAddDescription)
    TextView textViewAddDescription;
    @BindView(R.id.textViewAddAttachment)
    TextView textViewAddAttachment;
    @BindView(R.id.imgAttachment)
    ImageView imgAttachment;
    @BindView(R.id.imgEditAttachment)
    ImageView imgEditAttachment;
    @BindView(R.id.relativeLayoutAttachment)
    RelativeLayout relativeLayoutAttachment;
    @BindView(R.id.buttonSaveChanges)
    LinearLayout buttonSaveChanges;
    @BindView(R.id.tvLabelReturnCollectDate)
    TextView tvLabelReturnCollectDate;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Set in onAttach and cast to HomeActivity in many places, so the fragment works only inside
     * that activity.
     */
    private Context context;
    private TransactionArrayList transaction;
    private String customerName;
    /**
     * Seeded from the transaction in onCreate, changed by selectPaymentMode and sent as
     * payment_type.
     */
    private String paymentMode;
    /**
     * Seeded from the transaction, replaced by the dialog in editDescription and sent as
     * description.
     */
    private String description;
    /**
     * Set only after a gallery image is decoded; while it is null no bill_photo part is sent.
     */
    private File attachedFile;
    private EditTransactionPresenter editTransactionPresenter;

    public EditTransactionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this rather than the constructor, because the arguments Bundle carries the transaction
     * and name across fragment re-creation.
     */
    public static EditTransactionFragment newInstance(TransactionArrayList transaction, String customerName) {
        EditTransactionFragment fragment = new EditTransactionFragment();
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
        // The transaction must come through newInstance; without arguments it is still null when
        // these lines read it.
        paymentMode = transaction.getPaymentType();
        description = transaction.getDescription();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_transaction, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets the context stored in onAttach, which the lifecycle runs before
        // onCreateView.
        editTransactionPresenter = new EditTransactionPresenter(context, this);
        String currency;
        // The user's display setting chooses the prefix: a value equal to Constant.symbol shows
        // the currency symbol, and any other value shows the currency code.
        if (SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol)) {
            currency = SharedPreference.getInstance(context).getUser().getCurrencySymbol();
        } else {
            currency = SharedPreference.getInstance(context).getUser().getCurrencyCode();
        }
        // Any type other than debit (case ignored) is treated as received: a green amount and the
        // received/return labels.
        boolean isDebit = transaction.getTxnType().equalsIgnoreCase("debit");
        textViewName.setText(customerName);
        textViewAmount.setText(currency + " " + transaction.getTxnAmount());
        textViewAmount.setTextColor(context.getResources().getColor(isDebit ? R.color.red : R.color.green));
        tvLabelReceivedGiven.setText(isDebit ? "Given on" : "Received on");
        textViewReceivedGivenDate.setText(DetailFragment.toDisplayDate(transaction.getTxnDate()));
        tvLabelReturnCollectDate.setText(isDebit ? "Collect on" : "Return on");
        textViewAddedDate.setText(DetailFragment.toDisplayDate(transaction.getCreatedAt()));
        textViewUpdatedDate.setText(DetailFragment.toDisplayDate(transaction.getUpdatedAt()));
        // An empty date leaves the label as the layout sets it; toServerDate sends it as empty
        // only if that text equals its placeholder string.
        if (!transaction.getReturnDate().equals("")) {
            textViewReturnDate.setText(DetailFragment.toDisplayDate(transaction.getReturnDate()));
        }
        if (!transaction.getReminderDate().equals("")) {
            textViewRemainderDate.setText(DetailFragment.toDisplayDate(transaction.getReminderDate()));
        }
        // An empty description keeps the label's existing prompt text.
        if (!description.equals("")) {
            textViewAddDescription.setText(description);
        }
        // An existing photo is loaded with Glide into the attachment box, but attachedFile stays
        // null, so a save without a new pick sends no photo part.
        if (!transaction.getBillPhoto().equals("")) {
            Glide.with(this).load(transaction.getBillPhoto()).into(imgAttachment);
            showAttachment();
        }
        // Runs last so the cards show the stored mode; paymentMode is written back unchanged.
        selectPaymentMode(paymentMode);
        return view;
    }

    /**
     * Swaps the add-attachment prompt for the image box; nothing in this class hides the box
     * again.
     */
    private void showAttachment() {
        relativeLayoutAttachment.setVisibility(View.VISIBLE);
        textViewAddAttachment.setVisibility(View.GONE);
    }

    /**
     * Highlights the card of the given mode; any other value leaves all three white.
     */
    private void selectPaymentMode(String mode) {
        // The field is set even for a value that matches no card, and a save sends it as is.
        paymentMode = mode;
        cardViewCash.setCardBackgroundColor(getResources().getColor(Constant.cash.equals(mode) ? R.color.card_selected_color : R.color.white));
        cardViewOnline.setCardBackgroundColor(getResources().getColor(Constant.online.equals(mode) ? R.color.card_selected_color : R.color.white));
        cardViewOther.setCardBackgroundColor(getResources().getColor(Constant.other.equals(mode) ? R.color.card_selected_color : R.color.white));
    }

    @OnClick({R.id.backButton, R.id.cardViewOnline, R.id.cardViewCash, R.id.cardViewOther, R.id.textViewReturnDate, R.id.textViewRemainderDate,
            R.id.textViewAddDescription, R.id.textViewAddAttachment, R.id.imgEditAttachment, R.id.buttonSaveChanges})
    public void onViewClicked(View view) {
        // Both date labels share one picker that writes back into the clicked label, and both
        // attachment views open the same gallery chooser.
        switch (view.getId()) {
            case R.id.backButton:
                getActivity().onBackPressed();
                break;
            case R.id.cardViewOnline:
                selectPaymentMode(Constant.online);
                break;
            case R.id.cardViewCash:
                selectPaymentMode(Constant.cash);
                break;
            case R.id.cardViewOther:
                selectPaymentMode(Constant.other);
                break;
            case R.id.textViewReturnDate:
            case R.id.textViewRemainderDate:
                getCalendar((TextView) view);
                break;
            case R.id.textViewAddDescription:
                editDescription();
                break;
            case R.id.textViewAddAttachment:
            case R.id.imgEditAttachment:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_FROM_GALLERY);
                break;
            case R.id.buttonSaveChanges:
                callEditTransaction();
                break;
        }
    }

    /**
     * Opens a date picker preset to the current date and writes the chosen date into the label in
     * Constant.DisplayFormat; the label text is the only place the date is kept, and toServerDate
     * reads it back from there.
     */
    private void getCalendar(final TextView textView) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // The picker's month is zero-based, like Calendar's, so it passes straight
                // through; March arrives as 2.
                calendar.set(selectedyear, selectedmonth, selectedday);
                textView.setText(Constant.DisplayFormat.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    /**
     * Shows a dialog holding the current description. OK trims and stores the text, then shows it,
     * or restores the add-description prompt when the text is empty; Cancel changes nothing.
     */
    private void editDescription() {
        final EditText editText = new EditText(context);
        editText.setText(description);
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle("Description")
                .setView(editText)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        description = editText.getText().toString().trim();
                        if (description.equals("")) {
                            textViewAddDescription.setText(R.string.txn_add_description);
                        } else {
                            textViewAddDescription.setText(description);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Sends the editable fields; a date whose label still shows its placeholder goes as empty.
     */
    private void callEditTransaction() {
        // All five text parts are always sent, so a value cleared on screen goes as an empty
        // string rather than being left out.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("txn_id", Constant.getRequestBody(transaction.getTxnId()));
        map.put("payment_type", Constant.getRequestBody(paymentMode));
        map.put("description", Constant.getRequestBody(description));
        map.put("return_date", Constant.getRequestBody(toServerDate(textViewReturnDate, R.string.return_date)));
        map.put("reminder_date", Constant.getRequestBody(toServerDate(textViewRemainderDate, R.string.remainder_date)));
        MultipartBody.Part attachment = null;
        if (attachedFile != null) {
            // A picked image goes as a bill_photo part named after its file; with no pick the
            // presenter receives null for the attachment.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), attachedFile);
            attachment = MultipartBody.Part.createFormData("bill_photo", attachedFile.getName(), requestFile);
        }
        editTransactionPresenter.callEditTransactionAddApi(map, attachment);
    }

    /**
     * Converts a label's display date to the server format through HomeActivity. A label still
     * showing the exact placeholder string yields an empty string, so the placeholder must match
     * the string resource character for character.
     */
    private String toServerDate(TextView textView, int placeholder) {
        if (textView.getText().toString().equals(context.getResources().getString(placeholder))) {
            return "";
        }
        return ((HomeActivity) context).convertIntoServerDateTimeFormat(textView.getText().toString().trim());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result with data is used; a cancelled pick leaves the current
        // attachment as it is.
        if (requestCode == SELECT_FROM_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            Bitmap bitmap = null;
            try {
                // A decoding failure is caught and leaves bitmap null, so the screen and
                // attachedFile stay unchanged.
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                imgAttachment.setImageBitmap(bitmap);
                showAttachment();
                // The host activity turns the bitmap into a file, and that file is what the next
                // save uploads.
                attachedFile = ((HomeActivity) context).getUserImageFile(bitmap);
            }
        }
    }

    /**
     * The detail screen shows the same transaction object, so the saved values are copied into it
     * before going back.
     */
    @Override
    public void onSuccessEditTransactionList(EditTransactionResponse response) {
        // A reply without data still shows the message and goes back, leaving the shown
        // transaction with its old values.
        TransactionArrayList saved = response.getData();
        if (saved != null) {
            transaction.setPaymentType(saved.getPaymentType());
            transaction.setDescription(saved.getDescription());
            transaction.setReturnDate(saved.getReturnDate());
            transaction.setReminderDate(saved.getReminderDate());
            transaction.setBillPhoto(saved.getBillPhoto());
            transaction.setUpdatedAt(saved.getUpdatedAt());
        }
        ((HomeActivity) context).showToast(response.getMessage());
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
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }
}
