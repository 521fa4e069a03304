/*
 * Results the login manager reports after a request: a success carrying the response, or an error
 * message.
 */
package com.briravan.udharkhata.SignUp;

import com.briravan.udharkhata.SignUp.model.GetSignUpResponse;

public interface LoginSignUpManagerCallback {
    void onSuccessSignUp(GetSignUpResponse getSignUpResponse);

    void onError(String message);

    void onTokenChangeError(String message);
}
