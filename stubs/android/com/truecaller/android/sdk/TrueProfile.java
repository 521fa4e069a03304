/*
 * Stand-in for the Truecaller SDK, a sign-in service that is not served here nor rebuilt: only the
 * members LoginThroughActivity uses. See TruecallerSDK for how a shared profile reaches the app.
 */
package com.truecaller.android.sdk;

import java.io.Serializable;

/** The profile a user shares; the fields LoginThroughActivity reads. */
public class TrueProfile implements Serializable {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String countryCode;
    public String email;
    public String jobTitle;
    public String street;
    public String avatarUrl;
}
