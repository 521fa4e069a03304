/*
 * Part of the stub backend, the stand-in for the app's server, which can't be had here (see
 * StubBackend): the login calls.
 */
package com.briravan.udharkhata.stub;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * UserLogin: Google sends google_id and email, Truecaller phone and email, the phone screen phone
 * and phone_code. The user is found by google_id for Google, else by phone, else by email, or
 * created; each sign-in gets a fresh access token.
 */
class LoginCalls {

    static void register(StubBackend backend) {
        backend.on("UserLogin", false, request -> {
            String loginType = value(request, "login_type");
            String googleId = value(request, "google_id");
            String phone = value(request, "phone");
            String email = value(request, "email");
            Map<String, Object> user;
            if (loginType.equals("google")) {
                if (googleId.isEmpty()) return StubBackend.refuse(422, "Google id is required");
                user = find(backend, "google_id", googleId);
            } else if (!phone.isEmpty()) {
                user = find(backend, "phone", phone);
            } else if (!email.isEmpty()) {
                user = find(backend, "email", email);
            } else {
                return StubBackend.refuse(422, "Phone number is required");
            }
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("user_id", backend.newId());
                user.put("username", phone.isEmpty() ? email : phone);
                user.put("fullname", value(request, "fullname"));
                user.put("nickname", "");
                user.put("email", email);
                user.put("phone", phone);
                user.put("phone_code", value(request, "phone_code"));
                user.put("avatar", value(request, "avatar"));
                user.put("country", "");
                user.put("time_zone", "");
                user.put("currency_name", "Indian Rupee");
                user.put("currency_code", "INR");
                user.put("currency_symbol", "₹");
                user.put("display_currency", "symbol");
                user.put("google_id", googleId);
                user.put("login_type", loginType);
                backend.users.add(user);
            }
            user.put("access_token", UUID.randomUUID().toString());
            return StubBackend.reply("Login successfully", user);
        });
    }

    /** A sent value, "" when not sent. */
    private static String value(StubBackend.Request request, String key) {
        String value = request.get(key);
        return value == null ? "" : value.trim();
    }

    private static Map<String, Object> find(StubBackend backend, String key, String value) {
        for (Map<String, Object> user : backend.users) {
            if (value.equals(user.get(key))) return user;
        }
        return null;
    }
}
