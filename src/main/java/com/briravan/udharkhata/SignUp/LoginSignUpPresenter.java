/*
 * Sits between the sign-up view and the manager. It shows a loader and starts the request, and on
 * each callback it forwards the result to the view and hides the loader.
 */
package com.briravan.udharkhata.SignUp;

import android.content.Context;

import com.briravan.udharkhata.SignUp.model.GetSignUpResponse;
import com.briravan.udharkhata.SignUp.model.SignUpParameter;

public class LoginSignUpPresenter implements LoginSignUpManagerCallback {

    private LoginSignUpManager loginManager;
    private LoginSignUpView loginSignUpView;
    private Context context;


    public LoginSignUpPresenter(LoginSignUpView loginSignUpView, Context context) {
        this.loginSignUpView = loginSignUpView;
        this.context = context;
        // The presenter registers itself as the manager's callback, so results come back through
        // the overrides below.
        loginManager = new LoginSignUpManager(this, context);
    }

    public void callSendOtpApi(SignUpParameter signUpParameter, Context context) {
        loginSignUpView.onShowLoader();
       loginManager.callSendOtpApi(signUpParameter);
    }


    @Override
    public void onSuccessSignUp(GetSignUpResponse getSignUpResponse) {
        // Here the view receives the response before the loader is hidden, while the error paths
        // hide it first.
        loginSignUpView.onSuccessSignUp(getSignUpResponse);
        loginSignUpView.onHideLoader();
    }

    @Override
    public void onError(String message) {
        loginSignUpView.onHideLoader();
        loginSignUpView.onError(message);
    }

    @Override
    public void onTokenChangeError(String message) {
        loginSignUpView.onHideLoader();
        loginSignUpView.onTokenChangeError(message);
    }


}
