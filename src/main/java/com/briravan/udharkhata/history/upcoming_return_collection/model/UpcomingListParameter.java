package com.briravan.udharkhata.history.upcoming_return_collection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of GetCollectionReturn: "debit" for collections, "credit" for returns.
 */
public class UpcomingListParameter {
    @SerializedName("txn_type")
    @Expose
    private String txnType;

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
