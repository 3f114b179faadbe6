package com.jalledex.customer.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a request body from alternating keys and values: ("user_id", "7", "otp", "1234") gives
 * {"user_id":"7","otp":"1234"}. A null value leaves its key out.
 */
public class JSONUtil {

    public static JSONObject getJSONObject(String... keyValuePairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
                json.put(keyValuePairs[i], keyValuePairs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
