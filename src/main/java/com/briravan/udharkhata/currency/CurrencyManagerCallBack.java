/*
 * Result contract for CurrencyManager. Each request ends in exactly one of these methods: a
 * success method with the parsed response, onTokenChangeError with the server's message, or
 * onError.
 */
package com.briravan.udharkhata.currency;

import com.briravan.udharkhata.currency.model.ChangeCurrencyResponse;
import com.briravan.udharkhata.currency.model.CurrencyResponse;

public interface CurrencyManagerCallBack {
    public void onSuccessChangeCurrencyList(ChangeCurrencyResponse changeCurrencyResponse);

    public void onSuccessAddCurrencyList(CurrencyResponse currencyResponse);

    public void onError(String msg);

    public void onTokenChangeError(String msg);

}
