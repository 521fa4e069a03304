/*
 * Every request first asks the HomeActivity host whether the device is online. If so, it shows the
 * loader and calls CustomerManager; if not, it reports an error and shows no loader. Add, update,
 * delete and photo upload read the access token from the stored user at call time. The customer
 * list call passes no token. The manager answers through the callback methods here, which always
 * hide the loader before passing the result to the view.
 */
package com.briravan.udharkhata.home.Customer;

import android.content.Context;

import com.briravan.udharkhata.contact_list.add_customer.model.AddCustomerParameter;
import com.briravan.udharkhata.contact_list.add_customer.model.GetCustomerAddedResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.DeleteCustomerResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerListResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerProfileUpdateResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerParameter;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerProfileResponse;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.utility.SharedPreference;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sits between a customer screen and CustomerManager. It checks connectivity, drives the loader
 * and forwards each manager result to the view.
 */
public class CustomerPresenter implements CustomerManagerCallBack {

    private CustomerManager customerManager;
    private CustomerView customerView;
    private Context context;

    /**
     * context must be a HomeActivity, because every call casts it to one to check connectivity.
     */
    public CustomerPresenter(Context context, CustomerView customerView) {
        this.context = context;
        this.customerView = customerView;
        // The manager gets this presenter as its callback, so results return through the overrides
        // below.
        customerManager = new CustomerManager(context, this);
    }

    /**
     * The loader is shown only when asked, so a refresh behind a cached list stays quiet.
     */
    public void callGetCustomerList(boolean showLoader) {
        if (((HomeActivity) context).isInternetConneted()) {
            if (showLoader) customerView.onShowLoader();
            // Unlike the other calls, no access token is passed here.
            customerManager.callGetCustomerListApi();
        } else {
            // Offline fails at once, whatever showLoader says, with no loader shown.
            customerView.onError("No internet connection!");
        }
    }

    public void callAddCustomerApi(AddCustomerParameter addCustomerParameter) {
        if (((HomeActivity) context).isInternetConneted()) {
            customerView.onShowLoader();
            // The token is read now, so a token saved after this presenter was built is still the
            // one sent.
            customerManager.callAddCustomerApi(addCustomerParameter, getAccessToken());
        } else {
            customerView.onError("No internet connection!");
        }
    }

    public void callUpdateCustomerApi(UpdateCustomerParameter updateCustomerParameter) {
        if (((HomeActivity) context).isInternetConneted()) {
            customerView.onShowLoader();
            customerManager.callUpdateCustomerApi(updateCustomerParameter, getAccessToken());
        } else {
            customerView.onError("No internet connection!");
        }
    }

    public void callDeleteCustomerApi(String customerId) {
        if (((HomeActivity) context).isInternetConneted()) {
            customerView.onShowLoader();
            // Only the customer id identifies what to delete.
            customerManager.callDeleteCustomerApi(customerId, getAccessToken());
        } else {
            customerView.onError("No internet connection!");
        }
    }

    public void callCustomerProfileUpdateApi(Map<String, RequestBody> params, MultipartBody.Part part) {
        if (((HomeActivity) context).isInternetConneted()) {
            customerView.onShowLoader();
            // params carries the text parts and part the file part of one multipart upload.
            customerManager.callCustomerProfileUpdateApi(getAccessToken(), params, part);
        } else {
            customerView.onError("No internet connection!");
        }
    }

    /**
     * Reads SharedPreference on every call, so it sends whichever user is stored at that moment.
     */
    private String getAccessToken() {
        return SharedPreference.getInstance(context).getUser().getAccessToken();
    }

    /**
     * Every result callback hides the loader before forwarding.
     */
    @Override
    public void onSuccessAddCustomer(GetCustomerAddedResponse response) {
        customerView.onHideLoader();
        customerView.onSuccessAddCustomer(response);
    }

    @Override
    public void onSuccessCustomerUpdate(GetCustomerProfileUpdateResponse response) {
        customerView.onHideLoader();
        customerView.onSuccessCustomerUpdate(response);
    }

    @Override
    public void onSuccessCustomerProfileUpdate(UpdateCustomerProfileResponse response) {
        customerView.onHideLoader();
        customerView.onSuccessCustomerProfileUpdate(response);
    }

    @Override
    public void onSuccessDeleteCustomer(DeleteCustomerResponse response) {
        customerView.onHideLoader();
        customerView.onSuccessDeleteCustomer(response);
    }

    @Override
    public void onSuccessGetCustomerList(GetCustomerListResponse response) {
        // Hides the loader even after callGetCustomerList(false), so the view's hide must cope
        // when nothing is shown.
        customerView.onHideLoader();
        customerView.onSuccessGetCustomerList(response);
    }

    @Override
    public void onTokenChangeError(String errorMsg) {
        // The loader is hidden before the view reacts to the token error.
        customerView.onHideLoader();
        customerView.onTokenChangeError(errorMsg);
    }

    @Override
    public void onError(String errorMsg) {
        // Covers every request, so the view cannot tell which call failed except from the message.
        customerView.onHideLoader();
        customerView.onError(errorMsg);
    }
}
