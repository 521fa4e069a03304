/*
 * Gson model for the update reply: status, code and message describe the outcome, and data carries
 * the saved row, which EditTransactionFragment copies into the transaction it shows.
 */
package com.briravan.udharkhata.home.transaction.edit_transaction.model;

import com.briravan.udharkhata.home.transaction.transaction_list.TransactionArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of UpdateTxnDetail; data is the transaction as it stands after the change.
 */
public class EditTransactionResponse {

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
     * Null when the reply has no data key, a case the fragment checks before copying.
     */
    @SerializedName("data")
    @Expose
    private TransactionArrayList data;

    public String getStatus() {
        return status;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public TransactionArrayList getData() {
        return data;
    }
}
