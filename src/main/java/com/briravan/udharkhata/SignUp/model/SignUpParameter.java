/*
 * Collects the sign-up request body through setters only, and Gson writes each field under the
 * JSON key of its SerializedName. Callers set just the fields their login path needs, and the rest
 * stay null.
 */
package com.briravan.udharkhata.SignUp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of UserLogin. Google sends google_id and email, Truecaller phone and email, the phone
 * screen phone and phone_code; login_type says which.
 */
public class SignUpParameter {

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("phone_code")
    @Expose
    private String phoneCode;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Nothing here checks that the identity fields match this type, so the caller must fill the
     * pair that the chosen login path needs.
     */
    @SerializedName("login_type")
    @Expose
    private String loginType;

    @SerializedName("google_id")
    @Expose
    private String googleId;

    @SerializedName("device_type")
    @Expose
    private String deviceType;

    /**
     * Holds the device's Firebase Cloud Messaging token as a plain string, sent in the same body
     * as device_type.
     */
    @SerializedName("fcm_token")
    @Expose
    private String fcmToken;

    /**
     * No setter validates or trims its value, so whatever string is passed, an empty one included,
     * goes into the body as is.
     */
    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
