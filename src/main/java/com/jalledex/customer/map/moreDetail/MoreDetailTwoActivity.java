/*
 * Collects the delivery details the customer still has to give (receiver, optional pickup person,
 * who pays and how, optional invoice amount), gets a fare quote from the server and then either
 * opens PaymentActivity or posts the journey request itself. onCreate reads the trip data passed
 * in the Intent, and onStart sends the quote request that uses that data. Switches, radio buttons
 * and checkbox images set shared flags and the code strings and paymentType that later travel with
 * the request. The Done button runs checkField, which picks one of two validators. The validator
 * either opens PaymentActivity when the customer pays, or calls createJourney once a payer has
 * been chosen. Every server call goes through HttpConnector with a numeric request code, and
 * onResponse branches on that code to update the screen.
 */
package com.jalledex.customer.map.moreDetail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.kyleduo.switchbutton.SwitchButton;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.ContactAdapter;
import com.jalledex.customer.adapter.SenderContactAdapter;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.ReceiverContactListener;
import com.jalledex.customer.interfaces.SenderContactListener;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.eat.activity.OrderHistoryActivity;
import com.jalledex.customer.model.Contact;
import com.jalledex.customer.navigationDrawer.AccountToWalletActivity;
import com.jalledex.customer.screen.PaymentActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for switches, clicks, HTTP responses and the payment radio
 * group. Each callback picks its branch by view id or request code, so a new view or request needs
 * a matching case in the right callback.
 */
public class MoreDetailTwoActivity extends ParentActivity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener, HttpConnector.HttpResponseListener, RadioGroup.OnCheckedChangeListener {

	private RadioGroup rgAddress,rgPaymentMethod;
	private RadioButton rbPickupPoint,rbDropOffPoint,rbCash,rbCard,rbViaJalledexId;
	private ImageView backBtn,ivContactReceiver,ivContactSender,ivPaymentFromInfo,ivAddInvoice,ivPickup,ivDropOff;
	ImageView ivCash;
	private TextView tvResponse,tvSenderDetails,tvAddInvoiceAmount,tvVerifyContact,nextBtn,meTv,someOneElseTv,mePaymentTv,someOne_payment_tv;
	TextView tvPickup,tvDropOff;
	private LinearLayout llPaymentMethod,llPaymentFromSomeoneElse,senderDetail,
			llVerifyContact,dropdown_insurance,dropDown_pickUpFrom;
	LinearLayout llAddInvoice,llPaymentFromSomeOneElseN;
	private ScrollView mScrollView;
	private SwitchButton  pickUpFrom_sb,paymentFrom_sb;
	private EditText etFullNameR,etPhoneNumberR,etAddressR,etFullNameS,etAddressS,etPhoneNumberS,dropDown_pickUpFrom_et,
			etShapIdPickFrom,etShapidPayment,etPickupDeliveryInstruction;
	EditText etInvoiceAmount;
	private CheckBox cbPickupPoint,cbDropOffPoint,cbCash,cbCard;
	private TextView tvQuote,tvInsuranceCostFinal;
	private Context mcontext;
	private String mDestination,mTime,mDescription="",mParcels,mSenderAddress,mReceiverName,mReceiverContact,mSenderName,mSenderContact;
	private String mSenderJalleDex,mReceiverJalledex="",mRecieverAddress,invoiceAmount="" ;
	/**
	 * Code strings that are sent unchanged. mPaymentFromMe is "101" while the customer pays, "100"
	 * when the payment switch is on or drop-off is chosen, and "102" when pickup point is chosen.
	 * mPickupFromMe is "101" for the customer's own pickup and "100" when someone else hands over
	 * the parcel. mIsInvoice becomes "101" while the invoice switch is on.
	 */
	private String mPaymentFromMe="101",mPickupFromMe="101",mIsInvoice="100";
	private int mTotalFare,mExtraPay;
	private ImageView ivVehicleOverlayImage;
	private View rlVehicleOverlay,focusView=null,content;
	private Switch insurance_switch,switchInvoice;
	/**
	 * isPickSomeOneElse and isPaymentSomeOneElse mirror the two SwitchButtons. isCalled becomes
	 * true after the first successful quote. isJourneyCreate becomes true once the server accepts
	 * a journey, and back navigation reads it.
	 */
	private boolean isPickSomeOneElse,isPaymentSomeOneElse,isJourneyCreate,isViaJalleDexID,isCalled ;
	private Dialog dialog;
	EditText amount;
	/**
	 * 1 for cash and 2 for card, both set from the payment radio group, and 0 whenever the payment
	 * switch says someone else pays.
	 */
	private int paymentType = 1;
	private int SCREEN_HEIGHT ;
	/**
	 * Static, so it keeps its value across instances. getMoreDetailsData fills it from the
	 * "mParcels" extra, and createJourney sends it.
	 */
	public static JSONArray mParcelArray;
	private int SCREEN_WIDTH;
	/**
	 * Set only by the toolbar quote tap. The quote response reads it to decide whether to show the
	 * breakdown dialog, and onStart clears it so the automatic quote stays silent.
	 */
	private boolean isFromQuoteBtn = false;
	boolean isFromReplyDialog=false;
	private String mIsInsured="100";
	private String mParcelEstimatedValue="",isPaymentFromWallet = "100";
	private Dialog okDialog;
	Dialog dialogReplyPayer,contactDialog;
	private String totalAmount;
	private int parcelEstimateValue;
	private Dialog journeyDialog;
	/**
	 * State of the payer's reply as set in the reply branch of onResponse: 0 means no reply yet, 1
	 * accepted, 2 declined, 3 the status check failed. The reply dialog's cancel button only acts
	 * on 1 to 3.
	 */
	private int isReplyFromReceiver =0;
	/**
	 * Request code passed to the permission request for reading contacts.
	 */
	private static final int PERMISSION_REQUEST_CODE_READ_CONTACT = 21;
	/**
	 * Request codes for the contact picker. onActivityResult uses them to tell whether the chosen
	 * number goes to the receiver fields or to the sender fields.
	 */
	private static final int PICK_CONTACT = 1000;
	private ListView lvContact;
	ProgressBar progresstest;
	LinearLayout llCancel,llRetry;
	TextView tvCancelDialog,tvTimerDialog;
	/**
	 * True once a pickup-point or drop-off-point payer has been chosen and accepted. Together with
	 * isSendMsg it gates journey creation when someone else pays.
	 */
	boolean isPickupDropOffCheck=false;
	/**
	 * Filled by retrieveContactNumber with the phone rows of the picked contact, then read by
	 * retriveContactDialog to fill the chooser list.
	 */
	private ArrayList<Contact> contactArrayList;
	private ContactAdapter contactAdapter;
	/**
	 * countDownTimer drives the reply-from-payer dialog and is stopped through cancelTimer.
	 * verifyCountdownTimer only animates the verify label and is stopped when the SMS response
	 * arrives.
	 */
	CountDownTimer countDownTimer,verifyCountdownTimer;
	private static final int PICK_CONTACT_SENDER = 1001;
	private SenderContactAdapter senderContactAdapter;

	/**
	 * onStart runs again each time the screen returns to the foreground, but the quote is only
	 * requested until one has succeeded. Clearing isFromQuoteBtn first keeps this automatic
	 * request from opening the quote breakdown dialog.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		isFromQuoteBtn = false;
		if(!isCalled) {
			calculateQuote();
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Stores a flag in shared preferences on every resume, so other screens can tell that this
		// step was visited.
		SharedPref sharedPref = new SharedPref();
		sharedPref.setIsFromMoreDetail2(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_detail_two);

		// Order matters: the screen size must be known before setSwitchButtonWidth sizes the
		// thumbs, and init must bind every view before anything below touches them.
		getScreenHeight(MoreDetailTwoActivity.this);
		mcontext=this;
		init();
		setSwitchButtonWidth();
		setVehicleOverlay(false);
		// The maximum-load lookup indexes a MapActivity array by the selected vehicle. Any
		// exception is logged so the screen still opens, with the label left as it was.
		try {
			tvMaxLoad.setText(MapActivity.mMaxLoad[Const.vehiclePoss]+"Kg");
		}catch (Exception e){
			Log.e("Exception",""+e.getMessage());
		}
		tvEstimateDeliveryTime.setText(Util.convertMinutesIntoHours(Const.estimateTime));
		// The Intent values read here (insurance flag, estimated value) are used by
		// calculateQuote, which onStart calls after onCreate returns.
		getMoreDetailsData();
		mDestination=new SharedPref().getDropOffAddress();
		checkReadContactPermission();
		for (int i=0;i<Const.parcelName.length;i++){
			Util.showLogE("ParcelName",Const.parcelName[i]+"===");
		}
	}
	@Override
	public void onBackPressed() {
		Util.showLogE("onbackPressed","called");
		// After a journey has been created, going back restarts MapActivity as a fresh task
		// instead of returning to the earlier screens, so the finished booking cannot be opened
		// again from the back stack.
		if (isJourneyCreate){
			Util.showLogE("onbackPressed","if part");
			if (journeyDialog!=null) {
				journeyDialog.dismiss();
			}
			Intent intent = new Intent(getApplicationContext(), MapActivity.class);

			// Remove marker here
			MapActivity.pickUpMarker.remove();
			MapActivity.dropOffMarker.remove();
			// Clearing the shared location holder and both map markers makes the map start with no
			// pickup or drop-off selected.
			LocationDao.instance = null;
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}else {
			Util.showLogE("onbackPressed","else");
			finish();
		}
	}

	private void init(){

		ivCash =(ImageView)findViewById(R.id.iv_cash);
		llPaymentFromSomeOneElseN =(LinearLayout)findViewById(R.id.ll_paymentSomeoneElse_n);
		ivPickup=(ImageView)findViewById(R.id.iv_pickup_point);
		ivPickup.setOnClickListener(this);
		ivDropOff=(ImageView)findViewById(R.id.iv_drop_off_point);
		ivDropOff.setOnClickListener(this);
		tvPickup =(TextView)findViewById(R.id.tv_pickup_point);
		tvDropOff=(TextView)findViewById(R.id.tv_drop_off_point);
		etInvoiceAmount=(EditText)findViewById(R.id.et_invoice_amount);
		llAddInvoice =(LinearLayout)findViewById(R.id.ll_add_invoice_layout);
		switchInvoice =(Switch)findViewById(R.id.switch_add_invoice_amount);
		switchInvoice.setOnCheckedChangeListener(this);
		tvSenderDetails =(TextView)findViewById(R.id.tv_sender_detail);
		tvAddInvoiceAmount =(TextView)findViewById(R.id.tv_add_invoice_amount);
		ivPaymentFromInfo =(ImageView)findViewById(R.id.iv_payment_from_info);
		ivPaymentFromInfo.setOnClickListener(this);
		ivAddInvoice =(ImageView)findViewById(R.id.iv_add_invoice_info);
		tvQuote =(TextView)findViewById(R.id.title_toolbar_tv);
		tvQuote.setOnClickListener(this);
		ivAddInvoice.setOnClickListener(this);
		rgAddress=(RadioGroup)findViewById(R.id.rg_address);
		// Both radio groups are checked here before their listeners are attached further down, so
		// these starting choices fire no handler. The default paymentType of 1 already matches the
		// cash choice.
		rgAddress.check(R.id.rb_via_jalledex_id);
		rgPaymentMethod=(RadioGroup)findViewById(R.id.rg_paymentMethod);
		rgPaymentMethod.check(R.id.rb_cash);
		rbPickupPoint=(RadioButton)findViewById(R.id.rb_pickupPoint);
		rbCash=(RadioButton)findViewById(R.id.rb_cash);
		rbCard=(RadioButton)findViewById(R.id.rb_card);
		rbDropOffPoint=(RadioButton)findViewById(R.id.rb_dropoffPoint);
		rbViaJalledexId=(RadioButton)findViewById(R.id.rb_via_jalledex_id);
		tvResponse=(TextView)findViewById(R.id.tv_response);
		llPaymentMethod =(LinearLayout)findViewById(R.id.ll_paymentMethod);
		llPaymentFromSomeoneElse =(LinearLayout)findViewById(R.id.ll_paymentSomeOneElse);
		llVerifyContact =(LinearLayout)findViewById(R.id.ll_verify_contact);
		tvVerifyContact =(TextView)findViewById(R.id.tv_verify_contact);
		etPickupDeliveryInstruction =(EditText)findViewById(R.id.et_pickup_delivery_instruction);
		tvEstimateDeliveryTime =(TextView)findViewById(R.id.tv_estimateDeleiveryTime);
		tvMaxLoad=(TextView)findViewById(R.id.tv_max_load);
		ivContactSender =(ImageView)findViewById(R.id.iv_contact_sender);
		mScrollView =(ScrollView)findViewById(R.id.scrollView);
		etFullNameR=(EditText)findViewById(R.id.et_fullName_reciever);
		etPhoneNumberR=(EditText)findViewById(R.id.et_phoneNumber_reciever);
		etAddressR=(EditText)findViewById(R.id.et_address_reciever);

		etFullNameS=(EditText)findViewById(R.id.et_fullName_sender);
		etAddressS=(EditText)findViewById(R.id.et_address_sender);
		etPhoneNumberS=(EditText)findViewById(R.id.et_phoneNumber_sender);

		rlVehicleOverlay=findViewById(R.id.vehicle_overlay_image_rl);
		ivVehicleOverlayImage=(ImageView)findViewById(R.id.vehicle_overlay_image);
		ivContactReceiver =(ImageView)findViewById(R.id.iv_contact_receiver);
		senderDetail=(LinearLayout)findViewById(R.id.sender_detail_ll);
		backBtn=(ImageView)findViewById(R.id.back_btn_iv);
		nextBtn=(TextView)findViewById(R.id.next_btn);
		nextBtn.setText("Done");
		nextBtn.setOnClickListener(this);

		dropdown_insurance=(LinearLayout)findViewById(R.id.dropDown_insurance_ll);
		meTv=(TextView)findViewById(R.id.me_tv);
		someOneElseTv=(TextView)findViewById(R.id.someOneElse_tv);

		pickUpFrom_sb=(SwitchButton)findViewById(R.id.pickUpFrom_sb);
		dropDown_pickUpFrom=(LinearLayout)findViewById(R.id.dropDown_pickupFrom_ll);
		etShapIdPickFrom =(EditText)findViewById(R.id.et_shapId_pickFrom);
		paymentFrom_sb=(SwitchButton)findViewById(R.id.paymentFrom_sb);

		etShapidPayment=(EditText)findViewById(R.id.dropDown_paymentFrom_et);

		paymentFrom_sb=(SwitchButton)findViewById(R.id.paymentFrom_sb);
		someOne_payment_tv =(TextView)findViewById(R.id.someOneElse_payment_tv);
		mePaymentTv=(TextView)findViewById(R.id.me_payment_tv);
		pickUpFrom_sb.setOnCheckedChangeListener(this);
		paymentFrom_sb.setOnCheckedChangeListener(this);
		rgPaymentMethod.setOnCheckedChangeListener(this);
		etInvoiceAmount.addTextChangedListener(inputTextWatcher);

		// Handles the payer choice made through radio buttons. Pickup point and drop-off point
		// each validate a phone number and, if it is acceptable, call msgSent. The third button
		// opens the manual contact verification row.
		rgAddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
				// Pickup-point branch: an empty sender phone only shows a toast. Any non-empty
				// sender phone is taken as the payment contact with no length check.
				if(radioButton.getId()==R.id.rb_pickupPoint)
				{
					Log.e("radiogroup","cash");
					mPaymentFromMe="102";
					llVerifyContact.setVisibility(View.GONE);
					isViaJalleDexID=false;
					if (etPhoneNumberS.getText().toString().equalsIgnoreCase("")){
						Util.showToast(mcontext,"Please Fill The Pick-up Details");
					}else {
						mPaymentcontact = etPhoneNumberS.getText().toString();
						msgSent();
					}
				}
				else if (radioButton.getId()==R.id.rb_dropoffPoint){
					// Drop-off branch: an empty receiver phone or one shorter than 10 characters
					// shows a toast and unchecks the button. The code strings below are set
					// whatever the outcome.
					if (etPhoneNumberR.getText().toString().equalsIgnoreCase("")){
						Util.showToast(mcontext,"Please Fill The Receiver's Details");
						rbDropOffPoint.setChecked(false);
					}
					else if (etPhoneNumberR.getText().toString().length()<10){
						Util.showToast(mcontext, "Please Fill The Receiver's Details");
						rbDropOffPoint.setChecked(false);
					}
					else{
						mPaymentcontact = etPhoneNumberR.getText().toString();
						msgSent();
					}
					mPaymentFromMe="100";
					llVerifyContact.setVisibility(View.GONE);
					isViaJalleDexID=false;
					tvResponse.setVisibility(View.GONE);
					Log.e("radiogroup","card");
				}else {
					// Any other checked button, which is the verify-by-id option, shows the verify
					// row and waits for the user to tap verify.
					llVerifyContact.setVisibility(View.VISIBLE);
					tvResponse.setVisibility(View.GONE);
					isViaJalleDexID=true;
				}
			}
		});

		backBtn.setOnClickListener(this);
		ivContactReceiver.setOnClickListener(this);
		ivContactSender.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		tvVerifyContact.setOnClickListener(this);
		etShapidPayment.addTextChangedListener(recieverContactTextWatcher);


		horizontal_recycler_view = (RecyclerView)findViewById(R.id.horizontal_recycler_view);

		initVehicles();
		content = findViewById(R.id.bottomLayout);

		setSenderDetail();

		removeErrorLine();
		// The instruction field sits inside the ScrollView. While a finger is down the parent is
		// asked not to steal the gesture, so the field can scroll its own text. On ACTION_UP the
		// request is released.
		etPickupDeliveryInstruction.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (v.getId() == R.id.et_pickup_delivery_instruction) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
					switch (event.getAction() & MotionEvent.ACTION_MASK){
						case MotionEvent.ACTION_UP:
							v.getParent().requestDisallowInterceptTouchEvent(false);
							break;
					}
				}
				// Returning false lets the EditText still handle the touch, so focus and cursor
				// placement keep working.
				return false;
			}
		});
	}

	/**
	 * Fills the sender block with the signed-in customer's saved name and phone and the stored
	 * pickup address, and fills the receiver address with the stored drop-off address. The sender
	 * block stays hidden while the customer does the pickup handover.
	 */
	private void setSenderDetail(){
		SharedPref sharedPref = new SharedPref();
		etFullNameS.setText(sharedPref.getCustomerName());
		etPhoneNumberS.setText(sharedPref.getContactNumber());
		etAddressS.setText(sharedPref.getPickUpAddress());
		etAddressR.setText(sharedPref.getDropOffAddress());
		senderDetail.setVisibility(View.GONE);
	}
	private void changeSenderLabel(boolean isChange){
		if(isChange){
			tvSenderDetails.setText("Pick-up Details");
		}
		else {
			tvSenderDetails.setText("Sender Details");
		}
	}

	/**
	 * Reads the trip data from the previous step. A missing "mParcelEstimatedValue" extra becomes
	 * 0 and is then sent as the string "0".
	 */
	private void getMoreDetailsData(){
		Intent intent=getIntent();
		mTime=intent.getStringExtra("mTime");
		mDescription=intent.getStringExtra("mDescription");
		Log.e("description",mDescription+"===========");
		mParcels=intent.getStringExtra("mParcels");
		mIsInsured=intent.getStringExtra("insurance");
		parcelEstimateValue=intent.getIntExtra("mParcelEstimatedValue",0);
		mParcelEstimatedValue=String.valueOf(parcelEstimateValue);
		// If the parcel JSON does not parse, the exception is only printed and the static
		// mParcelArray keeps whatever value it had before.
		try {
			mParcelArray=new JSONArray(mParcels);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("moreDetailsone data ",""+Const.vehiclePoss);
	}

	/**
	 * Handles the two SwitchButtons and the invoice switch. Each switch sets flags, code strings
	 * and the visibility of related views, and the two SwitchButtons also adjust each other's
	 * payment options.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
		switch (buttonView.getId()){
			case R.id.pickUpFrom_sb:
				// Pickup from someone else: the sender name and phone are cleared for new entry,
				// and the pickup-point checkbox image is shown. If the customer still pays, cash
				// is hidden and card is checked; that check fires the payment radio listener,
				// which sets paymentType to 2.
				if (isChecked){
					showHidePickupFromView(true);
					viewPickupFromSomeOneElseChange(true);
					changeSenderLabel(true);
					isPickSomeOneElse=true;
					mPickupFromMe="100";
					ivCash.setVisibility(View.GONE);
					if (isPickSomeOneElse) {
						ivPickup.setVisibility(View.VISIBLE);
						tvPickup.setVisibility(View.VISIBLE);
					}
					if (!isPaymentSomeOneElse){
						rbCash.setVisibility(View.GONE);
						rbCard.setChecked(true);
					}else {
						paymentType= 0;
					}
					rbViaJalledexId.setVisibility(View.GONE);
				}else{
					// Switching back to the customer's own pickup restores the saved sender
					// details through viewPickupFromSomeOneElseChange, hides the pickup-point
					// checkbox and gives cash back when the customer pays.
					ivCash.setVisibility(View.VISIBLE);
					showHidePickupFromView(false);
					isPickSomeOneElse=false;
					mPickupFromMe="101";
					changeSenderLabel(false);
					viewPickupFromSomeOneElseChange(false);
					if (!isPickSomeOneElse) {
						ivPickup.setVisibility(View.GONE);
						tvPickup.setVisibility(View.GONE);
					}
					if (!isPaymentSomeOneElse){
						rbCash.setVisibility(View.VISIBLE);
					}
					if (isPaymentSomeOneElse){
						paymentType = 0;
					}
					Util.hideSoftKeyboard(MoreDetailTwoActivity.this);
					rbViaJalledexId.setVisibility(View.GONE);
				}
				break;
			case R.id.paymentFrom_sb:
				// Someone else pays: paymentType becomes 0 and the method radio group is replaced
				// by the payer rows. The pickup-point checkbox stays hidden unless pickup is also
				// from someone else, because only then can the pickup person be the payer.
				if (isChecked){
					showHidePaymentFromView(true);
					isPaymentSomeOneElse = true;
					paymentType= 0;
					mPaymentFromMe="100";
					if (!isPickSomeOneElse) {
						ivPickup.setVisibility(View.GONE);
						tvPickup.setVisibility(View.GONE);
					}
					if (!isPickSomeOneElse){
						rbViaJalledexId.setChecked(false);
					}
					if (rbViaJalledexId.isChecked()){
						llVerifyContact.setVisibility(View.GONE);
						isViaJalleDexID = true;
					}else {
						llVerifyContact.setVisibility(View.GONE);
					}
				}else{
					// Turning the payment switch off does not fire the payment radio listener, so
					// paymentType is rebuilt here from the radio state: card gives 2, anything
					// else gives 1.
					showHidePaymentFromView(false);
					isPaymentSomeOneElse =false;
					mPaymentFromMe="101";
					if (isPickSomeOneElse) {
						ivPickup.setVisibility(View.VISIBLE);
						tvPickup.setVisibility(View.VISIBLE);
					}
					if (!isPickSomeOneElse){
						rbCash.setVisibility(View.VISIBLE);
					}
					Util.hideSoftKeyboard(MoreDetailTwoActivity.this);
					if (rbCard.isChecked()){
						paymentType = 2;
					}else {
						paymentType = 1;
					}
				}
				break;
			case R.id.switch_add_invoice_amount:
				// The invoice switch sets mIsInvoice, which both validators read before they
				// require an invoice amount.
				if (isChecked){
					llAddInvoice.setVisibility(View.VISIBLE);
					mIsInvoice="101";
					tvAddInvoiceAmount.setText("Invoice Amount");
				}else {
					llAddInvoice.setVisibility(View.GONE);
					mIsInvoice="100";
					tvAddInvoiceAmount.setText("Add Invoice Amount");
					// Clearing the field fires inputTextWatcher, which ignores empty text, so the
					// label set just above stays as it is.
					etInvoiceAmount.setText("");
				}
				break;

			case R.id.back_btn_iv:
				finish();
				break;

		}
	}

	/**
	 * Swaps the highlight between the two labels of the pickup switch and shows or hides the
	 * sender details block.
	 */
	private void showHidePickupFromView(boolean isVisible) {
		if (isVisible){
			meTv.setTextColor(getResources().getColor(R.color.gray));
			someOneElseTv.setTextColor(getResources().getColor(R.color.white));
			senderDetail.setVisibility(View.VISIBLE);
		}else {
			meTv.setTextColor(getResources().getColor(R.color.white));
			someOneElseTv.setTextColor(getResources().getColor(R.color.gray));
			fadeOutAnimation(dropDown_pickUpFrom);
			senderDetail.setVisibility(View.GONE);
		}
	}
	/**
	 * Switches the payment area between the cash/card group, for the customer paying, and the
	 * payer rows with the contact field and verify row, for someone else paying. The response text
	 * is hidden either way.
	 */
	private void showHidePaymentFromView(boolean isVisible) {
		if (isVisible){
			etShapidPayment.setVisibility(View.VISIBLE);
			llVerifyContact.setVisibility(View.VISIBLE);
			llPaymentFromSomeOneElseN.setVisibility(View.VISIBLE);
			llPaymentMethod.setVisibility(View.GONE);
			tvResponse.setVisibility(View.GONE);
			someOne_payment_tv.setTextColor(getResources().getColor(R.color.white));
			mePaymentTv.setTextColor(getResources().getColor(R.color.gray));
		}else {
			etShapidPayment.setVisibility(View.GONE);
			llVerifyContact.setVisibility(View.GONE);
			llPaymentMethod.setVisibility(View.VISIBLE);
			llPaymentFromSomeOneElseN.setVisibility(View.GONE);
			tvResponse.setVisibility(View.GONE);
			mePaymentTv.setTextColor(getResources().getColor(R.color.white));
			someOne_payment_tv.setTextColor(getResources().getColor(R.color.gray));
		}
	}

	private void fadeInAnimation(View view){
		view.setVisibility(View.VISIBLE);
		view.setAlpha(0.0f);
		view.animate().setDuration(500).alpha(1.0f);
	}
	private void fadeOutAnimation(final View view){
		view.setAlpha(1.0f);
		view.animate().setDuration(500).alpha(0.0f);
		view.setVisibility(View.GONE);
	}

	/**
	 * Sizes each SwitchButton thumb to half the screen width less a margin, so the thumb covers
	 * one of the two labels. For example, 1080 px wide gives (1080 - 52) / 2 = 514, with integer
	 * division happening before the float conversion.
	 */
	private void setSwitchButtonWidth(){
		pickUpFrom_sb.setBackDrawableRes(R.mipmap.me_rec);
		pickUpFrom_sb.setThumbDrawableRes(R.mipmap.rectangle_slide);
		float width=(SCREEN_WIDTH-52)/2;
		pickUpFrom_sb.setThumbSize((int) width, 100);
		
		paymentFrom_sb.setBackDrawableRes(R.mipmap.me_rec);
		paymentFrom_sb.setThumbDrawableRes(R.mipmap.rectangle_slide);
		paymentFrom_sb.setThumbSize((int) width, 100);
	}


	/**
	 * Caches the display size in pixels. setSwitchButtonWidth needs SCREEN_WIDTH, so this must run
	 * first.
	 */
	public void getScreenHeight(Context context) {
		DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
		SCREEN_WIDTH = displaymetrics.widthPixels;
		SCREEN_HEIGHT = displaymetrics.heightPixels;
	}

	/**
	 * Click dispatcher for the checkbox images, back, Done, toolbar quote, info icons, contact
	 * pickers and verify.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){

			case R.id.iv_drop_off_point:
				// ImageView keeps no checked state, so the current state is read by comparing the
				// drawable's constant state with the checked drawable. The pickup and drop-off
				// images act as a pair: checking one unchecks the other.
				if (ivDropOff.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_checkbox_checked).getConstantState()){
					ivDropOff.setImageResource(R.drawable.ic_checkbox_uncheck);
					isPickupDropOffCheck=false;
				}else{
					// The code string and the image change are applied before validation. If
					// validation fails, only the image is unchecked again.
					mPaymentFromMe="100";

					ivDropOff.setImageResource(R.drawable.ic_checkbox_checked);
					ivPickup.setImageResource(R.drawable.ic_checkbox_uncheck);
					if (etPhoneNumberR.getText().toString().equalsIgnoreCase("")){
						Util.showToast(mcontext,"Please Fill The Receiver's Details");
						ivDropOff.setImageResource(R.drawable.ic_checkbox_uncheck);
					}
					else if (etPhoneNumberR.getText().toString().length()<10){
						Util.showToast(mcontext, "Please Enter Valid Mobile Number");
						ivDropOff.setImageResource(R.drawable.ic_checkbox_uncheck);
					}
					else{
						mPaymentcontact = etPhoneNumberR.getText().toString();
						// An 11-character number drops its first character. For example,
						// "01234567890" becomes "1234567890", which matches the 10-character form
						// that addZero later turns back into 11.
						if (mPaymentcontact.length() == 11) {
							mPaymentcontact = mPaymentcontact.substring(1);
							Log.e("contact number", mPaymentcontact);
						}
						msgSent();
					}
				}
				break;

			case R.id.iv_pickup_point:
				// Same toggle as the drop-off image, but it validates the sender phone and marks
				// the payer code as pickup point.
				if (ivPickup.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_checkbox_checked).getConstantState()){
					ivPickup.setImageResource(R.drawable.ic_checkbox_uncheck);
					isPickupDropOffCheck=false;
				}else {
					ivPickup.setImageResource(R.drawable.ic_checkbox_checked);
					ivDropOff.setImageResource(R.drawable.ic_checkbox_uncheck);
					mPaymentFromMe="102";
					llVerifyContact.setVisibility(View.GONE);
					isViaJalleDexID=false;
					if (etPhoneNumberS.getText().toString().equalsIgnoreCase("")) {
						Util.showToast(mcontext, "Please Fill The Pick-up Details");
						ivPickup.setImageResource(R.drawable.ic_checkbox_uncheck);
					}
					else if (etPhoneNumberS.getText().toString().length()<10){
						Util.showToast(mcontext, "Please Enter Valid Mobile Number");
						ivPickup.setImageResource(R.drawable.ic_checkbox_uncheck);
					}
					else {
						mPaymentcontact = etPhoneNumberS.getText().toString();
						if (mPaymentcontact.length() == 11) {
							mPaymentcontact = mPaymentcontact.substring(1);
							Log.e("contact number", mPaymentcontact);
						}
						msgSent();
					}
				}
				break;

			case R.id.back_btn_iv:
				finish();
				break;
			
			case R.id.next_btn:
				Log.e("clicked","click");
				// Done starts validation. The validator either opens PaymentActivity or goes on to
				// create the journey.
				checkField();
				break;

			case R.id.title_toolbar_tv:
				// Marks the quote as user-requested so the quote response shows its breakdown
				// dialog.
				isFromQuoteBtn = true;
				calculateQuote();
				break;

			case R.id.iv_payment_from_info:
				DialogUtils.showOkDialogWithDismiss(mcontext,getResources().getString(R.string.payment_from_info));
				break;
			case R.id.iv_add_invoice_info:
				DialogUtils.showOkDialogWithDismiss(mcontext,getResources().getString(R.string.add_invoice_ammount));
				break;

			case R.id.iv_contact_receiver:
				pickAContactNumber(PICK_CONTACT);
				break;

			case R.id.iv_contact_sender:
				// The permission check and the picker are started back to back. The picker is not
				// held until the permission result arrives.
				checkReadContactPermission();
				pickAContactNumber(PICK_CONTACT_SENDER);
				break;

			case R.id.tv_verify_contact:
				// Manual payer verification: an empty contact or one shorter than 10 characters
				// only sets the response text and sends nothing.
				mPaymentcontact = etShapidPayment.getText().toString();
				if (mPaymentcontact.equalsIgnoreCase("")){
					tvResponse.setVisibility(View.GONE);
					tvResponse.setText("Please Enter Contact Number");
				}else if(mPaymentcontact.length()<10){
					tvResponse.setVisibility(View.GONE);
					tvResponse.setText("Please Enter 10 Digits Number");
				}else {
					// The label animation starts before the request. The SMS response, request
					// code 16, stops the animation and sets the payer flags.
					verifyTextTimer();
					smsToReceiver(mPaymentcontact);
				}
				break;

		}
	}
	/**
	 * Opens the system contact picker. The request code decides in onActivityResult which fields
	 * receive the result.
	 */
	public void pickAContactNumber(int pickContact) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(intent, pickContact);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String ContactNumber;
		Log.e("onActivityResult",requestCode+"==");

		// Only a RESULT_OK pick is handled. A cancelled pick leaves the fields untouched.
		if (requestCode == PICK_CONTACT) {
			if (resultCode == Activity.RESULT_OK) {
				Uri contactData = data.getData();
				// When the contact has no phone number or several, retrieveContactNumber opens a
				// chooser and returns null, so the phone field is set from null and filled later
				// by the chooser listener. The name is filled right away.
				ContactNumber = retrieveContactNumber(contactData,"receiver");
				String name=retrieveName(contactData);
				etPhoneNumberR.setText(ContactNumber);
				etFullNameR.setText(name);
			}
		}else if (requestCode==PICK_CONTACT_SENDER) {
			if (resultCode == Activity.RESULT_OK) {
				Uri contactData = data.getData();
				ContactNumber = retrieveContactNumber(contactData,"sender");
				etPhoneNumberS.setText(ContactNumber);
				String name=retrieveName(contactData);
				etFullNameS.setText(name);
			}
		}
	}

	/**
	 * Finds the picked contact's ID, then lists that contact's phone rows. The return value is the
	 * last mobile number found, or else the first number of an unlisted type. Home, work and other
	 * numbers are offered in the chooser, and one is returned only when it is the only number.
	 */
	private String retrieveContactNumber(Uri uri,String from) {
		String contactNumber = null;
		// getting contacts ID
		Cursor cursorID = getContentResolver().query(uri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
		String contactID = null;
		// The picked contact URI gives the row ID. That ID is then used to select the contact's
		// rows in the phone data table.
		if (cursorID.moveToFirst()) {
			contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
		}
		cursorID.close();
		Util.showLogE("contact","Contact ID: " + contactID);

		Cursor phones = null;
		try {
			phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID,
							null,
							null);
			// Rebuilt on each pick, so the chooser never shows numbers from an earlier contact.
			contactArrayList = new ArrayList<>();
			boolean isDefaultNumberAvailable=false;

			while (phones.moveToNext()){
				String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
				Log.e("type",phoneType+"==="+phoneNumber);
				Contact contact = new Contact();
				switch (phoneType) {

					// Phone.TYPE_MOBILE
					case 2:
						Log.e("type_mobile", phoneNumber.toString());
						contact.setType("MOBILE");
						contact.setNumber(phoneNumber);
						// Each mobile row overwrites contactNumber, so with two mobile numbers the
						// later row in cursor order is returned.
						contactNumber = phoneNumber;
						break;

					// Phone.TYPE_HOME
					case 1:
						Log.e("type_home", phoneNumber.toString());
						contact.setType("HOME");
						contact.setNumber(phoneNumber);
						break;

					// Phone.TYPE_WORK
					case 3:
						Log.e("type_mobile", phoneNumber.toString());
						contact.setType("WORK");
						contact.setNumber(phoneNumber);
						break;

					// Phone.TYPE_OTHER
					case 7:
						Log.e("type_mobile", phoneNumber.toString());
						contact.setType("OTHER");
						contact.setNumber(phoneNumber);
						break;

					default:
						// Rows of a type not listed above are kept only when no number has been
						// taken yet, and at most one of them is kept. For example, a mobile row
						// ahead of a custom-type row means the custom row is dropped.
						if(contactNumber==null&&!isDefaultNumberAvailable) {
							Util.showLogE("default called",""+phoneType);
							contact.setType("NUMBER");
							contact.setNumber(phoneNumber);
							contactNumber = phoneNumber;
							isDefaultNumberAvailable=true;
						}
						break;
				}

				// Only entries whose number is not empty go into the list the chooser shows.
				if(!contact.getNumber().equalsIgnoreCase("")){
					contactArrayList.add(contact);
				}
			}

			phones.close();
			Log.e("listSize",contactArrayList.size()+"==");
			// Any count other than exactly one opens the chooser. With no numbers, the chooser
			// shows the no-contact message. A single number is returned.
			if (contactArrayList.size()!=1){
				retriveContactDialog(from);
			} else if (contactNumber == null) {
				contactNumber = contactArrayList.get(0).getNumber();
			}
		}
		catch (Exception ex) {
			// Any failure while reading the rows closes the cursor, returns null and shows a
			// toast, so the phone field ends up empty.
			Log.e("retrieveContactNumber", "" + ex.getMessage());
			if (phones != null) {
				phones.close();
			}
			contactNumber = null;
			Util.showToast(mcontext, "Unable To Read The Contact's Numbers");

		}
		return contactNumber;
	}


	/**
	 * Returns the display name from the first row of the picked contact, or null when the query
	 * returns no row.
	 */
	private String retrieveName(Uri uri) {
		String contactName = null;

		// querying contact data store
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);

		if (cursor.moveToFirst()) {

			// DISPLAY_NAME = The display name for the contact.
			contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
		}

		cursor.close();
		Log.e("Contact Name: ",""+contactName);
		return contactName;
	}
	/**
	 * Builds one lower-case string from every postal address of the picked contact, made of
	 * street, city, country and formatted address, each with a leading space.
	 */
	private String address(Uri uri){
		String contactID = null;
		String add="";
		Cursor mCursor = this.getContentResolver().query(uri, new String[]{ContactsContract.Contacts._ID},null,null,null);
		if(mCursor.moveToFirst()) {
			contactID = mCursor.getString(mCursor.getColumnIndex(ContactsContract.Contacts._ID));
		}
		mCursor.close();
		Util.showLogE("contact","Contact ID: " + contactID);

		String postalWhere = ContactsContract.Data.CONTACT_ID + " = " + contactID;

		Cursor addrCur =
		getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
		null,
		postalWhere,
		null,
		null);

		StringBuffer postal = new StringBuffer();
		while (addrCur.moveToNext()) {
			String locality = "";
			locality += addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
			String city = "";
			city += addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
			String country = "";
			country += addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
			String postalCode = "";
			postalCode += addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
			// Concatenating a null column onto "" gives the text "null", so these checks are how
			// missing columns are recognised. For example, a null city leaves out only the city
			// part.
			if (city.equalsIgnoreCase("null")){
				Log.e("city","city is null");
			}else {
				Log.e("city",city);
			}

			if (!locality.equalsIgnoreCase("null")) {
				postal.append(" " + addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET)));
			}
			if (!city.equalsIgnoreCase("null")) {
				postal.append(" " + addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY)));
			}
			if (!country.equalsIgnoreCase("null")) {
				postal.append(" " + addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY)));
			}
			if (!postalCode.equalsIgnoreCase("null")) {
				postal.append(" " + addrCur.getString(addrCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS)));
			}
		}
		addrCur.close();
		// The result is lower-cased as a whole. A contact with no postal rows gives the empty
		// string.
		add = postal.toString().toLowerCase();
		Log.e("address: ",""+add);
		return add;
	}

	/**
	 * Shows the overlay with the selected vehicle's image, loaded by AQuery from the image list at
	 * the vehicle index, or hides the overlay.
	 */
	private void setVehicleOverlay(boolean isVisible){
		if (isVisible){
			rlVehicleOverlay.setVisibility(View.VISIBLE);
			ivVehicleOverlayImage.setOnClickListener(null);
			new AQuery(this).id(ivVehicleOverlayImage).image(Const.mVehicleImages[Const.vehiclePoss]);
		}else {
			rlVehicleOverlay.setVisibility(View.GONE);
		}
	}

	TextWatcher recieverContactTextWatcher=new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The payer contact is copied only when the text is exactly 10 characters long. Other
			// lengths leave the previous value in mPaymentcontact.
			if (s.length()==10){
				Log.e("called","inside if");
				mPaymentcontact=etShapidPayment.getText().toString();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Picking up from someone else needs both sender and receiver validated. Otherwise only
	 * receiver details are checked. The sender JalleDex value is read only when someone else pays.
	 */
	private void checkField(){
		// Cleared on every run. The validator that finds a problem stores the first bad field
		// here.
		focusView=null;
		if (isPaymentSomeOneElse){
			mSenderJalleDex =etShapidPayment.getText().toString();
			Log.e("check","1");
			if (isPickSomeOneElse) {
				Log.e("check","4");
					mReceiverJalledex = etShapIdPickFrom.getText().toString();
					checkSenderReceiverField();
			}else {
				Log.e("check","5");
				checkReceiverDetail();
			}

		}else {
			if (isPickSomeOneElse){
				mReceiverJalledex = etShapIdPickFrom.getText().toString();
				checkSenderReceiverField();
			}else {
				checkReceiverDetail();
			}
		}
	}

	/**
	 * Clears the sender name and phone so the pickup person can be entered, or puts the customer's
	 * saved details back.
	 */
	private void viewPickupFromSomeOneElseChange(boolean isSomeOne){
		if (isSomeOne) {
			etFullNameS.setText("");
			etPhoneNumberS.setText("");
		}else {
			setSenderDetail();
		}
	}

	/**
	 * Validates the receiver block when the customer hands over the parcel. It returns true at the
	 * first problem after tinting the field and scrolling to it. It returns false after it has
	 * gone on to payment or journey creation.
	 */
	private boolean checkReceiverDetail(){
		mSenderName = etFullNameS.getText().toString();
		mSenderContact = etPhoneNumberS.getText().toString();
		mSenderAddress = etAddressS.getText().toString();
		mReceiverName = etFullNameR.getText().toString();
		mReceiverContact = etPhoneNumberR.getText().toString();
		mRecieverAddress = etAddressR.getText().toString();
		invoiceAmount = etInvoiceAmount.getText().toString();

		// The typed sender name and phone are replaced by the saved profile values, because on
		// this path the customer is the sender.
		mSenderName = new SharedPref().getCustomerName();
		mSenderContact = new SharedPref().getContactNumber();

		Log.e("check","7");
		// Fields are checked in screen order: name, phone (empty, then shorter than 10), address,
		// then the invoice amount when the invoice switch is on. Only the first failure is
		// reported.
		if (mReceiverName.equalsIgnoreCase("")){
			Log.e("check","8");
			int receiverHeight=senderDetail.getHeight()+etFullNameR.getHeight()+50;
			focusOnViewForReciever(etFullNameR,receiverHeight);
			// mutate gives this field its own background drawable before tinting it red.
			// Backgrounds can share state, so without it the tint could show on other fields too.
			etFullNameR.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			focusView = etFullNameR;
			return true;
		}
		else if (mReceiverContact.equalsIgnoreCase("")){
			Log.e("check","9");
			etPhoneNumberR.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			int receiverHeight=senderDetail.getHeight()+etFullNameR.getHeight()+50;
			focusOnViewForReciever(etFullNameR,receiverHeight);
			focusView = etPhoneNumberR;
			return true;
		}
		else if (mReceiverContact.length()<10){
			etPhoneNumberR.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			int receiverHeight=senderDetail.getHeight()+etFullNameR.getHeight()+50;
			focusOnViewForReciever(etFullNameR,receiverHeight);
			focusView = etPhoneNumberR;
			return true;
		}
		else if (mRecieverAddress.equalsIgnoreCase("")){
			Log.e("check","10");
			etAddressR.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			int receiverHeight=senderDetail.getHeight()+etFullNameR.getHeight()+50;
			focusOnViewForReciever(etFullNameR,receiverHeight);
			focusView = etAddressR;
			return true;
		}else if(mIsInvoice.equalsIgnoreCase("101")){
			if (invoiceAmount.equalsIgnoreCase("")){
				Log.e("check","11");
				etInvoiceAmount.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
				int receiverHeight=senderDetail.getHeight()+etFullNameR.getHeight()+etInvoiceAmount.getHeight()+200;
				focusOnViewForReciever(etInvoiceAmount,receiverHeight);
				focusView = etInvoiceAmount;
				return true;
			}
		}

		// Switches the window's soft input mode to always hidden before moving on.
		hideSoftKey();
		Log.e("check","12");
		// When someone else pays, the journey is only requested once a payer box has been accepted
		// and msgSent has run; otherwise a dialog says which step is missing. When the customer
		// pays, the details go to PaymentActivity instead.
		if (isPaymentSomeOneElse) {
			Log.e("check","13");
			if (isPickupDropOffCheck) {
				Log.e("check", "14");
				if (isSendMsg) {
					Log.e("check", "15");
					isFromReplyDialog = false;
					replyFromReciver();
				} else {
					DialogUtils.showOkDialogWithDismiss(mcontext, "Invalid Mobile Number");
				}
			}else {
				DialogUtils.showOkDialogWithDismiss(mcontext, "Please Select Delivery Payment From");
			}
		}else {
			// Numbers are turned into the 11-character form before they leave this screen. For
			// example, "1234567890" becomes "01234567890".
			mSenderContact = addZero(mSenderContact);
			mReceiverContact = addZero(mReceiverContact);

			Log.e("payment_type", paymentType+"=="+mSenderContact+"===="+mReceiverContact);
			Intent intent = new Intent(MoreDetailTwoActivity.this, PaymentActivity.class);
			intent.putExtra("time", mTime);
			intent.putExtra("mDescription", mDescription);
			intent.putExtra("sendAddress", mSenderAddress);
			intent.putExtra("mDestination", mDestination);
			intent.putExtra("mIsInsured", mIsInsured);
			intent.putExtra("mReceiverJalledex", mReceiverJalledex);
			intent.putExtra("mSenderName", mSenderName);
			intent.putExtra("mSenderContact", mSenderContact);
			intent.putExtra("mReceiverName", mReceiverName);
			intent.putExtra("mReceiverContact", mReceiverContact);
			intent.putExtra("mPaymentFromMe", mPaymentFromMe);
			intent.putExtra("mPickupFromMe", mPickupFromMe);
			intent.putExtra("mParcelEstimatedValue", mParcelEstimatedValue);
			intent.putExtra("mSenderJalleDex", mSenderJalleDex);
			intent.putExtra("mRecieverAddress", mRecieverAddress);

			intent.putExtra("mSenderJalleDex", mSenderJalleDex);
			intent.putExtra("mRecieverAddress", mRecieverAddress);
			intent.putExtra("mIsInvoice", mIsInvoice);
			intent.putExtra("invoiceAmount", invoiceAmount);
			intent.putExtra("paymentType", paymentType);	
			intent.putExtra("totalAmount", totalAmount);
			intent.putExtra("extra_pay", mExtraPay);
			startActivityWithAnim(intent);
		}
		Log.e("data", mSenderName + "==" + mSenderAddress + "==" + mSenderContact + "==" + mReceiverContact + "==" + mRecieverAddress);
		// false means validation passed and the next step has started.
		return false;
	}

	/**
	 * Same flow as checkReceiverDetail for a pickup from someone else. The typed sender name,
	 * phone and address are validated first and used as entered, not taken from the profile.
	 */
	private boolean checkSenderReceiverField(){
		mSenderName = etFullNameS.getText().toString();
		mSenderContact = etPhoneNumberS.getText().toString();
		mSenderAddress = etAddressS.getText().toString();
		mReceiverName = etFullNameR.getText().toString();
		mReceiverContact = etPhoneNumberR.getText().toString();
		mRecieverAddress = etAddressR.getText().toString();
		invoiceAmount = etInvoiceAmount.getText().toString();
		// On this path the journey destination is taken from the receiver address field, not the
		// stored drop-off address.
		mDestination = mRecieverAddress;
		if (mSenderName.equalsIgnoreCase("")){
			etFullNameS.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			focusOnView(etFullNameS);
			focusView = etFullNameS;
			return true;
		}
		if (mSenderContact.equalsIgnoreCase("")){
			etPhoneNumberS.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			focusOnView(etPhoneNumberS);
			focusView = etPhoneNumberS;
			return true;
		}
		else if (mSenderContact.length()<10){
			etPhoneNumberS.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			focusOnView(etPhoneNumberS);
			focusView = etPhoneNumberS;
			return true;
		}
		else if (mSenderAddress.equalsIgnoreCase("")){
			etAddressS.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			focusOnView(etFullNameS);
			focusView = etAddressS;
			return true;
		}
		else if (mReceiverName.equalsIgnoreCase("")){
			int receiverHeight=senderDetail.getHeight()+etFullNameR.getHeight()+50;
			focusOnViewForReciever(etFullNameR,receiverHeight);
			etFullNameR.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			focusView = etFullNameR;
			return true;
		}
		else if (mReceiverContact.equalsIgnoreCase("")){
			etPhoneNumberR.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			int receiverHeight=senderDetail.getHeight()+etFullNameR.getHeight()+50;
			focusOnViewForReciever(etFullNameR,receiverHeight);
			focusView = etPhoneNumberR;
			return true;
		}
		else if (mReceiverContact.length()<10){
			etPhoneNumberR.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			int receiverHeight=senderDetail.getHeight()+etFullNameR.getHeight()+50;
			focusOnViewForReciever(etFullNameR,receiverHeight);
			focusView = etPhoneNumberR;
			return true;
		}
		else if (mRecieverAddress.equalsIgnoreCase("")){
			etAddressR.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
			int receiverHeight=senderDetail.getHeight()+etFullNameR.getHeight()+50;
			focusOnViewForReciever(etFullNameR,receiverHeight);
			focusView = etAddressR;
			return true;
		}
		else if(mIsInvoice.equalsIgnoreCase("101")){
			if (invoiceAmount.equalsIgnoreCase("")){
				etInvoiceAmount.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
				int receiverHeight=senderDetail.getHeight()+etFullNameR.getHeight()+etInvoiceAmount.getHeight()+200;
				focusOnViewForReciever(etInvoiceAmount,receiverHeight);
				focusView = etInvoiceAmount;
				return true;
			}
		}

		// Branching after validation matches checkReceiverDetail: create the journey when someone
		// else pays and a payer is confirmed, otherwise open PaymentActivity.
		hideSoftKey();
		if (isPaymentSomeOneElse){
			if (isPickupDropOffCheck){
				if (isSendMsg){
					isFromReplyDialog = false;
					replyFromReciver();
				}else {
					DialogUtils.showOkDialogWithDismiss(mcontext,"Invalid Mobile Number");
				}
			}else {
				DialogUtils.showOkDialogWithDismiss(mcontext,"Please Select Delivery Payment From");
			}
			
		}else {
			mSenderContact = addZero(mSenderContact);
			mReceiverContact = addZero(mReceiverContact);
			
			Log.e("payment_type", paymentType+"=="+mSenderContact+"==="+mReceiverContact);
			Log.e("contact",mSenderContact+"====="+mReceiverContact);
			Intent intent = new Intent(MoreDetailTwoActivity.this, PaymentActivity.class);
			intent.putExtra("time", mTime);
			intent.putExtra("mDescription", mDescription);
			intent.putExtra("sendAddress", mSenderAddress);
			intent.putExtra("mDestination", mDestination);
			intent.putExtra("mIsInsured", mIsInsured);
			intent.putExtra("mReceiverJalledex", mReceiverJalledex);
			intent.putExtra("mSenderName", mSenderName);
			intent.putExtra("mSenderContact", mSenderContact);
			intent.putExtra("mReceiverName", mReceiverName);
			intent.putExtra("mReceiverContact", mReceiverContact);
			intent.putExtra("mPaymentFromMe", mPaymentFromMe);
			intent.putExtra("mPickupFromMe", mPickupFromMe);
			intent.putExtra("mParcelEstimatedValue", mParcelEstimatedValue);
			intent.putExtra("mSenderJalleDex", mSenderJalleDex);
			intent.putExtra("mRecieverAddress", mRecieverAddress);

			intent.putExtra("mSenderJalleDex", mSenderJalleDex);
			intent.putExtra("mRecieverAddress", mRecieverAddress);
			intent.putExtra("mIsInvoice", mIsInvoice);
			intent.putExtra("invoiceAmount", invoiceAmount);
				intent.putExtra("paymentType", paymentType);
			intent.putExtra("totalAmount", totalAmount);
				intent.putExtra("extra_pay", mExtraPay);
			startActivityWithAnim(intent);
		}
			Log.e("data", mSenderName + "==" + mSenderAddress + "==" + mSenderContact + "==" + mReceiverContact + "==" + mRecieverAddress);

		return false;
	}
	/**
	 * Posting to the view's queue runs the scroll after the current layout pass, when heights are
	 * known. The ScrollView goes to the fixed y offset worked out by the caller.
	 */
	private void focusOnViewForReciever(final View view, final int receiverHeight){
		view.post(new Runnable() {
			@Override
			public void run() {
				mScrollView.scrollTo(0, receiverHeight);
				Util.showLogE("receiverHeight",receiverHeight+"==");
			}
		});
	}
	/**
	 * Scrolls to a y offset equal to the field's own height, which places the top of the sender
	 * block near the top for the sender fields.
	 */
	private final void focusOnView(final View view){
			view.post(new Runnable() {
			@Override
			public void run() {
				mScrollView.scrollTo(0, view.getHeight());
				Util.showLogE("viewHeight",findViewById(R.id.rl_receiver_detail).getHeight()+"===="+view.getHeight()+"==="+senderDetail.getHeight()+"==");
			}
		});
	}
	/**
	 * Requests a fare quote. The vehicle index is sent plus one, with the pickup and drop-off
	 * coordinates from LocationDao, the insurance flag, the estimated value and the user id.
	 * LocationDao must hold both points or the coordinate reads fail.
	 */
	private void calculateQuote() {
		HttpConnector con = new HttpConnector(MoreDetailTwoActivity.this, null, DialogUtils
				.createProgressDialog(MoreDetailTwoActivity.this, 0));
		con.setHttpResponseListener(MoreDetailTwoActivity.this);
		// Request code 15 routes the reply to the quote case of onResponse.
		con.executeAsyncTask("User/Journey/quotation", 15, "post", false,
				HTTPRequest.calculateQuote(Const.vehiclePoss + 1,
						LocationDao.getInstance().PickLatLng.latitude,
										LocationDao.getInstance().PickLatLng.longitude,
										LocationDao.getInstance().getDropLatLng().latitude,
										LocationDao.getInstance().getDropLatLng().longitude,
						mIsInsured,mParcelEstimatedValue,new SharedPref().getUserId()), null, 1, true);
	}
	/**
	 * Posts the journey request with everything gathered on this screen and the trip values held
	 * in Const. Request code 10 routes the reply to the journey case of onResponse. The wallet
	 * flag is always sent as "100" from here.
	 */
	private void createJourney() {
		mSenderContact = addZero(mSenderContact);
		mReceiverContact = addZero(mReceiverContact);

		HttpConnector con = new HttpConnector(MoreDetailTwoActivity.this, null, DialogUtils
				.createProgressDialog(MoreDetailTwoActivity.this, 0));
		con.setHttpResponseListener(MoreDetailTwoActivity.this);
		con.executeAsyncTask("User/Journey/requestJourney", 10, "post", false,
				HTTPRequest.createJourney(new SharedPref().getUserId(),Const.estimateTime+"",mTime,Const.distance+"", Const.vehiclePoss + 1 + "",
						mDescription, mSenderAddress, mDestination,
						LocationDao.getInstance().PickLatLng.latitude+"", LocationDao.getInstance().PickLatLng.longitude+"",
						LocationDao.getInstance().getDropLatLng().latitude+"", LocationDao.getInstance().getDropLatLng().longitude+"",
						mIsInsured,mReceiverJalledex,mSenderName,mSenderContact,mReceiverName,mReceiverContact,
						mPaymentFromMe,mPickupFromMe,mParcelEstimatedValue,mParcelArray,mSenderJalleDex,mRecieverAddress,mSenderAddress,mIsInvoice,invoiceAmount+"",paymentType+"",
						isPaymentFromWallet,""), null, 1, true);
	}

	/**
	 * Only delegates to createJourney, so each call made by the reply-dialog timers posts a new
	 * journey request.
	 */
	private void replyFromReciver() {
		createJourney();
	}

	/**
	 * The parameter shadows the field of the same name. The value sent is the payer contact passed
	 * in, together with totalAmount from the last successful quote.
	 */
	private void smsToReceiver(String mSenderJalleDex) {
		HttpConnector con = new HttpConnector(MoreDetailTwoActivity.this, null, DialogUtils
				.createProgressDialog(MoreDetailTwoActivity.this, 0));
		con.setHttpResponseListener(MoreDetailTwoActivity.this);
		con.executeAsyncTask("User/Journey/smsToReceiver", 16, "post", false,
				HTTPRequest.sendToReceiver(mSenderJalleDex,totalAmount), null, 1, true);
	}

	@Override
	public void onCancel(boolean isAsyncCancelled) {

		
	}

	/**
	 * Dispatches server replies by the request code given to executeAsyncTask. Codes not handled
	 * here are ignored, except 13, which is passed to ParentActivity.
	 */
	@Override
	public void onResponse(int requestCode, int status, String response) throws JSONException {
		Log.e("response", response.toString());
		switch (requestCode){

			// create journey
			case 10:
				JsonParser jsonParser1 = new JsonParser(MoreDetailTwoActivity.this);
				// Any reply to a journey request stops the payer-reply countdown first, whether
				// the request succeeded or failed.
				cancelTimer();
				if (jsonParser1.checkStatus(response)) {
					JSONObject jsonObject = jsonParser1.getResponseJson();
					Log.e("jsonObject",jsonObject.toString());
					SharedPref sharedPref = new SharedPref();
					// The new journey id is saved to shared preferences. The pins and reference
					// number are shown only in the confirmation dialog.
					sharedPref.setJourneyId(jsonObject.optString("journey_id"));
					String pickupPin = jsonObject.optString("pickup_pin");
					String referenceNumber = jsonObject.optString("reference_number");
					String dropOffPin = jsonObject.optString("drop_off_pin");
					isJourneyCreate = true;
					// The first action opens order history as a fresh task after clearing the map
					// state. The second action runs onBackPressed, which goes back to a fresh
					// MapActivity because isJourneyCreate is already true.
					journeyDialog= DialogUtils.confirmationDialog(MoreDetailTwoActivity.this,
							pickupPin,
							dropOffPin,
							referenceNumber, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent(getApplicationContext(), OrderHistoryActivity.class);

									// Remove marker here
									MapActivity.pickUpMarker.remove();
									MapActivity.dropOffMarker.remove();
									LocationDao.instance = null;
									Const.isFromMoreDetail = true;
									SharedPref sharedPref = new SharedPref();
									sharedPref.setValueFromMoreDetail(true);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(intent);
									finish();
								}
							}, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									onBackPressed();
								}
							});
					// Cancelling the confirmation dialog takes the same path as back navigation,
					// so the finished booking cannot stay on screen.
					journeyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							Util.showLogE("onbackPressed", "if part");
							if (journeyDialog!=null) {
								journeyDialog.dismiss();
							}
							Intent intent = new Intent(getApplicationContext(), MapActivity.class);
							// Remove marker here
							MapActivity.pickUpMarker.remove();
							MapActivity.dropOffMarker.remove();
							LocationDao.instance = null;
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(intent);
							finish();
						}
					});
				} else {

					// A refused journey shows the server message. Closing it resets
					// isJourneyCreate so back navigation simply finishes this screen.
					dialog = DialogUtils.showOkDialog(MoreDetailTwoActivity.this, jsonParser1.getMessage() + "", new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
							isJourneyCreate = false;
						}
					});
				}

				break;

			// calculate quote
			case 15:
				Log.e("calculate quote",response+"==");
				JsonParser jsonParser = new JsonParser(MoreDetailTwoActivity.this);
				if (jsonParser.checkStatus(response)) {
					JSONObject jsonObject = jsonParser.getResponseJson();

					Const.distanceFare = jsonObject.optInt("distance_fare");
					// The distance text has "km" removed before parsing. For example, "12.5km"
					// becomes 12.5. Text that still does not parse throws out of onResponse.
					Const.distance = (Double.parseDouble(jsonObject.optString("distance").replace("km", "")));
					Const.baseFare = jsonObject.optInt("base_fare");
					Const.insurance = jsonObject.optInt("insurance_cost");
					mTotalFare=jsonObject.optInt("total_fare");
					mExtraPay=jsonObject.optInt("extra_pay");
					String mNightCharge=jsonObject.optString("night_charge");
					// Stops onStart from asking for another quote. The total becomes both the
					// toolbar estimate and totalAmount, which is sent with PaymentActivity and the
					// SMS request.
					isCalled = true;
					tvQuote.setText("Estimate:" + "\u20A6" + Util.seprateFromComma(mTotalFare));

					totalAmount = "" +mTotalFare;
					// Only a quote asked for from the toolbar opens the breakdown dialog with
					// distance, time and night charge.
					if (isFromQuoteBtn) {
						DialogUtils.quoteDetailsDialog(MoreDetailTwoActivity.this,Double.parseDouble(totalAmount),
								jsonObject.optString("distance"),
								jsonObject.optString("estiamted_time"),
								mNightCharge,"","", 0);
					}

				} else {
					// Failure shows the server message, then reads "error_code" from the raw
					// reply. A reply without that key throws JSONException out of this method.
					DialogUtils.showOkDialogWithDismiss(mcontext,jsonParser.getMessage());
					JSONObject jsonObject = new JSONObject(response);
					String errorCode=jsonObject.getString("error_code");
					// A matching error code opens a second dialog whose button leads to
					// AccountToWalletActivity with the ErrorCode flag.
					if (errorCode.equalsIgnoreCase(Const.ERROR_CODE)){
						DialogUtils.showOkWithoutDismissDialog(mcontext,jsonParser.getMessage(), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(MoreDetailTwoActivity.this.mcontext, AccountToWalletActivity.class);
								intent.putExtra("ErrorCode",true);
								startActivity(intent);
							}
						});
					}
				}
				break;

			// reply from receiver
			case 17:
				JsonParser jsonParser2=new JsonParser(MoreDetailTwoActivity.this);
				Log.e("reply",response.toString()+"=====");
				if (jsonParser2.checkStatus(response)){
					JSONObject jsonObject=jsonParser2.getResponseJson();
					// An accepted reply ("Yes") updates the reply dialog views when they exist;
					// they stay null until checkReplyFromPayer has built that dialog. A journey is
					// requested only if a pickup point is still set.
					if (jsonObject.getString("cleanText").equalsIgnoreCase("Yes")){
						if (tvCancelDialog!=null) {
							tvCancelDialog.setText("Ok");
						}
						isReplyFromReceiver=1;
						if (tvTimerDialog!=null) {
							tvTimerDialog.setText("Payment Request Confirmed");
						}
						if (llRetry!=null){
							llRetry.setVisibility(View.GONE);
						}
						if (LocationDao.getInstance().PickLatLng!=null) {
							createJourney();
						}
					}else {
						// Any other reply text counts as declined: retry and cancel are shown and
						// the countdown stops.
						isReplyFromReceiver=2;
						if (tvCancelDialog!=null){
							tvCancelDialog.setText("Ok");
						}
						if (tvTimerDialog!=null) {
							tvTimerDialog.setText("Payment Request Declined");
						}
						if (llRetry!=null) {
							llRetry.setVisibility(View.VISIBLE);
						}
						if (llCancel!=null) {
							llCancel.setVisibility(View.VISIBLE);
						}
						cancelTimer();
					}
				}else {
					// A failed status marks state 3. After the countdown has run out, the dialog
					// text says no reply arrived.
					isReplyFromReceiver=3;
					if (isTimeDone){
						if (tvTimerDialog!=null) {
							tvTimerDialog.setText("We Did Not Get Any ShopMenuList From Payer");
						}
					}
					// The timer polls set isFromReplyDialog, so polling from the open dialog does
					// not stack another dialog.
					if (!isFromReplyDialog) {
						checkReplyFromPayer(mcontext,jsonParser2.getMessage());
					}
				}
				break;
			// sms to receiver
			case 16:
				JsonParser jsonParser3=new JsonParser(MoreDetailTwoActivity.this);
				Log.e("response",response.toString());
				// cancel stops the ticks, and calling onFinish by hand puts the label back to
				// "Verify" straight away.
				if (verifyCountdownTimer!=null){
					verifyCountdownTimer.cancel();
					verifyCountdownTimer.onFinish();
				}
				// Success confirms the payer, so the validators can go on to create the journey.
				// Failure unchecks both payer images and clears both flags, so the user must pick
				// again.
				if (jsonParser3.checkStatus(response)){
					DialogUtils.showOkDialogWithDismiss(mcontext,jsonParser3.getMessage());
					isSendMsg=true;
					isPickupDropOffCheck=true;
				}else {
					DialogUtils.showOkDialogWithDismiss(mcontext,jsonParser3.getMessage());
					ivPickup.setImageResource(R.drawable.ic_checkbox_uncheck);
					ivDropOff.setImageResource(R.drawable.ic_checkbox_uncheck);
					isSendMsg = false;
					isPickupDropOffCheck=false;
				}
				break;

			case 13:
				Util.showLogE("responseParent",response.toString());
				super.onResponse(requestCode, status, response);
				break;

				default:
					break;

		}
	}

	/**
	 * Asks for contact access only when it is not already granted. The pickers are started whether
	 * or not access is granted.
	 */
	private void checkReadContactPermission() {
		if (checkPermission(Manifest.permission.READ_CONTACTS, getApplicationContext(), this)) {
			Util.showLog("Location", "checkPermissiontrue");
		} else {
			Util.showLog("Location:", "checkPermission false");
			requestPermission(Manifest.permission.READ_CONTACTS, PERMISSION_REQUEST_CODE_READ_CONTACT, getApplicationContext(), MoreDetailTwoActivity.this);
		}
	}

	/**
	 * Static helper: true only when the permission is granted. The activity parameter is not read.
	 */
	public static boolean checkPermission(String strPermission, Context context, Activity activity) {

		int result = ContextCompat.checkSelfPermission(context, strPermission);

		if (result == PackageManager.PERMISSION_GRANTED) {
			Util.showLog("Location:", "checkPermission true");
			return true;
		} else {
			Util.showLog("Location:", "checkPermission false");
			return false;
		}
	}
	public static void requestPermission(String strPermission, int permisionCode, Context context, Activity activity) {

		// When Android says a rationale should be shown, only a toast appears and no request is
		// made; the user then has to grant access in settings.
		if (ActivityCompat.shouldShowRequestPermissionRationale(activity, strPermission)) {
			Util.showLog("requestPermission:", "requestPermission true");
			Util.showToast(context, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.");
		} else {
			Util.showLog("requestPermission:", "requestPermission false");


			ActivityCompat.requestPermissions(activity, new String[]{strPermission}, permisionCode);
		}
	}

	/**
	 * Lists the numbers in contactArrayList and uses the sender or receiver adapter and listener
	 * depending on from. The choice made in the list fills the matching phone field.
	 */
	public void retriveContactDialog(final String from){
		contactDialog =new Dialog(mcontext);
		contactDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		contactDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		contactDialog.setContentView(R.layout.contact_dialog);
		// Touching outside does not close the chooser, so the user must pick a number or use the
		// OK button.
		contactDialog.setCanceledOnTouchOutside(false);
		lvContact =(ListView)contactDialog.findViewById(R.id.lv_contact);
		final TextView tvNoContact=(TextView)contactDialog.findViewById(R.id.tv_noContact);
		final TextView tvOk=(TextView)contactDialog.findViewById(R.id.tv_ok_contact_dialog);
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				contactDialog.dismiss();
				// Closing an empty receiver chooser also clears the receiver name that
				// onActivityResult just filled in.
				if (!from.equalsIgnoreCase("sender")) {
					etFullNameR.setText("");
				}
			}
		});
		// An empty list shows the no-contact message and the OK button, which are the only way out
		// of the dialog in that case.
		if (from.equalsIgnoreCase("sender")){
			if (contactArrayList.size() == 0) {
				tvNoContact.setVisibility(View.VISIBLE);
				tvOk.setVisibility(View.VISIBLE);
			}
			senderContactAdapter = new SenderContactAdapter(MoreDetailTwoActivity.this, R.layout.contact_row, contactArrayList, senderContactListener, 0);
			lvContact.setAdapter(senderContactAdapter);
		}else {
			if (contactArrayList.size() == 0) {
				tvNoContact.setVisibility(View.VISIBLE);
				tvOk.setVisibility(View.VISIBLE);
			}
			contactAdapter = new ContactAdapter(MoreDetailTwoActivity.this, R.layout.contact_row, contactArrayList, contactListener, 0);
			lvContact.setAdapter(contactAdapter);
		}
		contactDialog.show();
	}

	/**
	 * Called by the receiver adapter with the chosen number. It closes the chooser and fills the
	 * receiver phone.
	 */
	ReceiverContactListener contactListener=new ReceiverContactListener() {
		@Override
		public void contact(String contact, int pos) {
			if (contactDialog!=null){
				contactDialog.dismiss();
			}
			Log.e("contactReciever",contact);
			etPhoneNumberR.setText(contact);
		}
	};

	/**
	 * Sender version of the chooser callback. It closes the chooser and fills the sender phone.
	 */
	SenderContactListener senderContactListener=new SenderContactListener() {
		@Override
		public void contact(String contact, int pos) {
			if (contactDialog!=null){
				contactDialog.dismiss();
			}
			etPhoneNumberS.setText(contact);
			Log.e("contactSender",contact);
		}
	};
	/**
	 * Removes the red error tint from a field as soon as it is touched, so the tint set by the
	 * validators disappears once the user starts correcting.
	 */
	private void removeErrorLine(){
		etFullNameR.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				etFullNameR.getBackground().clearColorFilter();
				// Returning false keeps the EditText's own touch handling, such as focus and
				// cursor.
				return false;
			}
		});
		etPhoneNumberR.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				etPhoneNumberR.getBackground().clearColorFilter();
				return false;
			}
		});
		etAddressR.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				etAddressR.getBackground().clearColorFilter();
				return false;
			}
		});

		etFullNameS.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				etFullNameS.getBackground().clearColorFilter();
				return false;
			}
		});
		etPhoneNumberS.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				etPhoneNumberS.getBackground().clearColorFilter();
				return false;
			}
		});
		etAddressS.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				etAddressS.getBackground().clearColorFilter();
				return false;
			}
		});
		etShapidPayment.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				etShapidPayment.getBackground().clearColorFilter();
				return false;
			}
		});
		etShapIdPickFrom.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				etShapIdPickFrom.getBackground().clearColorFilter();
				return false;
			}
		});
	}
	private void hideSoftKey() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Payment method radio listener: the cash button gives paymentType 1, and any other checked
	 * button gives 2.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
		if(radioButton.getId()==R.id.rb_cash)
		{
			Log.e("radiogroup","cash");
			paymentType = 1;
		}else {
			paymentType = 2;
			Log.e("radiogroup","card");
		}
	}
	/**
	 * Shows an amount dialog. On confirm it parses the text as an int for the label, so text that
	 * is not a whole number throws. The dialog to close is read from the clicked view's tag.
	 */
	private void invoiceDialog(){
		amount = DialogUtils.invoiceAmount(mcontext, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				invoiceAmount = amount.getText().toString();
				tvAddInvoiceAmount.setText("Invoice Amount " + "\u20A6" +
						Util.seprateFromComma(Integer.parseInt(invoiceAmount)));
				Dialog dialog = (Dialog) v.getTag();
				dialog.dismiss();
			}
		});
	}
	protected void countDownTimer() {
		new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
			}

		}.start();
	}
	/**
	 * Builds a dialog that cannot be cancelled and waits up to MAX_LIMIT for the payer. It stores
	 * its views in fields so the reply case of onResponse can update them, and starts the polling
	 * countdown.
	 */
	public Dialog checkReplyFromPayer(Context context, String message) {

		dialogReplyPayer = new Dialog(context);
		dialogReplyPayer.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogReplyPayer.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialogReplyPayer.setContentView(R.layout.reply_from_payer);
		dialogReplyPayer.setCanceledOnTouchOutside(false);
		dialogReplyPayer.setCancelable(false);

		progresstest = (ProgressBar) dialogReplyPayer.findViewById(R.id.progresstest);
		llCancel =(LinearLayout)dialogReplyPayer.findViewById(R.id.ll_cancel);
		llRetry =(LinearLayout)dialogReplyPayer.findViewById(R.id.ll_rety);
		// Cancel stays hidden until time runs out or the payer declines.
		llCancel.setVisibility(View.GONE);
		tvCancelDialog =(TextView)dialogReplyPayer.findViewById(R.id.cancel_request);
		tvTimerDialog =(TextView)dialogReplyPayer.findViewById(R.id.message_tv);
		final TextView timer = (TextView) dialogReplyPayer.findViewById(R.id.timer_text);

		tvTimerDialog.setText("Awaiting Receivers ShopMenuList To JalleDex");

		// Retry resets the timeout flag, sends a request right away, and starts a fresh two-minute
		// countdown that polls like the first one.
		llRetry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isTimeDone = false;
				replyFromReciver();
				tvTimerDialog.setText("Awaiting Receivers ShopMenuList To JalleDex");
				llRetry.setVisibility(View.GONE);
				llCancel.setVisibility(View.GONE);
				countDownTimer = new CountDownTimer(MAX_LIMIT, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						final int time_progress = (int) (millisUntilFinished / 1000);
						Log.e("miliseconds",millisUntilFinished+"==");

						progresstest.setProgress(time_progress);
						timer.setText(formate(millisUntilFinished));
						final int second=MAX_LIMIT/1000-time_progress;

						// The last-second tick, with at most 1 second left, shows both buttons,
						// sets isTimeDone and polls one final time. For example, with 1500 ms left
						// time_progress is 1.
						if (time_progress <= 1) {
							Log.e("call if",second+"===");
							timer.setText(formate(0));
							llCancel.setVisibility(View.VISIBLE);
							llRetry.setVisibility(View.VISIBLE);
							isTimeDone = true;
							replyFromReciver();
						}else {
							// Mid-way polls fire when exactly 90, 60 or 30 seconds remain, which
							// is 30, 60 and 90 seconds after the start.
							switch (time_progress) {
								case 30:
									isFromReplyDialog = true;
									replyFromReciver();
									Log.e("call", second + "===");
									break;
								case 60:
									replyFromReciver();
									isFromReplyDialog = true;
									Log.e("call", second + "===");
									break;
								case 90:
									replyFromReciver();
									isFromReplyDialog = true;
									Log.e("call", second + "===");
									break;
							}
						}
					}

					@Override
					public void onFinish() {
						cancelTimer();
					}

				}.start();
			}
		});
		// Closes the dialog only when a reply state of 1 to 3 has been recorded. While it is still
		// 0 the tap does nothing.
		tvCancelDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isTimeDone=false;
				switch (isReplyFromReceiver){
					case 1:
						dialogReplyPayer.dismiss();
						break;
					case 2:
						dialogReplyPayer.dismiss();
						break;
					case 3:
						dialogReplyPayer.dismiss();
						break;
					default:
						break;
				}
			}
		});
		// First countdown for a new dialog: 120 ticks of one second. Each tick updates the
		// progress bar and the mm:ss text, then follows the same poll plan as the retry timer.
		countDownTimer=new CountDownTimer(MAX_LIMIT, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Whole seconds left, rounded down. For example, 89999 ms gives 89.
				final int time_progress = (int) (millisUntilFinished / 1000);
				Log.e("miliseconds",millisUntilFinished+"==");
				progresstest.setProgress(time_progress);
				timer.setText(formate(millisUntilFinished));
				final int second=MAX_LIMIT/1000-time_progress;
				if (time_progress <= 1) {
					Log.e("call if",second+"===");
					timer.setText(formate(0));
					llCancel.setVisibility(View.VISIBLE);
					llRetry.setVisibility(View.VISIBLE);
					isTimeDone = true;
					replyFromReciver();
				}else {
					switch (time_progress) {
						case 30:
							isFromReplyDialog = true;
							replyFromReciver();
							Log.e("call", second + "===");
							break;
						case 60:
							replyFromReciver();
							isFromReplyDialog = true;
							Log.e("call", second + "===");
							break;
						case 90:
							replyFromReciver();
							isFromReplyDialog = true;
							Log.e("call", second + "===");
							break;
					}
				}
			}

			@Override
			public void onFinish() {
				cancelTimer();
			}

		}.start();
		dialogReplyPayer.show();
		return dialogReplyPayer;
	}
	/**
	 * Two minutes in milliseconds. It sets the length of both the reply countdown and the verify
	 * label animation.
	 */
	int MAX_LIMIT =120000;
	/**
	 * Stops the reply countdown and drops the reference, so repeated calls do nothing. The verify
	 * animation timer is not touched.
	 */
	private void cancelTimer(){
		if (countDownTimer!=null){
			countDownTimer.cancel();
			countDownTimer=null;
		}
	}
	/**
	 * Formats milliseconds as minutes and seconds. For example, 90500 gives "01 min: 30 sec",
	 * since 90500 ms is 1 whole minute and 90 whole seconds, and 90 % 60 is 30.
	 */
	private String formate(long millis) {
		return String.format(Locale.getDefault(), "%02d min: %02d sec",
				TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
				TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
	}
	/**
	 * Set when the reply countdown reaches its last second. The reply case of onResponse uses it
	 * to show the no-reply message.
	 */
	private boolean isTimeDone=false;
	/**
	 * Each second moves the label one step through Verifying, Verifying., Verifying..,
	 * Verifying... and back, with case ignored. It starts from "Verify" and returns to "Verify" on
	 * finish or when the SMS response arrives.
	 */
	private void verifyTextTimer() {
		verifyCountdownTimer=new CountDownTimer(MAX_LIMIT, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				final int time_progress = (int) (millisUntilFinished / 1000);
				Log.e("miliseconds",millisUntilFinished+"==");
				if (tvVerifyContact.getText().toString().equalsIgnoreCase("verify")){
					tvVerifyContact.setText("Verifying");
				}
				else if (tvVerifyContact.getText().toString().equalsIgnoreCase("Verifying")){
					tvVerifyContact.setText("Verifying.");
				}
				else if (tvVerifyContact.getText().toString().equalsIgnoreCase("Verifying.")){
					tvVerifyContact.setText("Verifying..");
				}
				else if (tvVerifyContact.getText().toString().equalsIgnoreCase("Verifying..")){
					tvVerifyContact.setText("Verifying...");
				}else if (tvVerifyContact.getText().toString().equalsIgnoreCase("Verifying...")){
					tvVerifyContact.setText("Verifying");
				}
			}

			@Override
			public void onFinish() {
				tvVerifyContact.setText("Verify");
			}
		}.start();
	}
	/**
	 * Adds a leading "0" only to a number exactly 10 characters long. Any other length is returned
	 * unchanged, so "01234567890" stays as it is.
	 */
	private String addZero(String contact){
		if (contact.length()==10){
			contact = "0"+contact;
		}
		return contact;
	}
	private boolean isSendMsg = false;
	private String mPaymentcontact;
	/**
	 * Records that a payer has been chosen and accepted. It makes no request of its own. The
	 * validators read both flags before they create the journey.
	 */
	private void msgSent() {
		isSendMsg=true;
		isPickupDropOffCheck=true;
	}
	/**
	 * Mirrors the typed invoice amount into the label with comma grouping. Empty text is skipped,
	 * and text Integer.valueOf cannot parse, such as more digits than an int holds, throws here.
	 */
	TextWatcher inputTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (!etInvoiceAmount.getText().toString().equalsIgnoreCase("")) {
				int inputAmount = Integer.valueOf(etInvoiceAmount.getText().toString());
				tvAddInvoiceAmount.setText("Invoice Amount " + "\u20A6" + Util.seprateFromComma(inputAmount));

			}
		}
		@Override
		public void afterTextChanged(Editable s) {

		}
	};
}
