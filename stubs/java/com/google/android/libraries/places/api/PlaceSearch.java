package com.google.android.libraries.places.api;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part of the Google Places stand-in (no such class upstream): searches a small list of places
 * kept here, in place of Google's place database. A place matches when every word of the query
 * is in its name or address.
 */
public final class PlaceSearch {

    private static final int MAX_PREDICTIONS = 5;

    /** id, name, address, ISO country, kind (ADDRESS or ESTABLISHMENT), latitude, longitude */
    private static final String[][] PLACES = {
            {"ng-lagos-airport", "Murtala Muhammed International Airport", "Airport Road, Ikeja, Lagos, Nigeria", "NG", "ESTABLISHMENT", "6.5774", "3.3213"},
            {"ng-lagos-unilag", "University of Lagos", "Akoka, Yaba, Lagos, Nigeria", "NG", "ESTABLISHMENT", "6.5158", "3.3896"},
            {"ng-lagos-theatre", "National Theatre", "Iganmu, Lagos, Nigeria", "NG", "ESTABLISHMENT", "6.4753", "3.3700"},
            {"ng-lagos-tbs", "Tafawa Balewa Square", "Lagos Island, Lagos, Nigeria", "NG", "ESTABLISHMENT", "6.4460", "3.3980"},
            {"ng-lagos-ikeja-mall", "Ikeja City Mall", "Obafemi Awolowo Way, Ikeja, Lagos, Nigeria", "NG", "ESTABLISHMENT", "6.6145", "3.3577"},
            {"ng-lagos-adeola-odeku", "12 Adeola Odeku Street", "Victoria Island, Lagos, Nigeria", "NG", "ADDRESS", "6.4311", "3.4183"},
            {"ng-lagos-allen", "25 Allen Avenue", "Ikeja, Lagos, Nigeria", "NG", "ADDRESS", "6.6018", "3.3515"},
            {"ng-lagos-herbert-macaulay", "Herbert Macaulay Way", "Yaba, Lagos, Nigeria", "NG", "ADDRESS", "6.5059", "3.3776"},
            {"ng-lagos-lekki", "Admiralty Way", "Lekki Phase 1, Lagos, Nigeria", "NG", "ADDRESS", "6.4474", "3.4723"},
            {"ng-abuja-airport", "Nnamdi Azikiwe International Airport", "Airport Road, Abuja, Nigeria", "NG", "ESTABLISHMENT", "9.0068", "7.2632"},
            {"ng-abuja-ahmadu-bello", "Ahmadu Bello Way", "Garki, Abuja, Nigeria", "NG", "ADDRESS", "9.0405", "7.4903"},
            {"gh-accra-airport", "Kotoka International Airport", "Airport Residential Area, Accra, Ghana", "GH", "ESTABLISHMENT", "5.6052", "-0.1668"},
    };

    private PlaceSearch() {
    }

    /** Up to five matches, in list order; country (ISO code) and kind are left out when null. */
    public static List<AutocompletePrediction> find(String query, String country, TypeFilter typeFilter) {
        List<AutocompletePrediction> found = new ArrayList<>();
        String[] words = query == null ? new String[0] : query.trim().toLowerCase(Locale.ROOT).split("[\\s,]+");
        if (words.length == 0 || words[0].isEmpty()) {
            return found;
        }
        for (String[] place : PLACES) {
            String text = (place[1] + ", " + place[2]).toLowerCase(Locale.ROOT);
            boolean matches = (country == null || country.equalsIgnoreCase(place[3]))
                    && (typeFilter == null || typeFilter.name().equals(place[4]));
            for (String word : words) {
                matches &= text.contains(word);
            }
            if (matches && found.size() < MAX_PREDICTIONS) {
                found.add(new AutocompletePrediction(place[0], place[1] + ", " + place[2], words));
            }
        }
        return found;
    }

    /** The place with this id, holding only the fields asked for; null for an unknown id. */
    public static Place get(String placeId, List<Place.Field> fields) {
        for (String[] place : PLACES) {
            if (place[0].equals(placeId)) {
                return new Place(fields.contains(Place.Field.NAME) ? place[1] : null,
                        fields.contains(Place.Field.ADDRESS) ? place[2] : null,
                        fields.contains(Place.Field.LAT_LNG)
                                ? new LatLng(Double.parseDouble(place[5]), Double.parseDouble(place[6])) : null);
            }
        }
        return null;
    }
}
