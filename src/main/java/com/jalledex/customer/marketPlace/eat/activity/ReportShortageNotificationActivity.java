/*
 * Handles a tapped order notification of type "13" by asking the server which products the vendor
 * reported short and letting the user accept or decline. onCreate reads the order id, industry
 * type and notification type from the intent, and for type "13" callReportShortage shows a
 * confirmation dialog listing the products. Confirming sends order status 21, and cancelling,
 * reported through the CancelListener onCancel, sends 22 via callApiAfterReportShortage. Its
 * success dialog opens an order-history screen chosen by industry type. Other notification types
 * only show the layout.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestReportShortage.RequestReportShortage;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseReportShortage.Product;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseReportShortage.ResponseReportShortage;
import com.jalledex.customer.marketPlace.shop.activity.OrderDetailsHistoryShopActivity;
import com.jalledex.customer.marketPlace.shop.listener.CancelListener;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestOrderConfirmation.RequestOrderConfirmation;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseOrderConfirmation.ResponseOrderConfirmation;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CancelListener so the shortage dialog can hand its cancel action and the dialog
 * itself back to onCancel.
 */
public class ReportShortageNotificationActivity extends AppCompatActivity implements CancelListener {

    String orderId;
    String industryType;
    String notificationType;
    SharedPref sharedPref;
    /**
     * Used for showConfirmationDialogReportShortage; the other dialogs in this class use static
     * DialogUtils helpers.
     */
    DialogUtils dialogUtils;
    Context context;
    /**
     * Holds this activity so the anonymous Retrofit callback can pass it to the dialog as its
     * cancel listener.
     */
    CancelListener cancelListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_shortage_notification);
        sharedPref = new SharedPref();
        dialogUtils = new DialogUtils();
        context = this;
        cancelListener = this;
        // All three extras are read as strings; orderId must hold a decimal integer because
        // callApiAfterReportShortage converts it with Integer.valueOf.
        orderId = getIntent().getStringExtra("order_id");
        industryType = getIntent().getStringExtra("industry_type");
        notificationType = getIntent().getStringExtra("notification_type");
        // Calling equalsIgnoreCase on notificationType means the "notification_type" extra must be
        // present; "13" is the only value acted on.
        if(notificationType.equalsIgnoreCase("13")){
            callReportShortage();
        }
    }

    /**
     * Sends the user id, industry type and order id; a true status shows the returned product list
     * in a confirmation dialog, while a false status or a network failure shows nothing.
     */
    public void callReportShortage() {
        RequestReportShortage requestReportShortage = new RequestReportShortage();
        requestReportShortage.setUserId(sharedPref.getUserId());
        requestReportShortage.setIndustryType(industryType);
        requestReportShortage.setOrderId(orderId);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getReportShortageNotification(requestReportShortage).enqueue(new Callback<ResponseReportShortage>() {
            @Override
            public void onResponse(Call<ResponseReportShortage> call, Response<ResponseReportShortage> response) {
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                if (response.body() != null && response.body().getStatus()) {
                    List<Product> productList = response.body().getRsData().getProducts();
                    dialogUtils.showConfirmationDialogReportShortage(context, "Vendor Reporting Shortage",
                            productList, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The status call is queued before the dialog is dismissed;
                                    // its outcome arrives later in a dialog of its own.
                                    callApiAfterReportShortage(21);
                                    Dialog alertDialog = (Dialog) view.getTag();
                                    alertDialog.dismiss();
                                }
                            }, cancelListener);
                }
            }

            @Override
            public void onFailure(Call<ResponseReportShortage> call, Throwable t) {
            }
        });
    }

    /**
     * Decline path: sends status 22 for the order and closes the shortage dialog that is passed
     * in.
     */
    @Override
    public void onCancel(Dialog dialog) {
        callApiAfterReportShortage(22);
        dialog.dismiss();
    }


    /**
     * Sends the chosen status for this order; Integer.valueOf(orderId) throws before anything is
     * queued if the id is not numeric. A true status shows the server message with a button that
     * leads to order history. A false status shows the server message, or the HTTP message when
     * there is no body, and a network failure shows a retry prompt.
     */
    private void callApiAfterReportShortage(int orderStatus) {
        RequestOrderConfirmation requestOrderConfirmation = new RequestOrderConfirmation();
        requestOrderConfirmation.setIndustryType(industryType);
        requestOrderConfirmation.setOrderId(Integer.valueOf(orderId));
        requestOrderConfirmation.setOrderStatus(orderStatus);
        requestOrderConfirmation.setUserId(sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getConfirmationRequest(requestOrderConfirmation).enqueue(new Callback<ResponseOrderConfirmation>() {
            @Override
            public void onResponse(Call<ResponseOrderConfirmation> call, Response<ResponseOrderConfirmation> response) {
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                if (response.body() != null && response.body().getStatus()) {
                    DialogUtils.showOkDialog(context, response.body().getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Dialog alertDialog = (Dialog) view.getTag();
                                    alertDialog.dismiss();
                                    // Industry type "2" opens OrderDetailsHistoryActivity from
                                    // this package, and any other value opens the shop variant;
                                    // both get the same order_id extra.
                                    if(industryType.equalsIgnoreCase("2")){
                                        Intent intent = new Intent(context, OrderDetailsHistoryActivity.class);
                                        intent.putExtra("order_id",orderId);
                                        startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(context, OrderDetailsHistoryShopActivity.class);
                                        intent.putExtra("order_id",orderId);
                                        startActivity(intent);
                                    }
                                }
                            });


                } else {
                    // Retrofit leaves body() null for non-2xx HTTP codes, so the HTTP status
                    // message is shown in that case.
                    DialogUtils.showOkDialogWithDismiss(context, response.body() != null
                            ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderConfirmation> call, Throwable t) {
                DialogUtils.showOkDialogWithDismiss(context, "Unable to send your response. Please try again.");
            }
        });
    }
}
