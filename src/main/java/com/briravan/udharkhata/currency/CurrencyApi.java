/*
 * Declares the two Retrofit endpoints for currency: a GET that takes no arguments and returns the
 * available currencies, and a POST that submits the chosen currency.
 */
package com.briravan.udharkhata.currency;

import com.briravan.udharkhata.currency.model.ChangeCurrencyParameter;
import com.briravan.udharkhata.currency.model.ChangeCurrencyResponse;
import com.briravan.udharkhata.currency.model.CurrencyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CurrencyApi {

    @GET("GetCurrency")
    Call<CurrencyResponse> callCurrencyList();

    /**
     * The access token goes in the ACCESS-TOKEN header, not in the request body.
     */
    @POST("ChangeCurrency")
    Call<ChangeCurrencyResponse> callChangeCurrency(@Body ChangeCurrencyParameter changeCurrencyParameter, @Header("ACCESS-TOKEN") String Token);
}
