/*
 * Creates an errand through the API with one task and two attachments, a PNG and a two-page PDF
 * sent as base64 data URLs. It follows the errand through the order history's errand tab to its
 * details screen and on to the attachment viewer. The details must show the recipient, the task
 * and the first document's name. The picture opens in the photo view with the web view hidden. The
 * PDF opens in the PDF view with two pages and no toast.
 */
package com.jalledex.customer.errand.activities;

import static com.jalledex.customer.errand.activities.AddNewErrandActivityTest.shown;
import static com.jalledex.customer.errand.activities.AddNewErrandActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.errand.fragment.ErrandOrderListFragment;
import com.jalledex.customer.marketPlace.eat.activity.OrderHistoryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ErrandDetailsActivityTest extends AppTest {

    /** I4: the errand tab of the order history lists the errand; its details show the tasks and the picture attached. */
    @Test
    public void historyDetailsAndAttachment() throws Exception {
        String userId = signedInUser("Lami Dada", "08035551111");
        // a two-page list: two page objects under one page tree
        String pdf = "data:application/pdf;base64," + android.util.Base64.encodeToString(("%PDF-1.4\n"
                + "1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>> endobj\n"
                + "3 0 obj <</Type /Page /Parent 2 0 R>> endobj\n4 0 obj <</Type /Page /Parent 2 0 R>> endobj\n"
                + "trailer <</Root 1 0 R>>\n%%EOF").getBytes(), android.util.Base64.NO_WRAP);
        // An inline image data URL, sent as the first attachment, so it becomes the picture in
        // document row 0.
        String png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
        // Attachments are sent PNG first and PDF second, which makes them rows 0 and 1 in the
        // details screen.
        post("User/ErrandJourney/requestErrandJourney", new JSONObject().put("user_id", userId).put("errand_type_of_delivery_id", "2")
                .put("vehicle_type_id", "2").put("payment_type", "1").put("isPaymentFromWallet", "100")
                .put("description", "Shop 12").put("recipient_name", "Musa Bello").put("recipient_contact", "08035550708")
                .put("drop_off", new JSONArray().put(new JSONObject().put("drop_off_address", "Tejuosho Market, Yaba, Lagos")
                        .put("drop_off_lat", "6.5095").put("drop_off_lon", "3.3711")))
                .put("tasks", new JSONArray().put(new JSONObject().put("task_detail", "Collect the tailored gown")))
                .put("attachments", new JSONArray().put(new JSONObject().put("doc_name", "gown.png").put("doc_url", png))
                        .put(new JSONObject().put("doc_name", "list.pdf").put("doc_url", pdf))).toString());

        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        ((ViewPager) history.findViewById(R.id.vp_order_history)).setCurrentItem(4);
        // A one-element array lets the lambda keep the list it finds between tries.
        RecyclerView[] errands = new RecyclerView[1];
        waitFor(() -> {
            // The fragments are scanned again on each try because the errand fragment's view may
            // appear only after the pager moves to page 4; its list is rv_shop.
            for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                if (f instanceof ErrandOrderListFragment && f.getView() != null) {
                    errands[0] = f.getView().findViewById(R.id.rv_shop);
                }
            }
            // The list must both exist and hold an errand before row 0 is read.
            return errands[0] != null && errands[0].getAdapter().getItemCount() > 0;
        });
        View row = shown(errands[0], 0).itemView;
        assertEquals("Errand Journey Id - 1", ((TextView) row.findViewById(R.id.tv_journey_id)).getText().toString());
        tap(row.findViewById(R.id.tv_view_details));
        // View details starts the details screen from the history activity itself, so the intent
        // is read there.
        Intent toDetails = shadowOf(history).getNextStartedActivity();

        ErrandDetailsActivity details = Robolectric.buildActivity(ErrandDetailsActivity.class, toDetails).setup().get();
        RecyclerView tasks = details.findViewById(R.id.rv_tasks);
        waitFor(() -> tasks.getAdapter().getItemCount() == 1);
        assertEquals("Musa Bello", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Collect the tailored gown", ((TextView) shown(tasks, 0).itemView.findViewById(R.id.tv_task_description)).getText().toString());
        View document = shown(details.findViewById(R.id.rv_documents), 0).itemView;
        assertEquals("gown.png", ((TextView) document.findViewById(R.id.tv_pdf_namne)).getText().toString());
        tap(document);
        Intent toAttachment = shadowOf(details).getNextStartedActivity();
        // The picture's row sends doc_type "1" to the viewer.
        assertEquals("1", toAttachment.getStringExtra("doc_type"));

        ShowAttachmentActivity attachment = Robolectric.buildActivity(ShowAttachmentActivity.class, toAttachment).setup().get();
        assertEquals(View.VISIBLE, attachment.findViewById(R.id.photo_view).getVisibility());
        assertEquals(View.GONE, attachment.findViewById(R.id.webview).getVisibility());

        // the PDF opens in the PDF view, a page each
        tap(shown(details.findViewById(R.id.rv_documents), 1).itemView);
        // The PDF row also starts the viewer, and the intent it sends makes the PDF view show
        // instead.
        Intent toPdf = shadowOf(details).getNextStartedActivity();
        ShowAttachmentActivity pdfScreen = Robolectric.buildActivity(ShowAttachmentActivity.class, toPdf).setup().get();
        ViewGroup pdfView = pdfScreen.findViewById(R.id.pdfView);
        assertEquals(View.VISIBLE, pdfView.getVisibility());
        // Waits for either a rendered page or a toast, then requires that no toast appeared.
        waitFor(() -> pdfView.getChildCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The first child of pdfView holds one child per page, which is two for this PDF.
        assertEquals(2, ((ViewGroup) pdfView.getChildAt(0)).getChildCount());
    }
}
