/*
 * Builds the change-currency body through four setters whose JSON keys match the currency fields
 * of User, so the same values can be written back to the held user after a change.
 */
package com.briravan.udharkhata.currency.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of ChangeCurrency: the picked currency and whether its symbol or code is displayed.
 */
public class ChangeCurrencyParameter {

    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("currency_name")
    @Expose
    private String currencyName;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    /**
     * Sent as a free string; nothing here limits it to a fixed set of values.
     */
    @SerializedName("display_currency")
    @Expose
    private String displayCurrency;

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDisplayCurrency(String displayCurrency) {
        this.displayCurrency = displayCurrency;
    }
}
