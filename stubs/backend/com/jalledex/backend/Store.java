package com.jalledex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.jalledex.backend.BackendServer.ApiException;

/**
 * The stand-in's state, all in memory: the seed data (seed.json, found through the setting
 * jalledex.backend.seed, else stubs/backend/seed.json from the working folder) and what the calls
 * add (users, sessions, OTPs, addresses, journeys, orders, wallet moves, tickets, notifications).
 */
final class Store {

    final String baseUrl;
    final JsonObject seed;
    final JsonObject settings;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> counters = new HashMap<>();

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, JsonObject> otps = new HashMap<>();
    final List<JsonObject> walletTransactions = new ArrayList<>();
    final Map<String, JsonObject> onlineTransactions = new LinkedHashMap<>();
    final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    final Map<String, JsonObject> journeys = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> errands = new LinkedHashMap<>();
    final Map<String, Set<String>> favourites = new HashMap<>();
    final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    final List<JsonObject> discussions = new ArrayList<>();
    final List<JsonObject> inquiries = new ArrayList<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final List<JsonObject> ratings = new ArrayList<>();
    final List<JsonObject> shapCoinEarnings = new ArrayList<>();
    final Map<String, JsonObject> savedCards = new LinkedHashMap<>();
    final Map<String, Integer> googleApiCalls = new HashMap<>();
    final List<JsonObject> smsSent = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Messages held for the app's PubNub client (PubNubApi). */
    final PubNubApi pubnub = new PubNubApi();

    private Store(String baseUrl, JsonObject seed) {
        this.baseUrl = baseUrl;
        this.seed = seed;
        this.settings = seed.getAsJsonObject("settings");
    }

    static Store load(String baseUrl) throws IOException {
        Path file = Paths.get(System.getProperty("jalledex.backend.seed", "stubs/backend/seed.json"));
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        JsonObject seed = Json.parse(text).getAsJsonObject();
        absoluteImages(seed, baseUrl);
        return new Store(baseUrl, seed);
    }

    /** Seed image names ("img/...") become URLs of this server. */
    private static void absoluteImages(JsonElement e, String baseUrl) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("img/")) {
                    en.setValue(new JsonPrimitive(baseUrl + v.getAsString()));
                } else {
                    absoluteImages(v, baseUrl);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) {
                absoluteImages(v, baseUrl);
            }
        }
    }

    JsonArray list(String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    /** The seed entry of the list whose key has the value, or null. */
    JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (Json.s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    double setting(String key) {
        return Json.d(settings, key);
    }

    String nextId(String kind) {
        int n = counters.getOrDefault(kind, 0) + 1;
        counters.put(kind, n);
        return String.valueOf(n);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String at(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Great-circle distance in km (haversine). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** A phone number reduced to its national digits, so "+234 0801…", "0801…" and "801…" match. */
    static String normContact(String contact) {
        String d = contact == null ? "" : contact.replaceAll("[^0-9]", "");
        if (d.length() > 10 && (d.startsWith("234") || d.startsWith("233"))) {
            d = d.substring(3);
        }
        return d.replaceFirst("^0+", "");
    }

    // ---- users and sessions ----

    JsonObject userByLogin(String login) {
        String norm = normContact(login);
        for (JsonObject u : users.values()) {
            if (Json.s(u, "email_id").equalsIgnoreCase(login.trim())
                    || (!norm.isEmpty() && normContact(Json.s(u, "contact")).equals(norm))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByContact(String contact) {
        String norm = normContact(contact);
        for (JsonObject u : users.values()) {
            if (!norm.isEmpty() && normContact(Json.s(u, "contact")).equals(norm)) {
                return u;
            }
        }
        return null;
    }

    JsonObject user(String userId) {
        JsonObject u = users.get(userId);
        if (u == null) {
            throw new ApiException(404, "No such user");
        }
        return u;
    }

    String newSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    JsonObject sessionUser(String token) {
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : users.get(uid);
    }

    /** A new one-time code for the user, printed to the log (the stand-in for the SMS). */
    String newOtp(JsonObject user, String purpose, String contact) {
        int digits = (int) setting("otp_digits");
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            otp.append(random.nextInt(10));
        }
        String uid = Json.s(user, "user_id");
        otps.put(uid, Json.obj("otp", otp.toString(), "purpose", purpose, "contact", contact, "created", System.currentTimeMillis()));
        BackendServer.log("SMS to " + Json.s(user, "country_code") + " " + contact + ": your OTP is " + otp
                + " (user " + uid + ", " + purpose + ")");
        return otp.toString();
    }

    /** Checks and uses up the user's code; the stored entry (purpose, contact) when it matches. */
    JsonObject useOtp(String userId, String otp) {
        JsonObject entry = otps.get(userId);
        long maxAge = (long) setting("otp_minutes") * 60_000L;
        if (entry == null || !Json.s(entry, "otp").equals(otp.trim())) {
            throw new ApiException(411, "The OTP you entered is not correct");
        }
        if (System.currentTimeMillis() - entry.get("created").getAsLong() > maxAge) {
            otps.remove(userId);
            throw new ApiException(412, "The OTP has expired, please ask for a new one");
        }
        otps.remove(userId);
        return entry;
    }

    // ---- wallet ----

    double wallet(JsonObject user) {
        return Json.d(user, "wallet_amount");
    }

    void credit(JsonObject user, double amount, String description) {
        move(user, Math.abs(amount), 1, description);
    }

    void debit(JsonObject user, double amount, String description) {
        if (wallet(user) + 0.0001 < amount) {
            throw new ApiException(402, "Insufficient wallet balance (" + Json.money(wallet(user)) + ")");
        }
        move(user, -Math.abs(amount), 2, description);
    }

    private void move(JsonObject user, double amount, int mode, String description) {
        user.addProperty("wallet_amount", Json.money(wallet(user) + amount));
        walletTransactions.add(Json.obj("wallet_transaction_id", Integer.parseInt(nextId("wallet_txn")),
                "user_id", Json.s(user, "user_id"), "amount", String.valueOf(Json.money(Math.abs(amount))),
                "mode", mode, "description", description, "transaction_date", now()));
    }

    // ---- notifications ----

    /** Stores the notification (the list and the push carry the same fields) and returns it. */
    JsonObject notify(String userId, String notificationType, String industryType, String orderId, String message) {
        JsonObject n = Json.obj("notification_id", nextId("notification"), "user_id", userId,
                "notification_type", notificationType, "industry_type", industryType, "order_id", orderId,
                "message", message, "created_at", now(), "is_read", false);
        notifications.add(n);
        BackendServer.log("notify user " + userId + ": " + message);
        return n;
    }

    // ---- images ----

    /** Stores an uploaded image or PDF ("data:...;base64," or bare base64) and returns its URL; other text is kept. */
    String upload(String data) {
        if (data == null || data.isEmpty() || data.startsWith("http")) {
            return data == null ? "" : data;
        }
        String b64 = data.contains(",") ? data.substring(data.indexOf(',') + 1) : data;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            return data;
        }
        String name = "img/upload/" + nextId("upload") + (data.startsWith("data:application/pdf") ? ".pdf" : ".jpg");
        uploads.put(name, bytes);
        return baseUrl + name;
    }

    /** An uploaded image, or a plain placeholder (one solid colour from the name) for seed art. */
    byte[] image(String path) throws IOException {
        if (path.startsWith("img/upload/")) {
            return uploads.get(path);
        }
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    Set<String> favourites(String userId) {
        return favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }
}
