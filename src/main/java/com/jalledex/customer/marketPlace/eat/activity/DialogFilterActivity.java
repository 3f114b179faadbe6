/*
 * Lets the user pick at most one sort order and change category selections, then hands both back
 * to the caller. The category list and any earlier sortByValue come from the launching intent, and
 * the adapter holds the list and supplies it on Apply. The three showingFirst flags record which
 * sort option is highlighted, and onSortingFilterTypeSelection clears the other two whenever one
 * is chosen, so a button tap leaves sortBy matching the single highlighted option or 0.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.ShopSearchAdapter;
import com.jalledex.customer.marketPlace.eat.model.Category;

import java.util.ArrayList;

public class DialogFilterActivity extends BaseMarketPlaceFcmActivity implements View.OnClickListener {
    ImageView ivClose, ivAscendingSort, ivDescendingSort, ivReviewSort;
    TextView tvApply, tvClear, tvAscendingSort, tvDescendingSort, tvReviewSort;
    Category category;
    RecyclerView recyclerView;
    ArrayList<Category> categoryArrayList;
    ShopSearchAdapter shopSearchAdapter;
    /**
     * Each flag is true while its sort option is highlighted; a tap on a highlighted option
     * unselects it instead of selecting it again.
     */
    boolean showingFirstAscendingSort = false;
    boolean showingFirstDescendingSort = false;
    boolean showingFirstReviewSort = false;
    /**
     * 0 means no sort; 1, 2 and 3 match the ascending, descending and review options, and this
     * value is returned under sortByValue.
     */
    int sortBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_filter);
        init();
    }

    public void init() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvAscendingSort = (TextView) findViewById(R.id.tv_ascending);
        tvDescendingSort = (TextView) findViewById(R.id.tv_descending);
        tvApply = (TextView) findViewById(R.id.tv_apply);
        tvReviewSort = (TextView) findViewById(R.id.tv_review_sort);
        ivAscendingSort = (ImageView) findViewById(R.id.iv_ascending);
        ivDescendingSort = (ImageView) findViewById(R.id.iv_descending);
        ivReviewSort = (ImageView) findViewById(R.id.iv_review_sort);
        categoryArrayList = getIntent().getParcelableArrayListExtra("CategoryListSearchActivity");
        recyclerView = (RecyclerView) findViewById(R.id.rv_nachos);
        // Defaults to 0 when absent; a value outside 1 to 3 highlights nothing but is still
        // returned on Apply unless a sort button changes it.
        sortBy = getIntent().getIntExtra("sortByValue",0);
        if(getIntent().hasExtra("sortByValue")){
            if(sortBy==1){
                tvAscendingSort.setTextColor(Color.parseColor("#FF10C1DC"));
                ivAscendingSort.setImageResource(R.drawable.ic_ascending_on_select);
                showingFirstAscendingSort = true;
            }else if(sortBy==2){
                tvDescendingSort.setTextColor(Color.parseColor("#FF10C1DC"));
                ivDescendingSort.setImageResource(R.drawable.ic_decending_on_select);
                showingFirstDescendingSort = true;
            }else if(sortBy==3){
                tvReviewSort.setTextColor(Color.parseColor("#FF10C1DC"));
                ivReviewSort.setImageResource(R.drawable.ic_star_select);
                showingFirstReviewSort = true;
            }
        }
        tvClear = (TextView) findViewById(R.id.tv_clear_all);

        // Two rows of category items scrolling sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        shopSearchAdapter = new ShopSearchAdapter(this);
        shopSearchAdapter.setData(categoryArrayList);
        recyclerView.setAdapter(shopSearchAdapter);
        ivAscendingSort.setOnClickListener(this);
        ivDescendingSort.setOnClickListener(this);
        ivReviewSort.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        tvApply.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes without setResult, so the caller gets the default cancelled result and none
            // of the choices; the reset of sortBy is never returned.
            case R.id.iv_close:
                sortBy=0;
                finish();
                break;
            case R.id.tv_apply:
                Intent resultIntent = new Intent();
                // Reads the list back from the adapter rather than from categoryArrayList.
                resultIntent.putParcelableArrayListExtra("categoryListObject", shopSearchAdapter.getArrayList());
                resultIntent.putExtra("sortByValue",sortBy);
                setResult(RESULT_OK, resultIntent);

                finish();
                break;
            case R.id.tv_clear_all:
                clearAllFilter();
                break;
            case R.id.iv_ascending:
                // Tapping an unselected option selects it and clears the other two; tapping the
                // highlighted one unselects it and sets sortBy to 0. For example, ascending on and
                // then review tapped gives sortBy 3 with both other flags false.
                if (!showingFirstAscendingSort) {
                    onSortingFilterTypeSelection(v);
                    showingFirstAscendingSort = true;
                    sortBy=1;
                } else {
                    ivAscendingSort.setImageResource(R.drawable.ic_ascending);
                    tvAscendingSort.setTextColor(Color.parseColor("#FF000000"));
                    showingFirstAscendingSort = false;
                    sortBy=0;
                }
                break;
            case R.id.iv_descending:
                if (!showingFirstDescendingSort) {
                    onSortingFilterTypeSelection(v);
                    showingFirstDescendingSort = true;
                    sortBy=2;
                } else {
                    ivDescendingSort.setImageResource(R.drawable.ic_descending);
                    tvDescendingSort.setTextColor(Color.parseColor("#FF000000"));
                    showingFirstDescendingSort = false;
                    sortBy=0;
                }
                break;
            case R.id.iv_review_sort:
                if (!showingFirstReviewSort) {
                    onSortingFilterTypeSelection(v);
                    showingFirstReviewSort = true;
                    sortBy=3;
                } else {
                    ivReviewSort.setImageResource(R.drawable.ic_star_sort);
                    tvReviewSort.setTextColor(Color.parseColor("#FF000000"));
                    showingFirstReviewSort = false;
                    sortBy=0;
                }
                break;

        }
    }

    /**
     * Highlights the tapped option and resets icon, colour and flag of the other two; the caller
     * then sets the tapped option's own flag and sortBy.
     */
    public void onSortingFilterTypeSelection(View v) {
        switch (v.getId()) {
            case R.id.iv_ascending:
                tvAscendingSort.setTextColor(Color.parseColor("#FF10C1DC"));
                ivAscendingSort.setImageResource(R.drawable.ic_ascending_on_select);

                ivReviewSort.setImageResource(R.drawable.ic_star_sort);
                tvReviewSort.setTextColor(Color.parseColor("#FF000000"));

                ivDescendingSort.setImageResource(R.drawable.ic_descending);
                tvDescendingSort.setTextColor(Color.parseColor("#FF000000"));
                showingFirstReviewSort = false;
                showingFirstDescendingSort = false;
                break;
            case R.id.iv_descending:
                tvDescendingSort.setTextColor(Color.parseColor("#FF10C1DC"));
                ivDescendingSort.setImageResource(R.drawable.ic_decending_on_select);

                ivAscendingSort.setImageResource(R.drawable.ic_ascending);
                tvAscendingSort.setTextColor(Color.parseColor("#FF000000"));

                ivReviewSort.setImageResource(R.drawable.ic_star_sort);
                tvReviewSort.setTextColor(Color.parseColor("#FF000000"));
                showingFirstReviewSort = false;
                showingFirstAscendingSort = false;
                break;
            case R.id.iv_review_sort:
                tvReviewSort.setTextColor(Color.parseColor("#FF10C1DC"));
                ivReviewSort.setImageResource(R.drawable.ic_star_select);

                ivDescendingSort.setImageResource(R.drawable.ic_descending);
                tvDescendingSort.setTextColor(Color.parseColor("#FF000000"));

                ivAscendingSort.setImageResource(R.drawable.ic_ascending);
                tvAscendingSort.setTextColor(Color.parseColor("#FF000000"));
                showingFirstAscendingSort = false;
                showingFirstDescendingSort = false;
                break;
        }

    }

    public void clearAllFilter() {
        // The null check in the loop condition skips deselection when the intent carried no list.
        for (int i = 0; categoryArrayList != null && i < categoryArrayList.size(); i++) {
            Category category = categoryArrayList.get(i);
            category.setSelected(false);
            categoryArrayList.set(i, category);
        }
        // Passes the deselected list through setShopsList, not the setData used in init.
        shopSearchAdapter.setShopsList(categoryArrayList);
        // Clears the sort choice together with all three highlights, matching the state of a
        // launch without sortByValue.
        sortBy = 0;
        showingFirstAscendingSort = false;
        showingFirstDescendingSort = false;
        showingFirstReviewSort = false;
        ivAscendingSort.setImageResource(R.drawable.ic_ascending);
        tvAscendingSort.setTextColor(Color.parseColor("#FF000000"));
        ivDescendingSort.setImageResource(R.drawable.ic_descending);
        tvDescendingSort.setTextColor(Color.parseColor("#FF000000"));
        ivReviewSort.setImageResource(R.drawable.ic_star_sort);
        tvReviewSort.setTextColor(Color.parseColor("#FF000000"));
    }
}
