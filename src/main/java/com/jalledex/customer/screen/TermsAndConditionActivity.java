/*
 * Displays one content page picked by the integer intent extra "value". On creation it wires the
 * back button and posts to User/Signin/getAllPages with request code 29. The reply arrives in
 * onResponse, which checks the status through JsonParser and walks the returned array. For each
 * entry whose page_id equals pageId, it sets the toolbar title and renders the HTML content.
 * onCancel does nothing.
 */
package com.jalledex.customer.screen;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TermsAndConditionActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener {

    HtmlTextView htmlTextView;
    ImageView btnBack;
    TextView toolbar;
    String content;
    int pageId;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        mContext = this;
        // Defaults to 0 when the extra is missing.
        pageId = getIntent().getIntExtra("value", 0);
        Log.e("vlaue", pageId + "===");
        init();
        getData();
    }

    private void init() {
        htmlTextView = (HtmlTextView) findViewById(R.id.html_text);
        toolbar = findViewById(R.id.toolbar_title_tv);
        btnBack = findViewById(R.id.back_btn_iv);
        btnBack.setOnClickListener(this);
    }

    protected void getData() {
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        // Request code 29 must match the case in onResponse, or the reply is ignored.
        connector.executeAsyncTask("User/Signin/getAllPages", 29, "post", false, HTTPRequest.getAll(), null, 1, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, int responseCode, String responseString) throws JSONException {
        switch (requestCode) {
            case 29:
                Log.e("response", responseString);
                JsonParser jsonParser = new JsonParser(this);
                // If the status check fails, nothing is shown and both the title and the page stay
                // empty.
                if (jsonParser.checkStatus(responseString)) {
                    JSONArray jsonArray = jsonParser.getJsonArray();
                    if (jsonArray != null) {
                        // The loop does not stop at the first match, so if several entries share
                        // the page_id, the last one's title and content are shown.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            // optInt gives 0 for a missing or non-numeric page_id, so such entries
                            // match the default pageId of 0. For example, an entry without page_id
                            // is shown when no value extra was passed.
                            if (jObject.optInt("page_id") == pageId) {
                                toolbar.setText(jObject.optString("title"));
                                content = jObject.optString("content");
                                htmlTextView.setHtml(content, new HtmlResImageGetter(htmlTextView));
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onCancel(boolean b) {

    }
}
