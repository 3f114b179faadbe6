/*
 * Each executeAsyncTask call builds an OkHttp request from the path, the method, an optional JSON
 * body and an optional session header. It shows the progress dialog unless the call runs in the
 * background, then runs the blocking call on a pooled worker thread. The status and body are
 * posted back to the main thread, where the dialog is dismissed and the listener is called. A
 * cancelled call, or one that fails to reach the server, never reaches onResponse.
 */
package com.server;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.jalledex.customer.utils.SharedPref;

import org.json.JSONException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one request built by HTTPRequest to the server off the main thread and hands the reply to
 * the listener on the main thread. The progress dialog is shown around the call unless it runs in
 * the background. The server address is the setting jalledex.service.url (HTTPRequest.SERVICE_URL
 * when unset); the session that login stored travels as a header named by its key.
 */
public class HttpConnector {

    public static final int URLTYPE_SERVICE = 1;
    /**
     * With this type, path is already a full URL and is used as is; any other value has
     * serviceUrl() put before it.
     */
    public static final int URLTYPE_EXTERNAL = 4;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One shared client for every instance, so connections and threads are pooled instead of being
     * created per request.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * A cached pool creates threads as needed, so several blocking calls can run at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final Dialog progressDialog;
    /**
     * Posts work to the main looper, the only thread allowed to touch the dialog and show toasts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HttpResponseListener httpResponseListener;

    public interface HttpResponseListener {
        void onResponse(int requestCode, int httpStatusCode, String response) throws JSONException;

        void onCancel(boolean cancelled);
    }

    public HttpConnector(Context context, Object params, Dialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
    }

    public void setHttpResponseListener(HttpResponseListener httpResponseListener) {
        this.httpResponseListener = httpResponseListener;
    }

    /** The base of every service path: the setting jalledex.service.url, else SERVICE_URL. */
    public static String serviceUrl() {
        return System.getProperty("jalledex.service.url", HTTPRequest.SERVICE_URL);
    }

    public void executeAsyncTask(String path, final int requestCode, String method, boolean background,
                                 String jsonBody, Object files, int urlType, boolean addHeader) {
        String url = urlType == URLTYPE_EXTERNAL ? path : serviceUrl() + path;
        Request.Builder builder = new Request.Builder().url(url);
        // Any method other than "get" (in any letter case) is sent as a POST.
        if ("get".equalsIgnoreCase(method)) {
            builder.get();
        } else {
            // A null body is sent as the empty JSON object "{}".
            builder.post(RequestBody.create(JSON, jsonBody == null ? "{}" : jsonBody));
        }
        if (addHeader) {
            SharedPref sharedPref = new SharedPref();
            String key = sharedPref.getAuthKey();
            if (key != null && !key.isEmpty()) {
                // The stored key is used as the header's name and the stored value as its content.
                // When no key is stored, the request goes without a session header.
                builder.header(key, sharedPref.getAuthValue());
            }
        }
        final Request request = builder.build();
        final Call call = CLIENT.newCall(request);
        final boolean showProgress = !background && progressDialog != null;
        if (showProgress) {
            // Cancelling the dialog, for example with the back button, aborts the call and reports
            // onCancel(true) at once. The reply posted later then stops at the isCanceled check.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    call.cancel();
                    if (httpResponseListener != null) {
                        httpResponseListener.onCancel(true);
                    }
                }
            });
            progressDialog.show();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String body;
                try (Response response = call.execute()) {
                    // A non-2xx status is not an exception here, so error replies still reach the
                    // listener with their status and body.
                    code = response.code();
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    Log.e("HttpConnector", request.url() + " failed", e);
                    // -1 with a null body marks a call that got no reply at all, as opposed to an
                    // empty body.
                    code = -1;
                    body = null;
                }
                final int status = code;
                final String reply = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before any early return, so it does not stay on
                        // screen after a failure or a cancel.
                        if (showProgress && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Checked before the null-reply check: a cancelled call also ends with an
                        // IOException and a null body, and this order stops it from showing the
                        // could-not-reach toast.
                        if (call.isCanceled()) {
                            return;
                        }
                        if (reply == null) {
                            Toast.makeText(context, "Could not reach the server, please try again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (httpResponseListener != null) {
                            try {
                                httpResponseListener.onResponse(requestCode, status, reply);
                            } catch (JSONException e) {
                                // An exception thrown by the listener while reading the reply is
                                // only logged, so the caller gets no further callback for that
                                // request.
                                Log.e("HttpConnector", "reply to " + requestCode + " not read", e);
                            }
                        }
                    }
                });
            }
        });
    }
}
