/*
 * Declares the multipart POST that updates a transaction. Each map entry becomes a part named by
 * its key, and the attachment is sent as a separate file part, which Retrofit omits when it is
 * null.
 */
package com.briravan.udharkhata.home.transaction.edit_transaction;

import com.briravan.udharkhata.home.transaction.edit_transaction.model.EditTransactionResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface EditApi {
  @Multipart
  @POST("UpdateTxnDetail")
  Call<EditTransactionResponse> callEditTransactionApi(@Header("ACCESS-TOKEN") String accessToken, @PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part attachment);
}
