/*
 * Declares what the customer screen handles, on top of BaseInterface. It carries the same five
 * success methods and onTokenChangeError as CustomerManagerCallBack, with identical parameter
 * types, so a callback implementation can forward each result straight to the view.
 */
package com.briravan.udharkhata.home.Customer;

import com.briravan.udharkhata.base.BaseInterface;
import com.briravan.udharkhata.contact_list.add_customer.model.GetCustomerAddedResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.DeleteCustomerResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerListResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerProfileUpdateResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerProfileResponse;

public interface CustomerView extends BaseInterface {

    void onSuccessAddCustomer(GetCustomerAddedResponse getCustomerAddedResponse);

    void onSuccessCustomerUpdate(GetCustomerProfileUpdateResponse getCustomerProfileUpdateResponse);

    void onSuccessCustomerProfileUpdate(UpdateCustomerProfileResponse updateCustomerProfileResponse);

    void onSuccessDeleteCustomer(DeleteCustomerResponse deleteCustomerResponse);

    void onSuccessGetCustomerList(GetCustomerListResponse getCustomerListResponse);

    /**
     * Same signature as the callback's onTokenChangeError, which CustomerManager invokes with the
     * server message of a code-400 reply.
     */
    void onTokenChangeError(String errorMsg);


}
