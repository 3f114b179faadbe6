/*
 * Signs a customer in with an email or mobile number and a password, and reports the device to the
 * server so it can ask for an app update. onCreate sets up the views and watchers, asks for
 * runtime permissions, sends the device report through Retrofit and starts a place call whose
 * result is ignored. A tap on the login text, or the keyboard's done action, validates both fields
 * and calls userLogin, which posts to User/Signin through HttpConnector. onResponse then stores
 * the returned keys and ids in SharedPref and LocationDao and opens the landing page or the OTP
 * screen. The static Const flags ifForgotPass and isSignUp are set here before the next screen
 * starts.
 */
package com.jalledex.customer.screen.loginSignUp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.model.deviceDetails.DeviceDetails;
import com.jalledex.customer.model.deviceDetails.DeviceDetailsReq;
import com.jalledex.customer.model.deviceDetails.DeviceDetialsRes;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.ValidationUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for view clicks, HttpConnector results and keyboard editor actions, so
 * each of those callbacks lands in a method of this class.
 */
public class LoginActivity extends ParentActivity implements View.OnClickListener, HttpConnector.HttpResponseListener, TextView.OnEditorActionListener {
    private static final int PERMISSION_REQUEST_CODE_LOCATION = 101;

    /**
     * Request code passed with the single READ_PHONE_STATE request in requestPermission1.
     */
    public static final int REQUEST_CODE_PHONE_STATE_READ = 121;
    /**
     * SharedPreference
     */
    private SharedPref sharedPref;
    /**
     * RelativelayouT
     */
    private RelativeLayout loginView;
    /**
     * mLoginTv  to Login
     * mForgetPassTv  to forget password
     * mWrongTv to show wrong message
     */
    private TextView mForgetPassTv,  mLoginTv,  mWrongTv;
    /**
     * mSignUpIv to SignUp with register
     */
    private  ImageView mSignUpIv;
    /**
     * this gives result version name
     */
    private TextView tvVersionName;
    /**
     * Edittext
     */
    private EditText mContactEt, mPasswrodEt;
    /**
     * Intent
     */
    private Intent mIntent;
    /**
     * Result of the phone state permission check, -1 until checked
     */
    private int checkedPermission = -1;
    /**
     * Set in onCreate and used as the owner of the dialogs that onResponse shows.
     */
    Context mContext;
    /**
     * Request code for the batch request of every entry in PERMISSIONS in onCreate.
     */
    int PERMISSION_ALL = 1;
    /**
     * Password
     */
    private String mPasswrod;
    /**
     * Contact details
     */
    private String mContact;
    /**
     * PERMISSION are stored in the string
     */
    String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS


    };
    /**
     * isFromMobileNumber is set by the login click and read by userLogin to decide whether the
     * contact is normalised as a phone number. isFromGuest comes from the intent and decides
     * whether a successful login or a skip just finishes back to the caller. isFromBroadcast makes
     * onCreate show the logged-out dialog.
     */
    boolean isFromMobileNumber,isFromGuest,isFromBroadcast;
    /**
     * Filled by ButterKnife.bind in onCreate; clicks on this view go to onViewClicked.
     */
    @BindView(R.id.tv_skip)
    in.raveesh.customtype.TextView tvSkip;
    /**
     * Here we call all initilazation
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Binding has to follow setContentView, because tv_skip is looked up in the window's views
        // and would not exist before the layout is set.
        ButterKnife.bind(this);

        mContext = LoginActivity.this;

        sharedPref = new SharedPref();
        Window window = getWindow();
        // The stable and fullscreen layout flags let the content draw under the status bar, and
        // the transparent colour set below leaves it visible there.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // setStatusBarColor exists only from API 21, so older devices keep the default bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        isFromBroadcast = getIntent().getBooleanExtra("isFromBroadcast", false);

        // Must run before anything below touches the views, since every widget field is assigned
        // in init.
        init();
        checkedPermission = ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE);
        // Runtime permissions are only requested from Android 6.0 on
        if (Build.VERSION.SDK_INT >= 23 && checkedPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermission1();
        } else {
            // Below API 23 permissions are granted at install. Forcing the value to granted here
            // is what lets showDeviceInformation send its report on those devices.
            checkedPermission = PackageManager.PERMISSION_GRANTED;
        }

         // Runs right after the request above and does not wait for the user's answer. On a first
         // launch on API 23 or later without the permission, the value is still denied and no
         // report is sent.
         showDeviceInformation();
        sharedPref.setLoginSessionKey(1);

        isFromGuest = getIntent().getBooleanExtra("isFromGuest",false);


        if (isFromBroadcast){
            DialogUtils.showOkDialogWithDismiss(LoginActivity.this,"Logging you out, Reason May be logged in with other device");
        }


        // hasPermissions stops at the first permission that is missing. The system dialog then
        // asks for all four together, including any that are already granted.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }

        // Fire-and-forget: both of the call's callbacks are empty.
        callPlaceApi();
    }

    /**
     * Id of all the components
     */
    private void init() {
        // Every widget field is assigned here, and onClick, the watchers and the response handlers
        // all depend on these lookups.
        loginView =  findViewById(R.id.login_view);
        mPasswrodEt =  findViewById(R.id.pass_et);
        mLoginTv =  findViewById(R.id.login_tv);
        mContactEt =  findViewById(R.id.email_et);

        mWrongTv =  findViewById(R.id.wrong_tv);
        mForgetPassTv =  findViewById(R.id.forgot_pass_tv);
        mSignUpIv =  findViewById(R.id.signUp_tv);
        tvVersionName = findViewById(R.id.tv_version_name);

        mSignUpIv.setOnClickListener(this);
        mForgetPassTv.setOnClickListener(this);
        mLoginTv.setOnClickListener(this);
        // With the label and listener below, the keyboard's done key shows "SIGN IN" and routes to
        // onEditorAction, which clicks the login text.
        mPasswrodEt.setOnEditorActionListener(this);
        mPasswrodEt.setImeActionLabel("SIGN IN", EditorInfo.IME_ACTION_DONE);
        // A tap on the background reaches onClick, which only hides the keyboard.
        loginView.setOnClickListener(this);

        mContactEt.requestFocus();

        mContactEt.addTextChangedListener(mTextEditorWatcher);
        mPasswrodEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Any space clears the whole password, so typing "abc d" leaves the field empty. The
            // clearing setText calls this method again with empty text, which fails the length
            // check, so there is no loop.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pass = s.toString();
                if (pass.length() > 0) {

                    if (pass.contains(" ")) {
                        mPasswrodEt.setText("");
                    }

                }
            }

        });
        // Shows the version string that Util.getPackgeName returns, the same value sent as the app
        // version in the login request and the device report.
        tvVersionName.setText("Version " + Util.getPackgeName(LoginActivity.this));

    }

    /**
     * Switches the contact field's keyboard as the user types: text with no letters gets a numeric
     * keyboard, and an empty field goes back to a text type so an email can be typed.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The branch runs only for non-empty text with no letter where count is non-zero, that
            // is, characters were just inserted. Deletions, which have a count of 0, and any text
            // holding a letter skip it. For example, typing "98" enters the branch and typing "a"
            // does not.
            if (!(s.toString().matches(".*[a-zA-Z]+.*")) && !s.toString().equalsIgnoreCase("") && count != 0) {
                if (s.toString().equalsIgnoreCase("0")) {
                    // A lone "0" is rewritten as "00". That setText runs this watcher again with
                    // "00" and a count of 2, which takes the addZeroOnly branch below.
                    mContactEt.setText("0" + s);
                    mContactEt.setInputType(InputType.TYPE_CLASS_NUMBER);

                } else {
                    // The watcher passes itself to Util.addZeroOnly. Reading the field inside its
                    // own initializer works because this method only runs after construction has
                    // finished.
                    Util.addZeroOnly(mTextEditorWatcher, mContactEt, s);
                    mContactEt.setInputType(InputType.TYPE_CLASS_NUMBER);

                }
            } else if (s.length() == 0) {
                // Once the field is emptied, a text input type comes back so letters can be typed
                // again.
                mContactEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            }
            Util.showLogE("login", s.length() + "====" + start + "====" + count + "===" + s.toString());
        }

        public void afterTextChanged(Editable s) {

        }

    };


    /**
     * Checks whether all the given permissions are granted
     * @param context
     * @param permissions
     * @return boolean value
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or a null array skips the loop and returns true, and so does an empty
        // array.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * It means some click will perform on the button or other field
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Background tap: only the keyboard is hidden.
            case R.id.login_view:
                hideSoftKeyboard();
                break;
            case R.id.forgot_pass_tv:
                // Puts the shared Const flags into forgot-password mode, not sign-up, before
                // MobileVerificationActivity is opened. This screen stays in the back stack.
                Const.ifForgotPass = true;
                Const.isSignUp = false;
                mIntent = new Intent(LoginActivity.this, MobileVerificationActivity.class);
                startActivityWithAnim(mIntent);
                break;

            case R.id.login_tv:
                // The contact is trimmed but the password is not. The password watcher already
                // empties the field whenever a space is typed.
                mContact = mContactEt.getText().toString().trim();
                mPasswrod = mPasswrodEt.getText().toString();
                hideSoftKeyboard();
                // An empty contact marks only the contact field red and clears any red mark left
                // on the password field.
                if (TextUtils.isEmpty(mContact)) {
                    mContactEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                    mPasswrodEt.getBackground().clearColorFilter();
                    mWrongTv.setVisibility(View.VISIBLE);
                    mWrongTv.setText("Please enter mobile number or email id");
                } else {
                    // Email is checked first. A valid email sets isFromMobileNumber to false, so
                    // userLogin sends the contact exactly as typed.
                    if (ValidationUtils.isValidEmail(mContact)) {
                        // ValidatePass needs at least six characters, so a five-letter password
                        // stops here with the enter-password message.
                        if (!ValidatePass(mPasswrodEt.getText().toString())) {
                            mPasswrodEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                            mContactEt.getBackground().clearColorFilter();
                            mWrongTv.setVisibility(View.VISIBLE);
                            mWrongTv.setText(R.string.enter_password);
                        } else {
                            isFromMobileNumber = false;
                            mWrongTv.setVisibility(View.INVISIBLE);
                            mContactEt.getBackground().clearColorFilter();
                            mPasswrodEt.getBackground().clearColorFilter();
                            userLogin();
                        }
                    } else if ((ValidationUtils.isValidMobile_10(mContact))) {
                        isFromMobileNumber = true;
                        // A contact that isValidMobile rejects is marked here and no request is
                        // sent.
                        if (!ValidationUtils.isValidMobile(mContact)) {
                            mContactEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red),
                                    PorterDuff.Mode.SRC_ATOP);
                            mWrongTv.setVisibility(View.VISIBLE);
                            mWrongTv.setText(R.string.invalid_contact);
                            Toast.makeText(LoginActivity.this, "isValidMObile", Toast.LENGTH_LONG).show();

                        }
                        else {
                            if (!ValidatePass(mPasswrodEt.getText().toString())) {
                                mPasswrodEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red),
                                        PorterDuff.Mode.SRC_ATOP);
                                mContactEt.getBackground().clearColorFilter();
                                mWrongTv.setVisibility(View.VISIBLE);
                                mWrongTv.setText(R.string.enter_password);
                            } else {
                                if (!ValidatePass(mPasswrodEt.getText().toString())) {
                                    mPasswrodEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red),
                                            PorterDuff.Mode.SRC_ATOP);
                                    mContactEt.getBackground().clearColorFilter();
                                    mWrongTv.setVisibility(View.VISIBLE);
                                    mWrongTv.setText(R.string.enter_password);
                                } else {
                                    mWrongTv.setVisibility(View.INVISIBLE);
                                    mContactEt.getBackground().clearColorFilter();
                                    mPasswrodEt.getBackground().clearColorFilter();

                                    userLogin();
                                }
                            }

                        }
                    }
                    else {
                        // A contact that is neither an email nor a ten-digit mobile is still sent
                        // once the password passes. isFromMobileNumber is not set on this path, so
                        // it keeps its value from the last email or mobile attempt, and userLogin
                        // reads that value.
                        if (!ValidatePass(mPasswrodEt.getText().toString())) {
                            mPasswrodEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red),
                                    PorterDuff.Mode.SRC_ATOP);
                            mContactEt.getBackground().clearColorFilter();
                            mWrongTv.setVisibility(View.VISIBLE);
                            mWrongTv.setText(R.string.enter_password);
                        } else {
                            mWrongTv.setVisibility(View.INVISIBLE);
                            mContactEt.getBackground().clearColorFilter();
                            mPasswrodEt.getBackground().clearColorFilter();
                            userLogin();
                        }
                    }

                }

                break;

            case R.id.signUp_tv:
                // Hands the guest flag on to SignUpActivity, clears the forgot-password flag and
                // finishes this screen, so Back does not return to the login form.
                mIntent = new Intent(LoginActivity.this, SignUpActivity.class);
                mIntent.putExtra("isFromGuest",isFromGuest);
                startActivityWithAnim(mIntent);
                Const.ifForgotPass = false;

                finish();
                break;


        }

    }


    /**
     * call this method to perform login api call
     */
    private void userLogin() {
        // For a phone number, an 11-character entry loses its first character before
        // Util.appendZero runs. For example, "09876543210" becomes "9876543210".
        if (isFromMobileNumber) {
            if (mContact.length()==11){
                mContact = mContact.substring(1);
                Log.e("contact number",""+mContact);
            }
            mContact = Util.appendZero(mContact);
        }
        // replaceFirst("0", "0") returns the text unchanged, so the trimmed and normalised contact
        // above is what is sent.
        if (mContact.contains("0")) {
            mContact = mContact.replaceFirst("0", "0");
        }


        // The same ANDROID_ID is sent with the login and with the device report.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The progress dialog is handed to HttpConnector along with the request. The reply comes
        // back to onResponse through the listener set on the next line, and onResponse handles ID
        // 1.
        HttpConnector mHttpconnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(LoginActivity.this, 0));
        mHttpconnector.setHttpResponseListener(this);
        mHttpconnector.executeAsyncTask("User/Signin", 1, "post", false, HTTPRequest.userLogin(mContact, mPasswrod,
                Util.getPackgeName(LoginActivity.this), Build.BRAND, Build.MODEL, Build.MODEL, "" + Build.VERSION.SDK_INT,android_id), null, 1, true);
    }



    /**
     * Password Validation
     *
     * @param pass
     * @return pass
     */

    protected boolean ValidatePass(String pass) {
        // Null or shorter than six characters is rejected. "abcde" returns false and "abcdef"
        // returns true.
        if (pass != null && pass.length() > 5) {
            return true;
        }
        return false;
    }

    /**
     * Here we get response back
     * @param ID
     * @param statusCode
     * @param response
     */
    @Override
    public void onResponse(int ID, int statusCode, String response) {
        // Only the login request (ID 1) is handled; any other ID is ignored.
        if (ID == 1) {
            Util.showLogE("response", "" + response.toString());
            JsonParser mJsonParser = new JsonParser(LoginActivity.this);
            try {
                if (mJsonParser.checkStatus(response)) {
                    // The password was accepted, so a forgot-password request left open earlier is
                    // over: the OTP screens that read this flag verify the account instead.
                    Const.ifForgotPass = false;
                    // On Const.OK the session values are stored before the user status is checked,
                    // so they are saved even when the blocked dialog is shown.
                    if (mJsonParser.getCode() == Const.OK) {

                        JSONObject data = mJsonParser.getResponseJson();

                        // getString throws JSONException when user_id is missing. The catch below
                        // only prints the stack trace, so the user sees no message and stays on
                        // this screen.
                        String uid = data.getString("user_id");
                        sharedPref.setPublisherKey(data.optString("publish_key"));
                        sharedPref.setSubscribeKey(data.optString("subscribe_key"));
                        sharedPref.setChannelName(data.optString("user_uuid"));
                        sharedPref.setContactNumber(""+data.optString("contact"));
                        sharedPref.setCustomerName(data.optString("name"));


                        String user_status = data.optString("user_status");


                        // Stores the value and key of the nested authentication object.
                        JSONObject authentication = data.optJSONObject("authentication");
                        sharedPref.setAuthValue(authentication.optString("value"));
                        sharedPref.setAuthKey(authentication.optString("key"));

                        // The user id is kept both in the LocationDao singleton and in SharedPref.
                        LocationDao.getInstance().setUserId(uid);
                        sharedPref.setUserId(uid);


                        // A user_status of "3" shows the blocked dialog and keeps the user on the
                        // login screen.
                        if (user_status.equalsIgnoreCase("3")) {

                            DialogUtils.showOkDialogWithDismiss(mContext, "You are temporary blocked by merchant, please contact to Admin");

                        } else {
                            // A guest login only finishes and goes back to the screen that opened
                            // login. Otherwise the landing page opens first.
                            if (isFromGuest) {
                                LoginActivity.this.finish();
                            }else {
                                mIntent = new Intent(LoginActivity.this, LandingPageActivity.class);
                                startActivityWithAnim(mIntent);
                                LoginActivity.this.finish();
                            }


                        }




                    }else if (mJsonParser.getCode() == Const.NOT_VERIFIED){
                        // An unverified account stores "0" as the SharedPref user id but gives
                        // LocationDao the real id. It also stores a mobile number joined with a
                        // dash, so country_code "1" and contact "5550100" become "1-5550100".
                        JSONObject data = mJsonParser.getResponseJson();

                        String uid = data.getString("user_id");
                        String country_code_required = data.getString("country_code");
                        String contact = data.getString("contact");

                        sharedPref.setContactNumber(data.optString("contact"));
                        sharedPref.setCustomerName(data.optString("name"));
                        sharedPref.setPublisherKey(data.optString("publish_key"));
                        sharedPref.setSubscribeKey(data.optString("subscribe_key"));
                        sharedPref.setChannelName(data.optString("user_uuid"));
                        sharedPref.setUserId("0");

                        LocationDao.getInstance().setUserId(uid);
                        LocationDao.getInstance().setMobileNumber(country_code_required+"-"+contact);


                        // This screen is not finished, so Back from the OTP screen returns to the
                        // login form.
                        mIntent = new Intent(LoginActivity.this, OTPVerificationActivity.class);
                        startActivityWithAnim(mIntent);



                    }
                } else {
                    // The server's message is always shown as a dialog. Two codes also mark the
                    // matching field red through invalidParameter.
                    DialogUtils.showOkDialogWithDismiss(mContext, mJsonParser.getMessage());
                    Util.showLogE("elsepart","called"+mJsonParser.getCode());
                     if (mJsonParser.getCode() ==JsonParser.ERROR_PASSWORD) {
                        invalidParameter(JsonParser.ERROR_PASSWORD, mJsonParser.getMessage());
                    } else if (mJsonParser.getCode() ==JsonParser.ERROR_CONTACT) {
                        invalidParameter(JsonParser.ERROR_CONTACT, mJsonParser.getMessage());
                    }
                }
            } catch (JSONException e) {
                // Parse failures are only printed; the form stays as it was.
                e.printStackTrace();
            }
        }

    }

    /**
     *
     * @param value
     * @param message
     * Highlights the field rejected by the server and shows its message
     */
    public void invalidParameter(int value, String message) {
        // 409 marks the contact field and 410 marks the password field, both showing the server
        // message. Any other value changes nothing, and the other field's red mark is not cleared.
        switch (value) {
            case 409:
                mContactEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                mWrongTv.setVisibility(View.VISIBLE);
                mWrongTv.setText(message);
                break;

            case 410:
                mPasswrodEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                mWrongTv.setVisibility(View.VISIBLE);
                mWrongTv.setText(message);
                break;

        }
    }


    /**
     * Submits the login when the done action is pressed
     * @param view    v textview
     * @param actionId action id
     * @param event editor
     * @return always false
     */

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The done key runs the same validation and request path as tapping the login text.
        // Returning false leaves the action unconsumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mLoginTv.performClick();
        }

        return false;
    }

    /**
     * hideSoftKeyboard therefore to remove the key board
     */
    public void hideSoftKeyboard() {
        // With no focused view there is no window token to use, so nothing is done.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static boolean checkPermission(final String permission, Context context, Activity activity) {
        // Reports only whether the permission is granted, logging either result; it never asks for
        // the permission.
        int result = ContextCompat.checkSelfPermission(context, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            Util.showLog("Location:", "checkPermission true");
            return true;
        } else {
            Util.showLog("Location:", "checkPermission false");
            return false;
        }
    }

    private void requestPermission1() {
        // Asks for READ_PHONE_STATE alone with request code 121. The API check matches the one in
        // onCreate.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_CODE_PHONE_STATE_READ);
        }

    }

    public static void requestPermission(final String permission, int permissionCode, Context context, Activity activity) {
        // When the system says a rationale should be shown, only a toast appears and no request is
        // made. Otherwise the single permission is requested with the given code.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Util.showLog("requestPermission:", "requestPermission true");
            Util.showToast(context, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.");
        } else {
            Util.showLog("requestPermission:", "requestPermission false");
            ActivityCompat.requestPermissions(activity, new String[]{permission}, permissionCode);

        }
    }

    @Override
    public void onCancel(boolean isCancelled) {

    }

    /**
     * Sends the place request and discards both the response and any failure.
     */
    private void callPlaceApi() {
         Call<Object> call = ApiClient.getClient().create(ApiInterface.class).callPlaceApi();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {

            }
        });
    }



    /**
     * Skip leaves without logging in, following the same guest rule as a successful login: a guest
     * finishes back to the caller, and anyone else goes to the landing page.
     */
    @OnClick(R.id.tv_skip)
    public void onViewClicked() {

        if (isFromGuest){
            LoginActivity.this.finish();
        }else {
            startActivityWithAnim(new Intent(LoginActivity.this, LandingPageActivity.class));
            LoginActivity.this.finish();
        }
    }




    private void showDeviceInformation() {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The report is sent only when the phone-state check left a value other than
        // PERMISSION_DENIED.
        if (checkedPermission!=PackageManager.PERMISSION_DENIED){
            // The request carries the app version, the fixed platform and user types, and the
            // device brand, model, id and OS level.
            DeviceDetailsReq req = new DeviceDetailsReq();
            req.setAppVersion(Util.getPackgeName(this));
            req.setPlatformType("1");

            req.setUserType("1");
            DeviceDetails details = new DeviceDetails();
            details.setBrand(Build.BRAND);
            details.setDeviceName(Build.MODEL);
            details.setUniqueId(android_id);
            // Reads the user id stored by earlier runs. After an unverified login this is "0".
            details.setUserId(""+new SharedPref().getUserId());
            details.setOsVersion(""+Build.VERSION.SDK_INT);
            Log.e("code name", Build.VERSION.CODENAME+"==");
            req.setDeviceDetails(details);
            retrofit2.Call<DeviceDetialsRes> call = ApiClient.getClient().create(ApiInterface.class).getAppUpdate(req);
            call.enqueue(new Callback<DeviceDetialsRes>() {
                     @Override
                     public void onResponse(@NonNull Call<DeviceDetialsRes> call, @NonNull Response<DeviceDetialsRes> response) {
                         // A null body or a false status shows nothing; only the log line below
                         // runs.
                         if (response.body() != null && response.body().getStatus()){
                             // A dialog appears only when showDailog is "101". Then appCode "801"
                             // picks the forced dialog and any other code picks the soft one, and
                             // both buttons open the store page through Util.redirectToPlayStore.
                             if (response.body().getReponse().getShowDailog().equalsIgnoreCase("101")) {
                                 if (response.body().getReponse().getAppCode().equalsIgnoreCase("801")) {
                                     //Force Fully Update
                                     DialogUtils.showForceFullyAppUpdateDialog(LoginActivity.this, response.body().getMessage(), response.body().getReponse().getDescription(), new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             Util.redirectToPlayStore(LoginActivity.this);
                                         }
                                     });
                                 } else {
                                     //Soft Update Dailog
                                     DialogUtils.showSoftAppUpdateDialog(LoginActivity.this, response.body().getMessage(), response.body().getReponse().getDescription(), new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             Util.redirectToPlayStore(LoginActivity.this);
                                         }
                                     });

                                 }
                             }
                         }
                         Log.e("response", response.code() +"=="+response.body());
                     }

                     // Network failures are ignored, so the login form works whether or not the
                     // report was sent.
                     @Override
                     public void onFailure(@NonNull Call<DeviceDetialsRes> call, @NonNull Throwable t) {

                     }
                 }
            );
        }
    }
}
