/*
 * Binds views in a fragment's layout to the fields of CustomerProfileFragment and sends their
 * clicks to the fragment's onViewClicked methods, using ButterKnife helpers. The constructor finds
 * each view by id under source and casts it to the field's type. For each clickable view it also
 * keeps a reference in one of the view7f fields and attaches a DebouncingOnClickListener. unbind
 * undoes this by clearing the fragment's fields and detaching every listener. It works once per
 * instance, because a second call finds target null and throws.
 */
package com.briravan.udharkhata.home.Customer.customer_profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CustomerProfileFragment target;

  /**
   * These fields hold only the clickable views, so unbind can remove their listeners even when a
   * view, such as the save button, has no field on the fragment.
   */
  private View view7f0800b2;

  private View view7f0801bb;

  private View view7f0801ba;

  private View view7f0801b3;

  private View view7f0801a0;

  private View view7f080017;

  private View view7f08010a;

  private View view7f080019;

  private View view7f0802f8;

  public CustomerProfileFragment_ViewBinding(final CustomerProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and castView throws if
    // the view is not an ImageView; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view7f0800b2 = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts after a click, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the back button calls the no-argument overload; every other listener passes the
        // clicked view, so a single handler can branch on its id.
        target.onViewClicked();
      }
    });
    // Display-only views get no listener and no view7f field, so unbind only clears their fragment
    // fields.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutNameButton, "field 'layoutNameButton' and method 'onViewClicked'");
    target.layoutNameButton = Utils.castView(view, R.id.layoutNameButton, "field 'layoutNameButton'", RelativeLayout.class);
    view7f0801bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.textViewMobileNumber, "field 'textViewMobileNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMobileNumberButton, "field 'layoutMobileNumberButton' and method 'onViewClicked'");
    target.layoutMobileNumberButton = Utils.castView(view, R.id.layoutMobileNumberButton, "field 'layoutMobileNumberButton'", RelativeLayout.class);
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutEmailButton, "field 'layoutEmailButton' and method 'onViewClicked'");
    target.layoutEmailButton = Utils.castView(view, R.id.layoutEmailButton, "field 'layoutEmailButton'", RelativeLayout.class);
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutAddressButton, "field 'layoutAddressButton' and method 'onViewClicked'");
    target.layoutAddressButton = Utils.castView(view, R.id.layoutAddressButton, "field 'layoutAddressButton'", RelativeLayout.class);
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the switches here.
    target.switchSms = Utils.findRequiredViewAsType(source, R.id.switchSms, "field 'switchSms'", Switch.class);
    target.switchEmail = Utils.findRequiredViewAsType(source, R.id.switchEmail, "field 'switchEmail'", Switch.class);
    view = Utils.findRequiredView(source, R.id.DeleteCustomerButton, "field 'DeleteCustomerButton' and method 'onViewClicked'");
    target.DeleteCustomerButton = Utils.castView(view, R.id.DeleteCustomerButton, "field 'DeleteCustomerButton'", TextView.class);
    view7f080017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerprofileImage, "field 'customerprofileImage' and method 'onViewClicked'");
    target.customerprofileImage = Utils.castView(view, R.id.customerprofileImage, "field 'customerprofileImage'", CircleImageView.class);
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.EditCameraButton, "field 'EditCameraButton' and method 'onViewClicked'");
    target.EditCameraButton = Utils.castView(view, R.id.EditCameraButton, "field 'EditCameraButton'", RelativeLayout.class);
    view7f080019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is looked up but assigned to no fragment field, so the error text names only
    // the method, and unbind clears no field for it.
    view = Utils.findRequiredView(source, R.id.textViewSaveButton, "method 'onViewClicked'");
    view7f0802f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerProfileFragment target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.backButton = null;
    target.textViewName = null;
    target.layoutNameButton = null;
    target.textViewMobileNumber = null;
    target.layoutMobileNumberButton = null;
    target.textViewEmail = null;
    target.layoutEmailButton = null;
    target.textViewAddress = null;
    target.layoutAddressButton = null;
    target.switchSms = null;
    target.switchEmail = null;
    target.DeleteCustomerButton = null;
    target.customerprofileImage = null;
    target.EditCameraButton = null;

    // Removing the listeners drops the anonymous listeners that hold the fragment, so these views
    // no longer keep it reachable after unbind.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f080017.setOnClickListener(null);
    view7f080017 = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f080019.setOnClickListener(null);
    view7f080019 = null;
    view7f0802f8.setOnClickListener(null);
    view7f0802f8 = null;
  }
}
