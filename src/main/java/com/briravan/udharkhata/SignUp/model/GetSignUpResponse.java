/*
 * Carries the sign-up reply that Gson fills from JSON. It has no setters, so callers only read the
 * status, code, message and user.
 */
package com.briravan.udharkhata.SignUp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of UserLogin: the signed-in user with its access token.
 */
public class GetSignUpResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply carries no "data" object, so callers should check it before reading the
     * user.
     */
    @SerializedName("data")
    @Expose
    private User data;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public User getData() {
        return data;
    }
}
