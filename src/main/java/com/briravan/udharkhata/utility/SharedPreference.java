package com.briravan.udharkhata.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.home.Customer.customer_profile.model.GetCustomerListResponse;
import com.google.gson.Gson;

/**
 * The app's stored values in the preferences file "udharkhata". Objects are kept as JSON.
 */
public class SharedPreference {

    private static SharedPreference instance;
    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private SharedPreference(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("udharkhata", Context.MODE_PRIVATE);
    }

    /** One instance per application object (a host such as Robolectric starts one for each test). */
    public static synchronized SharedPreference getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new SharedPreference(applicationContext);
        }
        return instance;
    }

    /** The signed-in user saved under "User", or null. */
    public User getUser() {
        return getObject("User", User.class);
    }

    public void putUser(String key, User user) {
        putObject(key, user);
    }

    /** The last customer list saved under "customerList", or null. */
    public GetCustomerListResponse getCustomerListData() {
        return getObject("customerList", GetCustomerListResponse.class);
    }

    /** Saves the object as JSON; null removes the key. */
    public void putObject(String key, Object object) {
        if (object == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(object)).apply();
        }
    }

    private <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
