package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Places SDK 2.x (widget.Autocomplete): starts the search screen
 * (AutocompleteActivity) and reads its result.
 */
public final class Autocomplete {

    static final String EXTRA_FIELDS = "places/fields";
    static final String EXTRA_PLACE = "places/place";
    static final String EXTRA_STATUS = "places/status";

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    /**
     * The stub activity never puts a status, so this gives null, where the real activity returns
     * one with RESULT_ERROR.
     */
    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    public static class IntentBuilder {
        private final ArrayList<String> fields = new ArrayList<>();

        /**
         * The mode is ignored.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            for (Place.Field field : fields) {
                this.fields.add(field.name());
            }
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class).putStringArrayListExtra(EXTRA_FIELDS, fields);
        }
    }
}
