/*
 * Holds the profile-image upload reply as Gson reads it. Of the user object in "data" it keeps
 * only the avatar, through the nested Data class.
 */
package com.briravan.udharkhata.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of UpdateUserProfileImage; data is the user, read here only for the new avatar URL.
 */
public class UpdateAccountImageResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private long code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Gson ignores every JSON key without a matching field, so the rest of the user in the reply
     * is dropped.
     */
    public static class Data {

        @SerializedName("avatar")
        @Expose
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
