/*
 * Static and instance helpers that convert between the server's date and time strings, Date
 * objects and display text using SimpleDateFormat. The helpers that catch ParseException print the
 * stack trace and return a fallback such as "", null or 0, so callers must check for these
 * results. The split-based helpers and getHour and getMinute throw instead when the input has too
 * few parts or non-numeric text. Every method builds its formatters locally, so no formatter state
 * is shared between calls.
 */
package com.jalledex.customer.marketPlace.eat.Utility;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class DateUtil {

    public static final String TAG = DateUtil.class.getSimpleName();

    public static final String FORMAT_TYPE_SERVER_DATE = "yyyy-MM-dd";

    public static final String FORMAT_TYPE_24_HR_TIME = "HH:mm:ss";
    public static final String FORMAT_TYPE_12_HR_TIME = "hh:mm a";

    public DateUtil() {
    }

    /**
     * inputDate is parsed with the inputFormat pattern. If that parse fails, an empty string is
     * returned instead of a date.
     */
    public static String getStringIntoAnyFormat(String inputDate, String inputFormat, String outputFormat) {
        // Starts empty so a failed parse returns "". The output formatter is only built after the
        // parse succeeds: for example, "13:05:00" read with "HH:mm:ss" and written with "hh:mm a"
        // gives "01:05 PM".
        String outputDate = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat(inputFormat);
        try {
            Date date = dateFormat.parse(inputDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            dateFormat = new SimpleDateFormat(outputFormat);
            outputDate = dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * Parses a server "yyyy-MM-dd" string and returns null when it does not parse, so callers need
     * a null check.
     */
    public static Date getDateFromString(String stringDate) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_TYPE_SERVER_DATE);
        Date date = null;
        try {
            date = format.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Parses "HH:mm:ss" and reformats it as "hh:mm a", e.g. "09:15:00" becomes "09:15 AM". Returns
     * null on a parse failure.
     */
    public static String formatServerTime(String serverTime) {
        String formattedTime = null;
        DateFormat rawFormat = new SimpleDateFormat(FORMAT_TYPE_24_HR_TIME);
        DateFormat _24HourFormat = new SimpleDateFormat(FORMAT_TYPE_12_HR_TIME);
        try {
            Date time = rawFormat.parse(serverTime);
            formattedTime = _24HourFormat.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedTime;
    }

    /**
     * Drops the time of day by rebuilding the date from its year, month and day, which gives
     * midnight local time on the same day.
     */
    public Date getDateOnly(Date currentDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // The deprecated Date constructor counts years from 1900, hence the subtraction. The month
        // passes through unchanged because both it and Calendar.MONTH are zero-based.
        return new Date(year - 1900, month, day);
    }

    /**
     * Returns job time minus now in milliseconds; the result is negative for a past job.
     * serverDate is in the server's "yyyy-MM-dd" form. If parsing fails, the result is 0.
     */
    public long getJobTimeInMillis(String serverDate, String serverTime) {

        long millis = 0;
        // Get current time in millis
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        final long currentTimeInMillisec = currentDate.getTime();
        Log.d(TAG, "current time millis =" + currentTimeInMillisec);

        // A single space joins the two parts to match the combined pattern "yyyy-MM-dd HH:mm:ss".
        // A job one hour ahead of now gives a result of 3,600,000.
        String dateTime = serverDate + " " + serverTime;
        SimpleDateFormat sdf1 = new SimpleDateFormat(FORMAT_TYPE_SERVER_DATE + " " + FORMAT_TYPE_24_HR_TIME);
        try {
            // Get the server time
            Date date = sdf1.parse(dateTime);
            Log.d(TAG, "date & time = " + date.toString());
            millis = date.getTime();
            Log.d(TAG, "date & time in timeMillis = " + millis);
        } catch (ParseException e) {
            e.printStackTrace();
            millis = currentTimeInMillisec;
        }
        return millis - currentTimeInMillisec;
    }

    /**
     * Round-trips a "yyyy-MM-dd" string through a Date and back into the same pattern, so the
     * output is the parsed date written in that pattern again.
     */
    public static String getDateFormate(String strDate) {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
        Date dateFormated = null;
        try {
            dateFormated = parser.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateHolder = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // If the parse failed, dateFormated is null and setTime throws; the broad catch then
            // leaves dateHolder as "".
            calendar.setTime(dateFormated);
            String aDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            dateHolder = aDate;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("value", dateFormated + "==" + dateHolder);
        return dateHolder;
    }

    /**
     * Takes the text before the first colon as the hour, so "09:15:00" gives 9. A non-numeric part
     * throws NumberFormatException.
     */
    public static int getHour(String time) {
        String[] pieces = time.split(":");

        return Integer.parseInt(pieces[0]);
    }

    /**
     * Takes the second colon-separated part, so "09:15:00" gives 15. Input without a colon throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getMinute(String time) {
        String[] pieces = time.split(":");

        return Integer.parseInt(pieces[1]);
    }

    public static String getStringDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String stringDate = dateFormat.format(date);
        return stringDate;
    }

    /**
     * Maps today's Calendar.DAY_OF_WEEK, taken in the device's default time zone, to a lowercase
     * English day name.
     */
    public static String getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String strDay = null;
        if (Calendar.MONDAY == dayOfWeek) {
            strDay = "monday";
        } else if (Calendar.TUESDAY == dayOfWeek) {
            strDay = "tuesday";
        } else if (Calendar.WEDNESDAY == dayOfWeek) {
            strDay = "wednesday";
        } else if (Calendar.THURSDAY == dayOfWeek) {
            strDay = "thursday";
        } else if (Calendar.FRIDAY == dayOfWeek) {
            strDay = "friday";
        } else if (Calendar.SATURDAY == dayOfWeek) {
            strDay = "saturday";
        } else if (Calendar.SUNDAY == dayOfWeek) {
            strDay = "sunday";
        }
        return strDay;
    }

    /**
     * Splits on single spaces. A dateTime of 1 gives the first token, 2 gives the second, and any
     * other value also gives the first, so ("A B", 2) gives "B". Asking for 2 when the input has
     * no space throws.
     */
    public static String getSplitDate(String data, int dateTime) {
        String arrList[] = data.split(" ");
        switch (dateTime) {
            case 1:
                return arrList[0];
            case 2:
                return arrList[1];

        }
        return arrList[0];

    }

    /**
     * Splits on a whitespace character and returns the second token, so input with no whitespace
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String getSplitTime(String time) {
        String[] arrList = time.split("\\s");
        String zeroTime = arrList[0];
        String oneTime = arrList[1];
        return oneTime;
    }

    /**
     * Needs at least two whitespace tokens, or nextToken throws NoSuchElementException. Only the
     * second token is parsed, as "HH:mm:ss"; one that does not parse gives "".
     */
    public static String getHRMin(String time) {
        StringTokenizer tk = new StringTokenizer(time);
        // Skip the date part
        tk.nextToken();
        String strtime = tk.nextToken();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a");
        Date dt = null;
        try {
            dt = sdf.parse(strtime);
            Log.e("Time Display: ", sdfs.format(dt));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formats only when parsing succeeded, so a second token of "13:05:00" gives "01:05 PM".
        return dt == null ? "" : sdfs.format(dt);
    }

}
