/*
 * Connects the payment-entry screen's views to a CreatePaymentFragment. The constructor looks up
 * each required view by id under the given root and stores it in the matching fragment field. Ten
 * clickable views also get a debouncing listener: seven forward the tapped view to onViewClicked,
 * and the three cards forward it to onCardViewClicked. Each clickable view is also kept in a field
 * of this binder so unbind can detach its listener later. unbind nulls all twenty-five fragment
 * fields and all ten listeners, and a second call throws IllegalStateException.
 */
package com.briravan.udharkhata.home.transaction.Create_payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

public class CreatePaymentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. unbind sets it to null, and a null value is how a repeated
   * unbind is detected.
   */
  private CreatePaymentFragment target;

  /**
   * This and the nine view fields below each keep one clickable view registered in the
   * constructor, so unbind can remove its listener without looking the view up again.
   */
  private View view7f0800b2;

  private View view7f0801a3;

  private View view7f080188;

  private View view7f0800ca;

  private View view7f0800c9;

  private View view7f0801a5;

  private View view7f0801a4;

  private View view7f0800d8;

  private View view7f0800d7;

  private View view7f0800d9;

  /**
   * source must contain every id below: Utils.findRequiredView throws if one is absent, and the
   * quoted string is used only in that error message. Binding runs top to bottom, so a missing id
   * stops it partway with the earlier fragment fields already assigned.
   */
  public CreatePaymentFragment_ViewBinding(final CreatePaymentFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is cast into the fragment field and also kept in a
    // binder field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    // castView checks the view's type and throws instead of assigning if the backButton id does
    // not resolve to an ImageView.
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view7f0800b2 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it has just passed
    // on, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the one handler shared by these seven views receives
        // which of them was pressed.
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener. findRequiredViewAsType looks up and casts in one step,
    // and nothing is kept for unbind.
    target.textViewname = Utils.findRequiredViewAsType(source, R.id.textViewname, "field 'textViewname'", TextView.class);
    target.textViewRupee = Utils.findRequiredViewAsType(source, R.id.textViewRupee, "field 'textViewRupee'", TextView.class);
    target.EditTextAmount = Utils.findRequiredViewAsType(source, R.id.EditTextAmount, "field 'EditTextAmount'", EditText.class);
    target.layoutAmount = Utils.findRequiredViewAsType(source, R.id.layoutAmount, "field 'layoutAmount'", LinearLayout.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    // Same pattern as the back button: the cast field, a kept reference for unbind, and a
    // debounced forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutCalendar, "field 'layoutCalendar' and method 'onViewClicked'");
    target.layoutCalendar = Utils.castView(view, R.id.layoutCalendar, "field 'layoutCalendar'", LinearLayout.class);
    view7f0801a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgCamera, "field 'imgCamera' and method 'onViewClicked'");
    target.imgCamera = Utils.castView(view, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    view7f080188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted name only labels the error if the view is missing or mistyped; the field actually
    // assigned is img_document.
    target.img_document = Utils.findRequiredViewAsType(source, R.id.img_document, "field 'imgDocument'", ImageView.class);
    target.switchSms = Utils.findRequiredViewAsType(source, R.id.switchSms, "field 'switchSms'", Switch.class);
    target.switchEmail = Utils.findRequiredViewAsType(source, R.id.switchEmail, "field 'switchEmail'", Switch.class);
    // Both save buttons are LinearLayouts, not Buttons, so the cast type here must match the
    // layout's container type or binding throws.
    view = Utils.findRequiredView(source, R.id.buttonSaveAndShare, "field 'buttonSaveAndShare' and method 'onViewClicked'");
    target.buttonSaveAndShare = Utils.castView(view, R.id.buttonSaveAndShare, "field 'buttonSaveAndShare'", LinearLayout.class);
    view7f0800ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", LinearLayout.class);
    view7f0800c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewReturnDate = Utils.findRequiredViewAsType(source, R.id.textViewReturnDate, "field 'textViewReturnDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCalendarReturnDate, "field 'layoutCalendarReturnDate' and method 'onViewClicked'");
    target.layoutCalendarReturnDate = Utils.castView(view, R.id.layoutCalendarReturnDate, "field 'layoutCalendarReturnDate'", LinearLayout.class);
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewRemainderDate = Utils.findRequiredViewAsType(source, R.id.textViewRemainderDate, "field 'textViewRemainderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCalendarReminder, "field 'layoutCalendarReminder' and method 'onViewClicked'");
    target.layoutCalendarReminder = Utils.castView(view, R.id.layoutCalendarReminder, "field 'layoutCalendarReminder'", LinearLayout.class);
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayoutExtraDebitDate = Utils.findRequiredViewAsType(source, R.id.linearLayoutExtraDebitDate, "field 'linearLayoutExtraDebitDate'", LinearLayout.class);
    target.layoutSendSMS = Utils.findRequiredViewAsType(source, R.id.layoutSendSMS, "field 'layoutSendSMS'", LinearLayout.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layoutButton, "field 'layoutButton'", LinearLayout.class);
    // The three payment-mode cards use onCardViewClicked instead of onViewClicked, again receiving
    // the tapped card.
    view = Utils.findRequiredView(source, R.id.cardViewOnline, "field 'cardViewOnline' and method 'onCardViewClicked'");
    target.cardViewOnline = Utils.castView(view, R.id.cardViewOnline, "field 'cardViewOnline'", CardView.class);
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewCash, "field 'cardViewCash' and method 'onCardViewClicked'");
    target.cardViewCash = Utils.castView(view, R.id.cardViewCash, "field 'cardViewCash'", CardView.class);
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewOther, "field 'cardViewOther' and method 'onCardViewClicked'");
    target.cardViewOther = Utils.castView(view, R.id.cardViewOther, "field 'cardViewOther'", CardView.class);
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePaymentFragment target = this.target;
    // target doubles as the bound flag. null means unbind already ran, so a second call fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the check above even if this call were
    // to stop partway.
    this.target = null;

    // Drops the fragment's references to its views, so the views are not kept alive through the
    // fragment.
    target.backButton = null;
    target.textViewname = null;
    target.textViewRupee = null;
    target.EditTextAmount = null;
    target.layoutAmount = null;
    target.textViewDate = null;
    target.layoutCalendar = null;
    target.editTextDescription = null;
    target.layoutDescription = null;
    target.imgCamera = null;
    target.img_document = null;
    target.switchSms = null;
    target.switchEmail = null;
    target.buttonSaveAndShare = null;
    target.buttonSave = null;
    target.textViewReturnDate = null;
    target.layoutCalendarReturnDate = null;
    target.textViewRemainderDate = null;
    target.layoutCalendarReminder = null;
    target.linearLayoutExtraDebitDate = null;
    target.layoutSendSMS = null;
    target.layoutButton = null;
    target.cardViewOnline = null;
    target.cardViewCash = null;
    target.cardViewOther = null;

    // Removing each listener also drops the anonymous listener, which captured target. Then the
    // binder's own reference to the view is released.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
    view7f080188.setOnClickListener(null);
    view7f080188 = null;
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
  }
}
