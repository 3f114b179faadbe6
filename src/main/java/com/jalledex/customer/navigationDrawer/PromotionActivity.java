/*
 * Shows the list of discount offers. onCreate looks up the views and posts a request tagged 23.
 * onResponse builds a fresh list of Promotion objects from the reply and gives it to a
 * PromotionAdapter. If the status check fails or the JSON can't be read, a "no record" text is
 * shown instead. The back arrow closes the screen.
 */
package com.jalledex.customer.navigationDrawer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.PromotionAdapter;
import com.jalledex.customer.model.Promotion;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener {

    TextView toolbar;
    ListView listView;
    ImageView btnBack;
    TextView tvNoRecordFound;
    private Context mContext;
    /**
     * Replaced with a new list on each successful reply, so rows do not pile up across replies.
     */
    ArrayList<Promotion> promotionArrayList;
    PromotionAdapter promotionAdapter;
    /**
     * Holds only the last Promotion built in the loop, since each pass overwrites it.
     */
    Promotion promotionData;
    Button btnCancel;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        init();
        // Runs after init because onResponse uses listView and tvNoRecordFound.
        getFares();
    }

    private void init() {
        tvNoRecordFound = (TextView) findViewById(R.id.tv_no_record);
        listView = (ListView) findViewById(R.id.lv_promotion);
        toolbar = (TextView) findViewById(R.id.toolbar_title_tv);
        btnBack = (ImageView) findViewById(R.id.back_btn_iv);
        toolbar.setText("PROMOTIONS");
        btnBack.setOnClickListener(this);
    }

    protected void getFares() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // onResponse checks tag 23 to recognise this reply; the body comes from
        // HTTPRequest.emptyRequest().
        httpConnector.executeAsyncTask("Admin/Discount/offerList", 23, "post", false, HTTPRequest.emptyRequest(), null, 1, true);
    }


    @Override
    public void onCancel(boolean isCancel) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                this.finish();
                break;
        }
    }


    @Override
    public void onResponse(int tagId, int STATUS_CODE, String httpResponse) throws JSONException {
        // Replies with other tags are ignored.
        if (tagId == 23) {
            Log.e("response", httpResponse);
            try {
                JsonParser jsonParser = new JsonParser(this);
                if (jsonParser.checkStatus(httpResponse)) {
                    // The list is made visible only on success; on failure only the no-record text
                    // changes.
                    listView.setVisibility(View.VISIBLE);
                    promotionArrayList = new ArrayList<>();
                    JSONArray jsonArray = jsonParser.getJsonArray();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject promotionObject = jsonArray.optJSONObject(i);
                        promotionData = new Promotion();
                        // The opt getters turn missing keys into "" or 0 rather than throwing.
                        promotionData.setTitle(promotionObject.optString("title"));
                        promotionData.setDiscountName(promotionObject.optString("discount_name"));
                        promotionData.setDiscountId(promotionObject.optInt("discount_id"));
                        promotionData.setValidFrom(promotionObject.optString("valid_from"));
                        promotionData.setValidTill(promotionObject.optString("valid_till"));
                        promotionData.setDiscountImage(promotionObject.optString("discount_image"));
                        // discount_value is read as an int, so a fraction is cut off: 12.5 becomes
                        // 12. isPercentage is kept as the raw string.
                        promotionData.setDiscountValue(promotionObject.optInt("discount_value"));
                        promotionData.setIsPercentage(promotionObject.optString("isPercentage"));
                        promotionData.setDiscount_type_name(promotionObject.optString("discount_type_name"));
                        promotionArrayList.add(promotionData);
                    }

                    // The activity is passed both as the Context and as the adapter's second
                    // argument.
                    promotionAdapter = new PromotionAdapter(this,this, R.layout.promotion_list_item, promotionArrayList);
                    listView.setAdapter(promotionAdapter);

                } else {
                    // A failed status shows the no-record text but leaves any earlier list on
                    // screen.
                    tvNoRecordFound.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                // JSON errors are logged, and the no-record text is shown.
                e.printStackTrace();
                tvNoRecordFound.setVisibility(View.VISIBLE);
            }

        }
    }

}
