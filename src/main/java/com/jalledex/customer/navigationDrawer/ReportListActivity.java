/*
 * Lists complaints fetched from the server. With no "refNumber" extra, or a value of 0, every
 * complaint is requested; otherwise only the complaints for that reference are requested. Both
 * requests use code 32, so one branch of onResponse turns either JSON array into Inquiry objects
 * and binds them to the list through ReportAdapter. The "+" view opens ReportActivity with the
 * same reference and closes this screen.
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
import com.jalledex.customer.adapter.ReportAdapter;
import com.jalledex.customer.model.Inquiry;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportListActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener, View.OnClickListener {

    ImageView ivBack;
    TextView tvPlaceInquiry, tvTitle;
    Context mContext;
    int refNumber;
    ReportAdapter adapter;
    ListView listView;

    /**
     * Receives one Inquiry per array element in onResponse; the adapter is built over this same
     * list.
     */
    ArrayList<Inquiry> paymentCollectedArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);

        mContext = ReportListActivity.this;
        refNumber = getIntent().getIntExtra("refNumber", 0);

        init();

        // A reference of 0 selects the request for all complaints instead of those for one trip.
        if (refNumber == 0 ){
            getAllList();
        }else{
            getReportList();

        }
    }


    private void init() {
        ivBack = findViewById(R.id.back_btn_iv);
        ivBack.setOnClickListener(this);

        tvPlaceInquiry = findViewById(R.id.tv_edit);
        tvPlaceInquiry.setText("+");

        // When the screen is opened from the navigation drawer the add button is hidden but keeps
        // its click listener and its space in the layout.
        if (getIntent().getBooleanExtra("isFromNavi",false)){
            tvPlaceInquiry.setVisibility(View.INVISIBLE);
        }else{
            tvPlaceInquiry.setVisibility(View.VISIBLE);

        }

        tvPlaceInquiry.setOnClickListener(this);


        tvTitle = findViewById(R.id.toolbar_title_tv);
        tvTitle.setText("All Reports");

        listView = findViewById(R.id.lv_payment);

    }


    protected void getReportList() {

        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Complaint/tripComplaints", 32, "post", false, HTTPRequest.getReport(refNumber), null, 1, true);

    }


    protected void getAllList() {

        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // Uses the same request code as getReportList, so onResponse cannot tell which of the two
        // requests returned.
        httpConnector.executeAsyncTask("User/Complaint/getAllComplaint", 32, "post", false, HTTPRequest.getAll(), null, 1, true);

    }


    @Override
    public void onCancel(boolean showing) {

    }

    @Override
    public void onResponse(int reqCode, int responseCode, String response) throws JSONException {
        switch (reqCode) {
            case 32:
                Log.e("transactionRequest", response);
                JsonParser jsonParser = new JsonParser(this);
                if (jsonParser.checkStatus(response)) {

                    JSONArray jsonArray = jsonParser.getJsonArray();
                    // Each element becomes one Inquiry; missing keys fall back to optInt's 0 and
                    // optString's empty string instead of throwing.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Inquiry inquiry = new Inquiry();
                        inquiry.setInquiryId(jsonObject.optInt("complaint_id"));
                        inquiry.setSubject(jsonObject.optString("subject"));
                        inquiry.setInquiryType(jsonObject.optInt("complaint_type"));
                        inquiry.setNote(jsonObject.optString("note"));
                        paymentCollectedArrayList.add(inquiry);
                    }
                    // A new adapter is created after the loop, so the list shows rows only once
                    // the whole array has been parsed.
                    adapter = new ReportAdapter(mContext, R.layout.report_row, paymentCollectedArrayList);
                    listView.setAdapter(adapter);
                } else {
                    DialogUtils.showOkDialogWithDismiss(ReportListActivity.this, jsonParser.getMessage());
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;

            case R.id.tv_edit:

                Intent intent = new Intent(ReportListActivity.this, ReportActivity.class);
                // The reference is passed on so ReportActivity can prefill its order field, which
                // is "0" when this screen listed all complaints.
                intent.putExtra("refNumber",refNumber);
                startActivity(intent);
                // This screen is finished, so going back from ReportActivity does not return to
                // this list.
                finish();
                break;


        }
    }
}
