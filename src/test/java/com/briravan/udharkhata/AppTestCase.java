package com.briravan.udharkhata;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.stub.StubBackend;
import com.briravan.udharkhata.utility.SharedPreference;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Base of the app's tests: a stub backend on 127.0.0.1 for each test, the app's base-URL setting
 * pointed at it, and helpers to sign a user in and wait for Retrofit's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubBackend backend;
    protected Context context;

    @Before
    public void startBackend() throws Exception {
        backend = StubBackend.start(0);
        System.setProperty("udharkhata.base_url", backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // The host's part of playing a sound: Robolectric's MediaPlayer needs to know the media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // FileProvider keeps the folders of the first test in a static cache; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopBackend() {
        // Runs what the test left queued, such as ButterKnife's re-enabling of clicks after a tap.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Calls the stub backend directly, as another device would, and gives the reply's data. */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> call(String path, String token, Map<String, Object> body) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body)));
        if (token != null) request.header("ACCESS-TOKEN", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            Map<String, Object> reply = new Gson().fromJson(response.body().string(), Map.class);
            return (Map<String, Object>) reply.get("data");
        }
    }

    /** Signs a phone user in through the backend and saves it as the app does after sign-in. */
    protected User signIn(String phone, String fullname) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("login_type", "phone");
        body.put("phone", phone);
        body.put("phone_code", "+91");
        body.put("fullname", fullname);
        Gson gson = new Gson();
        User user = gson.fromJson(gson.toJson(call("UserLogin", null, body)), User.class);
        SharedPreference.getInstance(context).putUser("User", user);
        SharedPreference.getInstance(context).setBoolean("isUserLogin", true);
        return user;
    }

    /** Adds a customer for the user through the backend and gives its id. */
    protected String addCustomer(User user, String name, String phone) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("customer_name", name);
        body.put("customer_phone", phone);
        return String.valueOf(call("AddCustomer", user.getAccessToken(), body).get("customer_id"));
    }

    /** Runs the main looper until the condition holds (Retrofit posts its answers there). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Lets pending requests finish and their answers reach the screen. */
    protected void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment fragment(FragmentActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), view != null && view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
