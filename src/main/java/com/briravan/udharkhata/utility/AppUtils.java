package com.briravan.udharkhata.utility;

import android.app.Activity;
import android.content.Context;

import com.briravan.udharkhata.R;

/**
 * Small helpers shared by the screens.
 */
public class AppUtils {

    /**
     * The screen being opened slides in from the right while the current one leaves to the left.
     * The context is the activity itself (fragments pass theirs).
     */
    public static void startFromRightToLeft(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
