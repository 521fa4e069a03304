/*
 * Builds the profile-update body through setters only, one per editable field. A caller fills just
 * what changed and passes the object to AccountPresenter.callUpdateAccountApi.
 */
package com.briravan.udharkhata.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of UpdateUserProfile. Only the fields that were set are sent, since Gson leaves out nulls.
 */
public class UpdateAccountParameter {

    /**
     * An empty string is still sent, unlike null, so clearing a field and leaving it out make
     * different bodies.
     */
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Phone and phone_code are separate keys, matching AccountVerifyActivity, which returns the
     * number and the code apart.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phone_code")
    @Expose
    private String phoneCode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
