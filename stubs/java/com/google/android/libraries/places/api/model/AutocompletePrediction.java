package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

/**
 * Stand-in for Google Places SDK 2.x (api.model.AutocompletePrediction): a place that matches a
 * search.
 */
public final class AutocompletePrediction {

    private final String placeId;
    private final String fullText;
    private final String[] matched;

    /** Made by the place search; matched are the words of the query. */
    public AutocompletePrediction(String placeId, String fullText, String[] matched) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.matched = matched;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** "name, address"; with a style, the matched words carry it. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null) {
            String lower = fullText.toLowerCase(Locale.ROOT);
            for (String word : matched) {
                int start = lower.indexOf(word);
                if (start >= 0) {
                    text.setSpan(CharacterStyle.wrap(matchStyle), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return text;
    }
}
