package com.jalledex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Small helpers to build and read Gson trees: requests arrive with ids and amounts as strings or
 * numbers alike, so the readers accept both.
 */
final class Json {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Json() {
    }

    /** An object from key/value pairs; values are turned into JSON by {@link #of(Object)}. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add((String) keyValues[i], of(keyValues[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(of(v));
        }
        return a;
    }

    static JsonElement of(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return new JsonPrimitive((long) d);
            }
            return new JsonPrimitive(d);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object o : (Iterable<?>) v) {
                a.add(of(o));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        return JsonParser.parseString(text);
    }

    /** The value as a string: "" when absent or null, numbers without a trailing ".0". */
    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : p.getAsString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** The first of the keys that has a value. */
    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = s(o, k);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    static double d(JsonObject o, String key) {
        return toDouble(s(o, key));
    }

    static double toDouble(String v) {
        try {
            return Double.parseDouble(v.replace(",", "").replace("km", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) Math.round(d(o, key));
    }

    static JsonObject o(JsonObject o, String key) {
        if (o != null && o.has(key) && o.get(key).isJsonObject()) {
            return o.getAsJsonObject(key);
        }
        if (o != null && o.has(key) && o.get(key).isJsonPrimitive()) {
            // some bodies carry a nested object as a JSON string (e.g. a payment gateway reply)
            try {
                JsonElement e = JsonParser.parseString(o.get(key).getAsString());
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: no object
            }
        }
        return new JsonObject();
    }

    static JsonArray a(JsonObject o, String key) {
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            return o.getAsJsonArray(key);
        }
        if (o != null && o.has(key) && o.get(key).isJsonObject()) {
            JsonArray a = new JsonArray();
            a.add(o.get(key));
            return a;
        }
        return new JsonArray();
    }

    /** A copy of the object without the given keys. */
    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) {
            c.remove(k);
        }
        return c;
    }

    /** Whole currency units, as the app parses them with Integer.parseInt. */
    static long money(double v) {
        return Math.round(v);
    }
}
