/*
 * Connects UpcomingListFragment's five view fields to the inflated layout and routes back-button
 * clicks to onViewClicked, undoing both in unbind. Every lookup throws if its id is missing or its
 * view has another class, so layout changes surface at bind time.
 */
package com.briravan.udharkhata.history.upcoming_return_collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

public class UpcomingListFragment_ViewBinding implements Unbinder {
  private UpcomingListFragment target;

  /**
   * Only the back button is kept in a field, so unbind can detach its listener.
   */
  private View view2131230898;

  public UpcomingListFragment_ViewBinding(final UpcomingListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131230898 = view;
    // The debouncing listener ignores repeat taps until the main thread moves on, so a quick
    // double tap triggers only one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleViewUpcomingList = Utils.findRequiredViewAsType(source, R.id.recycleViewUpcomingList, "field 'recycleViewUpcomingList'", RecyclerView.class);
    target.emptyRecord = Utils.findRequiredViewAsType(source, R.id.emptyRecord, "field 'emptyRecord'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpcomingListFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.title = null;
    target.recycleViewUpcomingList = null;
    target.emptyRecord = null;
    target.emptyLayout = null;

    // Removing the listener drops the back button's reference to the fragment.
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
  }
}
