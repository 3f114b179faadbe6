/*
 * Lists received Wallet entries through WalletRecievedAdapter in a ListView, showing the
 * no-response text only for an empty list. The list travels through the fragment arguments:
 * newInstance writes it and onCreate reads it back. onAttach stores the context, and onCreateView
 * uses both to build the adapter. Nothing is fetched or changed after that.
 */
package com.jalledex.customer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.WalletRecievedAdapter;
import com.jalledex.customer.model.Wallet;

import java.util.ArrayList;

public class RecievedFragment extends Fragment {

    WalletRecievedAdapter adapter;
    TextView tvNoResponse;
    ListView lvPaymentCollected;
    Context mContext;
    ArrayList<Wallet> arrayList;
    /**
     * The list goes into the fragment's arguments, so a fragment the system recreates gets it back.
     */
    public static RecievedFragment newInstance(Context mContext,ArrayList<Wallet> arrayList) {
        RecievedFragment fragment = new RecievedFragment();
        Bundle args = new Bundle();
        args.putSerializable("wallet_list", arrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate comes after onAttach and before onCreateView, so initViews always sees the
        // list; without arguments, getArguments() here is null and the call fails.
        arrayList = (ArrayList<Wallet>) getArguments().getSerializable("wallet_list");
        Log.e("Complete", "initView");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // Same layout and row layout as PaidFragment, so both screens look alike and differ only
        // in adapter.
        View view = layoutInflater.inflate(R.layout.all_transaction_fragment, viewGroup, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        lvPaymentCollected = (ListView)view.findViewById(R.id.lv_all_transaction);
        tvNoResponse = (TextView)view.findViewById(R.id.tv_no_response);

        // arrayList must be non-null, so the fragment has to be made by newInstance.
        if (arrayList.size() ==0){
            tvNoResponse.setVisibility(View.VISIBLE);
        }else {
            tvNoResponse.setVisibility(View.GONE);
        }

        // Uses the context the fragment is attached to.
        adapter = new WalletRecievedAdapter(mContext, R.layout.all_wallet_trans_row2, arrayList);
        lvPaymentCollected.setAdapter(adapter);
    }

    private void loadMoreListener() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onAttach precedes onCreateView, giving the adapter a context that is
        // already set.
        mContext = context;
        Log.e("CompleteFragment", "onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("CompleteFragment", "ondetroy view");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("CompleteFragment", "on detach ");
    }
}
