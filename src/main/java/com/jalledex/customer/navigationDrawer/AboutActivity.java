/*
 * Shows one content page, chosen by the integer extra "value" from the launching intent. onCreate
 * binds the views and then posts a request for every page with request code 29. onResponse scans
 * the returned array for the entry whose page_id equals that id, then puts its title in the
 * toolbar and renders its HTML content in the text view. The back icon calls onBackPressed.
 */
package com.jalledex.customer.navigationDrawer;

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

public class AboutActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener {
    ImageView btnBack;
    TextView toolbar;
    HtmlTextView htmlTextView;
    String content;
    int pageId;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        mContext = this;
        // Defaults to 0 when the extra is absent. optInt also yields 0 for a missing page_id, so
        // in that case any entry without a page_id would match.
        pageId = getIntent().getIntExtra("value", 0);
        Log.e("vlaue",pageId+"===");
        init();
        // Runs after init because the response handler writes into the toolbar and HTML views that
        // init binds.
        getData();
    }

    private void init() {
        htmlTextView = (HtmlTextView) findViewById(R.id.html_text);
        toolbar = (TextView) findViewById(R.id.toolbar_title_tv);
        btnBack = (ImageView) findViewById(R.id.back_btn_iv);
        btnBack.setOnClickListener(this);
    }

    protected void getData() {
        HttpConnector objHttpConnector = new HttpConnector(this, null,
                DialogUtils.createProgressDialog(this, 0));
        objHttpConnector.setHttpResponseListener(this);
        // Request code 29 is the value onResponse filters on; a response with any other code is
        // ignored there.
        objHttpConnector.executeAsyncTask("Admin/Page/getAllPages", 29,
                "post", false,
                HTTPRequest.getAll(), null, 1, true);
    }

    @Override
    public void onCancel(boolean cancel) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn_iv) {
            onBackPressed();
        }
    }

    @Override
    public void onResponse(int requestCode, int responseCode, String response) throws JSONException {
        if (requestCode == 29) {
            Log.e("response", response);
            final JsonParser obj = new JsonParser(this);
            if (obj.checkStatus(response)) {
                JSONArray jsonArray = obj.getJsonArray();
                if (jsonArray != null) {
                    // Show the page whose id was passed in the intent
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The loop has no break, so if several entries share the id, the title and
                        // content of the last one are what stay on screen.
                        if (jsonObject.optInt("page_id") == pageId) {
                            toolbar.setText(jsonObject.optString("title"));
                            content = jsonObject.optString("content");
                            // The image getter is built from the same view, so images referenced
                            // in the HTML are resolved against that view's resources.
                            htmlTextView.setHtml(content, new HtmlResImageGetter(htmlTextView));
                        }

                    }
                }
            }
        }
    }
}
