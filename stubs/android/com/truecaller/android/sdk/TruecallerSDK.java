/*
 * Stand-in for the Truecaller SDK, a sign-in service that is not served here nor rebuilt: only the
 * members LoginThroughActivity uses. See TruecallerSDK for how a shared profile reaches the app.
 */
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * init keeps the app's callback. getUserProfile starts, for a result, the activity of an app on the
 * device that answers ACTION_SHARE_PROFILE; when none does (as on a machine without Truecaller's
 * app) it calls the callback's onVerificationRequired, so the app verifies the number itself.
 * A result intent that carries a TrueProfile (Serializable) under
 * EXTRA_PROFILE, with RESULT_OK, is handed to onSuccessProfileShared; any other result, such as
 * Google's sign-in result, is left alone.
 */
public class TruecallerSDK {

    /** The result intent's extra that carries the shared TrueProfile. */
    public static final String EXTRA_PROFILE = "com.truecaller.android.sdk.TRUE_PROFILE";

    /** The intent an app answers to share the user's profile as an activity result. */
    public static final String ACTION_SHARE_PROFILE = "com.truecaller.android.sdk.SHARE_PROFILE";

    /** The request code of the share-profile activity. */
    private static final int REQUEST_CODE = 100;

    private static TruecallerSDK instance;
    private final ITrueCallback callback;

    private TruecallerSDK(ITrueCallback callback) {
        this.callback = callback;
    }

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope.callback);
    }

    public static TruecallerSDK getInstance() {
        return instance;
    }

    public void getUserProfile(Activity activity) {
        Intent intent = new Intent(ACTION_SHARE_PROFILE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            callback.onVerificationRequired();
        }
    }

    /** Returns true when the result was a shared profile and went to the callback. */
    public boolean onActivityResultObtained(Activity activity, int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null
                || !(intent.getSerializableExtra(EXTRA_PROFILE) instanceof TrueProfile)) {
            return false;
        }
        callback.onSuccessProfileShared((TrueProfile) intent.getSerializableExtra(EXTRA_PROFILE));
        return true;
    }
}
