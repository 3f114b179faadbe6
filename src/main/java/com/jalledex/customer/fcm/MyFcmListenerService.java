/*
 * Receives FCM data messages, whose "data" entry holds a JSON string with journey, driver, order
 * and shop details, and shows a notification chosen by the journey status, notification type and
 * industry type. onMessageReceived parses that string into the shared fields and branches; the
 * helper methods then read those fields to fill intent extras and text, most of them posting
 * through NotificationHelper. Whether the app is in the foreground decides, on some paths, whether
 * an EventBus event or local broadcast goes out as well. The order of the checks in
 * onMessageReceived sets which branch wins when a message matches several.
 */
package com.jalledex.customer.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalledex.customer.R;
import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.activity.NotificationsActivity;
import com.jalledex.customer.marketPlace.eat.activity.OrderDetailsHistoryActivity;
import com.jalledex.customer.marketPlace.eat.activity.OrderHistoryActivity;
import com.jalledex.customer.marketPlace.shop.activity.OrderDetailsHistoryShopActivity;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.ProductUpdate;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each FCM data message into a system notification and, in some cases, an in-app event.
 * Per-message values live in fields, so each message overwrites the previous one's. Fields a
 * message does not set (shopId, shopName, productUpdates) keep values from an earlier message.
 * Only one service receives FCM's events, so this one also takes new tokens, as its parent does.
 */
public class MyFcmListenerService extends MyInstanceIDListenerService {

    private static final String TAG = "MyFcmListenerService";
    private Bitmap remote_picture;
    String msg, driverName, driverContact, refrenceNumber, journeyId, driverId, indusrtyType, orderStatusFlag, orderId, shopId, shopName;
    /**
     * Filled only by setProducts for shortage-report messages; it is an ArrayList there, which
     * keeps the casts in the intent builders valid, and it is null before the first such message.
     */
    List<ProductUpdate> productUpdates;
    /**
     * Holds 0 when the message has no notification_type or a non-numeric one, since optInt falls
     * back to 0.
     */
    int notificationType;

    public static NotificationManager notificationManager;

    /**
     * Parses the message in two levels: the FCM data map, then the JSON string under its "data"
     * key. A message without "data" is dropped before any field but msg changes; a "data" value
     * that is not valid JSON is logged by the outer catch and nothing is shown.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, remoteMessage.toString());
        Log.e("Notification", "Notification Message" + remoteMessage.toString());
        String from = remoteMessage.getFrom();
        JSONObject jObject;
        // FCM data values are all strings, so nested JSON arrives as text and must be parsed again
        // below.
        Map map = remoteMessage.getData();
        jObject = new JSONObject(map);
        Log.e("notification", map + "===");
        Log.e("Notification", "Get Data From Message" + map + "===");

        String data = null;
        try {
            // Read before "data" and with optString, so msg is "" when absent and is updated even
            // if the message is then dropped.
            msg = jObject.optString("message");
            data = jObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        try {
            JSONObject jmsg = new JSONObject(data);
            Log.e("journeyStatus", data.toString() + "===");
            Log.e("Notification", "Get data From Json Object and Put in New Json Object" + data.toString() + "===");
            // optString returns "" for missing keys, so every field read here is non-null and the
            // string comparisons below cannot throw.
            String journeyStatus = jmsg.optString("journey_status");
            driverId = jmsg.optString("driver_id");
            driverName = jmsg.optString("driver_name");
            driverContact = jmsg.optString("driver_contact");
            refrenceNumber = jmsg.optString("reference_number");
            indusrtyType = jmsg.optString("industry_type");
            orderStatusFlag = jmsg.optString("flag");
            journeyId = jmsg.optString(Const.JOURNEY_ID);
            SharedPref sharedPref = new SharedPref();
            // Saved before branching so the driver id is stored even when a branch throws; it is
            // saved again after the branches.
            sharedPref.setDriverId(driverId);

            orderId = jmsg.optString("order_id");
            notificationType = jmsg.optInt("notification_type");
            Log.e("notification_type", notificationType + "");

            Log.e("order delivery notification", "" + notificationType + " " + orderId + " " + indusrtyType + " " + orderStatusFlag + " ");

            // Shortage reports are checked first and only store the product list; this branch
            // posts no notification. A missing or non-array "products" value gives an empty list,
            // so productUpdates never keeps a previous message's items after such a message.
            if (notificationType == Const.NOTI_SHORTAGE_REPORT) {
                JSONArray jsonArray = jmsg.optJSONArray("products");
                setProducts(jsonArray != null ? jsonArray : new JSONArray());
            } else if ((journeyStatus.equalsIgnoreCase("-3"))) {
                NoDriverFoundNotification();

            } else if (notificationType == Const.NOTI_NO_RESPONSE_FROM_VENDOR) {
                noResponseFromVendor();

            } else if (notificationType == Const.NOTI_ODR_DELIVERED) {
                shopId = jmsg.optString("shop_id");
                shopName = jmsg.optString("shop_name");
                // Calls notificationWithUpdate directly, skipping the foreground check, so its
                // NOTI_ODR_DELIVERED case goes straight to customNotification; a non-numeric
                // industry type then throws NumberFormatException, caught below.
                notificationWithUpdate(notificationType, indusrtyType);

            } else if (notificationType == 59 || notificationType == 16 || notificationType == 26 || notificationType == 52) {

                // For these four types, industry "4" opens the notifications list; other
                // industries take the same path as the final else.
                if (indusrtyType.equalsIgnoreCase("4")) {
                    redirectToOrderListScreen();

                } else {
                    Log.e("on msg received" + "", "");
                    Log.d("Notification", "on msg received : " + notificationType + "  Industry Type : " + indusrtyType);

                    getNotificationStatus(indusrtyType, notificationType);
                }

            } else if (notificationType == 31) {
                redirectToOrderListScreen();

            } else if (notificationType == 60 || notificationType == 61) {
                showAllTypeNotification();
            } else {
                Log.e("on msg received" + "", "");
                Log.d("Notification", "on msg received : " + notificationType + "  Industry Type : " + indusrtyType);

                getNotificationStatus(indusrtyType, notificationType);
            }

            new SharedPref().setDriverId(jmsg.optString("driver_id"));

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * In the foreground, posts an Intent with the order fields on EventBus and still posts a
     * notification through notificationWithUpdate. In the background, an empty industry type gets
     * the generic notification and any other goes to customNotification. Any exception, such as
     * parseInt failing on an industry type like "abc", is caught here and nothing further is
     * shown.
     */
    private void getNotificationStatus(String industryType, int notificationType) {
        try {
            if (!Util.isAppIsInBackground(JalledexApplication.getAppContext())) {
                Log.e("Appstate", "jalledex is in foreground state");
                Intent push = new Intent("custom-event-name");
                Intent intent1 = new Intent("goHomeIntent");
                intent1.putExtra("done", "done");
                push.putExtra("order_id", orderId);
                push.putExtra("notification_type", notificationType);
                push.putExtra("flag", orderStatusFlag);
                push.putExtra("shop_id", shopId);
                push.putExtra("shop_name", shopName);
                push.putExtra("industry_type", industryType);
                push.putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) productUpdates);
                push.putExtra("msg", msg);
                // Replaces the string "flag" put above: a Bundle keeps one value per key, so
                // receivers see the boolean true.
                push.putExtra("flag", true);
                EventBus.getDefault().post(push);
                notificationWithUpdate(notificationType, industryType);

            } else {
                Log.e("Appstate", "jalledex is in background state");
                // Checked here because customNotification parses the industry type as an int and
                // "" cannot be parsed.
                if (industryType.equalsIgnoreCase("")) {
                    showAllTypeNotification();
                } else {
                    Log.e("Appstate", "Custom Notification");
                    customNotification(industryType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The five order-status constants below get the industry-specific notification from
     * customNotification; any other type gets the generic one that opens the landing page.
     */
    private void notificationWithUpdate(int notificationType, String industryType) {
        switch (notificationType) {
            case Const.NOTI_ODR_CONFIRMED_BY_MERCHANT:
                customNotification(industryType);
                break;
            case Const.NOTI_ODR_READY_FOR_SHIPMENT:
                customNotification(industryType);
                break;
            case Const.NOTI_ODR_CANCEL_BY_MERCHANT:
                customNotification(industryType);
                break;
            case Const.NOTI_ODR_IN_TRANSIT_STATE:
                customNotification(industryType);
                break;

            case Const.NOTI_ODR_DELIVERED:
                Log.e("Appstate", "notificationWithUpdate");
                customNotification(industryType);
                break;

            default:
                showAllTypeNotification();
        }
    }

    /**
     * Posts with the fixed id 0, so it replaces whatever notification this service last posted
     * with id 0, including those from NoDriverFoundNotification and showPickUpNotification.
     */
    private void sendNotification(String message) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher, 5)
                .setLargeIcon(BitmapFactory.decodeResource(JalledexApplication.getAppContext().getResources(), R.mipmap.ic_launcher))
                .setContentTitle("Jalledex Customer")
                .setContentText(message)
                .setAutoCancel(true)
                .setColor(getResources().getColor(R.color.skyBlue))
                .setPriority(Notification.PRIORITY_HIGH)
                .setSound(defaultSoundUri);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, mBuilder.build());
    }

    /**
     * Posts two notifications for the same message: one through NotificationHelper with a fresh
     * id, and one built here with id 0 whose tap opens NotificationsActivity on top of its
     * declared parent activities.
     */
    private void NoDriverFoundNotification() {
        final Intent intent = new Intent(this, NotificationsActivity.class);
        intent.putExtra("flag", true);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(NotificationsActivity.class);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this target and
        // refreshes its extras on each call.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        notificationHelper.createNotification("JalleDex", msg, intent);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentTitle("JalleDex")
                .setContentText("" + msg);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = mBuilder.build();
        notificationManager.notify(0, notification);
    }

    /**
     * Passes the current order id and notification type to LandingPageActivity through the
     * notification's tap intent; no foreground check is made.
     */
    private void noResponseFromVendor() {
        final Intent intent = new Intent(this, LandingPageActivity.class);
        intent.putExtra("flag", true);
        intent.putExtra("orderId", orderId);
        intent.putExtra("notification_type", notificationType);
        final NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        notificationHelper.createNotification("JalleDex", msg, intent);
    }

    /**
     * The generic fallback for types without their own handling: its tap opens LandingPageActivity
     * with only the "flag" extra, and its text is the message's msg.
     */
    private void showAllTypeNotification() {
        final Intent intent = new Intent(this, LandingPageActivity.class);
        intent.putExtra("flag", true);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(OrderHistoryActivity.class);
        stackBuilder.addNextIntent(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        notificationHelper.createNotification("JalleDex", msg, intent);
    }

    /**
     * Chooses the notification by industry type: 4 goes to rateToDriver, 1 opens the shop order
     * details and 2 the eat order details, each with the current order, shop and product fields as
     * extras. Any other number, such as 3, posts nothing. Integer.parseInt runs outside the try
     * blocks, so a non-numeric or empty value throws to the caller.
     */
    private void customNotification(String industryType) {
        Log.d("AppState", "customNotification : " + industryType);
        switch (Integer.parseInt(industryType)) {
            case 4:
                try {
                    rateToDriver();

                } catch (Exception e) {
                    Log.e("error", e.getMessage() + "====");
                    e.printStackTrace();
                }
                break;

            case 1:
                try {
                    Intent shopIntent = new Intent(this, OrderDetailsHistoryShopActivity.class);
                    shopIntent.putExtra("order_id", orderId);
                    shopIntent.putExtra("notification_type", notificationType);
                    shopIntent.putExtra("flag", orderStatusFlag);
                    shopIntent.putExtra("shop_id", shopId);
                    shopIntent.putExtra("shop_name", shopName);
                    shopIntent.putExtra("industry_type", industryType);
                    shopIntent.putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) productUpdates);
                    shopIntent.putExtra("msg", msg);
                    // Overwrites the string "flag" put above with a boolean, as in
                    // getNotificationStatus.
                    shopIntent.putExtra("flag", true);
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(OrderDetailsHistoryShopActivity.class);
                    stackBuilder.addNextIntent(shopIntent);
                    NotificationHelper notificationHelper = new NotificationHelper(this);
                    notificationHelper.createNotification("Jalledex", msg, shopIntent);

                } catch (Exception e) {
                    Log.e("error", e.getMessage() + "====");
                    e.printStackTrace();
                }
                break;

            case 2: {
                try {
                    final Intent eatIntent = new Intent(this, OrderDetailsHistoryActivity.class);
                    eatIntent.putExtra("order_id", orderId);
                    eatIntent.putExtra("notification_type", notificationType);
                    eatIntent.putExtra("flag", orderStatusFlag);
                    eatIntent.putExtra("shop_id", shopId);
                    eatIntent.putExtra("shop_name", shopName);
                    eatIntent.putExtra("industry_type", industryType);
                    eatIntent.putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) productUpdates);
                    eatIntent.putExtra("msg", msg);
                    // As in the shop case, this boolean replaces the string "flag" set above.
                    eatIntent.putExtra("flag", true);
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(OrderDetailsHistoryActivity.class);
                    stackBuilder.addNextIntent(eatIntent);
                    NotificationHelper notificationHelper = new NotificationHelper(this);
                    notificationHelper.createNotification("Jalledex", msg, eatIntent);

                } catch (Exception e) {
                    Log.e("error", e.getMessage() + "====");
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Maps a journey status code to user-facing text; an unknown code falls back to the message
     * text, so "5" yields the delivered text while "7" yields msg.
     */
    private String getStatus(String journeyStatus) {

        switch (journeyStatus) {
            case "1":
                return "PENDING";
            case "2":
                return "Trip Accepted, Your JalleDex Driver Will Be There Shortly";
            case "3":
                return "Your JalleDex Driver Is Arriving Now";
            case "4":
                return "Your JalleDex Driver Is On Their Way To Deliver Your Item ";

            case "5":

                return "Your JalleDex Driver Has Delivered Your Parcel ";

            case "6":
                return "Goods In Transit At JalleDex\u2019s Collection Point, Kindly Contact JalleDex";

            default:
                return msg;
        }
    }


    /**
     * In the foreground, sends the driver and journey details as a local broadcast and clears
     * LandingPageActivity.completeRide, dropping any bundle stored by an earlier background
     * message. In the background, stores those details in completeRide rather than in the intent,
     * then notifies, so they are held in that static field when the tap opens LandingPageActivity.
     */
    private void rateToDriver() throws JSONException {
        if (!Util.isAppIsInBackground(JalledexApplication.getAppContext())) {
            Log.d("AppState", "FORGROUND");
            System.out.println("FORGROUND");
            Log.d("sender", "Broadcasting message");
            Intent push = new Intent("custom-event-name");
            push.putExtra("driverName", driverName);
            push.putExtra("driverContact", driverContact);
            push.putExtra("refNumber", refrenceNumber);
            push.putExtra(Const.JOURNEY_ID, journeyId);
            push.putExtra("driver_id", driverId);
            Intent intent = new Intent("goHomeIntent");
            intent.putExtra("done", "done");
            Log.e("rate to driver", journeyId);
            LandingPageActivity.completeRide = null;
            LocalBroadcastManager.getInstance(JalledexApplication.getAppContext()).sendBroadcast(push);
        } else {
            Log.d("AppState", "BACKGROUND");
            final Intent intent = new Intent(this, LandingPageActivity.class);
            // SINGLE_TOP with CLEAR_TOP reuses an existing LandingPageActivity in the task,
            // closing activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putString("driverName", driverName);
            bundle.putString("driverContact", driverContact);
            bundle.putString("refNumber", refrenceNumber);
            bundle.putString("driver_id", driverId);
            bundle.putString(Const.JOURNEY_ID, journeyId);
            // Set before posting, so the bundle is stored even if the notification then fails and
            // the method returns.
            LandingPageActivity.completeRide = bundle;

            try {
                final NotificationHelper notificationHelper = new NotificationHelper(this);
                notificationHelper.createNotification("jalledex", msg, intent);
            } catch (NullPointerException e) {
                return;
            }
        }
    }

    /**
     * Builds a new list on each call, one ProductUpdate per array element, with missing keys
     * becoming "". An element that is not an object is logged and skipped, so [{...}, 5, {...}]
     * yields two products.
     */
    public void setProducts(JSONArray response) {
        productUpdates = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            ProductUpdate products = new ProductUpdate();
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                products.setAvailableQuantity(jsonObject.optString("available_quantity"));
                products.setOrderedQuantity(jsonObject.optString("ordered_quantity"));
                products.setOrderProductId(jsonObject.optString("order_product_id"));
                products.setProductId(jsonObject.optString("product_id"));
                products.setShopId(jsonObject.optString("shop_id"));
                products.setProductName(jsonObject.optString("product_name"));
                productUpdates.add(products);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a notification that opens NotificationsActivity and, regardless of app state, also
     * posts the same Intent on EventBus.
     */
    void redirectToOrderListScreen() {
        Intent shopIntent = new Intent(this, NotificationsActivity.class);
        shopIntent.putExtra("flag", true);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(NotificationsActivity.class);
        stackBuilder.addNextIntent(shopIntent);
        NotificationHelper notificationHelper = new NotificationHelper(this);
        notificationHelper.createNotification("Jalledex", msg, shopIntent);
        EventBus.getDefault().post(shopIntent);


    }

    /**
     * Shows msg with the fixed id 0, so it replaces the previous id-0 notification from this
     * service.
     */
    public void showPickUpNotification() {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher, 5)
                .setLargeIcon(BitmapFactory.decodeResource(JalledexApplication.getAppContext().getResources(), R.mipmap.ic_launcher))
                .setContentTitle("JalleDex")
                .setContentText(msg)
                .setAutoCancel(true)
                .setColor(getResources().getColor(R.color.skyBlue))
                .setPriority(Notification.PRIORITY_HIGH)
                .setSound(defaultSoundUri);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, mBuilder.build());
    }

}
