/*
 * Inflates fragment_timing, binds rv_shop_info and gives it a vertical LinearLayoutManager. The
 * binding lives from onCreateView to onDestroyView.
 */
package com.jalledex.customer.marketPlace.eat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalledex.customer.R;

/**
 * A page with an empty list for the shop's information (rv_shop_info), laid out vertically. No
 * screen hosts it.
 */
public class FragmentTiming extends Fragment {

    @BindView(R.id.rv_shop_info)
    RecyclerView rvShopInfo;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timing, container, false);
        // Binding must come after inflation and before rvShopInfo is touched; otherwise the field
        // is still null.
        unbinder = ButterKnife.bind(this, view);
        // No adapter is set, so the list shows nothing.
        rvShopInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, and unbind nulls rvShopInfo, so the view must not
        // be used after this point.
        unbinder.unbind();
    }
}
