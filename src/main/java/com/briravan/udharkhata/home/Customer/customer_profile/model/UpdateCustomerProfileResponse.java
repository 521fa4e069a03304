/*
 * Gson model of the photo upload reply. The profile screen takes only the customer's photo URL
 * from its data and shows the message as a toast.
 */
package com.briravan.udharkhata.home.Customer.customer_profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of ChangeCustomerPhoto: the customer with the URL of the new photo.
 */
public class UpdateCustomerProfileResponse {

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
     * Read without a null check by onSuccessCustomerProfileUpdate, so a success reply must carry
     * it.
     */
    @SerializedName("data")
    @Expose
    private CustomerList data;

    public String getStatus() {
        return status;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CustomerList getData() {
        return data;
    }
}
