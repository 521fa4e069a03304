/*
 * Holds the user profile as Gson reads it from JSON, and the same class serves both as the reply
 * payload and as the stored copy. Identity and locale fields are read-only. Avatar and the four
 * currency fields have setters, so those can be rewritten on the held object, for instance with
 * the avatar URL from an image update, without a fresh reply.
 */
package com.briravan.udharkhata.SignUp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server sends it and the app stores it under "User".
 */
public class User {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("nickname")
    @Expose
    private String nickname;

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

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * Kept as the raw string the server sends; nothing here parses it into a zone.
     */
    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    @SerializedName("currency_name")
    @Expose
    private String currencyName;

    @SerializedName("currency_code")
    @Expose
    private String currencyCode;

    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;

    /**
     * A string flag, not a boolean. ChangeCurrencyParameter sends the same key to choose between
     * showing the symbol or the code.
     */
    @SerializedName("display_currency")
    @Expose
    private String displayCurrency;

    /**
     * The token is carried inside the user rather than in the reply envelope, so whoever keeps
     * this object also keeps the token.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getUsername() {
        return username;
    }

    public String getFullname() {
        return fullname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Changes only this in-memory object; nothing here writes it back to storage.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCountry() {
        return country;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getDisplayCurrency() {
        return displayCurrency;
    }

    public void setDisplayCurrency(String displayCurrency) {
        this.displayCurrency = displayCurrency;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
