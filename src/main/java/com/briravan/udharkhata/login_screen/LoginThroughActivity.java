/*
 * Login entry screen offering three routes: phone registration, a Truecaller profile share and
 * Google sign-in. If the stored "isUserLogin" flag is set, onCreate goes straight to HomeActivity
 * and skips all setup. A shared Truecaller profile or a signed-in Google account is mapped into a
 * SignUpParameter carrying the FCM token read in onCreate, then sent through LoginSignUpPresenter.
 * The presenter answers through the LoginSignUpView methods, and onSuccessSignUp stores the flag
 * and user before opening home. onActivityResult passes every result to the Truecaller SDK, and
 * only results with the RC_SIGN_IN request code go on to the Google handler.
 */
package com.briravan.udharkhata.login_screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.LoginSignUpPresenter;
import com.briravan.udharkhata.SignUp.LoginSignUpView;
import com.briravan.udharkhata.SignUp.model.GetSignUpResponse;
import com.briravan.udharkhata.SignUp.model.SignUpParameter;
import com.briravan.udharkhata.base.BaseActivity;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.login_screen.adapter.ImageAdapter;
import com.briravan.udharkhata.registration.RegistrationActivity;
import com.briravan.udharkhata.utility.AppUtils;
import com.briravan.udharkhata.utility.SharedPreference;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;
import com.truecaller.android.sdk.clients.VerificationCallback;
import com.truecaller.android.sdk.clients.VerificationDataBundle;

import me.relex.circleindicator.CircleIndicator;

public class LoginThroughActivity extends BaseActivity implements LoginSignUpView {
    private Unbinder unbinder;
    @BindView(R.id.viewPage)
    ViewPager viewPage;

    @BindView(R.id.linearPhone)
    LinearLayout linearPhone;
    @BindView(R.id.lineartruecaller)
    LinearLayout lineartruecaller;
    @BindView(R.id.linearGoogle)
    LinearLayout linearGoogle;
    @BindView(R.id.spring_dots_indicator)
    CircleIndicator springDotsIndicator;

    /**
     * Built in onCreate from options that request an ID token for the server client id plus the
     * email; signIn takes its sign-in intent from here.
     */
    GoogleSignInClient mGoogleSignInClient;

    /**
     * Read once in onCreate; both sign-up paths send whatever value was returned at that moment.
     */
    String fcmTOken;

    private LoginSignUpPresenter loginSignUpPresenter;

    /**
     * Request code that lets onActivityResult tell the Google sign-in result apart from other
     * results.
     */
    private static final int RC_SIGN_IN = 101;

    private static final String TAG = LoginThroughActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_through);
        unbinder = ButterKnife.bind(this);
        // Returning user: the flags make HomeActivity the root of a new task so back does not land
        // here, and the return skips the adapter, SDK, client and presenter setup.
        if (SharedPreference.getInstance(LoginThroughActivity.this).getBoolean("isUserLogin", false)) {
            Intent intent = new Intent(LoginThroughActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        ImageAdapter imageAdapter = new ImageAdapter(LoginThroughActivity.this);
        viewPage.setAdapter(imageAdapter);
        springDotsIndicator.setViewPager(viewPage);

        // Registers sdkCallback as the receiver of Truecaller profile results; the getInstance()
        // calls in the click handler and onActivityResult rely on this init.
        TruecallerSDK.init(new TruecallerSdkScope.Builder(this, sdkCallback)
                .consentMode(4)
                .consentTitleOption(3)
                .footerType(1)
                .sdkOptions(32)
                .build());


        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.server_client_id))
                .requestEmail()
                .build();

        fcmTOken = FirebaseInstanceId.getInstance().getToken();


        mGoogleSignInClient = GoogleSignIn.getClient(LoginThroughActivity.this, gso);

        loginSignUpPresenter = new LoginSignUpPresenter(this, this);

        // Runtime permission requests exist only from API 23 (M); on older versions the permission
        // is granted at install, so the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkreadContactPermission()) {
            requestContactPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Truecaller SDK first, whatever its request code; only
        // RC_SIGN_IN results are then parsed as a Google sign-in.
        TruecallerSDK.getInstance().onActivityResultObtained(LoginThroughActivity.this, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            try {
                // Any exception while reading the result intent is caught and printed, so it shows
                // nothing to the user.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult(ApiException.class) rethrows a failed sign-in as ApiException, and the
            // catch turns it into a toast showing only the numeric status code.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Signed in successfully, register the account with the server.
            onLoggedIn(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            Toast.makeText(LoginThroughActivity.this, String.valueOf(e.getStatusCode()), Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick({R.id.linearPhone, R.id.lineartruecaller, R.id.linearGoogle})
    public void onViewClicked(View view) {
        // Each case maps one of the three bound rows to its login route; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.linearPhone:
                Intent registerIntent = new Intent(LoginThroughActivity.this, RegistrationActivity.class);
                // Clearing the task makes RegistrationActivity the new root, so back from it does
                // not return to this screen.
                registerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(registerIntent);
                AppUtils.startFromRightToLeft(this);

                break;

            case R.id.lineartruecaller:
                // Starts the Truecaller profile flow; its outcome reaches sdkCallback after
                // onActivityResult forwards the result to the SDK.
                TruecallerSDK.getInstance().getUserProfile(LoginThroughActivity.this);
                break;

            case R.id.linearGoogle:
                signIn();
                break;
        }
    }

    private void requestContactPermission() {
        String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS};
        // requestPermissions is the framework call that exists from API 23, which is why onCreate
        // guards this call with the SDK version check.
        requestPermissions(PERMISSIONS, 1121);
    }

    private boolean checkreadContactPermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);

        // Only PERMISSION_GRANTED counts; a denied permission returns false and causes a new
        // request on each create.
        return permission == PackageManager.PERMISSION_GRANTED;

    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The chosen account comes back in onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
        AppUtils.startFromRightToLeft(this);
    }

    private void onLoggedIn(GoogleSignInAccount googleSignInAccount) {

        SignUpParameter signUpParameter = new SignUpParameter();
        signUpParameter.setFullname(googleSignInAccount.getDisplayName());
        signUpParameter.setEmail(googleSignInAccount.getEmail());
        signUpParameter.setFcmToken(fcmTOken);
        signUpParameter.setLoginType("google");
        // String.valueOf on a null photo Uri gives the text "null", so an account without a photo
        // sends the avatar "null" rather than null.
        signUpParameter.setAvatar(String.valueOf(googleSignInAccount.getPhotoUrl()));
        signUpParameter.setGoogleId(googleSignInAccount.getId());
        signUpParameter.setDeviceType("1");
        // The Google and Truecaller paths both end in this same presenter call with device type
        // "1", differing only in the fields they fill and the login type.
        loginSignUpPresenter.callSendOtpApi(signUpParameter, LoginThroughActivity.this);
    }


    @Override
    public void onSuccessSignUp(GetSignUpResponse getSignUpResponse) {
        // Sets the flag that onCreate checks, so later launches skip this screen; the user data is
        // stored under the key "User".
        SharedPreference.getInstance(LoginThroughActivity.this).setBoolean("isUserLogin", true);
        SharedPreference.getInstance(LoginThroughActivity.this).putUser("User", getSignUpResponse.getData());


        Intent intent = new Intent(LoginThroughActivity.this, HomeActivity.class);
        // Clearing the task means back from HomeActivity exits instead of returning to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppUtils.startFromRightToLeft(LoginThroughActivity.this);

    }

    @Override
    public void onError(String message) {
        showToast(message);

    }

    @Override
    public void onShowLoader() {
        showLoader();
    }

    @Override
    public void onHideLoader() {
        hideLoader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onTokenChangeError(String errorMsg) {

    }


    /**
     * Gets the outcome of the profile flow started by the Truecaller row. Only a shared profile
     * leads to sign-up, and a required verification falls back to phone registration.
     */
    private final ITrueCallback sdkCallback = new ITrueCallback() {
        @Override
        public void onSuccessProfileShared(@NonNull final TrueProfile trueProfile) {

            SignUpParameter signUpParameter = new SignUpParameter();
            signUpParameter.setPhone(trueProfile.phoneNumber);
            // Plain concatenation, so a missing part shows as text: first name "X" with a null
            // last name gives "X null".
            signUpParameter.setFullname(trueProfile.firstName + " " + trueProfile.lastName);
            signUpParameter.setEmail(trueProfile.email);
            signUpParameter.setAbout(trueProfile.jobTitle);
            signUpParameter.setAddress(trueProfile.street);
            signUpParameter.setLoginType("truecaller");
            signUpParameter.setAvatar(trueProfile.avatarUrl);
            signUpParameter.setDeviceType("1");
            signUpParameter.setFcmToken(fcmTOken);
            signUpParameter.setPhoneCode(trueProfile.countryCode);
            loginSignUpPresenter.callSendOtpApi(signUpParameter, LoginThroughActivity.this);

        }

        @Override
        public void onFailureProfileShared(@NonNull final TrueError trueError) {

        }

        @Override
        public void onVerificationRequired() {

            // Same task-clearing navigation as the phone row, so the user completes registration
            // by phone.
            Intent intent = new Intent(LoginThroughActivity.this, RegistrationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            AppUtils.startFromRightToLeft(LoginThroughActivity.this);
        }
    };

    /**
     * Shows a toast only for successful requests with request code 3, and shows the exception
     * message for every failure.
     */
    final VerificationCallback apiCallback = new VerificationCallback() {
        @Override
        public void onRequestSuccess(int requestCode, @Nullable final VerificationDataBundle extras) {
            if (requestCode == 3) {
                Toast.makeText(LoginThroughActivity.this, "Missed Call Triggered", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRequestFailure(final int requestCode, @NonNull final TrueException e) {

            Toast.makeText(LoginThroughActivity.this, e.getExceptionMessage(), Toast.LENGTH_SHORT).show();
        }
    };
}
