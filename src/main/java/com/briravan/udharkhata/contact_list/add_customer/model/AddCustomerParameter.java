/*
 * Holds the add-customer body, filled through its two setters from a tapped contact row and sent
 * under customer_name and customer_phone.
 */
package com.briravan.udharkhata.contact_list.add_customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of AddCustomer: the name and number of the picked contact.
 */
public class AddCustomerParameter {

    @SerializedName("customer_name")
    @Expose
    private String customerName;
    /**
     * The number arrives trimmed at both ends, and any spaces inside it are kept.
     */
    @SerializedName("customer_phone")
    @Expose
    private String customerPhone;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
