/*
 * Holds shop extra keys that match those in Const, plus navigation position numbers, as static
 * fields.
 */
package com.jalledex.customer.utils;

public class Constants {
    public static final int INDUSTRY_TYPE_SHOP = 1;
    public static final String SHOP_ID = "shop_id";
    public static final String SHOP_RATING = "shop_rating";
    public static final String SHOP_LOCATION = "shop_location";
    public static final String SHOP_IMAGE = "shop_image";
    public static final String SHOP_NAME = "shop_name";
    public static final String OTP_MOBILE = "otp_mobile";

    public static int ORDER_TRACKING=1;
    public static int PROMOTIONS=2;
    public static int ABOUT=3;
    public static int CONTACT_US=4;
    public static int SEETINGS=5;
    /**
     * ACCOUNT has no initializer, so it is 0, the same as NAV_POS and BOOK_YOUR_RIDE.
     */
    public static int ACCOUNT;
    public static int LOGOUT=7;
    public static int NAV_POS=0;
    public static int BOOK_YOUR_RIDE=0;

}
