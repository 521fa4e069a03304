/*
 * Sends the history and report-download requests asynchronously through Retrofit and turns each
 * outcome into one call on the HistoryManagerCallback given at construction. Both requests carry
 * the access token read from the stored user at the moment of the call. Replies are sorted into
 * success, an expired-session case (history only) and plain errors with a message for the user.
 */
package com.briravan.udharkhata.history;

import android.content.Context;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.history.model.HistoryParameter;
import com.briravan.udharkhata.history.model.HistoryResponse;
import com.briravan.udharkhata.rest.ServiceGenerator;
import com.briravan.udharkhata.rest.ServiceGeneratorDownloadPdf;
import com.briravan.udharkhata.utility.SharedPreference;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HistoryManager {
    private HistoryCallBackListener.HistoryManagerCallback historyManagerCallback;
    private Context context;

    public HistoryManager(Context context, HistoryCallBackListener.HistoryManagerCallback callback) {
        this.historyManagerCallback = callback;
        this.context = context;
    }
    
    /**
     * Queues the request and returns at once; one callback method fires later for each call.
     */
    void callHistoryApi(HistoryParameter historyParameter) {
        ServiceGenerator.createService(HistoryApi.class)
                .callHistoryApi(SharedPreference.getInstance(context).getUser().getAccessToken(),
                historyParameter).enqueue(new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                // Retrofit leaves body null for non-2xx HTTP replies, and those become the generic
                // error.
                if (response.body() != null) {
                    // Status is compared ignoring case, so "Success" or "SUCCESS" both count as
                    // success; any other status falls through to the code check.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        historyManagerCallback.onSuccessGetHistory(response.body());
                    } else {
                        // Code 400 in the body, not the HTTP status, marks a rejected token. For
                        // example, status "error" with code 400 goes to onTokenChangeError, while
                        // code 500 goes to onError with the server's message.
                        if (response.body().getCode() == 400) {
                            historyManagerCallback.onTokenChangeError(response.body().getMessage());
                        } else
                            historyManagerCallback.onError(response.body().getMessage());
                    }
                } else {
                    historyManagerCallback.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                // Retrofit reports network problems such as no connection or a timeout as
                // IOException; anything else, like a parse failure, gets the generic message.
                if (t instanceof IOException) {
                    historyManagerCallback.onError(context.getResources().getString(R.string.no_internet_connection));
                } else {
                    historyManagerCallback.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                }
            }
        });
    }

    /**
     * Uses a separate service generator and receives the raw body, which is handed on unread to
     * onSuccessDownloadReport.
     */
    void callDownloadReportApi(String type, String startDate, String endDate) {
        ServiceGeneratorDownloadPdf.createService(HistoryApi.class).callDownloadReportApi(SharedPreference.getInstance(context).getUser().getAccessToken(),
                type, startDate, endDate)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only the HTTP status is checked here, so any 2xx reply counts as success
                        // whatever its content, and onTokenChangeError is never called for
                        // downloads.
                        if (response.isSuccessful()) {
                            historyManagerCallback.onSuccessDownloadReport(response.body());
                        } else {
                            historyManagerCallback.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (t instanceof IOException) {
                            historyManagerCallback.onError(context.getResources().getString(R.string.no_internet_connection));
                        } else {
                            historyManagerCallback.onError(context.getResources().getString(R.string.opps_something_went_wrong));
                        }
                    }
                });
    }
}
