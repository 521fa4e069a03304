package com.briravan.udharkhata.history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of khatabookDashboard: type "all", "credit" or "debit", and the date range in
 * Constant.ServerDateTimeFormat ("" for no bound).
 */
public class HistoryParameter {
    @SerializedName("txn_type")
    @Expose
    private String txnType;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
