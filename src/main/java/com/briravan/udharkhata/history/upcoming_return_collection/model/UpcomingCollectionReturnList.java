/*
 * Gson fills one upcoming entry from its JSON keys; UpcomingListAdapter shows all three fields on
 * a card.
 */
package com.briravan.udharkhata.history.upcoming_return_collection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One upcoming collection or return: a transaction with its return date.
 */
public class UpcomingCollectionReturnList {
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("txn_amount")
    @Expose
    private String txnAmount;
    /**
     * Kept as a string and shown unchanged, with no date parsing.
     */
    @SerializedName("return_date")
    @Expose
    private String returnDate;

    public String getCustomerName() {
        return customerName;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getReturnDate() {
        return returnDate;
    }
}
