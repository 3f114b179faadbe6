/*
 * Feeds a RecyclerView with chat messages, where a null entry in the list becomes a loading row
 * and any other entry becomes a chat row. setData stores the list and puts a vertical
 * LinearLayoutManager on the given RecyclerView. It also adds a scroll listener that calls the
 * load-more listener once the last visible row is within five rows of the end. The isLoading flag
 * is raised by that scroll listener and cleared by setLoaded, so the callback does not repeat
 * while a page is being fetched. Each chat row is laid out by comparing the message's sender and
 * receiver ids with the user id read from SharedPref.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetAllDiscussion.ResponseDiscussion;
import com.jalledex.customer.utils.SharedPref;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for the discussion chat between the user and the admin,
 * with load-more support when the user scrolls near the end of the list.
 **/

public class DiscussionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied; clear, addAll and deleteList change the caller's list in
     * place, and a null entry stands for a loading row.
     */
    List<ResponseDiscussion> discussionList;
    SharedPref sharedPref;
    RecyclerView mRecyclerView;;
    public static final String USER_ID = "11";


    public DiscussionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each call replaces the layout manager and adds one more scroll listener to the view.
     */
    public void setData(List<ResponseDiscussion> discussionList,RecyclerView mRecyclerView) {
        this.discussionList = discussionList;
        this.mRecyclerView = mRecyclerView;
         final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
         layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // For example, with 20 items and last visible position 15, the test 20 <= 15 + 5
                // holds and the callback runs; at position 14 it does not.
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager
                        .findLastVisibleItemPosition();
                if (!isLoading
                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Raised even when no listener is set, so no further callbacks happen until
                    // setLoaded clears it.
                    isLoading = true;
                }
            }
        });
    }


    /**
     * Row kinds returned by getItemViewType: 0 is a chat row and 1 is a loading spinner.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean isLoading;
    /**
     * How many rows from the end the list can be before more data is requested.
     */
    private int visibleThreshold = 5;
    /**
     * Refreshed on every scroll event and read only by the trigger test.
     */
    private int lastVisibleItem, totalItemCount;

    @Override
    public int getItemViewType(int position) {
        // A null entry is what selects the loading layout; every non-null message uses the chat
        // layout.
        return discussionList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View  v = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.item_discussion_chat, parent, false);

            return new OrderHitoryHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View  v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(v);
        }
        // Reached only for a view type other than the two above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // response is null for a loading row, and only chat holders go on to be filled.
        final ResponseDiscussion response = discussionList.get(position);

        if (holder instanceof OrderHitoryHolder) {

            OrderHitoryHolder orderStatusHolders = (OrderHitoryHolder) holder;
            if (response != null) {

                discussionDetails(response, orderStatusHolders);

            }
        }
    }

    @Override

    public int getItemCount() {
        // A list that was never set gives zero rows rather than an error.
        return discussionList == null ? 0 : discussionList.size();
    }

    /**
     * Sets the listener that gets notified when the user scrolls near the end of the list
     *
     * @param onLoadMoreListener listener to call for loading more items
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public void deleteList() {

        if (discussionList != null) {
            discussionList.clear();
            notifyDataSetChanged();

        }
    }


    /**
     * Clears the flag set by the scroll listener; until this is called, scrolling never calls
     * onLoadMore again.
     */
    public void setLoaded() {

        isLoading = false;
    }

    /**
     * Shows a message either as an admin message to the user or as a message sent by the user
     */
    public void discussionDetails(ResponseDiscussion response, OrderHitoryHolder orderStatusHolders) {

        // Two layouts are picked from the ids. A message that matches neither case keeps whatever
        // visibility the reused holder last had.
        String senderId = response.getSenderId();
        String receiverId = response.getReceiverId();

        // Incoming case: sender id "0" and receiver equal to the stored user id; only the receiver
        // block shows. A new SharedPref is made here to read the id.
        if ((senderId.equalsIgnoreCase("0"))&& receiverId.equalsIgnoreCase(new SharedPref().getUserId())) {
            orderStatusHolders.llReceiver.setVisibility(View.VISIBLE);
            orderStatusHolders.llSender.setVisibility(View.GONE);
            orderStatusHolders.llImage.setVisibility(View.GONE);

            // The HTML message is flattened to plain text, with newlines removed and the ends
            // trimmed, so "<p>Hi</p>\n" shows as "Hi".
            String sender = android.text.Html.fromHtml(response.getMessage()).toString();
            String strWithoutLineBreaks= sender.replaceAll("\n", "");
            String desc=strWithoutLineBreaks.trim();
            orderStatusHolders.tvReceiver.setText(""+desc);
            if(response.getDiscussionDt()!=null)
            {
                // The time label is set only when a date is present; otherwise the reused label
                // keeps its old text.
                String userTime = DateUtil.getHRMin(response.getDiscussionDt());
                orderStatusHolders.tvAdminTime.setText(userTime);
            }

            }

        else if((response.getSenderId().equalsIgnoreCase(new SharedPref().getUserId()))&&(response.getReceiverId().equalsIgnoreCase("0"))) {

            // Outgoing case: sender equal to the stored user id and receiver id "0"; only the
            // sender text block shows at first.
            orderStatusHolders.llReceiver.setVisibility(View.GONE);
            orderStatusHolders.llSender.setVisibility(View.VISIBLE);
            orderStatusHolders.llImage.setVisibility(View.GONE);
            String receiver = android.text.Html.fromHtml(response.getMessage()).toString();
            String strWithoutLineBreaks= receiver.replaceAll("\n", "");
            String desc=strWithoutLineBreaks.trim();
            orderStatusHolders.tvSender.setText(""+desc);
            if(response.getDiscussionDt()!=null)
            {
                String userTime = DateUtil.getHRMin(response.getDiscussionDt());
                orderStatusHolders.tvSenderTime.setText(userTime);
            }
            // When a user object is attached, Picasso loads its image into the sender avatar, and
            // the image-row time label gets the formatted time.
            if(response.getUser()!=null){

                Picasso.get().load(response.getUser().getImage()).into( orderStatusHolders.ivSender);
                String userTime = DateUtil.getHRMin(response.getDiscussionDt());
                orderStatusHolders.tvSenderImgTime.setText(userTime);
            }

            // A non-empty attached image swaps the text block for the image block, but only when a
            // user object is also present.
            if((response.getMsgImage()!=null)&&(!response.getMsgImage().isEmpty()))
                  {
                if(response.getUser()!=null){

                    orderStatusHolders.llSender.setVisibility(View.GONE);
                    orderStatusHolders.llImage.setVisibility(View.VISIBLE);
                    Picasso.get().load(response.getMsgImage()).into(orderStatusHolders.ivSentImagesBySender);
                }

            }

        }

    }

    public int getSize() {
        return discussionList.size();
    }

    public void clear()
    {

        discussionList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the list given to setData must support addAll; the whole list is then
     * redrawn.
     */
    public void addAll(List<ResponseDiscussion> moveResults)
    {

        discussionList.addAll(moveResults);
        notifyDataSetChanged();
    }
    public List<ResponseDiscussion> getArrayList()
    {
        return discussionList;
    }
    /**
     * Swaps the list reference only; the layout manager and scroll listener set by setData stay as
     * they are.
     */
    public void setShopsList(List<ResponseDiscussion> discussionList) {
        this.discussionList= discussionList;
        notifyDataSetChanged();

    }

    /**
     * Holder for the spinner row shown for a null entry.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Nested class to hold the reference to each and every view in the row so
     * that they can be filled later from the bind method
     */
    class OrderHitoryHolder extends RecyclerView.ViewHolder {


        /**
         * One row layout contains the receiver, sender and sender-image blocks, and
         * discussionDetails shows one of them by visibility.
         */
        private TextView tvSender,tvReceiver,tvQuantityAdd,tvAdminTime,tvSenderTime,tvSenderImgTime;
        private LinearLayout llSender,llReceiver,llImage;
        ImageView ivSender,ivReciever,ivSentImagesBySender;

        public OrderHitoryHolder(View view) {
            super(view);

            this.tvSender = (TextView) view.findViewById(R.id.tv_sender);
            this.tvReceiver  = (TextView) view.findViewById(R.id.tv_receiver);
            this.llSender  = (LinearLayout) view.findViewById(R.id.ll_sender);
            this.ivSender  = (ImageView) view.findViewById(R.id.iv_sender);
            this.ivReciever  = (ImageView) view.findViewById(R.id.iv_receiver);
            this.ivSentImagesBySender  = (ImageView) view.findViewById(R.id.iv_sender_images);
            this.llReceiver  = (LinearLayout) view.findViewById(R.id.ll_receiver);
            this.llImage  = (LinearLayout) view.findViewById(R.id.ll_image_sender);
            this.tvSenderTime = (TextView)view.findViewById(R.id.tv_time_sender);
            this.tvAdminTime = (TextView)view.findViewById(R.id.tv_time_admin);
            this.tvSenderImgTime = (TextView)view.findViewById(R.id.tv_img_send_time);

        }

    }

}
