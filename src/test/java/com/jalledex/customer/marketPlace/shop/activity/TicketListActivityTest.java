/*
 * Walks the help desk end to end: it reads a FAQ answer, posts a query and then finds that query
 * as a ticket that opens its details. The desk finishes when it starts the query form, and the
 * form's OK button starts a new desk. Each next screen is built from the intent the previous one
 * started. Server answers arrive asynchronously, so every step waits on a view condition before
 * reading it.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.TicketDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TicketListActivityTest extends AppTest {

    @Test
    public void faqAnswersAndAPostedQueryShowsAmongTheTickets() throws Exception {
        signedInUser("Help User", "08035550081");
        TicketListActivity desk = Robolectric.buildActivity(TicketListActivity.class).setup().get();
        ExpandableListView faq = desk.findViewById(R.id.elv_faqList);
        waitFor(() -> faq.getExpandableListAdapter() != null);
        // The group view is built straight from the adapter, so no layout pass of the list is
        // needed; position 1 is the second question.
        TextView question = faq.getExpandableListAdapter().getGroupView(1, false, null, faq).findViewById(R.id.tv_question);
        assertEquals("How is the fare worked out?", question.getText().toString());
        faq.expandGroup(1);
        // Group 1 is expanded first, then its second answer, child 1, is read the same way.
        TextView answer = faq.getExpandableListAdapter().getChildView(1, 1, true, null, faq).findViewById(R.id.tv_answer);
        assertEquals("Express deliveries cost more, Lite deliveries less.", answer.getText().toString());

        // a user with no deliveries or orders asks a general question
        desk.findViewById(R.id.tv_post_query).performClick();
        Intent post = shadowOf(desk).getNextStartedActivity();
        // Opening the form also finishes the desk, so the desk checked later is a fresh activity.
        assertTrue(desk.isFinishing());
        PostQueriesActivity query = Robolectric.buildActivity(PostQueriesActivity.class, post).setup().get();
        Spinner issues = query.findViewById(R.id.issue_type_spinner);
        waitFor(() -> issues.getAdapter() != null);
        // Picks the fourth issue type; idling the main looper lets the spinner's selection
        // callback run before the fields are filled.
        issues.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) query.findViewById(R.id.et_subject)).setText("Card charged twice");
        ((EditText) query.findViewById(R.id.et_description)).setText("I paid twice for one delivery.");
        query.findViewById(R.id.tv_submit).performClick();
        // The confirmation dialog appears only after the server replies, so the test waits until
        // its message view exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        Dialog raised = ShadowDialog.getLatestDialog();
        assertEquals("Your ticket TKT1001 has been raised", ((TextView) raised.findViewById(R.id.tv_dialog_message)).getText().toString());
        // OK on the dialog starts the ticket list again, as the next assertion checks.
        raised.findViewById(R.id.btn_dialog_ok).performClick();
        Intent again = shadowOf(query).getNextStartedActivity();
        assertEquals(TicketListActivity.class.getName(), again.getComponent().getClassName());

        TicketListActivity tickets = Robolectric.buildActivity(TicketListActivity.class, again).setup().get();
        RecyclerView list = tickets.findViewById(R.id.rv_shop);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no view holders until it is measured and laid out, so this forces
        // a pass large enough to hold the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Card charged twice", ((TextView) row.findViewById(R.id.tv_issue_type)).getText().toString());
        assertEquals("Open", ((TextView) row.findViewById(R.id.tv_ticket_status)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(tickets).getNextStartedActivity();
        assertEquals(TicketDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The ticket id travels as a string extra; this user's single ticket has id 1.
        assertEquals("1", detail.getStringExtra("ticket_id"));
    }
}
