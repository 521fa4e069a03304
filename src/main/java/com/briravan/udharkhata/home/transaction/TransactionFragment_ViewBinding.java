/*
 * Connects TransactionFragment's bound fields and click methods to the views of its inflated
 * layout. The constructor looks up each required view, failing fast when it is missing or of the
 * wrong type, stores it on the target and attaches debounced click listeners. Those listeners
 * forward to onViewClicked(View), or to the no-argument onViewClicked for the profile header.
 * unbind undoes every assignment and listener, and may run only once.
 */
package com.briravan.udharkhata.home.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

/**
 * target stays non-null from construction until unbind, which uses null to detect a second call.
 */
public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including the three menu
   * buttons that have no field on the target.
   */
  private View view7f0800b2;

  private View view7f0800c6;

  private View view7f0800c1;

  private View view7f080009;

  private View view7f0801ac;

  private View view7f0801ef;

  private View view7f0801e6;

  private View view7f0801e2;

  @UiThread
  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewTransaction = Utils.findRequiredViewAsType(source, R.id.recyclerViewTransaction, "field 'recyclerViewTransaction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view7f0800b2 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not open the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMenu, "field 'buttonMenu' and method 'onViewClicked'");
    target.buttonMenu = Utils.castView(view, R.id.buttonMenu, "field 'buttonMenu'", ImageView.class);
    view7f0800c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCredit, "field 'buttonCredit' and method 'onViewClicked'");
    target.buttonCredit = Utils.castView(view, R.id.buttonCredit, "field 'buttonCredit'", LinearLayout.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ButtonDebit, "field 'ButtonDebit' and method 'onViewClicked'");
    target.ButtonDebit = Utils.castView(view, R.id.ButtonDebit, "field 'ButtonDebit'", LinearLayout.class);
    view7f080009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextView.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layoutButton, "field 'layoutButton'", LinearLayout.class);
    target.textViewBalanceType = Utils.findRequiredViewAsType(source, R.id.textViewBalanceType, "field 'textViewBalanceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCustomerProfile, "field 'layoutCustomerProfile' and method 'onViewClicked'");
    target.layoutCustomerProfile = Utils.castView(view, R.id.layoutCustomerProfile, "field 'layoutCustomerProfile'", LinearLayout.class);
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The profile header calls the no-argument overload, which always opens the profile
        // screen.
        target.onViewClicked();
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    // The SMS, email and call buttons are looked up only to receive clicks, so nothing is assigned
    // on the target for them.
    view = Utils.findRequiredView(source, R.id.menuSmsButton, "method 'onViewClicked'");
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuEmailButton, "method 'onViewClicked'");
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuCallButton, "method 'onViewClicked'");
    view7f0801e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the fragment drop its references to the destroyed view
    // hierarchy.
    target.recyclerViewTransaction = null;
    target.backButton = null;
    target.buttonMenu = null;
    target.buttonCredit = null;
    target.ButtonDebit = null;
    target.textViewName = null;
    target.textViewBalance = null;
    target.layoutButton = null;
    target.textViewBalanceType = null;
    target.layoutCustomerProfile = null;
    target.emptyLayout = null;

    // Removing each listener breaks the link from the views back to the fragment before the
    // references are dropped.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f080009.setOnClickListener(null);
    view7f080009 = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f0801e2.setOnClickListener(null);
    view7f0801e2 = null;
  }
}
