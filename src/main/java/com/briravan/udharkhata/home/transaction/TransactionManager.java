/*
 * Sends the transaction list, add-transaction and statement-download requests through Retrofit and
 * turns each outcome into one call on the shared TransactionManagerCallback. Each request reads
 * the stored user's access token at the moment it is made and runs asynchronously with enqueue, so
 * results arrive later through the callback rather than as return values. The list and add replies
 * are sorted by their own status and code fields, while the download is judged only by its HTTP
 * result.
 */
package com.briravan.udharkhata.home.transaction;

import android.content.Context;

import com.briravan.udharkhata.home.transaction.add_transaction.TransactionAddResponse;
import com.briravan.udharkhata.home.transaction.transaction_list.TransactionListResponse;
import com.briravan.udharkhata.rest.ServiceGenerator;
import com.briravan.udharkhata.rest.ServiceGeneratorDownloadPdf;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransactionManager {

    private Context context;
    /**
     * Receives exactly one outcome for each request; the presenter passes itself in here.
     */
    private TransactionCallBackListener.TransactionManagerCallback transactionManagerCallBack;

    TransactionManager(Context context, TransactionCallBackListener.TransactionManagerCallback transactionManagerCallBack) {
        this.context = context;
        this.transactionManagerCallBack = transactionManagerCallBack;
    }

    /**
     * The id is sent as given, next to the access token, with no check for null or empty.
     */
    void callTransactionList(String id) {
        ServiceGenerator.createService(TransactionApi.class)
                .callTransactionList(SharedPreference.getInstance(context).getUser().getAccessToken(),id)
                .enqueue(new Callback<TransactionListResponse>() {
                    @Override
                    public void onResponse(Call<TransactionListResponse> call, Response<TransactionListResponse> response) {
                        // Retrofit leaves body null for non-2xx replies, so those fall through to
                        // the generic error instead of the status checks.
                        if (response.body() != null) {
                            // A status of "success" in any letter case is checked first; otherwise
                            // a body code of 400 is routed as a token change, and any other code
                            // passes the server's own message to onError.
                            if (response.body().getStatus().equalsIgnoreCase("success"))
                                transactionManagerCallBack.onSuccessTransactionList(response.body());
                            else if (response.body().getCode()==400)
                                transactionManagerCallBack.onTokenChangeError(response.body().getMessage());
                            else
                                transactionManagerCallBack.onError(response.body().getMessage());
                        } else transactionManagerCallBack.onError("opps something went wrong");
                    }

                    @Override
                    public void onFailure(Call<TransactionListResponse> call, Throwable t) {
                        // IOException covers connection and timeout failures, so those get the
                        // network message, and any other throwable gets the generic one.
                        if (t instanceof IOException) transactionManagerCallBack.onError("Network down or no internet connection");
                        else transactionManagerCallBack.onError("opps something went wrong");
                    }
                });
    }

    /**
     * isShare is not sent to the server; it is only echoed back unchanged through
     * onSuccessAddTransactionList.
     */
    public void callTransationAddApi(Map<String, RequestBody> customerMap, MultipartBody.Part body,final boolean isShare) {
        ServiceGenerator.createService(TransactionApi.class)
                .callTransationAddApi(SharedPreference.getInstance(context).getUser().getAccessToken(), customerMap,body)
                .enqueue(new Callback<TransactionAddResponse>() {
                    @Override
                    public void onResponse(Call<TransactionAddResponse> call, Response<TransactionAddResponse> response) {
                        if (response.body() != null) {
                            // Same order as the list call: a success status first, then code 400
                            // as a token change, then the server's message as an error.
                            if (response.body().getStatus().equalsIgnoreCase("success"))
                                transactionManagerCallBack.onSuccessAddTransactionList(response.body(),isShare);
                            else if (response.body().getCode()==400)
                                transactionManagerCallBack.onTokenChangeError(response.body().getMessage());
                            else
                                transactionManagerCallBack.onError(response.body().getMessage());
                        } else transactionManagerCallBack.onError("opps something went wrong");
                    }

                    @Override
                    public void onFailure(Call<TransactionAddResponse> call, Throwable t) {
                        if (t instanceof IOException) transactionManagerCallBack.onError("Network down or no internet connection");
                        else transactionManagerCallBack.onError("opps something went wrong");                    }
                });
    }




    void callDownloadFileWithCustomerID(String id) {
        // Uses the separate download-PDF service generator rather than ServiceGenerator, and hands
        // the raw ResponseBody to the callback for the receiver to read.
        ServiceGeneratorDownloadPdf.createService(TransactionApi.class)
                .callDownloadFileWithCustomerID(SharedPreference.getInstance(context).getUser().getAccessToken(),id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only the HTTP status is checked here and no status or code fields are
                        // parsed, so any 2xx reply counts as a statement.
                        if (response.isSuccessful())
                            transactionManagerCallBack.onSuccessDownloadStatement(response.body());
                        else {
                            transactionManagerCallBack.onError("opps something went wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Unlike the other two calls, network failures are not told apart here, so
                        // every failure gives the generic message.
                        transactionManagerCallBack.onError("opps something went wrong");
                    }
                });
    }
}
