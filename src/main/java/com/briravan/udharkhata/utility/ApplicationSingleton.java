package com.briravan.udharkhata.utility;

import android.app.Application;

import com.briravan.udharkhata.account.ProfileUpdateCallback;
import com.briravan.udharkhata.currency.CurrencyChangeCallback;
import com.briravan.udharkhata.notification.NotificationCountUpdateCallback;
import com.google.firebase.FirebaseApp;

/**
 * The app's Application. It holds the screens' app-wide callbacks, which HomeActivity registers
 * and the currency, account and notification screens fire.
 */
public class ApplicationSingleton extends Application {

    private static ApplicationSingleton instance;

    private CurrencyChangeCallback currencyChangeCallback;
    private ProfileUpdateCallback profileUpdateCallback;
    private NotificationCountUpdateCallback notificationCountUpdateCallback;

    public static ApplicationSingleton getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Firebase's init provider does this on a device; a host that starts no providers (such as
        // Robolectric) needs it here. It returns the existing app when one is set up already.
        FirebaseApp.initializeApp(this);
    }

    public CurrencyChangeCallback getCurrencyChangeCallback() {
        return currencyChangeCallback;
    }

    public void setCurrencyChangeCallback(CurrencyChangeCallback currencyChangeCallback) {
        this.currencyChangeCallback = currencyChangeCallback;
    }

    public ProfileUpdateCallback getProfileUpdateCallback() {
        return profileUpdateCallback;
    }

    public void setProfileUpdateCallback(ProfileUpdateCallback profileUpdateCallback) {
        this.profileUpdateCallback = profileUpdateCallback;
    }

    public NotificationCountUpdateCallback getNotificationCountUpdateCallback() {
        return notificationCountUpdateCallback;
    }

    public void setNotificationCountUpdateCallback(NotificationCountUpdateCallback notificationCountUpdateCallback) {
        this.notificationCountUpdateCallback = notificationCountUpdateCallback;
    }
}
