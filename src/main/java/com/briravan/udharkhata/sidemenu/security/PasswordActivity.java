/*
 * Checks a typed password against a stored string preference, with first-time setup folded into
 * the same path. onCreate picks the title from whether the preference is empty. Each submit runs
 * checkPassword, which reads the preference again, so the check always uses the stored value. A
 * caller starts this screen for a result and acts only on RESULT_OK.
 */
package com.briravan.udharkhata.sidemenu.security;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.base.BaseActivity;
import com.briravan.udharkhata.utility.SharedPreference;

/**
 * Asks for the transaction lock's password. With none set yet, the typed one becomes the password.
 * Returns RESULT_OK only for the right password; any other way out leaves RESULT_CANCELED.
 */
public class PasswordActivity extends BaseActivity {

    /** String preference holding the transaction lock's password. */
    public static final String PASSWORD = "TransactionPassword";

    private EditText editTextPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        editTextPassword = findViewById(R.id.editTextPassword);
        TextView textViewPasswordTitle = findViewById(R.id.textViewPasswordTitle);
        // getString gives "" for a missing key, so no password set yet reads as empty.
        if (SharedPreference.getInstance(this).getString(PASSWORD).equals("")) {
            textViewPasswordTitle.setText("Set a password for the transaction lock");
        } else {
            textViewPasswordTitle.setText("Enter your password");
        }
        Button buttonSubmitPassword = findViewById(R.id.buttonSubmitPassword);
        buttonSubmitPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPassword();
            }
        });
    }

    private void checkPassword() {
        String typed = editTextPassword.getText().toString();
        String password = SharedPreference.getInstance(this).getString(PASSWORD);
        // An empty entry is refused first, so an empty string is never saved as the password.
        if (typed.equals("")) {
            showToast("Enter the password");
        } else if (password.equals("") || password.equals(typed)) {
            if (password.equals("")) {
                SharedPreference.getInstance(this).setString(PASSWORD, typed);
            }
            setResult(RESULT_OK);
            finish();
        } else {
            // The field is cleared so the next try starts blank; the screen stays open and no
            // result is set.
            editTextPassword.setText("");
            showToast("Wrong password");
        }
    }
}
