/*
 * Sends the login/OTP request for the sign-up screen and turns the asynchronous Retrofit result
 * into a callback event. The presenter creates it with itself as the callback. callSendOtpApi
 * enqueues the call, and later one of onSuccessSignUp, onTokenChangeError or onError fires. The
 * context is used only to look up fallback error strings.
 */
package com.briravan.udharkhata.SignUp;

import android.content.Context;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.GetSignUpResponse;
import com.briravan.udharkhata.SignUp.model.SignUpParameter;
import com.briravan.udharkhata.rest.ServiceGenerator;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginSignUpManager {

    private LoginSignUpManagerCallback loginManagerCallback;
    private Context context;

    LoginSignUpManager(LoginSignUpManagerCallback loginManagerCallback, Context context) {
        this.loginManagerCallback = loginManagerCallback;
        this.context = context;
    }

    void callSendOtpApi(SignUpParameter signUpParameter) {
        LogInApi logInApi = ServiceGenerator.createService(LogInApi.class);
        // enqueue runs the request off the calling thread, and on Android Retrofit delivers these
        // callbacks on the main thread by default.
        logInApi.callEnterMobileNumberApi(signUpParameter).enqueue(new Callback<GetSignUpResponse>() {
            @Override
            public void onResponse(Call<GetSignUpResponse> call, Response<GetSignUpResponse> response) {
                // Retrofit gives a null body for non-2xx HTTP responses, so those report the
                // generic error string.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        loginManagerCallback.onSuccessSignUp(response.body());
                    } else if (response.body().getCode() == 400) {
                        loginManagerCallback.onTokenChangeError(response.body().getMessage());
                    } else {
                        loginManagerCallback.onError(response.body().getMessage());
                    }
                } else {
                    loginManagerCallback.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<GetSignUpResponse> call, Throwable t) {
                // IOException covers network failures such as lost connectivity or timeouts; any
                // other throwable gets the generic message.
                if(t instanceof IOException){
                    loginManagerCallback.onError(context.getResources().getString(R.string.no_internet_connection));
                }else{
                    loginManagerCallback.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                }
            }
        });
    }
}
