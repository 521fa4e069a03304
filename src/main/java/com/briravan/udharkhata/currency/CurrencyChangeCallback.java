/*
 * Single-method listener that CurrencyFragment calls after a currency change is saved.
 */
package com.briravan.udharkhata.currency;

public interface CurrencyChangeCallback {
    public void onCurrencyChanged();
}
