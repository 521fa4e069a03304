/*
 * Part of the stub backend, the stand-in for the app's server, which can't be had here (see
 * StubBackend): the currency calls.
 */
package com.briravan.udharkhata.stub;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** The stub backend's calls of the currency screens: the currency list and the user's choice. */
class CurrencyCalls {

    private static final String[] CURRENCY_FIELDS = {"currency_code", "currency_name", "currency_symbol", "display_currency"};

    static void register(StubBackend backend) {
        // The app sends no token for the list.
        backend.on("GetCurrency", false, request -> {
            // The countries that use each currency, by English name; "" for one no country uses.
            Map<String, List<String>> countries = new TreeMap<>();
            for (String code : Locale.getISOCountries()) {
                Locale locale = new Locale("", code);
                Currency currency = Currency.getInstance(locale);
                if (currency != null) {
                    countries.computeIfAbsent(currency.getCurrencyCode(), key -> new ArrayList<>())
                            .add(locale.getDisplayCountry(Locale.ENGLISH));
                }
            }
            List<Map<String, Object>> currencies = new ArrayList<>();
            for (Currency currency : Currency.getAvailableCurrencies()) {
                List<String> names = countries.getOrDefault(currency.getCurrencyCode(), new ArrayList<>());
                names.sort(Collator.getInstance(Locale.ENGLISH));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("country", String.join(", ", names));
                row.put("code", currency.getCurrencyCode());
                row.put("name", currency.getDisplayName(Locale.ENGLISH));
                row.put("symbol", currency.getSymbol(Locale.ENGLISH));
                currencies.add(row);
            }
            currencies.sort(Comparator.comparing(row -> (String) row.get("code")));
            return StubBackend.reply("Currency list", currencies);
        });
        backend.on("ChangeCurrency", true, request -> {
            for (String field : CURRENCY_FIELDS) {
                String value = request.get(field);
                if (value != null) request.user.put(field, value);
            }
            return StubBackend.reply("Currency updated successfully", request.user);
        });
    }
}
