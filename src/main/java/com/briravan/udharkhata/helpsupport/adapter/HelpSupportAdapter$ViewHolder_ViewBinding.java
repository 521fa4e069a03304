/*
 * Connects a list row holder to the views in its row layout. The constructor looks up the three
 * text views and the card by id and assigns them to the holder. A click on the card is forwarded
 * to the holder's onViewClicked. unbind clears the fields and the card listener, and it throws if
 * called twice.
 */
package com.briravan.udharkhata.helpsupport.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

public class HelpSupportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private HelpSupportAdapter.ViewHolder target;

  private View layoutQueryClickView;

  public HelpSupportAdapter$ViewHolder_ViewBinding(final HelpSupportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the row layout, so every row layout
    // must contain all four views.
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutQuery, "field 'layoutQuery' and method 'onViewClicked'");
    target.layoutQuery = Utils.castView(view, R.id.layoutQuery, "field 'layoutQuery'", CardView.class);
    layoutQueryClickView = view;
    // Only the card gets a listener, so a tap anywhere on the card counts as a click on the row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HelpSupportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDescription = null;
    target.textViewCount = null;
    target.textViewStatus = null;
    target.layoutQuery = null;

    // The view is kept separately because the holder's layoutQuery field has already been cleared
    // above.
    layoutQueryClickView.setOnClickListener(null);
    layoutQueryClickView = null;
  }
}
