package com.briravan.udharkhata.home;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briravan.udharkhata.AppTestCase;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.Customer.customer_profile.CustomerProfileFragment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Home's screens for the home and contact tests: opening Home, reading its rows, tapping in a fragment. */
public abstract class HomeTestCase extends AppTestCase {

    /** Starts Home and waits until its list shows this many rows. */
    protected HomeActivity openHome(int rows) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> rows(home).size() == rows);
        return home;
    }

    /** Home's rows, laid out as on a phone screen. */
    protected List<View> rows(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recycleViewAdd_Coustomer);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    protected List<String> names(HomeActivity home) {
        List<String> names = new ArrayList<>();
        for (View row : rows(home)) names.add(text(row, R.id.textViewCustomerName));
        return names;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps a view of this fragment (the stacked fragments share ids such as backButton). */
    protected void tap(Fragment fragment, int id) throws Exception {
        fragment.getView().findViewById(id).performClick();
        settle();
    }

    /** The latest shown dialog that holds this view (the loader is a dialog too). */
    protected static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** Opens a row's customer profile through the photo's quick-profile dialog. */
    protected CustomerProfileFragment openProfile(HomeActivity home, int row) {
        rows(home).get(row).findViewById(R.id.imageViewCustomerPhoto).performClick();
        dialogWith(R.id.imageViewUserInfoButton).findViewById(R.id.imageViewUserInfoButton).performClick();
        return (CustomerProfileFragment) fragment(home, CustomerProfileFragment.TAG);
    }
}
