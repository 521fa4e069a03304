/*
 * Connects HistoryFragment's view fields to the views of an inflated layout and wires four of
 * those views to the fragment's onViewClicked handlers, then reverses both in unbind. The
 * constructor does every lookup at once, so it must receive the root view after inflation. unbind
 * may run only once; after it the fragment's fields are null and the four listeners are detached.
 */
package com.briravan.udharkhata.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HistoryFragment target;

  /**
   * The four click-wired views are kept in fields only so unbind can remove their listeners; views
   * without a click handler need no field.
   */
  private View view2131230881;

  private View view2131230929;

  private View view2131231124;

  private View view2131231287;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong class, with the
   * quoted description in the message. A layout change that drops or retypes one of these views
   * therefore fails at bind time rather than later.
   */
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.crossButton, "field 'crossButton' and method 'onViewClicked'");
    target.crossButton = Utils.castView(view, R.id.crossButton, "field 'crossButton'", ImageView.class);
    view2131230929 = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has moved on, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so the one-argument handler receives which of the cross, filter
        // or menu views was clicked.
        target.onViewClicked(v);
      }
    });
    target.tvTotalCreditSymbol = Utils.findRequiredViewAsType(source, R.id.tvTotalCreditSymbol, "field 'tvTotalCreditSymbol'", TextView.class);
    target.tvTotalCredit = Utils.findRequiredViewAsType(source, R.id.tvTotalCredit, "field 'tvTotalCredit'", TextView.class);
    target.tvTotalDebitSymbol = Utils.findRequiredViewAsType(source, R.id.tvTotalDebitSymbol, "field 'tvTotalDebitSymbol'", TextView.class);
    target.tvTotalDebit = Utils.findRequiredViewAsType(source, R.id.tvTotalDebit, "field 'tvTotalDebit'", TextView.class);
    target.tvNetBalance = Utils.findRequiredViewAsType(source, R.id.tvNetBalance, "field 'tvNetBalance'", TextView.class);
    target.recycleViewHistoryList = Utils.findRequiredViewAsType(source, R.id.recycleViewHistoryList, "field 'recycleViewHistoryList'", RecyclerView.class);
    target.imageViewaddUser = Utils.findRequiredViewAsType(source, R.id.imageViewaddUser, "field 'imageViewaddUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.downloadReportButton, "field 'downloadReportButton' and method 'onViewClicked'");
    target.downloadReportButton = Utils.castView(view, R.id.downloadReportButton, "field 'downloadReportButton'", LinearLayout.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only the download button uses the no-argument overload, so it does not share a handler
        // with the other three.
        target.onViewClicked();
      }
    });
    target.layoutContactList = Utils.findRequiredViewAsType(source, R.id.layoutContactList, "field 'layoutContactList'", RelativeLayout.class);
    target.textViewRecord = Utils.findRequiredViewAsType(source, R.id.textViewRecord, "field 'textViewRecord'", TextView.class);
    target.textViewTotalCredit = Utils.findRequiredViewAsType(source, R.id.textViewTotalCredit, "field 'textViewTotalCredit'", TextView.class);
    target.textViewTotalDebit = Utils.findRequiredViewAsType(source, R.id.textViewTotalDebit, "field 'textViewTotalDebit'", TextView.class);
    target.tvNetBalanceSymbol = Utils.findRequiredViewAsType(source, R.id.tvNetBalanceSymbol, "field 'tvNetBalanceSymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutFilter, "field 'layoutFilter' and method 'onViewClicked'");
    target.layoutFilter = Utils.castView(view, R.id.layoutFilter, "field 'layoutFilter'", LinearLayout.class);
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMenu, "field 'buttonMenu' and method 'onViewClicked'");
    target.buttonMenu = Utils.castView(view, R.id.buttonMenu, "field 'buttonMenu'", ImageView.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewEmptyHistory = Utils.findRequiredViewAsType(source, R.id.textViewEmptyHistory, "field 'textViewEmptyHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // Reading target into a local and nulling the field before clearing makes a repeated call fail
    // here instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a layout that is being
    // discarded.
    target.crossButton = null;
    target.tvTotalCreditSymbol = null;
    target.tvTotalCredit = null;
    target.tvTotalDebitSymbol = null;
    target.tvTotalDebit = null;
    target.tvNetBalance = null;
    target.recycleViewHistoryList = null;
    target.imageViewaddUser = null;
    target.downloadReportButton = null;
    target.layoutContactList = null;
    target.textViewRecord = null;
    target.textViewTotalCredit = null;
    target.textViewTotalDebit = null;
    target.tvNetBalanceSymbol = null;
    target.layoutFilter = null;
    target.buttonMenu = null;
    target.textViewEmptyHistory = null;

    // The listeners capture target, so detaching them means these views can no longer reach the
    // fragment.
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
  }
}
