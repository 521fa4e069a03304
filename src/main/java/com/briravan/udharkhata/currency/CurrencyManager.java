/*
 * Runs the two currency requests asynchronously through Retrofit and turns each outcome into
 * exactly one CurrencyManagerCallBack call. A body whose status equals "success" (ignoring case)
 * goes to the matching success method. Any other status forwards the server message to
 * onTokenChangeError. A missing body or a transport failure goes to onError with a fixed message.
 * An IOException is reported as a network problem.
 */
package com.briravan.udharkhata.currency;

import android.content.Context;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.currency.model.ChangeCurrencyParameter;
import com.briravan.udharkhata.currency.model.ChangeCurrencyResponse;
import com.briravan.udharkhata.currency.model.CurrencyResponse;
import com.briravan.udharkhata.rest.ServiceGenerator;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrencyManager {

    /**
     * Nothing in this class assigns this field, so it stays null.
     */
    private Context context;

    public CurrencyManagerCallBack currencyManagerCallBack;

    public CurrencyManager(CurrencyManagerCallBack currencyManagerCallBack) {
        this.currencyManagerCallBack = currencyManagerCallBack;
    }

    public void callCurrencyList() {
        ServiceGenerator.createService(CurrencyApi.class).callCurrencyList().enqueue(new Callback<CurrencyResponse>() {
            @Override
            public void onResponse(Call<CurrencyResponse> call, Response<CurrencyResponse> response) {
                // Retrofit returns no body for non-2xx responses, so server errors of that kind
                // end up in the onError branch.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        CurrencyResponse currencyResponse = response.body();
                        currencyManagerCallBack.onSuccessAddCurrencyList(currencyResponse);
                    } else {
                        // Any non-success status, not only token problems, is routed to
                        // onTokenChangeError together with the server's message.
                        currencyManagerCallBack.onTokenChangeError(response.body().getMessage());
                    }
                } else {
                    // context is never assigned here, so fall back to a literal message
                    currencyManagerCallBack.onError(context != null
                            ? context.getResources().getString(R.string.opps_something_went_wrong)
                            : "opps something went wrong");
                }
            }

            @Override
            public void onFailure(Call<CurrencyResponse> call, Throwable t) {
                // An IOException means the request never completed over the network; any other
                // Throwable, such as a conversion problem, gets the generic message.
                if (t instanceof IOException) {
                    currencyManagerCallBack.onError(context != null
                            ? context.getResources().getString(R.string.no_internet_connection)
                            : "Network down or no internet connection");
                } else {
                    currencyManagerCallBack.onError(context != null
                            ? context.getResources().getString(R.string.opps_something_went_wrong)
                            : "opps something went wrong");
                }
            }
        });
    }

    /**
     * Uses the same outcome routing as callCurrencyList, but the messages are literal strings, and
     * the token is sent as the ACCESS-TOKEN header.
     */
    public void callChangeCurrency(ChangeCurrencyParameter changeCurrencyParameter, String token) {
        ServiceGenerator.createService(CurrencyApi.class).callChangeCurrency(changeCurrencyParameter, token).enqueue(new Callback<ChangeCurrencyResponse>() {
            @Override
            public void onResponse(Call<ChangeCurrencyResponse> call, Response<ChangeCurrencyResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ChangeCurrencyResponse currencyResponse = response.body();
                        currencyManagerCallBack.onSuccessChangeCurrencyList(currencyResponse);
                    } else {
                        currencyManagerCallBack.onTokenChangeError(response.body().getMessage());
                    }
                } else {
                    currencyManagerCallBack.onError("opps something went wrong");
                }
            }

            @Override
            public void onFailure(Call<ChangeCurrencyResponse> call, Throwable t) {
                if (t instanceof IOException) {
                    currencyManagerCallBack.onError("Network down or no internet connection");
                } else {
                    currencyManagerCallBack.onError("opps something went wrong");
                }
            }
        });
    }

}
