/*
 * Shows a CardForm and hands the entered card back to the activity that started it. A pay-button
 * press puts the Card into the result Intent under "card" with RESULT_OK and finishes. The back
 * arrow finishes with no result set.
 */
package com.jalledex.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.craftman.cardform.Card;
import com.craftman.cardform.CardForm;
import com.craftman.cardform.OnPayBtnClickListner;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;

public class AddCardFormActivity extends AppCompatActivity {

    @BindView(R.id.cardform)CardForm cardform;
    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;
    @BindView(R.id.toolbar_title_tv)
    ShapTextView toolbarTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card_form);
        // Must follow setContentView, since the bindings search the view tree it creates.
        ButterKnife.bind(this);
        toolbarTitleTv.setText("Add Card");
        cardform.setPayBtnClickListner(new OnPayBtnClickListner() {
            @Override
            public void onClick(Card card) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("card", card);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    @OnClick(R.id.back_btn_iv)
    public void onViewClicked() {
        finish();
    }
}
