/*
 * Sends the built GET through one shared OkHttpClient and parses a 2xx body as a JSONObject. It
 * posts that object, or an ANError for a network failure, an HTTP status with its body, or a parse
 * failure, to the listener on the main looper.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Fast Android Networking 1.0 (com.androidnetworking.common.ANRequest): a GET request
 * sent with OkHttp; the answer reaches the listener on the main thread.
 */
public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;

    private ANRequest(GetRequestBuilder builder) {
        request = new Request.Builder().url(builder.url).tag(builder.tag).build();
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ANError error;
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        JSONObject json = new JSONObject(body);
                        main.post(() -> listener.onResponse(json));
                        return;
                    }
                    error = new ANError(response.code(), body);
                } catch (IOException | JSONException e) {
                    error = new ANError(e);
                } finally {
                    response.close();
                }
                ANError failure = error;
                main.post(() -> listener.onError(failure));
            }
        });
    }

    public static class GetRequestBuilder {
        private final String url;
        private Object tag;
        /**
         * Stored but never read, so requests are not ordered by priority here, while the library
         * schedules them by it.
         */
        private Priority priority = Priority.MEDIUM;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
