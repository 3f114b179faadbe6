package com.jalledex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's company server (HTTPRequest.SERVICE_URL), which can't be had: the JDK's
 * HTTP server on 127.0.0.1 answering the same relative paths with the same JSON envelope
 * {"status", "code", "message", "response"}, over in-memory state seeded from seed.json. It also
 * answers the outside servers the app reaches through a setting (bank list, directions, static maps,
 * what3words, PubNub under /pubnub/). Start it with {@link #main} (port: first argument or -Djalledex.backend.port) or
 * in-process with {@link #start(int)}.
 */
public final class BackendServer {

    /** Name of the header (and of the login reply's authentication key) that carries the session. */
    static final String AUTH_KEY = "X-Auth-Token";

    private static BackendServer running;
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    final Store store;

    /** One endpoint: reads the call, returns the reply envelope (or a raw body for outside servers). */
    interface Route {
        JsonElement handle(Call call);
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = Store.load("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AccountApi.register(this);
        DeliveryApi.register(this);
        WalletApi.register(this);
        MarketApi.register(this);
        SupportApi.register(this);
        ErrandApi.register(this);
        OutsideApi.register(this);
        server.createContext("/", this::serve);
        server.createContext("/pubnub/", ex -> PubNubApi.serve(store, ex));
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on the port (0 = a free one) and returns its base URL, e.g. "http://127.0.0.1:PORT/". */
    public static synchronized String start(int port) throws IOException {
        stop();
        LOG.clear();
        running = new BackendServer(port);
        log("listening on " + running.store.baseUrl);
        return running.store.baseUrl;
    }

    /** Stops the running server, if any; its state is dropped. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The lines the server has logged since it started (OTPs, SMS, requests), oldest first. */
    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("jalledex.backend.port", "8080"));
        start(port);
    }

    static void log(String line) {
        LOG.add(line);
        System.out.println("[backend] " + line);
    }

    void route(String path, boolean isPublic, Route route) {
        routes.put(path.toLowerCase(), isPublic ? route : call -> {
            call.requireUser();
            return route.handle(call);
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        path = path.startsWith("/") ? path.substring(1) : path;
        try {
            // images, and Google Static Maps' route images: a plain placeholder (no map is drawn)
            if ("GET".equals(ex.getRequestMethod()) && (path.startsWith("img/") || path.equals("maps/api/staticmap"))) {
                byte[] png = store.image(path);
                send(ex, png == null ? 404 : 200, path.endsWith(".pdf") ? "application/pdf" : "image/png", png == null ? new byte[0] : png);
                return;
            }
            Route route = routes.get(path.toLowerCase());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement reply;
            int status = 200;
            if (route == null) {
                status = 404;
                reply = envelope(false, 404, "Unknown path: " + path, null);
            } else {
                Call call = new Call(store, path, ex.getRequestHeaders().getFirst(AUTH_KEY), query(ex), body);
                try {
                    synchronized (store) {
                        reply = route.handle(call);
                    }
                } catch (OutsideError e) {
                    status = e.httpStatus;
                    reply = e.body;
                } catch (ApiException e) {
                    JsonObject refusal = envelope(false, e.code, e.getMessage(), e.response);
                    refusal.addProperty("error_code", e.errorCode);
                    reply = refusal;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    reply = envelope(false, 500, "Server error: " + e, null);
                }
            }
            log(ex.getRequestMethod() + " " + path + " -> " + status);
            send(ex, status, "application/json; charset=utf-8", Json.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static JsonObject envelope(boolean status, int code, String message, Object response) {
        JsonObject o = Json.obj("status", status, "code", code, "message", message);
        if (response != null) {
            o.add("response", Json.of(response));
        }
        return o;
    }

    /** A successful reply (code 200). */
    static JsonObject ok(String message, Object response) {
        return envelope(true, 200, message, response);
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** A refusal the app reads from the envelope: status false, the code and the message. */
    static final class ApiException extends RuntimeException {
        final int code;
        final Object response;
        final String errorCode;

        ApiException(int code, String message) {
            this(code, message, null);
        }

        ApiException(int code, String message, Object response) {
            this(code, message, response, "E" + code);
        }

        ApiException(int code, String message, Object response, String errorCode) {
            super(message);
            this.code = code;
            this.response = response;
            this.errorCode = errorCode;
        }
    }

    /** A refusal of an outside server's stand-in, in that server's own form and HTTP status. */
    static final class OutsideError extends RuntimeException {
        final int httpStatus;
        final JsonElement body;

        OutsideError(int httpStatus, JsonElement body) {
            super(body.toString());
            this.httpStatus = httpStatus;
            this.body = body;
        }
    }

    /** One request: its JSON body, query, session header and the user it stands for. */
    static final class Call {
        final Store store;
        final String path;
        final String token;
        final Map<String, String> query;
        final JsonObject body;

        Call(Store store, String path, String token, Map<String, String> query, String text) {
            this.store = store;
            this.path = path;
            this.token = token;
            this.query = query;
            JsonElement e;
            try {
                e = Json.parse(text);
            } catch (RuntimeException bad) {
                throw new ApiException(400, "The request body is not JSON");
            }
            this.body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String s(String... keys) {
            return Json.s(body, keys);
        }

        double d(String key) {
            return Json.d(body, key);
        }

        int i(String key) {
            return Json.i(body, key);
        }

        /** The user of the session header, else of the body's user_id; null for a guest. */
        JsonObject user() {
            JsonObject u = store.sessionUser(token);
            if (u == null && (token == null || token.isEmpty())) {
                u = store.users.get(s("user_id", "userId"));
            }
            return u;
        }

        /** The logged-in, verified user of this call; a 401 refusal otherwise. */
        JsonObject requireUser() {
            JsonObject u = store.sessionUser(token);
            if (u == null) {
                throw new ApiException(401, "Your session has ended, please log in again");
            }
            if (!u.get("verified").getAsBoolean()) {
                throw new ApiException(400, "Please verify your mobile number first");
            }
            return u;
        }

        String uid() {
            return Json.s(requireUser(), "user_id");
        }
    }
}
