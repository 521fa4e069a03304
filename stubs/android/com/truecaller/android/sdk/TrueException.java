/*
 * Stand-in for the Truecaller SDK, a sign-in service that is not served here nor rebuilt: only the
 * members LoginThroughActivity uses. See TruecallerSDK for how a shared profile reaches the app.
 */
package com.truecaller.android.sdk;

/** A failed verification request. */
public class TrueException extends Exception {

    public TrueException(String message) {
        super(message);
    }

    public String getExceptionMessage() {
        return getMessage();
    }
}
