package com.jalledex.customer.utils;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Road routes from the Directions service: the request URL for two points, and the reading of its
 * reply into the route's points. The service is Google Directions unless the setting
 * jalledex.directions.url (a JVM system property) names another with the same API; route images
 * come from Google Static Maps unless jalledex.staticmap.url names another.
 */
public class MapUtils {

    private static final String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";
    private static final String STATIC_MAP_URL = "https://maps.googleapis.com/maps/api/staticmap";

    /**
     * A Static Maps URL formed on Google's address, moved to the jalledex.staticmap.url setting's
     * when set, with what a URL can't carry raw (the "|" separators, the encoded path's
     * characters) percent-encoded, as the service asks.
     */
    public static String staticMapUrl(String url) {
        String base = System.getProperty("jalledex.staticmap.url", STATIC_MAP_URL);
        return Uri.encode(base + url.substring(STATIC_MAP_URL.length()), ":/?&=,%@;+");
    }

    public static String getDirectionsUrl(LatLng origin, LatLng dest) {
        return System.getProperty("jalledex.directions.url", DIRECTIONS_URL)
                + "?origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + dest.latitude + "," + dest.longitude
                + "&sensor=false&mode=driving"
                + "&key=" + JalledexApplication.getInstance().getString(R.string.google_api_key);
    }

    /**
     * One list of points per route, each point a map with "lat" and "lng", from the steps'
     * polylines. The first route's length in metres (the sum of its legs) is stored as the
     * estimate distance (SharedPref.getEstimateDistance); 0 when there is no route.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject reply) throws JSONException {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        int firstRouteMetres = 0;
        JSONArray jRoutes = reply.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            List<HashMap<String, String>> path = new ArrayList<>();
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            for (int j = 0; j < jLegs.length(); j++) {
                JSONObject leg = jLegs.getJSONObject(j);
                if (i == 0) {
                    firstRouteMetres += leg.getJSONObject("distance").getInt("value");
                }
                JSONArray jSteps = leg.getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    for (LatLng point : decodePolyline(polyline)) {
                        HashMap<String, String> hm = new HashMap<>();
                        hm.put("lat", Double.toString(point.latitude));
                        hm.put("lng", Double.toString(point.longitude));
                        path.add(hm);
                    }
                }
            }
            routes.add(path);
        }
        new SharedPref().setEstimateDistance(firstRouteMetres);
        return routes;
    }

    /** Decodes Google's encoded polyline format (5 decimal places). */
    private static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] latResult = decodeValue(encoded, index);
            lat += latResult[0];
            int[] lngResult = decodeValue(encoded, latResult[1]);
            lng += lngResult[0];
            index = lngResult[1];
            points.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return points;
    }

    /** One signed value starting at index: {value, index after it}. */
    private static int[] decodeValue(String encoded, int index) {
        int result = 0;
        int shift = 0;
        int b;
        do {
            b = encoded.charAt(index++) - 63;
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        int value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new int[]{value, index};
    }
}
