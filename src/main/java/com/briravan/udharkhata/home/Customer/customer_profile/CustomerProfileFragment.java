/*
 * Shows one customer received through newInstance and lets the user edit and delete that customer.
 * The name, number, e-mail and address dialogs only change the on-screen TextViews.
 * callUpdateCustomer then reads every TextView and both switches into one UpdateCustomerParameter,
 * so the views hold any unsent edits until Save or a switch tap sends them. A picked photo is
 * copied to the cache and uploaded as a multipart form. CustomerPresenter reports replies through
 * the CustomerView callbacks. A success copies the server values into the shared customerModel,
 * redraws the screen and asks Home to reload its list. Loader, error and token events go to the
 * host, which must be HomeActivity.
 */
package com.briravan.udharkhata.home.Customer.customer_profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.contact_list.add_customer.model.GetCustomerAddedResponse;
import com.briravan.udharkhata.home.Customer.CustomerPresenter;
import com.briravan.udharkhata.home.Customer.CustomerView;
import com.briravan.udharkhata.home.Customer.customer_profile.model.CustomerList;
import com.briravan.udharkhata.home.Customer.customer_profile.model.DeleteCustomerResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerListResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerProfileUpdateResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerParameter;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerProfileResponse;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.utility.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One customer's profile: name, number, e-mail and address (each edited in a small dialog and sent
 * with Save), the SMS and e-mail switches (sent at once), the photo, and delete.
 */
public class CustomerProfileFragment extends Fragment implements CustomerView {

    public static final String TAG = CustomerProfileFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the customer and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Request code that onActivityResult checks, so that only the image picker's result is handled
     * there.
     */
    private static final int SELECT_PHOTO = 102;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.layoutNameButton)
    RelativeLayout layoutNameButton;
    @BindView(R.id.textViewMobileNumber)
    TextView textViewMobileNumber;
    @BindView(R.id.layoutMobileNumberButton)
    RelativeLayout layoutMobileNumberButton;
    @BindView(R.id.textViewEmail)
    TextView textViewEmail;
    @BindView(R.id.layoutEmailButton)
    RelativeLayout layoutEmailButton;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.layoutAddressButton)
    RelativeLayout layoutAddressButton;
    @BindView(R.id.switchSms)
    Switch switchSms;
    @BindView(R.id.switchEmail)
    Switch switchEmail;
    @BindView(R.id.DeleteCustomerButton)
    TextView DeleteCustomerButton;
    @BindView(R.id.customerprofileImage)
    CircleImageView customerprofileImage;
    @BindView(R.id.EditCameraButton)
    RelativeLayout EditCameraButton;

    /**
     * Released in onDestroy; after that the bound view fields are null.
     */
    Unbinder unbinder;
    private Context context;
    /**
     * Read from the arguments in onCreate, and read without a null check from onCreateView on, so
     * the fragment must be built with newInstance and a non-null customer.
     */
    private CustomerList customerModel;
    /**
     * Created for each view in onCreateView, with this fragment as the view that receives the
     * replies.
     */
    private CustomerPresenter customerPresenter;

    public CustomerProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the customer in the arguments so that it is restored when the fragment is recreated.
     */
    public static CustomerProfileFragment newInstance(CustomerList customerModel) {
        CustomerProfileFragment fragment = new CustomerProfileFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, customerModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            customerModel = (CustomerList) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, the presenter and the HomeActivity casts in every callback.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        customerPresenter = new CustomerPresenter(context, this);
        showCustomer();
        // Set before the listeners, which fire only on a tap and send the profile at once.
        switchSms.setChecked("1".equals(customerModel.getTxnSmsStatus()));
        switchEmail.setChecked("1".equals(customerModel.getTxnEmailStatus()));
        // One listener serves both switches. A tap sends the whole profile, so name or address
        // edits that are still only on screen go with it.
        View.OnClickListener sendOnTap = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUpdateCustomer();
            }
        };
        switchSms.setOnClickListener(sendOnTap);
        switchEmail.setOnClickListener(sendOnTap);
        return view;
    }

    private void showCustomer() {
        // Views are null once unbound, so a late reply changes nothing.
        if (textViewName == null) return;
        textViewName.setText(customerModel.getCustomerName());
        textViewMobileNumber.setText(customerModel.getCustomerPhone());
        textViewEmail.setText(customerModel.getCustomerEmail());
        textViewAddress.setText(customerModel.getCustomerAddress());
        // There is no else branch, so a customer without a photo keeps whatever image the layout
        // already shows.
        if (customerModel.getCustomerPhoto() != null && !customerModel.getCustomerPhoto().equals(""))
            Glide.with(this).load(customerModel.getCustomerPhoto()).into(customerprofileImage);
    }

    public void onViewClicked() {
        getActivity().onBackPressed();
    }

    /**
     * The photo and the camera button both open the picker, the four field rows open the same
     * dialog with different input types, and Save sends the profile.
     */
    @OnClick({R.id.layoutNameButton, R.id.layoutMobileNumberButton, R.id.layoutEmailButton, R.id.layoutAddressButton,
            R.id.DeleteCustomerButton, R.id.customerprofileImage, R.id.EditCameraButton, R.id.textViewSaveButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutNameButton:
                dialogEdit("Customer name", textViewName, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                break;
            case R.id.layoutMobileNumberButton:
                dialogEdit("Mobile number", textViewMobileNumber, InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.layoutEmailButton:
                dialogEdit("E-mail", textViewEmail, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case R.id.layoutAddressButton:
                dialogEdit("Address", textViewAddress, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case R.id.customerprofileImage:
            case R.id.EditCameraButton:
                // ACTION_GET_CONTENT with an image MIME type lets any image provider answer, and
                // the chosen Uri returns to onActivityResult under SELECT_PHOTO.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, SELECT_PHOTO);
                break;
            case R.id.textViewSaveButton:
                callUpdateCustomer();
                break;
            case R.id.DeleteCustomerButton:
                confirmDelete();
                break;
        }
    }

    /**
     * Saving the dialog only changes the shown value; Save or a switch sends it. A name can't be
     * left empty.
     */
    private void dialogEdit(String title, final TextView textView, int inputType) {
        // One dialog layout serves all four fields, and the title is also used as the hint.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.layout_dialog_name);
        dialog.show();
        TextView textViewTitle = dialog.findViewById(R.id.textViewDialogTitle);
        final EditText editText = dialog.findViewById(R.id.editTextName);
        Button buttonSave = dialog.findViewById(R.id.buttonSave);
        ImageView buttonCancel = dialog.findViewById(R.id.buttonCancel);
        textViewTitle.setText(title);
        editText.setHint(title);
        editText.setInputType(inputType);
        // Prefilled with what the screen shows, which may be an earlier edit that has not been
        // sent.
        editText.setText(textView.getText());
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is identified by comparing view identity with textViewName. After
                // trimming, a name of only spaces counts as empty and is refused. The other fields
                // may be cleared to an empty string.
                if (textView == textViewName && editText.getText().toString().trim().length() == 0) {
                    ((HomeActivity) context).showToast("Enter name first");
                } else {
                    textView.setText(editText.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Every value comes from the views, not from customerModel. The switches become "1" or "0",
     * for example SMS on and e-mail off give "1" and "0".
     */
    private void callUpdateCustomer() {
        UpdateCustomerParameter updateCustomerParameter = new UpdateCustomerParameter();
        updateCustomerParameter.setCustomerId(customerModel.getCustomerId());
        updateCustomerParameter.setCustomerName(textViewName.getText().toString());
        updateCustomerParameter.setCustomerPhone(textViewMobileNumber.getText().toString());
        updateCustomerParameter.setCustomerEmail(textViewEmail.getText().toString());
        updateCustomerParameter.setCustomerAddress(textViewAddress.getText().toString());
        updateCustomerParameter.setSmsNotification(switchSms.isChecked() ? "1" : "0");
        updateCustomerParameter.setEmailNotification(switchEmail.isChecked() ? "1" : "0");
        customerPresenter.callUpdateCustomerApi(updateCustomerParameter);
    }

    private void confirmDelete() {
        // Only Yes calls the server. Nothing changes on screen until onSuccessDeleteCustomer runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.home_delete_customer_question)).setPositiveButton(getResources().getString(R.string.Yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                customerPresenter.callDeleteCustomerApi(customerModel.getCustomerId());
            }
        }).setNegativeButton(getResources().getString(R.string.No), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * The picked image is copied to the cache and sent with the customer id as a form part.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The name is fixed, so each pick overwrites the previous copy in the cache. The copy
            // gives RequestBody.create a real File to read, which a content Uri is not.
            File file = new File(context.getCacheDir(), "customer_photo.jpg");
            try (InputStream inputStream = context.getContentResolver().openInputStream(data.getData());
                 OutputStream outputStream = new FileOutputStream(file)) {
                // The copy runs in 4096-byte chunks until read returns -1. Only the bytes read are
                // written, because the last chunk is usually partial: a 10000-byte image copies as
                // 4096, 4096 and 1808.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // It returns before the upload starts, so a file that failed to copy is not sent.
                e.printStackTrace();
                ((HomeActivity) context).showToast("Could not read the picture");
                return;
            }
            Map<String, RequestBody> map = new HashMap<>();
            // The customer id goes as a separate text part beside the file part.
            map.put("customer_id", Constant.getRequestBody(customerModel.getCustomerId()));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The form field is "customer_photo" and the file name sent is that of the cache copy.
            MultipartBody.Part part = MultipartBody.Part.createFormData("customer_photo", file.getName(), requestFile);
            customerPresenter.callCustomerProfileUpdateApi(map, part);
        }
    }

    /**
     * Home loads its list again through its own GetCustomerList callback.
     */
    private void reloadHomeList() {
        // A separate presenter is built with HomeActivity as its view, so the list reply goes to
        // Home's callback and not to this fragment's empty onSuccessGetCustomerList.
        new CustomerPresenter(context, (HomeActivity) context).callGetCustomerList(false);
    }

    /**
     * The model is changed in place, so a ledger that opened this screen uses the new values too.
     */
    @Override
    public void onSuccessCustomerUpdate(GetCustomerProfileUpdateResponse response) {
        // The screen shows the values the server returned, not the ones sent, so whatever the
        // server stored is what appears.
        CustomerList saved = response.getData();
        customerModel.setCustomerName(saved.getCustomerName());
        customerModel.setCustomerPhone(saved.getCustomerPhone());
        customerModel.setCustomerEmail(saved.getCustomerEmail());
        customerModel.setCustomerAddress(saved.getCustomerAddress());
        customerModel.setTxnSmsStatus(saved.getTxnSmsStatus());
        customerModel.setTxnEmailStatus(saved.getTxnEmailStatus());
        showCustomer();
        ((HomeActivity) context).showToast(response.getMessage());
        reloadHomeList();
    }

    @Override
    public void onSuccessCustomerProfileUpdate(UpdateCustomerProfileResponse response) {
        // Only the photo URL is taken from this reply; the other fields of customerModel stay as
        // they were.
        customerModel.setCustomerPhoto(response.getData().getCustomerPhoto());
        showCustomer();
        ((HomeActivity) context).showToast(response.getMessage());
        reloadHomeList();
    }

    /**
     * Leaves every screen of the deleted customer, ledger included, for Home.
     */
    @Override
    public void onSuccessDeleteCustomer(DeleteCustomerResponse response) {
        ((HomeActivity) context).showToast(response.getMessage());
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The reload starts after the pop, so Home rebuilds its list without the deleted customer.
        reloadHomeList();
    }

    /**
     * This screen never asks to add a customer, so this reply has nothing to do here.
     */
    @Override
    public void onSuccessAddCustomer(GetCustomerAddedResponse response) {

    }

    /**
     * The list reload in reloadHomeList replies to HomeActivity, not to this fragment.
     */
    @Override
    public void onSuccessGetCustomerList(GetCustomerListResponse response) {

    }

    /**
     * Handled by the activity, which owns what happens when the session token is rejected.
     */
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
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound fields; showCustomer checks for this, so a late server reply
        // does not touch the views.
        unbinder.unbind();
    }
}
