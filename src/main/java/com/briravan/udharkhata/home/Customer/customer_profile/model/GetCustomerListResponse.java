/*
 * Gson model of the customer list reply. Besides status, code and message it carries the list that
 * Home hands to AddAdapter.
 */
package com.briravan.udharkhata.home.Customer.customer_profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of GetCustomerList: the user's customers, newest first.
 */
public class GetCustomerListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no data key; AddAdapter then counts zero rows.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<CustomerList> data;

    public String getStatus() {
        return status;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<CustomerList> getData() {
        return data;
    }
}
