/*
 * Gson fills each field from the JSON key in its SerializedName and keeps every value as a string,
 * dates and amounts included. Only the six fields that EditTransactionFragment copies back after
 * an edit have setters, so the id, type, amount, transaction date, created and deletion fields
 * stay as loaded.
 */
package com.briravan.udharkhata.home.transaction.transaction_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One transaction row of a customer's ledger as GetTxnList sends it. Serializable so that it can
 * travel in a fragment's arguments.
 */
public class TransactionArrayList implements Serializable {

    /**
     * Sent back as txn_id when editing, so the server can tell which row to change.
     */
    @SerializedName("txn_id")
    @Expose
    private String txnId;
    /**
     * The edit screen compares this with debit, ignoring case; any other value counts as received.
     */
    @SerializedName("txn_type")
    @Expose
    private String txnType;
    /**
     * Kept as text and shown after the currency exactly as received; nothing here parses it.
     */
    @SerializedName("txn_amount")
    @Expose
    private String txnAmount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("txn_date")
    @Expose
    private String txnDate;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * Empty when unset, and the edit screen then leaves its label as the layout sets it.
     */
    @SerializedName("reminder_date")
    @Expose
    private String reminderDate;
    /**
     * Empty when unset; a non-empty value is shown through DetailFragment.toDisplayDate.
     */
    @SerializedName("return_date")
    @Expose
    private String returnDate;
    /**
     * Loaded with Glide by the edit screen when it is non-empty.
     */
    @SerializedName("bill_photo")
    @Expose
    private String billPhoto;
    /**
     * Deletion flag kept as text; nothing here interprets its values.
     */
    @SerializedName("is_delete")
    @Expose
    private String isDelete;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Overwritten with the server's value after an edit, so the detail screen shows the new time.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getTxnId() {
        return txnId;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getBillPhoto() {
        return billPhoto;
    }

    public void setBillPhoto(String billPhoto) {
        this.billPhoto = billPhoto;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
