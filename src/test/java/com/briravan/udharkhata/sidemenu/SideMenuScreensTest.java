/*
 * Tests the screens reached from Home's side drawer: help topics, the store link under more apps,
 * and the business profile. Each test first signs in a fixed user, opens Home and taps one drawer
 * row through openFromDrawer. That step stores the Home activity in a field that every later
 * assertion reads. Fragments are found by their tags, and started activities are read from Home's
 * shadow.
 */
package com.briravan.udharkhata.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.briravan.udharkhata.AppTestCase;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.helpsupport.HelpsupportFrtragment;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.profile.BusinessProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SideMenuScreensTest extends AppTestCase {

    /**
     * Set by openFromDrawer; each test calls it before reading this field.
     */
    private HomeActivity home;

    /** Signs in, opens Home and taps the drawer row with this id. */
    private void openFromDrawer(int rowId) throws Exception {
        signIn("9876543210", "Asha Rao");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer rows can be clicked at once.
        drawer.openDrawer(GravityCompat.START, false);
        click(home, rowId);
        // The row starts the drawer's closing slide, which only drawing moves on; end it at once.
        drawer.closeDrawer(GravityCompat.START, false);
    }

    /** Help lists its topics, and its back button returns to Home's list. */
    @Test
    public void helpListsTopicsAndBackReturnsHome() throws Exception {
        openFromDrawer(R.id.HelpButton);
        assertTrue(fragment(home, HelpsupportFrtragment.TAG) != null);
        RecyclerView list = home.findViewById(R.id.recycleViewHelpSupportList);
        // The help list is measured and laid out by hand because its rows exist as children only
        // after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > 1);
        View first = list.getChildAt(0);
        // Topics are numbered from 1 in each row's count field.
        assertEquals("1", ((TextView) first.findViewById(R.id.textViewCount)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.textViewDescription)).getText().length() > 0);
        assertTrue(((TextView) first.findViewById(R.id.textViewStatus)).getText().length() > 0);

        click(home, R.id.backButton);
        // Back must remove the help fragment by its tag and show Home again, checked through the
        // notification button being visible.
        assertNull(fragment(home, HelpsupportFrtragment.TAG));
        assertTrue(home.findViewById(R.id.relativeLayoutNotification).isShown());
    }

    /** More apps' button asks for the store app's page of the maker's apps. */
    @Test
    public void moreAppsOpensTheStorePage() throws Exception {
        openFromDrawer(R.id.moreAppButton);
        assertTrue(fragment(home, MoreAppsFragment.TAG) != null);
        click(home, R.id.buttonOpenStore);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // With store checks off, the first intent started is the store app's market link.
        assertEquals("market", intent.getData().getScheme());
    }

    /** With no store app on the device, the store's web page opens instead. */
    @Test
    public void moreAppsFallsBackToTheWebPage() throws Exception {
        openFromDrawer(R.id.moreAppButton);
        // Registers an activity for the web search URL, so only the web intent resolves.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:BriraVan")), browser());
        // With activity checks on, starting an intent that nothing resolves throws, so the market
        // link fails and the test expects the web page intent to be started instead.
        shadowOf(home.getApplication()).checkActivities(true);
        click(home, R.id.buttonOpenStore);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http", intent.getData().getScheme());
        assertEquals("play.google.com", intent.getData().getHost());
    }

    /**
     * A made-up activity that resolves the web URL, standing in for a browser on the device.
     */
    private static ResolveInfo browser() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "com.example.browser.Main";
        return info;
    }

    /** Profile shows the signed-in user's name and phone. */
    @Test
    public void profileShowsSignedInUser() throws Exception {
        openFromDrawer(R.id.ProfileButton);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BusinessProfileActivity.class.getName(), intent.getComponent().getClassName());
        // The profile is built from the intent Home started, so it reads the same signed-in user.
        BusinessProfileActivity profile = Robolectric.buildActivity(BusinessProfileActivity.class, intent).setup().get();
        assertEquals("Asha Rao", ((TextView) profile.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("9876543210", ((TextView) profile.findViewById(R.id.textViewPhone)).getText().toString());
    }
}
