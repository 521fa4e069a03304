/*
 * Lets the user record one payment against a customer: an amount, an optional description, a
 * payment mode, dates, SMS and email flags and an optional bill photo, which are then sent to the
 * server through TransactionPresenter. The host passes the customer name, the transaction type,
 * the customer id, the SMS and email defaults and a settlement amount through newInstance, and
 * onCreate reads them back. onCreateView styles the screen by type and prefills it. The click
 * handlers validate the input and, if the transaction lock preference is on, ask PasswordActivity
 * first. The presenter then calls back through the TransactionView methods to show loaders, report
 * errors or close the screen.
 */
package com.briravan.udharkhata.home.transaction.Create_payment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.home.transaction.TransactionCallBackListener;
import com.briravan.udharkhata.home.transaction.TransactionPresenter;
import com.briravan.udharkhata.home.transaction.add_transaction.TransactionAddResponse;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionListResponse;
import com.briravan.udharkhata.login_screen.LoginThroughActivity;
import com.briravan.udharkhata.sidemenu.security.PasswordActivity;
import com.briravan.udharkhata.utility.AppUtils;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The presenter reports results to this class through the TransactionView callbacks. Several of
 * them cast the context to HomeActivity, so this fragment only runs inside that activity; any
 * other host makes the cast throw a ClassCastException.
 */
public class CreatePaymentFragment extends Fragment implements TransactionCallBackListener.TransactionView {

    /**
     * Request code for PasswordActivity; onActivityResult sends the transaction only when this
     * code returns RESULT_OK.
     */
    private static final int LOCK_REQUEST_CODE = 4;
    @BindView(R.id.textViewname)
    TextView textViewname;
    @BindView(R.id.textViewRupee)
    TextView textViewRupee;
    @BindView(R.id.img_document)
    ImageView img_document;
    @BindView(R.id.imgCamera)
    ImageView imgCamera;
    @BindView(R.id.textViewReturnDate)
    TextView textViewReturnDate;
    @BindView(R.id.textViewRemainderDate)
    TextView textViewRemainderDate;
    @BindView(R.id.layoutDescription)
    LinearLayout layoutDescription;
    @BindView(R.id.layoutAmount)
    LinearLayout layoutAmount;
    @BindView(R.id.layoutCalendarReturnDate)
    LinearLayout layoutCalendarReturnDate;
    @BindView(R.id.layoutCalendarReminder)
    LinearLayout layoutCalendarReminder;
    @BindView(R.id.linearLayoutExtraDebitDate)
    LinearLayout linearLayoutExtraDebitDate;
    @BindView(R.id.editTextDescription)
    EditText editTextDescription;
    @BindView(R.id.EditTextAmount)
    EditText EditTextAmount;
    @BindView(R.id.cardViewCash)
    CardView cardViewCash;
    @BindView(R.id.cardViewOnline)
    CardView cardViewOnline;
    @BindView(R.id.cardViewOther)
    CardView cardViewOther;
    @BindView(R.id.layoutCalendar)
    LinearLayout layoutCalendar;
    @BindView(R.id.layoutSendSMS)
    LinearLayout layoutSendSMS;
    @BindView(R.id.layoutButton)
    LinearLayout layoutButton;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.buttonSave)
    LinearLayout buttonSave;
    @BindView(R.id.buttonSaveAndShare)
    LinearLayout buttonSaveAndShare;
    @BindView(R.id.switchSms)
    Switch switchSms;
    @BindView(R.id.switchEmail)
    Switch switchEmail;
    /**
     * Set in onAttach, which runs before onCreateView, so every use of it in the view and callback
     * code sees the attached host.
     */
    private Context context;
    /**
     * These permission request codes are matched in onRequestPermissionsResult to decide whether
     * to open the camera or the gallery once access is granted.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1111;
    private static final int GALLERY_PERMISSION_REQUEST_CODE = 1112;
    private Uri mImageCaptureUri;
    /**
     * Holds the photo from the last successful camera or gallery pick; callAddTransaction uploads
     * it as the "bill_photo" part whenever it is non-null.
     */
    private File documentAttachedFile;
    /**
     * paymentMode starts as the online mode and is changed only by the payment cards; isTxnSMS and
     * isTxnEmail come from the arguments and hold "1" when the switch should start checked.
     */
    private String paymentMode,isTxnSMS,isTxnEmail;
    /**
     * These activity request codes separate gallery results from camera results in
     * onActivityResult, alongside LOCK_REQUEST_CODE.
     */
    private static int SELECT_FROM_GALLERY = 2;
    private static int CAMERA_PIC_REQUEST = 0;
    private String Name, Type,id;
    Unbinder unbinder;
    private View view;
    private TransactionPresenter transactionPresenter;
    /**
     * Read from ARG_PARAM6. A non-zero value puts the screen in settlement mode and prefills the
     * amount.
     */
    private float settleAmount;
    public static final String TAG = CreatePaymentFragment.class.getSimpleName();
    /**
     * Bundle keys used by newInstance to write the arguments and by onCreate to read them, in the
     * same order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";


    /**
     * Stores every argument in the fragment's arguments bundle, so the values come back in
     * onCreate even after the system recreates the fragment. Type, isTxnSMS and isTxnEmail must
     * not be null, because onCreateView calls equals or equalsIgnoreCase on them.
     */
    public static CreatePaymentFragment newInstance(String Name, String Type, String customerId, String isTxnSMS, String isTxnEmail, float currentBalance) {
        CreatePaymentFragment fragment = new CreatePaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, Name);
        args.putString(ARG_PARAM2, Type);
        args.putString(ARG_PARAM3, customerId);
        args.putString(ARG_PARAM4, isTxnSMS);
        args.putString(ARG_PARAM5, isTxnEmail);
        args.putFloat(ARG_PARAM6, currentBalance);
        fragment.setArguments(args);
        return fragment;
    }

    public CreatePaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all the fields stay null, and onCreateView would then throw when it
        // compares Type.
        if (getArguments() != null) {
            Name = getArguments().getString(ARG_PARAM1);
            Type = getArguments().getString(ARG_PARAM2);
            id = getArguments().getString(ARG_PARAM3);
            isTxnSMS = getArguments().getString(ARG_PARAM4);
            isTxnEmail = getArguments().getString(ARG_PARAM5);
            settleAmount = getArguments().getFloat(ARG_PARAM6);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_create_payment, container, false);
        // Binds every @BindView field and @OnClick method to the inflated layout; the unbinder
        // returned here is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        EditTextAmount.requestFocus();
        EditTextAmount.setFocusable(true);
        //Amount colour and title by transaction type
        if(Type.equalsIgnoreCase("debit")) {
            // A "debit" type (matched without regard to case) shows the amount in red with a "Give
            // Balance to" title. Any other type shows green with a "Receive Balance from" title.
            textViewRupee.setTextColor(context.getResources().getColor(R.color.red));
            EditTextAmount.setTextColor(context.getResources().getColor(R.color.red));
            textViewname.setText("Give Balance to " + Name);
        }
        else {
            textViewRupee.setTextColor(context.getResources().getColor(R.color.green));
            EditTextAmount.setTextColor(context.getResources().getColor(R.color.green));
            textViewname.setText("Receive Balance from " + Name);
        }
        // Selects the online card as the default mode before any input, so validate normally sees
        // a payment mode already set.
        initialPayment();

        // A non-zero settlement amount fills the amount and a fixed description and hides the
        // extra date row. With zero, the description stays hidden until the amount field gets
        // text, and the extra date row is shown.
        if(settleAmount!=0)
        {
            // This text is set before the input filter is installed further down, so the filter
            // does not check it; a value of 250 is written as "250.0" by float concatenation.
            EditTextAmount.setText("" + settleAmount);
            editTextDescription.setText("Transactions Settlement");
            layoutDescription.setVisibility(View.VISIBLE);
            linearLayoutExtraDebitDate.setVisibility(View.GONE);
        }
        else {
            layoutDescription.setVisibility(View.GONE);
            linearLayoutExtraDebitDate.setVisibility(View.VISIBLE);
        }

        // Only the exact string "1" checks the email switch. Any other value, including "true",
        // leaves it off.
        if(isTxnEmail.equals("1"))
        {
           switchEmail.setChecked(true);
        }
        else { switchEmail.setChecked(false); }


        // The SMS row is shown, and its switch set from isTxnSMS, only when the stored user's
        // phone code is not null and equals "+91". Otherwise the row is hidden and the switch
        // keeps its layout default.
        if ((SharedPreference.getInstance(context).getUser().getPhoneCode()!=null) &&  (SharedPreference.getInstance(context).getUser().getPhoneCode().equals("+91"))) {
            layoutSendSMS.setVisibility(View.VISIBLE);

            if(isTxnSMS.equals("1"))
            {
                switchSms.setChecked(true);
            }
            else {
                switchSms.setChecked(false);
            }

        } else {
            layoutSendSMS.setVisibility(View.GONE);
        }



        //description keyboard shows a Done action
        editTextDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Shows the currency symbol when the user's display setting equals Constant.symbol;
        // otherwise shows the currency code.
        if (SharedPreference.getInstance(context).getUser().getDisplayCurrency().equals(Constant.symbol)) {
            textViewRupee.setText(SharedPreference.getInstance(context).getUser().getCurrencySymbol());
        } else {
            textViewRupee.setText(SharedPreference.getInstance(context).getUser().getCurrencyCode());
        }
        // Created in onCreateView, so a click that reaches callAddTransaction always has a
        // presenter.
        transactionPresenter = new TransactionPresenter(context, this);
        // to show date
        Date date = new Date(System.currentTimeMillis());
        // The transaction date starts as today in Constant.DisplayFormat. callAddTransaction later
        // sends this text to the server after converting it in HomeActivity.
        String currentDate = Constant.DisplayFormat.format(date);
        textViewDate.setText(currentDate);
        // Installed after the prefill above, so the filter checks only edits made from here on.
        EditTextAmount.setFilters(new InputFilter[]{filter}); // it will allow only 8 digits before and 2 after the decimal point;

        EditTextAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Eleven characters is the longest text the filter allows: eight integer digits,
                // the point and two decimals, as in "12345678.90". Reaching that length moves
                // focus to the description.
                if (EditTextAmount.getText().toString().length() >= 11) {
                    EditTextAmount.clearFocus();
                    editTextDescription.requestFocus();
                }
                // The description row is tied to the amount: it is hidden while the field is empty
                // and shown as soon as it has text.
                if ((EditTextAmount.getText().toString().length() == 0))
                {
                    layoutDescription.setVisibility(View.GONE);
                } else {
                    layoutDescription.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return view;
    }

    /**
     * Builds the text the field would hold after the edit and checks it against the pattern.
     * Returning null accepts the edit as typed.
     */
    InputFilter filter = new InputFilter() {

        final int maxDigitsBeforeDecimalPoint = 8;
        final int maxDigitsAfterDecimalPoint = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // The pattern allows an optional integer part starting with 1-9 followed by up to 7
            // more digits, then an optional point with up to 2 decimals. Typing "0" into an empty
            // field gives "0", which fails because of the leading-digit rule. "5." and ".75" both
            // pass.
            if (!builder.toString().matches("(([1-9]{1})([0-9]{0,7})?)?(\\.[0-9]{0,2})?")) {

                // A deletion has an empty source. If the deletion would leave invalid text, the
                // removed characters are returned so they stay in place. For example, deleting the
                // "1" from "10" would leave "0", so the "1" is restored.
                if (source.length() == 0) {
                    return dest.subSequence(dstart, dend);
                }

                // An insertion that breaks the pattern is replaced with nothing, so the field
                // keeps its previous text.
                return "";
            }

            return null;
        }

    };

    /**
     * initially change colour to
     * payment mode
     */
    private void initialPayment() {
        // Sets the mode and the card colours together, the same way onCardViewClicked does, so the
        // highlighted card always matches paymentMode.
        paymentMode = Constant.online;
        cardViewCash.setCardBackgroundColor(getResources().getColor(R.color.white));
        cardViewOther.setCardBackgroundColor(getResources().getColor(R.color.white));
        cardViewOnline.setCardBackgroundColor(getResources().getColor(R.color.card_selected_color));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Both save buttons run validate first. When the TransactionLock preference is true, the data
     * is sent only after PasswordActivity returns RESULT_OK to onActivityResult. The calendar rows
     * each pass their own TextView to getCalendar.
     */
    @OnClick({R.id.layoutCalendar, R.id.layoutCalendarReminder, R.id.layoutCalendarReturnDate, R.id.imgCamera, R.id.backButton, R.id.buttonSave, R.id.buttonSaveAndShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.backButton:
                getActivity().onBackPressed();
                break;

            case R.id.buttonSave:
                if (validate()) {
                    if (SharedPreference.getInstance(context).getBoolean(Constant.TransactionLock, false)) {
                        Intent intent = new Intent(context, PasswordActivity.class);
                        intent.putExtra("WHERE_FROM", Constant.TransactionLock);
                        // The result of this request comes back in onActivityResult under
                        // LOCK_REQUEST_CODE, which then calls callAddTransaction.
                        startActivityForResult(intent, LOCK_REQUEST_CODE);
                    } else {
                        callAddTransaction(false);
                    }

                }
                break;

            case R.id.buttonSaveAndShare:
                if (validate()) {
                    if (SharedPreference.getInstance(context).getBoolean(Constant.TransactionLock, false)) {
                        Intent intent = new Intent(context, PasswordActivity.class);
                        // Starts the same password check as Save, except that no WHERE_FROM extra
                        // is added.
                        startActivityForResult(intent, LOCK_REQUEST_CODE);
                    } else {
                        callAddTransaction(false);


                    }
                }
                break;
            case R.id.imgCamera:
                selectImage();
                break;
            case R.id.layoutCalendar:
                getCalendar(textViewDate);
                break;
            case R.id.layoutCalendarReminder:
                getCalendar(textViewRemainderDate);
                break;
            case R.id.layoutCalendarReturnDate:
                getCalendar(textViewReturnDate);
                break;
        }
    }

    /**
     * this method is use to validate
     * amount and payment type
     *
     * @return success true otherwise false
     */
    private boolean validate() {
        // An empty amount field fails first, with its own toast. The mode check fails only on a
        // null or empty paymentMode.
        if (this.EditTextAmount.getText().toString().length() == 0) {
            Toast.makeText(context, "Enter Detail First", Toast.LENGTH_SHORT).show();
            return false;

        } else if (paymentMode == null || paymentMode.equalsIgnoreCase("")) {
            Toast.makeText(context, "Select payment mode", Toast.LENGTH_SHORT).show();

            return false;
        }
        return true;
    }

    /**
     * this method is use to create map and send data to presenter
     */
    private void callAddTransaction(boolean isShare) {
        // Every field goes into a multipart map of RequestBody values built by
        // Constant.getRequestBody. The switches are sent as "1" or "0", and the dates are
        // converted by HomeActivity.
        Map<String, RequestBody> map = new HashMap<>();
        // The empty-string prefix turns a null id into the text "null" rather than passing null.
        map.put("customer_id", Constant.getRequestBody("" + id));
        map.put("txn_type", Constant.getRequestBody(Type));
        map.put("txn_amount", Constant.getRequestBody(this.EditTextAmount.getText().toString()));
        map.put("description", Constant.getRequestBody(editTextDescription.getText().toString().trim()));
        if (switchSms.isChecked()) {
            map.put("send_sms", Constant.getRequestBody("1"));
        } else {
            map.put("send_sms", Constant.getRequestBody("0"));
        }

        if (switchEmail.isChecked()) {
            map.put("send_email", Constant.getRequestBody("1"));
        } else {
            map.put("send_email", Constant.getRequestBody("0"));
        }

        // The picked dates are in "dd MMM yyyy" form, and HomeActivity converts them to the server
        // format before sending.
        map.put("txn_date", Constant.getRequestBody(((HomeActivity) context).convertIntoServerDateTimeFormat(textViewDate.getText().toString())));
        map.put("payment_type", Constant.getRequestBody(paymentMode));

        // When a date view still shows its placeholder string resource, no date was picked, so an
        // empty value is sent instead of trying to convert the placeholder.
        if (textViewRemainderDate.getText().toString().equals(context.getResources().getString(R.string.remainder_date))) {
            map.put("reminder_date", Constant.getRequestBody(""));
        } else {
            map.put("reminder_date", Constant.getRequestBody(((HomeActivity) context).convertIntoServerDateTimeFormat(textViewRemainderDate.getText().toString().trim())));
        }

        if (textViewReturnDate.getText().toString().equals(context.getResources().getString(R.string.return_date))) {
            map.put("return_date", Constant.getRequestBody(""));
        } else {
            map.put("return_date", Constant.getRequestBody(((HomeActivity) context).convertIntoServerDateTimeFormat(textViewReturnDate.getText().toString().trim())));
        }

        // With no attached photo this part stays null, and the presenter receives null for the
        // image.
        MultipartBody.Part userImage = null;
        if (documentAttachedFile != null) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), documentAttachedFile);
            // MultipartBody.Part is used to send also the actual file name
            userImage = MultipartBody.Part.createFormData("bill_photo", documentAttachedFile.getName(), requestFile);
        }
        // The presenter reports the outcome through onShowLoader, onHideLoader and
        // onSuccessAddTransactionList, onError or onTokenChangeError.
        transactionPresenter.callTransationAddApi(map, userImage, isShare);
    }

    /**
     * this method is use to get date
     * and set date to textview
     * after formatting
     *
     * @param textView the date text view.
     */
    private void getCalendar(TextView textView) {
        // The dialog opens on today's date. Its month is zero-based, following Calendar, so month
        // index 2 is the third month.
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // The callback reuses the same Calendar, then formats the pick as "dd MMM yyyy"
                // with the default locale into whichever TextView was passed in.
                calendar.set(selectedyear, selectedmonth, selectedday);
                String date = new SimpleDateFormat("dd MMM yyyy").format(calendar.getTime());
                textView.setText(date);

            }
        }, yy, mm, dd);
        datePicker.show();
    }

    /**
     * Runs from a delayed post, so by then the fragment may be detached. The null check stops it
     * from calling into a missing activity.
     */
    private Runnable mShowSoftInputRunnable = new Runnable() {
        @Override
        public void run() {
            // the fragment may no longer be attached to an activity, so do not crash here
            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(EditTextAmount, InputMethodManager.SHOW_IMPLICIT);
        }
    };


    @Override
    public void onResume() {
        // Posted 300 ms after resume to show the keyboard for the amount field that onCreateView
        // focused.
        EditTextAmount.postDelayed(mShowSoftInputRunnable, 300);
        super.onResume();
    }

    @Override
    public void onSuccessAddTransactionList(TransactionAddResponse response, boolean isShare) {
        // Hiding the keyboard is wrapped in a catch so that a failure there does not stop the
        // sound and the return below.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {

            e.printStackTrace();
        }
        // The player releases itself in its completion listener, so nothing else has to free it.
        MediaPlayer mp = MediaPlayer.create(context, R.raw.txnring);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        // Both branches leave the screen by calling the activity's onBackPressed.
        if (isShare) {
            getActivity().onBackPressed();
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onTokenChangeError(String message) {
        // Marks the user as logged out before opening the login screen.
        SharedPreference.getInstance(context).setBoolean("isUserLogin", false);
        Intent intent = new Intent(context, LoginThroughActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the current task's activities, so pressing
        // Back from login cannot come back to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        AppUtils.startFromRightToLeft(context);
    }

    @Override
    public void onSuccessTransactionList(TransactionListResponse response) {

    }

    @Override
    public void onError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loader display is handled by the host HomeActivity, which the presenter drives through these
     * two calls.
     */
    @Override
    public void onShowLoader() {
        ((HomeActivity) context).onShowLoader();
    }

    @Override
    public void onHideLoader() {
        ((HomeActivity) context).onHideLoader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * this method is use to select image source.
     */
    private void selectImage() {
        // Options are matched by their label text, so renaming a label means changing the matching
        // equals check below.
        final CharSequence[] options = {"From Camera", "From Gallery", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Please choose an Image");

        builder.setItems(options, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("From Camera")) {
                    // From API level M (23) the camera and storage permissions are checked at run
                    // time, and a missing permission triggers a request instead of opening the
                    // picker. Below that level the picker opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkCameraPermission()) {
                            //open camera
                            cameraIntent();
                        } else {
                            requestPermission();
                        }
                    } else {
                        // open camera
                        cameraIntent();
                    }
                } else if (options[item].equals("From Gallery")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkGalleryPermission()) {
                            // process to open gallery in app
                            galleryIntent();
                        } else {
                            requestGalleryPermission();
                        }
                    } else {
                        //  process to open gallery in app
                        galleryIntent();
                    }
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }

    /**
     * this method is use to request for camera permission
     */
    private void requestPermission() {
        // The answer to this request arrives in onRequestPermissionsResult under
        // CAMERA_PERMISSION_REQUEST_CODE.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    /**
     * this method is use to request for gallery permission
     */
    private void requestGalleryPermission() {
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, GALLERY_PERMISSION_REQUEST_CODE);
    }

    /**
     * this method is use to check that permission is already enable or not.
     *
     * @return true if permission is already granted.
     */
    private boolean checkCameraPermission() {
        // Reports only whether the permission is granted now; it never asks the user.
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * this method is use to check that permission is already enable or not.
     *
     * @return true if permission is already granted.
     */
    private boolean checkGalleryPermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Open the dialog of on gallery with image file
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_FROM_GALLERY);
    }

    /**
     * Open the camera dialog with image file
     */
    private void cameraIntent() {
        // The captured result comes back in onActivityResult under CAMERA_PIC_REQUEST.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only if the first result is granted. The length check covers an
        // interrupted request, which delivers an empty results array.
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //open camera
                    cameraIntent();
                }
                break;
            case GALLERY_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //open gallery
                    galleryIntent();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK, so a cancelled camera, gallery or password screen changes
        // nothing.
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The photo is read as a Bitmap from the result's "data" extra. HomeActivity then
                // writes it to a file, and callAddTransaction uploads that file.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                if (photo != null) {
                    img_document.setImageBitmap(photo);
                    documentAttachedFile = ((HomeActivity) context).getUserImageFile(photo);
                }
            }

        } else if (requestCode == SELECT_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedImageUri = data.getData();
                Bitmap bitmap = null;
                try {
                    // If decoding throws, the bitmap stays null and the check below keeps the
                    // previously attached file.
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImageUri);
                    img_document.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    documentAttachedFile = ((HomeActivity) context).getUserImageFile(bitmap);
                }
            }
        } else if (requestCode == LOCK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Reached after PasswordActivity succeeds, which completes the Save and Save and Share
            // flows when the transaction lock is on.
            callAddTransaction(false);
        }
    }

    /**
     * Each card sets paymentMode to its Constant value, highlights itself and resets the other two
     * to white, so exactly one card shows as selected.
     */
    @OnClick({R.id.cardViewCash, R.id.cardViewOnline, R.id.cardViewOther})
    public void onCardViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardViewCash:
                this.paymentMode = Constant.cash;
                cardViewCash.setCardBackgroundColor(getResources().getColor(R.color.card_selected_color));
                cardViewOther.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardViewOnline.setCardBackgroundColor(getResources().getColor(R.color.white));

                break;

            case R.id.cardViewOnline:
                this.paymentMode = Constant.online;
                cardViewCash.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardViewOther.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardViewOnline.setCardBackgroundColor(getResources().getColor(R.color.card_selected_color));

                break;

            case R.id.cardViewOther:
                this.paymentMode = Constant.other;
                cardViewCash.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardViewOther.setCardBackgroundColor(getResources().getColor(R.color.card_selected_color));
                cardViewOnline.setCardBackgroundColor(getResources().getColor(R.color.white));

                break;
        }
    }

    @Override
    public void onSuccessDownloadStatement(ResponseBody responseBody) {

    }
}
