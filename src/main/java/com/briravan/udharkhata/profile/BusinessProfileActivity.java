/*
 * Reads the saved user once in onCreate and fills the profile views from it; nothing is sent or
 * saved back.
 */
package com.briravan.udharkhata.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.briravan.udharkhata.R;
import com.briravan.udharkhata.SignUp.model.User;
import com.briravan.udharkhata.base.BaseActivity;
import com.briravan.udharkhata.utility.SharedPreference;

/**
 * Shows the saved user's name, phone, e-mail and photo.
 */
public class BusinessProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_profile);
        // The back button just leaves this screen.
        findViewById(R.id.imageBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // getUser gives null when nothing is stored under "User"; the views then keep the layout's
        // own text and image.
        User user = SharedPreference.getInstance(this).getUser();
        if (user != null) {
            ((TextView) findViewById(R.id.textViewName)).setText(user.getFullname());
            ((TextView) findViewById(R.id.textViewPhone)).setText(user.getPhone());
            ((TextView) findViewById(R.id.textViewEmail)).setText(user.getEmail());
            // With no avatar the layout's placeholder stays.
            if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
                // Glide loads the image in the background and ties the request to this activity,
                // so it stops when the screen is destroyed.
                Glide.with(this).load(user.getAvatar()).into((ImageView) findViewById(R.id.imageViewProfile));
            }
        }
    }
}
