package com.briravan.udharkhata.login_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.briravan.udharkhata.AppTestCase;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.registration.RegistrationActivity;
import com.briravan.udharkhata.utility.SharedPreference;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    /** Google's sign-in screen is not rebuilt: its result for the intent the app started comes back as that screen returns it. */
    @Test
    public void googleSignInReachesHomeAndSigningInAgainGivesTheSameUserANewToken() throws Exception {
        HomeActivity home = signInWithGoogle();
        assertEquals("Ravi Kumar", ((TextView) home.findViewById(R.id.textViewName)).getText().toString());
        assertEquals(1, backend.users.size());
        assertEquals("g-1001", backend.users.get(0).get("google_id"));
        String firstToken = SharedPreference.getInstance(context).getUser().getAccessToken();

        SharedPreference.getInstance(context).setBoolean("isUserLogin", false); // as logout leaves it
        signInWithGoogle();
        String newToken = SharedPreference.getInstance(context).getUser().getAccessToken();
        assertEquals(1, backend.users.size());
        assertNotEquals(firstToken, newToken);
        assertEquals(newToken, backend.users.get(0).get("access_token"));
    }

    /** With an app that shares the profile, the Truecaller choice asks it; its profile signs in under the name and phone. */
    @Test
    public void truecallerProfileReachesHomeWithTheName() throws Exception {
        ComponentName app = new ComponentName("com.example.profile", "com.example.profile.ShareActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(TruecallerSDK.ACTION_SHARE_PROFILE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, filter);
        LoginThroughActivity login = Robolectric.buildActivity(LoginThroughActivity.class).setup().get();
        click(login, R.id.lineartruecaller);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        while (!TruecallerSDK.ACTION_SHARE_PROFILE.equals(request.intent.getAction())) request = shadowOf(login).getNextStartedActivityForResult();

        TrueProfile profile = new TrueProfile();
        profile.firstName = "Meera";
        profile.lastName = "Shah";
        profile.phoneNumber = "9812345678";
        profile.countryCode = "+91";
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(TruecallerSDK.EXTRA_PROFILE, profile));

        HomeActivity home = home(login);
        assertEquals("Meera Shah", ((TextView) home.findViewById(R.id.textViewName)).getText().toString());
        assertEquals(1, backend.users.size());
        assertEquals("9812345678", backend.users.get(0).get("phone"));
    }

    /** With no app to share the profile (none here), the Truecaller choice opens the phone screen, and a number reaches Home. */
    @Test
    public void truecallerWithoutItsAppOpensThePhoneScreen() throws Exception {
        signInWithPhone(R.id.lineartruecaller, "9000000006");
        assertEquals(1, backend.users.size());
        assertEquals("9000000006", backend.users.get(0).get("phone"));
    }

    /** Started again after a sign-in, the launcher opens Home for the same user and closes itself. */
    @Test
    public void launcherAfterSignInOpensHomeWithTheSameUser() throws Exception {
        signInWithGoogle();
        String token = SharedPreference.getInstance(context).getUser().getAccessToken();

        LoginThroughActivity launcher = Robolectric.buildActivity(LoginThroughActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        HomeActivity home = home(launcher);
        assertEquals("Ravi Kumar", ((TextView) home.findViewById(R.id.textViewName)).getText().toString());
        assertEquals(token, SharedPreference.getInstance(context).getUser().getAccessToken());
        assertEquals(token, backend.users.get(0).get("access_token"));
    }

    /** The phone choice opens the phone screen; a number signs in a user with no name, so Home asks for it. */
    @Test
    public void phoneNumberReachesHomeWithTheNamePrompt() throws Exception {
        HomeActivity home = signInWithPhone(R.id.linearPhone, "9000000001");
        assertEquals(1, backend.users.size());
        assertEquals("9000000001", backend.users.get(0).get("phone"));
        assertEquals("", backend.users.get(0).get("fullname"));
        assertTrue(namePrompt().isShowing());
        assertTrue(home.findViewById(R.id.drawer_layout) != null);
    }

    /** An empty number is refused on the phone screen with a message, and no request goes out. */
    @Test
    public void emptyPhoneNumberStaysOnThePhoneScreen() throws Exception {
        RegistrationActivity phone = phoneScreen(R.id.linearPhone);
        click(phone, R.id.buttonContinue);
        settle();
        // A sent request would come back refused with another message.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Enter your phone number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phone).getNextStartedActivity());
        assertFalse(phone.isFinishing());
        assertTrue(backend.users.isEmpty());
    }

    /**
     * The same number signed in on another device takes a new token; Home's next call with the old
     * one (saving the prompted name) is refused with code 400 and leads back to the login screen.
     */
    @Test
    public void unknownTokenLeadsFromHomeBackToTheLoginScreen() throws Exception {
        HomeActivity home = signInWithPhone(R.id.linearPhone, "9000000002");
        String oldToken = SharedPreference.getInstance(context).getUser().getAccessToken();
        Map<String, Object> body = new HashMap<>();
        body.put("login_type", "phone");
        body.put("phone", "9000000002");
        call("UserLogin", null, body);
        assertNull(backend.userByToken(oldToken));

        Dialog prompt = namePrompt();
        ((EditText) prompt.findViewById(R.id.editTextName)).setText("Kiran");
        prompt.findViewById(R.id.buttonSave).performClick();

        Intent back = started(home, LoginThroughActivity.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SharedPreference.getInstance(context).getBoolean("isUserLogin", false));
        assertEquals("", backend.users.get(0).get("fullname"));
        LoginThroughActivity login = Robolectric.buildActivity(LoginThroughActivity.class, back).setup().get();
        assertTrue(login.findViewById(R.id.linearGoogle).isShown());
    }

    /** From the launcher: taps Google and returns the made-up account for the intent the app started. */
    private HomeActivity signInWithGoogle() throws Exception {
        LoginThroughActivity login = Robolectric.buildActivity(LoginThroughActivity.class).setup().get();
        click(login, R.id.linearGoogle);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        while (request.requestCode != 101) request = shadowOf(login).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-1001\",\"email\":\"ravi@example.com\","
                + "\"displayName\":\"Ravi Kumar\",\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[]}");
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        return home(login);
    }

    /** From the launcher's phone (or Truecaller) choice to the phone screen. */
    private RegistrationActivity phoneScreen(int choice) throws Exception {
        LoginThroughActivity login = Robolectric.buildActivity(LoginThroughActivity.class).setup().get();
        click(login, choice);
        Intent intent = started(login, RegistrationActivity.class);
        return Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
    }

    private HomeActivity signInWithPhone(int choice, String number) throws Exception {
        RegistrationActivity phone = phoneScreen(choice);
        ((EditText) phone.findViewById(R.id.editTextPhoneNumber)).setText(number);
        click(phone, R.id.buttonContinue);
        return home(phone);
    }

    /** Home's full-name prompt (layout_dialog_name) among the dialogs shown; the loader is one too. */
    private Dialog namePrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.editTextName) != null) return dialog;
        }
        throw new AssertionError("no name prompt shown");
    }

    /** Waits for the activity to start Home, and opens it with that intent. */
    private HomeActivity home(Activity from) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started(from, HomeActivity.class)).setup().get();
        settle();
        return home;
    }

    /** Waits for an intent for the target screen; others (such as the contacts permission request) are passed over. */
    private Intent started(Activity from, Class<?> target) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
