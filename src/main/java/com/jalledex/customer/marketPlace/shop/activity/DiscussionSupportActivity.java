/*
 * Runs a paged chat for one ticket. getDiscussionList asks the server for limit messages starting
 * at offsetValue, appends the reply through the adapter and sets hasMore; the adapter's load-more
 * callback calls it again only while hasMore is true. sendMessage posts a text or a picture, and
 * on success clears the list, resets offsetValue to 0 and reloads from the first page. A picked
 * picture goes from the permission check through ImagePicker to onActivityResult, which sends it
 * at once together with the text typed so far.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.shop.adapter.DiscussionAdapter;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestGetAllDiscussion.RequestGetAllDiscussion;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestSendMessage.RequestSendMessageDiscussion;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetAllDiscussion.ResponseDiscussion;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetAllDiscussion.ResponseGetAllDiscussion;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseSendMessage.ResponseSendMessage;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ImageUtil;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.utils.cropping.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chat of one help-desk ticket ("ticket_id"): the messages in pages of limit, loading more
 * near the end of the list, and a box to send a text or a picture to the help desk.
 */
public class DiscussionSupportActivity extends BaseMarketPlaceFcmActivity implements View.OnClickListener {

    ImageView ivBack, ivAttach, ivSend;
    TextView tvTitle, tvNoResponse;
    EditText etMessage;
    RecyclerView rvDiscussion;
    DiscussionAdapter discussionAdapter;
    /**
     * The same list object is handed to the adapter, so the empty check in the load callback sees
     * what the adapter has added or cleared.
     */
    List<ResponseDiscussion> discussionList;
    WhiteProgressDialog progressDialog;
    SharedPref sharedPref;
    String ticketId;
    String text = "Support Chat";
    /**
     * Page size, sent as a string; a reply of exactly this many rows is treated as a sign that
     * more may follow.
     */
    int limit = 10;
    /**
     * The number of messages already loaded, which is where the next page starts; for example,
     * pages of 10 and 10 move it to 20.
     */
    int offsetValue = 0;
    /**
     * True while the last page came back full, so there may be more messages to load.
     */
    boolean hasMore;
    /**
     * Must match the code checked in onRequestPermissionsResult for the picker to open after the
     * prompt.
     */
    private int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int MAX_IMAGE_SIDE = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion_support);
        ivBack = findViewById(R.id.iv_back);
        ivAttach = findViewById(R.id.iv_attach);
        ivSend = findViewById(R.id.iv_send);
        tvTitle = findViewById(R.id.tv_title);
        tvNoResponse = findViewById(R.id.tv_no_response);
        etMessage = findViewById(R.id.et_message);
        rvDiscussion = findViewById(R.id.rv_discussion);
        ivBack.setOnClickListener(this);
        ivAttach.setOnClickListener(this);
        ivSend.setOnClickListener(this);

        sharedPref = new SharedPref();
        // A single dialog shared by the first load, each send and the reload that follows a send;
        // every path that ends a request dismisses it.
        progressDialog = new WhiteProgressDialog(this, 0);
        ticketId = getIntent().getStringExtra("ticket_id");
        // Wraps "Chat" in a font tag so Html.fromHtml draws only that word black.
        String modifiedString = text.replace("Chat", "<font color='#000000'>Chat</font>");
        tvTitle.setText(Html.fromHtml(modifiedString));

        discussionList = new ArrayList<>();
        discussionAdapter = new DiscussionAdapter(this);
        // setData keeps discussionList itself, so addAll and deleteList work on this list.
        discussionAdapter.setData(discussionList, rvDiscussion);
        rvDiscussion.setAdapter(discussionAdapter);
        discussionAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without more pages the adapter stays in its loading state, so it asks no more.
                if (hasMore) {
                    getDiscussionList();
                }
            }
        });
        // The spinner is shown only for the first load; later pages from load-more are fetched
        // without it, and their dismiss call just finds it already hidden.
        progressDialog.show();
        getDiscussionList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_send:
                // Trimmed first, so a message of only spaces is rejected like an empty one.
                String message = etMessage.getText().toString().trim();
                if (message.isEmpty()) {
                    Toast.makeText(this, "Please enter a message", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty image string marks a message that is text only.
                    sendMessage(message, "");
                }
                break;
            case R.id.iv_attach:
                // Without camera permission the user is asked first, and the picker opens from
                // onRequestPermissionsResult.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                } else {
                    ImagePicker.pickImage(this);
                }
                break;
        }
    }

    /**
     * Asks for the next page from offsetValue and appends it.
     */
    private void getDiscussionList() {
        RequestGetAllDiscussion requestGetAllDiscussion = new RequestGetAllDiscussion();
        requestGetAllDiscussion.setTicketId(ticketId);
        requestGetAllDiscussion.setUserId(sharedPref.getUserId());
        requestGetAllDiscussion.setLimit(String.valueOf(limit));
        requestGetAllDiscussion.setOffset(String.valueOf(offsetValue));
        // A new ApiInterface is created from ApiClient on every call; the reply comes back through
        // enqueue's callback.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getAllDiscussionList(requestGetAllDiscussion).enqueue(new Callback<ResponseGetAllDiscussion>() {
            @Override
            public void onResponse(Call<ResponseGetAllDiscussion> call, Response<ResponseGetAllDiscussion> response) {
                progressDialog.dismiss();
                // Reset before the checks, so a reply with no body, a false status or no list
                // stops further loading.
                hasMore = false;
                if (response.body() != null && response.body().getStatus() && response.body().getResponse() != null) {
                    List<ResponseDiscussion> page = response.body().getResponse();
                    // A full page may mean more messages remain; for example, after pages of 10
                    // and 10, a page of 4 sets hasMore to false and moves offsetValue to 24.
                    hasMore = page.size() == limit;
                    offsetValue = offsetValue + page.size();
                    // Appends to the end, so older pages stay in place and the new page follows
                    // them.
                    discussionAdapter.addAll(page);
                }
                // The empty label follows the whole list, not just this page, so it shows only
                // when no message has been loaded at all.
                tvNoResponse.setVisibility(discussionList.isEmpty() ? View.VISIBLE : View.GONE);
                // Clears the adapter's loading state so it may ask again near the end; it is
                // called on every reply, whether or not rows came back.
                discussionAdapter.setLoaded();
            }

            @Override
            public void onFailure(Call<ResponseGetAllDiscussion> call, Throwable t) {
                // hasMore is left unchanged here, and setLoaded re-arms the adapter, so the next
                // scroll to the end can retry the same offset.
                progressDialog.dismiss();
                discussionAdapter.setLoaded();
            }
        });
    }

    /**
     * Sends a text, or a picture as a "data:image/jpeg;base64," string, then reloads the chat from
     * the first page so the new message shows in its place.
     */
    private void sendMessage(String message, String image) {
        // The spinner shown here stays up through the reload that follows a successful send, and
        // is dismissed in getDiscussionList's callback.
        progressDialog.show();
        RequestSendMessageDiscussion requestSendMessageDiscussion = new RequestSendMessageDiscussion();
        requestSendMessageDiscussion.setTicketId(ticketId);
        requestSendMessageDiscussion.setUserId(sharedPref.getUserId());
        requestSendMessageDiscussion.setMessage(message);
        // An empty string here means text only; onActivityResult passes a data-URI picture
        // instead.
        requestSendMessageDiscussion.setMsgImage(image);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.sendMessageToServer(requestSendMessageDiscussion).enqueue(new Callback<ResponseSendMessage>() {
            @Override
            public void onResponse(Call<ResponseSendMessage> call, Response<ResponseSendMessage> response) {
                // On success the box is cleared, the list is emptied and the offset is reset to 0
                // before reloading, so the chat is fetched again from its first page without
                // keeping stale rows or skipping any.
                if (response.body() != null && response.body().getStatus()) {
                    etMessage.setText("");
                    discussionAdapter.deleteList();
                    offsetValue = 0;
                    getDiscussionList();
                } else {
                    progressDialog.dismiss();
                    // When there is no body, the HTTP status message from the response is shown
                    // instead.
                    DialogUtils.showOkDialogWithDismiss(DiscussionSupportActivity.this,
                            response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseSendMessage> call, Throwable t) {
                progressDialog.dismiss();
                // Network or parsing failures show the exception's message; the typed text is kept
                // so the user can try again.
                DialogUtils.showOkDialogWithDismiss(DiscussionSupportActivity.this, t.getMessage());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the camera request code the picker opens whatever the user answered, because
        // grantResults is not read here.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            ImagePicker.pickImage(this);
        }
    }

    /**
     * Sends the picked picture, fitted into MAX_IMAGE_SIDE, with the text typed so far.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked uri goes straight into the resize, and a null bitmap sends nothing.
        Bitmap bitmap = ImageUtil.getResizedBitmap(this, ImagePicker.getImageURIFromResult(this, requestCode, resultCode, data),
                MAX_IMAGE_SIDE);
        if (bitmap != null) {
            // The text in the box goes along with the picture and is cleared only if the send
            // succeeds; the base64 is prefixed to make a data URI such as
            // "data:image/jpeg;base64,/9j/...".
            sendMessage(etMessage.getText().toString().trim(), "data:image/jpeg;base64," + ImageUtil.encodeTobase64(bitmap));
        }
    }
}
