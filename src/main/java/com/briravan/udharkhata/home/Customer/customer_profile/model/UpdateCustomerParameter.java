/*
 * Request body for a profile update, built by the profile screen and written to JSON by Gson. It
 * has setters but no getters, so the client only fills it. Its keys match those of CustomerList,
 * so the values sent come back under the same names in the reply.
 */
package com.briravan.udharkhata.home.Customer.customer_profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of UpdateCustomerDetail. The notification flags are "1" for on and "0" for off.
 */
public class UpdateCustomerParameter {

    /**
     * Tells the server which customer to change; it is taken from the model, never from the
     * screen.
     */
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_phone")
    @Expose
    private String customerPhone;
    @SerializedName("customer_email")
    @Expose
    private String customerEmail;
    @SerializedName("customer_address")
    @Expose
    private String customerAddress;
    /**
     * Uses the same key as CustomerList's SMS flag, so a value sent as "0" returns as "0" and
     * unchecks the switch.
     */
    @SerializedName("sms_notification")
    @Expose
    private String smsNotification;
    @SerializedName("email_notification")
    @Expose
    private String emailNotification;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setSmsNotification(String smsNotification) {
        this.smsNotification = smsNotification;
    }

    public void setEmailNotification(String emailNotification) {
        this.emailNotification = emailNotification;
    }
}
