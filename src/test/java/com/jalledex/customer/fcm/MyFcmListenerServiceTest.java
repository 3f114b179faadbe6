/*
 * Feeds MyFcmListenerService RemoteMessages shaped like FCM's, each with a "message" text and a
 * "data" JSON string. The tests then read what the service posted to the NotificationManager or
 * showed on the open screen. With the process marked cached, each message type must produce a
 * notification whose tap opens a given screen. With a screen open, a status dialog or the rating
 * screen appears instead. A shortage push without products must post nothing, and a new token must
 * start RegistrationIntentService, whose run broadcasts its end. push clears every notification
 * first, so the first one listed is the one just produced.
 */
package com.jalledex.customer.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.FeedbackDeliveryActivity;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.activity.NotificationsActivity;
import com.jalledex.customer.marketPlace.eat.activity.OrderDetailsHistoryActivity;
import com.jalledex.customer.utils.Const;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

public class MyFcmListenerServiceTest extends AppTest {

    @Test
    public void inTheBackgroundEachMessageTypeNotifiesWithItsScreen() throws Exception {
        // Marking the app's process as cached makes every message below take the background path.
        inBackground();
        assertEquals(LandingPageActivity.class.getName(), tapped(push("Order 7: no answer from the vendor",
                new JSONObject().put("notification_type", 40).put("order_id", "7"))).getComponent().getClassName());
        // The same push again, this time for its extras: the text "x" does not matter, the order
        // id travels as "orderId" and the type as the int 40.
        Intent retry = tapped(push("x", new JSONObject().put("notification_type", 40).put("order_id", "7")));
        assertEquals("7", retry.getStringExtra("orderId"));
        assertEquals(40, retry.getIntExtra("notification_type", 0));

        // Data with only a journey_status of "-3" and no notification_type opens
        // NotificationsActivity.
        assertEquals(NotificationsActivity.class.getName(), tapped(push("No rider found",
                new JSONObject().put("journey_status", "-3"))).getComponent().getClassName());
        // Type 12 with industry_type "2" opens the order's history details, with the id under
        // "order_id" rather than "orderId".
        Intent eat = tapped(push("Order 9 confirmed", new JSONObject().put("notification_type", 12)
                .put("industry_type", "2").put("order_id", "9")));
        assertEquals(OrderDetailsHistoryActivity.class.getName(), eat.getComponent().getClassName());
        assertEquals("9", eat.getStringExtra("order_id"));

        // a finished delivery: the landing page asks for the rider's rating when it next starts
        push("Delivered", new JSONObject().put("notification_type", 17).put("industry_type", "4")
                .put("driver_name", "Musa").put("driver_id", "3").put(Const.JOURNEY_ID, "12"));
        // The landing page is built after the push, so the rating it starts can only come from
        // state the service left behind.
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        // nextScreen skips intents without a component, such as permission requests started while
        // the page sets up.
        Intent rate = nextScreen(landing);
        assertEquals(FeedbackDeliveryActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("Musa", rate.getStringExtra("driverName"));
        assertEquals("12", rate.getStringExtra(Const.JOURNEY_ID));
        // The static completeRide is null once the rating has opened, so that state is used up and
        // not shown twice.
        assertNull(LandingPageActivity.completeRide);
    }

    @Test
    public void inTheForegroundTheOpenScreenShowsTheStatusAndTheRatingPrompt() throws Exception {
        // Unlike the background test, the process list is left alone here, so messages take the
        // foreground path.
        signedInUser("Push User", "08035550101");
        String orderId = placeOrder(true, "1", "101", 1);
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        String status = "Your order #" + orderId + " has been confirmed by the vendor";
        push(status, new JSONObject().put("notification_type", 12).put("industry_type", "2").put("order_id", orderId));
        // Idling the main looper lets queued main-thread work run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog must show the push's message text exactly as sent.
        Dialog confirmed = ShadowDialog.getLatestDialog();
        assertEquals(status, ((TextView) confirmed.findViewById(R.id.tv_dialog_message)).getText().toString());

        // a short delivery next to a rider: the server's push once it is delivered opens the rating
        String journeyId = bookNextToARider();
        // A one-element array lets the lambda hand its match back, since lambdas can only capture
        // effectively final locals.
        JSONObject[] delivered = {null};
        // Polls the backend's notification list until an entry for this journey mentions
        // "delivered"; the 200 ms pause between polls gives the journey time to progress, and the
        // last match wins.
        waitFor(() -> {
            JSONArray notes = post("Notification/notificationList", "{}").getJSONObject("response").getJSONArray("list");
            for (int i = 0; i < notes.length(); i++) {
                JSONObject note = notes.getJSONObject(i);
                if (journeyId.equals(note.getString("order_id")) && note.getString("message").contains("delivered")) {
                    delivered[0] = note;
                }
            }
            Thread.sleep(200);
            return delivered[0] != null;
        });
        // The stored notification object itself is replayed as the data payload, with its own
        // message as the text.
        push(delivered[0].getString("message"), delivered[0]);
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = nextScreen(landing);
        assertEquals(FeedbackDeliveryActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(journeyId, rate.getStringExtra(Const.JOURNEY_ID));
        // The driver name passed to the rating screen must be the driver the backend has on the
        // journey.
        assertEquals(post("User/Journey/getJourneyNew", "{\"journey_id\":\"" + journeyId + "\"}").getJSONObject("response")
                .getJSONObject("driver").getString("driver_name"), rate.getStringExtra("driverName"));
    }

    /**
     * The type is the string "13" here; a null result means nothing was posted, and reaching the
     * assertion means onMessageReceived did not throw.
     */
    @Test
    public void aShortagePushWithoutItsProductsShowsNothingAndDoesNotCrash() throws Exception {
        // the server's stored shortage notification carries no "products"
        assertNull(push("The vendor is short of some items of order #5", new JSONObject()
                .put("notification_type", "13").put("industry_type", "1").put("order_id", "5")));
    }

    @Test
    public void newTokenRestartsTheRegistrationWhichReportsItsEnd() {
        MyFcmListenerService ids = Robolectric.buildService(MyFcmListenerService.class).create().get();
        ids.onNewToken("token-1");
        // The intent onNewToken started is kept and used below to run the registration service.
        Intent start = shadowOf(ids).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), start.getComponent().getClassName());

        // A one-element array again, so the receiver can record the broadcast.
        boolean[] done = {false};
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        done[0] = true;
                    }
                }, new android.content.IntentFilter(QuickstartPreferences.REGISTRATION_COMPLETE));
        // handleIntent runs the service's work for that intent directly, and done must be set once
        // it returns.
        Robolectric.buildIntentService(RegistrationIntentService.class, start).handleIntent();
        assertTrue(done[0]);
        // no token here: Firebase has no project and Google's servers can't be had, which is recorded
        assertEquals(false, android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true));
    }

    /** Delivers a push the way FCM does: a "message" and a "data" JSON string. */
    private static Notification push(String message, JSONObject data) {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first guarantees the list below holds only what this message produced.
        notifications.cancelAll();
        // A fresh service per push, so no message depends on state left by an earlier one.
        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("message", message)
                .addData("data", data.toString()).build());
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // The first posted notification, or null when the service posted none.
        return all.isEmpty() ? null : all.get(0);
    }

    /** The next screen the activity opened (permission requests left aside). */
    private static Intent nextScreen(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents without a component are skipped; when the queue runs out the loop ends with
        // null.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The screen a tap on the notification opens. */
    private static Intent tapped(Notification notification) {
        // The saved intent is the one wrapped inside the notification's PendingIntent, i.e. what a
        // tap would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static void inBackground() {
        // A process entry under the app's package name with pid 1, given cached importance below.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Replacing the process list makes this entry the only process the ActivityManager
        // reports.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }
}
