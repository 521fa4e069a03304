/*
 * Runs the upcoming collections and returns request through Retrofit with the stored user's access
 * token. It reports each result as one call on the UpcomingListManagerCallback given at
 * construction.
 */
package com.briravan.udharkhata.history.upcoming_return_collection;

import android.content.Context;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingListParameter;
import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingListResponse;
import com.briravan.udharkhata.rest.ServiceGenerator;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpcomingListManager {
    private UpcomingListCallBackListener.UpcomingListManagerCallback managerCallback;
    private Context context;

    public UpcomingListManager(Context context, UpcomingListCallBackListener.UpcomingListManagerCallback managerCallback) {
        this.managerCallback = managerCallback;
        this.context = context;
    }

    /**
     * Returns immediately; the reply is handled asynchronously and sorted into success, token
     * error or general error.
     */
    void getCollectionReturnApi(UpcomingListParameter upcomingListParameter) {
        ServiceGenerator.createService(UpcomingListApi.class)
                .GetCollectionReturnApi(SharedPreference.getInstance(context).getUser().getAccessToken(), upcomingListParameter)
                .enqueue(new Callback<UpcomingListResponse>() {
                    @Override
                    public void onResponse(Call<UpcomingListResponse> call, Response<UpcomingListResponse> response) {
                        // Body is null for non-2xx HTTP replies, which get the generic error
                        // rather than a server message.
                        if (response.body() != null) {
                            // The status match ignores case. For example, status "error" with code
                            // 400 in the body calls onTokenChangeError, while code 404 passes the
                            // server message to onError.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                 managerCallback.onSuccessGetCollectionReturn(response.body());
                            } else {
                                if (response.body().getCode() == 400) {
                                    managerCallback.onTokenChangeError(response.body().getMessage());
                                } else
                                    managerCallback.onError(response.body().getMessage());
                            }
                        } else {
                            managerCallback.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<UpcomingListResponse> call, Throwable t) {
                        // IOException covers connection and timeout failures and maps to the
                        // no-internet message; other throwables, such as parse errors, map to the
                        // generic one.
                        if (t instanceof IOException) {
                            managerCallback.onError(context.getResources().getString(R.string.no_internet_connection));
                        } else {
                            managerCallback.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                        }
                    }
                });
    }

}
