/*
 * Gson maps the khatabookDashboard reply into this holder. The rows and totals sit in a nested
 * Data object, and status, code and message sit at the top level. A key missing from the JSON
 * leaves its field null, or 0 for code.
 */
package com.briravan.udharkhata.history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of khatabookDashboard: the filtered rows with their counts and totals. Amounts and counts
 * come as strings, ready for the labels.
 */
public class HistoryResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Numeric code kept beside the string status; both come from the reply as sent.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Totals for the filtered range, held beside the rows they were computed from.
     */
    public static class Data {
        /**
         * Each entry becomes one row in HistoryAdapter.
         */
        @SerializedName("txns")
        @Expose
        private List<TxnArrayList> txns;
        @SerializedName("txn_count")
        @Expose
        private String txnCount;
        @SerializedName("txn_credit")
        @Expose
        private String txnCredit;
        @SerializedName("txn_debit")
        @Expose
        private String txnDebit;
        @SerializedName("total_net_credit")
        @Expose
        private String totalNetCredit;
        @SerializedName("total_net_debit")
        @Expose
        private String totalNetDebit;
        @SerializedName("total_net_balance")
        @Expose
        private String totalNetBalance;
        /**
         * Label sent alongside total_net_balance, kept as received.
         */
        @SerializedName("net_balance_type")
        @Expose
        private String netBalanceType;

        public List<TxnArrayList> getTxns() {
            return txns;
        }

        public String getTxnCount() {
            return txnCount;
        }

        public String getTxnCredit() {
            return txnCredit;
        }

        public String getTxnDebit() {
            return txnDebit;
        }

        public String getTotalNetCredit() {
            return totalNetCredit;
        }

        public String getTotalNetDebit() {
            return totalNetDebit;
        }

        public String getTotalNetBalance() {
            return totalNetBalance;
        }

        public String getNetBalanceType() {
            return netBalanceType;
        }
    }
}
