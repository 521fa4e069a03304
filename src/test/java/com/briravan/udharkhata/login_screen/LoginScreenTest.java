/*
 * Checks that the launcher screen starts with a multi-page slider, one indicator dot per page, and
 * the phone, Google and Truecaller sign-in rows visible.
 */
package com.briravan.udharkhata.login_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.briravan.udharkhata.AppTestCase;
import com.briravan.udharkhata.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginScreenTest extends AppTestCase {

    /** The launcher starts with its slider, its dots and the three sign-in choices shown. */
    @Test
    public void launcherShowsSliderAndThreeSignInChoices() throws Exception {
        LoginThroughActivity activity = Robolectric.buildActivity(LoginThroughActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPage);
        // More than one page is required, so a slider with a single page fails here even if its
        // dot count matches.
        assertTrue(pager.getAdapter().getCount() > 1);
        // The indicator's child count must equal the adapter's page count, so each page has
        // exactly one dot.
        assertEquals(pager.getAdapter().getCount(), ((ViewGroup) activity.findViewById(R.id.spring_dots_indicator)).getChildCount());
        for (int id : new int[]{R.id.linearPhone, R.id.linearGoogle, R.id.lineartruecaller}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }
}
