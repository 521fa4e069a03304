package com.briravan.udharkhata.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.base.BaseActivity;

/**
 * Takes a new phone code and number and hands them back to AccountFragment, which saves them.
 * Returns "key" (the number), "type" (as it was opened with) and "code".
 */
public class AccountVerifyActivity extends BaseActivity {

    private EditText editTextPhoneCode;
    private EditText editTextPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verify);
        editTextPhoneCode = findViewById(R.id.editTextPhoneCode);
        editTextPhoneNumber = findViewById(R.id.editTextPhoneNumber);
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
     * An empty number is refused with a message and nothing is returned.
     */
    private void submit() {
        String phone = editTextPhoneNumber.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast("Enter your phone number");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key", phone);
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("code", editTextPhoneCode.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
