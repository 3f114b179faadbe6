/*
 * Hands out one shared Retrofit instance whose base URL is HttpConnector.serviceUrl() and whose
 * OkHttp client adds a session header to each request. The instance is built on first use and
 * built again whenever the service URL differs from the one it was built with. Because getClient
 * is synchronized, two threads cannot build it at the same moment.
 */
package com.jalledex.customer.network;

import com.jalledex.customer.utils.SharedPref;
import com.server.HttpConnector;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instance for ApiInterface: the same server and session header as HttpConnector, Gson
 * for the bodies.
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getClient() {
        String url = HttpConnector.serviceUrl();
        // A Retrofit base URL is fixed once built, so a changed service URL needs a whole new
        // instance.
        if (retrofit == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    SharedPref sharedPref = new SharedPref();
                    // The key and value are read from SharedPref on every request, so a new
                    // session applies without a rebuild; a null or empty key sends the request
                    // with no header.
                    String key = sharedPref.getAuthKey();
                    if (key != null && !key.isEmpty()) {
                        request = request.newBuilder().header(key, sharedPref.getAuthValue()).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
