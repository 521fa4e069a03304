/*
 * Holds the profile-update reply as Gson reads it, with getters only. Its data reuses the sign-up
 * User type, so it has the same fields as the signed-in user.
 */
package com.briravan.udharkhata.account.model;

import com.briravan.udharkhata.SignUp.model.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of UpdateUserProfile; data is the whole updated user, token included.
 */
public class UpdateAccountResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A long here, while the sign-up reply reads code as an int.
     */
    @SerializedName("code")
    @Expose
    private long code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private User data;

    public String getStatus() {
        return status;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public User getData() {
        return data;
    }
}
