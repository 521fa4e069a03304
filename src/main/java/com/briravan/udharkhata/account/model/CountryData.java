package com.briravan.udharkhata.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country of GetCountry; its name is what the spinner shows and what is saved.
 */
public class CountryData {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
