/*
 * Sends a delete request for one transaction id and turns the asynchronous outcome into exactly
 * one callback call: success, token error or general error. The access token is read from the
 * stored user each time a call is made. The context also supplies the error strings used for empty
 * responses and network failures.
 */
package com.briravan.udharkhata.home.transaction.detail_transaction.model;

import android.content.Context;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.rest.ServiceGenerator;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteTransactionManager {

    private DeleteTransactionCallBackListener.DeleteTransactionManagerCallback deleteTransactionManagerCallback;
    private Context context;

    DeleteTransactionManager(Context context, DeleteTransactionCallBackListener.DeleteTransactionManagerCallback deleteTransactionManagerCallback) {
        this.context = context;
        this.deleteTransactionManagerCallback = deleteTransactionManagerCallback;

    }

    /**
     * Returns immediately; enqueue runs the request later and reports only through the callback.
     */
    void callDeleteTransaction(String txn_id) {

        DeleteApi deleteApi = ServiceGenerator.createService(DeleteApi.class);
        Call<DeleteTransactionResponse> call = deleteApi.callDeleteTransaction(SharedPreference.getInstance(context).getUser().getAccessToken(), txn_id);
        call.enqueue(new Callback<DeleteTransactionResponse>() {
            @Override
            public void onResponse(Call<DeleteTransactionResponse> call, Response<DeleteTransactionResponse> response) {
                if (response.body() != null) {
                    // The status is compared case-insensitively, so "SUCCESS" also counts. Any
                    // other status is an application error: code 400 in the body is reported as a
                    // token problem, and every other code as a plain error carrying the server's
                    // message.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        deleteTransactionManagerCallback.onSuccessDeleteTransaction(response.body());
                    } else {
                        if (response.body().getCode() == 400)
                            deleteTransactionManagerCallback.onTokenChangeError(response.body().getMessage());
                        else
                            deleteTransactionManagerCallback.onError(response.body().getMessage());
                    }
                } else {
                    // Retrofit leaves body null for non-2xx HTTP responses, so those errors get
                    // the generic message instead of any server text.
                    deleteTransactionManagerCallback.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<DeleteTransactionResponse> call, Throwable t) {
                // IOException covers transport failures such as no connectivity or a timeout. Any
                // other throwable, for example a response that cannot be converted, gets the
                // generic message.
                if (t instanceof IOException) {
                    deleteTransactionManagerCallback.onError(context.getResources().getString(R.string.no_internet_connection));
                } else {
                    deleteTransactionManagerCallback.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                }
            }
        });
    }

}
