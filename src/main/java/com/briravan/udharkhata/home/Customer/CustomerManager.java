/*
 * Runs the customer network calls asynchronously and turns each outcome into one call on the
 * CustomerManagerCallBack given at construction. Each method obtains a CustomerApi from
 * ServiceGenerator, builds the Call and enqueues it, returning nothing, so results arrive only
 * through the callback. All five methods share one decision order. A parsed body whose status
 * equals "success" ignoring case goes to the matching success method, a body with code 400 goes to
 * onTokenChangeError, and any other body sends its message to onError. A missing body and
 * transport failures become fixed error text.
 */
package com.briravan.udharkhata.home.Customer;

import android.content.Context;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.contact_list.add_customer.model.AddCustomerParameter;
import com.briravan.udharkhata.contact_list.add_customer.model.GetCustomerAddedResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.DeleteCustomerResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerListResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerProfileUpdateResponse;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerParameter;
import com.briravan.udharkhata.home.Customer.customer_profile.model.UpdateCustomerProfileResponse;
import com.briravan.udharkhata.rest.ServiceGenerator;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustomerManager {

    /**
     * Used only to read string resources and, for the customer list, the saved user in
     * SharedPreference.
     */
    private Context context;
    /**
     * Receives one outcome per enqueued call, from whichever of onResponse or onFailure Retrofit
     * invokes.
     */
    private CustomerManagerCallBack customerManagerCallBack;


    CustomerManager(Context context, CustomerManagerCallBack customerManagerCallBack) {
        this.context = context;
        this.customerManagerCallBack = customerManagerCallBack;

    }

    /**
     * Posts the edited customer details; the caller passes the token in, and it is not read from
     * SharedPreference here.
     */
    void callUpdateCustomerApi(UpdateCustomerParameter updateCustomerParameter, String accessToken) {
        CustomerApi customerApi = ServiceGenerator.createService(CustomerApi.class);
        Call<GetCustomerProfileUpdateResponse> call = customerApi.callUpdateCustomer(updateCustomerParameter, accessToken);
        call.enqueue(new Callback<GetCustomerProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<GetCustomerProfileUpdateResponse> call, Response<GetCustomerProfileUpdateResponse> response) {
                // Retrofit leaves body null when the HTTP status is outside 2xx, because the error
                // payload then sits in errorBody, which is not read here. Such replies therefore
                // take the generic error path instead of reading status.
                if (response.body() != null) {
                    // Example: status "SUCCESS" matches here; status "fail" with code 400 reaches
                    // onTokenChangeError; status "fail" with code 422 passes the server's message
                    // to onError.
                    if (response.body().getStatus().equalsIgnoreCase("success"))
                        customerManagerCallBack.onSuccessCustomerUpdate(response.body());
                    else if (response.body().getCode() == 400) {
                        customerManagerCallBack.onTokenChangeError(response.body().getMessage());
                    } else {
                        customerManagerCallBack.onError(response.body().getMessage());
                    }

                } else {
                    // Only this method takes its fallback texts from string resources through
                    // context, so they follow the app's locale; the other methods pass fixed
                    // English strings.
                    customerManagerCallBack.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<GetCustomerProfileUpdateResponse> call, Throwable t) {

                // IOException covers transport problems such as lost connectivity or timeouts; any
                // other Throwable gets the generic message.
                if (t instanceof IOException) {
                    customerManagerCallBack.onError(context.getResources().getString(R.string.no_internet_connection));
                } else {
                    customerManagerCallBack.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                }

            }
        });
    }

    /**
     * Posts a new customer with the same outcome handling as the update call, but it reports
     * through onSuccessAddCustomer and uses literal fallback strings.
     */
    void callAddCustomerApi(AddCustomerParameter addCustomerParameter, String accessToken) {
        CustomerApi customerApi = ServiceGenerator.createService(CustomerApi.class);
        Call<GetCustomerAddedResponse> call = customerApi.callAddCustomer(addCustomerParameter, accessToken);
        call.enqueue(new Callback<GetCustomerAddedResponse>() {
            @Override
            public void onResponse(Call<GetCustomerAddedResponse> call, Response<GetCustomerAddedResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success"))
                        customerManagerCallBack.onSuccessAddCustomer(response.body());
                    else if (response.body().getCode() == 400) {
                        customerManagerCallBack.onTokenChangeError(response.body().getMessage());
                    } else {
                        customerManagerCallBack.onError(response.body().getMessage());
                    }

                } else {
                    customerManagerCallBack.onError("opps something went wrong");
                }
            }

            @Override
            public void onFailure(Call<GetCustomerAddedResponse> call, Throwable t) {

                if (t instanceof IOException) {
                    customerManagerCallBack.onError("Network down or no internet connection");
                } else {
                    customerManagerCallBack.onError("opps something went wrong");
                }

            }
        });
    }

    void callDeleteCustomerApi(String customerId, String accessToken) {
        CustomerApi customerApi = ServiceGenerator.createService(CustomerApi.class);
        // The API method takes the token first, so the arguments are swapped relative to this
        // method's parameters; keep that order when editing either signature.
        Call<DeleteCustomerResponse> call = customerApi.callDeleteCustomer(accessToken, customerId);
        call.enqueue(new Callback<DeleteCustomerResponse>() {
            @Override
            public void onResponse(Call<DeleteCustomerResponse> call, Response<DeleteCustomerResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success"))
                        customerManagerCallBack.onSuccessDeleteCustomer(response.body());
                    else if (response.body().getCode() == 400) {
                        customerManagerCallBack.onTokenChangeError(response.body().getMessage());
                    } else {
                        customerManagerCallBack.onError(response.body().getMessage());
                    }

                } else {
                    // Reached for non-2xx HTTP replies such as a 404 or 500, since Retrofit then
                    // leaves body null.
                    customerManagerCallBack.onError("opps something went wrong");
                }
            }

            @Override
            public void onFailure(Call<DeleteCustomerResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    customerManagerCallBack.onError("Network down or no internet connection");
                } else {
                    customerManagerCallBack.onError("opps something went wrong");
                }

            }
        });
    }

    /**
     * Takes no token parameter; it reads the access token from the user saved in SharedPreference
     * at the moment of the call, so a user must already be stored.
     */
    void callGetCustomerListApi() {
        CustomerApi customerApi = ServiceGenerator.createService(CustomerApi.class);
        Call<GetCustomerListResponse> call = customerApi.callGetCustomerList(SharedPreference.getInstance(context).getUser().getAccessToken());
        call.enqueue(new Callback<GetCustomerListResponse>() {
            @Override
            public void onResponse(Call<GetCustomerListResponse> call, Response<GetCustomerListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success"))
                        customerManagerCallBack.onSuccessGetCustomerList(response.body());
                    else if (response.body().getCode() == 400) {
                        customerManagerCallBack.onTokenChangeError(response.body().getMessage());
                    } else {
                        customerManagerCallBack.onError(response.body().getMessage());
                    }

                } else {
                    customerManagerCallBack.onError("opps something went wrong");
                }
            }

            @Override
            public void onFailure(Call<GetCustomerListResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    customerManagerCallBack.onError("Network down or no internet connection");
                } else {
                    customerManagerCallBack.onError("opps something went wrong");
                }

            }
        });
    }

    /**
     * Uploads a customer photo as multipart data; params and part are forwarded unchanged to the
     * API, so the caller builds the RequestBody values and the file part.
     */
    public void callCustomerProfileUpdateApi(String accessToken, Map<String, RequestBody> params, MultipartBody.Part part) {
        CustomerApi customerApi = ServiceGenerator.createService(CustomerApi.class);
        Call<UpdateCustomerProfileResponse> call = customerApi.callCustomerProfileUpdateApi(accessToken, params, part);
        call.enqueue(new Callback<UpdateCustomerProfileResponse>() {
            @Override
            public void onResponse(Call<UpdateCustomerProfileResponse> call, Response<UpdateCustomerProfileResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success"))
                        customerManagerCallBack.onSuccessCustomerProfileUpdate(response.body());
                    else if (response.body().getCode() == 400) {
                        customerManagerCallBack.onTokenChangeError(response.body().getMessage());
                    } else {
                        customerManagerCallBack.onError(response.body().getMessage());
                    }

                } else {
                    customerManagerCallBack.onError("opps something went wrong");
                }
            }

            @Override
            public void onFailure(Call<UpdateCustomerProfileResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    customerManagerCallBack.onError("Network down or no internet connection");
                } else {
                    customerManagerCallBack.onError("opps something went wrong");
                }

            }
        });
    }
}
