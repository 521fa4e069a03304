/*
 * Collects a phone code and number, sends them through LoginSignUpPresenter and reacts to its
 * LoginSignUpView callbacks. The button runs signIn, which checks the number and builds a
 * SignUpParameter for the presenter. The presenter reports back through onShowLoader and
 * onHideLoader, then onSuccessSignUp or onError. On success the signed-in flag and the user are
 * stored before Home starts, so Home finds them when it opens.
 */
package com.briravan.udharkhata.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.LoginSignUpPresenter;
import com.briravan.udharkhata.SignUp.LoginSignUpView;
import com.briravan.udharkhata.SignUp.model.GetSignUpResponse;
import com.briravan.udharkhata.SignUp.model.SignUpParameter;
import com.briravan.udharkhata.base.BaseActivity;
import com.briravan.udharkhata.home.HomeActivity;
import com.briravan.udharkhata.utility.AppUtils;
import com.briravan.udharkhata.utility.SharedPreference;

/**
 * Sign in with a phone code and number, through the same login call as the other ways in.
 */
public class RegistrationActivity extends BaseActivity implements LoginSignUpView {

    private EditText editTextPhoneCode;
    private EditText editTextPhoneNumber;
    private LoginSignUpPresenter loginSignUpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        editTextPhoneCode = findViewById(R.id.editTextPhoneCode);
        editTextPhoneNumber = findViewById(R.id.editTextPhoneNumber);
        Button buttonContinue = findViewById(R.id.buttonContinue);
        // This activity is both the context and the view the presenter reports to.
        loginSignUpPresenter = new LoginSignUpPresenter(this, this);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });
    }

    /**
     * An empty number is refused with a message and nothing is sent.
     */
    private void signIn() {
        // Trimmed, so a number of only spaces counts as empty and is refused.
        String phone = editTextPhoneNumber.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast("Enter your phone number");
            return;
        }
        SignUpParameter signUpParameter = new SignUpParameter();
        signUpParameter.setPhone(phone);
        // Only the number is checked; the code is sent as typed and trimmed, even when empty.
        signUpParameter.setPhoneCode(editTextPhoneCode.getText().toString().trim());
        // The login type and device type are fixed values for this screen.
        signUpParameter.setLoginType("phone");
        signUpParameter.setDeviceType("1");
        loginSignUpPresenter.callSendOtpApi(signUpParameter, this);
    }

    /**
     * As LoginThroughActivity: saves the user, marks the sign-in and opens Home.
     */
    @Override
    public void onSuccessSignUp(GetSignUpResponse getSignUpResponse) {
        // apply writes in the background, but the values are readable at once, so Home sees them
        // when it starts.
        SharedPreference.getInstance(this).setBoolean("isUserLogin", true);
        SharedPreference.getInstance(this).putUser("User", getSignUpResponse.getData());

        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK drops this screen and everything under it, so back from Home
        // leaves the app instead of returning here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppUtils.startFromRightToLeft(this);
    }

    @Override
    public void onTokenChangeError(String message) {
    }

    @Override
    public void onError(String message) {
        // The presenter's message is shown as it comes.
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
}
