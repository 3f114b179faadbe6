package com.jalledex.customer.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens: logging and toasts, guest check, phone-number input,
 * number and date formatting, and the labels shown for the server's payment and inquiry codes.
 * Dates from the server come as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss".
 */
public class Util {

    /** The request code checkPermission asks under; the screens handle it in onRequestPermissionsResult. */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    public static void showLog(String tag, String message) {
        Log.d(tag, message);
    }

    public static void showLogE(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A guest is a user without a stored id ("0"). */
    public static boolean isFromGuest(Context context) {
        return new SharedPref().getUserId().equals("0");
    }

    /** The app's version name, as sent to the server and shown on screen. */
    public static String getPackgeName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void redirectToPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Opens the dialer with the number filled in. */
    public static void callToNumber(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * True when storage may be read; otherwise asks for it under
     * MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE and returns
     * false, and the screen continues in onRequestPermissionsResult.
     */
    public static boolean checkPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        return false;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True unless one of this app's processes is in the foreground. */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return false;
            }
        }
        return true;
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftKeyboard(activity, activity.getCurrentFocus());
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps a local mobile number with exactly one leading "0" while it is typed: "8" becomes
     * "08" and "00" becomes "0"; an empty field stays empty.
     * The watcher is detached while the text is rewritten.
     */
    public static void addZeroOnly(TextWatcher watcher, EditText editText, CharSequence s) {
        if (s.length() == 0) {
            return;
        }
        String digits = s.toString().replaceFirst("^0+", "");
        setWithoutWatcher(watcher, editText, s.toString(), "0" + digits);
    }

    /**
     * The sign-up number is typed without its leading "0" (sign-up adds it when sending), so a
     * leading "0" typed into the field is dropped.
     */
    public static void addZero(TextWatcher watcher, EditText editText, CharSequence s) {
        setWithoutWatcher(watcher, editText, s.toString(), s.toString().replaceFirst("^0+", ""));
    }

    private static void setWithoutWatcher(TextWatcher watcher, EditText editText, String current, String wanted) {
        if (wanted.equals(current)) {
            return;
        }
        editText.removeTextChangedListener(watcher);
        editText.setText(wanted);
        editText.setSelection(wanted.length());
        editText.addTextChangedListener(watcher);
    }

    /** Puts the local "0" in front of a number that lacks it: "8012345678" gives "08012345678". */
    public static String appendZero(String number) {
        if (number == null || number.isEmpty() || number.startsWith("0")) {
            return number;
        }
        return "0" + number;
    }

    /** An amount rounded up to whole naira: 150.25 gives "151". */
    public static String roundUpValue(double value) {
        return String.valueOf((long) Math.ceil(value));
    }

    /** Thousands separators: 1234567 gives "1,234,567". */
    public static String seprateFromComma(int value) {
        return new DecimalFormat("#,##0").format(value);
    }

    public static String addCommaInValue(int value) {
        return new DecimalFormat("#,##0").format(value);
    }

    /** Up to two decimals: 1234.5 gives "1,234.5". */
    public static String addCommaInValue(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    /** 45 gives "45 min", 60 gives "1 hr", 75 gives "1 hr 15 min". */
    public static String convertMinutesIntoHours(int minutes) {
        int hours = minutes / 60;
        int rest = minutes % 60;
        if (hours == 0) {
            return rest + " min";
        }
        return rest == 0 ? hours + " hr" : hours + " hr " + rest + " min";
    }

    /** A server date as "12 Mar 2021". */
    public static String getDateFormat(String serverDate) {
        return reformatServerDate(serverDate, "dd MMM yyyy");
    }

    /** A transaction date as "12 Mar 2021". */
    public static String getDate(String serverDate) {
        return reformatServerDate(serverDate, "dd MMM yyyy");
    }

    /** A wallet transaction time as "12 Mar 2021, 03:07 PM". */
    public static String convertStrinToDateFormate(String serverDate) {
        return reformatServerDate(serverDate, "dd MMM yyyy, hh:mm a");
    }

    /** Text that cannot be read as a server date is returned as it is. */
    private static String reformatServerDate(String serverDate, String outputPattern) {
        if (serverDate == null) {
            return "";
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(serverDate);
                return new SimpleDateFormat(outputPattern, Locale.ENGLISH).format(date);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return serverDate;
    }

    /** "03:07 PM" gives "15:07:00". */
    public static String convertTo24Hour(String time12) {
        try {
            Date date = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(time12);
            return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return time12;
        }
    }

    /** Now, in the server's form "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** payment_type: 1 cash, 2 card (online), 4 wallet. */
    public static String getPaymentType(int type) {
        switch (type) {
            case 1:
                return "Cash";
            case 2:
                return "Card";
            case 4:
                return "Wallet";
            default:
                return "-";
        }
    }

    /**
     * payment_status of a delivery: 1 nothing paid yet, 3 delivery paid and invoice due, 2 all
     * paid (only demurrage can remain), as the collection-point payment reads them.
     */
    public static String getPaymentStatus(int status) {
        switch (status) {
            case Const.UNPAID:
                return "Pending";
            case Const.PAID:
            case Const.DELIVERY_PAID:
                return "Paid";
            default:
                return "-";
        }
    }

    /** The invoice part of the same payment_status: paid only at 2. */
    public static String getPaymentStatusForInvoice(int status) {
        switch (status) {
            case Const.UNPAID:
            case Const.DELIVERY_PAID:
                return "Pending";
            case Const.PAID:
                return "Paid";
            default:
                return "-";
        }
    }

    /** paymentFrom: "101" the sender, "100" the receiver, "102" the person at the pickup. */
    public static String paymentFrom(int from) {
        switch (from) {
            case 100:
                return "Receiver";
            case 101:
                return "Sender";
            case 102:
                return "Pickup Person";
            default:
                return "-";
        }
    }

    /** inquiry_type: spinner position + 1 of InquiryActivity. */
    public static String getInquiryType(int type) {
        String[] types = {"How to I updated my details?", "Use of wallet", "Payment",
                "Insuring items and insurance policy"};
        return type >= 1 && type <= types.length ? types[type - 1] : "-";
    }

    /** complaint_type: spinner position + 1 of ReportActivity. */
    public static String getReportType(int type) {
        String[] types = {"Payment", "Driver attitude", "Driver was involved in an accident",
                "Item damaged/lost", "Trip route", "I had a different issue"};
        return type >= 1 && type <= types.length ? types[type - 1] : "-";
    }

    /** The text before the first separator, or all of it when there is none. */
    public static String beforeString(String text, String separator) {
        int index = text.indexOf(separator);
        return index < 0 ? text : text.substring(0, index);
    }

    /** The text from the first separator on, separator included, or "" when there is none. */
    public static String fromSeparator(String text, String separator) {
        int index = text.indexOf(separator);
        return index < 0 ? "" : text.substring(index);
    }

    /** Decodes a base64 image, with or without a "data:image/...;base64," prefix. */
    public static Bitmap convertBase64ToBitmap(String base64) {
        String data = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
