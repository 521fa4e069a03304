package com.briravan.udharkhata.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.base.BaseActivity;
import com.briravan.udharkhata.utility.Constant;

/**
 * Takes a new phone code and number, or, when opened with no "PHONE" type, a new e-mail, and hands
 * them back to AccountFragment, which saves them. Returns "key" (the number or e-mail), "type" (as
 * it was opened with) and "code".
 */
public class AccountVerifyActivity extends BaseActivity {

    private EditText editTextPhoneCode;
    private EditText editTextPhoneNumber;
    private boolean isPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verify);
        editTextPhoneCode = findViewById(R.id.editTextPhoneCode);
        editTextPhoneNumber = findViewById(R.id.editTextPhoneNumber);
        isPhone = Constant.PHONE.equals(getIntent().getStringExtra("type"));
        if (!isPhone) {
            ((TextView) findViewById(R.id.textViewTitle)).setText("E-mail");
            editTextPhoneCode.setVisibility(View.GONE);
            editTextPhoneNumber.setHint("New e-mail");
            editTextPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        findViewById(R.id.imageBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * An empty number or e-mail is refused with a message and nothing is returned.
     */
    private void submit() {
        String key = editTextPhoneNumber.getText().toString().trim();
        if (key.isEmpty()) {
            showToast(isPhone ? "Enter your phone number" : "Enter your e-mail");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key", key);
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("code", editTextPhoneCode.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
