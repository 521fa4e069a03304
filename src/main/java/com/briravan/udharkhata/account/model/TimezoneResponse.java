/*
 * Holds the time-zone list reply as Gson reads it, with getters only. Its shape matches the
 * country reply, with TimeZoneData rows in place of countries.
 */
package com.briravan.udharkhata.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetTimeZone: the list of time zones to pick from.
 */
public class TimezoneResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private long code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Each entry pairs a zone name with its offset string, in the order the server sends.
     */
    @SerializedName("data")
    @Expose
    private List<TimeZoneData> data;

    public String getStatus() {
        return status;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TimeZoneData> getData() {
        return data;
    }
}
