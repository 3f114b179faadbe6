/*
 * Wraps two private Android SharedPreferences files behind typed getter and setter pairs. The main
 * file holds account, session, booking, pickup and drop-off, payment and location values, and the
 * second file holds only the walkthrough flag. Every setter opens a fresh Editor, writes one key
 * and calls commit, so each call writes on its own and synchronously, with no batching across
 * setters. Every getter passes a fixed fallback that is returned when the key is absent, including
 * after the main file is cleared. The address object is the only value stored as JSON through Gson
 * rather than as a primitive.
 */
package com.jalledex.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.model.CurrentAddress;

/**
 * An instance keeps no values of its own beyond the two preference handles. Android caches one
 * SharedPreferences object per file name in a process, so separate SharedPref instances read and
 * write the same data, and a value set through one is visible through another straight away.
 */
public class SharedPref {
    /**
     * Name of the main file. Changing this string opens a different, empty file, and every getter
     * then returns its fallback until the values are written again.
     */
    private static final String SHARED_PREFERENCE_NAME = "JalleDexTILSharedPreference";

    /**
     * Name of the second file, which setClearPrefrence never touches. The exact string must stay
     * as it is, or the saved walkthrough flag is no longer found and isWalkThroughSeen returns
     * false.
     */
    private static final String SHARED_PREFERENCE_NAME_TUTORIAL = "JalleDexTILSharedPreferenceTUORIAL";
    /**
     * Set once in the constructor and used only there, to open both files.
     */
    private Context context;
    /**
     * Both handles are opened in the constructor and used by every method below. The tutorial
     * handle is used only by the two walkthrough methods.
     */
    private SharedPreferences sharedPreferences, sharedPreferencesTutorial;

    public SharedPref() {
        // Takes its Context from the application class's static getInstance, so the class can be
        // built with no arguments. It must be built after that instance exists, because a null
        // context makes the getSharedPreferences call on the next line throw NullPointerException.
        context = JalledexApplication.getInstance();
        // MODE_PRIVATE restricts the file to this app's own user id. Both files are opened with
        // the same mode.
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        sharedPreferencesTutorial = context.getSharedPreferences(SHARED_PREFERENCE_NAME_TUTORIAL, Context.MODE_PRIVATE);

    }

    /**
     * Removes every key in the main file. Afterwards each getter returns its fallback: for
     * example, getCustomerName gives "Guest user", getUserId gives "0" and getLoginSessionKey
     * gives 0, while isWalkThroughSeen keeps its last stored value because it reads the other
     * file.
     */
    public void setClearPrefrence() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // commit writes to disk on the calling thread and returns false if the write fails. That
        // result is ignored here and by every setter below, while the in-memory values still
        // change, so reads in this process see the new values either way.
        editor.commit();
    }

    /** Kept in the tutorial file, so logging out does not show the walkthrough again. */
    public boolean isWalkThroughSeen() {
        return sharedPreferencesTutorial.getBoolean("walkThroughSeen", false);
    }

    public void setWalkThroughSeen(boolean seen) {
        // The chained edit, put and commit form has the same effect as the three-step form the
        // other setters use. It writes only to the tutorial file.
        sharedPreferencesTutorial.edit().putBoolean("walkThroughSeen", seen).commit();
    }

    public int getLoginSessionKey() {
        // The fallback is 0, so a stored 0 and a missing key look the same to callers. getInt
        // throws ClassCastException if this key was ever written with a type other than int.
        return sharedPreferences.getInt("session_Key", 0);
    }

    public void setLoginSessionKey(int sessionKey) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("session_Key", sessionKey);
        editor.commit();
    }

    public int getTotalAmount() {
        // The value is an int, so a caller must drop or scale any fractional amount before storing
        // it. For example, storing 12.50 as cents means passing 1250 and dividing by 100 after
        // reading.
        return sharedPreferences.getInt("total_amount", 0);
    }

    public void setTotalAmount(int totalAmount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("total_amount", totalAmount);
        editor.commit();
    }

    public String getUserId() {
        // The string "0" is the fallback for this and many other string keys below. A caller that
        // checks for a missing user must compare against "0", not against null or an empty string.
        return sharedPreferences.getString("user_id", "0");
    }

    public void setUserId(String userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_id", userId);
        editor.commit();
    }

    public String getDeepLinkNo() {
        // The fallback is "0", like the user id, so an unset value is the string "0" rather than
        // null.
        return sharedPreferences.getString("deepLinkNo", "0");
    }

    public void setDeepLinkNo(String deepLinkNo) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deepLinkNo", deepLinkNo);
        editor.commit();
    }

    public int getEstimateDistance() {
        // Estimate distance is kept in five separate int keys: this one and the four numbered
        // variants below. Each getter and setter pair reads and writes only its own key. The
        // setter's parameter name, totalAmount, does not change which key is written.
        return sharedPreferences.getInt("setEstimateDistance", 0);
    }

    public void setEstimateDistance(int totalAmount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setEstimateDistance", totalAmount);
        editor.commit();
    }

    public String getShapCoin() {
        // Unlike most string keys here, the fallback is an empty string rather than "0". Callers
        // that parse it as a number must handle that empty case.
        return sharedPreferences.getString("shapCoin", "");
    }

    public void setShapCoin(String amount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("shapCoin", amount);
        editor.commit();
    }

    public int getEstimateDistance1() {
        // The numbered variants 1 to 4 follow the same pattern, each under its own key made from
        // setEstimateDistance plus the digit, each with fallback 0.
        return sharedPreferences.getInt("setEstimateDistance1", 0);
    }

    public void setEstimateDistance1(int totalAmount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setEstimateDistance1", totalAmount);
        editor.commit();
    }

    public int getEstimateDistance2() {
        return sharedPreferences.getInt("setEstimateDistance2", 0);
    }

    public void setEstimateDistance2(int estimateDistance2) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setEstimateDistance2", estimateDistance2);
        editor.commit();
    }

    public int getEstimateDistance3() {
        return sharedPreferences.getInt("setEstimateDistance3", 0);
    }

    public void setEstimateDistance3(int estimateDistance3) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setEstimateDistance3", estimateDistance3);
        editor.commit();
    }

    public int getEstimateDistance4() {
        return sharedPreferences.getInt("setEstimateDistance4", 0);
    }

    public void setEstimateDistance4(int estimateDistance4) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setEstimateDistance4", estimateDistance4);
        editor.commit();
    }

    public boolean isForgotPass() {
        // The fallback is false, so the flag reads as unset after a clear until
        // setForgotPass(true) is called again.
        return sharedPreferences.getBoolean("forgot_pass", false);
    }

    public void setForgotPass(boolean isForgotPass) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("forgot_pass", isForgotPass);
        editor.commit();
    }

    public int getVehicleWeight() {
        // An int with fallback 0, so a weight of zero cannot be told apart from one never stored.
        return sharedPreferences.getInt("vehicle_weight", 0);
    }

    public void setVehicleWeight(int vehicleWeight) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("vehicle_weight", vehicleWeight);
        editor.commit();
    }

    public String getAuthValue() {
        // The fallback is the literal "1234" when nothing has been stored, so callers always get a
        // non-empty string, even before setAuthValue is first called.
        return sharedPreferences.getString("authValue", "1234");
    }

    public void setAuthValue(String authValue) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("authValue", authValue);
        editor.commit();
    }

    public String getRestaurantName() {
        return sharedPreferences.getString("resName", "0");
    }

    /**
     * The parameter is named authValue, but this setter writes only the resName key. The same
     * parameter name appears in setShopName, setProfileImage, setLatShop and setLongShop, and each
     * of those writes only its own key.
     */
    public void setRestaurantName(String authValue) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("resName", authValue);
        editor.commit();
    }

    public String getShopName() {
        return sharedPreferences.getString("shopName", "0");
    }

    public void setShopName(String authValue) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("shopName", authValue);
        editor.commit();
    }

    public int getAvailableQuantity() {
        // The key string is "count", which does not match the method name, so searching the file
        // for the method name will not find the key. The fallback is 0.
        return sharedPreferences.getInt("count", 0);
    }

    public void setAvailableQuantity(int quantity) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("count", quantity);
        editor.commit();
    }

    public String getAuthKey() {
        // The fallback is "0". Callers that test for a missing key must compare against "0".
        return sharedPreferences.getString("authKey", "0");
    }

    public void setAuthKey(String authKey) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("authKey", authKey);
        editor.commit();
    }

    public String getPublisherKey() {
        // The publisher key, the subscription key and the channel name that follow all fall back
        // to "0" and are written independently. Setting one leaves the others as they were.
        return sharedPreferences.getString("publisher_key", "0");
    }

    public void setPublisherKey(String publisherKey) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("publisher_key", publisherKey);
        editor.commit();
    }

    public String getSubscribeKey() {
        return sharedPreferences.getString("subscription_key", "0");
    }

    public void setSubscribeKey(String subscriptionKey) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("subscription_key", subscriptionKey);
        editor.commit();
    }

    public String getChannelName() {
        return sharedPreferences.getString("channelName", "0");
    }

    public void setChannelName(String channelName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("channelName", channelName);
        editor.commit();
    }

    public String getJourneyId() {
        // The fallback is "0" when no journey has been stored or after the main file is cleared.
        return sharedPreferences.getString("JourneyId", "0");
    }

    public void setJourneyId(String journeyId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("JourneyId", journeyId);
        editor.commit();
    }

    public String getPinNumber() {
        // Stored as a String, so leading zeros in a pin survive a round trip. An int would drop
        // them.
        return sharedPreferences.getString("pinNumber", "0");
    }

    public void setPinNumber(String pinNumber) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pinNumber", pinNumber);
        editor.commit();
    }

    public String getCustomerName() {
        // The fallback is "Guest user", so a cleared or never-filled file still yields a
        // displayable name.
        return sharedPreferences.getString("customerName", "Guest user");
    }

    public void setCustomerName(String customerName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("customerName", customerName);
        editor.commit();
    }

    public String getContactNumber() {
        // The fallback is an empty string rather than "0", unlike the neighbouring pin and
        // reference keys.
        return sharedPreferences.getString("contactNumber", "");
    }

    public void setContactNumber(String contactNumber) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("contactNumber", contactNumber);
        editor.commit();
    }

    public String getDropOffPin() {
        // The drop-off pin and the reference number below both fall back to "0" and are stored as
        // strings.
        return sharedPreferences.getString("dropOffPin", "0");
    }

    public void setDropOffPin(String dropOffPin) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("dropOffPin", dropOffPin);
        editor.commit();
    }

    public String getRefNumber() {
        return sharedPreferences.getString("refNumber", "0");
    }

    public void setRefNumber(String refNumber) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("refNumber", refNumber);
        editor.commit();
    }

    public String getPickUpAddress() {
        // The pickup address, name and contact keys below all fall back to an empty string.
        return sharedPreferences.getString("pickUpAddress", "");
    }

    public void setPickUpAddress(String pickUpAddress) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pickUpAddress", pickUpAddress);
        editor.commit();
    }

    public String getPickUserName() {
        return sharedPreferences.getString("pickUserName", "");
    }

    public void setPickUserName(String pickUserName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pickUserName", pickUserName);
        editor.commit();
    }

    public String getPickUserContact() {
        return sharedPreferences.getString("pickUserContact", "");
    }

    public void setPickUserContact(String pickUserContact) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pickUserContact", pickUserContact);
        editor.commit();
    }

    public String getDrop1UserName() {
        // Drop-off slots 1 to 4 each have their own name and contact keys in the drop_N_user_name
        // and drop_N_user_contact form. The setter parameters are named after the pickup fields,
        // but each setter writes only its own slot's key.
        return sharedPreferences.getString("drop_1_user_name", "");
    }

    public void setDrop1UserName(String pickUserName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("drop_1_user_name", pickUserName);
        editor.commit();
    }

    public String getDrop2UserName() {
        return sharedPreferences.getString("drop_2_user_name", "");
    }

    public void setDrop2UserName(String pickUserName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("drop_2_user_name", pickUserName);
        editor.commit();
    }

    public String getDrop3UserName() {
        return sharedPreferences.getString("drop_3_user_name", "");
    }

    public void setDrop3UserName(String pickUserName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("drop_3_user_name", pickUserName);
        editor.commit();
    }

    public String getDrop4UserName() {
        return sharedPreferences.getString("drop_4_user_name", "");
    }

    public void setDrop4UserName(String pickUserName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("drop_4_user_name", pickUserName);
        editor.commit();
    }

    public String getDrop1UserContact() {
        return sharedPreferences.getString("drop_1_user_contact", "");
    }

    public void setDrop1UserContact(String pickUserContact) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("drop_1_user_contact", pickUserContact);
        editor.commit();
    }

    public String getDrop2UserContact() {
        return sharedPreferences.getString("drop_2_user_contact", "");
    }

    public void setDrop2UserContact(String pickUserContact) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("drop_2_user_contact", pickUserContact);
        editor.commit();
    }

    public String getDrop3UserContact() {
        return sharedPreferences.getString("drop_3_user_contact", "");
    }

    public void setDrop3UserContact(String pickUserContact) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("drop_3_user_contact", pickUserContact);
        editor.commit();
    }

    public String getDrop4UserContact() {
        return sharedPreferences.getString("drop_4_user_contact", "");
    }

    public void setDrop4UserContact(String pickUserContact) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("drop_4_user_contact", pickUserContact);
        editor.commit();
    }

    public String getDropOffAddress() {
        // The address of slot 1 is stored under dropOffAddress with no digit, while slots 2 to 4
        // add the digit to the key. All four fall back to an empty string.
        return sharedPreferences.getString("dropOffAddress", "");
    }

    public void setDropOffAddress(String dropOffAddress) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("dropOffAddress", dropOffAddress);
        editor.commit();
    }

    public String getDropOffAddress2() {
        return sharedPreferences.getString("dropOffAddress2", "");
    }

    public void setDropOffAddress2(String dropOffAddress) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("dropOffAddress2", dropOffAddress);
        editor.commit();
    }

    public String getDropOffAddress3() {
        return sharedPreferences.getString("dropOffAddress3", "");
    }

    public void setDropOffAddress3(String dropOffAddress) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("dropOffAddress3", dropOffAddress);
        editor.commit();
    }

    public String getDropOffAddress4() {
        return sharedPreferences.getString("dropOffAddress4", "");
    }

    public void setDropOffAddress4(String dropOffAddress) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("dropOffAddress4", dropOffAddress);
        editor.commit();
    }

    public int getParcelImagePoss() {
        // An int with fallback 0, so a first position of 0 and an unset value read the same.
        return sharedPreferences.getInt("parcelImagePoss", 0);
    }

    public void setParcelImagePoss(int parcelImagePoss) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("parcelImagePoss", parcelImagePoss);
        editor.commit();
    }

    /**
     * isFromMoreDetail and isFromMoreDetail2 are separate keys, each defaulting to false. Setting
     * one leaves the other unchanged.
     */
    public void setValueFromMoreDetail(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFromMoreDetail", value);
        editor.commit();
    }

    public boolean isFromMoreDetail() {
        return sharedPreferences.getBoolean("isFromMoreDetail", false);
    }

    public float getPickupLat() {
        // Stored as a 32-bit float, so a double coordinate cast to float keeps about seven
        // significant digits. Near 37 degrees the spacing between floats is 2^-18, about 0.0000038
        // degrees. These float keys are independent of the string keys pickupLatitude and
        // pickupLongitude below, and writing one does not update the other.
        return sharedPreferences.getFloat("pickupLat", 0.0f);
    }

    public void setPickupLat(float pichupLat) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("pickupLat", pichupLat);
        editor.commit();
    }

    public float getPickupLon() {
        return sharedPreferences.getFloat("pickupLon", 0.0f);
    }

    public void setPickupLon(float pichupLon) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("pickupLon", pichupLon);
        editor.commit();
    }

    public String getCurrentAddress() {
        // This plain string is separate from the JSON object under storeCompleteAddress. Updating
        // one does not change the other.
        return sharedPreferences.getString("setCurrentAddress", "");
    }

    public void setCurrentAddress(String setCurrentAddress) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setCurrentAddress", setCurrentAddress);
        editor.commit();
    }

    /**
     * Serialises the whole CurrentAddress with a new Gson instance into one JSON string under
     * storeCompleteAddress. Passing null stores the JSON text null, which reads back as null.
     */
    public void storeCompleteAddress(CurrentAddress currentAddress) {
        Gson gson = new Gson();
        String jsonInString = gson.toJson(currentAddress);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("storeCompleteAddress", jsonInString);
        editor.commit();
    }

    public CurrentAddress getCompleteAddressObject() {
        Gson gson = new Gson();
        // When nothing is stored, the empty fallback makes Gson return null, so callers must
        // handle a null address. A stored string that is not valid JSON for CurrentAddress makes
        // fromJson throw JsonSyntaxException.
        String prevCompleteAddress = sharedPreferences.getString("storeCompleteAddress", "");
        // The anonymous TypeToken subclass names CurrentAddress as the target type. Because that
        // class is not generic, this has the same effect as passing CurrentAddress.class.
        CurrentAddress products = gson.fromJson(prevCompleteAddress, new TypeToken<CurrentAddress>() {
        }.getType());
        return products;
    }

    public String getGcmToken() {
        // The fallback is a fixed non-empty literal, so a caller cannot tell an unset token from a
        // stored one by checking for an empty string.
        return sharedPreferences.getString("GcmToken", "hfkjdshfakjdshfkjdsf-dsfjklsdjflksdajlf");
    }

    public void setGcmToken(String gcmToken) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("GcmToken", gcmToken);
        editor.commit();
    }

    /**
     * Separate from isFromMoreDetail. This key is read only by isFromMoreDetails2.
     */
    public void setIsFromMoreDetail2(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFromMoreDetail2", value);
        editor.commit();
    }

    public boolean isFromMoreDetails2() {
        return sharedPreferences.getBoolean("isFromMoreDetail2", false);
    }

    public String getDriverId() {
        // The driver id and the wallet amount below both fall back to "0". The amount is a String,
        // so callers parse it before doing arithmetic.
        return sharedPreferences.getString("driver_id", "0");
    }

    public void setDriverId(String driverId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("driver_id", driverId);
        editor.commit();
    }

    public String getWalletAmount() {
        return sharedPreferences.getString("wallet_amount", "0");
    }

    public void setWalletAmount(String walletAmount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wallet_amount", walletAmount);
        editor.commit();
    }

    public String getCustomerEmail() {
        // Like getLastName below, this falls back to a fixed non-empty literal rather than an
        // empty string, so an unset value still looks filled in.
        return sharedPreferences.getString("email", "xyz@gmail.com");
    }

    public void setCustomerEmail(String customerEmail) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("email", customerEmail);
        editor.commit();
    }

    public String getLastName() {
        return sharedPreferences.getString("lastName", "demo");
    }

    public void setLastName(String lastName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lastName", lastName);
        editor.commit();
    }

    public String getProfileImage() {
        // The key string is setProfile, and the fallback is an empty string when no image has been
        // stored.
        return sharedPreferences.getString("setProfile", "");
    }

    public void setProfileImage(String authValue) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setProfile", authValue);
        editor.commit();
    }

    /**
     * Writes a boolean under the key setTransactionIdForRefund, which isTransactionIdRemain reads
     * back with fallback false. The transaction id itself lives under the separate
     * setTransactionId key.
     */
    public void setTransactionIdForRefund(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setTransactionIdForRefund", value);
        editor.commit();
    }

    public boolean isTransactionIdRemain() {
        return sharedPreferences.getBoolean("setTransactionIdForRefund", false);
    }

    public String getTransactionId() {
        // The transaction id and the reference below both fall back to an empty string. The setter
        // parameter of setFlwRef is named transactionId but writes only setFlwRef.
        return sharedPreferences.getString("setTransactionId", "");
    }

    public void setTransactionId(String transactionId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setTransactionId", transactionId);
        editor.commit();
    }

    public String getFlwRef() {
        return sharedPreferences.getString("setFlwRef", "");
    }

    public void setFlwRef(String transactionId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("setFlwRef", transactionId);
        editor.commit();
    }

    public String getLatShop() {
        // Shop coordinates are kept as strings under latShop and longShop, with fallback "0", and
        // the shop distance uses the plain key "distance".
        return sharedPreferences.getString("latShop", "0");
    }

    public void setLatShop(String authValue) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("latShop", authValue);
        editor.commit();
    }

    public String getShopDistance() {
        return sharedPreferences.getString("distance", "0");
    }

    public void setShopDistance(String distance) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("distance", distance);
        editor.commit();
    }

    public String getLongShop() {
        return sharedPreferences.getString("longShop", "0");
    }

    public void setLongShop(String authValue) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("longShop", authValue);
        editor.commit();
    }

    public float getDropoffLat() {
        // Float keys droplat and droplong, with fallback 0.0f, hold one drop-off point. They are
        // independent of the string keys DropOffOneLatitude through DropOffFourLongitude below.
        return sharedPreferences.getFloat("droplat", 0.0f);
    }

    public void setDropoffLat(float droplat) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("droplat", droplat);
        editor.commit();
    }

    public float getDropoffLong() {
        return sharedPreferences.getFloat("droplong", 0.0f);
    }

    public void setDropoffLong(float droplong) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("droplong", droplong);
        editor.commit();
    }

    public String getCurrentLatitude() {
        // The current latitude and longitude are strings with an empty fallback. A caller passing
        // the fallback to Double.parseDouble gets a NumberFormatException.
        return sharedPreferences.getString("current_latitude", "");
    }

    public void setCurrentLatitude(String currentLatitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("current_latitude", currentLatitude);
        editor.commit();
    }

    public String getCurrentLongitude() {
        return sharedPreferences.getString("current_longitude", "");
    }

    public void setCurrentLongitude(String currentLongitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("current_longitude", currentLongitude);
        editor.commit();
    }

    /**
     * The key is isFromOutSideCity with fallback false. Only this pair of methods reads or writes
     * it.
     */
    public void setValueForOutsideCity(boolean sharedPref) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFromOutSideCity", sharedPref);
        editor.commit();
    }

    public boolean isFromOutsideCity() {
        return sharedPreferences.getBoolean("isFromOutSideCity", false);
    }


    /**
     * There is one boolean per stop, for pickup and drop-offs 1 to 4, and each is read back by its
     * matching isFromShapHubAddress method with fallback false. The five flags are not linked, so
     * resetting them needs each setter called with false or a call to setClearPrefrence.
     */
    public void setValueForShapHubAddressForPickup(boolean sharedPref) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFromShapHubAddressForPickup", sharedPref);
        editor.commit();
    }

    public boolean isFromShapHubAddressForPickup() {
        return sharedPreferences.getBoolean("isFromShapHubAddressForPickup", false);
    }

    public void setValueForShapHubAddressForDropOff1(boolean sharedPref) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFromShapHubAddressForDropOff1", sharedPref);
        editor.commit();
    }

    public boolean isFromShapHubAddressForDropOff1() {
        return sharedPreferences.getBoolean("isFromShapHubAddressForDropOff1", false);
    }

    public void setValueForShapHubAddressForDropOff2(boolean sharedPref) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFromShapHubAddressForDropOff2", sharedPref);
        editor.commit();
    }

    public boolean isFromShapHubAddressForDropOff2() {
        return sharedPreferences.getBoolean("isFromShapHubAddressForDropOff2", false);
    }

    public void setValueForShapHubAddressForDropOff3(boolean sharedPref) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFromShapHubAddressForDropOff3", sharedPref);
        editor.commit();
    }

    public boolean isFromShapHubAddressForDropOff3() {
        return sharedPreferences.getBoolean("isFromShapHubAddressForDropOff3", false);
    }

    public void setValueForShapHubAddressForDropOff4(boolean sharedPref) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFromShapHubAddressForDropOff4", sharedPref);
        editor.commit();
    }

    public boolean isFromShapHubAddressForDropOff4() {
        return sharedPreferences.getBoolean("isFromShapHubAddressForDropOff4", false);
    }

    public String getPickupLatitude() {
        // Pickup and drop-off coordinates below are strings with an empty fallback. The four
        // drop-off slots use the spelled-out numbers One to Four in their keys, unlike the digit
        // keys used for names and addresses.
        return sharedPreferences.getString("pickupLatitude", "");
    }

    public void setPickupLatitude(String pickupLatitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pickupLatitude", pickupLatitude);
        editor.commit();
    }

    public String getPickupLongitude() {
        return sharedPreferences.getString("pickupLongitude", "");
    }

    public void setPickupLongitude(String pickupLongitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pickupLongitude", pickupLongitude);
        editor.commit();
    }

    public String getDropOffOneLatitude() {
        // Each latitude and longitude of a slot is its own key, so writing a new point means
        // calling both setters. Otherwise a new latitude can be paired with an old longitude.
        return sharedPreferences.getString("DropOffOneLatitude", "");
    }

    public void setDropOffOneLatitude(String DropOffOneLatitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DropOffOneLatitude", DropOffOneLatitude);
        editor.commit();
    }

    public String getDropOffOneLongitude() {
        return sharedPreferences.getString("DropOffOneLongitude", "");
    }

    public void setDropOffOneLongitude(String DropOffOneLongitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DropOffOneLongitude", DropOffOneLongitude);
        editor.commit();
    }

    public String getDropOffTwoLatitude() {
        return sharedPreferences.getString("DropOffTwoLatitude", "");
    }

    public void setDropOffTwoLatitude(String DropOffTwoLatitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DropOffTwoLatitude", DropOffTwoLatitude);
        editor.commit();
    }

    public String getDropOffTwoLongitude() {
        return sharedPreferences.getString("DropOffTwoLongitude", "");
    }

    public void setDropOffTwoLongitude(String DropOffTwoLongitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DropOffTwoLongitude", DropOffTwoLongitude);
        editor.commit();
    }

    public String getDropOffThreeLatitude() {
        return sharedPreferences.getString("DropOffThreeLatitude", "");
    }

    public void setDropOffThreeLatitude(String DropOffThreeLatitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DropOffThreeLatitude", DropOffThreeLatitude);
        editor.commit();
    }

    public String getDropOffThreeLongitude() {
        return sharedPreferences.getString("DropOffThreeLongitude", "");
    }

    public void setDropOffThreeLongitude(String DropOffThreeLongitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DropOffThreeLongitude", DropOffThreeLongitude);
        editor.commit();
    }

    public String getDropOffFourLatitude() {
        return sharedPreferences.getString("DropOffFourLatitude", "");
    }

    public void setDropOffFourLatitude(String DropOffFourLatitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DropOffFourLatitude", DropOffFourLatitude);
        editor.commit();
    }

    public String getDropOffFourLongitude() {
        return sharedPreferences.getString("DropOffFourLongitude", "");
    }

    public void setDropOffFourLongitude(String DropOffFourLongitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DropOffFourLongitude", DropOffFourLongitude);
        editor.commit();
    }

    /**
     * The key is isFromShapHubUser with fallback false. It is separate from the per-stop address
     * flags above.
     */
    public void setValueForShapHubUser(boolean sharedPref) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFromShapHubUser", sharedPref);
        editor.commit();
    }

    public boolean isFromShapHubUser() {
        return sharedPreferences.getBoolean("isFromShapHubUser", false);
    }

    /**
     * Written under the key isForHubJourney and read by isFromHubJourney. Because the key differs
     * from both method names, a rename must keep the key string the same in both places.
     */
    public void setValueForHubJourney(boolean sharedPref) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isForHubJourney", sharedPref);
        editor.commit();
    }

    public boolean isFromHubJourney() {
        return sharedPreferences.getBoolean("isForHubJourney", false);
    }
}
