/*
 * Callbacks the currency screen receives from its presenter, extending the shared BaseInterface.
 * The change-success method name is spelled differently from the one in CurrencyManagerCallBack,
 * so a class implementing both interfaces must provide each method.
 */
package com.briravan.udharkhata.currency;

import com.briravan.udharkhata.base.BaseInterface;
import com.briravan.udharkhata.currency.model.ChangeCurrencyResponse;
import com.briravan.udharkhata.currency.model.CurrencyResponse;

public interface CurrencyPresenterView extends BaseInterface {
    public void onSucessChangeCurrencyList(ChangeCurrencyResponse changeCurrencyResponse);

    public void onSuccessAddCurrencyList(CurrencyResponse currencyResponse);

    public void onTokenChangeError(String msg);

}
