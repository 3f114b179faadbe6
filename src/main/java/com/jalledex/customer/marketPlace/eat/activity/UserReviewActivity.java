/*
 * Lists the reviews passed in the intent extra reviewList in a vertical, reversed list under the
 * title Reviews. onCreate binds the views, sets the layout manager, and then builds the adapter
 * from the parcelled list; tapping back finishes the screen.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.UserAllReviewListAdapter;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ShopReview;

import java.util.ArrayList;
import java.util.List;

public class UserReviewActivity extends AppCompatActivity {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_review)
    RecyclerView rvReview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    List<ShopReview> shopReviewList;
    UserAllReviewListAdapter userReviewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_review);
        ButterKnife.bind(this);
        // reverseLayout true puts the first review at the bottom and opens the list scrolled to
        // its end.
        rvReview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        // The list is null if the extra is missing; it is handed to the adapter unchanged.
        shopReviewList = getIntent().getParcelableArrayListExtra("reviewList");
        userReviewAdapter = new UserAllReviewListAdapter(this, (ArrayList) shopReviewList);
        rvReview.setAdapter(userReviewAdapter);
        tvTitle.setText("Reviews");
    }

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        // Taps on the title also arrive here but match no case, so only back has an effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
