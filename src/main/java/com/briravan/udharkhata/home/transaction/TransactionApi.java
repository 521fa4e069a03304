/*
 * Declares the Retrofit calls for a customer's transactions. One lists them, one adds a
 * transaction with an image as multipart form data, and one downloads a statement as a raw body.
 */
package com.briravan.udharkhata.home.transaction;

import com.briravan.udharkhata.home.transaction.add_transaction.TransactionAddResponse;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionListResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface TransactionApi {

    @GET("GetTxnList")
    Call<TransactionListResponse> callTransactionList(
            @Header("ACCESS-TOKEN") String accesstoken,
            @Query("customer_id") String customerId
    );

    /**
     * Each map entry is sent as its own form part named by its key, alongside the image part.
     */
    @Multipart
    @POST("AddTxn")
    Call<TransactionAddResponse> callTransationAddApi(
            @Header("ACCESS-TOKEN") String accessToken,
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part image
    );

    /**
     * Unlike the other calls, this one sends the token in the query string, and the raw
     * ResponseBody lets the caller read the file bytes.
     */
    @GET("report")
    Call<ResponseBody> callDownloadFileWithCustomerID(
            @Query("token") String accessToken,
            @Query("customer_id") String customerId
    );
}
