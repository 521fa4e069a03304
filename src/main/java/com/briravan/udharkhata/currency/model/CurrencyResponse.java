/*
 * Gson maps the status, message and data keys of the GetCurrency reply, turning data into one
 * CurrencyData per currency. UserCurrencyDetailFragment receives this type only through an empty
 * callback.
 */
package com.briravan.udharkhata.currency.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetCurrency: every currency the user can pick.
 */
public class CurrencyResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<CurrencyData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CurrencyData> getData() {
        return data;
    }
}
