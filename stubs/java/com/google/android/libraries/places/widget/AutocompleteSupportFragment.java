package com.google.android.libraries.places.widget;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Google Places SDK 2.x (widget.AutocompleteSupportFragment); the app only names the
 * type.
 */
public class AutocompleteSupportFragment extends Fragment {
}
