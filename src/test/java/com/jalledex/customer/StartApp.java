/*
 * Builds the activity named by the launcher intent and prints the text it shows, then taps its
 * get-started button if there is one and prints the one activity that tap starts, if any. Printing
 * walks the window's view tree with collect, depth-first and in child order, so the lines follow
 * the layout. activityClass turns each intent's component name into the class Robolectric builds.
 */
package com.jalledex.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalledex.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): the backend stand-in, then the app as Android starts it — the
 * Application, then the launcher activity of the manifest — printing the text each screen shows. A
 * new user sees the walkthrough; "Get started" opens the login screen.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        // The package manager answers with the manifest's launcher activity, so the test starts
        // whatever screen the manifest names rather than a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // their text is read.
        Activity screen = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        print(screen);
        View getStarted = screen.findViewById(R.id.btn_get_started);
        // The button is tapped only if the launcher screen has it; otherwise the test still prints
        // that screen and then whatever it has started by itself.
        if (getStarted != null) {
            getStarted.performClick();
        }
        // Null when nothing was started, in which case only the first screen is printed.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            print(Robolectric.buildActivity(activityClass(next), next).setup().get());
        }
    }

    /**
     * The cast is unchecked: the name is not checked to be an Activity here.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===\n" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // Returning here also skips every child, since nothing under a hidden view is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            // An empty field prints its hint in brackets, so a blank field with the hint Phone
            // shows as [Phone].
            if (shown.length() == 0 && view instanceof EditText) {
                shown = "[" + ((EditText) view).getHint() + "]";
            }
            if (shown != null && shown.length() > 0) {
                text.append(shown).append('\n');
            }
        }
        // Children are visited in index order, so the printed lines follow the layout from first
        // to last.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
