package com.briravan.udharkhata.contact_list.add_customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.briravan.udharkhata.home.Customer.customer_profile.model.CustomerList;

/**
 * Reply of AddCustomer: the customer just added.
 */
public class GetCustomerAddedResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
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
