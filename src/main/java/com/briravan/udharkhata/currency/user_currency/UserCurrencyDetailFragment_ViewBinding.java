/*
 * Connects UserCurrencyDetailFragment's fields and click handlers to its view tree. The back image
 * and the change-currency button both call onViewClicked with the tapped view. The symbol and code
 * check boxes and the layoutSymbol and layoutCode rows all call onViewCurrencyClicked, so the
 * fragment tells taps apart by the view it receives. Every field and listener set in the
 * constructor is cleared by unbind, which throws if run a second time.
 */
package com.briravan.udharkhata.currency.user_currency;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravan.udharkhata.R;

public class UserCurrencyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private UserCurrencyDetailFragment target;

  /**
   * Each of these View fields holds the exact view a listener was attached to, so unbind can
   * remove the listener even after the fragment's own fields are nulled.
   */
  private View imageViewBackView;

  private View buttonChangeCurrencyView;

  private View checkBoxCurrencySymbolView;

  private View checkBoxCurrencyCodeView;

  private View layoutSymbolView;

  private View layoutCodeView;

  public UserCurrencyDetailFragment_ViewBinding(final UserCurrencyDetailFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // the back action runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewCountrySymbol = Utils.findRequiredViewAsType(source, R.id.textViewCountrySymbol, "field 'textViewCountrySymbol'", TextView.class);
    target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.textViewCountryCode, "field 'textViewCountryCode'", TextView.class);
    target.textViewCurrencyName = Utils.findRequiredViewAsType(source, R.id.textViewCurrencyName, "field 'textViewCurrencyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonChangeCurrency, "field 'buttonChangeCurrency' and method 'onViewClicked'");
    target.buttonChangeCurrency = Utils.castView(view, R.id.buttonChangeCurrency, "field 'buttonChangeCurrency'", Button.class);
    buttonChangeCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The check box is declared as an ImageView, so castView throws if the layout uses an
    // incompatible widget type for this id.
    view = Utils.findRequiredView(source, R.id.checkBoxCurrencySymbol, "field 'checkBoxCurrencySymbol' and method 'onViewCurrencyClicked'");
    target.checkBoxCurrencySymbol = Utils.castView(view, R.id.checkBoxCurrencySymbol, "field 'checkBoxCurrencySymbol'", ImageView.class);
    checkBoxCurrencySymbolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewCurrencyClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxCurrencyCode, "field 'checkBoxCurrencyCode' and method 'onViewCurrencyClicked'");
    target.checkBoxCurrencyCode = Utils.castView(view, R.id.checkBoxCurrencyCode, "field 'checkBoxCurrencyCode'", ImageView.class);
    checkBoxCurrencyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewCurrencyClicked(clicked);
      }
    });
    // layoutSymbol has no field in the fragment; it is looked up only to attach the handler. A tap
    // on the row also reaches onViewCurrencyClicked, with the row rather than the check box as the
    // argument.
    view = Utils.findRequiredView(source, R.id.layoutSymbol, "method 'onViewCurrencyClicked'");
    layoutSymbolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewCurrencyClicked(clicked);
      }
    });
    // As with layoutSymbol, the fragment receives the layout view here, not checkBoxCurrencyCode.
    view = Utils.findRequiredView(source, R.id.layoutCode, "method 'onViewCurrencyClicked'");
    layoutCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewCurrencyClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserCurrencyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local target keeps the fragment reachable for these writes after this.target has been
    // cleared.
    target.imageViewBack = null;
    target.textViewCountrySymbol = null;
    target.textViewCountryCode = null;
    target.textViewCurrencyName = null;
    target.buttonChangeCurrency = null;
    target.checkBoxCurrencySymbol = null;
    target.checkBoxCurrencyCode = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    buttonChangeCurrencyView.setOnClickListener(null);
    buttonChangeCurrencyView = null;
    checkBoxCurrencySymbolView.setOnClickListener(null);
    checkBoxCurrencySymbolView = null;
    checkBoxCurrencyCodeView.setOnClickListener(null);
    checkBoxCurrencyCodeView = null;
    // The layout views are detached here even though they never had fragment fields.
    layoutSymbolView.setOnClickListener(null);
    layoutSymbolView = null;
    layoutCodeView.setOnClickListener(null);
    layoutCodeView = null;
  }
}
