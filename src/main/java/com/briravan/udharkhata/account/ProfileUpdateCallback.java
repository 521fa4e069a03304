package com.briravan.udharkhata.account;

/**
 * Invoked once a changed profile has been written into the saved user.
 */
public interface ProfileUpdateCallback {
    void onProfileUpdate();
}
