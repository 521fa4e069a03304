/*
 * Connects CurrencyFragment's annotated fields to views in the inflated layout and wires the back
 * button's click to onViewClicked. The constructor performs all lookups, and unbind reverses them.
 * Each unbind must follow one construction, because clearing twice throws.
 */
package com.briravan.udharkhata.currency;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

public class CurrencyFragment_ViewBinding implements Unbinder {
  private CurrencyFragment target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View view7f080171;

  public CurrencyFragment_ViewBinding(final CurrencyFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception if the id is absent from the layout or the view has
    // the wrong type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageBackButton, "field 'imageBackButton' and method 'onViewClicked'");
    target.imageBackButton = Utils.castView(view, R.id.imageBackButton, "field 'imageBackButton'", ImageView.class);
    view7f080171 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one press of the back button
    // triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.edittextSerchCurrency = Utils.findRequiredViewAsType(source, R.id.edittextSerchCurrency, "field 'edittextSerchCurrency'", EditText.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    CurrencyFragment target = this.target;
    // Clearing target first makes any later unbind fail here, before it can touch views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.imageBackButton = null;
    target.edittextSerchCurrency = null;
    target.linear1 = null;
    target.cardView = null;

    view7f080171.setOnClickListener(null);
    view7f080171 = null;
  }
}
