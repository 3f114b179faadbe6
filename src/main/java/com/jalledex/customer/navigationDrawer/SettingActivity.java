/*
 * Shows the user's settings screen with name, profile photo and app version, and links to the
 * change-password, edit-profile and change-mobile-number screens. Profile data is requested in
 * onResume, not onCreate, so it is fetched again each time the screen returns to the foreground,
 * for example after editing the profile. The "Longitude" extra decides what going back does: when
 * true, both the toolbar back button and the system back open LandingPageActivity in a cleared
 * task, otherwise the activity just finishes.
 */
package com.jalledex.customer.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.ChangeMobileNumberActivity;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener, View.OnClickListener {

    ImageView btnBack;
    TextView toolbar;
    RelativeLayout rlChangePass , rlEditProfile,rlChangeMobileNumber;

    /**
     * Read once in init from the "Longitude" extra and defaults to false when the extra is absent.
     */
    boolean fromChange;

    CircleImageView ivProfileImage;

    TextView tvName;
    private TextView tvVersionName;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this covers the first load as well as later
        // returns to the screen.
        getProfileData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
    }


    private void init() {
        tvVersionName = findViewById(R.id.tv_version_name);
        rlChangePass = findViewById(R.id.rl_change_password);
        rlEditProfile = findViewById(R.id.rl_edit_profile);
        rlChangeMobileNumber=findViewById(R.id.rl_change_mobile_number);

        rlEditProfile.setOnClickListener(this);
        rlChangePass.setOnClickListener(this);

        tvName = findViewById(R.id.tv_name);

        fromChange = getIntent().getBooleanExtra("Longitude",false);
        toolbar = findViewById(R.id.toolbar_title_tv);
        btnBack = findViewById(R.id.back_btn_iv);
        btnBack.setOnClickListener(this);

        ivProfileImage = findViewById(R.id.profile_image);

        toolbar.setText("SETTING");
        tvVersionName.setText("Version Name :- "+Util.getPackgeName(this));

        rlChangeMobileNumber.setOnClickListener(this);
    }


    private void getProfileData() {

        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // The body is built from the stored user id, and request code 18 must match the case in
        // onResponse.
        httpConnector.executeAsyncTask("User/Signin/getUser", 18, "post", false, HTTPRequest.resendOtp(new SharedPref().getUserId()), null, 1, true);

    }

    @Override
    public void onCancel(boolean showing) {

    }

    @Override
    public void onResponse(int reqCode, int responseCode, String response) throws JSONException {
        switch (reqCode) {
            case 18:
                JsonParser jsonParser = new JsonParser(this);
                if (jsonParser.checkStatus(response)) {

                    JSONObject jsonObject = jsonParser.getResponseJson();
                    tvName.setText(jsonObject.optString("name"));


                    String imageUrl = jsonObject.optString("image");
                    // An empty image URL keeps whatever the layout shows and leaves the stored
                    // profile image unchanged.
                    if (!imageUrl.equalsIgnoreCase("")) {
                        // If the image fails to load, the default user icon is shown; the image is
                        // resized to 256 by 256 before display.
                        Picasso.get().load(imageUrl).error(R.drawable.icon_user_default).resize(256, 256).into(ivProfileImage);
                        // The URL is saved for use elsewhere only when it is non-empty, regardless
                        // of whether Picasso later loads it.
                        new SharedPref().setProfileImage(imageUrl);
                    }
                } else {
                    // On failure the name and image are not updated and only the server message is
                    // shown.
                    Toast.makeText(this, jsonParser.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                if (fromChange){
                    Intent intent = new Intent(SettingActivity.this, LandingPageActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes this screen and everything beneath
                    // it, so back from the landing page will not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    finish();
                }
                break;
            case R.id.rl_change_password:
                startActivity(new Intent(this, ChangePassAcitivity.class));
                break;

            case R.id.rl_edit_profile:
                startActivity(new Intent(this, AccountSettingActivity.class));
                break;

            case R.id.rl_change_mobile_number:
                startActivity(new Intent(this, ChangeMobileNumberActivity.class));
                break;
        }
    }

    /**
     * Repeats the back-button logic so the system back key and the toolbar back arrow lead to the
     * same place.
     */
    @Override
    public void onBackPressed() {
        if (fromChange){
            Intent intent = new Intent(SettingActivity.this, LandingPageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            finish();
        }
        }

}
