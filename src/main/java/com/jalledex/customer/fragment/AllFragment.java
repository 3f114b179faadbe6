/*
 * Shows a list of wallet transactions handed in at creation, or a no-results label when that list
 * is empty. newInstance stores the list in the arguments bundle, onCreate reads it back, onAttach
 * keeps the context, and onCreateView inflates the layout and binds an adapter over the list to
 * the ListView. onAttach runs before onCreateView in the fragment lifecycle, so the adapter
 * receives the attached context.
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
import com.jalledex.customer.adapter.AllWalletTransAdapter;
import com.jalledex.customer.model.Wallet;

import java.util.ArrayList;

public class AllFragment extends Fragment {


    Context mContext;
    ArrayList<Wallet> arrayList;
    AllWalletTransAdapter adapter;
    ListView lvPaymentCollected;
    TextView tvNoResponse;


    /**
     * The list goes into the fragment's arguments, so a fragment the system recreates gets it back.
     */
    public static AllFragment newInstance(Context context, ArrayList<Wallet> listData) {
        AllFragment complete_order = new AllFragment();
        Bundle args = new Bundle();
        // The key "wallet_list" must match the one read back in onCreate; the list travels as a
        // Serializable value.
        args.putSerializable("wallet_list", listData);
        complete_order.setArguments(args);
        return complete_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments holds this list only for fragments built through newInstance; the cast
        // relies on the stored value being an ArrayList of Wallet.
        arrayList = (ArrayList<Wallet>) getArguments().getSerializable("wallet_list");
        Log.e("Complete", "initView");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_transaction_fragment, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        lvPaymentCollected = view.findViewById(R.id.lv_all_transaction);
        tvNoResponse = view.findViewById(R.id.tv_no_response);
        // The label shows only for a list of size zero; a null list takes the hidden branch and
        // the adapter is given null.
        if (arrayList != null && arrayList.size() == 0) {
            tvNoResponse.setVisibility(View.VISIBLE);
        } else {
            tvNoResponse.setVisibility(View.GONE);
        }
        adapter = new AllWalletTransAdapter(mContext, R.layout.all_wallet_trans_row2, arrayList);
        lvPaymentCollected.setAdapter(adapter);


    }


    private void loadMoreListener() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
