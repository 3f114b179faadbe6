/*
 * Inflates the third walkthrough layout and returns it unattached, because the fragment manager
 * places it. Nothing here keeps state or reacts to input.
 */
package com.jalledex.customer.screen.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jalledex.customer.R;

/**
 * Walkthrough page 3 of 4.
 */
public class fragmentC extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_walkthrough_c, container, false);
    }
}
