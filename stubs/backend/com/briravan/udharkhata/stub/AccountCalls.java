/*
 * Part of the stub backend, the stand-in for the app's server, which can't be had here (see
 * StubBackend): the account calls.
 */
package com.briravan.udharkhata.stub;

import java.text.Collator;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/** The stub backend's calls of the account screen: country and time-zone lists, profile updates. */
class AccountCalls {

    /** The profile fields that UpdateUserProfile may change. */
    private static final String[] PROFILE_FIELDS = {"fullname", "nickname", "email", "phone", "phone_code", "country", "time_zone"};

    static void register(StubBackend backend) {
        // The app sends no token for the two lists.
        backend.on("GetCountry", false, request -> {
            List<Map<String, Object>> countries = new ArrayList<>();
            for (String code : Locale.getISOCountries()) {
                Map<String, Object> country = new LinkedHashMap<>();
                country.put("name", new Locale("", code).getDisplayCountry(Locale.ENGLISH));
                countries.add(country);
            }
            countries.sort(Comparator.comparing(country -> (String) country.get("name"), Collator.getInstance(Locale.ENGLISH)));
            return StubBackend.reply("Country list", countries);
        });
        backend.on("GetTimeZone", false, request -> {
            List<Map<String, Object>> zones = new ArrayList<>();
            for (String id : new TreeSet<>(ZoneId.getAvailableZoneIds())) {
                Map<String, Object> zone = new LinkedHashMap<>();
                zone.put("tzone", id);
                zone.put("offset_value", ZonedDateTime.now(ZoneId.of(id)).format(DateTimeFormatter.ofPattern("xxx")));
                zones.add(zone);
            }
            return StubBackend.reply("Time zone list", zones);
        });
        backend.on("UpdateUserProfile", true, request -> {
            for (String field : PROFILE_FIELDS) {
                String value = request.get(field);
                if (value != null) request.user.put(field, value);
            }
            return StubBackend.reply("Profile updated successfully", request.user);
        });
        backend.on("UpdateUserProfileImage", true, request -> {
            byte[] avatar = request.files.get("avatar");
            if (avatar == null) return StubBackend.refuse(401, "Select an image");
            request.user.put("avatar", backend.keepFile(avatar, "jpg"));
            return StubBackend.reply("Profile image updated successfully", request.user);
        });
    }
}
