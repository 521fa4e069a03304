/*
 * Connects a DetailFragment to the views of its inflated layout. The constructor looks up each
 * view by id, checks its class and stores it in the fragment's matching field. It also wires four
 * views (the back button and the share, delete and edit menus) to the fragment's single
 * onViewClicked handler. unbind reverses this by nulling every field and detaching those
 * listeners, and it may run only once per instance.
 */
package com.briravan.udharkhata.home.transaction.detail_transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

/**
 * Keeps its own references to the four clickable views because unbind nulls the fragment's fields
 * before it detaches listeners, so it cannot reach the views through those fields.
 */
public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private DetailFragment target;

  private View viewBackButton;

  private View viewMenuShare;

  private View viewMenuDelete;

  private View viewMenuEdit;

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws an
   * IllegalStateException naming the field in the quoted description. A layout that drops or
   * retypes any of these views therefore fails here, not on first use.
   */
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps so the untyped view can be kept for
    // unbinding while the field gets the ImageView cast.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    viewBackButton = view;
    // The debouncing listener drops a click that arrives before an earlier one has been processed,
    // so a quick double tap fires once. All four clickable views call the same onViewClicked,
    // which receives the tapped view and must branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step, since no listener needs the raw view.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.layoutCustomerProfile = Utils.findRequiredViewAsType(source, R.id.layoutCustomerProfile, "field 'layoutCustomerProfile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.menuShare, "field 'menuShare' and method 'onViewClicked'");
    target.menuShare = Utils.castView(view, R.id.menuShare, "field 'menuShare'", ImageView.class);
    viewMenuShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuDelete, "field 'menuDelete' and method 'onViewClicked'");
    target.menuDelete = Utils.castView(view, R.id.menuDelete, "field 'menuDelete'", ImageView.class);
    viewMenuDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearLayoutMenus = Utils.findRequiredViewAsType(source, R.id.linearLayoutMenus, "field 'linearLayoutMenus'", LinearLayout.class);
    target.layoutheader = Utils.findRequiredViewAsType(source, R.id.layoutheader, "field 'layoutheader'", RelativeLayout.class);
    target.textViewCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.textViewCurrencySymbol, "field 'textViewCurrencySymbol'", TextView.class);
    target.textViewCurrency = Utils.findRequiredViewAsType(source, R.id.textViewCurrency, "field 'textViewCurrency'", TextView.class);
    target.textViewReceivedDateTime = Utils.findRequiredViewAsType(source, R.id.textViewReceivedDateTime, "field 'textViewReceivedDateTime'", TextView.class);
    target.textLabelReturnCollect = Utils.findRequiredViewAsType(source, R.id.textLabelReturnCollect, "field 'textLabelReturnCollect'", TextView.class);
    target.textViewReturnDateTime = Utils.findRequiredViewAsType(source, R.id.textViewReturnDateTime, "field 'textViewReturnDateTime'", TextView.class);
    target.layoutReturnCollectDate = Utils.findRequiredViewAsType(source, R.id.layoutReturnCollectDate, "field 'layoutReturnCollectDate'", LinearLayout.class);
    target.textLabelRemainder = Utils.findRequiredViewAsType(source, R.id.textLabelRemainder, "field 'textLabelRemainder'", TextView.class);
    target.textViewReminderDateTime = Utils.findRequiredViewAsType(source, R.id.textViewReminderDateTime, "field 'textViewReminderDateTime'", TextView.class);
    target.layoutRemainderDate = Utils.findRequiredViewAsType(source, R.id.layoutRemainderDate, "field 'layoutRemainderDate'", LinearLayout.class);
    target.textViewAddedDateTime = Utils.findRequiredViewAsType(source, R.id.textViewAddedDateTime, "field 'textViewAddedDateTime'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.latoutDescription = Utils.findRequiredViewAsType(source, R.id.latoutDescription, "field 'latoutDescription'", LinearLayout.class);
    target.imageDescription = Utils.findRequiredViewAsType(source, R.id.imageDescription, "field 'imageDescription'", ImageView.class);
    target.textLabelReceivedGiven = Utils.findRequiredViewAsType(source, R.id.textLabelReceivedGiven, "field 'textLabelReceivedGiven'", TextView.class);
    target.linearLayoutMain = Utils.findRequiredViewAsType(source, R.id.linearLayoutMain, "field 'linearLayoutMain'", LinearLayout.class);
    // Each lookup is independent, so their order does not matter. Any new clickable view needs a
    // stored field, a listener here and a matching teardown in unbind.
    view = Utils.findRequiredView(source, R.id.menuEdit, "field 'menuEdit' and method 'onViewClicked'");
    target.menuEdit = Utils.castView(view, R.id.menuEdit, "field 'menuEdit'", ImageView.class);
    viewMenuEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewPaymentType = Utils.findRequiredViewAsType(source, R.id.textViewPaymentType, "field 'textViewPaymentType'", TextView.class);
    target.layoutPaymentType = Utils.findRequiredViewAsType(source, R.id.layoutPaymentType, "field 'layoutPaymentType'", LinearLayout.class);
  }

  /**
   * Clearing is one-shot. The target is copied to a local and the field is nulled before anything
   * else, so a second call hits the null check and throws instead of clearing again.
   */
  @Override
  public void unbind() {
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.textViewName = null;
    target.layoutCustomerProfile = null;
    target.menuShare = null;
    target.menuDelete = null;
    target.linearLayoutMenus = null;
    target.layoutheader = null;
    target.textViewCurrencySymbol = null;
    target.textViewCurrency = null;
    target.textViewReceivedDateTime = null;
    target.textLabelReturnCollect = null;
    target.textViewReturnDateTime = null;
    target.layoutReturnCollectDate = null;
    target.textLabelRemainder = null;
    target.textViewReminderDateTime = null;
    target.layoutRemainderDate = null;
    target.textViewAddedDateTime = null;
    target.textViewDescription = null;
    target.latoutDescription = null;
    target.imageDescription = null;
    target.textLabelReceivedGiven = null;
    target.linearLayoutMain = null;
    target.menuEdit = null;
    target.textViewPaymentType = null;
    target.layoutPaymentType = null;

    // Removing the listeners drops the anonymous instances that capture the fragment, so the views
    // no longer keep it reachable; each stored view reference is then cleared.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewMenuShare.setOnClickListener(null);
    viewMenuShare = null;
    viewMenuDelete.setOnClickListener(null);
    viewMenuDelete = null;
    viewMenuEdit.setOnClickListener(null);
    viewMenuEdit = null;
  }
}
