/*
 * Holds the add-customer reply as Gson reads it, with no data field; ContactListFragment shows
 * only its message.
 */
package com.briravan.udharkhata.contact_list.add_customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of AddCustomer.
 */
public class GetCustomerAddedResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A boxed Integer, so a reply without a code leaves it null rather than 0.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
