/*
 * Shows the user's inquiries in a list. onCreate sets up the toolbar's back arrow and a "+" text,
 * then posts one request tagged 32. onResponse turns each JSON element of the reply into an
 * Inquiry and hands the list to an InquiryAdapter. Tapping "+" opens InquiryActivity, and the back
 * arrow closes the screen. The list field is shared between the reply handling and the adapter, so
 * it lives as long as the activity.
 */
package com.jalledex.customer.navigationDrawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.InquiryAdapter;
import com.jalledex.customer.model.Inquiry;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InquiryListActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener, View.OnClickListener {

    InquiryAdapter adapter;
    ImageView ivBack;
    TextView tvTitle,tvPlaceInquiry;
    ListView listView;
    Context mContext;
    /**
     * Rows are appended here on each successful reply and nothing in this class clears the list,
     * so the adapter built in onResponse shows every row added so far.
     */
    ArrayList<Inquiry> paymentCollectedArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        mContext = this;
        init();
        // Called after init so that listView exists when the asynchronous reply arrives and
        // onResponse fills it.
        getAllList();
    }
    private void init() {

        ivBack = findViewById(R.id.back_btn_iv);
        ivBack.setOnClickListener(this);
        tvPlaceInquiry = findViewById(R.id.tv_edit);
        // The toolbar's edit text view becomes an add button labelled "+"; onClick sends its taps
        // to InquiryActivity.
        tvPlaceInquiry.setText("+");
        tvPlaceInquiry.setOnClickListener(this);
        tvTitle = findViewById(R.id.toolbar_title_tv);
        tvTitle.setText("All inquiries");
        listView = findViewById(R.id.lv_payment);
    }

    protected void getAllList() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // onResponse matches tag 32 to recognise this reply; HTTPRequest.getAll() builds the
        // request body.
        httpConnector.executeAsyncTask("User/Inquiry/getAllInquiry", 32, "post", false, HTTPRequest.getAll(), null, 1, true);
    }

    @Override
    public void onResponse(int tagId, int STATUS_CODE, String httpResponse) throws JSONException {
        // Only the reply tagged 32 is handled; any other tag is ignored.
        if (tagId == 32) {
            Log.e("transactionRequest", httpResponse);
            JsonParser jsonParser = new JsonParser(this);
            // When checkStatus fails, no message is shown and the list keeps whatever it already
            // held.
            if (jsonParser.checkStatus(httpResponse)) {
                JSONArray jsonArray = jsonParser.getJsonArray();

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    Inquiry paymentCollected = new Inquiry();
                    // optInt and optString fall back to 0 and "" when a key is missing, so an
                    // incomplete object still gives a row instead of throwing.
                    paymentCollected.setInquiryId(jsonObject.optInt("inquiry_id"));
                    paymentCollected.setSubject(jsonObject.optString("subject"));
                    paymentCollected.setInquiryType(jsonObject.optInt("inquiry_type"));
                    paymentCollected.setNote(jsonObject.optString("note"));
                    paymentCollectedArrayList.add(paymentCollected);
                }

                // A new adapter is built for each successful reply rather than notifying an
                // existing one.
                adapter = new InquiryAdapter(mContext, R.layout.inquiry_row, paymentCollectedArrayList);
                listView.setAdapter(adapter);


            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                startActivity(new Intent(this,InquiryActivity.class));
                break;
            case R.id.back_btn_iv:
                this.finish();
                break;
        }
    }

    @Override
    public void onCancel(boolean isCancel) {

    }
}
