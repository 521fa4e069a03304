/*
 * Screen contract for sign-up: it adds success and token-change callbacks to the loader and error
 * methods inherited from BaseInterface.
 */
package com.briravan.udharkhata.SignUp;

import com.briravan.udharkhata.SignUp.model.GetSignUpResponse;
import com.briravan.udharkhata.base.BaseInterface;

public interface LoginSignUpView extends BaseInterface {
    void onSuccessSignUp(GetSignUpResponse getSignUpResponse);
    void onTokenChangeError(String message);
}
