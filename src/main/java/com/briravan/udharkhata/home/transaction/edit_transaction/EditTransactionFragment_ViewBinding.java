/*
 * Connects an EditTransactionFragment to its layout's views. The constructor resolves each id,
 * checks its class and assigns the fragment's field. Ten of the views get listeners that all call
 * the fragment's one onViewClicked: the back button, the three cards, textViewReturnDate,
 * textViewRemainderDate, the description and attachment controls, and the save button. unbind
 * nulls every field, detaches those ten listeners, and can run only once.
 */
package com.briravan.udharkhata.home.transaction.edit_transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

/**
 * Holds a raw reference to each of the ten clickable views so unbind can remove their listeners
 * after the fragment's fields are already null.
 */
public class EditTransactionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value means the binding is spent.
   */
  private EditTransactionFragment target;

  private View viewBackButton;

  private View viewCardViewOnline;

  private View viewCardViewCash;

  private View viewCardViewOther;

  private View viewTextViewReturnDate;

  private View viewTextViewRemainderDate;

  private View viewTextViewAddDescription;

  private View viewTextViewAddAttachment;

  private View viewImgEditAttachment;

  private View viewButtonSaveChanges;

  /**
   * Any missing id or mismatched class throws an IllegalStateException whose message names the
   * field. The layout must therefore supply every one of these ids with the declared view class.
   */
  public EditTransactionFragment_ViewBinding(final EditTransactionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    viewBackButton = view;
    // Debounced, so a repeat tap that arrives before the first click is processed does not fire
    // again. The handler receives the tapped view and must branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextView.class);
    // The card options are cast to CardView for the field but kept as plain View for unbinding.
    // All three share one handler, so the choice among them is decided in onViewClicked.
    view = Utils.findRequiredView(source, R.id.cardViewOnline, "field 'cardViewOnline' and method 'onViewClicked'");
    target.cardViewOnline = Utils.castView(view, R.id.cardViewOnline, "field 'cardViewOnline'", CardView.class);
    viewCardViewOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewCash, "field 'cardViewCash' and method 'onViewClicked'");
    target.cardViewCash = Utils.castView(view, R.id.cardViewCash, "field 'cardViewCash'", CardView.class);
    viewCardViewCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewOther, "field 'cardViewOther' and method 'onViewClicked'");
    target.cardViewOther = Utils.castView(view, R.id.cardViewOther, "field 'cardViewOther'", CardView.class);
    viewCardViewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewAddedDate = Utils.findRequiredViewAsType(source, R.id.textViewAddedDate, "field 'textViewAddedDate'", TextView.class);
    target.textViewUpdatedDate = Utils.findRequiredViewAsType(source, R.id.textViewUpdatedDate, "field 'textViewUpdatedDate'", TextView.class);
    // This date text is clickable, unlike textViewAddedDate and textViewUpdatedDate above, which
    // are display-only.
    view = Utils.findRequiredView(source, R.id.textViewReturnDate, "field 'textViewReturnDate' and method 'onViewClicked'");
    target.textViewReturnDate = Utils.castView(view, R.id.textViewReturnDate, "field 'textViewReturnDate'", TextView.class);
    viewTextViewReturnDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLabelReceivedGiven = Utils.findRequiredViewAsType(source, R.id.tvLabelReceivedGiven, "field 'tvLabelReceivedGiven'", TextView.class);
    target.textViewReceivedGivenDate = Utils.findRequiredViewAsType(source, R.id.textViewReceivedGivenDate, "field 'textViewReceivedGivenDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewRemainderDate, "field 'textViewRemainderDate' and method 'onViewClicked'");
    target.textViewRemainderDate = Utils.castView(view, R.id.textViewRemainderDate, "field 'textViewRemainderDate'", TextView.class);
    viewTextViewRemainderDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAddDescription, "field 'textViewAddDescription' and method 'onViewClicked'");
    target.textViewAddDescription = Utils.castView(view, R.id.textViewAddDescription, "field 'textViewAddDescription'", TextView.class);
    viewTextViewAddDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAddAttachment, "field 'textViewAddAttachment' and method 'onViewClicked'");
    target.textViewAddAttachment = Utils.castView(view, R.id.textViewAddAttachment, "field 'textViewAddAttachment'", TextView.class);
    viewTextViewAddAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
    // imgEditAttachment takes clicks, while imgAttachment just above is only displayed.
    view = Utils.findRequiredView(source, R.id.imgEditAttachment, "field 'imgEditAttachment' and method 'onViewClicked'");
    target.imgEditAttachment = Utils.castView(view, R.id.imgEditAttachment, "field 'imgEditAttachment'", ImageView.class);
    viewImgEditAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativeLayoutAttachment = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAttachment, "field 'relativeLayoutAttachment'", RelativeLayout.class);
    // The save control is a LinearLayout, not a Button. The field type must stay LinearLayout, or
    // castView will throw.
    view = Utils.findRequiredView(source, R.id.buttonSaveChanges, "field 'buttonSaveChanges' and method 'onViewClicked'");
    target.buttonSaveChanges = Utils.castView(view, R.id.buttonSaveChanges, "field 'buttonSaveChanges'", LinearLayout.class);
    viewButtonSaveChanges = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. A view bound here also needs a null assignment in unbind; if it is clickable,
    // it also needs a stored reference and listener removal.
    target.tvLabelReturnCollectDate = Utils.findRequiredViewAsType(source, R.id.tvLabelReturnCollectDate, "field 'tvLabelReturnCollectDate'", TextView.class);
  }

  /**
   * Copies the target to a local and nulls the field before clearing, so calling unbind again
   * fails on the null check.
   */
  @Override
  public void unbind() {
    EditTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.textViewName = null;
    target.textViewAmount = null;
    target.cardViewOnline = null;
    target.cardViewCash = null;
    target.cardViewOther = null;
    target.textViewAddedDate = null;
    target.textViewUpdatedDate = null;
    target.textViewReturnDate = null;
    target.tvLabelReceivedGiven = null;
    target.textViewReceivedGivenDate = null;
    target.textViewRemainderDate = null;
    target.textViewAddDescription = null;
    target.textViewAddAttachment = null;
    target.imgAttachment = null;
    target.imgEditAttachment = null;
    target.relativeLayoutAttachment = null;
    target.buttonSaveChanges = null;
    target.tvLabelReturnCollectDate = null;

    // Detaching the listeners drops the anonymous instances that capture the fragment, so the
    // views stop holding it; each stored view reference is then cleared.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewCardViewOnline.setOnClickListener(null);
    viewCardViewOnline = null;
    viewCardViewCash.setOnClickListener(null);
    viewCardViewCash = null;
    viewCardViewOther.setOnClickListener(null);
    viewCardViewOther = null;
    viewTextViewReturnDate.setOnClickListener(null);
    viewTextViewReturnDate = null;
    viewTextViewRemainderDate.setOnClickListener(null);
    viewTextViewRemainderDate = null;
    viewTextViewAddDescription.setOnClickListener(null);
    viewTextViewAddDescription = null;
    viewTextViewAddAttachment.setOnClickListener(null);
    viewTextViewAddAttachment = null;
    viewImgEditAttachment.setOnClickListener(null);
    viewImgEditAttachment = null;
    viewButtonSaveChanges.setOnClickListener(null);
    viewButtonSaveChanges = null;
  }
}
