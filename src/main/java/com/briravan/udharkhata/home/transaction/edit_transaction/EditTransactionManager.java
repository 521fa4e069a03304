/*
 * Submits an edited transaction as a multipart request and turns the asynchronous outcome into one
 * callback call: success, token error or general error. The access token comes from the stored
 * user at call time. The form parts and attachment are built by the caller and forwarded as given,
 * and the context supplies the error strings.
 */
package com.briravan.udharkhata.home.transaction.edit_transaction;

import android.content.Context;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.transaction.edit_transaction.model.EditTransactionResponse;
import com.briravan.udharkhata.rest.ServiceGenerator;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditTransactionManager {

    private EditTransactionCallBackListener.EditTransactionManagerCallback editTransactionManagerCallBack;
    private Context context;

    EditTransactionManager(Context context, EditTransactionCallBackListener.EditTransactionManagerCallback editTransactionManagerCallBack) {
        this.context = context;
        this.editTransactionManagerCallBack = editTransactionManagerCallBack;
    }

    /**
     * Returns immediately; enqueue performs the upload later and reports through the callback.
     * body may be null, in which case no attachment part is sent.
     */
    void callEditTransactionAddApi(Map<String, RequestBody> map, MultipartBody.Part body) {
        EditApi editApi = ServiceGenerator.createService(EditApi.class);
        Call<EditTransactionResponse> call = editApi.callEditTransactionApi(SharedPreference.getInstance(context).getUser().getAccessToken(), map, body);
        call.enqueue(new Callback<EditTransactionResponse>() {
            @Override
            public void onResponse(Call<EditTransactionResponse> call, Response<EditTransactionResponse> response) {
                if (response.body() != null) {
                    // Status "success" matches case-insensitively. Otherwise, code 400 in the body
                    // means a token problem, and any other code passes the server's message on as
                    // a plain error.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        editTransactionManagerCallBack.onSuccessEditTransactionList(response.body());
                    } else {
                        if (response.body().getCode() == 400)
                            editTransactionManagerCallBack.onTokenChangeError(response.body().getMessage());
                        else
                            editTransactionManagerCallBack.onError(response.body().getMessage());
                    }
                } else {
                    // A null body, which Retrofit gives for non-2xx HTTP responses, is reported
                    // with the generic message.
                    editTransactionManagerCallBack.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<EditTransactionResponse> call, Throwable t) {
                // Transport failures surface as IOException and get the no-connection message.
                // Anything else, such as a conversion error, gets the generic one.
                if (t instanceof IOException) {
                    editTransactionManagerCallBack.onError(context.getResources().getString(R.string.no_internet_connection));
                } else {
                    editTransactionManagerCallBack.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                }
            }
        });
    }


}
