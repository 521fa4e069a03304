/*
 * Fetches the country and time-zone lists and sends account updates and profile-image uploads
 * through asynchronous Retrofit calls, reporting every outcome to one AccountManagerCallBack. Each
 * method builds a fresh AccountApi service, enqueues its call and sorts the result the same way. A
 * body whose status is "success" goes to that method's success callback, code 400 goes to
 * onTokenChangeError, any other body goes to onError with the server's message, and a missing body
 * or a transport failure goes to onError with a localized string. Both update calls read the
 * access token from the stored user before sending.
 */
package com.briravan.udharkhata.account;

import android.content.Context;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.account.model.GetCountryResponse;
import com.briravan.udharkhata.account.model.TimezoneResponse;
import com.briravan.udharkhata.account.model.UpdateAccountImageResponse;
import com.briravan.udharkhata.account.model.UpdateAccountParameter;
import com.briravan.udharkhata.account.model.UpdateAccountResponse;
import com.briravan.udharkhata.rest.ServiceGenerator;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountManager {

    /**
     * Used for string resources and for SharedPreference lookups. Pending callbacks use it after
     * the call returns, so it is held for the manager's lifetime.
     */
    private Context context;
    private AccountCallbackListener.AccountManagerCallBack managerCallBack;

    /**
     * Package-private. Both arguments are stored as given, and every result of every call goes to
     * this one listener.
     */
    AccountManager(AccountCallbackListener.AccountManagerCallBack managerCallBack, Context context) {
        this.managerCallBack = managerCallBack;
        this.context = context;
    }

    /**
     * Sends no access token, unlike the two update calls. The result comes back on the listener,
     * not as a return value.
     */
    public void callCountryList() {
        AccountApi accountApi = ServiceGenerator.createService(AccountApi.class);
        accountApi.callCountryList().enqueue(new Callback<GetCountryResponse>() {
            @Override
            public void onResponse(Call<GetCountryResponse> call, Response<GetCountryResponse> response) {
                // Retrofit gives a null body for non-2xx HTTP responses and for empty bodies. Both
                // cases fall through to the generic "something went wrong" message.
                if (response.body() != null) {
                    // Status is compared case-insensitively, so "SUCCESS" also counts. The code
                    // field is checked only when the status is not success.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        managerCallBack.onSuccessAddCountryList(response.body());
                    } else if (response.body().getCode() == 400L) {
                        managerCallBack.onTokenChangeError(response.body()
                                .getMessage());
                    } else {
                        managerCallBack.onError(response.body().getMessage());
                    }
                } else {
                    managerCallBack.onError(context.getResources()
                            .getString(R.string.opps_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<GetCountryResponse> call, Throwable t) {
                // Transport problems such as no connection or a timeout arrive as IOException and
                // get the no-internet message. Any other throwable, for example a body conversion
                // error, gets the generic message.
                if (t instanceof IOException) {
                    managerCallBack.onError(context.getResources()
                            .getString(R.string.no_internet_connection));
                } else {
                    managerCallBack.onError(context.getResources()
                            .getString(R.string.opps_something_went_wrong));
                }
            }
        });

    }

    /**
     * Same flow as callCountryList, with no token sent, reporting through onSuccessAddTimeZoneList
     * on success.
     */
    public void callTimeZoneList() {
        AccountApi accountApi = ServiceGenerator.createService(AccountApi.class);
        accountApi.callTimezoneList().enqueue(new Callback<TimezoneResponse>() {
            @Override
            public void onResponse(Call<TimezoneResponse> call, Response<TimezoneResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        managerCallBack.onSuccessAddTimeZoneList(response.body());
                    } else if (response.body().getCode() == 400L) {
                        managerCallBack.onTokenChangeError(response.body()
                                .getMessage());
                    } else {
                        managerCallBack.onError(response.body().getMessage());
                    }
                } else {
                    managerCallBack.onError(context.getResources()
                            .getString(R.string.opps_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<TimezoneResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    managerCallBack.onError(context.getResources()
                            .getString(R.string.no_internet_connection));
                } else {
                    managerCallBack.onError(context.getResources()
                            .getString(R.string.opps_something_went_wrong));
                }
            }
        });

    }

    /**
     * The token is read synchronously from the stored user before the request is built, so a user
     * must already be saved.
     */
    void callUpdateAccountApi(UpdateAccountParameter accountParameter) {
        String accessToken = SharedPreference.getInstance(context)
                .getUser()
                .getAccessToken();
        AccountApi accountApi = ServiceGenerator.createService(AccountApi.class);
        // The token is passed alongside the parameters. A stale token comes back as code 400 and
        // is routed to onTokenChangeError.
        accountApi.callUpdateAccountApi(accessToken, accountParameter)
                .enqueue(new Callback<UpdateAccountResponse>() {
                    @Override
                    public void onResponse(Call<UpdateAccountResponse> call, Response<UpdateAccountResponse> response) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                managerCallBack.onSuccessUpdateAccount(response.body());
                            } else if (response.body().getCode() == 400L) {
                                managerCallBack.onTokenChangeError(response.body()
                                        .getMessage());
                            } else {
                                managerCallBack.onError(response.body().getMessage());
                            }
                        } else {
                            managerCallBack.onError(context.getResources()
                                    .getString(R.string.opps_something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateAccountResponse> call, Throwable t) {
                        if (t instanceof IOException) {
                            managerCallBack.onError(context.getResources()
                                    .getString(R.string.no_internet_connection));
                        } else {
                            managerCallBack.onError(context.getResources()
                                    .getString(R.string.opps_something_went_wrong));
                        }
                    }
                });
    }

    /**
     * Uploads the image as one multipart part. OkHttp reads the file while the request body is
     * written, so the file must still exist until the upload finishes.
     */
    void callUpdateAccountImageApi(File userImage) {
        String accessToken = SharedPreference.getInstance(context)
                .getUser()
                .getAccessToken();
        AccountApi accountApi = ServiceGenerator.createService(AccountApi.class);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), userImage);
        // The form field name is "avatar", and the file name sent is the file's own name, for
        // example "profile.jpg" for a file at /cache/profile.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", userImage.getName(), requestFile);
        accountApi.callUpdateAccountImageApi(accessToken, body)
                .enqueue(new Callback<UpdateAccountImageResponse>() {
                    @Override
                    public void onResponse(Call<UpdateAccountImageResponse> call, Response<UpdateAccountImageResponse> response) {
                        // A success body goes to onSuccessUpdateImage. Every other branch matches
                        // the account update call above.
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                managerCallBack.onSuccessUpdateImage(response.body());
                            } else if (response.body().getCode() == 400L) {
                                managerCallBack.onTokenChangeError(response.body()
                                        .getMessage());
                            } else {
                                managerCallBack.onError(response.body().getMessage());
                            }
                        } else {
                            managerCallBack.onError(context.getResources()
                                    .getString(R.string.opps_something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateAccountImageResponse> call, Throwable t) {
                        if (t instanceof IOException) {
                            managerCallBack.onError(context.getResources()
                                    .getString(R.string.no_internet_connection));
                        } else {
                            managerCallBack.onError(context.getResources()
                                    .getString(R.string.opps_something_went_wrong));
                        }
                    }
                });
    }

}
