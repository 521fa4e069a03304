/*
 * Declares Retrofit endpoints for the history screen: a POST sends the access token as a header
 * and the parameters as the body, and a GET fetches a report as raw bytes.
 */
package com.briravan.udharkhata.history;

import com.briravan.udharkhata.history.model.HistoryParameter;
import com.briravan.udharkhata.history.model.HistoryResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HistoryApi {
    @POST("khatabookDashboard")
    Call<HistoryResponse> callHistoryApi(@Header("ACCESS-TOKEN") String accessToken, @Body HistoryParameter historyParameter);

    /**
     * The token and the date range go in as query parameters; the ResponseBody is returned
     * undecoded and must be closed by the caller.
     */
    @GET("report")
    Call<ResponseBody> callDownloadReportApi(@Query("token") String token, @Query("txn_type") String type, @Query("start_date") String startDate, @Query("end_date") String endDate);
}
