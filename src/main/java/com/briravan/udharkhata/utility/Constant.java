package com.briravan.udharkhata.utility;

import java.text.SimpleDateFormat;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Shared keys, values and date formats.
 */
public class Constant {

    /** Dates as the screens show them. */
    public static final SimpleDateFormat DisplayFormat = new SimpleDateFormat("dd MMM yyyy");
    /** Dates as the server sends and takes them. */
    public static final SimpleDateFormat ServerDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** Values of the user's display_currency. */
    public static final String symbol = "symbol";
    public static final String code = "code";

    public static final String PHONE = "PHONE";

    /** Payment modes of a transaction. */
    public static final String cash = "cash";
    public static final String online = "online";
    public static final String other = "other";

    /** Boolean preference: adding a transaction asks for the password first. */
    public static final String TransactionLock = "TransactionLock";

    /** Intent extra of a notification: a URL to open when Home starts. */
    public static final String NOTIFY_REDIRECTION_URL = "notify_redirection_url";

    /** A plain text form part. */
    public static RequestBody getRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
