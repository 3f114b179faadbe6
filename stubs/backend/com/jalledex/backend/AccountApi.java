package com.jalledex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.jalledex.backend.BackendServer.ApiException;
import com.jalledex.backend.BackendServer.Call;

import static com.jalledex.backend.BackendServer.envelope;
import static com.jalledex.backend.BackendServer.ok;

/**
 * Account endpoints: sign-up, OTP, login, password and number changes, profile, pages, the
 * app-version and service-area checks.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.route("User/Signin/Registration", true, AccountApi::register);
        s.route("User/Signin", true, AccountApi::login);
        s.route("User/Signin/verifyOtp", true, AccountApi::verifyOtp);
        s.route("User/Signin/resendOtp", true, AccountApi::resendOtp);
        s.route("User/Signin/VerifyNumber", true, AccountApi::verifyNumber);
        s.route("User/Signin/resetPassword", true, AccountApi::resetPassword);
        s.route("User/Signin/numberChange", true, AccountApi::numberChange);
        s.route("User/Signin/logout", true, AccountApi::logout);
        s.route("User/Signin/getUser", false, AccountApi::getUser);
        s.route("User/Signin/updateUserProfile", false, AccountApi::updateProfile);
        s.route("User/Signin/changePassword", false, AccountApi::changePassword);
        s.route("User/Signin/sendOtpToUser", false, AccountApi::sendOtpToUser);
        s.route("User/Signin/verifyOtpForChangeContact", false, AccountApi::verifyOtpForChangeContact);
        s.route("User/Signin/getAllPages", true, AccountApi::pages);
        s.route("Admin/Page/getAllPages", true, AccountApi::pages);
        s.route("Utility/Appdata/appVersion", true, AccountApi::appVersion);
        s.route("User/Journey/checkLocationService", true, AccountApi::checkLocationService);
        s.route("Admin/User/GoogleAPICall", true, AccountApi::googleApiCall);
    }

    /** What login, sign-up and OTP replies carry: the profile, the PubNub keys and the session. */
    static JsonObject userReply(Store st, JsonObject u, String token) {
        JsonObject r = profile(u);
        JsonObject pubnub = st.settings.getAsJsonObject("pubnub");
        r.addProperty("publish_key", Json.s(pubnub, "publish_key"));
        r.addProperty("subscribe_key", Json.s(pubnub, "subscribe_key"));
        r.add("authentication", Json.obj("key", BackendServer.AUTH_KEY, "value", token));
        return r;
    }

    static JsonObject profile(JsonObject u) {
        return Json.without(u, "password", "verified", "reset_allowed", "referred_by");
    }

    private static JsonElement register(Call c) {
        Store st = c.store;
        String name = c.s("name").trim();
        String email = c.s("email_id").trim();
        String contact = c.s("contact").trim();
        String password = c.s("password");
        if (name.isEmpty()) {
            throw new ApiException(405, "Please enter your name");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiException(406, "Please enter a valid email id");
        }
        if (Store.normContact(contact).length() < 9 || Store.normContact(contact).length() > 11) {
            throw new ApiException(408, "Please enter a valid mobile number");
        }
        if (password.isEmpty()) {
            throw new ApiException(410, "Please enter a password");
        }
        for (JsonObject other : st.users.values()) {
            if (Json.s(other, "email_id").equalsIgnoreCase(email)) {
                throw new ApiException(406, "This email id is already registered");
            }
        }
        if (st.userByContact(contact) != null) {
            throw new ApiException(407, "This mobile number is already registered");
        }
        String referral = c.s("referral_code").trim();
        JsonObject referrer = null;
        if (!referral.isEmpty()) {
            for (JsonObject other : st.users.values()) {
                if (Json.s(other, "referral_code").equalsIgnoreCase(referral)) {
                    referrer = other;
                }
            }
            if (referrer == null) {
                // the app tells users to share their registered mobile number as the code
                referrer = st.userByContact(referral);
            }
            if (referrer == null) {
                throw new ApiException(413, "This referral code is not valid");
            }
        }
        String uid = st.nextId("user");
        String countryCode = c.s("country_code").isEmpty() ? "+234" : c.s("country_code");
        JsonObject u = Json.obj("user_id", uid, "name", name, "email_id", email, "contact", contact,
                "country_code", countryCode, "password", password, "verified", false, "user_status", "1",
                "address", "", "city", "", "country", "", "postal_code", "", "image", "",
                "referral_code", (name.replaceAll("[^A-Za-z]", "") + "XXX").substring(0, 3).toUpperCase() + uid + "JX",
                "referred_by", referrer == null ? "" : Json.s(referrer, "user_id"),
                "wallet_amount", 0, "credit_limit", (long) st.setting("credit_limit"), "shap_coin", 0,
                "isHubUser", "100", "user_uuid", "user-" + uid, "device_key", c.s("device_key"),
                "created_at", Store.now());
        for (JsonElement hub : st.settings.getAsJsonArray("hub_contacts")) {
            if (Store.normContact(hub.getAsString()).equals(Store.normContact(contact))) {
                u.addProperty("isHubUser", "101");
            }
        }
        // A number the merchant has blocked (seed) signs up as blocked: user_status "3".
        for (JsonElement blocked : st.settings.getAsJsonArray("blocked_contacts")) {
            if (Store.normContact(blocked.getAsString()).equals(Store.normContact(contact))) {
                u.addProperty("user_status", "3");
            }
        }
        st.users.put(uid, u);
        st.newOtp(u, "verify", contact);
        return envelope(true, 400, "Your mobile number is not verified yet, we have sent you an OTP",
                userReply(st, u, st.newSession(uid)));
    }

    private static JsonElement login(Call c) {
        Store st = c.store;
        String login = c.s("username").trim();
        if (login.isEmpty()) {
            throw new ApiException(409, "Please enter mobile number or email id");
        }
        JsonObject u = st.userByLogin(login);
        if (u == null) {
            throw new ApiException(409, "This mobile number or email id is not registered");
        }
        if (!Json.s(u, "password").equalsIgnoreCase(c.s("password"))) {
            throw new ApiException(410, "The password is not correct");
        }
        if (!c.s("device_key").isEmpty()) {
            u.addProperty("device_key", c.s("device_key"));
        }
        String uid = Json.s(u, "user_id");
        if (!u.get("verified").getAsBoolean()) {
            st.newOtp(u, "verify", Json.s(u, "contact"));
            return envelope(true, 400, "Your mobile number is not verified yet, we have sent you an OTP",
                    userReply(st, u, st.newSession(uid)));
        }
        return envelope(true, 200, "Logged in successfully", userReply(st, u, st.newSession(uid)));
    }

    private static JsonElement verifyOtp(Call c) {
        Store st = c.store;
        JsonObject u = st.user(c.s("user_id"));
        JsonObject entry = st.useOtp(c.s("user_id"), c.s("otp"));
        String purpose = Json.s(entry, "purpose");
        if ("reset".equals(purpose)) {
            u.addProperty("reset_allowed", true);
            return ok("OTP verified, please set a new password", userReply(st, u, st.newSession(Json.s(u, "user_id"))));
        }
        boolean first = !u.get("verified").getAsBoolean();
        u.addProperty("verified", true);
        if (first) {
            welcome(st, u);
        }
        return ok("Your mobile number is verified", userReply(st, u, st.newSession(Json.s(u, "user_id"))));
    }

    /**
     * A newly verified account: the referral rules of the seed give every new user a credit (1) and
     * one more to who joined with a code (2); the referrer earns later, on the friend's trips (3).
     */
    private static void welcome(Store st, JsonObject u) {
        JsonObject bonus = WalletApi.referral(st, "1");
        if (bonus != null && Json.d(bonus, "receiver_earning") > 0) {
            st.credit(u, Json.d(bonus, "receiver_earning"), "Welcome bonus");
        }
        String referrerId = Json.s(u, "referred_by");
        JsonObject rule = WalletApi.referral(st, "2");
        if (!referrerId.isEmpty() && rule != null) {
            st.credit(u, Json.d(rule, "receiver_earning"), "Referral earning: joined with a code");
            st.notify(referrerId, "31", "4", "", Json.s(u, "name") + " joined with your referral code");
        }
    }

    private static JsonElement resendOtp(Call c) {
        Store st = c.store;
        JsonObject u = st.user(c.s("user_id"));
        JsonObject old = st.otps.get(Json.s(u, "user_id"));
        String purpose = old == null ? "verify" : Json.s(old, "purpose");
        String contact = old == null ? Json.s(u, "contact") : Json.s(old, "contact");
        st.newOtp(u, purpose, contact);
        return ok("We have sent you a new OTP", Json.obj("user_id", Json.s(u, "user_id"), "contact", contact));
    }

    private static JsonElement verifyNumber(Call c) {
        Store st = c.store;
        JsonObject u = st.userByLogin(c.s("contact"));
        if (u == null) {
            throw new ApiException(409, "This mobile number is not registered");
        }
        st.newOtp(u, "reset", Json.s(u, "contact"));
        return ok("We have sent an OTP to your mobile number", Json.obj("user_id", Json.s(u, "user_id"),
                "contact", Json.s(u, "contact"), "country_code", Json.s(u, "country_code"), "name", Json.s(u, "name")));
    }

    private static JsonElement resetPassword(Call c) {
        Store st = c.store;
        JsonObject u = st.user(c.s("user_id"));
        if (!u.has("reset_allowed") || !u.get("reset_allowed").getAsBoolean()) {
            throw new ApiException(403, "Please verify the OTP sent to your number first");
        }
        if (c.s("password").isEmpty()) {
            throw new ApiException(410, "Please enter a password");
        }
        u.addProperty("password", c.s("password"));
        u.remove("reset_allowed");
        u.addProperty("verified", true);
        return ok("Your password has been reset, please log in", Json.obj("user_id", Json.s(u, "user_id")));
    }

    private static JsonElement numberChange(Call c) {
        Store st = c.store;
        JsonObject u = st.user(c.s("user_id"));
        String contact = c.s("contact").trim();
        if (Store.normContact(contact).length() < 9) {
            throw new ApiException(408, "Please enter a valid mobile number");
        }
        JsonObject other = st.userByContact(contact);
        if (other != null && other != u) {
            throw new ApiException(407, "This mobile number is already registered");
        }
        if (u.get("verified").getAsBoolean()) {
            throw new ApiException(403, "This account is verified, change the number from the settings");
        }
        u.addProperty("contact", contact);
        st.newOtp(u, "verify", contact);
        return ok("Your mobile number has been changed, we have sent you an OTP",
                Json.obj("user_id", Json.s(u, "user_id"), "contact", contact));
    }

    private static JsonElement logout(Call c) {
        JsonObject u = c.user();
        if (c.token != null) {
            c.store.sessions.remove(c.token);
        }
        return ok("Logged out successfully", Json.obj("user_id", u == null ? c.s("user_id") : Json.s(u, "user_id")));
    }

    private static JsonElement getUser(Call c) {
        JsonObject u = c.requireUser();
        return ok("User details", profile(u));
    }

    private static JsonElement updateProfile(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        if (c.s("name").trim().isEmpty()) {
            throw new ApiException(405, "Please enter your name");
        }
        u.addProperty("name", c.s("name").trim());
        for (String key : new String[]{"address", "city", "postal_code", "country"}) {
            if (c.body.has(key)) {
                u.addProperty(key, c.s(key));
            }
        }
        if (!c.s("image").isEmpty()) {
            u.addProperty("image", st.upload(c.s("image")));
        }
        return ok("Your profile has been updated", profile(u));
    }

    private static JsonElement changePassword(Call c) {
        JsonObject u = c.requireUser();
        if (!Json.s(u, "password").equalsIgnoreCase(c.s("old_password"))) {
            throw new ApiException(410, "The old password is not correct");
        }
        if (c.s("new_password").isEmpty()) {
            throw new ApiException(410, "Please enter a new password");
        }
        u.addProperty("password", c.s("new_password"));
        return ok("Your password has been changed", Json.obj("user_id", Json.s(u, "user_id")));
    }

    private static JsonElement sendOtpToUser(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        String oldContact = c.s("old_contact");
        String newContact = c.s("new_contact");
        if (!Store.normContact(oldContact).equals(Store.normContact(Json.s(u, "contact")))) {
            throw new ApiException(409, "The old mobile number is not the one of this account");
        }
        if (Store.normContact(newContact).length() < 9) {
            throw new ApiException(408, "Please enter a valid mobile number");
        }
        JsonObject other = st.userByContact(newContact);
        if (other != null) {
            throw new ApiException(407, "This mobile number is already registered");
        }
        String otp = st.newOtp(u, "change", newContact);
        return ok("We have sent an OTP to " + newContact, Json.obj("otp", otp));
    }

    private static JsonElement verifyOtpForChangeContact(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        String uid = Json.s(u, "user_id");
        JsonObject pending = st.otps.get(uid);
        if (pending == null || !"change".equals(Json.s(pending, "purpose"))
                || !Store.normContact(Json.s(pending, "contact")).equals(Store.normContact(c.s("new_contact")))) {
            throw new ApiException(411, "Please ask for an OTP for this number first");
        }
        st.useOtp(uid, c.s("otp"));
        u.addProperty("contact", c.s("new_contact"));
        return ok("Your mobile number has been changed",
                Json.obj("user_id", uid, "contact", Json.s(u, "contact"), "name", Json.s(u, "name")));
    }

    private static JsonElement pages(Call c) {
        return ok("Pages", c.store.list("pages"));
    }

    /** Compares the app's version with the seed's latest and minimum versions. */
    private static JsonElement appVersion(Call c) {
        Store st = c.store;
        String version = c.s("app_version", "appVersion");
        String latest = Json.s(st.settings, "latest_app_version");
        String minimum = Json.s(st.settings, "min_app_version");
        JsonObject r;
        if (!version.isEmpty() && compareVersions(version, minimum) < 0) {
            r = Json.obj("show_dailog", "101", "app_code", "801",
                    "description", "Version " + latest + " is required, please update the app");
        } else if (!version.isEmpty() && compareVersions(version, latest) < 0) {
            r = Json.obj("show_dailog", "101", "app_code", "802",
                    "description", "Version " + latest + " is available");
        } else {
            r = Json.obj("show_dailog", "100", "app_code", "800", "description", "The app is up to date");
        }
        r.addProperty("app_version", latest);
        return ok("App version", r);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** True when the point lies within the service radius of one of the seed's cities. */
    private static JsonElement checkLocationService(Call c) {
        JsonObject city = nearestCity(c.store, c.d("lat"), c.d("lon"));
        if (city == null) {
            throw new ApiException(404, "Sorry, our service is not available at your location yet");
        }
        return ok("Service available in " + Json.s(city, "station_city"),
                Json.obj("station_city", Json.s(city, "station_city")));
    }

    static JsonObject nearestCity(Store st, double lat, double lon) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : st.list("cities")) {
            JsonObject city = e.getAsJsonObject();
            double km = Store.km(lat, lon, Json.d(city, "lat"), Json.d(city, "lon"));
            if (km <= Json.d(city, "radius_km") && km < bestKm) {
                best = city;
                bestKm = km;
            }
        }
        return best;
    }

    private static JsonElement googleApiCall(Call c) {
        String work = c.s("api_work");
        int n = c.store.googleApiCalls.getOrDefault(work, 0) + 1;
        c.store.googleApiCalls.put(work, n);
        return ok("Counted", Json.obj("api_work", work, "count", n));
    }

    static JsonArray page(JsonArray all, int limit, int offset) {
        JsonArray out = new JsonArray();
        int end = limit <= 0 ? all.size() : Math.min(all.size(), offset + limit);
        for (int i = Math.max(0, offset); i < end; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
