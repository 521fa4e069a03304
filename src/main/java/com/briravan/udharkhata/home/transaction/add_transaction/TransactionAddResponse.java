/*
 * Gson model holding only status, code and message, filled by deserialization alone since it has
 * no setters.
 */
package com.briravan.udharkhata.home.transaction.add_transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of AddTxn; only its status, code and message are read.
 */
public class TransactionAddResponse {

    @SerializedName("status")
    @Expose
    private String status;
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
