/*
 * Lets the user file a complaint about a trip and sends it to the server. The order field is
 * prefilled from the "refNumber" extra, the spinner choice sets the complaint type, and tapping
 * the place-inquiry view checks the input before posting with request code 31. onResponse clears
 * the subject and note on success and shows a dialog whose OK button closes the screen; on failure
 * it shows the server message and stays open.
 */
package com.jalledex.customer.navigationDrawer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ReportActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener, AdapterView.OnItemSelectedListener {

    private ImageView ivBack;
    private TextView title;
    TextView tvPlaceInquiry;
    /**
     * Defaults to 0 when the extra is missing, and is then shown in the order field as "0".
     */
    int refNumber;
    /**
     * Starts at 1, the code for the first spinner entry, so it holds a valid type even if
     * onItemSelected is never called.
     */
    private int inquiryType = 1;

    EditText etOrder, etSubject, etNotes;
    private String orderNumber;
    private String subject;
    private String note;

    /**
     * Sent unchanged in every complaint request; nothing in this class changes it.
     */
    int requestBy=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        init();
        initSpinner();
    }


    private void initSpinner() {

        Spinner staticSpinner = (Spinner) findViewById(R.id.spinner_inquiry_type);

        staticSpinner.setOnItemSelectedListener(this);

        List<String> list = new ArrayList<String>();
        list.add("Payment");
        list.add("Driver attitude");
        list.add("Driver was involved in an accident");
        list.add("Item damaged/lost");
        list.add("Trip route");
        list.add("I had a different issue");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        staticSpinner.setAdapter(dataAdapter);
    }


    private void init() {
        refNumber = getIntent().getIntExtra("refNumber", 0);
        title = findViewById(R.id.toolbar_title_tv);
        title.setText("REPORTS");
        ivBack = findViewById(R.id.back_btn_iv);
        ivBack.setOnClickListener(this);

        tvPlaceInquiry = findViewById(R.id.tv_place_inquiry);
        tvPlaceInquiry.setOnClickListener(this);

        etOrder = findViewById(R.id.et_order_number);
        // Because refNumber is prefilled here, the order number is empty only if the user clears
        // the field.
        etOrder.setText(""+refNumber);
        etSubject = findViewById(R.id.et_subject);
        etNotes = findViewById(R.id.et_note);

    }


    private void placeComplent() {

        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // The request body is built from the stored user id together with the fields copied in
        // onClick, so placeComplent must run after those fields are set.
        httpConnector.executeAsyncTask("User/Complaint/placeComplaint", 31, "post", false, HTTPRequest.report(new SharedPref().getUserId(), requestBy, orderNumber, inquiryType, subject, note), null, 1, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;

            case R.id.tv_place_inquiry:

                // The text is copied into fields before validation because placeComplent reads
                // these fields rather than the views.
                orderNumber = etOrder.getText().toString();
                subject = etSubject.getText().toString();
                note = etNotes.getText().toString();

                // Only the order number and the subject are required; an empty note is still sent.
                if (orderNumber.equalsIgnoreCase("")) {
                    Util.showToast(this, "Please Enter OrderRef Number");
                } else if (etSubject.getText().toString().equalsIgnoreCase("")) {
                    Util.showToast(this, "Please enter subject");

                } else {
                    placeComplent();
                }
                break;
        }
    }


    @Override
    public void onCancel(boolean showing) {

    }

    @Override
    public void onResponse(int reqCode, int responseCode, String response) throws JSONException {
        switch (reqCode) {
            case 31:
                Log.e("response", response.toString());
                JsonParser jsonParser = new JsonParser(this);
                if (jsonParser.checkStatus(response)) {
                    // The order number is kept and only the subject and note are cleared before
                    // the success dialog appears.
                    etSubject.setText("");
                    etNotes.setText("");

                   DialogUtils.showOkDialog(this, jsonParser.getMessage(), new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // The screen closes only once the user confirms the success dialog, not
                           // as soon as the response arrives.
                           finish();
                       }
                   });

                } else {
                    DialogUtils.showOkDialogWithDismiss(ReportActivity.this, jsonParser.getMessage());
                }
                break;

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Converts the zero-based spinner position into the one-based type code, so the third
        // entry becomes type 3.
        inquiryType = i + 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
