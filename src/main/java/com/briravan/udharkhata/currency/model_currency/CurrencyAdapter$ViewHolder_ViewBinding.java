/*
 * Wires a CurrencyAdapter.ViewHolder to its row layout. The constructor looks up four TextViews
 * and the LinearLayout by id and stores them in the holder's fields, then attaches a click
 * listener that forwards to onViewClicked. unbind undoes both steps and may be called only once
 * per binding.
 */
package com.briravan.udharkhata.currency.model_currency;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

public class CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private CurrencyAdapter.ViewHolder target;

  /**
   * Kept apart from the holder field so unbind can detach the listener from the same view it was
   * set on.
   */
  private View layoutCurrenyListView;

  public CurrencyAdapter$ViewHolder_ViewBinding(final CurrencyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so a layout mismatch fails at bind time rather than later.
    target.textViewCode = Utils.findRequiredViewAsType(source, R.id.textViewCode, "field 'textViewCode'", TextView.class);
    target.textViewCurrencyName = Utils.findRequiredViewAsType(source, R.id.textViewCurrencyName, "field 'textViewCurrencyName'", TextView.class);
    target.textViewCountry = Utils.findRequiredViewAsType(source, R.id.textViewCountry, "field 'textViewCountry'", TextView.class);
    target.textViewCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.textViewCurrencySymbol, "field 'textViewCurrencySymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCurrenyList, "field 'layoutCurrenyList' and method 'onViewClicked'");
    target.layoutCurrenyList = Utils.castView(view, R.id.layoutCurrenyList, "field 'layoutCurrenyList'", LinearLayout.class);
    layoutCurrenyListView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first,
    // so one burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CurrencyAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCode = null;
    target.textViewCurrencyName = null;
    target.textViewCountry = null;
    target.textViewCurrencySymbol = null;
    target.layoutCurrenyList = null;

    layoutCurrenyListView.setOnClickListener(null);
    layoutCurrenyListView = null;
  }
}
