/*
 * Stand-in for the SearchableSpinner library, which no registry serves: a plain Spinner with the
 * constructor a layout needs. AccountFragment calls only Spinner's own members on it.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
