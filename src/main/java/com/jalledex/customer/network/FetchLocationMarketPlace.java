/*
 * Reverse-geocodes a point for the marketplace flow. On a Geocoder match it saves the locality,
 * feature name, postal code, admin area and, when present, thoroughfare into a CurrentAddress in
 * SharedPref, then posts the first address line as Message.obj to JalleDexHandler.UIHandler. With
 * no match it shows a toast instead. On a Geocoder I/O failure it posts the web endpoint's
 * formatted address or "Unknown" without updating the stored address. It keeps the context in a
 * static field that showToast reads, and it runs on the calling thread.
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
import com.jalledex.customer.model.CurrentAddress;
import com.jalledex.customer.utils.JalleDexHandler;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;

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

public class FetchLocationMarketPlace {
    public static final String TAG = "FETCH-LOCAION";
    private static Geocoder geocoder;
    /**
     * Overwritten by every convertLocation call; showToast depends on it being set.
     */
    static Context mContext;

    public static void convertLocation(Context context, double latiude, double longitude) {
        mContext = context;
        // A new object per call, so fields not set below keep CurrentAddress defaults rather than
        // values from an earlier lookup.
        CurrentAddress currentAddress=new CurrentAddress();
        geocoder = new Geocoder(mContext, Locale.getDefault());

        Log.e(TAG,"lat log"+latiude+"=="+longitude);
        try {

            List<Address> gcd = geocoder.getFromLocation(latiude, longitude, 1);
            if (gcd!= null && gcd.size()>0) {
                   Address address=gcd.get(0);
                   currentAddress.setCity(address.getLocality());
                   currentAddress.setBuildingName(address.getFeatureName());
                   currentAddress.setPostalCode(address.getPostalCode());
                   currentAddress.setState(address.getAdminArea());


                // Street is written only when the Geocoder reports a thoroughfare.
                if(address.getThoroughfare()!=null)
                    currentAddress.setStreet(address.getThoroughfare());
                // Stored before the address line is read, so the structured address is saved even
                // when that line turns out null.
                new SharedPref().storeCompleteAddress(currentAddress);

                    String addressLine = address.getAddressLine(0);
                    if (addressLine != null) {
                        Log.e(TAG, addressLine + "==============");
                        sendMessage(addressLine.trim());
                    }


            }else {
                Log.e(TAG, "else part called==============");
                // A null or empty result list shows this fixed toast and posts nothing to the
                // handler.
                showToast("else-part of if condition");
            }



        } catch (IOException e) {
            e.printStackTrace();

            try {
                // The fallback posts a plain string only; the stored CurrentAddress is not updated
                // on this path.
                sendMessage(loadFromURL(latiude,longitude));
            }catch (IOException e1){
                e1.printStackTrace();
            }
            Log.e("exception",e.toString()+"==");
        }
    }

    private static void sendMessage(String msg) {
        Log.e("sendMessage"," FetchLocationMarketPlace calle_bg");
        Message message = new Message();
        message.obj=msg;
        // The message is dropped when no handler is registered; only obj is set, leaving what at
        // 0.
        if(JalleDexHandler.UIHandler!=null)
            JalleDexHandler.UIHandler.sendMessage(message);

    }
    private static String loadFromURL(double lat, double lng) throws IOException {
        Log.e(TAG, "loadFromURL");
        // Formats the coordinates with Locale.ENGLISH so decimals use a period, six places each:
        // 9.0765, 7.3986 gives latlng=9.076500,7.398600.
        URL url = new URL(String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/geocode/json?latlng=%f,%f", lat, lng));

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            BufferedReader r = new BufferedReader(new InputStreamReader(in));
            StringBuilder total = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            JSONObject obj = new JSONObject(total.toString());

            String status = obj.getString("status");
            // Anything other than status OK, or an OK reply with no results, yields "Unknown"; an
            // IOException from the connection still propagates after disconnect.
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
            urlConnection.disconnect();
        }
    }
    /**
     * Static and posted to the main looper, so convertLocation can call it from any thread;
     * mContext must already be set.
     */
    static void showToast(String msg) {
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
