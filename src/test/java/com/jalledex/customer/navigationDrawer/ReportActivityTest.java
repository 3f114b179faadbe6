/*
 * Tests filing a complaint against a delivery. The first test opens ReportActivity with a booked
 * journey's reference as an int extra and checks the empty-subject toast. It then submits, checks
 * the confirmation dialog, and opens ReportListActivity the way the menu does to find the new row.
 * The second test submits against a reference the signed-in user never booked and expects a
 * refusal dialog that leaves the typed subject in place. Toasts and dialogs are read through
 * Robolectric shadows.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReportActivityTest extends AppTest {

    @Test
    public void complaintAboutADeliveryIsFiledAndListedInTheMenuReports() throws Exception {
        signedInUser("Report User", "08035550051");
        int ref = Integer.parseInt(bookJourney("2", "08030000000").getString("reference_number"));
        // the list's "+" opens the form for the delivery
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("refNumber", ref);
        ReportActivity form = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        assertEquals(String.valueOf(ref), ((EditText) form.findViewById(R.id.et_order_number)).getText().toString());
        form.findViewById(R.id.tv_place_inquiry).performClick();
        // With no subject, pressing submit only raises this toast, so no dialog exists yet for the
        // wait further down to find.
        assertEquals("Please enter subject", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.spinner_inquiry_type)).setSelection(3);
        shadowOf(form.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.et_subject)).setText("Broken vase");
        form.findViewById(R.id.tv_place_inquiry).performClick();
        // The result comes back asynchronously, so the test waits for a dialog that already holds
        // a message view rather than reading one at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Your complaint #1 has been registered", ((TextView) done.findViewById(R.id.tv_dialog_message)).getText().toString());
        done.findViewById(R.id.btn_dialog_ok).performClick();
        // Pressing OK on the confirmation closes the form.
        assertTrue(form.isFinishing());

        Intent menu = new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class)
                .putExtra("isFromNavi", true).putExtra("value", 2);
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class, menu).setup().get();
        assertEquals(View.INVISIBLE, list.findViewById(R.id.tv_edit).getVisibility());
        ListView rows = list.findViewById(R.id.lv_payment);
        waitFor(() -> rows.getAdapter() != null);
        // populateItems makes the ListView create its child views; without it getChildAt(0) below
        // has no row to read.
        shadowOf(rows).populateItems();
        assertEquals("Broken vase", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("Item damaged/lost", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_inquiry_type)).getText().toString());
    }

    @Test
    public void complaintAboutSomeoneElsesDeliveryIsRefused() throws Exception {
        signedInUser("Other User", "08035550052");
        // 999999 is a reference this newly signed-in user has not booked.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("refNumber", 999999);
        ReportActivity form = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        ((EditText) form.findViewById(R.id.et_subject)).setText("Late");
        form.findViewById(R.id.tv_place_inquiry).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        assertEquals("No delivery of yours has the reference 999999",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
        // After the refusal the subject is still there, so the user can correct the form without
        // retyping it.
        assertEquals("Late", ((EditText) form.findViewById(R.id.et_subject)).getText().toString());
    }
}
