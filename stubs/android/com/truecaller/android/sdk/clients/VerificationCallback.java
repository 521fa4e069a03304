/*
 * Stand-in for the Truecaller SDK, a sign-in service that is not served here nor rebuilt: only the
 * members LoginThroughActivity uses. See TruecallerSDK for how a shared profile reaches the app.
 */
package com.truecaller.android.sdk.clients;

import com.truecaller.android.sdk.TrueException;

/** Told the outcome of a verification request. */
public interface VerificationCallback {
    void onRequestSuccess(int requestCode, VerificationDataBundle extras);

    void onRequestFailure(int requestCode, TrueException e);
}
