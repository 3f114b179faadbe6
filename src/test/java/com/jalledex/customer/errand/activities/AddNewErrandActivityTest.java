/*
 * Fills in a new errand step by step and checks that each input ends up where the next screen and
 * the shared stores look for it. Next refuses an errand with an empty task. After two tasks, a PDF
 * picked through the attachment chooser, the recipient and a searched place are added, Next opens
 * the errand-type screen with the place. The tap and shown helpers are shared with the other
 * errand tests: tap runs the main looper before each click, and shown lays a list out before a row
 * is read.
 */
package com.jalledex.customer.errand.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.utils.DataManager;
import com.jalledex.customer.utils.autoplace.PlaceModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

public class AddNewErrandActivityTest extends AppTest {

    /** I1: Next refuses an empty task; with tasks, a PDF, the recipient and a searched place it goes on to the errand types. */
    @Test
    public void tasksAttachmentRecipientAndPlace() throws Exception {
        signedInUser("Hauwa Musa", "08035550707");
        // Resets the shared DataManager so that the task and URL lists checked at the end hold
        // only this errand's entries.
        DataManager.setInstance(null);
        AddNewErrandActivity errand = Robolectric.buildActivity(AddNewErrandActivity.class).setup().get();
        RecyclerView tasks = errand.findViewById(R.id.rv_tasks);
        tap(errand.findViewById(R.id.tv_next));
        // With only the blank first task, Next starts no screen.
        assertNull(shadowOf(errand).getNextStartedActivity());
        EditText first = shown(tasks, 0).itemView.findViewById(R.id.et_enter_task);
        // The first task row is already there when the screen opens, with its hint shown.
        assertEquals("Please add your task here", first.getHint().toString());
        first.setText("Buy a 5 litre tin of palm oil");
        tap(errand.findViewById(R.id.iv_add_new_task));
        ((EditText) shown(tasks, 1).itemView.findViewById(R.id.et_enter_task)).setText("Keep the receipt");

        tap(errand.findViewById(R.id.iv_add_attachement));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the second chooser entry (index 1), which starts a document picker for a result.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        Intent pick = shadowOf(errand).getNextStartedActivityForResult().intent;
        Uri list = Uri.parse("content://com.android.providers.downloads.documents/document/shopping-list.pdf");
        // The shadow content resolver serves these bytes for the picked URI. The row must then
        // show the URI's last segment, shopping-list.pdf, as the name.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(list,
                new ByteArrayInputStream("%PDF-1.4 list".getBytes()));
        shadowOf(errand).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(list));
        assertEquals("shopping-list.pdf", ((TextView) shown(errand.findViewById(R.id.rv_attachements), 0).itemView
                .findViewById(R.id.tv_pdf_namne)).getText().toString());

        ((EditText) errand.findViewById(R.id.et_recipient_name)).setText("Musa Bello");
        ((EditText) errand.findViewById(R.id.et_recipient_contact)).setText("08035550708");
        tap(errand.findViewById(R.id.rl_location));
        Intent search = shadowOf(errand).getNextStartedActivityForResult().intent;
        PlaceModel market = new PlaceModel();
        market.setAddress("Tejuosho Market, Yaba, Lagos");
        market.setName("Tejuosho Market");
        market.setLat(6.5095);
        market.setLon(3.3711);
        // The search result hands the place back under the placeModel extra.
        shadowOf(errand).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("placeModel", market));
        TextView w3w = errand.findViewById(R.id.tv_map_address_W3W);
        // Waits until the W3W label shows text beginning with "///" for the chosen place.
        waitFor(() -> w3w.getText().toString().startsWith("///"));

        // Clears the earlier picker and search starts, so the next read is the start made by Next.
        shadowOf(errand).clearNextStartedActivities();
        tap(errand.findViewById(R.id.tv_next));
        Intent next = shadowOf(errand).getNextStartedActivity();
        assertEquals(ErrandDeliveryTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Tejuosho Market, Yaba, Lagos", ((PlaceModel) next.getParcelableExtra("placeModelFromSelectedAdd")).getAddress());
        // The text of the second task row is kept in DataManager's task list at index 1.
        assertEquals("Keep the receipt", DataManager.getInstance().getTaskList().get(1).getTasks());
        // The single picked PDF gives one stored attachment URL.
        assertEquals(1, DataManager.getInstance().getUrlList().size());
        // The recipient name is kept in the LocationDao singleton, not in the intent.
        assertEquals("Musa Bello", LocationDao.getInstance().getErrandRecipientName());
    }

    /** A user's tap: the main looper runs between taps (ButterKnife's click debouncing waits for it). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Measures the list with unspecified size, lays it out at 1080 by 4000 px and returns the
     * row's holder; the result is null if that position is not laid out.
     */
    static RecyclerView.ViewHolder shown(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
