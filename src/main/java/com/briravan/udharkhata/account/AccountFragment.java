/*
 * Shows the signed-in user's profile from the SharedPreference cache and lets the user change the
 * avatar, full name, nickname, e-mail, phone, country and time zone. Each text, contact or picker
 * edit builds a fresh UpdateAccountParameter holding only the changed value and passes it through
 * callUpdateAccountApi to AccountPresenter. A new avatar is cropped, written to a cache file and
 * sent with callUpdateAccountImageApi instead. The presenter answers through the AccountView
 * methods at the end of the class: update replies save into the cached user, notify the
 * ApplicationSingleton listener and redraw through initialize, while list replies fill the two
 * pickers. The context stored in onAttach, which the lifecycle runs before onCreateView, feeds the
 * presenter, the cache and every dialog, and the host must be a HomeActivity because toasts and
 * the loader are cast to it.
 */
package com.briravan.udharkhata.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.account.model.CountryData;
import com.briravan.udharkhata.account.model.GetCountryResponse;
import com.briravan.udharkhata.account.model.TimeZoneData;
import com.briravan.udharkhata.account.model.TimezoneResponse;
import com.briravan.udharkhata.account.model.UpdateAccountImageResponse;
import com.briravan.udharkhata.account.model.UpdateAccountParameter;
import com.briravan.udharkhata.account.model.UpdateAccountResponse;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.login_screen.LoginThroughActivity;
import com.briravan.udharkhata.utility.AppUtils;
import com.briravan.udharkhata.utility.ApplicationSingleton;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;
import com.briravan.udharkhata.utility.crop_image.CropImage;
import com.briravan.udharkhata.utility.crop_image.CropImageView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as the view side of AccountCallbackListener, so every presenter reply lands in one of the
 * overriding callbacks below, on whatever thread the presenter uses to call them.
 */
public class AccountFragment extends Fragment implements AccountCallbackListener.AccountView {

    public static final String TAG = AccountFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    String Country_Name, type;
    Uri mImageCaptureUri;
    /**
     * One request code serves both the phone and the e-mail verification screens; onActivityResult
     * tells them apart by the returned "type" extra, not by this code.
     */
    private static final int REQUEST_NUMBER = 100;
    /**
     * Request code for the camera and storage permission prompt, matched again in
     * onRequestPermissionsResult.
     */
    private static final int CROP_INTENT_PERMISSION = 104;
    private static final int REQUEST_ACCOUNT = 110;
    private Unbinder unbinder;
    private View view;
    /**
     * Set in onAttach; it is the host activity, which the loader and success callbacks cast to
     * HomeActivity.
     */
    private Context context;

    private int CountryPosition = 0, TimeZonePosition = 0;

    @BindView(R.id.CameraButton)
    ImageView CameraButton;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.textViewUserId)
    TextView textViewUserId;
    @BindView(R.id.textViewFullName)
    TextView textViewFullName;
    @BindView(R.id.textViewNickName)
    TextView textViewNickName;
    @BindView(R.id.layoutVerifyGoogleAccount)
    TextView layoutVerifyGoogleAccount;
    @BindView(R.id.layoutEmail)
    LinearLayout layoutEmail;
    @BindView(R.id.textViewEmail)
    TextView textViewEmail;
    /**
     * textViewCountry sits inside layoutCountry, which shows the saved country, while
     * layoutSelectCountry holds the spinner; initialize and the change link decide which of the
     * two is visible.
     */
    @BindView(R.id.textViewCountry)
    TextView textViewCountry;
    @BindView(R.id.layoutSelectCountry)
    RelativeLayout layoutSelectCountry;
    @BindView(R.id.textViewTimeZone)
    TextView textViewTimeZone;
    /**
     * layouttimeZone shows the saved zone and layoutSelectTimeZone holds the time zone spinner,
     * toggled the same way as the country pair.
     */
    @BindView(R.id.layouttimeZone)
    LinearLayout layouttimeZone;
    @BindView(R.id.layoutSelectTimeZone)
    RelativeLayout layoutSelectTimeZone;
    @BindView(R.id.layoutMobileNumber)
    LinearLayout layoutMobileNumber;
    @BindView(R.id.textViewMobileNumber)
    TextView textViewMobileNumber;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.textViewSaveButton)
    TextView textViewSaveButton;
    @BindView(R.id.textViewChangCountry)
    TextView textViewChangCountry;
    @BindView(R.id.textViewChangTimeZone)
    TextView textViewChangTimeZone;
    @BindView(R.id.layoutCountry)
    LinearLayout layoutCountry;
    /**
     * Despite its name this spinner lists time zones; onSuccessAddTimeZoneList fills it.
     */
    @BindView(R.id.spinnerPart)
    SearchableSpinner spinnerPart;
    /**
     * Shown instead of layoutEmail while the cached user has no e-mail; tvMobileNumberTABToAdd
     * plays the same role for the phone.
     */
    @BindView(R.id.tvEmailTABToAdd)
    TextView tvEmailTABToAdd;
    @BindView(R.id.textViewChangeMobile)
    TextView textViewChangeMobile;
    @BindView(R.id.textViewChangeEmail)
    TextView textViewChangeEmail;
    @BindView(R.id.tvMobileNumberTABToAdd)
    TextView tvMobileNumberTABToAdd;
    @BindView(R.id.relativeEditProfile)
    RelativeLayout relativeEditProfile;
    @BindView(R.id.spinnerCountry)
    SearchableSpinner spinnerCountry;

    /**
     * Rebuilt on each country reply in the same order as the spinner rows, so a spinner position
     * indexes straight into it.
     */
    private ArrayList<CountryData> countryDataArrayList;
    /**
     * Spinner position i indexes this list to fetch the offset value that is displayed and sent.
     */
    private ArrayList<TimeZoneData> timeZoneDataArrayList;

    /**
     * Created in onCreateView with this fragment as its view, so it exists before initialize runs
     * or either list request is made.
     */
    private AccountPresenter accountPresenter;

    /**
     * Stores the string in the argument bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static AccountFragment newInstance(String param1) {
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initialize, which writes to the bound views straight away.
        view = inflater.inflate(R.layout.fragment_account, container, false);
        unbinder = ButterKnife.bind(this, view);

        accountPresenter = new AccountPresenter(this, context);
        initialize();

        // The two lists come back through onSuccessAddTimeZoneList and onSuccessAddCountryList;
        // until then both spinners are empty.
        accountPresenter.callTimeZoneList();
        accountPresenter.callCountryList();

        return view;
    }

    /**
     * Redraws every field from the cached user, and runs both at creation and after each
     * successful update. A null or empty value counts as missing, which shows a grey placeholder
     * for the names or the add prompt or picker for the other fields.
     */
    private void initialize() {
        User user = SharedPreference.getInstance(context).getUser();
        textViewUserId.setText(user.getUsername());
        // A null or empty avatar skips the load, so the circle keeps whatever image it already
        // had, for example the bitmap set after a crop.
        if (user.getAvatar() != null && !user.getAvatar().equalsIgnoreCase("")) {
            Glide.with(context)
                    .load(user.getAvatar())
                    .into(profileImage);
        }
        if (user.getFullname() != null && !user.getFullname().isEmpty()) {
            textViewFullName.setText(user.getFullname());
            textViewFullName.setTextColor(getResources().getColor(R.color.textColorBlack));
        } else {
            // The placeholder is only view text; the edit dialog is prefilled from the cached
            // user, so it never reaches the input field.
            textViewFullName.setText("Enter Full name");
            textViewFullName.setTextColor(getResources().getColor(R.color.textColorGrey));
        }
        if (user.getNickname() != null && !user.getNickname().isEmpty()) {
            textViewNickName.setText(user.getNickname());
            textViewNickName.setTextColor(getResources().getColor(R.color.textColorBlack));
        } else {
            textViewNickName.setText("Enter Nick name");
            textViewNickName.setTextColor(getResources().getColor(R.color.textColorGrey));
        }

        if (user.getEmail() != null && !user.getEmail().isEmpty()) {
            layoutEmail.setVisibility(View.VISIBLE);
            tvEmailTABToAdd.setVisibility(View.GONE);
            textViewEmail.setText(user.getEmail());
        } else {
            layoutEmail.setVisibility(View.GONE);
            tvEmailTABToAdd.setVisibility(View.VISIBLE);
        }

        if (user.getPhone() != null && !user.getPhone().isEmpty()) {
            layoutMobileNumber.setVisibility(View.VISIBLE);
            tvMobileNumberTABToAdd.setVisibility(View.GONE);
            textViewMobileNumber.setText(user.getPhone());
        } else {
            layoutMobileNumber.setVisibility(View.GONE);
            tvMobileNumberTABToAdd.setVisibility(View.VISIBLE);
        }

        // With a saved zone the text row shows and the spinner hides; without one the spinner
        // shows so a zone can be picked at once.
        if (user.getTimeZone() != null && !user.getTimeZone().isEmpty()) {
            layouttimeZone.setVisibility(View.VISIBLE);
            layoutSelectTimeZone.setVisibility(View.GONE);
            textViewTimeZone.setText(user.getTimeZone());
        } else {
            layouttimeZone.setVisibility(View.GONE);
            layoutSelectTimeZone.setVisibility(View.VISIBLE);
        }

        if (user.getCountry() != null && !user.getCountry().isEmpty()) {
            layoutCountry.setVisibility(View.VISIBLE);
            layoutSelectCountry.setVisibility(View.GONE);
            textViewCountry.setText(user.getCountry());
        } else {
            layoutCountry.setVisibility(View.GONE);
            layoutSelectCountry.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later use because the cache, dialogs, toasts and the presenter all need it, and
        // getContext is not used anywhere in this class.
        this.context = context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Unbinding nulls the view fields, which is what the null checks in the update and list
        // callbacks test for late replies.
        unbinder.unbind();
    }

    @OnClick({R.id.CameraButton, R.id.textViewChangCountry,
            R.id.textViewChangTimeZone, R.id.backButton,
            R.id.textViewFullName, R.id.textViewNickName,
            R.id.relativeEditProfile, R.id.layoutVerifyGoogleAccount, R.id.layoutEmail,
            R.id.textViewChangeEmail, R.id.textViewChangeMobile, R.id.textViewEmail,
            R.id.textViewMobileNumber})
    public void onViewClicked(View view) {
        // IDs in the annotation with no case here fall through the switch, so a click on them does
        // nothing.
        switch (view.getId()) {
            case R.id.CameraButton:
            case R.id.relativeEditProfile:
                // Runtime permissions exist only from API 23; below that they are granted at
                // install, so the cropper opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkCropIntentPermission()) {
                        openCropIntent();
                    } else {
                        requestCropIntentPermission();
                    }
                } else {
                    openCropIntent();
                }
                break;

            case R.id.textViewChangCountry:
                // Only swaps which row is visible; nothing is sent until the user picks an entry
                // in the spinner.
                layoutCountry.setVisibility(View.GONE);
                layoutSelectCountry.setVisibility(View.VISIBLE);
                break;

            case R.id.textViewChangTimeZone:
                layouttimeZone.setVisibility(View.GONE);
                layoutSelectTimeZone.setVisibility(View.VISIBLE);
                break;

            case R.id.backButton:
                getActivity().onBackPressed();
                break;

            case R.id.textViewChangeMobile:
                // The PHONE type makes the verify screen's result carry it back, which routes the
                // returned key to setPhone in onActivityResult.
                Intent intent = new Intent(getActivity(), AccountVerifyActivity.class);
                intent.putExtra("type", Constant.PHONE);
                startActivityForResult(intent, REQUEST_NUMBER);
                break;

            // Opened with no type, so the returned key is saved as the e-mail.
            case R.id.textViewChangeEmail:
                startActivityForResult(new Intent(getActivity(), AccountVerifyActivity.class), REQUEST_NUMBER);
                break;

            case R.id.textViewFullName:
                // Prefilled from the cached user rather than the view text, so an empty name opens
                // an empty field instead of the placeholder.
                dialogName(SharedPreference.getInstance(context).getUser().getFullname());
                break;

            case R.id.textViewNickName:
                dialogEnterNickName(SharedPreference.getInstance(context).getUser().getNickname());
                break;
        }
    }
    /**
     * The dialog is prefilled with the current full name. Save does nothing while the field is
     * empty or only spaces, and the value sent is trimmed.
     */
    private void dialogName(String name) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.layout_dialog_name);
        // The dialog is shown before the window's input mode is set so the keyboard request
        // applies to a live window.
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced open here, which is why both cancel and save hide it explicitly
        // before closing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        final EditText editTextName = dialog.findViewById(R.id.editTextName);
        Button button = dialog.findViewById(R.id.buttonSave);
        ImageView imageView = dialog.findViewById(R.id.buttonCancel);
        editTextName.setText(name);
        editTextName.requestFocus();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextName.getWindowToken(), 0);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editTextName.getText().toString().trim().length() != 0) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextName.getWindowToken(), 0);
                    UpdateAccountParameter updateAccountParameter = new UpdateAccountParameter();
                    updateAccountParameter.setFullname(editTextName.getText().toString().trim());
                    // The new name is not shown here; the text view changes only when
                    // onSuccessUpdateAccount re-runs initialize with the reply.
                    callUpdateAccountApi(updateAccountParameter);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same flow as dialogName for the nickname, except the keyboard relies only on the visible
     * soft input mode and is not forced open; save ignores blank or space-only input and sends the
     * trimmed text.
     */
    private void dialogEnterNickName(String nickName) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.layout_dialog_enter_nick_name);
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        final EditText editTextNickName = dialog.findViewById(R.id.editTextNickName);
        Button button = dialog.findViewById(R.id.buttonSave);
        ImageView imageView = dialog.findViewById(R.id.buttonCancel);
        editTextNickName.setText(nickName);
        editTextNickName.requestFocus();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextNickName.getWindowToken(), 0);
                dialog.dismiss();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editTextNickName.getText().toString().trim().length() != 0) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextNickName.getWindowToken(), 0);
                    UpdateAccountParameter updateAccountParameter = new UpdateAccountParameter();
                    updateAccountParameter.setNickname(editTextNickName.getText().toString().trim());
                    // As with the full name, the view updates only after a successful reply
                    // redraws it.
                    callUpdateAccountApi(updateAccountParameter);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Single path from this fragment to the presenter for every text, contact and picker edit;
     * only the avatar uses a different call.
     */
    private void callUpdateAccountApi(UpdateAccountParameter updateAccountParameter) {
        accountPresenter.callUpdateAccountApi(updateAccountParameter);
    }

    /**
     * Returns true only when camera, read and write storage are all granted; if any one is missing
     * all three are requested again.
     */
    private boolean checkCropIntentPermission() {
        int resultCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int resultReadStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int resultWriteStorage = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return resultCamera == PackageManager.PERMISSION_GRANTED &&
                resultReadStorage == PackageManager.PERMISSION_GRANTED &&
                resultWriteStorage == PackageManager.PERMISSION_GRANTED;
    }

    private void openCropIntent() {
        try {
            // Crops to a square of at least 400 by 400 pixels, and the result returns to this
            // fragment under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(null)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(1, 1)
                    .setMinCropResultSize(400, 400)
                    .start(context, this);
        } catch (Exception e) {
            // Any exception while starting is printed and swallowed, so a failed start leaves the
            // screen as it was with no message.
            e.printStackTrace();
        }
    }

    private void requestCropIntentPermission() {
        // Requested from the fragment, so the answer arrives in this fragment's
        // onRequestPermissionsResult, in the same order as this array.
        requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CROP_INTENT_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CROP_INTENT_PERMISSION:
                // All three results must be present and granted; an empty array from a cancelled
                // prompt or any single denial leaves the cropper closed, with no message.
                if (grantResults.length > 2 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED){

                    openCropIntent();
                }
        }
    }

    /**
     * Turns the cropped bitmap into a file for the upload, or returns null if any step throws.
     */
    public File getUserImageFile(Bitmap bitmap) {
        File file;
        try {
            // The name is fixed, so every upload reuses and overwrites the same file in the app's
            // cache directory.
            file = new File(context.getCacheDir(), "images" + ".png");
            // Returns false without throwing when the file already exists; the stream opened below
            // then truncates it.
            file.createNewFile();

            //Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Compressed as JPEG at quality 80 out of 100, whatever the file's name says.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] bitmapdata = bos.toByteArray();

            //write the bytes in file
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();

            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two checks below are independent, since the crop result and the verify result use
        // different request codes.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE &&
                resultCode == Activity.RESULT_OK &&
                data != null) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            Bitmap bitmap = null;
            try {
                // An IOException leaves bitmap null, so nothing is shown or uploaded for that
                // crop.
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), result.getUri());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                // The crop is shown at once; onSuccessUpdateImage later replaces it with the image
                // loaded from the returned URL.
                profileImage.setImageBitmap(bitmap);
                accountPresenter.callUpdateAccountImageApi(getUserImageFile(bitmap));
            }
        }

        // A cancelled verify screen returns no OK result and sends nothing.
        if (requestCode == REQUEST_NUMBER && resultCode == Activity.RESULT_OK && data != null) {
            String key = data.getStringExtra("key");
            String type = data.getStringExtra("type");
            UpdateAccountParameter updateAccountParameter = new UpdateAccountParameter();
            // Only an exact PHONE type counts as a phone; a null or any other type takes the
            // e-mail branch.
            if (type != null && type.equals(Constant.PHONE)) {
                updateAccountParameter.setPhone(key);
                // The code extra is sent next to the phone; if the verify screen left it out it is
                // null.
                updateAccountParameter.setPhoneCode(data.getStringExtra("code"));
                callUpdateAccountApi(updateAccountParameter);
            } else {
                updateAccountParameter.setEmail(key);
                callUpdateAccountApi(updateAccountParameter);
            }
        }
    }

    @Override
    public void onSuccessUpdateAccount(UpdateAccountResponse updateAccountResponse) {
        ((HomeActivity) context).showToast(updateAccountResponse.getMessage());
        // The whole cached user is replaced by the reply's data, unlike onSuccessUpdateImage,
        // which changes only the avatar field.
        SharedPreference.getInstance(context).putUser("User", updateAccountResponse.getData());
        // Tells the listener held by ApplicationSingleton that the profile changed, before this
        // screen redraws itself.
        ApplicationSingleton.getInstance().getProfileUpdateCallback().onProfileUpdate();
        // The views are null once onDetach has unbound them; the cache is saved all the same.
        if (textViewUserId != null) initialize();
    }

    @Override
    public void onSuccessAddTimeZoneList(TimezoneResponse timezoneResponse) {
        // The views are null once onDetach has unbound them, so a late reply is dropped.
        if (spinnerPart == null) return;
        // Each row joins the zone and its offset with one space, for example a zone Z with offset
        // O shows as "Z O".
        ArrayList<String> timeZoneList = new ArrayList<>();
        timeZoneDataArrayList = new ArrayList<>();
        timeZoneDataArrayList.addAll(timezoneResponse.getData());
        for (int i = 0; i < timeZoneDataArrayList.size(); i++) {
            timeZoneList.add(timeZoneDataArrayList.get(i).getTzone() + " " + timeZoneDataArrayList.get(i).getOffsetValue());
        }
        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, timeZoneList);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerPart.setAdapter(dataAdapter);
        // The first row is settled before the listener is set, so that only a pick by the user
        // is sent, not the spinner's own first selection.
        spinnerPart.setSelection(0, false);
        spinnerPart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TimeZonePosition = i;
                // Position i matches the list because the rows were built in the same order; only
                // the offset value, not the full row, is shown and sent.
                String timeZoneOffset = timeZoneDataArrayList.get(i).getOffsetValue();
                textViewTimeZone.setText(timeZoneOffset);
                UpdateAccountParameter updateAccountParameter = new UpdateAccountParameter();
                updateAccountParameter.setTimeZone(timeZoneOffset);
                callUpdateAccountApi(updateAccountParameter);
                // The spinner row is not hidden here; only initialize hides layoutSelectTimeZone,
                // after a successful reply.
                layouttimeZone.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onSuccessAddCountryList(GetCountryResponse getCountryResponse) {
        // Same guard as the time zone list: a reply that arrives after onDetach finds the spinner
        // null and is dropped.
        if (spinnerCountry == null) return;
        ArrayList<String> countryList = new ArrayList<>();
        countryDataArrayList = new ArrayList<>();
        countryDataArrayList.addAll(getCountryResponse.getData());
        for (int i = 0; i < countryDataArrayList.size(); i++) {
            // Rows are country names only, and the name itself, not an id, is what the update
            // sends.
            countryList.add(countryDataArrayList.get(i).getName());
        }
        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, countryList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinnerCountry.setAdapter(dataAdapter);
        // The first row is settled before the listener is set, so that only a pick by the user
        // is sent, not the spinner's own first selection.
        spinnerCountry.setSelection(0, false);
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                CountryPosition = i;
                // Reading the selected item gives the same string as countryList at position i.
                String Country_Name = spinnerCountry.getSelectedItem().toString();
                textViewCountry.setText(Country_Name);
                UpdateAccountParameter updateAccountParameter = new UpdateAccountParameter();
                updateAccountParameter.setCountry(Country_Name);
                callUpdateAccountApi(updateAccountParameter);
                // As with the time zone, the picker row stays visible until a successful reply
                // re-runs initialize.
                layoutCountry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onSuccessUpdateImage(UpdateAccountImageResponse updateAccountImageResponse) {
        // Glide is bound to this fragment, so the load is dropped if the fragment goes away. Only
        // the avatar field of the cached user changes, and the other fields are kept. Once
        // onDetach has unbound the views, only the cache is updated.
        if (profileImage != null) {
            Glide.with(this).load(updateAccountImageResponse.getData().getAvatarUrl()).into(profileImage);
        }
        User user = SharedPreference.getInstance(context).getUser();
        user.setAvatar(updateAccountImageResponse.getData().getAvatarUrl());
        SharedPreference.getInstance(context).putUser("User", user);
        // Same notification as after a field update, so the listener also learns of avatar
        // changes.
        ApplicationSingleton.getInstance().getProfileUpdateCallback().onProfileUpdate();
    }

    @Override
    public void onTokenChangeError(String error) {
        // Clears the login flag so the user counts as signed out before the login screen opens.
        SharedPreference.getInstance(context).setBoolean("isUserLogin", false);
        Intent intent = new Intent(context, LoginThroughActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task's back stack, so Back cannot return to this
        // screen afterwards.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
        startActivity(intent);
        AppUtils.startFromRightToLeft(context);
    }

    @Override
    public void onError(String error) {
        // Only shows the message; no cached or displayed value is changed.
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The cast requires a HomeActivity host; any other activity throws ClassCastException here.
     */
    @Override
    public void onShowLoader() {
        ((HomeActivity) context).showLoader();
    }

    /**
     * Pairs with onShowLoader and carries the same HomeActivity requirement.
     */
    @Override
    public void onHideLoader() {
        ((HomeActivity)context).hideLoader();
    }
}
