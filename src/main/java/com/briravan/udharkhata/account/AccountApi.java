/*
 * Retrofit endpoints for account settings: profile update, country and timezone lists, and profile
 * image upload. The two update calls send the access token in the ACCESS-TOKEN header, while the
 * list calls send no header.
 */
package com.briravan.udharkhata.account;

import com.briravan.udharkhata.account.model.GetCountryResponse;
import com.briravan.udharkhata.account.model.TimezoneResponse;
import com.briravan.udharkhata.account.model.UpdateAccountImageResponse;
import com.briravan.udharkhata.account.model.UpdateAccountParameter;
import com.briravan.udharkhata.account.model.UpdateAccountResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AccountApi {

    @POST("UpdateUserProfile")
    Call<UpdateAccountResponse> callUpdateAccountApi(@Header("ACCESS-TOKEN") String accessToken, @Body UpdateAccountParameter updateAccountParameter);

    @GET("GetCountry")
    Call<GetCountryResponse> callCountryList();

    @GET("GetTimeZone")
    Call<TimezoneResponse> callTimezoneList();

    /**
     * Multipart form request: the image travels as one prebuilt part, so its form field name and
     * media type are set by the caller that builds the MultipartBody.Part.
     */
    @Multipart
    @POST("UpdateUserProfileImage")
    Call<UpdateAccountImageResponse> callUpdateAccountImageApi(@Header("ACCESS-TOKEN") String accessToken,@Part MultipartBody.Part avatar);

}
