/*
 * Connects the views of one transaction row to an AdapterTransactions.ViewHolder. Fifteen fields
 * are looked up by id under the row's root. Only the trasactionlist layout gets a debouncing click
 * listener, which calls the holder's no-argument onViewClicked. unbind clears those fields and
 * that listener, and throws IllegalStateException if it is called again.
 */
package com.briravan.udharkhata.home.transaction.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

public class AdapterTransactions$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The row holder being filled. It is set to null by unbind, and that null is how a second unbind
   * is detected.
   */
  private AdapterTransactions.ViewHolder target;

  /**
   * Keeps the one clickable view so unbind can remove its listener.
   */
  private View view7f080327;

  /**
   * source must be the row's root and must contain every id below, or Utils throws and stops
   * binding at the first missing or mistyped view.
   */
  public AdapterTransactions$ViewHolder_ViewBinding(final AdapterTransactions.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Display-only row views are looked up and cast in one step, and no reference is kept for
    // unbind.
    target.textViewAmoutCredit = Utils.findRequiredViewAsType(source, R.id.textViewAmoutCredit, "field 'textViewAmoutCredit'", TextView.class);
    target.textViewDateCredit = Utils.findRequiredViewAsType(source, R.id.textViewDateCredit, "field 'textViewDateCredit'", TextView.class);
    target.textViewTimeCredit = Utils.findRequiredViewAsType(source, R.id.textViewTimeCredit, "field 'textViewTimeCredit'", TextView.class);
    target.textViewDescriptionCredit = Utils.findRequiredViewAsType(source, R.id.textViewDescriptionCredit, "field 'textViewDescriptionCredit'", TextView.class);
    target.layoutCredit = Utils.findRequiredViewAsType(source, R.id.layoutCredit, "field 'layoutCredit'", RelativeLayout.class);
    target.textViewAmoutDebit = Utils.findRequiredViewAsType(source, R.id.textViewAmoutDebit, "field 'textViewAmoutDebit'", TextView.class);
    target.layoutDisCredit = Utils.findRequiredViewAsType(source, R.id.layoutDisCredit, "field 'layoutDisCredit'", LinearLayout.class);
    target.layoutDisDebit = Utils.findRequiredViewAsType(source, R.id.layoutDisDebit, "field 'layoutDisDebit'", LinearLayout.class);
    target.textViewDateDebit = Utils.findRequiredViewAsType(source, R.id.textViewDateDebit, "field 'textViewDateDebit'", TextView.class);
    target.textViewTimeDebit = Utils.findRequiredViewAsType(source, R.id.textViewTimeDebit, "field 'textViewTimeDebit'", TextView.class);
    target.textViewDescriptionDebit = Utils.findRequiredViewAsType(source, R.id.textViewDescriptionDebit, "field 'textViewDescriptionDebit'", TextView.class);
    target.layoutDebit = Utils.findRequiredViewAsType(source, R.id.layoutDebit, "field 'layoutDebit'", RelativeLayout.class);
    // The row's outer layout is both a field and the tap target, so it is kept in view7f080327 as
    // well as on the holder.
    view = Utils.findRequiredView(source, R.id.trasactionlist, "field 'trasactionlist' and method 'onViewClicked'");
    target.trasactionlist = Utils.castView(view, R.id.trasactionlist, "field 'trasactionlist'", LinearLayout.class);
    view7f080327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is discarded because the holder's handler takes no argument and works
        // from its own adapter position.
        target.onViewClicked();
      }
    });
    target.layoutDeleteTransaction = Utils.findRequiredViewAsType(source, R.id.layoutDeleteTransaction, "field 'layoutDeleteTransaction'", LinearLayout.class);
    target.textViewDeleteDate = Utils.findRequiredViewAsType(source, R.id.textViewDeleteDate, "field 'textViewDeleteDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterTransactions.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's view fields drops its references to the row views.
    target.textViewAmoutCredit = null;
    target.textViewDateCredit = null;
    target.textViewTimeCredit = null;
    target.textViewDescriptionCredit = null;
    target.layoutCredit = null;
    target.textViewAmoutDebit = null;
    target.layoutDisCredit = null;
    target.layoutDisDebit = null;
    target.textViewDateDebit = null;
    target.textViewTimeDebit = null;
    target.textViewDescriptionDebit = null;
    target.layoutDebit = null;
    target.trasactionlist = null;
    target.layoutDeleteTransaction = null;
    target.textViewDeleteDate = null;

    // Removing the listener also releases the anonymous listener that captured the holder.
    view7f080327.setOnClickListener(null);
    view7f080327 = null;
  }
}
