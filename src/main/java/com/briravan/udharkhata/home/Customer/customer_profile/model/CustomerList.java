/*
 * Gson model of a customer, filled from the server's JSON through the SerializedName keys, which
 * Home's list and the profile screen both read. Setters exist only for the values the profile
 * screen copies back after a save or a photo upload. The id, the balance and the last-transaction
 * values have getters only, so nothing shown here changes them on the client.
 */
package com.briravan.udharkhata.home.Customer.customer_profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One customer as the server sends it, with the balance and last transaction that GetCustomerList
 * adds. Serializable so screens can pass it in a Bundle.
 */
public class CustomerList implements Serializable {

    /**
     * Identifies the customer in the update, photo and delete requests.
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
    @SerializedName("customer_photo")
    @Expose
    private String customerPhoto;
    /**
     * Read under the JSON key sms_notification; the profile switch treats "1" as on and any other
     * value as off.
     */
    @SerializedName("sms_notification")
    @Expose
    private String txnSmsStatus;
    /**
     * Read under the JSON key email_notification, with the same "1" means on rule as the SMS flag.
     */
    @SerializedName("email_notification")
    @Expose
    private String txnEmailStatus;
    /**
     * Kept as text and shown as it came, with no arithmetic on the client.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    /**
     * The adapter compares "credit" and "debit" ignoring case; any other value, null included, is
     * shown in the neutral style.
     */
    @SerializedName("total_amount_type")
    @Expose
    private String totalAmountType;
    @SerializedName("last_txn_amount")
    @Expose
    private String lastTxnAmount;
    /**
     * Server date-time text that the adapter reformats. When it is null or empty, the row shows
     * "No transaction yet" instead.
     */
    @SerializedName("last_txn_date")
    @Expose
    private String lastTxnDate;
    @SerializedName("last_txn_type")
    @Expose
    private String lastTxnType;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerPhoto() {
        return customerPhoto;
    }

    public void setCustomerPhoto(String customerPhoto) {
        this.customerPhoto = customerPhoto;
    }

    public String getTxnSmsStatus() {
        return txnSmsStatus;
    }

    public void setTxnSmsStatus(String txnSmsStatus) {
        this.txnSmsStatus = txnSmsStatus;
    }

    public String getTxnEmailStatus() {
        return txnEmailStatus;
    }

    public void setTxnEmailStatus(String txnEmailStatus) {
        this.txnEmailStatus = txnEmailStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalAmountType() {
        return totalAmountType;
    }

    public String getLastTxnAmount() {
        return lastTxnAmount;
    }

    public String getLastTxnDate() {
        return lastTxnDate;
    }

    public String getLastTxnType() {
        return lastTxnType;
    }
}
