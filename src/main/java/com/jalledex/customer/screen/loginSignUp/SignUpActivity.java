/*
 * Collects a sign-up form, checks it field by field, posts a registration request and routes the
 * user by the server's answer. onCreate binds the views through ButterKnife and init, asks for any
 * missing permissions, and fills the country-code spinner, whose selection sets countryCode. A tap
 * on the sign-up view, or the Done key on the password field, runs the checks in onClick. The
 * first check that fails goes to invalidParameter, which tints that field red and shows a message
 * in wrongTv. When every check passes and the agree box is ticked, userRegister sends the request
 * and onResponse stores the returned credentials, then opens the map or OTP screen or closes.
 */
package com.jalledex.customer.screen.loginSignUp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.SpinnerAdapter;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.screen.TermsAndConditionActivity;
import com.jalledex.customer.utils.BaseAnimation;
import com.jalledex.customer.utils.CircleCheckBox;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, HttpConnector.HttpResponseListener, TextView.OnEditorActionListener {
    ImageView loginTv;
    EditText fullNameEt;
    TextView termsNConditionsTv;
    /**
     * Tracks which tint the next click on termsAndConditions_tv applies: false means darkBlue
     * comes next, true means white.
     */
    boolean bCounter = false;
    private EditText contactNumberEt;
    EditText passWordEt;
    EditText emailEt;
    /**
     * Copied from the form on each sign-up tap and read by userRegister; countryCode is set only
     * in onItemSelected and stays null until that runs.
     */
    private String contactNumber, password, email, fullName, referralCode, countryCode;
    private Spinner countycode_spinner;
    private TextView wrongTv;
    private Context mContext;
    private RelativeLayout signupView;
    /**
     * Error kinds for invalidParameter; each one selects which field is tinted and which message
     * is shown.
     */
    private final int EMAIL = 3, EMAIL_INVALID = 6, PASS = 4, NAME = 1, CONTACT = 2, CONFIRM_PASS = 5, CONFIRM_PASS_MISMATCH = 7;
    private Button agreeBtn;
    private TextView privacyAndPolicy;
    private int checkedPermission = -1;
    TextView tvTermsNCondition, tvPrivacyPolicy;
    /**
     * Mirrors the CircleCheckBox state; while false, a fully valid form still isn't registered.
     */
    private boolean isAgree = false;
    TextView signUpBottom;
    EditText etConfirmPassword;
    /**
     * Read from the launching intent's "isFromGuest" extra; when true, a registration response
     * moves on to the map or OTP screen and this activity finishes at once.
     */
    boolean isFromGuest;
    EditText countryEt;
    LocationDao locationDao;
    /**
     * Request code for the OTP screen; onActivityResult finishes this activity when that screen
     * returns RESULT_OK with it.
     */
    public static int REQ_CODE_GUEST = 568;
    /**
     * Filled by SignUpActivity_ViewBinding during ButterKnife.bind in onCreate, so it is null
     * before that call.
     */
    @BindView(R.id.et_refferal)
    in.raveesh.customtype.EditText etRefferal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        // Lets the layout draw behind the status bar; from Lollipop on, the bar is made
        // transparent so the content shows through it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mContext = this;
        // Must run before any click or error handling, because it assigns the views and listeners
        // that onClick and invalidParameter use.
        init();
        // Both entries of PERMISSIONS are requested together with code PERMISSION_ALL, but only
        // when at least one is not granted yet.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
        isFromGuest = getIntent().getBooleanExtra("isFromGuest", false);
        initSpinner();
        // Singleton that receives the user id and mobile number once a registration response
        // arrives.
        locationDao=LocationDao.getInstance();
    }


    /**
     * Builds the country-code spinner from Const.paths; position changes reach onItemSelected,
     * which is the only place countryCode is set.
     */
    private void initSpinner() {
        countycode_spinner = findViewById(R.id.countycode_spinner);
        SpinnerAdapter customAdapter = new SpinnerAdapter(mContext, Const.paths);
        customAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        countycode_spinner.setAdapter(customAdapter);
        countycode_spinner.setOnItemSelectedListener(this);

    }

    private void requestPermission() {
        // requestPermissions on Activity exists from API 23 (M), so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PHONE_STATE_READ);
        }

    }

    String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Stops at the first permission not granted and returns false; a null context, a null array or
     * an empty list all return true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    int PERMISSION_ALL = 1;

    /**
     * Hands every edit of the contact field, together with this watcher and the field itself, to
     * Util.addZero.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            Util.showLogE("login", sequence.length() + "====" + i + "====" + i2);
            Util.addZero(SignUpActivity.this.mTextEditorWatcher, contactNumberEt, sequence);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private void init() {
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        tvTermsNCondition = findViewById(R.id.tv_terms_condition);
        tvPrivacyPolicy.setOnClickListener(this);
        tvTermsNCondition.setOnClickListener(this);

        signupView = findViewById(R.id.signup_view);
        wrongTv = findViewById(R.id.wrong_tv);
        loginTv = findViewById(R.id.login_tv);
        fullNameEt = findViewById(R.id.fullName_tv);
        contactNumberEt = findViewById(R.id.contact_number);
        passWordEt = findViewById(R.id.pass_tv);
        emailEt = findViewById(R.id.email_tv);
        signUpBottom = findViewById(R.id.signUp);
        etConfirmPassword = findViewById(R.id.tv_confirm_password);
        // Attaching the watcher here means every keystroke in the contact field passes through
        // Util.addZero.
        contactNumberEt.addTextChangedListener(mTextEditorWatcher);
        loginTv.setOnClickListener(this);
        signUpBottom.setOnClickListener(this);
        // OR-ing UNDERLINE_TEXT_FLAG into the existing flags underlines the link text without
        // dropping flags already set.
        tvTermsNCondition.setPaintFlags(tvTermsNCondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTermsNCondition.setText(R.string.terms_condition);
        tvPrivacyPolicy.setPaintFlags(tvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyPolicy.setText(R.string.privacy_policy);
        passWordEt.setOnEditorActionListener(this);
        // Labels the keyboard action on the password field; onEditorAction turns that Done action
        // into a click on the sign-up button.
        passWordEt.setImeActionLabel(getResources().getString(R.string.sign_in), EditorInfo.IME_ACTION_DONE);
        // A tap on the background goes to onClick, which hides the keyboard.
        signupView.setOnClickListener(this);

        CircleCheckBox circleCheckBox = (CircleCheckBox) findViewById(R.id.chbx);
        circleCheckBox.setOnCheckedChangeListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CircleCheckBox compoundButton, boolean b) {
                Util.showLogE("CHECK ", "===" + b);
                isAgree = b;
            }
        });
        passWordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                String search = sequence.toString();
                // Any space clears the whole password, not just the space; the setText call
                // re-enters this watcher with empty text, which the length check lets through
                // unchanged.
                if (search.length() > 0 && search.contains(" ")) {
                    passWordEt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                String search = sequence.toString();
                // Same rule as the password field: typing a space empties the confirm field.
                if (search.length() > 0 && search.contains(" ")) {
                    etConfirmPassword.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                startActivityWithAnim(new Intent(SignUpActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.signup_view:
                hideSoftKeyboard();
                break;
            case R.id.signUp:
                // Values are read fresh on each tap; only the email is trimmed here, while the
                // password and referral code keep their spaces.
                contactNumber = contactNumberEt.getText().toString();
                fullName = fullNameEt.getText().toString();
                email = emailEt.getText().toString().trim();
                referralCode = etRefferal.getText().toString();
                password = passWordEt.getText().toString();
                // Checks run in a fixed order and stop at the first failure, so only one field is
                // flagged per tap: name, contact present, contact length, email present, email
                // format, password length, confirm present, confirm equal.
                if (fullName.equalsIgnoreCase("")) {
                    invalidParameter(NAME);
                } else if (contactNumber.equalsIgnoreCase("")) {
                    invalidParameter(CONTACT);
                } else if (contactNumber.length() < 10) {
                    invalidParameter(CONTACT);
                    Log.e("mobile number", (contactNumber.substring(1)) + "==");
                    // Runs after invalidParameter, so this text replaces the contact message set
                    // there.
                    wrongTv.setText("“Mobile Number Must Be 11 Digits");
                } else if (TextUtils.isEmpty(emailEt.getText().toString().trim())) {
                    invalidParameter(EMAIL);
                } else if (!ValidateEmail(emailEt.getText().toString())) {
                    invalidParameter(EMAIL_INVALID);
                } else if (!ValidatePass(passWordEt.getText().toString().trim())) {
                    invalidParameter(PASS);
                } else if (TextUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
                    invalidParameter(CONFIRM_PASS);
                } else if (!etConfirmPassword.getText().toString().equals(passWordEt.getText().toString())) {
                    invalidParameter(CONFIRM_PASS_MISMATCH);
                } else {
                    // With every field valid but the box unticked, earlier red tints and the error
                    // line are cleared before the toast, so no stale field error is left showing.
                    if (!isAgree) {
                        clearColorFilter();
                        wrongTv.setVisibility(View.INVISIBLE);
                        hideSoftKeyboard();
                        Toast.makeText(this, R.string.click_on_agree_button, Toast.LENGTH_LONG).show();
                    } else {
                        clearColorFilter();
                        wrongTv.setVisibility(View.INVISIBLE);
                        hideSoftKeyboard();
                        if (contactNumber.length() > 0) {
                            // Puts a leading zero on the stored value, e.g. "8012345678" is sent
                            // as "08012345678"; the next tap rereads the field, so the zero isn't
                            // added twice.
                            contactNumber = "0" + contactNumber;
                        }
                        userRegister();

                    }
                }
                break;
            case R.id.termsAndConditions_tv:
                // Each click flips the compound-drawable tint between darkBlue and white, using
                // bCounter to remember which one comes next.
                if (bCounter) {
                    setTextViewDrawableColor(termsNConditionsTv, R.color.darkBlue);
                    bCounter = false;
                } else {
                    setTextViewDrawableColor(termsNConditionsTv, R.color.white);
                    bCounter = true;

                }
                break;

            case R.id.tv_terms_condition:
                Intent intentTermsCondition = new Intent(this, TermsAndConditionActivity.class);
                // The terms and privacy links open the same activity and differ only in the
                // "value" extra, 7 here and 8 below.
                intentTermsCondition.putExtra("value", 7);
                startActivityWithAnim(intentTermsCondition);
                break;
            case R.id.tv_privacy_policy:
                Intent intentPrivacyPolicy = new Intent(this, TermsAndConditionActivity.class);
                intentPrivacyPolicy.putExtra("value", 8);
                startActivityWithAnim(intentPrivacyPolicy);
                break;
        }
    }

    private void setTextViewDrawableColor(TextView textView, int color) {
        // getCompoundDrawables returns the start, top, end and bottom slots, any of which can be
        // null; SRC_IN paints the color only where the drawable already has pixels, so its shape
        // is kept.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen with finish and no transition.
        finish();
    }

    protected boolean ValidateEmail(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    protected boolean ValidatePass(String pass) {
        // Accepts more than five characters: "abcdef" (6) passes, "abcde" (5) and null fail.
        if (pass != null && pass.length() > 5) {
            return true;
        }
        return false;
    }


    public void finishActivityWithAnim(BaseAnimation.EFFECT_TYPE o) {
        // finish comes before the transition so the chosen effect applies to this activity's exit.
        finish();
        setAnimationTransition(o);
    }


    public void startActivityWithAnim(Intent intent) {
        // Uses the TAB_DEAFULT effect for every launch that gives no effect of its own.
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE bounce) {
        startActivity(intent);
        // The transition is set right after startActivity so it applies to this launch.
        setAnimationTransition(bounce);
    }

    private void setAnimationTransition(BaseAnimation.EFFECT_TYPE animationType) {
        BaseAnimation.setAnimationTransition(this, animationType);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Positions 0 and 1 set countryCode to "+234" and "+233"; any other position leaves the
        // previous value, which may still be null.
        switch (i) {

            case 0:
                countryCode = "+234";
                break;
            case 1:
                countryCode = "+233";
                break;

            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public static final int REQUEST_CODE_PHONE_STATE_READ = 121;

    private void userRegister() {
        Gson gson = new Gson();
        // ANDROID_ID from Settings.Secure is sent along with the brand, the model (passed twice),
        // and the SDK level as a string.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The connector gets a progress dialog, and with this activity as its listener the result
        // comes back to onResponse.
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // request type 0 is answered in onResponse; header type 1
        httpConnector.executeAsyncTask("User/Signin/Registration", 0, "post", false, HTTPRequest.userRegistration
                (fullName, countryCode, contactNumber, email, password, referralCode, Util.getPackgeName(this), Build.BRAND, Build.MODEL, Build.MODEL, "" + Build.VERSION.SDK_INT, android_id), null, 1, true);

    }

    @Override
    public void onCancel(boolean userCancel) {

    }

    private void clearColorFilter() {
        // Clears the red tint from the name, contact, email and password backgrounds so that only
        // the next flagged field shows red.
        fullNameEt.getBackground().clearColorFilter();
        contactNumberEt.getBackground().clearColorFilter();
        emailEt.getBackground().clearColorFilter();
        passWordEt.getBackground().clearColorFilter();
    }


    @Override
    public void onResponse(int requestCode, int responseCode, String response) throws JSONException {
        Util.showLogE("response", response.toString());
        switch (requestCode) {
            case 0:
                JsonParser jsonParser = new JsonParser(this);
                // checkStatus picks the branch: success codes set up the session, and failure
                // codes 406, 407 and 408 are shown against a field.
                if (jsonParser.checkStatus(response)) {
                    if (jsonParser.getCode() == Const.OK) {
                        JSONObject userDataJson = jsonParser.getResponseJson();
                        // getString throws JSONException when "user_id" is missing, and onResponse
                        // lets it propagate; optString returns "" for a missing key.
                        String userId = userDataJson.getString("user_id"), authValue;
                        // On Const.OK, contact, name, auth value, auth key and user id all go to
                        // SharedPref before the screen changes.
                        new SharedPref().setContactNumber("" + userDataJson.optString("contact"));
                        new SharedPref().setCustomerName(userDataJson.optString("name"));
                        JSONObject jsonObject = userDataJson.optJSONObject("authentication");
                        authValue = jsonObject.optString("value");
                        new SharedPref().setAuthValue(authValue);
                        new SharedPref().setAuthKey(jsonObject.optString("key"));
                        new SharedPref().setUserId(userId);
                        locationDao.setUserId(userId);
                        // Joined with a hyphen: countryCode "+234" and contact "08012345678" give
                        // "+234-08012345678".
                        locationDao.setMobileNumber(countryCode+"-"+userDataJson.getString("contact"));
                        // Guest sign-ups continue to the map; others just close and return to
                        // whatever opened this screen.
                        if (isFromGuest) {
                            Intent intent = new Intent(SignUpActivity.this, MapActivity.class);
                            startActivityWithAnim(intent);
                            finish();
                        } else {
                            finish();
                        }
                    } else if (jsonParser.getCode() == Const.NOT_VERIFIED) {
                        Const.ifForgotPass = false;
                        Const.isSignUp = true;
                        JSONObject userDataJson = jsonParser.getResponseJson();
                        String userId = userDataJson.getString("user_id"), authValue;
                        JSONObject jsonObject = userDataJson.optJSONObject("authentication");
                        authValue = jsonObject.optString("value");
                        new SharedPref().setAuthValue(authValue);
                        new SharedPref().setAuthKey(jsonObject.optString("key"));
                        locationDao.setUserId(userId);
                        locationDao.setMobileNumber(countryCode+"-"+userDataJson.getString("contact"));
                        Intent intent1 = new Intent(SignUpActivity.this, OTPVerificationActivity.class);
                        intent1.putExtra("isFromGuest",isFromGuest);
                        startActivityForResult(intent1,REQ_CODE_GUEST);
                        // A guest finishes at once; others stay here until the OTP screen returns
                        // RESULT_OK through onActivityResult.
                        if (isFromGuest) {
                            finish();
                        }

                    }
                } else {
                    if (jsonParser.getCode() == 406) {
                        invalidParameter(EMAIL);
                        // invalidParameter sets a default message, so setText has to come after it
                        // for the server's message to show.
                        wrongTv.setText(jsonParser.getMessage());
                    } else if (jsonParser.getCode() == 407) {
                        invalidParameter(CONTACT);
                        wrongTv.setText(jsonParser.getMessage());
                    } else if (jsonParser.getCode() == 408) {
                        invalidParameter(CONTACT);
                        wrongTv.setText(jsonParser.getMessage());
                    } else {
                        // The "" prefix turns a null message into the text "null" instead of
                        // passing null to makeText.
                        Toast.makeText(this, "" + jsonParser.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                break;

        }

    }

    public void invalidParameter(int type) {

        // Each case clears the old tints, mutates the background so the red filter doesn't reach
        // other views sharing that drawable, tints it with SRC_ATOP and shows wrongTv; an unknown
        // type changes nothing.
        switch (type) {

            case NAME:
                clearColorFilter();
                fullNameEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                wrongTv.setVisibility(View.VISIBLE);
                wrongTv.setText(R.string.invalid_name);
                break;

            case CONTACT:
                clearColorFilter();
                contactNumberEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                wrongTv.setVisibility(View.VISIBLE);
                wrongTv.setText(R.string.enter_mobile_no);
                break;

            case EMAIL:
                clearColorFilter();
                emailEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                wrongTv.setVisibility(View.VISIBLE);
                wrongTv.setText(R.string.enter_email);
                break;
            case EMAIL_INVALID:
                clearColorFilter();
                emailEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                wrongTv.setVisibility(View.VISIBLE);
                wrongTv.setText(R.string.invalid_email);
                break;
            case PASS:
                clearColorFilter();
                passWordEt.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                wrongTv.setVisibility(View.VISIBLE);
                wrongTv.setText(R.string.enter_password);
                break;

            // Both confirm-field errors tint the same field and differ only in their message.
            case CONFIRM_PASS:
                clearColorFilter();
                etConfirmPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                wrongTv.setVisibility(View.VISIBLE);
                wrongTv.setText("Please enter confirm password");
                break;
            case CONFIRM_PASS_MISMATCH:
                clearColorFilter();
                etConfirmPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                wrongTv.setVisibility(View.VISIBLE);
                wrongTv.setText("Password Mismatched");
                break;
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Util.showLog("test app", "v.clearFocus only works when there are other controls that can get focus(?)");
            // Runs the full sign-up path in onClick as though the button had been tapped.
            signUpBottom.performClick();
        }
        // Returns false, so the action is not marked as handled.
        return false;
    }

    public void hideSoftKeyboard() {
        // getCurrentFocus is null when no view has focus, and hiding the keyboard needs the
        // focused view's window token.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an RESULT_OK answer to the OTP request closes this screen; any other result keeps
        // the form open.
        if (requestCode == REQ_CODE_GUEST && resultCode == RESULT_OK) {
            finish();
        }
    }
}
