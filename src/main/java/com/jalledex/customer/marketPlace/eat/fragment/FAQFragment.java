/*
 * Loads and shows a list of FAQ entries in an expandable list. onCreateView inflates the layout,
 * binds the list through ButterKnife, builds the dialogs, hides the load-more footer and then
 * calls getAllFaqList. That request is sent asynchronously for question type 0 with limit 10 at
 * offset 0. A usable reply replaces the adapter with one built from the returned entries and
 * installs a listener that keeps a single question open. An unsuccessful, bodiless or failed call
 * shows an error text instead. The callback uses elvFaqList, so the request must start only after
 * binding has set that field.
 */
package com.jalledex.customer.marketPlace.eat.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.interfaces_.OrderCancelListener;
import com.jalledex.customer.marketPlace.shop.adapter.FAQAdapter;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestFAQ.RequestFAQList;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseFAQ.QuestionAnswer;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseFAQ.ResponseFAQList;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQFragment extends Fragment {

    ShopOrderListFragment mContext;
    public int offsetValue=0;
    public int countRows = 0;
    OrderCancelListener listener;
    SharedPref sharedPref;
    ProgressDialog loadingProgressDiaolog;
    private WhiteProgressDialog progressDialog;
    TextView tvMessage;
    LinearLayout llLoadMore;
    boolean isFromLoadMore;
    /**
     * Handle returned by ButterKnife.bind; calling unbind on it clears elvFaqList through the
     * binding class.
     */
    Unbinder unbinder;
    int limit=10;
    private SwipeRefreshLayout srlRestaurantList;

    /**
     * Filled in by FAQFragment_ViewBinding during ButterKnife.bind, which throws if the layout has
     * no ExpandableListView with this id.
     */
    @BindView(R.id.elv_faqList) ExpandableListView elvFaqList;
    List<QuestionAnswer> faqList;
    FAQAdapter faqAdapter;
    /**
     * Group index of the question opened last, or -1 before any has been opened; the expand
     * listener reads and updates it.
     */
    private int lastExpandedPosition = -1;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_faq_fragment, container, false);
        // Binding comes first because getAllFaqList's callback later dereferences elvFaqList.
        unbinder=ButterKnife.bind(this,view);
        sharedPref=new SharedPref();
        progressDialog=new WhiteProgressDialog(getActivity(), 0);
        loadingProgressDiaolog=new ProgressDialog(getActivity());
        loadingProgressDiaolog.setMessage("Processing...!");
        tvMessage = (TextView) view.findViewById(R.id.tv_response_message);
        llLoadMore = (LinearLayout)view.findViewById(R.id.ll_load_more);
        llLoadMore.setVisibility(View.GONE);

        // Started last, after tvMessage is looked up, so showLoadError has a view to write into.
        getAllFaqList();

        return view;
    }

    public void getAllFaqList(){
        RequestFAQList requestFAQList=new RequestFAQList();
        requestFAQList.setQuestionType(0);
        // limit and offsetValue keep their initial values of 10 and 0 in this class, so each call
        // asks for the same first page.
        requestFAQList.setLimit(limit);
        requestFAQList.setOffset(offsetValue);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getAllFAQList(requestFAQList).enqueue(new Callback<ResponseFAQList>() {
            @Override
            public void onResponse(Call<ResponseFAQList> call, Response<ResponseFAQList> response) {
                // A non-2xx code and a missing body are both treated as a load error, and neither
                // the adapter nor the listener is touched.
                if (!response.isSuccessful() || response.body() == null) {
                    showLoadError();
                    return;
                }
                faqList=response.body().getQuestionAnswers();
                // Each successful reply builds a fresh adapter from the new list rather than
                // appending to an earlier one.
                faqAdapter=new FAQAdapter(getActivity(),faqList);
                elvFaqList.setAdapter(faqAdapter);
                // keep only one question expanded at a time
                elvFaqList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {


                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // Example: expanding group 2 stores 2; expanding group 5 then collapses 2
                        // and stores 5. Expanding the stored group again collapses nothing.
                        if (lastExpandedPosition != -1
                                && groupPosition != lastExpandedPosition) {
                            elvFaqList.collapseGroup(lastExpandedPosition);
                        }
                        lastExpandedPosition = groupPosition;
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseFAQList> call, Throwable t) {
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        // Guarded so a missing message view simply skips the error text.
        if (tvMessage != null) {
            tvMessage.setText("Unable to load FAQs. Please try again.");
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

     public void loadMore() {
        elvFaqList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
