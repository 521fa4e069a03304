/*
 * Holds the country-list reply as Gson reads it, with getters only. The code is a long here, while
 * the sign-up reply uses an int.
 */
package com.briravan.udharkhata.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetCountry: the list of countries to pick from.
 */
public class GetCountryResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private long code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" array; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<CountryData> data;

    public String getStatus() {
        return status;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CountryData> getData() {
        return data;
    }
}
