package com.jalledex.customer.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's reply envelope {"status": bool, "code": int, "message": text,
 * "response": object or array}. checkStatus parses a reply; the getters then give its parts.
 */
public class JsonParser {

    /** code of a login with a wrong password */
    public static final int ERROR_PASSWORD = 410;
    /** code of a login with an unknown contact */
    public static final int ERROR_CONTACT = 409;

    private final Context context;
    private JSONObject reply = new JSONObject();

    public JsonParser(Context context) {
        this.context = context;
    }

    /** Parses the reply and returns its status; a body that is not JSON throws. */
    public boolean checkStatus(String body) throws JSONException {
        reply = new JSONObject(body);
        return reply.optBoolean("status");
    }

    public int getCode() {
        return reply.optInt("code");
    }

    public String getMessage() {
        return reply.optString("message");
    }

    /** The response object; empty when the reply carries none. */
    public JSONObject getResponseJson() {
        JSONObject response = reply.optJSONObject("response");
        return response != null ? response : new JSONObject();
    }

    /** The response array; empty when the reply carries none. */
    public JSONArray getJsonArray() {
        JSONArray response = reply.optJSONArray("response");
        return response != null ? response : new JSONArray();
    }

    /** The wallet balance after a wallet operation: response.wallet_amount. */
    public String getWalletAmount() {
        return getResponseJson().optString("wallet_amount");
    }
}
