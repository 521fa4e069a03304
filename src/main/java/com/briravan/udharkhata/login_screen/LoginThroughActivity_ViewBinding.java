/*
 * Wires LoginThroughActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view by id, casts it into the target's field, and gives the three login rows
 * debounced listeners that call onViewClicked. unbind undoes this by nulling the target's fields,
 * removing the listeners and dropping the target. The activity keeps this object as its Unbinder
 * and calls unbind in onDestroy.
 */
package com.briravan.udharkhata.login_screen;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

import me.relex.circleindicator.CircleIndicator;

public class LoginThroughActivity_ViewBinding implements Unbinder {
  private LoginThroughActivity target;

  /**
   * The clickable rows are kept here so unbind can remove their listeners after the target's own
   * fields are cleared.
   */
  private View linearPhoneView;
  private View lineartruecallerView;
  private View linearGoogleView;

  @UiThread
  public LoginThroughActivity_ViewBinding(LoginThroughActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginThroughActivity_ViewBinding(final LoginThroughActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks the id or the view has another type, this fails with an exception whose
    // message includes the quoted field description.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.linearPhone, "field 'linearPhone' and method 'onViewClicked'");
    target.linearPhone = Utils.castView(view, R.id.linearPhone, "field 'linearPhone'", LinearLayout.class);
    linearPhoneView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on a row runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineartruecaller, "field 'lineartruecaller' and method 'onViewClicked'");
    target.lineartruecaller = Utils.castView(view, R.id.lineartruecaller, "field 'lineartruecaller'", LinearLayout.class);
    lineartruecallerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearGoogle, "field 'linearGoogle' and method 'onViewClicked'");
    target.linearGoogle = Utils.castView(view, R.id.linearGoogle, "field 'linearGoogle'", LinearLayout.class);
    linearGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.springDotsIndicator = Utils.findRequiredViewAsType(source, R.id.spring_dots_indicator, "field 'springDotsIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginThroughActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.linearPhone = null;
    target.lineartruecaller = null;
    target.linearGoogle = null;
    target.springDotsIndicator = null;

    // Removing the listeners drops the anonymous listeners that hold the target, so the views no
    // longer reference the activity.
    linearPhoneView.setOnClickListener(null);
    linearPhoneView = null;
    lineartruecallerView.setOnClickListener(null);
    lineartruecallerView = null;
    linearGoogleView.setOnClickListener(null);
    linearGoogleView = null;
  }
}
