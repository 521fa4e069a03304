package com.briravan.udharkhata.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One time zone of GetTimeZone: its name, such as "Asia/Kolkata", and its offset, such as "+05:30".
 */
public class TimeZoneData {

    @SerializedName("tzone")
    @Expose
    private String tzone;
    @SerializedName("offset_value")
    @Expose
    private String offsetValue;

    public String getTzone() {
        return tzone;
    }

    public String getOffsetValue() {
        return offsetValue;
    }
}
