/*
 * Gson maps the GetCollectionReturn reply. A key missing from the JSON leaves its field null, or 0
 * for code.
 */
package com.briravan.udharkhata.history.upcoming_return_collection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetCollectionReturn; data is empty when nothing is due.
 */
public class UpcomingListResponse {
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
     * Each entry becomes one card in UpcomingListAdapter.
     */
    @SerializedName("data")
    @Expose
    private List<UpcomingCollectionReturnList> data;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<UpcomingCollectionReturnList> getData() {
        return data;
    }
}
