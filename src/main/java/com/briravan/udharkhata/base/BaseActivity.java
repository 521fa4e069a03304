/*
 * Gives every subclass one lazily made loader dialog, short toasts and a network check. onDestroy
 * closes the loader so the dialog does not outlive its activity.
 */
package com.briravan.udharkhata.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's activities: one loader dialog, toasts and the connectivity check.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void showLoader() {
        // A finishing activity cannot host a new dialog, so the call is dropped.
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        // Checked so that repeated calls reuse the one dialog without showing it twice.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void hideLoader() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the device has a connected network.
     */
    public boolean isInternetConneted() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline rather than failing.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, which avoids a leaked-window error.
        hideLoader();
        super.onDestroy();
    }
}
