/*
 * Gson fills both fields from the ChangeCurrency reply by their JSON keys;
 * UserCurrencyDetailFragment toasts the message on success and never reads status.
 */
package com.briravan.udharkhata.currency.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of ChangeCurrency; only its message is shown.
 */
public class ChangeCurrencyResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
