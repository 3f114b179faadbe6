/*
 * Lets the user send an inquiry with a type, subject and note. The spinner holds four fixed
 * topics, and selecting one sets inquiryType to its position plus one. The send button reads both
 * text fields. When the subject is not empty, it posts them with the user id, requestBy and
 * inquiryType as request 30. onResponse shows the server message in a dismissable dialog and
 * clears the fields only on success.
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

public class InquiryActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener, AdapterView.OnItemSelectedListener {

    private TextView title;
    private ImageView ivBack;
    TextView tvPlaceInquiry;
    EditText etSubject, etNotes;
    private String subject;
    private String note;
    /**
     * 1-based type code; it starts at 1 to match the first spinner item and is updated by
     * onItemSelected.
     */
    private  int inquiryType=1;
    /**
     * Stays 1 and is sent unchanged with every inquiry.
     */
    int requestBy=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);
        init();
        initSpinner();
    }

    private void initSpinner() {
        Spinner vehicleSpinner = (Spinner) findViewById(R.id.spinner_inquiry_type);
        vehicleSpinner.setOnItemSelectedListener(this);
        List<String> list = new ArrayList<>();
        // The order of these entries fixes the codes sent: position 0 maps to 1, so "Payment" is
        // sent as 3.
        list.add("How to I updated my details?");
        list.add("Use of wallet");
        list.add("Payment");
        list.add("Insuring items and insurance policy");
        ArrayAdapter<String> adp = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vehicleSpinner.setAdapter(adp);
    }

    private void init() {
        title = (TextView) findViewById(R.id.toolbar_title_tv);
        title.setText("INQUIRY");
        ivBack = (ImageView) findViewById(R.id.back_btn_iv);
        ivBack.setOnClickListener(this);
        tvPlaceInquiry= (TextView)findViewById(R.id.tv_place_inquiry);
        tvPlaceInquiry.setOnClickListener(this);
        etSubject= (EditText) findViewById(R.id.et_subject);
        etNotes= (EditText) findViewById(R.id.et_note);
    }

    private void placeInquiry() {
        HttpConnector mHttpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        mHttpConnector.setHttpResponseListener(this);
        mHttpConnector.executeAsyncTask("User/Inquiry/placeInquiry",
                30, "post", false,
                HTTPRequest.inquiry(new SharedPref().getUserId(),requestBy,inquiryType,subject,note),
                null, 1, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.tv_place_inquiry:
                subject=etSubject.getText().toString();
                note=etNotes.getText().toString();
                // Only a completely empty subject is rejected, so a subject of spaces passes, and
                // the note may be empty.
                if (etSubject.getText().toString().equalsIgnoreCase("")){
                    Util.showToast(this, "Please enter subject") ;
                }else{
                    placeInquiry();
                }
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, int responseCode, String message) throws JSONException {
        if (requestCode == 30) {
            Log.e("response", message.toString());
            JsonParser mJsonParser = new JsonParser(this);
            if (mJsonParser.checkStatus(message)) {
                // Fields are cleared only on success, so a failed inquiry can be resent without
                // retyping.
                etSubject.setText("");
                etNotes.setText("");
                DialogUtils.showOkDialogWithDismiss(this,mJsonParser.getMessage());
            } else {
                DialogUtils.showOkDialogWithDismiss(this,mJsonParser.getMessage());
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Converts the 0-based position to the code, e.g. "Use of wallet" at position 1 gives 2.
        inquiryType = i + 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onCancel(boolean b) {

    }
}
