package com.jalledex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for PubNub's server (pubsub.pubnub.com), which can't be had: the part of its HTTP
 * interface that the app's PubNub client (com.pubnub:pubnub 3.7) calls, under {@code <base>pubnub}
 * (the app's setting jalledex.pubnub.url). Subscribe to channels and channel groups with a
 * timetoken, answered in the form the client reads (its v2 subscribe); presence leave
 * (unsubscribe) and heartbeat. Messages are held per channel (the last few); a subscribe gets
 * those newer than its timetoken. Riders' positions are published here as the clock moves them
 * (DeliveryApi.advance, MarketApi.advance), which a subscribe that waited a second without messages runs.
 */
final class PubNubApi {

    /** Messages held per channel or channel group. */
    private static final int HELD = 20;
    /** How long a subscribe waits for messages before it runs the clock. */
    private static final long WAIT_MS = 1000;

    /** One published message: its timetoken, where it was published (channel or group), its channel. */
    private static final class Message {
        final long timetoken;
        final String target;
        final String channel;
        final JsonObject payload;

        Message(long timetoken, String target, String channel, JsonObject payload) {
            this.timetoken = timetoken;
            this.target = target;
            this.channel = channel;
            this.payload = payload;
        }
    }

    private final Map<String, Deque<Message>> held = new HashMap<>();
    private long lastTimetoken;

    /** A new timetoken: like PubNub's, tenths of microseconds since 1970, always rising. */
    private long nextTimetoken() {
        lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10000);
        return lastTimetoken;
    }

    /**
     * A rider's position, on the rider's channel (dr_uuid) and on the group of its vehicle type
     * (vt_uuid), in the form the app's maps read.
     */
    static void publishRider(Store st, String vehicleTypeId, JsonObject driver) {
        String channel = Json.s(driver, "dr_uuid");
        JsonObject position = Json.obj("dr_uuid", channel, "state", "ONLINE", "lat", Json.d(driver, "driver_lat"),
                "lon", Json.d(driver, "driver_lon"));
        synchronized (st) {
            st.pubnub.publish(channel, channel, position);
            st.pubnub.publish(Json.s(DeliveryApi.vehicle(st, vehicleTypeId), "vt_uuid"), channel, position);
            st.notifyAll();
        }
    }

    private void publish(String target, String channel, JsonObject payload) {
        Deque<Message> messages = held.computeIfAbsent(target, k -> new ArrayDeque<>());
        messages.add(new Message(nextTimetoken(), target, channel, payload));
        if (messages.size() > HELD) {
            messages.removeFirst();
        }
    }

    /** GET v2/subscribe/{sub_key}/{channels}/0?tt=…&channel-group=…, v2/presence/…/leave or …/heartbeat. */
    static void serve(Store st, HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().substring(ex.getHttpContext().getPath().length()).split("/");
        String reply;
        int status = 200;
        try {
            if (path.length == 5 && path[0].equals("v2") && path[1].equals("subscribe")) {
                reply = subscribe(st, path[3] + "," + query(ex, "channel-group"), query(ex, "tt"));
            } else if (path.length > 1 && path[0].equals("v2") && path[1].equals("presence")) {
                boolean leave = path[path.length - 1].equals("leave");
                reply = Json.GSON.toJson(Json.obj("status", 200, "message", "OK", "service", "Presence", "action", leave ? "leave" : "heartbeat"));
            } else {
                status = 404;
                reply = Json.GSON.toJson(Json.obj("status", 404, "error", true, "message", "Not Found"));
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/javascript; charset=UTF-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (InterruptedException stopped) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }

    /**
     * Timetoken 0 gets the current timetoken at once; a later one gets the messages held for the
     * channels and groups since then with the newest one's timetoken. Without any, it waits up to a
     * second for some, then runs the clock that moves the riders.
     */
    private static String subscribe(Store st, String targets, String timetoken) throws InterruptedException {
        Set<String> wanted = new LinkedHashSet<>(Arrays.asList(targets.split(",")));
        wanted.remove("");
        long since = timetoken.matches("\\d{1,18}") ? Long.parseLong(timetoken) : 0;
        synchronized (st) {
            if (since == 0) {
                return reply(st.pubnub.nextTimetoken(), new ArrayList<>());
            }
            long end = System.currentTimeMillis() + WAIT_MS;
            List<Message> found = st.pubnub.held(wanted, since);
            while (found.isEmpty()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    // the clock moves the riders of journeys and orders on, which publishes where they are now
                    for (JsonObject j : new ArrayList<>(st.journeys.values())) {
                        DeliveryApi.advance(st, j);
                    }
                    for (JsonObject o : new ArrayList<>(st.orders.values())) {
                        MarketApi.advance(st, o);
                    }
                    found = st.pubnub.held(wanted, since);
                    break;
                }
                st.wait(left);
                found = st.pubnub.held(wanted, since);
            }
            return reply(found.isEmpty() ? st.pubnub.nextTimetoken() : found.get(found.size() - 1).timetoken, found);
        }
    }

    /** The messages on the channels and groups newer than the timetoken, oldest first. */
    private List<Message> held(Set<String> targets, long since) {
        List<Message> found = new ArrayList<>();
        for (String target : targets) {
            for (Message m : held.getOrDefault(target, new ArrayDeque<>())) {
                if (m.timetoken > since) {
                    found.add(m);
                }
            }
        }
        found.sort((x, y) -> Long.compare(x.timetoken, y.timetoken));
        return found;
    }

    /** {"t": {"t": timetoken, "r": region}, "m": [{"c": channel, "b": channel or group, "d": payload, "p": {…}}]}. */
    private static String reply(long timetoken, List<Message> messages) {
        JsonArray m = new JsonArray();
        for (Message x : messages) {
            m.add(Json.obj("c", x.channel, "b", x.target, "d", x.payload, "p", token(x.timetoken)));
        }
        return Json.GSON.toJson(Json.obj("t", token(timetoken), "m", m));
    }

    private static JsonObject token(long timetoken) {
        return Json.obj("t", String.valueOf(timetoken), "r", 1);
    }

    private static String query(HttpExchange ex, String key) throws IOException {
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.startsWith(key + "=")) {
                return URLDecoder.decode(pair.substring(key.length() + 1), "UTF-8");
            }
        }
        return "";
    }
}
