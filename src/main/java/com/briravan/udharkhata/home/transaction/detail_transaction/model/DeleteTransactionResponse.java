/*
 * Gson model for the delete reply: each field is filled from the JSON key in its SerializedName,
 * and the getters expose the values with no setters.
 */
package com.briravan.udharkhata.home.transaction.detail_transaction.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of DeleteTxn; only its status, code and message are read.
 */
public class DeleteTransactionResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Integer, so it stays null when the reply lacks the key.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
