package com.jalledex.customer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalledex.backend.BackendServer;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.eat.activity.CollectionPointPaymentActivity;
import com.jalledex.customer.marketPlace.eat.activity.OrderTrackingMarketPlaceActivity;
import com.jalledex.customer.utils.MD5Util;
import com.jalledex.customer.utils.SharedPref;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Base of the app's tests: the backend stand-in runs in-process on a free port and the app's
 * settings point at it; replies reach the screens on the main looper, which waitFor runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static String baseUrl;

    @BeforeClass
    public static void startBackend() throws IOException {
        // The host is Android: Retrofit (and OkHttp) tell it by this property, and only then hand
        // callbacks to the main thread as on a device (the Paystack SDK's calls, the bank list).
        System.setProperty("java.vm.name", "Dalvik");
        baseUrl = BackendServer.start(0);
        System.setProperty("jalledex.service.url", baseUrl);
        System.setProperty("jalledex.directions.url", baseUrl + "maps/api/directions/json");
        System.setProperty("jalledex.staticmap.url", baseUrl + "maps/api/staticmap");
        System.setProperty("jalledex.w3w.url", baseUrl + "v3/");
        System.setProperty("jalledex.rave.url", baseUrl + "v2/");
        System.setProperty("jalledex.pubnub.url", baseUrl + "pubnub");
    }

    /** Android creates the app's content providers at its start, Robolectric does not: Picasso needs its own. */
    @Before
    public void installProviders() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * ButterKnife's click guard closes on a click and opens again from a message on the main
     * looper; Robolectric drops that queue between tests, so each test starts with it open.
     */
    @Before
    public void openClickGuard() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Robolectric never destroys a test's screens, so those that subscribe to EventBus's default bus
     * stay on it and would answer the pushes of later tests: each test starts with a new bus.
     */
    @Before
    public void newEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /** The user has allowed the permissions the app asks for, so screens open without the prompt. */
    protected static void grantPermissions() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS,
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds; replies arrive from background threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a JSON body to the backend as the app would (with the stored session) and returns the reply. */
    protected static JSONObject post(String path, String body) throws Exception {
        Request.Builder request = new Request.Builder().url(baseUrl + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body));
        SharedPref sharedPref = new SharedPref();
        request.header(sharedPref.getAuthKey(), sharedPref.getAuthValue());
        return new JSONObject(new OkHttpClient().newCall(request.build()).execute().body().string());
    }

    /** The last OTP the server's SMS stand-in sent to the contact. */
    protected static String lastOtp(String contact) {
        List<String> log = BackendServer.log();
        Pattern pattern = Pattern.compile(Pattern.quote(contact) + ": your OTP is (\\d+)");
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher matcher = pattern.matcher(log.get(i));
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        throw new AssertionError("no OTP sent to " + contact);
    }

    /** Signs up and verifies a user on the server, returning the sign-up reply's user data. */
    protected static JSONObject registeredUser(String name, String contact, String password) throws Exception {
        JSONObject reply = post("User/Signin/Registration", new JSONObject().put("name", name)
                .put("email_id", name.toLowerCase().replace(' ', '.') + "@mail.test").put("contact", contact)
                .put("country_code", "+234").put("platform_type", "1").put("referral_code", "")
                .put("password", MD5Util.md5(password)).toString());
        String userId = reply.getJSONObject("response").getString("user_id");
        post("User/Signin/verifyOtp", new JSONObject().put("otp", lastOtp(contact)).put("user_id", userId).toString());
        return reply.getJSONObject("response");
    }

    /** A verified user whose session is stored the way LoginActivity stores it. */
    protected static String signedInUser(String name, String contact) throws Exception {
        registeredUser(name, contact, "secret1");
        JSONObject data = post("User/Signin", new JSONObject().put("username", contact)
                .put("password", MD5Util.md5("secret1")).put("platform_type", "1").toString())
                .getJSONObject("response");
        SharedPref sharedPref = new SharedPref();
        sharedPref.setUserId(data.getString("user_id"));
        sharedPref.setContactNumber(data.optString("contact"));
        sharedPref.setCustomerName(data.optString("name"));
        sharedPref.setAuthKey(data.getJSONObject("authentication").getString("key"));
        sharedPref.setAuthValue(data.getJSONObject("authentication").getString("value"));
        LocationDao.getInstance().setUserId(data.getString("user_id"));
        return data.getString("user_id");
    }

    /** Books a cash delivery from Yaba to Ikeja for the signed-in user, as the map flow does; returns the reply's response. */
    protected static JSONObject bookJourney(String vehicleTypeId, String receiverContact) throws Exception {
        JSONObject drop = new JSONObject().put("drop_off_address", "41 Allen Avenue, Ikeja").put("drop_off_lat", "6.6018")
                .put("drop_off_lon", "3.3515").put("receiver_name", "Bola Ade").put("receiver_contact", receiverContact)
                .put("parcels", new org.json.JSONArray().put(new JSONObject().put("parcel", "Envelope").put("quantity", "1")));
        return post("User/Journey/requestJourneyNew", new JSONObject().put("user_id", new SharedPref().getUserId())
                .put("vehicle_type_id", vehicleTypeId).put("type_delivery_id", "2").put("payment_type", "1")
                .put("pickup", new JSONObject().put("pickup_lat", "6.5075").put("pickup_lon", "3.3780")
                        .put("pickup_address", "23 Commercial Avenue, Yaba"))
                .put("drop_off", new org.json.JSONArray().put(drop)).toString()).getJSONObject("response");
    }

    /** Places a cash order of one product of a seed shop for the signed-in user, as the checkout does; returns its id. */
    protected static String placeOrder(boolean eat, String shopId, String productId, int quantity) throws Exception {
        return placeOrder(eat, shopId, productId, quantity, "5 Broad Street, Lagos Island", "6.4541", "3.3947");
    }

    /** The same order, delivered to the address given. */
    protected static String placeOrder(boolean eat, String shopId, String productId, int quantity, String address,
                                       String lat, String lon) throws Exception {
        JSONObject order = new JSONObject().put("shop_id", shopId).put("products", new org.json.JSONArray()
                .put(new JSONObject().put("product_id", productId).put("product_quantity", quantity)));
        JSONObject reply = post(eat ? "User/v2/Order/addOrderForEat" : "User/v2/Order/addOrderForShop", new JSONObject()
                .put("user_id", new SharedPref().getUserId()).put("orders", new org.json.JSONArray().put(order))
                .put("delivery_details", new JSONObject().put("delivery_address", address)
                        .put("delivery_lat", lat).put("delivery_long", lon))
                .put("payment_details", new JSONObject().put("payment_type", "1")).toString());
        if (!reply.optBoolean("status")) {
            throw new AssertionError(reply.optString("message"));
        }
        return reply.getString("order_id");
    }

    /** Books a short cash delivery picked up where a rider waits (Yaba), so it is done in a few seconds; returns its id. */
    protected static String bookNextToARider() throws Exception {
        return bookMotorbike("6.512", "3.372", "Yaba", "6.516", "3.375", "Akoka");
    }

    /** Cancels a delivery of the user's as they would, for a personal reason. */
    protected static void cancelJourney(String userId, String journeyId) throws Exception {
        post("User/Journey/cancel", new JSONObject().put("user_id", userId).put("journey_id", journeyId)
                .put("cancel_reason", "Personal Reason").put("cancellation_reason_id", 1).toString());
    }

    /** A cash motorbike delivery of the signed-in user from one place to another; returns its journey id. */
    protected static String bookMotorbike(String pickupLat, String pickupLon, String pickup, String dropLat, String dropLon,
                                          String drop) throws Exception {
        String body = "{\"vehicle_type_id\":\"2\",\"type_delivery_id\":\"2\",\"payment_type\":\"1\","
                + "\"pickup\":{\"pickup_lat\":\"" + pickupLat + "\",\"pickup_lon\":\"" + pickupLon + "\",\"pickup_address\":\"" + pickup + "\"},"
                + "\"drop_off\":[{\"drop_off_lat\":\"" + dropLat + "\",\"drop_off_lon\":\"" + dropLon + "\",\"drop_off_address\":\"" + drop + "\","
                + "\"receiver_name\":\"Femi\",\"receiver_contact\":\"08039990001\",\"parcels\":[]}]}";
        return post("User/Journey/requestJourneyNew", body).getJSONObject("response").getString("journey_id");
    }

    /** The journey once the server has delivered it (status 5), waiting at most timeoutMs. */
    protected static JSONObject delivered(String journeyId, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            JSONObject j = post("User/Journey/getJourneyNew", "{\"journey_id\":\"" + journeyId + "\"}").getJSONObject("response");
            if ("5".equals(j.getString("journey_status")) || System.currentTimeMillis() > end) {
                org.junit.Assert.assertEquals("5", j.getString("journey_status"));
                return j;
            }
            Thread.sleep(300);
        }
    }

    /** A marketplace order's detail as the server has it. */
    protected static JSONObject order(String orderId) throws Exception {
        return post("User/v2/Order/getOrderDetail", new JSONObject().put("order_id", orderId).toString()).getJSONObject("order_detail");
    }

    /** The order once the server has moved it to the status, waiting at most 40 s. */
    protected static JSONObject orderAt(String orderId, String status) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while (!status.equals(order(orderId).getString("order_status")) && System.currentTimeMillis() < end) {
            Thread.sleep(300);
        }
        return order(orderId);
    }

    /** Taps Track order on an order detail and opens the order tracking screen it starts. */
    protected static OrderTrackingMarketPlaceActivity trackOrder(android.app.Activity detail) {
        detail.findViewById(R.id.tv_track).performClick();
        android.content.Intent next = shadowOf(detail).getNextStartedActivity();
        org.junit.Assert.assertEquals(OrderTrackingMarketPlaceActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OrderTrackingMarketPlaceActivity.class, next).setup().get();
    }

    /** Pays from the wallet on the screen that an order detail's Pay opens; returns the toast, once the wallet has fallen
     * by the total that the screen shows (by nothing when the payment is refused). */
    protected static String payFromWalletAtCollectionPoint(android.app.Activity detail) throws Exception {
        double before = Double.parseDouble(post("User/Wallet/getWallet", "{}").getJSONObject("response").getString("wallet_amount"));
        new SharedPref().setWalletAmount(String.valueOf(before));
        detail.findViewById(R.id.btn_pay).performClick();
        android.content.Intent toPay = shadowOf(detail).getNextStartedActivity();
        org.junit.Assert.assertEquals(CollectionPointPaymentActivity.class.getName(), toPay.getComponent().getClassName());
        CollectionPointPaymentActivity pay = Robolectric.buildActivity(CollectionPointPaymentActivity.class, toPay).setup().get();
        // "₦ 2000.0": the total to pay that the screen shows
        double shown = Double.parseDouble(((android.widget.TextView) pay.findViewById(R.id.tv_total_amount)).getText().toString().substring(2));
        pay.findViewById(R.id.cb_wallet).performClick();
        org.robolectric.shadows.ShadowToast.reset();
        pay.findViewById(R.id.tv_pay_now).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        double after = Double.parseDouble(post("User/Wallet/getWallet", "{}").getJSONObject("response").getString("wallet_amount"));
        org.junit.Assert.assertEquals(pay.isFinishing() ? shown : 0, before - after, 0.001);
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The device's last known position, with location permission granted. */
    protected static void deviceAt(double lat, double lon) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location location = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, location);
    }

    /** The message of the app's OK dialog (DialogUtils) once one shows; its OK button is btn_dialog_ok. */
    protected static String okDialogMessage() {
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        return ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_dialog_message)).getText().toString();
    }
}
