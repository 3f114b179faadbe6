/*
 * Builds JSON request bodies as strings for the server calls of a customer delivery app, and holds
 * the constants the networking code shares: numeric request codes, base endpoint addresses,
 * URL-type codes and the login session key. Each static builder takes plain arguments and
 * assembles a JSONObject, mostly by passing alternating key and value arguments to
 * JSONUtil.getJSONObject. Some builders log the result; each then returns its text, or an empty
 * string where the object is null. Several builders read shared state instead of parameters: the
 * push token, user id and email from a new SharedPref, and the vehicle type map and parcel image
 * list in Const. The journey builders nest receiver, sender, drop-off and pickup objects and turn
 * the escaped slashes in the output back into plain slashes before returning.
 */
package com.server;

import android.util.Log;

import com.jalledex.customer.model.journeyDto.journeyReq.DropOff;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.JSONUtil;
import com.jalledex.customer.utils.MD5Util;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from LoginSessionKey; every builder is static and returns a fresh string, so
 * builders can be called in any order and repeatedly.
 */
public class HTTPRequest {

    /**
     * Request codes run from 0 to 40, each used once (REGISTER_USER takes 0 and sits out of
     * numeric order), so a new code must take an unused value such as 41 to stay distinct.
     */
    public static final int REQ_CODE_LOGIN = 1;
    public static final int REQ_VERIFY_CONTACT_NO = 2;
    public static final int REGISTER_USER = 0;


    public static final int REQ_VERIFY_OTP = 3;
    public static final int REQ_RESET_PASS = 4;
    public static final int REQ_RESEND_OTP = 5;
    public static final int REQ_CHANGE_NUMBER = 6;
    public static final int REQ_CODE_LOGOUT = 7;

    public static final int REQ_CODE_GET_NEAREST_DRIVERS = 8;


    public static final int REQ_CODE_GET_ALL_PARCEL_LIST = 9;

    public static final int REQ_CODE_CREATE_JOURNEY = 10;

    public static final int REQ_CODE_GET_JOURNEY = 11;
    public static final int REQ_CODE_GET_USER_JOURNEY = 12;
    public static final int REQ_CODE_GET_NEAREST_DRIVERS_BY_VEHICLES = 13;
    public static final int REQ_CODE_GOOGLEPATH = 14;
    public static final int REQ_CODE_CALCULATE_QUOTE= 15;
    public static final int REQ_CODE_SMS_TO_RECEIVER = 16;
    public static final int REQ_CODE_REPLY_FROM_RECEIVER = 17;
    public static final int REQ_CODE_GET_USER = 18;
    public static final int REQ_CODE_GET_UPDATE_PROFILE = 19;
    public static final int REQ_CODE_VEHICLE_RATE_LIST = 20;
    public static final int REQ_CODE_RATTING_TO_CUSTOMER = 21;
    public static final int REQ_CODE_APPLY_PROMO_CODE = 22;
    public static final int REQ_CODE_GET_FARES = 23;
    public static final int REQ_CODE_CANCEL_JOURNEY = 24;
    public static final int REQ_CODE_GET_DISCOUNT = 25;
    public static final int REQ_CODE_GET_WALLET_AMOUNT = 26;
    public static final int REQ_CODE_PAYMENT_TRANSACSTION = 27;
    public static final int REQ_CODE_WALLET_TRANSACTIONS = 28;
    public static final int REQ_CODE_ABOUT_US = 29;
    public static final int REQ_CODE_INQUIRY = 30;
    public static final int REQ_CODE_REPORT = 31;
    public static final int REQ_CODE_INQUIRY_LIST = 32;
    public static final int REQ_CODE_RETRY_REQUEST = 33;
    public static final int REQ_CODE_CHANGE_PASS = 34;
    public static final int REQ_CODE_WALLET_TO_ACCOUNT = 35;
    public static final int REQ_CODE_ACCOUNT_TO_WALLET = 36;
    public static final int REQ_CODE_WALLET_TO_WALLET = 37;
    public static final int REQ_CODE_SEND_TRANSACTION_DETAILS = 38;
    public static final int REQ_CODE_GET_TRANSACTION_DETAILS = 39;


    public static final int REQ_CODE_GET_BANK_LIST = 40;


    /**
     * Base address for service endpoints; it ends with a slash so a path can be appended directly,
     * and UPLOAD_URL holds the same value.
     */
    public static final String SERVICE_URL = "https://courier.example/app-v3/service-dev-v2/index.php/";

    public static final String IMAGE_URL = "https://courier.example/app-v3/service-dev-v2/index.php/img/";
    public static final String UPLOAD_URL = "https://courier.example/app-v3/service-dev-v2/index.php/";
    public static final String IMAGE_PROFILEURL = "https://courier.example/app-v3/service-dev-v2/index.php/upload/logo/";

    /**
     * Unlike the addresses above this one is protected and not final, so code in the same package
     * or a subclass can reassign it.
     */
    protected static String UPLOAD_SERVER_URI = "https://courier.example/app-v3/service-dev-v2/index.php/upload_image/do_upload";


    /**
     * Mutable and shared by the whole process; it stays null until setLoginSessionKey is called.
     */
    public static String LoginSessionKey;
    public static final String USER_TYPE_ID = "3";
    public static final String DEVICE_TYPE = "2";

    /**
     * Five distinct codes, 1 to 5, that tell callers which kind of address a request targets.
     */
    public static final int URLTYPE_SERVICE = 1;
    public static final int URLTYPE_UPLOAD = 2;
    public static final int URLTYPE_IMAGE = 3;
    public static final int URLTYPE_EXTERNAL = 4;
    public static final int URLTYPE_EMR_SERVICE = 5;

    public static final boolean ADD_HEADER = true;
    public static final boolean REMOVE_HEADER = true;

    /**
     * Column name used as the default sort key for filtered lists.
     */
    public static final String DAEFAULT_FILTER_ORDER = "season_scheduled_date";


    /**
     * Overwrites the shared session key for every later reader; passing null clears it.
     */
    public static void setLoginSessionKey(String sessionKey) {
        LoginSessionKey = sessionKey;
    }

    /**
     * Builds the sign-up body: device facts go into a nested deviceDetails object, and the user
     * fields, fixed platform_type "1", push token and hashed password form the top level. password
     * must be non-null because trim is called on it.
     */
    public static String userRegistration(String name, String countryCode, String contact, String email, String password, String refrral_code,String appVersion, String brand, String deviceName, String modelName,String osVersion,String uniqueId) {

        JSONObject json = null;
        JSONObject deviceDetails = new JSONObject();
        try {
            // If any of these puts throws, the stack trace is printed and the partly filled
            // deviceDetails is still attached below.
            deviceDetails.put("app_version", appVersion);
            deviceDetails.put("brand", brand);
            deviceDetails.put("device_name", deviceName);
            deviceDetails.put("model_name", modelName);
            deviceDetails.put("os_version", osVersion);
            deviceDetails.put("unique_id", uniqueId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The password is trimmed before hashing, so " abc " and "abc" give the same MD5Util.md5
        // digest; the plain password never enters the body.
        json = JSONUtil.getJSONObject("name", name,"email_id", email,"referral_code", refrral_code,
                "contact", contact,"platform_type", "1","country_code", countryCode,
                 "device_key",new SharedPref().getGcmToken(),  "password",MD5Util.md5(password.trim()));
        try {
            // deviceDetails is added after the flat fields, as one nested object under a single
            // key.
            json.put("deviceDetails",deviceDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json != null ? json.toString() : "";
    }

    /**
     * Builds the login body in the same two steps as userRegistration: nested deviceDetails plus
     * flat credentials. Here the user is named by username, and isProduction is sent as a fixed
     * value.
     */
    public static String userLogin(String username, String password,String appVersion, String brand, String deviceName, String modelName,String osVersion,String uniqueId) {

        JSONObject json = null;
        JSONObject deviceDetails = new JSONObject();
        try {
            deviceDetails.put("app_version", appVersion);
            deviceDetails.put("brand", brand);
            deviceDetails.put("device_name", deviceName);
            deviceDetails.put("model_name", modelName);
            deviceDetails.put("os_version", osVersion);
            deviceDetails.put("unique_id", uniqueId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the push token that is read again for device_key just below; both reads come from
        // new SharedPref instances.
        Util.showLogE("device token",new SharedPref().getGcmToken());
        // Only the password is trimmed and hashed; username is sent exactly as given.
        json = JSONUtil.getJSONObject("username", username,
                "isProduction", "101","platform_type", "1","device_key",
                new SharedPref().getGcmToken(),  "password",MD5Util.md5(password.trim()));

        try {
            json.put("deviceDetails",deviceDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json == null ? "" : json.toString();
    }
    /**
     * Same flat fields as userLogin without credentials or device details, so the server gets only
     * the fixed flags and the push token.
     */
    public static String userLoginGetStatus() {
        Util.showLogE("device token",new SharedPref().getGcmToken());
        JSONObject json = JSONUtil.getJSONObject(
                "isProduction", "101","platform_type", "1","device_key",
                new SharedPref().getGcmToken());

        return json == null ? "" : json.toString();
    }

    /**
     * Body with one key, contact, sent as given.
     */
    public static String verifyContact(String contact) {
        JSONObject json = JSONUtil.getJSONObject("contact", contact);
        return json == null ? "" : json.toString();
    }

    /**
     * Pairs the entered code with the user it was issued to.
     */
    public static String verifyOtp(String otp, String user_id) {
        JSONObject json = JSONUtil.getJSONObject("otp", otp, "user_id", user_id);
        return json == null ? "" : json.toString();
    }
    /**
     * Same as verifyOtp plus new_contact, for confirming a changed number.
     */
    public static String verifyMobileOtp(String otp, String user_id,String newContact) {
        JSONObject json = JSONUtil.getJSONObject("otp", otp, "new_contact", newContact,"user_id", user_id);
        return json == null ? "" : json.toString();
    }

    /**
     * The new password is trimmed and hashed with MD5Util.md5 exactly as in registration, so both
     * produce the same digest for the same input.
     */
    public static String resetPass(String password, String user_id) {
        JSONObject json = JSONUtil.getJSONObject("password", MD5Util.md5(password.trim()), "user_id", user_id);
        return json == null ? "" : json.toString();
    }

    /**
     * Returns the text of whatever JSONUtil.getJSONObject builds from no pairs, for endpoints that
     * take no parameters.
     */
    public static String empty() {
        JSONObject json = JSONUtil.getJSONObject();
        return json == null ? "" : json.toString();
    }

    /**
     * Same body as userLogout, but also logs it under the tag Request.
     */
    public static String resendOtp(String user_id) {
        JSONObject json = JSONUtil.getJSONObject("user_id", user_id);
        Log.e("Request", "" + json.toString());
        return json != null ? json.toString() : "";
    }

    /**
     * Two-argument changePass; it sends the contact and user id only, while the three-argument
     * overload further down sends hashed passwords.
     */
    public static String changePass(String contact, String user_id) {
        JSONObject json = JSONUtil.getJSONObject("contact", contact, "user_id", user_id);
        return json == null ? "" : json.toString();
    }

    /**
     * Body with just the user id.
     */
    public static String userLogout(String user_id) {
        JSONObject json = JSONUtil.getJSONObject("user_id", user_id);
        return json == null ? "" : json.toString();
    }

    /**
     * Coordinates are turned into text with String.valueOf, so 6.5 is sent as "6.5" and keeps full
     * double precision.
     */
    public static String getNearestDrivers(double lat, double lon, String type_delivery_id) {
        JSONObject json = JSONUtil.getJSONObject("lat", String.valueOf(lat), "lon", String.valueOf(lon), "type_delivery_id", type_delivery_id);
        Log.e("getNearestDriversReq", "" + json.toString());
        return json != null ? json.toString() : "";
    }

    /**
     * Logs the body under an order-detail label before returning it.
     */
    public static String getJourney(String journey_id) {
        JSONObject json = JSONUtil.getJSONObject("journey_id", journey_id);

        Log.e("Request", "OrderDetailHistory : " + json.toString());
        return json == null ? "" : json.toString();
    }

    /**
     * Body holding only the receiver's contact number.
     */
    public static String replyFromReceiver(String receiver_contact) {

        JSONObject json = JSONUtil.getJSONObject("receiver_contact", receiver_contact);

        return json == null ? "" : json.toString();

    }

    /**
     * Sends the receiver's contact together with the trip amount, both as strings from the caller.
     */
    public static String sendToReceiver(String receiver_contact, String trip_amount) {

        JSONObject json = JSONUtil.getJSONObject("receiver_contact", receiver_contact, "trip_amount", trip_amount);

        return json == null ? "" : json.toString();

    }


    /**
     * Paging values come in as strings and are passed through unchanged, e.g. limit "10" with
     * offset "20" asks for the third page of ten.
     */
    public static String getUserJourney(String user_id, String limit, String offset) {
        JSONObject json = JSONUtil.getJSONObject("limit", limit, "offset", offset, "user_id", user_id);
        Log.e("OrderListRequest", "Order List  : " + json.toString());
        return json == null ? "" : json.toString();
    }

    /**
     * lat + "" gives the same text as String.valueOf; the first argument may hold one or more
     * vehicle type ids in whatever form the caller joined them.
     */
    public static String getNearestDriverByVehicle(String vehicle_type_ids, double lat, double lon) {
        JSONObject json = JSONUtil.getJSONObject("vehicle_type_id", vehicle_type_ids, "lat", lat + "", "lon", lon + "");
        return json != null ? json.toString() : "";
    }

    /**
     * vehicleId is turned into a string key, e.g. 3 becomes "3", and looked up in
     * Const.vehicleTypeMap. The result is joined with "", so a missing entry is sent as the text
     * null rather than left out. The same joining turns a null user_id or isInsured into "null".
     */
    public static String calculateQuote(int vehicleId, double pickupLat, double pickupLon, double dropOffLat, double drop_off_lon, String isInsured, String parcel_estimated_value, String user_id) {
        JSONObject json = JSONUtil.getJSONObject("vehicle_type_id", Const.vehicleTypeMap.get(vehicleId  + "")
                + "", "pickup_lat", pickupLat + "", "pickup_lon", pickupLon + "", "drop_off_lat", dropOffLat + "", "drop_off_lon", drop_off_lon + "", "isInsured", isInsured + "", "parcel_estimated_value", parcel_estimated_value + "", "user_id", user_id + "");
        Log.e("request",json.toString());
        return json != null ? json.toString() : "";
    }

    /**
     * Same empty body as empty(), used for the parcel type list.
     */
    public static String getAllParcelTypes() {

        JSONObject json = JSONUtil.getJSONObject();

        return json == null ? "" : json.toString();

    }

    /**
     * Builds a journey with one drop-off. Flat fields hold the trip and payment settings, with
     * nested receiver, sender, drop_off and pickup objects, a top-level parcels array from the
     * caller, and images from the shared Const.parcelImages list.
     */
    public static String createJourney(
            String userId, String senderJalledexId,String pickuptime,String senderName
            ,String vehicle_type_id,String description,String pickup_address,String drop_off_address
            ,String lat,String lng,String dropOfflat,String dropOffLon,String isInsured
            ,String receiver_jalledex_id,String sender_name ,String sender_contact,
            String receiver_name,String receiverlContact,String paymentFrom
            ,String pickupFrom,String parcel_estimated_value,JSONArray jArrayParcel
            ,String sender_jalledex_id_set,String receiver_address_set,String senderAdress
            ,String isInvoice,String invoice_amount,String payment_type,String isPaymentFromWallet,
            String discountName ) {

        JSONObject json = null;
        // The caller passes a key into Const.vehicleTypeMap, not the id itself; the parameter is
        // overwritten with the mapped value before use.
        vehicle_type_id = Const.vehicleTypeMap.get(vehicle_type_id);

        // payment_gateway and platform_type are fixed at "1" here, whatever the caller chooses.
        json = JSONUtil.getJSONObject("user_id", userId, "vehicle_type_id",vehicle_type_id ,
                "description",description,
                "isInsured",isInsured,
                "paymentFrom",paymentFrom,
                "pickupFrom",pickupFrom,
                "parcel_estimated_value",parcel_estimated_value,
                "isInvoice",isInvoice,
                "payment_type",payment_type,
                "isPaymentFromWallet",isPaymentFromWallet,
                "invoice_amount",invoice_amount,
                "payment_gateway","1",
                "platform_type", "1",
                "discount_name",discountName

              );



        // Receiver, sender and drop_off share one try block. If a put throws, the remaining puts
        // in the block are skipped and the exception is dropped without logging, so the body can
        // lack later sections.
        try {
            JSONObject jReceiver = new JSONObject();
            jReceiver.put("receiver_jalledex_id", receiver_jalledex_id);
            jReceiver.put("receiver_name", receiver_name);
            jReceiver.put("receiver_contact", receiverlContact);
            jReceiver.put("receiver_address", receiver_address_set);
            json.put("receiver", jReceiver);


            JSONObject jSender = new JSONObject();

            jSender.put("sender_jalledex_id", sender_jalledex_id_set);
            jSender.put("sender_name", sender_name);
            jSender.put("sender_contact", sender_contact);
            jSender.put("sender_address", senderAdress);
            json.put("sender", jSender);


            // drop_off is a single object here; the New variants send an array under the same key.
            JSONObject jDropOff = new JSONObject();
            jDropOff.put("drop_off_address", drop_off_address);
            jDropOff.put("drop_off_lat", dropOfflat);
            jDropOff.put("drop_off_lon", dropOffLon);
            json.put("drop_off", jDropOff);


        } catch (JSONException e) {
        }

        // Pickup, parcels and images sit in a second try, so they are still added even if the
        // block above stopped early.
        try {
            JSONObject jPickup = new JSONObject();
            jPickup.put("pickup_time", pickuptime);
            jPickup.put("pickup_lat", lat);
            jPickup.put("pickup_lon", lng);
            jPickup.put("pickup_address", pickup_address);

            json.put("pickup", jPickup);
            // The caller's parcel array is attached as is, so later changes to that array before
            // toString would show up in the output.
            json.put("parcels", jArrayParcel);

            JSONArray imagearray = new JSONArray();
            // Image entries come from the process-wide Const.parcelImages list; when it is null an
            // empty images array is sent, so the key is always present.
            if (Const.parcelImages != null) {
                for (int i = 0; i < Const.parcelImages.size(); i++) {
                    imagearray.put(Const.parcelImages.get(i));
                }
            }
            json.put("images", imagearray);

        } catch (JSONException je) {
            je.printStackTrace();
        }
        Log.e("createJourney", json.toString() + "==");
        // strip JSON escaping of slashes before sending
        return json != null ? json.toString().replace("\\/", "/") : "";

    }
    /**
     * Multi-stop version of createJourney. It adds type_delivery_id and sends drop_off as an array
     * with one object per DropOff, each carrying its own receiver fields, invoice fields, dynamic
     * link and parcels, instead of a top-level parcels array.
     */
    public static String createJourneyNew(
            String type_delivery_id, ArrayList<DropOff> dropOffArrayList,
            String userId, String senderJalledexId,String pickuptime,String senderName
            ,String vehicle_type_id,String description,String pickup_address,String drop_off_address
            ,String lat,String lng,String dropOfflat,String dropOffLon,String isInsured
            ,String receiver_jalledex_id,String sender_name ,String sender_contact,
            String receiver_name,String receiverlContact,String paymentFrom
            ,String pickupFrom,String parcel_estimated_value,JSONArray jArrayParcel
            ,String sender_jalledex_id_set,String receiver_address_set,String senderAdress
            ,String isInvoice,String invoice_amount,String payment_type,String isPaymentFromWallet
            ,String discountName ) {

        JSONObject json = null;
        // As in createJourney, the incoming value is a map key and is replaced by the mapped
        // vehicle type id.
        vehicle_type_id = Const.vehicleTypeMap.get(vehicle_type_id);

        json = JSONUtil.getJSONObject("user_id", userId, "vehicle_type_id",vehicle_type_id ,
                "description",description,
                "isInsured",isInsured,
                "paymentFrom",paymentFrom,
                "pickupFrom",pickupFrom,
                "parcel_estimated_value",parcel_estimated_value,
                "isInvoice",isInvoice,
                "payment_type",payment_type,
                "isPaymentFromWallet",isPaymentFromWallet,
                "invoice_amount",invoice_amount,
                "payment_gateway","1",
                "platform_type", "1",
                "discount_name",discountName,
                "type_delivery_id",type_delivery_id

        );



        try {
            JSONObject jReceiver = new JSONObject();
            jReceiver.put("receiver_jalledex_id", receiver_jalledex_id);
            jReceiver.put("receiver_name", receiver_name);
            jReceiver.put("receiver_contact", receiverlContact);
            jReceiver.put("receiver_address", receiver_address_set);
            json.put("receiver", jReceiver);


            JSONObject jSender = new JSONObject();

            jSender.put("sender_jalledex_id", sender_jalledex_id_set);
            jSender.put("sender_name", sender_name);
            jSender.put("sender_contact", sender_contact);
            jSender.put("sender_address", senderAdress);
            json.put("sender", jSender);




            // Each DropOff becomes one element in list order; for example, stops with 1 and 3
            // parcels yield a drop_off array of two objects whose parcels arrays hold 1 and 3
            // entries. dropOffArrayList must be non-null because size is called on it.
            JSONArray jDropOffArray = new JSONArray();
            for (int i=0;i< dropOffArrayList.size();i++) {

                JSONObject jDropOff = new JSONObject();
                jDropOff.put("drop_off_address", dropOffArrayList.get(i).getDropOffAddress());
                jDropOff.put("drop_off_lat", dropOffArrayList.get(i).getDropOffLat());
                jDropOff.put("drop_off_lon", dropOffArrayList.get(i).getDropOffLon());
                jDropOff.put("receiver_address", dropOffArrayList.get(i).getReceiverAddress());
                jDropOff.put("receiver_contact", dropOffArrayList.get(i).getReceiverContact());
                jDropOff.put("receiver_name", dropOffArrayList.get(i).getReceiverName());
                // Each stop is sent with an empty receiver_jalledex_id rather than a value taken
                // from the DropOff.
                jDropOff.put("receiver_jalledex_id", "");
                jDropOff.put("isInvoice", dropOffArrayList.get(i).getIsInvoice());
                jDropOff.put("invoice_amount", dropOffArrayList.get(i).getInvoiceAmount());
                jDropOff.put("dynamic_link", dropOffArrayList.get(i).getDynamicLink());

                // The parcel list of each stop is rebuilt field by field into plain JSON objects,
                // with quantity, unit, weight, id, image and items taken from the getters.
                JSONArray jparcels = new JSONArray();
                for (int j=0;j<dropOffArrayList.get(i).getParcelAddMoresList().size();j++) {
                    JSONObject jParcel = new JSONObject();
                    jParcel.put("parcel", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getParcel());
                    jParcel.put("quantity", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getQuantity());
                    jParcel.put("unit", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getUnit());
                    jParcel.put("weight", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getWeight());
                    jParcel.put("parcel_id", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getParcelId());
                    jParcel.put("parcel_image", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getParcelImage());
                    jParcel.put("items", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getItems());
                    jparcels.put(jParcel);
                }
                jDropOff.put("parcels",jparcels);

                jDropOffArray.put(jDropOff);
            }

            // Added only after the whole loop finishes, so a JSONException in any stop drops the
            // entire drop_off array, not just that stop.
            json.put("drop_off", jDropOffArray);


        } catch (JSONException e) {
        }

        // Pickup and images are added in a separate try, so they survive a failure while building
        // the stops.
        try {
            JSONObject jPickup = new JSONObject();
            jPickup.put("pickup_time", pickuptime);
            jPickup.put("pickup_lat", lat);
            jPickup.put("pickup_lon", lng);
            jPickup.put("pickup_address", pickup_address);

            json.put("pickup", jPickup);

            JSONArray imagearray = new JSONArray();
            if (Const.parcelImages != null) {
                for (int i = 0; i < Const.parcelImages.size(); i++) {
                    imagearray.put(Const.parcelImages.get(i));
                }
            }
            json.put("images", imagearray);

        } catch (JSONException je) {
            je.printStackTrace();
        }
        Log.e("createJourney", json.toString() + "==");
        // Undoes the slash escaping in the text, so a value like a/b that appears as a\/b comes
        // out as a/b.
        return json != null ? json.toString().replace("\\/", "/") : "";

    }
    /**
     * Card-paid multi-stop journey: the same body as createJourneyNew plus a response object
     * holding the transaction id. Here each nested section is built in its own try, so a failure
     * in one section leaves the others in place.
     */
    public static String createJourneyWithCardNew(
            String type_delivery_id, ArrayList<DropOff> dropOffArrayList,
            String discountName,String userId, String senderJalledexId,String pickuptime,String senderName,
            String vehicle_type_id,String description,String pickup_address,String drop_off_address,
            String lat,String lng,String dropOfflat,String dropOffLon,
            String isInsured,String receiver_jalledex_id,String sender_name ,String sender_contact,
            String receiver_name,String receiverlContact,String paymentFrom,String pickupFrom,
            String parcel_estimated_value,JSONArray jArrayParcel,String sender_jalledex_id_set
            ,String receiver_address_set,String senderAdress,String isInvoice,String invoice_amount,String payment_type,
            String payment_gateway,String transaction_id,String isPaymentFromWallet) {

        JSONObject json = null;
        // Vehicle key is mapped to its id before the body is built, as in the other journey
        // builders.
        vehicle_type_id = Const.vehicleTypeMap.get(vehicle_type_id);
        // discount_name is listed first here, but JSON object keys carry no order, so the server
        // sees the same fields as in createJourneyNew.
        json = JSONUtil.getJSONObject(
                "discount_name",discountName,
                "user_id", userId,
                "vehicle_type_id",vehicle_type_id ,
                "description",description,
                "isInsured",isInsured,
                "paymentFrom",paymentFrom,
                "pickupFrom",pickupFrom,
                "parcel_estimated_value",parcel_estimated_value,
                "isInvoice",isInvoice,
                "payment_type",payment_type,
                "isPaymentFromWallet",isPaymentFromWallet,
                "invoice_amount",invoice_amount,
                "payment_gateway","1",
                "platform_type", "1",
                "type_delivery_id",type_delivery_id
        );
        try {
            JSONObject jReceiver = new JSONObject();

            jReceiver.put("receiver_jalledex_id", receiver_jalledex_id);
            jReceiver.put("receiver_name", receiver_name);
            jReceiver.put("receiver_contact", receiverlContact);
            jReceiver.put("receiver_address", receiver_address_set);
            json.put("receiver", jReceiver);
        } catch (JSONException e) {
        }

        // The payment transaction id goes inside a nested response object, not at the top level.
        try {
            JSONObject jResponse = new JSONObject();

            jResponse.put("transaction_id", transaction_id);

            json.put("response", jResponse);

        } catch (JSONException e) {
        }
        try {
            JSONObject jSender = new JSONObject();

            jSender.put("sender_jalledex_id", sender_jalledex_id_set);
            jSender.put("sender_name", sender_name);
            jSender.put("sender_contact", sender_contact);
            jSender.put("sender_address", senderAdress);
            json.put("sender", jSender);
        } catch (JSONException e) {
        }

        // Same per-stop loop as createJourneyNew: an exception in any stop drops the whole array,
        // while other sections stay.
        try {
            JSONArray jDropOffArray = new JSONArray();
            for (int i=0;i< dropOffArrayList.size();i++) {

                JSONObject jDropOff = new JSONObject();
                jDropOff.put("drop_off_address", dropOffArrayList.get(i).getDropOffAddress());
                jDropOff.put("drop_off_lat", dropOffArrayList.get(i).getDropOffLat());
                jDropOff.put("drop_off_lon", dropOffArrayList.get(i).getDropOffLon());
                jDropOff.put("receiver_address", dropOffArrayList.get(i).getReceiverAddress());
                jDropOff.put("receiver_contact", dropOffArrayList.get(i).getReceiverContact());
                jDropOff.put("receiver_name", dropOffArrayList.get(i).getReceiverName());
                jDropOff.put("receiver_jalledex_id", "");
                jDropOff.put("isInvoice", dropOffArrayList.get(i).getIsInvoice());
                jDropOff.put("invoice_amount", dropOffArrayList.get(i).getInvoiceAmount());
                jDropOff.put("dynamic_link", dropOffArrayList.get(i).getDynamicLink());

                JSONArray jparcels = new JSONArray();
                for (int j=0;j<dropOffArrayList.get(i).getParcelAddMoresList().size();j++) {
                    JSONObject jParcel = new JSONObject();
                    jParcel.put("parcel", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getParcel());
                    jParcel.put("quantity", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getQuantity());
                    jParcel.put("unit", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getUnit());
                    jParcel.put("weight", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getWeight());
                    jParcel.put("parcel_id", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getParcelId());
                    jParcel.put("parcel_image", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getParcelImage());
                    jParcel.put("items", dropOffArrayList.get(i).getParcelAddMoresList().get(j).getItems());
                    jparcels.put(jParcel);
                }
                jDropOff.put("parcels",jparcels);

                jDropOffArray.put(jDropOff);
            }

            json.put("drop_off", jDropOffArray);
        } catch (JSONException e) {
        }

        try {

            JSONObject jPickup = new JSONObject();

            jPickup.put("pickup_time", pickuptime);
            jPickup.put("pickup_lat", lat);
            jPickup.put("pickup_lon", lng);
            jPickup.put("pickup_address", pickup_address);

            json.put("pickup", jPickup);
            JSONArray imagearray = new JSONArray();
            // Images again come from the shared Const.parcelImages list, and an empty array is
            // sent when it is null.
            if (Const.parcelImages != null) {
                for (int i = 0; i < Const.parcelImages.size(); i++) {
                    imagearray.put(Const.parcelImages.get(i));
                }
            }

            json.put("images", imagearray);




        } catch (JSONException je) {
            je.printStackTrace();
        }
        Log.e("request_data",json.toString());
        // Slash unescaping is applied to the logged body's text before it is returned.
        return json != null ? json.toString().replace("\\/", "/") : "";
    }
    /**
     * Card-paid single-drop-off journey: createJourney's layout plus a response object with the
     * transaction id. Note the parameter order: senderAdress comes before receiver_address_set
     * here, the reverse of createJourney, so callers must not reuse that argument order.
     */
    public static String createJourneyWithCard(String discountName,
                                               String userId, String senderJalledexId,String pickuptime,String senderName
            ,String vehicle_type_id,String description,String pickup_address,String drop_off_address
            ,String lat,String lng,String dropOfflat,String dropOffLon,String isInsured
            ,String receiver_jalledex_id,String sender_name ,String sender_contact,
                                               String receiver_name,String receiverlContact,String paymentFrom
            ,String pickupFrom,String parcel_estimated_value,JSONArray jArrayParcel
            ,String sender_jalledex_id_set,String senderAdress,String receiver_address_set
            ,String isInvoice,String invoice_amount,String payment_type,String payment_gateway,
                                               String transaction_id,String isPaymentFromWallet) {

        JSONObject json = null;

        // Maps the vehicle key to its id, as every journey builder does.
        vehicle_type_id = Const.vehicleTypeMap.get(vehicle_type_id);
        json = JSONUtil.getJSONObject(
                "discount_name",discountName,
                "user_id", userId,
                "vehicle_type_id",vehicle_type_id ,
                "description",description,
                "isInsured",isInsured,
                "paymentFrom",paymentFrom,
                "pickupFrom",pickupFrom,
                "parcel_estimated_value",parcel_estimated_value,
                "isInvoice",isInvoice,
                "payment_type",payment_type,
                "isPaymentFromWallet",isPaymentFromWallet,
                "invoice_amount",invoice_amount,
                "payment_gateway","1",
                "platform_type", "1"
        );
        // Each section gets its own try, so a failure building the receiver does not stop sender,
        // drop_off or pickup from being added.
        try {
            JSONObject jReceiver = new JSONObject();

            jReceiver.put("receiver_jalledex_id", receiver_jalledex_id);
            jReceiver.put("receiver_name", receiver_name);
            jReceiver.put("receiver_contact", receiverlContact);
            jReceiver.put("receiver_address", receiver_address_set);
            json.put("receiver", jReceiver);
        } catch (JSONException e) {
        }

        try {
            JSONObject jResponse = new JSONObject();

            jResponse.put("transaction_id", transaction_id);

            json.put("response", jResponse);

        } catch (JSONException e) {
        }
        try {
            JSONObject jSender = new JSONObject();

            jSender.put("sender_jalledex_id", sender_jalledex_id_set);
            jSender.put("sender_name", sender_name);
            jSender.put("sender_contact", sender_contact);
            jSender.put("sender_address", senderAdress);
            json.put("sender", jSender);
        } catch (JSONException e) {
        }

        // A single drop-off object, matching createJourney rather than the array form.
        try {
            JSONObject jDropOff = new JSONObject();
            jDropOff.put("drop_off_address", drop_off_address);
            jDropOff.put("drop_off_lat", dropOfflat);
            jDropOff.put("drop_off_lon", dropOffLon);
            json.put("drop_off", jDropOff);
        } catch (JSONException e) {
        }

        try {

            JSONObject jPickup = new JSONObject();

            jPickup.put("pickup_time", pickuptime);
            jPickup.put("pickup_lat", lat);
            jPickup.put("pickup_lon", lng);
            jPickup.put("pickup_address", pickup_address);

            json.put("pickup", jPickup);
            // The caller's parcel array goes at the top level, as in createJourney.
            json.put("parcels", jArrayParcel);
            JSONArray imagearray = new JSONArray();
            if (Const.parcelImages != null) {
                for (int i = 0; i < Const.parcelImages.size(); i++) {
                    imagearray.put(Const.parcelImages.get(i));
                }
            }

            json.put("images", imagearray);




        } catch (JSONException je) {
            je.printStackTrace();
        }
        Log.e("request_data",json.toString());
        // Returns the text with escaped slashes turned back into plain slashes, matching the other
        // journey builders.
        return json != null ? json.toString().replace("\\/", "/") : "";
    }

    /**
     * Profile update body. postal_code is a fixed literal rather than a parameter, and image is
     * passed through as whatever string the caller holds.
     */
    public static String updateProfile(String user_id, String name, String adderss , String city , String country , String image) {
                JSONObject json=null;
        json =JSONUtil.getJSONObject("user_id", user_id,
                "name",name,
                "address", adderss,
                "city",city,
                "postal_code","dsffs",
                "country",country,"image",image);

        Log.e("request",json.toString());
        return json == null ? "" : json.toString();
    }
    /**
     * Rating body that ties the user, driver and journey together; rating and review are sent as
     * the caller's strings.
     */
    public static String ratingToCustomer(
            String userId, String driver_id,String journey_id,String rating,String review) {
        JSONObject json=null;
        json =JSONUtil.getJSONObject("user_id", userId,
                "driver_id",driver_id,
                "rating", rating,
                "review",review,"journey_id",journey_id);

        Log.e("rate to customer",json.toString());
        return json == null ? "" : json.toString();
    }

    /**
     * Promo request carrying both fares as strings exactly as the caller formatted them, alongside
     * the code name and journey.
     */
    public static String applyPromoCode(
            String userId, String journey_id,String discount_name,String total_fare
            ,String delivery_fare) {
        JSONObject json=null;

        json =JSONUtil.getJSONObject("user_id", userId,
                "journey_id",journey_id,
                "discount_name", discount_name,
                "delivery_fare",delivery_fare,"total_fare",total_fare);
        Log.e("request",json.toString());
        return json == null ? "" : json.toString();
    }

    /**
     * Same empty body as empty(), but logged before it is returned.
     */
    public static String emptyRequest() {
        JSONObject json=null;
        json =JSONUtil.getJSONObject();

        Log.e("request",json.toString());
        return json == null ? "" : json.toString();
    }

    /**
     * Body holding only the discount id.
     */
    public static String getDiscountId(String discount_id) {
        JSONObject json=null;
        json =JSONUtil.getJSONObject("discount_id",discount_id);

        Log.e("request",json.toString());
        return json == null ? "" : json.toString();
    }

    /**
     * The numeric reason id is joined with "", so 2 is sent as "2" next to the free-text reason.
     */
    public static String cancelRequest(String userId, String journey_id,String cancel_reason ,int cancellation_reason_id) {
        JSONObject json=null;
        json =JSONUtil.getJSONObject("user_id", userId,
                "journey_id",journey_id,
                "cancel_reason", cancel_reason,
                "cancellation_reason_id",cancellation_reason_id+"");
        Log.e("request",json.toString());
        return json != null ? json.toString() : "";
    }
    /**
     * requestBy and inquiryType are ints turned into strings by concatenation, e.g. 1 becomes "1".
     */
    public static String inquiry(String userId,int requestBy,int inquiryType ,String subject,String note) {
        JSONObject json=null;
        json =JSONUtil.getJSONObject("user_id", userId,
                "requestBy",requestBy+"",
                "inquiry_type", inquiryType+"",
                "subject",subject,
                "note",note);
        Log.e("request",json.toString());
        return json != null ? json.toString() : "";
    }
    /**
     * Like inquiry, but with a reference number string and a complaint type int, which is sent as
     * text.
     */
    public static String report(String userId,int requestBy,String referenceNumber,int complaintType ,String subject,String note) {
        JSONObject json=null;
        json =JSONUtil.getJSONObject("user_id", userId,
                "requestBy",requestBy+"",
                "reference_number",referenceNumber,
                "complaint_type",complaintType+"",
                "subject",subject,
                "note",note);
        Log.e("request",json.toString());
        return json != null ? json.toString() : "";
    }
    /**
     * Sends requestBy fixed at "1" and no other fields.
     */
    public static String getAll() {
        JSONObject json=null;
        json =JSONUtil.getJSONObject("requestBy","1");
        Log.e("request",json.toString());
        return json == null ? "" : json.toString();
    }

    /**
     * The int reference number is turned into a string, so 1024 is sent as "1024".
     */
    public static String getReport(int referenceNumber) {
        JSONObject json=null;
        json =JSONUtil.getJSONObject("reference_number",referenceNumber+"");
        Log.e("request",json.toString());
        return json != null ? json.toString() : "";
    }

    /**
     * Names the journey to retry together with its user.
     */
    public static String retryRequest(String userId, String journey_id) {
        JSONObject json=null;
        json =JSONUtil.getJSONObject("user_id", userId,
                "journey_id",journey_id);
        Log.e("request",json.toString());
        return json == null ? "" : json.toString();
    }

    /**
     * Three-argument changePass: both passwords are trimmed and hashed with MD5Util.md5, so they
     * must be non-null. The server only ever sees the two digests.
     */
    public static String changePass(String userId, String newPassword,String oldPassword) {
        JSONObject json=null;
        json =JSONUtil.getJSONObject("user_id", userId,
                "new_password",MD5Util.md5(newPassword.trim()),
                "old_password",MD5Util.md5(oldPassword.trim()));
        return json == null ? "" : json.toString();
    }
    /**
     * The user id is read from SharedPref rather than passed in, so the body reflects whichever
     * user is stored at call time.
     */
    public static String walletToAccount(String amount, String bankName,String accountNumber) {

        JSONObject json = null;

        json = JSONUtil.getJSONObject("user_id", new SharedPref().getUserId(),
                "amount", amount,
                "bankName", bankName,
                "accountNumber", accountNumber
        );


        Log.e("request", "Wallet to Account : " + json.toString());
        return json == null ? "" : json.toString();
    }
    /**
     * Moves an amount to a recipient; the sender is again the stored user id.
     */
    public static String walletToWallet(String amount, String recipient) {

        JSONObject json = null;

        json = JSONUtil.getJSONObject("user_id", new SharedPref().getUserId(),
                "amount", amount,
                "recipient", recipient
        );
        return json == null ? "" : json.toString();
    }



    /**
     * Same pattern as walletToWallet, with a shop id as the target.
     */
    public static String walletToMerchant(String amount, String shopId) {

        JSONObject json = null;
        json = JSONUtil.getJSONObject("user_id", new SharedPref().getUserId(),
                "amount", amount,
                "shop_id", shopId
        );
        return json == null ? "" : json.toString();
    }
    /**
     * Fixed user_type "1", request_for "2" and os_type "1" go with the stored user id and email;
     * platformType comes from the caller.
     */
    public static String getTransactionDetails(String amount, String platformType) {

        JSONObject json = null;
        json = JSONUtil.getJSONObject(
                "user_id", new SharedPref().getUserId(),
                "amount", amount,
                "user_type", "1",
                "request_for", "2",
                "platformType", platformType,
                "email", new SharedPref().getCustomerEmail(),
                "os_type", "1"    );
        return json == null ? "" : json.toString();
    }


    /**
     * Same fields as getTransactionDetails except request_for, which is "6" here; that value is
     * the only difference between the two bodies.
     */
    public static String onlineTransactionCreateJourney(String amount, String platformType) {

        JSONObject json = null;
        json = JSONUtil.getJSONObject(
                "user_id", new SharedPref().getUserId(),
                "amount", amount,
                "user_type", "1",
                "request_for", "6",
                "platformType", platformType,
                "email", new SharedPref().getCustomerEmail(),
                "os_type", "1"    );
        return json == null ? "" : json.toString();
    }



    /**
     * Sends the stored user id with the caller's response string, and logs the body under an
     * add-to-wallet label.
     */
    public static String uploadTransactionResponse(String response) {


        JSONObject json = null;

        json = JSONUtil.getJSONObject(
                "user_id", new SharedPref().getUserId(),
                "response", response
        );


        Log.e("Request", "addtowallet  : " + json.toString());
        return json == null ? "" : json.toString();
    }




}
