/*
 * Wires the views of the fragment's inflated layout into AccountFragment's fields and sends clicks
 * on fourteen of them to the fragment's one onViewClicked handler. The constructor looks up each
 * required view in the source hierarchy, casts it to its declared widget type and stores it on the
 * target. For each clickable view it also attaches a debouncing listener and keeps its own
 * reference to that view. unbind reverses all of this: it drops the target, nulls every bound
 * field on the fragment, then detaches each listener. It must run once, after construction, when
 * the fragment's view is torn down.
 */
package com.briravan.udharkhata.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets it to null and uses that null as its
   * marker that unbinding has already happened.
   */
  private AccountFragment target;

  /**
   * Each view7f field keeps one view that got a click listener, fourteen in all. unbind uses them
   * to remove the listeners after it has already nulled the matching fields on the fragment.
   */
  private View view7f0800b2;

  private View view7f080235;

  private View view7f080011;

  private View view7f080248;

  private View view7f0802e4;

  private View view7f0802ea;

  private View view7f0802cb;

  private View view7f080329;

  private View view7f0802ca;

  private View view7f0801c6;

  private View view7f0801c0;

  private View view7f0802c8;

  private View view7f0801c1;

  private View view7f0802c9;

  /**
   * Precondition: source must contain every view listed here. Butter Knife's Utils throws
   * IllegalStateException when a required view is missing or has another widget type, and it puts
   * the quoted description string into the message so the failing field can be identified.
   */
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup. Each clickable view follows the same
    // order: find, cast and store on the target, keep in a view7f field, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view7f0800b2 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a double tap reaches onViewClicked once. The anonymous listener captures target,
    // so it keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same method, and the clicked view passed here is the only
        // thing that tells the fourteen sources apart.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. No listener is attached, so
    // despite its name, clicks on the save text view are not routed to onViewClicked here.
    target.textViewSaveButton = Utils.findRequiredViewAsType(source, R.id.textViewSaveButton, "field 'textViewSaveButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.CameraButton, "field 'CameraButton' and method 'onViewClicked'");
    target.CameraButton = Utils.castView(view, R.id.CameraButton, "field 'CameraButton'", ImageView.class);
    view7f080011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeEditProfile, "field 'relativeEditProfile' and method 'onViewClicked'");
    target.relativeEditProfile = Utils.castView(view, R.id.relativeEditProfile, "field 'relativeEditProfile'", RelativeLayout.class);
    view7f080248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewUserId = Utils.findRequiredViewAsType(source, R.id.textViewUserId, "field 'textViewUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewFullName, "field 'textViewFullName' and method 'onViewClicked'");
    target.textViewFullName = Utils.castView(view, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
    view7f0802e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewNickName, "field 'textViewNickName' and method 'onViewClicked'");
    target.textViewNickName = Utils.castView(view, R.id.textViewNickName, "field 'textViewNickName'", TextView.class);
    view7f0802ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two mobile-number views are bound for display only. Only textViewChangeMobile below
    // forwards clicks.
    target.tvMobileNumberTABToAdd = Utils.findRequiredViewAsType(source, R.id.tvMobileNumberTABToAdd, "field 'tvMobileNumberTABToAdd'", TextView.class);
    target.textViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.textViewMobileNumber, "field 'textViewMobileNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewChangeMobile, "field 'textViewChangeMobile' and method 'onViewClicked'");
    target.textViewChangeMobile = Utils.castView(view, R.id.textViewChangeMobile, "field 'textViewChangeMobile'", TextView.class);
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutMobileNumber = Utils.findRequiredViewAsType(source, R.id.layoutMobileNumber, "field 'layoutMobileNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEmailTABToAdd, "field 'tvEmailTABToAdd' and method 'onViewClicked'");
    target.tvEmailTABToAdd = Utils.castView(view, R.id.tvEmailTABToAdd, "field 'tvEmailTABToAdd'", TextView.class);
    view7f080329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewChangeEmail, "field 'textViewChangeEmail' and method 'onViewClicked'");
    target.textViewChangeEmail = Utils.castView(view, R.id.textViewChangeEmail, "field 'textViewChangeEmail'", TextView.class);
    view7f0802ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layoutEmail, "field 'layoutEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutVerifyGoogleAccount, "field 'layoutVerifyGoogleAccount' and method 'onViewClicked'");
    // Although the field is named like a layout, it is cast to TextView. The layout must declare
    // it as a TextView or a subclass, or the cast throws.
    target.layoutVerifyGoogleAccount = Utils.castView(view, R.id.layoutVerifyGoogleAccount, "field 'layoutVerifyGoogleAccount'", TextView.class);
    view7f0801c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The country spinner itself gets no listener. Taps on its wrapper, layoutSelectCountry, go to
    // onViewClicked instead.
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectCountry, "field 'layoutSelectCountry' and method 'onViewClicked'");
    target.layoutSelectCountry = Utils.castView(view, R.id.layoutSelectCountry, "field 'layoutSelectCountry'", RelativeLayout.class);
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewCountry = Utils.findRequiredViewAsType(source, R.id.textViewCountry, "field 'textViewCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewChangCountry, "field 'textViewChangCountry' and method 'onViewClicked'");
    target.textViewChangCountry = Utils.castView(view, R.id.textViewChangCountry, "field 'textViewChangCountry'", TextView.class);
    view7f0802c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutCountry = Utils.findRequiredViewAsType(source, R.id.layoutCountry, "field 'layoutCountry'", LinearLayout.class);
    // spinnerPart is bound the same way as spinnerCountry: no listener on the spinner, with clicks
    // taken by the wrapper layoutSelectTimeZone below.
    target.spinnerPart = Utils.findRequiredViewAsType(source, R.id.spinnerPart, "field 'spinnerPart'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectTimeZone, "field 'layoutSelectTimeZone' and method 'onViewClicked'");
    target.layoutSelectTimeZone = Utils.castView(view, R.id.layoutSelectTimeZone, "field 'layoutSelectTimeZone'", RelativeLayout.class);
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewTimeZone = Utils.findRequiredViewAsType(source, R.id.textViewTimeZone, "field 'textViewTimeZone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewChangTimeZone, "field 'textViewChangTimeZone' and method 'onViewClicked'");
    target.textViewChangTimeZone = Utils.castView(view, R.id.textViewChangTimeZone, "field 'textViewChangTimeZone'", TextView.class);
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last binding. Once the constructor returns without throwing, all twenty-seven fragment
    // fields are non-null.
    target.layouttimeZone = Utils.findRequiredViewAsType(source, R.id.layouttimeZone, "field 'layouttimeZone'", LinearLayout.class);
  }

  /**
   * Works in a fixed order: first the target reference, then the fragment's fields, then the
   * listeners. For example, calling unbind twice makes the second call find target null and throw
   * "Bindings already cleared."
   */
  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above instead of
    // touching views a second time.
    this.target = null;

    target.backButton = null;
    target.textViewSaveButton = null;
    target.profileImage = null;
    target.CameraButton = null;
    target.relativeEditProfile = null;
    target.textViewUserId = null;
    target.textViewFullName = null;
    target.textViewNickName = null;
    target.tvMobileNumberTABToAdd = null;
    target.textViewMobileNumber = null;
    target.textViewChangeMobile = null;
    target.layoutMobileNumber = null;
    target.tvEmailTABToAdd = null;
    target.textViewEmail = null;
    target.textViewChangeEmail = null;
    target.layoutEmail = null;
    target.layoutVerifyGoogleAccount = null;
    target.spinnerCountry = null;
    target.layoutSelectCountry = null;
    target.textViewCountry = null;
    target.textViewChangCountry = null;
    target.layoutCountry = null;
    target.spinnerPart = null;
    target.layoutSelectTimeZone = null;
    target.textViewTimeZone = null;
    target.textViewChangTimeZone = null;
    target.layouttimeZone = null;

    // Removing each listener releases the anonymous class that captured the fragment, so the views
    // no longer keep it alive. The private view7f references are needed because the fragment's own
    // fields were nulled just above.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
    view7f080011.setOnClickListener(null);
    view7f080011 = null;
    view7f080248.setOnClickListener(null);
    view7f080248 = null;
    view7f0802e4.setOnClickListener(null);
    view7f0802e4 = null;
    view7f0802ea.setOnClickListener(null);
    view7f0802ea = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f080329.setOnClickListener(null);
    view7f080329 = null;
    view7f0802ca.setOnClickListener(null);
    view7f0802ca = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f0802c8.setOnClickListener(null);
    view7f0802c8 = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
  }
}
