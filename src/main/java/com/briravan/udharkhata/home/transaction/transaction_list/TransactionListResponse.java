/*
 * Gson model for the transaction list reply: the outcome fields plus the rows from the data key,
 * each as a TransactionArrayList.
 */
package com.briravan.udharkhata.home.transaction.transaction_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetTxnList: the customer's transactions in date order, deleted ones included.
 */
public class TransactionListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing; rows keep the order they had in the reply, since nothing here
     * sorts them.
     */
    @SerializedName("data")
    @Expose
    private List<TransactionArrayList> data;

    public String getStatus() {
        return status;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TransactionArrayList> getData() {
        return data;
    }
}
