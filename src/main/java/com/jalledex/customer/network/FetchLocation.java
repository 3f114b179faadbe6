/*
 * Turns a latitude and longitude into one address string, trying the platform Geocoder first and
 * falling back to the geocoding web endpoint when the Geocoder throws an I/O error.
 * convertLocation stores the context in a static field that showToast later reads. It blocks the
 * calling thread until the lookup and any fallback request finish, and its result leaves only
 * through sendMessage.
 */
package com.jalledex.customer.network;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.JalleDexHandler;
import com.jalledex.customer.utils.ShapTextView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reverse-geocodes a point and posts the address string as Message.obj to
 * JalleDexHandler.UIHandler. Nothing is posted while that handler is null.
 */
public class FetchLocation {
    public static final String TAG = "FETCH-LOCAION";
    /**
     * Static state shared across calls: each convertLocation call replaces both the Geocoder and
     * the context, so showToast uses the last caller's context.
     */
    private static Geocoder geocoder;
    static Context mContext;

    public static void convertLocation(Context context, double latiude, double longitude) {
        mContext = context;
        geocoder = new Geocoder(mContext, Locale.getDefault());
        Log.e(TAG,"lat log"+latiude+"=="+longitude);
        try {
            // Asks for at most one match; a null or empty list sends nothing at all, because the
            // outer check has no else branch.
            List<Address> gcd = geocoder.getFromLocation(latiude, longitude, 1);
            if (gcd != null && gcd.size() != 0) {
                Address address = gcd.get(0);
                Log.e("FetchLocation",address.getAdminArea()+"=="+address.getCountryCode()+"==="+address.getCountryName()+"===="+
                        address.getLocality()+"==="+address.getPostalCode()+"==="+address.getSubAdminArea()+"=="+address.getAdminArea()+"==="+address.getFeatureName());
                List<Address> addresses = gcd;
                if (addresses != null && addresses.size() > 0) {
                    Address address1 = addresses.get(0);
                    StringBuilder sb = new StringBuilder();
                    // join all address lines with commas
                    for (int i = 0; i <= address1.getMaxAddressLineIndex(); i++) {
                        // No comma follows the last line, so lines "12 Main St" and "Lagos" give
                        // "12 Main St,Lagos". If getMaxAddressLineIndex returns -1, the loop is
                        // skipped and an empty string is sent.
                        if(i != address1.getMaxAddressLineIndex())
                        sb.append(String.format(Locale.getDefault(), "%s,", address1.getAddressLine(i)));
                        else
                            sb.append(String.format(Locale.getDefault(), "%s", address1.getAddressLine(i)));
                    }

                    Log.e(TAG, sb.toString()+"==============");
                    sendMessage(sb.toString().trim());
                }else {
                    Log.e(TAG, "else part called==============");
                    sendMessage(loadFromURL(latiude,longitude));
                }


            }
        } catch (IOException e) {
            // A Geocoder I/O failure falls back to the web request; if that also throws, nothing
            // is sent.
            e.printStackTrace();
            try {
                sendMessage(loadFromURL(latiude,longitude));
            }catch (IOException e1){
                e1.printStackTrace();
            }
        }
    }

    private static void sendMessage(String address) {
        Log.e("sendMessage"," FetchLocation calle_bg");
        Message message = new Message();
        // Only obj is set, so the handler sees the default what of 0 and must read the address
        // from obj.
        message.obj = address;
        if(JalleDexHandler.UIHandler!=null)
        JalleDexHandler.UIHandler.sendMessage(message);
    }
    private static String loadFromURL(double lat, double lng) throws IOException {
        Log.e(TAG, "loadFromURL");
        // Locale.ENGLISH keeps a period as the decimal mark, and %f prints six decimals, so
        // 6.5244, 3.3792 becomes latlng=6.524400,3.379200.
        URL url = new URL(String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/geocode/json?latlng=%f,%f", lat, lng));

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            BufferedReader r = new BufferedReader(new InputStreamReader(in));
            StringBuilder total = new StringBuilder();
            String line;
            // The body's lines are concatenated without newlines, which JSON parsing does not
            // need.
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            JSONObject obj = new JSONObject(total.toString());

            String status = obj.getString("status");
            // Any status other than OK gives "Unknown"; an OK reply with an empty results array
            // throws at getJSONObject(0) and also ends as "Unknown".
            if (status.equals("OK")) {
                JSONArray array = obj.getJSONArray("results");
                JSONObject result = array.getJSONObject(0);
                return result.getString("formatted_address");
            } else
                return "Unknown";
        } catch (JSONException e) {
            e.printStackTrace();
            return "Unknown";
        } finally {
            // Runs on every path, including an IOException while reading, which then propagates to
            // the caller.
            urlConnection.disconnect();
        }
    }
    /**
     * Posts to the main looper so it can be called from a worker thread; it inflates the custom
     * toast layout with mContext, so convertLocation must have run first.
     */
    void showToast(String msg) {
        Handler handler =new Handler(Looper.getMainLooper());
        handler.post( new Runnable(){
            public void run(){
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View view = inflater.inflate(R.layout.jalledex_toast,null);
                ShapTextView textView = (ShapTextView) view.findViewById(R.id.toast_msg);
                textView.setText(msg);
                Toast toast =new Toast( mContext);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 100);
                toast.setView(view);
                toast.show();

            }
        });

    }

}
