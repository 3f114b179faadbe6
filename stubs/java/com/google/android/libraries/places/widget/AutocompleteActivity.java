/*
 * Never finishes with RESULT_ERROR or a status, unlike the real search screen.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.libraries.places.api.PlaceSearch;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Places SDK 2.x (widget.AutocompleteActivity): a search box over the place
 * list of PlaceSearch. Picking a place returns RESULT_OK with the place (the fields asked for);
 * Back returns RESULT_CANCELED.
 */
public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private final List<AutocompletePrediction> predictions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        query.setHint("Search");
        ListView list = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        layout.addView(query);
        layout.addView(list);
        setContentView(layout);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                predictions.clear();
                // Searches on every change of the text with no country or type filter, whatever
                // the caller asked for.
                predictions.addAll(PlaceSearch.find(s.toString(), null, null));
                adapter.clear();
                for (AutocompletePrediction prediction : predictions) {
                    adapter.add(prediction.getFullText(null).toString());
                }
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            List<Place.Field> fields = new ArrayList<>();
            List<String> asked = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
            for (String field : asked != null ? asked : new ArrayList<String>()) {
                fields.add(Place.Field.valueOf(field));
            }
            // Fields come from the launching intent, and when it names none, every field of the
            // returned place is null.
            Place place = PlaceSearch.get(predictions.get(position).getPlaceId(), fields);
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
            finish();
        });
    }
}
