package com.briravan.udharkhata.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.briravan.udharkhata.AppTestCase;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.login_screen.LoginThroughActivity;
import com.briravan.udharkhata.utility.Constant;
import com.briravan.udharkhata.utility.SharedPreference;
import com.briravan.udharkhata.utility.crop_image.CropImage;
import com.briravan.udharkhata.utility.crop_image.CropImageActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {

    private User user;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private AccountFragment account;

    /** Signs in, opens Home and taps the drawer's profile row (the drawer itself stays shut). */
    private void openAccount() throws Exception {
        if (user == null) user = signIn("9000000021", "Ravi Kumar");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        settle();
        home.findViewById(R.id.linearLayoutProfile).performClick();
        settle();
        account = (AccountFragment) fragment(home, AccountFragment.TAG);
    }

    /** Signs in, saves one more profile field as the server has it, and opens the account screen. */
    private void openAccountWith(String field, String value) throws Exception {
        user = signIn("9000000021", "Ravi Kumar");
        Map<String, Object> data = call("UpdateUserProfile", user.getAccessToken(), Collections.singletonMap(field, value));
        SharedPreference.getInstance(context).putUser("User", new Gson().fromJson(new Gson().toJson(data), User.class));
        openAccount();
    }

    private Map<String, Object> saved() {
        return backend.users.get(0);
    }

    private String shown(int id) {
        return text(account.getView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void tap(int id) throws Exception {
        account.getView().findViewById(id).performClick();
        settle();
    }

    /** Types a value into the dialog that the row opens and taps its save button; gives the dialog. */
    private Dialog enter(int row, int field, String value) throws Exception {
        tap(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(value);
        dialog.findViewById(R.id.buttonSave).performClick();
        return dialog;
    }

    /** The screen shows the saved user: id, full name, the nickname prompt and the phone number. */
    @Test
    public void showsSavedUser() throws Exception {
        openAccount();
        assertEquals("9000000021", shown(R.id.textViewUserId));
        assertEquals("Ravi Kumar", shown(R.id.textViewFullName));
        assertEquals("Enter Nick name", shown(R.id.textViewNickName));
        assertEquals("9000000021", shown(R.id.textViewMobileNumber));
        assertTrue(account.getView().findViewById(R.id.tvEmailTABToAdd).isShown());
        assertTrue(account.getView().findViewById(R.id.layoutSelectCountry).isShown());
    }

    /** A new full name and nickname are saved, shown, and the drawer header takes the new name. */
    @Test
    public void newNameAndNicknameAreSavedAndShownInDrawer() throws Exception {
        openAccount();
        enter(R.id.textViewFullName, R.id.editTextName, " Ravi Shankar ");
        waitFor(() -> "Ravi Shankar".equals(text(home.findViewById(R.id.nav_view), R.id.textViewName)));
        assertEquals("Ravi Shankar", saved().get("fullname"));
        assertEquals("Ravi Shankar", shown(R.id.textViewFullName));
        enter(R.id.textViewNickName, R.id.editTextNickName, "Ravi");
        waitFor(() -> "Ravi".equals(saved().get("nickname")));
        settle();
        assertEquals("Ravi", shown(R.id.textViewNickName));
        assertEquals("Ravi", SharedPreference.getInstance(context).getUser().getNickname());
    }

    /** A full name or nickname of only spaces is refused: the dialog stays and the old one is kept. */
    @Test
    public void blankNameAndNicknameAreRefused() throws Exception {
        openAccountWith("nickname", "Ravi");
        Dialog dialog = enter(R.id.textViewNickName, R.id.editTextNickName, "   ");
        settle();
        assertTrue(dialog.isShowing());
        assertEquals("Ravi", saved().get("nickname"));
        assertEquals("Ravi", shown(R.id.textViewNickName));
        dialog.dismiss();

        dialog = enter(R.id.textViewFullName, R.id.editTextName, "   ");
        settle();
        assertTrue(dialog.isShowing());
        assertEquals("Ravi Kumar", saved().get("fullname"));
        assertEquals("Ravi Kumar", shown(R.id.textViewFullName));
    }

    /** Picking a country and a time zone from the JDK's lists saves the name and the zone's offset. */
    @Test
    public void pickedCountryAndTimeZoneAreSaved() throws Exception {
        openAccount();
        Spinner countries = account.getView().findViewById(R.id.spinnerCountry);
        Spinner zones = account.getView().findViewById(R.id.spinnerPart);
        waitFor(() -> countries.getAdapter() != null && zones.getAdapter() != null);
        settle();
        // Loading the lists saves nothing by itself.
        assertEquals("", saved().get("country"));
        assertEquals("", saved().get("time_zone"));
        countries.setSelection(indexOf(countries, "India"));
        waitFor(() -> "India".equals(saved().get("country")));
        zones.setSelection(indexOf(zones, "Asia/Kolkata +05:30"));
        waitFor(() -> "+05:30".equals(saved().get("time_zone")));
        settle();
        assertEquals("India", shown(R.id.textViewCountry));
        assertEquals("+05:30", shown(R.id.textViewTimeZone));
        assertTrue(account.getView().findViewById(R.id.layoutCountry).isShown());
        assertEquals("+05:30", SharedPreference.getInstance(context).getUser().getTimeZone());
    }

    private static int indexOf(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (label.equals(spinner.getAdapter().getItem(i))) return i;
        }
        throw new AssertionError("not listed: " + label);
    }

    /**
     * A wide picture picked in the crop screen comes back square, at least 400 wide, as the avatar,
     * which is saved although the phone is turned while it uploads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsCroppedSquareAndBecomesAvatar() throws Exception {
        openAccount();
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.CameraButton);
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(context.getCacheDir(), "picked.png");
        Bitmap wide = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        cropper.findViewById(R.id.buttonCrop).performClick();
        assertTrue(cropper.isFinishing());
        Intent result = shadowOf(cropper).getResultIntent();
        byte[] cropped = Files.readAllBytes(new File(CropImage.getActivityResult(result).getUri().getPath()).toPath());
        Bitmap square = BitmapFactory.decodeByteArray(cropped, 0, cropped.length);
        assertEquals(400, square.getWidth());
        assertEquals(400, square.getHeight());
        shadowOf(home).receiveResult(crop, shadowOf(cropper).getResultCode(), result);
        home = controller.recreate().get();

        // Robolectric's MediaStore stand-in, which the fragment reads the crop through, gives a
        // 100 x 100 bitmap: so the upload is checked for being an image, not for its size.
        waitFor(() -> !"".equals(saved().get("avatar")));
        String url = (String) saved().get("avatar");
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] bytes = served.body().bytes();
            assertTrue(BitmapFactory.decodeByteArray(bytes, 0, bytes.length) != null);
        }
        settle();
        assertEquals(url, SharedPreference.getInstance(context).getUser().getAvatar());
    }

    /** A new number typed in AccountVerifyActivity (an empty one refused) is saved and shown. */
    @Test
    public void newPhoneNumberIsSavedAndShown() throws Exception {
        openAccount();
        tap(R.id.textViewChangeMobile);
        Intent verify = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Constant.PHONE, verify.getStringExtra("type"));
        AccountVerifyActivity activity = Robolectric.buildActivity(AccountVerifyActivity.class, verify).setup().get();
        click(activity, R.id.buttonSubmit);
        assertEquals("Enter your phone number", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.editTextPhoneNumber)).setText("9333333333");
        click(activity, R.id.buttonSubmit);
        assertTrue(activity.isFinishing());
        shadowOf(home).receiveResult(verify, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        waitFor(() -> "9333333333".equals(saved().get("phone")));
        assertEquals("+91", saved().get("phone_code"));
        settle();
        assertEquals("9333333333", shown(R.id.textViewMobileNumber));
    }

    /** Change e-mail opens AccountVerifyActivity for an address, which is saved and shown. */
    @Test
    public void newEmailIsSavedAndShown() throws Exception {
        openAccountWith("email", "ravi@old.example");
        tap(R.id.textViewChangeEmail);
        Intent verify = shadowOf(home).getNextStartedActivityForResult().intent;
        AccountVerifyActivity activity = Robolectric.buildActivity(AccountVerifyActivity.class, verify).setup().get();
        assertFalse(activity.findViewById(R.id.editTextPhoneCode).isShown());
        ((EditText) activity.findViewById(R.id.editTextPhoneNumber)).setText("ravi@new.example");
        click(activity, R.id.buttonSubmit);
        shadowOf(home).receiveResult(verify, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        waitFor(() -> "ravi@new.example".equals(saved().get("email")));
        settle();
        assertEquals("ravi@new.example", shown(R.id.textViewEmail));
        assertEquals("9000000021", saved().get("phone"));
    }

    /**
     * Turning the phone while the lists load and a new name is saved: the old screen's late replies
     * reach no view, the name is still saved, and the new screen lists the countries.
     */
    @Test
    public void repliesArrivingAfterTheScreenIsRecreatedAreKeptFromItsViews() throws Exception {
        signIn("9000000021", "Ravi Kumar");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        controller.get().findViewById(R.id.linearLayoutProfile).performClick();
        // Opens the screen and re-enables clicks; the lists are still on their way.
        shadowOf(Looper.getMainLooper()).idle();
        fragment(controller.get(), AccountFragment.TAG).getView().findViewById(R.id.textViewFullName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextName)).setText("Ravi Shankar");
        dialog.findViewById(R.id.buttonSave).performClick();
        home = controller.recreate().get();
        waitFor(() -> "Ravi Shankar".equals(SharedPreference.getInstance(context).getUser().getFullname()));
        account = (AccountFragment) fragment(home, AccountFragment.TAG);
        Spinner countries = account.getView().findViewById(R.id.spinnerCountry);
        waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0);
        assertEquals("Ravi Shankar", text(home.findViewById(R.id.nav_view), R.id.textViewName));
    }

    /** A change refused for a token the server no longer knows leads back to the login screen, signed out. */
    @Test
    public void unknownTokenLeadsToLoginScreen() throws Exception {
        openAccount();
        saved().put("access_token", "signed-in-elsewhere");
        enter(R.id.textViewFullName, R.id.editTextName, "Ravi Shankar");
        waitFor(() -> !SharedPreference.getInstance(context).getBoolean("isUserLogin", false));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginThroughActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ravi Kumar", saved().get("fullname"));
    }
}
