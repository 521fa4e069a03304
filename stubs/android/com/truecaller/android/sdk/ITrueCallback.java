/*
 * Stand-in for the Truecaller SDK, a sign-in service that is not served here nor rebuilt: only the
 * members LoginThroughActivity uses. See TruecallerSDK for how a shared profile reaches the app.
 */
package com.truecaller.android.sdk;

/** Told the outcome of a profile request. */
public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired();
}
