/*
 * Each request shows the loader only after the HomeActivity reports a connection; offline, the
 * view gets an error and the manager is never called, so no loader is left showing. Every manager
 * callback hides the loader before handing its result to the view.
 */
package com.briravan.udharkhata.currency;

import android.content.Context;

import com.briravan.udharkhata.currency.model.ChangeCurrencyParameter;
import com.briravan.udharkhata.currency.model.ChangeCurrencyResponse;
import com.briravan.udharkhata.currency.model.CurrencyResponse;
import com.briravan.udharkhata.home.HomeActivity;

/**
 * Sits between the currency views and CurrencyManager. It checks connectivity, drives the loader
 * and forwards each manager result to the view.
 */
public class CurrencyPresenter implements CurrencyManagerCallBack {

    private CurrencyManager currencyManager;
    private CurrencyPresenterView currencyView;
    private Context context;

    /**
     * context must be a HomeActivity, because callCurrencyList casts it to one to check
     * connectivity.
     */
    public CurrencyPresenter(CurrencyPresenterView currencyView, Context context) {
        this.currencyView = currencyView;
        this.context = context;
        // The manager reports back through this presenter, so its answers arrive in the four
        // overrides below.
        currencyManager = new CurrencyManager(this);
    }

    public void callCurrencyList() {
        if (((HomeActivity) context).isInternetConneted()) {
            currencyView.onShowLoader();
            currencyManager.callCurrencyList();
        } else {
            currencyView.onError("No internet connection!");
        }
    }

    /**
     * The cast uses this context argument, not the field, so the caller's context must also be a
     * HomeActivity.
     */
    public void callChangeCurrency(ChangeCurrencyParameter changeCurrencyParameter, String token, Context context) {
        if (((HomeActivity) context).isInternetConneted()) {
            currencyView.onShowLoader();
            currencyManager.callChangeCurrency(changeCurrencyParameter, token);
        } else {
            currencyView.onError("No internet connection!");
        }
    }

    @Override
    public void onSuccessChangeCurrencyList(ChangeCurrencyResponse changeCurrencyResponse) {
        currencyView.onHideLoader();
        currencyView.onSucessChangeCurrencyList(changeCurrencyResponse);
    }

    @Override
    public void onSuccessAddCurrencyList(CurrencyResponse currencyResponse) {
        currencyView.onHideLoader();
        currencyView.onSuccessAddCurrencyList(currencyResponse);
    }

    @Override
    public void onError(String msg) {
        currencyView.onHideLoader();
        currencyView.onError(msg);
    }

    /**
     * A token failure reaches the view through its own method rather than through onError, after
     * the loader is hidden.
     */
    @Override
    public void onTokenChangeError(String msg) {
        currencyView.onHideLoader();
        currencyView.onTokenChangeError(msg);
    }
}
