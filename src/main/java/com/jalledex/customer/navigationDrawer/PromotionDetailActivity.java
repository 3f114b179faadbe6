/*
 * Shows the details of one discount whose id arrives in the launching intent. onCreate binds the
 * views, then getDiscount posts the id with request code 25, and onResponse matches that code to
 * fill the screen. The content layout and wallet frame are hidden in init, and the content is made
 * visible only after the server reports success, so a failed request leaves a blank detail area.
 * The discount fields are kept in instance strings that are filled only inside the response
 * handler.
 */
package com.jalledex.customer.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidquery.AQuery;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionDetailActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener {

    ImageView btnBack, ivDiscount;
    TextView toolbar, tvDiscountName, tvDiscountType, tvValidFrom, tvValidTill, tvOfferName, tvDiscription;
    /**
     * Filled from the server response in onResponse; empty until the request with code 25 returns
     * successfully.
     */
    String discountId, discountName, stock , validFrom , validTill , discountType , discription,imageUrl;
    LinearLayout llView;

    FrameLayout flWallet;

    /**
     * Created in onCreate before any request is sent, because onResponse uses it to load the
     * discount image.
     */
    AQuery aQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_detail);

        Intent intent = getIntent();
        // If the extra is absent this is null, and the null is still passed into the request body
        // in getDiscount.
        discountId = intent.getStringExtra("discount_id");
        Log.e("discount_id", discountId + "---" + intent.getStringExtra("discount_id"));

        aQuery = new AQuery(this);

        init();
        getDiscount();
    }

    private void init() {
        llView = findViewById(R.id.ll_view);
        // Hidden until a successful response, so the empty labels are not shown while the request
        // is pending.
        llView.setVisibility(View.INVISIBLE);
        ivDiscount = findViewById(R.id.iv_discount_image);
         flWallet = findViewById(R.id.fl_wallet);
        flWallet.setVisibility(View.INVISIBLE);
        btnBack = findViewById(R.id.back_btn_iv);
        toolbar = findViewById(R.id.toolbar_title_tv);
        toolbar.setText("PROMOTIONS DETAILS");
        btnBack.setOnClickListener(this);


        tvDiscountName = findViewById(R.id.tv_discount_name);
        tvDiscountType = findViewById(R.id.tv_discount_type);
        tvValidFrom = findViewById(R.id.tv_valid_from);
        tvValidTill = findViewById(R.id.tv_valid_till);
        tvOfferName = findViewById(R.id.offer_name);
        tvDiscription = findViewById(R.id.tv_discription);
    }


    protected void getDiscount() {

        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // Request code 25 is what onResponse switches on; changing it here without changing the
        // case there drops the response.
        httpConnector.executeAsyncTask("Admin/Discount/getDiscount", 25, "post", false, HTTPRequest.getDiscountId(discountId), null, 1, true);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_btn_iv:
                finish();
                break;

        }
    }



    @Override
    public void onResponse(int reqCode, int responseCode, String response) throws JSONException {
        switch (reqCode) {
            case 25:
                Log.e("response", response.toString());
                JsonParser jsonParser = new JsonParser(this);
                // On a failed status nothing is shown and no message is given; the content layout
                // simply stays invisible.
                if (jsonParser.checkStatus(response)) {
                    llView.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = jsonParser.getResponseJson();
                    discountName = jsonObject.optString("discount_name");
                    stock = jsonObject.optString("stock");
                    validFrom = jsonObject.optString("valid_from");
                    validTill = jsonObject.optString("valid_till");
                    discountType = jsonObject.optString("discount_type_name");
                    discription = jsonObject.optString("description");
                    imageUrl = jsonObject.optString("discount_image");
                    // The image is loaded from whatever URL the server returns; an empty string is
                    // passed through unchanged.
                    aQuery.id(ivDiscount).image(imageUrl);

                    tvOfferName.setText("" + discountName );
                    tvDiscountName.setText(discountName);
                    // This overwrites the discount name set just above, so the label ends up
                    // showing the "title" field, and the discount name appears only in
                    // tvOfferName.
                    tvDiscountName.setText(jsonObject.optString("title"));
                    tvDiscountType.setText(discountType);
                    // Both dates go through Util.getDateFormat, so the raw "valid_from" and
                    // "valid_till" strings from the server are never shown directly.
                    tvValidFrom.setText(Util.getDateFormat(validFrom));
                    tvValidTill.setText(Util.getDateFormat(validTill));
                    // The description is decoded twice. The first pass turns escaped entities into
                    // markup text and the second renders that markup, so "&lt;b&gt;Sale&lt;/b&gt;"
                    // becomes "<b>Sale</b>" and then a bold "Sale".
                    tvDiscription.setText(Html.fromHtml(Html.fromHtml(discription).toString()));


                }
        }
    }

    @Override
    public void onCancel(boolean showing) {

    }


}
