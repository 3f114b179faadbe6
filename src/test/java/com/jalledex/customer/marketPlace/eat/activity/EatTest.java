package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Base of the eat screens' tests: the cart (kept for the whole test JVM) starts empty, and the
 * main looper runs what a screen left queued (ButterKnife re-enables clicks that way).
 */
public abstract class EatTest extends AppTest {

    @Before
    public void emptyCart() {
        RealmController.getInstance().clearCart();
    }

    @After
    public void runQueued() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the screen and lets the main looper run (ButterKnife takes one tap per frame). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a list's row, after laying the list out as a phone screen would. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Starts the screen that the activity started last, with its intent as the device hands it over. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, parcelled(intent)).setup().get();
    }

    /** Hands the screen's result to the screen that asked for it, as the device does. */
    static void result(Activity from, Activity to) {
        shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadowOf(from).getResultCode(),
                parcelled(shadowOf(from).getResultIntent()));
    }

    /** A copy of the intent made through a Parcel, as between two screens on a device. */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(EatTest.class.getClassLoader());
        return copy;
    }
}
