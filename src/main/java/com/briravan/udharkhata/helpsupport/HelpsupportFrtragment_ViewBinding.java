/*
 * Connects the fragment's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view by id, assigns it to the fragment, and attaches click
 * listeners that forward to onViewClicked. unbind reverses all of this by clearing the fields and
 * listeners, and it may run only once per instance.
 */
package com.briravan.udharkhata.helpsupport;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

public class HelpsupportFrtragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses the null check to detect a repeated
   * call.
   */
  private HelpsupportFrtragment target;

  /**
   * Kept here so unbind can still detach the listener after the fragment's own field has been
   * nulled.
   */
  private View backButtonClickView;

  private View buttonRasiseQueryClickView;

  public HelpsupportFrtragment_ViewBinding(HelpsupportFrtragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with an exception that includes this
    // description, so the layout ids and the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    backButtonClickView = view;
    // A DebouncingOnClickListener ignores clicks that follow another one too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycleViewHelpSupportList = Utils.findRequiredViewAsType(source, R.id.recycleViewHelpSupportList, "field 'recycleViewHelpSupportList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonRasiseQuery, "field 'buttonRasiseQuery' and method 'onViewClicked'");
    target.buttonRasiseQuery = Utils.castView(view, R.id.buttonRasiseQuery, "field 'buttonRasiseQuery'", Button.class);
    buttonRasiseQueryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HelpsupportFrtragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.recycleViewHelpSupportList = null;
    target.buttonRasiseQuery = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
    buttonRasiseQueryClickView.setOnClickListener(null);
    buttonRasiseQueryClickView = null;
  }
}
