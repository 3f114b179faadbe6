/*
 * Shows a list of the customer's orders as rows, one per OrderData entry in the list given at
 * construction. getView reuses or inflates a row and caches its views in a ViewHolder, fills in
 * the text fields, and sets the vehicle icon from the order's vehicle type. It then picks the
 * status label and colour with setParcelStatus for intercity orders or setStatus for all others.
 * Each row has three taps: the receiver's number starts a call, Retry sends the journey id to the
 * RetryClickListener, and the row itself opens the tracking screen.
 */
package com.jalledex.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.RetryClickListener;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.model.OrderData;
import com.jalledex.customer.navigationDrawer.OrderTrackingActivity;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;

public class OrderHistoryAdapter extends ArrayAdapter<OrderData> {
	private LayoutInflater mInflater;
	/**
	 * Rows are read from this list by position in both getItem and getView.
	 */
	private ArrayList<OrderData> mMyDataList;
	private int mResource;
	private Bitmap bm;
	private Context context;
	private Activity activity;
	public static Bitmap bitmap;

	/**
	 * Receives the journey id of the row whose Retry label was tapped; the host decides what a
	 * retry does.
	 */
	RetryClickListener retryClickListener;
	/**
	 * The icon for a vehicle type is the entry at index vehicleTypeId - 1. For example, type 4
	 * maps to index 3, the fourth drawable. A type id outside 1–6 would index past this six-entry
	 * array and throw.
	 */
	private int[] mVehicleImages = {
			R.drawable.ic_cycle,
			R.drawable.ic_scooter,
			R.drawable.ic_auto,
			R.drawable.ic_car,
			R.drawable.ic_truck,
			R.drawable.ic_roller
	};

	/**
	 * The same list goes both to the ArrayAdapter base and to mMyDataList. The inflater is taken
	 * from the given context and used for every new row.
	 */
	public OrderHistoryAdapter(Activity activity,Context context, int resource,
							   ArrayList<OrderData> data,RetryClickListener retryClickListener) {
		super(context, resource, data);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mResource = resource;
		mMyDataList = data;
		this.context = context;
		this.activity = activity;
		aQuery = new AQuery(context);

		this.retryClickListener = retryClickListener;
	}

	@Override
	public OrderData getItem(int position) {
		return mMyDataList.get(position);
	}

	private AQuery aQuery;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A null convertView means no row is free to reuse. A new one is inflated and its views
		// are looked up once and stored as the tag; reused rows get their holder back from that
		// tag.
		if (convertView == null) {
			convertView = mInflater.inflate(mResource, null);

			holder = new ViewHolder();
			holder.ivVehicleImage = (ImageView) convertView.findViewById(R.id.iv_vehicleImage);
			holder.tvReceiverName = (TextView) convertView
					.findViewById(R.id.tv_ordertrackingreceiverName);
			holder.tvRefNumber = (TextView) convertView
					.findViewById(R.id.tv_orderReference);
			holder.tvDestination = (TextView) convertView
					.findViewById(R.id.tv_destination);
			holder.tvSource = (TextView) convertView
					.findViewById(R.id.tv_source);
			holder.tvStatus = (TextView) convertView
					.findViewById(R.id.tv_status);
			holder.tvEstimateFare = (TextView) convertView
					.findViewById(R.id.tv_estimateAmount);
			holder.tvStatusTime = (TextView) convertView
					.findViewById(R.id.tv_status_time);
			holder.tvReceiverContact = (TextView) convertView
					.findViewById(R.id.tv_receiver_contact);
			holder.tvRetry = (TextView) convertView
					.findViewById(R.id.tv_retry);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Log.e("data", mMyDataList.get(position).getReceiverName() + "===");
		holder.tvReceiverName.setText(mMyDataList.get(position).getReceiverName());
		// The reference is shown as "#", the journey id and a trailing comma; for example, id 42
		// becomes "#42,".
		holder.tvRefNumber.setText("#" + mMyDataList.get(position)
				.getJourneyId()+",");
		holder.tvSource.setText(mMyDataList.get(position).getSource());
		holder.tvDestination.setText(mMyDataList.get(position).getDestination());
		
		holder.tvStatusTime.setText(mMyDataList.get(position).getStatusTime());
		
		// The date is cleared first, so the row stays blank when createdAt is null or DateUtil
		// throws.
		holder.tvDate.setText("");
		try{
			String originalDate = mMyDataList.get(position).getCreatedAt();
			if (originalDate != null) {
				// Any exception while splitting the date is caught and logged below, so one bad
				// timestamp does not stop the row from being drawn.
				String date = DateUtil.getSplitDate(originalDate, 0);
				holder.tvDate.setText("" + date);
			}
		}catch (Exception e){
			Log.e("adapter",e.toString());
		}
		

		
		holder.tvReceiverContact.setText(mMyDataList.get(position).getReceiverContact());
		// OR-ing the underline flag into the current paint flags keeps the flags already set and
		// adds only the underline.
		holder.tvReceiverContact.setPaintFlags(holder.tvReceiverContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		
		// These listeners are set again on every bind and capture this call's final position. A
		// reused row therefore acts on the order it shows now.
		holder.tvReceiverContact.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.callToNumber(context, mMyDataList.get(position).getReceiverContact());
			}
		});

		holder.tvRetry.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				retryClickListener.retryClick(mMyDataList.get(position).getJourneyId());
			}
		});
		// Intercity ("101") orders are parcels and use their own status codes
		if (mMyDataList.get(position).getIsIntercity() != null) {
			if (mMyDataList.get(position).getIsIntercity().equalsIgnoreCase("101")) {
				setParcelStatus(mMyDataList.get(position).getJourneyStatus(), holder,String.valueOf(mMyDataList.get(position).getVehicleTypeId()));
			}else{
				setStatus(mMyDataList.get(position).getJourneyStatus(), holder,String.valueOf(mMyDataList.get(position).getVehicleTypeId()));
			}
		}else{
			setStatus(mMyDataList.get(position).getJourneyStatus(), holder,String.valueOf(mMyDataList.get(position).getVehicleTypeId()));
		}

		if (mMyDataList.get(position).getIsIntercity() != null) {
			if (mMyDataList.get(position).getIsIntercity().equalsIgnoreCase("101")) {
				holder.ivVehicleImage.setVisibility(View.VISIBLE);
				// All three branches set the same icon, so the intercity flag does not change the
				// picture, only the status wording.
				holder.ivVehicleImage.setImageResource(mVehicleImages[mMyDataList.get(position).getVehicleTypeId()-1]);

			}  else {
				holder.ivVehicleImage.setVisibility(View.VISIBLE);
				holder.ivVehicleImage.setImageResource(mVehicleImages[mMyDataList.get(position).getVehicleTypeId()-1]);
			}
		} else {
			holder.ivVehicleImage.setVisibility(View.VISIBLE);
			holder.ivVehicleImage.setImageResource(mVehicleImages[mMyDataList.get(position).getVehicleTypeId()-1]);
		}

		// Tapping a row opens tracking for that order, passing its id and status ("journeyId",
		// "journey_status").
		convertView.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,OrderTrackingActivity.class);
				intent.putExtra("journeyId", mMyDataList.get(position).getJourneyId());
				intent.putExtra("journey_status", mMyDataList.get(position).getJourneyStatus());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Maps the string status codes "1" to "6", "-3" and "-4" to a label and colour, and shows any
	 * other code as a red "Cancelled". Each branch sets the Retry visibility, since the holder may
	 * carry the Retry state of an earlier order.
	 */
	private void setStatus(String journeyStatus, ViewHolder holder, String vehicleId) {
		switch (journeyStatus) {

			case "1":
				holder.tvStatus.setText("Pending");
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				holder.tvRetry.setVisibility(View.GONE);

				break;
			case "2":
				holder.tvStatus.setText("Assigned");
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				holder.tvRetry.setVisibility(View.GONE);

				break;
			case "3":
				holder.tvStatus.setText("Arrived");
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				holder.tvRetry.setVisibility(View.GONE);

				break;
			case "4":
				holder.tvStatus.setText("On Transit");
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				holder.tvRetry.setVisibility(View.GONE);

				break;
			case "5":
				holder.tvStatus.setText("Delivered");
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				holder.tvRetry.setVisibility(View.GONE);

				break;
			case "6":
				holder.tvStatus.setText("Collection Point");
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				holder.tvRetry.setVisibility(View.GONE);

				break;
			// Only this code shows Retry. The wording depends on vehicleId, the decimal form of
			// the type id: "6" gives "No Rollers Found", "1" or "2" gives "No Rider Available",
			// and anything else gives "No Driver Available". For example, type 2 reads "No Rider
			// Available".
			case "-3":
				if (vehicleId.equalsIgnoreCase("6")) {
					holder.tvStatus.setText("No Rollers Found");
				}else if (vehicleId.equalsIgnoreCase("1") || vehicleId.equalsIgnoreCase("2")){
					holder.tvStatus.setText("No Rider Available");
				}else{
					holder.tvStatus.setText("No Driver Available");
				}
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
				holder.tvRetry.setVisibility(View.VISIBLE);
				holder.tvRetry.setText("Retry");
				break;
			case "-4":
				holder.tvStatus.setText("Amount Refunded");
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				holder.tvRetry.setVisibility(View.GONE);
				break;
			// Unknown codes, including ones the server may add later, all display as red
			// "Cancelled" with Retry hidden.
			default:
				holder.tvStatus.setText("Cancelled");
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
				holder.tvRetry.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Applies the same scheme as setStatus to intercity parcels, which use numeric stages 0 to 7
	 * from request to delivery. The -3 and -4 codes are handled as in setStatus, and any other
	 * number is shown as red "Cancelled".
	 */
	private void setParcelStatus(String journeyStatus, ViewHolder holder, String vehicleId) {
		// The status is parsed as an integer first, so a non-numeric string throws
		// NumberFormatException out of getView instead of reaching the default case.
		switch (Integer.parseInt(journeyStatus)) {

			case 0:
				holder.tvStatus.setText("Parcel requested");
				holder.tvRetry.setVisibility(View.GONE);
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				break;
			case 1:
				holder.tvStatus.setText("Parcel collected by driver");
				holder.tvRetry.setVisibility(View.GONE);
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				break;
			case 2:
				holder.tvStatus.setText("Received at pickup station");
				holder.tvRetry.setVisibility(View.GONE);
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				break;
			case 3:
				holder.tvStatus.setText("Dispatch to dropoff station");
				holder.tvRetry.setVisibility(View.GONE);
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				break;
			case 4:
				holder.tvStatus.setText("Parcel collected by dropoff station");
				holder.tvRetry.setVisibility(View.GONE);
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				break;
			case 5:
				holder.tvStatus.setText("Requested for delivery");
				holder.tvRetry.setVisibility(View.GONE);
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				break;
			case 6:
				holder.tvStatus.setText("Parcel collected by driver from station");
				holder.tvRetry.setVisibility(View.GONE);
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				break;
			case 7:
				holder.tvStatus.setText("Delivered");
				holder.tvRetry.setVisibility(View.GONE);
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				break;
			case -3:
				if (vehicleId.equalsIgnoreCase("6")) {
					holder.tvStatus.setText("No Rollers Found");
				}else if (vehicleId.equalsIgnoreCase("1") || vehicleId.equalsIgnoreCase("2")){
					holder.tvStatus.setText("No Rider Available");
				}else{
					holder.tvStatus.setText("No Driver Available");
				}
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
				holder.tvRetry.setVisibility(View.VISIBLE);
				holder.tvRetry.setText("Retry");
				break;
			case -4:
				holder.tvStatus.setText("Amount Refunded");
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
				holder.tvRetry.setVisibility(View.GONE);
				break;
			default:
				holder.tvStatus.setText("Cancelled");
				holder.tvRetry.setVisibility(View.GONE);
				holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
				break;
		}
	}

	/**
	 * Holds the views found once when a row is inflated. It is stored as the row's tag so later
	 * binds skip the findViewById lookups.
	 */
	static class ViewHolder {
		public TextView tvReceiverName, tvEstimateFare, tvRefNumber, tvSource, tvDestination, tvStatus, tvStatusTime, tvReceiverContact,tvRetry, tvDate;
		public ImageView ivVehicleImage;
	}
}
