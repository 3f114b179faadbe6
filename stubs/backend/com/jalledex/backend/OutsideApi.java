/*
 * Answers requests in the reply forms of the map and address services the app calls, but works
 * only from the seed store. Directions are straight lines between the given points. Geocoding and
 * place search find only seed places. what3words addresses are made-up six-letter words, coded
 * reversibly from a grid cell, instead of the real word list.
 */
package com.jalledex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.jalledex.backend.BackendServer.Call;
import com.jalledex.backend.BackendServer.OutsideError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-ins for the outside servers the app reaches through a setting, in their own reply forms:
 * the payment gateway's bank list, Google Directions (straight lines between the points, with
 * their length), Google geocoding and place search over the seed's places, and what3words (a
 * reversible coding of ~3 m squares into three made-up words).
 */
final class OutsideApi {

    private static final String CONSONANTS = "bcdfghjklmnprstvwxyz";
    private static final String VOWELS = "aeiou";
    private static final int CELLS_PER_DEGREE = 36000;
    private static final long LNG_CELLS = 360L * CELLS_PER_DEGREE;
    private static final long ALL_CELLS = 180L * CELLS_PER_DEGREE * LNG_CELLS;
    private static final BigInteger MOD = BigInteger.TEN.pow(18);
    private static final BigInteger MIX = BigInteger.valueOf(25214903917L);
    private static final BigInteger UNMIX = MIX.modInverse(MOD);

    private OutsideApi() {
    }

    static void register(BackendServer s) {
        s.route("banks/NG", true, OutsideApi::banks);
        s.route("v2/banks/NG", true, OutsideApi::banks);
        s.route("maps/api/directions/json", true, OutsideApi::directions);
        s.route("maps/api/geocode/json", true, OutsideApi::geocode);
        s.route("maps/api/place/autocomplete/json", true, OutsideApi::autocomplete);
        s.route("maps/api/place/details/json", true, OutsideApi::placeDetails);
        s.route("maps/api/place/findplacefromtext/json", true, OutsideApi::findPlace);
        s.route("v3/convert-to-3wa", true, OutsideApi::convertTo3wa);
        s.route("v3/convert-to-coordinates", true, OutsideApi::convertToCoordinates);
        s.route("v3/autosuggest", true, OutsideApi::autosuggest);
        s.route("v3/grid-section", true, OutsideApi::gridSection);
    }

    private static String q(Call c, String key) {
        String v = c.query.get(key);
        return v == null ? "" : v;
    }

    private static double[] latLng(String text) {
        String[] p = text.split(",");
        if (p.length < 2) {
            return null;
        }
        return new double[]{Json.toDouble(p[0]), Json.toDouble(p[1])};
    }

    // ---- bank list (the payment gateway's v2 form) ----

    private static JsonElement banks(Call c) {
        return Json.obj("status", "success", "message", "Banks fetched", "data", Json.obj("Banks", c.store.list("banks")));
    }

    // ---- Google Directions, geocoding and places ----

    /** Google's encoded polyline of the points (5 decimals). */
    static String polyline(List<double[]> pts) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long v, StringBuilder out) {
        long x = v < 0 ? ~(v << 1) : v << 1;
        while (x >= 0x20) {
            out.append((char) ((0x20 | (x & 0x1f)) + 63));
            x >>= 5;
        }
        out.append((char) (x + 63));
    }

    private static JsonObject point(double[] p) {
        return Json.obj("lat", p[0], "lng", p[1]);
    }

    /** One leg per pair of points, each a straight line; length in metres and time at 30 km/h. */
    private static JsonElement directions(Call c) {
        // Unlike Google Directions, which follows roads and also accepts addresses, this accepts
        // only lat,lng points and gives INVALID_REQUEST for anything else. Each leg is the
        // straight line between two points, timed at 30 km/h.
        List<double[]> pts = new ArrayList<>();
        pts.add(latLng(q(c, "origin")));
        for (String w : q(c, "waypoints").split("\\|")) {
            if (latLng(w.replace("optimize:true", "")) != null) {
                pts.add(latLng(w));
            }
        }
        pts.add(latLng(q(c, "destination")));
        if (pts.contains(null)) {
            return Json.obj("routes", new JsonArray(), "status", "INVALID_REQUEST", "error_message", "origin and destination are lat,lng");
        }
        JsonArray legs = new JsonArray();
        long metres = 0;
        for (int i = 1; i < pts.size(); i++) {
            double[] a = pts.get(i - 1);
            double[] b = pts.get(i);
            long m = Math.round(Store.km(a[0], a[1], b[0], b[1]) * 1000);
            long s = Math.round(m / (30 / 3.6));
            metres += m;
            List<double[]> line = new ArrayList<>();
            line.add(a);
            line.add(b);
            JsonObject distance = Json.obj("text", Store.round1(m / 1000.0) + " km", "value", m);
            JsonObject duration = Json.obj("text", Math.max(1, s / 60) + " mins", "value", s);
            legs.add(Json.obj("distance", distance, "duration", duration, "start_location", point(a), "end_location", point(b),
                    "start_address", nearestPlaceName(c.store, a), "end_address", nearestPlaceName(c.store, b),
                    "steps", Json.arr(Json.obj("distance", distance, "duration", duration, "start_location", point(a),
                            "end_location", point(b), "polyline", Json.obj("points", polyline(line)), "travel_mode", "DRIVING",
                            "html_instructions", "Head straight to the destination"))));
        }
        // bounds and geocoded_waypoints come back empty here, where Google fills them in.
        JsonObject route = Json.obj("legs", legs, "overview_polyline", Json.obj("points", polyline(pts)),
                "summary", "Straight line, " + Store.round1(metres / 1000.0) + " km", "bounds", Json.obj(), "warnings", new JsonArray());
        return Json.obj("geocoded_waypoints", new JsonArray(), "routes", Json.arr(route), "status", "OK");
    }

    private static JsonObject nearestPlace(Store st, double[] p) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : st.list("places")) {
            JsonObject place = e.getAsJsonObject();
            double km = Store.km(p[0], p[1], Json.d(place, "lat"), Json.d(place, "lon"));
            if (km < bestKm) {
                best = place;
                bestKm = km;
            }
        }
        return best;
    }

    private static String nearestPlaceName(Store st, double[] p) {
        JsonObject place = nearestPlace(st, p);
        return place == null ? "" : Json.s(place, "address");
    }

    private static JsonObject placeResult(JsonObject place) {
        return Json.obj("place_id", Json.s(place, "place_id"), "name", Json.s(place, "name"),
                "formatted_address", Json.s(place, "address"),
                "geometry", Json.obj("location", Json.obj("lat", Json.d(place, "lat"), "lng", Json.d(place, "lon"))));
    }

    private static List<JsonObject> matching(Store st, String text) {
        List<JsonObject> out = new ArrayList<>();
        String t = text.trim().toLowerCase();
        for (JsonElement e : st.list("places")) {
            JsonObject place = e.getAsJsonObject();
            if (!t.isEmpty() && (Json.s(place, "name") + " " + Json.s(place, "address")).toLowerCase().contains(t)) {
                out.add(place);
            }
        }
        return out;
    }

    /** Reverse geocoding (latlng): the nearest seed place; forward (address): the places that match. */
    private static JsonElement geocode(Call c) {
        // Unlike Google, which gives street addresses for any point, reverse geocoding here
        // returns at most the nearest seed place, relocated to the asked point. Forward geocoding
        // is a case-insensitive substring match on name and address.
        JsonArray results = new JsonArray();
        double[] p = latLng(q(c, "latlng"));
        if (p != null) {
            JsonObject place = nearestPlace(c.store, p);
            if (place != null) {
                JsonObject r = placeResult(place);
                r.add("geometry", Json.obj("location", Json.obj("lat", p[0], "lng", p[1])));
                results.add(r);
            }
        } else {
            for (JsonObject place : matching(c.store, q(c, "address"))) {
                results.add(placeResult(place));
            }
        }
        return Json.obj("results", results, "status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    private static JsonElement autocomplete(Call c) {
        JsonArray predictions = new JsonArray();
        for (JsonObject place : matching(c.store, q(c, "input"))) {
            predictions.add(Json.obj("description", Json.s(place, "name") + ", " + Json.s(place, "address"),
                    "place_id", Json.s(place, "place_id"),
                    "structured_formatting", Json.obj("main_text", Json.s(place, "name"), "secondary_text", Json.s(place, "address"))));
        }
        return Json.obj("predictions", predictions, "status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    private static JsonElement placeDetails(Call c) {
        String id = q(c, "place_id").isEmpty() ? q(c, "placeid") : q(c, "place_id");
        JsonObject place = c.store.find("places", "place_id", id);
        if (place == null) {
            return Json.obj("status", "NOT_FOUND");
        }
        return Json.obj("result", placeResult(place), "status", "OK");
    }

    private static JsonElement findPlace(Call c) {
        JsonArray candidates = new JsonArray();
        for (JsonObject place : matching(c.store, q(c, "input"))) {
            candidates.add(placeResult(place));
        }
        return Json.obj("candidates", candidates, "status", candidates.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    // ---- what3words ----

    private static OutsideError w3wError(String code, String message) {
        return new OutsideError(400, Json.obj("error", Json.obj("code", code, "message", message)));
    }

    private static String word(long index) {
        StringBuilder w = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            int syllable = (int) (index % 100);
            index /= 100;
            w.insert(0, "" + CONSONANTS.charAt(syllable / 5) + VOWELS.charAt(syllable % 5));
        }
        return w.toString();
    }

    /** The index of a made-up word, or -1. */
    private static long wordIndex(String w) {
        if (w.length() != 6) {
            return -1;
        }
        long index = 0;
        for (int i = 0; i < 6; i += 2) {
            int cons = CONSONANTS.indexOf(w.charAt(i));
            int vow = VOWELS.indexOf(w.charAt(i + 1));
            if (cons < 0 || vow < 0) {
                return -1;
            }
            index = index * 100 + cons * 5 + vow;
        }
        return index;
    }

    private static long cell(double lat, double lng) {
        // Cells here are 1/36000 degree in both directions, so they narrow in longitude away from
        // the equator, unlike what3words squares, which stay about 3 m wide.
        long latIdx = Math.min(180L * CELLS_PER_DEGREE - 1, (long) Math.floor((lat + 90) * CELLS_PER_DEGREE));
        long lngIdx = Math.floorMod((long) Math.floor((lng + 180) * CELLS_PER_DEGREE), LNG_CELLS);
        return latIdx * LNG_CELLS + lngIdx;
    }

    static String words(double lat, double lng) {
        long mixed = BigInteger.valueOf(cell(lat, lng)).multiply(MIX).mod(MOD).longValue();
        return word(mixed / 1_000_000_000_000L) + "." + word(mixed / 1_000_000 % 1_000_000) + "." + word(mixed % 1_000_000);
    }

    /** The cell the three words stand for, or -1 when they name none. */
    static long cellOf(String words) {
        String[] w = words.trim().toLowerCase().replaceFirst("^///", "").split("\\.");
        if (w.length != 3) {
            return -1;
        }
        long a = wordIndex(w[0]);
        long b = wordIndex(w[1]);
        long c = wordIndex(w[2]);
        if (a < 0 || b < 0 || c < 0) {
            return -1;
        }
        long mixed = (a * 1_000_000 + b) * 1_000_000 + c;
        long cell = BigInteger.valueOf(mixed).multiply(UNMIX).mod(MOD).longValue();
        return cell < ALL_CELLS ? cell : -1;
    }

    private static JsonObject square(Store st, long cell) {
        double swLat = (double) (cell / LNG_CELLS) / CELLS_PER_DEGREE - 90;
        double swLng = (double) (cell % LNG_CELLS) / CELLS_PER_DEGREE - 180;
        double size = 1.0 / CELLS_PER_DEGREE;
        double[] centre = {swLat + size / 2, swLng + size / 2};
        JsonObject city = AccountApi.nearestCity(st, centre[0], centre[1]);
        JsonObject place = nearestPlace(st, centre);
        // The country is GH only when the nearest city is Accra and NG otherwise, where what3words
        // reports the real country.
        String country = city != null && "Accra".equals(Json.s(city, "station_city")) ? "GH" : "NG";
        String words = words(centre[0], centre[1]);
        return Json.obj("country", country,
                "square", Json.obj("southwest", Json.obj("lng", swLng, "lat", swLat), "northeast", Json.obj("lng", swLng + size, "lat", swLat + size)),
                "nearestPlace", city != null ? Json.s(city, "station_city") : place == null ? "" : Json.s(place, "name"),
                "coordinates", Json.obj("lng", centre[1], "lat", centre[0]), "words", words, "language", "en",
                "map", "https://w3w.co/" + words);
    }

    private static JsonElement convertTo3wa(Call c) {
        double[] p = latLng(q(c, "coordinates"));
        if (p == null || Math.abs(p[0]) > 90 || Math.abs(p[1]) > 180) {
            throw w3wError("BadCoordinates", "coordinates must be lat,lng");
        }
        return square(c.store, cell(p[0], p[1]));
    }

    private static JsonElement convertToCoordinates(Call c) {
        long cell = cellOf(q(c, "words"));
        if (cell < 0) {
            throw w3wError("BadWords", "words must be three valid words separated by dots");
        }
        return square(c.store, cell);
    }

    /** Completes the last, partly typed word; with a focus, the suggestions nearest to it come first. */
    private static JsonElement autosuggest(Call c) {
        String input = q(c, "input").trim().toLowerCase().replaceFirst("^///", "");
        String[] w = input.split("\\.", -1);
        if (w.length != 3 || wordIndex(w[0]) < 0 || wordIndex(w[1]) < 0) {
            throw w3wError("BadInput", "input must be two words and the start of a third");
        }
        List<String> found = new ArrayList<>();
        if (cellOf(input) >= 0) {
            found.add(input);
        }
        // Offers only completions that start with the typed part of the third word, at most three,
        // where what3words autosuggest also corrects misspelt words.
        for (int i = 0; i < 1_000_000 && found.size() < 3 && w[2].length() < 6; i++) {
            String third = word(i);
            String candidate = w[0] + "." + w[1] + "." + third;
            if (third.startsWith(w[2]) && cellOf(candidate) >= 0) {
                found.add(candidate);
            }
        }
        double[] focus = latLng(q(c, "focus"));
        JsonArray suggestions = new JsonArray();
        int rank = 1;
        for (String words : found) {
            JsonObject sq = square(c.store, cellOf(words));
            JsonObject s = Json.obj("country", Json.s(sq, "country"), "nearestPlace", Json.s(sq, "nearestPlace"),
                    "words", words, "rank", rank++, "language", "en");
            if (focus != null) {
                JsonObject at = sq.getAsJsonObject("coordinates");
                s.addProperty("distanceToFocusKm", Math.round(Store.km(focus[0], focus[1], Json.d(at, "lat"), Json.d(at, "lng"))));
            }
            suggestions.add(s);
        }
        return Json.obj("suggestions", suggestions);
    }

    /** The grid lines of the squares inside the box (south-west lat,lng then north-east lat,lng). */
    private static JsonElement gridSection(Call c) {
        String[] b = q(c, "bounding-box").split(",");
        if (b.length != 4) {
            throw w3wError("BadBoundingBox", "bounding-box must be lat,lng,lat,lng");
        }
        double s = Json.toDouble(b[0]);
        double w = Json.toDouble(b[1]);
        double n = Json.toDouble(b[2]);
        double e = Json.toDouble(b[3]);
        if (Store.km(s, w, n, e) > 4) {
            throw w3wError("BadBoundingBoxTooBig", "The diagonal of the box must be 4 km or less");
        }
        JsonArray lines = new JsonArray();
        double size = 1.0 / CELLS_PER_DEGREE;
        for (double lat = Math.ceil(s * CELLS_PER_DEGREE) * size; lat <= n; lat += size) {
            lines.add(Json.obj("start", Json.obj("lng", w, "lat", lat), "end", Json.obj("lng", e, "lat", lat)));
        }
        for (double lng = Math.ceil(w * CELLS_PER_DEGREE) * size; lng <= e; lng += size) {
            lines.add(Json.obj("start", Json.obj("lng", lng, "lat", s), "end", Json.obj("lng", lng, "lat", n)));
        }
        return Json.obj("lines", lines);
    }
}
