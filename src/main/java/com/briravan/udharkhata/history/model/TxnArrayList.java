/*
 * Gson fills one history row from its JSON keys; HistoryAdapter reads all four fields for the
 * row's labels and colour.
 */
package com.briravan.udharkhata.history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transaction row of the history list.
 */
public class TxnArrayList {
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    /**
     * HistoryAdapter compares this to "credit" ignoring case to choose green or red.
     */
    @SerializedName("txn_type")
    @Expose
    private String txnType;
    @SerializedName("txn_amount")
    @Expose
    private String txnAmount;
    @SerializedName("txn_date")
    @Expose
    private String txnDate;

    public String getCustomerName() {
        return customerName;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getTxnDate() {
        return txnDate;
    }
}
