/*
 * Declares the GET call that deletes a transaction, sending the access token as a header and the
 * transaction id as a query parameter.
 */
package com.briravan.udharkhata.home.transaction.detail_transaction.model;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface DeleteApi {
  @GET("DeleteTxn")
  Call<DeleteTransactionResponse> callDeleteTransaction(@Header("ACCESS-TOKEN") String accessToken, @Query("txn_id") String txnId);
}
