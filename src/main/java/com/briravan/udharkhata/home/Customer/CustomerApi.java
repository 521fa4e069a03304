/*
 * Declares the Retrofit endpoints for customer records: adding, updating, deleting and listing
 * customers, and uploading a customer photo, each sending the token in an ACCESS-TOKEN header.
 * Every method returns an unexecuted Call that CustomerManager enqueues. The relative paths
 * resolve against the base URL of whichever Retrofit instance builds the proxy.
 */
package com.briravan.udharkhata.home.Customer;

import com.briravan.udharkhata.contact_list.add_customer.model.AddCustomerParameter;
import com.briravan.udharkhata.contact_list.add_customer.model.GetCustomerAddedResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.DeleteCustomerResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerListResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerProfileUpdateResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerParameter;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerProfileResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface CustomerApi {

    @POST("AddCustomer")
    Call<GetCustomerAddedResponse> callAddCustomer(@Body AddCustomerParameter addCustomerParameter,
                                                   @Header("ACCESS-TOKEN") String accessToken);

    @POST("UpdateCustomerDetail")
    Call<GetCustomerProfileUpdateResponse> callUpdateCustomer(@Body UpdateCustomerParameter updateCustomerParameter,
                                                              @Header("ACCESS-TOKEN") String accessToken);

    /**
     * Deletion is a GET with the id sent as the customer_id query parameter, so it travels in the
     * URL and not in a body; note that the token comes first in this signature.
     */
    @GET("DeleteCustomer")
    Call<DeleteCustomerResponse> callDeleteCustomer(@Header("ACCESS-TOKEN") String accessToken, @Query("customer_id") String customerId);

    @GET("GetCustomerList")
    Call<GetCustomerListResponse> callGetCustomerList(@Header("ACCESS-TOKEN") String accessToken);

    /**
     * Sends a multipart request in which each entry of params becomes a named text part and part
     * carries the photo file, with the token still sent as a header.
     */
    @Multipart
    @POST("ChangeCustomerPhoto")
    Call<UpdateCustomerProfileResponse> callCustomerProfileUpdateApi(@Header("ACCESS-TOKEN") String accessToken,
                                                                     @PartMap Map<String, RequestBody> params,
                                                                     @Part MultipartBody.Part part);

}
