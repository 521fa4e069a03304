/*
 * Retrofit interface for the login request: a single POST to UserLogin that sends the sign-up
 * parameters as the request body.
 */
package com.briravan.udharkhata.SignUp;

import com.briravan.udharkhata.SignUp.model.GetSignUpResponse;
import com.briravan.udharkhata.SignUp.model.SignUpParameter;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogInApi {


    @POST("UserLogin")
    Call<GetSignUpResponse> callEnterMobileNumberApi(@Body SignUpParameter signUpParameter);

}
