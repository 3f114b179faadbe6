/*
 * Follows an inquiry from the list's add button, through the form and back into the list. The form
 * rejects an empty subject with a toast. A filled-in inquiry then gets a dialog with its number
 * and a cleared subject field. A new list activity loads the inquiry from the server and shows its
 * subject and type.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InquiryListActivityTest extends AppTest {

    @Test
    public void plusOpensTheFormWhoseInquiryTheListThenShows() throws Exception {
        signedInUser("Inquiry User", "08035550041");
        InquiryListActivity list = Robolectric.buildActivity(InquiryListActivity.class).setup().get();
        list.findViewById(R.id.tv_edit).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(InquiryActivity.class.getName(), open.getComponent().getClassName());

        InquiryActivity form = Robolectric.buildActivity(InquiryActivity.class, open).setup().get();
        form.findViewById(R.id.tv_place_inquiry).performClick();
        // The first submit is made with every field empty, so the subject check raises this toast.
        assertEquals("Please enter subject", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.spinner_inquiry_type)).setSelection(1);
        // Idling lets the spinner's selection callback run before the text fields are filled.
        shadowOf(form.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.et_subject)).setText("Wallet top up");
        ((EditText) form.findViewById(R.id.et_note)).setText("Can I top up by transfer?");
        form.findViewById(R.id.tv_place_inquiry).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Your inquiry #1 has been sent, we will reply by e-mail",
                ((TextView) done.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The form empties its subject field after a successful send.
        assertEquals("", ((EditText) form.findViewById(R.id.et_subject)).getText().toString());

        // A fresh list activity is built because the first one loaded before the inquiry existed.
        InquiryListActivity again = Robolectric.buildActivity(InquiryListActivity.class).setup().get();
        ListView rows = again.findViewById(R.id.lv_payment);
        waitFor(() -> rows.getAdapter() != null);
        shadowOf(rows).populateItems();
        assertEquals("Wallet top up", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_subject)).getText().toString());
        // Spinner position 1 shows in the list as the type "Use of wallet".
        assertEquals("Use of wallet", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_inquiry_type)).getText().toString());
    }
}
