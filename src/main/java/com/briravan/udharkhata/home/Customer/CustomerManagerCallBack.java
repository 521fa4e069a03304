/*
 * Receives the results of CustomerManager's network calls. There is one success method per
 * endpoint, taking that endpoint's parsed response, plus onTokenChangeError for replies with code
 * 400 and onError for every other failure, carrying a ready-to-show message. Each enqueued call
 * ends in one of these methods.
 */
package com.briravan.udharkhata.home.Customer;

import com.briravan.udharkhata.contact_list.add_customer.model.GetCustomerAddedResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.DeleteCustomerResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerListResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerProfileUpdateResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerProfileResponse;

public interface CustomerManagerCallBack {

    void onSuccessAddCustomer(GetCustomerAddedResponse getCustomerAddedResponse);

    void onSuccessCustomerUpdate(GetCustomerProfileUpdateResponse getCustomerProfileUpdateResponse);

    void onSuccessCustomerProfileUpdate(UpdateCustomerProfileResponse updateCustomerProfileResponse);

    void onSuccessDeleteCustomer(DeleteCustomerResponse deleteCustomerResponse);

    void onSuccessGetCustomerList(GetCustomerListResponse getCustomerListResponse);

    void onTokenChangeError(String errorMsg);

    void onError(String errorMsg);

}
