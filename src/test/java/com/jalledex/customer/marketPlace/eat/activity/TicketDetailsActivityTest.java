/*
 * Places an order and raises a help-desk ticket about it through the API. The ticket's detail
 * screen must show its subject, issue type, industry, order id, description and a chat count of
 * two. Opening the chat starts DiscussionSupportActivity, which lists two messages. Sending one
 * adds a third as the user's row and clears the input.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.shop.activity.DiscussionSupportActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TicketDetailsActivityTest extends AppTest {

    @Test
    public void ticketAboutAnOrderShowsItsDetailAndItsChatTakesAMessage() throws Exception {
        signedInUser("Chat User", "08035550091");
        String orderId = placeOrder(true, "1", "101", 1);
        // the order's "report" raises the ticket (the query form sends the order id as journey_id)
        String ticketId = post("User/v2/helpdesk/Helpdesk_user/createTicket", new JSONObject().put("issue_type_id", "3")
                .put("subject", "Cold food").put("message_description", "The rice came cold.")
                .put("industry_type", "2").put("journey_id", orderId).toString()).getJSONObject("response").getString("ticket_id");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), TicketDetailsActivity.class).putExtra("ticket_id", ticketId);
        TicketDetailsActivity detail = Robolectric.buildActivity(TicketDetailsActivity.class, open).setup().get();
        // The chat count is the last field to load, so the test waits for it before checking the
        // others.
        waitFor(() -> text(detail.findViewById(R.id.tv_chat)).equals("CHAT(2)"));
        assertEquals("Cold food", text(detail.findViewById(R.id.tv_subject_name)));
        // Issue type "3" shows as "Order" and industry type "2" as "Eat".
        assertEquals("Order", text(detail.findViewById(R.id.tv_issue_type_name)));
        assertEquals("Eat", text(detail.findViewById(R.id.tv_indus_name)));
        // The order id sent as journey_id is shown as the ticket's trip id.
        assertEquals(orderId, text(detail.findViewById(R.id.tv_trip_id)));
        assertEquals("The rice came cold.", text(detail.findViewById(R.id.tv_description_detail)));

        detail.findViewById(R.id.rl_chat).performClick();
        Intent chatIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(DiscussionSupportActivity.class.getName(), chatIntent.getComponent().getClassName());
        DiscussionSupportActivity chat = Robolectric.buildActivity(DiscussionSupportActivity.class, chatIntent).setup().get();
        RecyclerView messages = chat.findViewById(R.id.rv_discussion);
        // The chat opens with the two messages counted on the detail screen.
        waitFor(() -> messages.getAdapter().getItemCount() == 2);
        ((EditText) chat.findViewById(R.id.et_message)).setText("Any news?");
        chat.findViewById(R.id.iv_send).performClick();
        waitFor(() -> messages.getAdapter().getItemCount() == 3);
        messages.measure(0, 0);
        // The list has no real layout, so it is measured and laid out in a 1000 by 3000 box to
        // bind view holders for positions 1 and 2; unbound positions would give null.
        messages.layout(0, 0, 1000, 3000);
        View reply = messages.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is a reply and uses the receiver layout.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.ll_receiver).getVisibility());
        View mine = messages.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Any news?", text(mine.findViewById(R.id.tv_sender)));
        // The input box is cleared after sending.
        assertEquals("", text(chat.findViewById(R.id.et_message)));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
