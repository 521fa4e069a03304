/*
 * Declares the Retrofit endpoint that posts an UpcomingListParameter to GetCollectionReturn and
 * parses the reply as UpcomingListResponse.
 */
package com.briravan.udharkhata.history.upcoming_return_collection;

import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingListParameter;
import com.briravan.udharkhata.history.upcoming_return_collection.model.UpcomingListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UpcomingListApi {
    /**
     * The token travels in the ACCESS-TOKEN header; the parameter object is serialized as the
     * request body.
     */
    @POST("GetCollectionReturn")
    Call<UpcomingListResponse> GetCollectionReturnApi(@Header("ACCESS-TOKEN") String token,
                                                      @Body UpcomingListParameter upcomingListParameter);
}
