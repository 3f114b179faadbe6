/*
 * Shows a vertically scrolling list of orders. Each OrderList item is bound into a card that shows
 * its id, amount, payment label, status text and dates, and the list asks for more data as the
 * user nears its end. The caller first calls setData, which hands over the list, the RecyclerView
 * and a cancel listener, and also installs the layout manager and the scroll listener that fires
 * OnLoadMoreListener; isLoading then stays set until setLoaded clears it. onBindViewHolder chooses
 * the renderer by order type: "1" goes through showStatus and any other type through
 * showOrderStatusEat. The same type decides which details screen a tap opens and whether cancel
 * does anything. Retry and cancel taps are handed back by order id through RetryClickListener and
 * OrderCancelListener rather than acted on here.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.RetryClickListener;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.activity.OrderDetailsHistoryActivity;
import com.jalledex.customer.marketPlace.eat.interfaces_.OrderCancelListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseAllEatOrder.OrderList;
import com.jalledex.customer.marketPlace.shop.activity.OrderDetailsHistoryShopActivity;
import com.jalledex.customer.marketPlace.shop.listener.OnLoadMoreListener;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;

import java.util.List;

/**
 * The list field is shared by reference with the caller. setData and setShopsList store the list
 * they are given, deleteList clears that same object in place, and getArrayList returns it. A
 * change made on either side therefore shows up at the next bind or notify.
 */
public class FragmentSwapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = FragmentSwapeAdapter.class.getSimpleName();
    /**
     * Used to build the layout manager, to show the cancel confirmation dialog and to start the
     * order details activities.
     */
    Context context;
    RetryClickListener retryClickListener;
    private String serviceType;
    /**
     * Stays null until setData or setShopsList runs; getItemCount reports 0 while it is null, so
     * no rows are bound before then.
     */
    List<OrderList> orderList;
    RecyclerView mRecyclerView;
    OrderCancelListener orderCancelListener;

    /**
     * Takes only the context and the retry listener. The list, the RecyclerView and the cancel
     * listener arrive later through setData.
     */
    public FragmentSwapeAdapter(Context context, RetryClickListener retryClickListener) {
        this.context = context;
        this.retryClickListener = retryClickListener;
    }

    /**
     * View type constants read by onCreateViewHolder: 0 inflates an order card and 1 inflates the
     * loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * How close to the end of the list, in rows, the last visible row must come before another
     * page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * Set by the scroll listener once it has fired a load and cleared only by setLoaded. While it
     * is true, further scrolling requests nothing more.
     */
    private boolean isLoading;

    /**
     * Must run before the list can show rows, since it installs the layout manager and the
     * load-more scroll listener as well as storing the data. Each call adds one more scroll
     * listener to the given RecyclerView.
     */
    public void setData(List<OrderList> orderList, RecyclerView mRecyclerView, OrderCancelListener orderCancelListener) {

        this.orderList = orderList;
        this.mRecyclerView = mRecyclerView;
        this.orderCancelListener = orderCancelListener;

        // The scroll listener captures this manager to read the item count and the last visible
        // position, so the two must stay the same object.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Both values are read fresh on every scroll event and cached in fields that only
                // this listener uses.
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: with 20 items and the last visible position at 15, 20 <= 15 + 5 holds
                // and a load is requested. At position 14, 20 <= 19 fails and nothing happens.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Set even when no OnLoadMoreListener is registered, so a later listener gets
                    // no call until setLoaded resets the flag.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The layout is inflated with the parent but not attached, so RecyclerView can lay out and
        // recycle the row itself.
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.order_list_items, viewGroup, false);
            return new OrderHitoryHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_loading_item, viewGroup, false);

            return new LoadingViewHolder(v);
        }
        // Any view type other than the two constants yields a null holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The item is fetched by position before the holder type is checked, so every position
        // needs an entry in the list, including loading rows.
        final OrderList orderLists = orderList.get(position);


        if (viewHolder instanceof OrderHitoryHolder) {

            final OrderHitoryHolder userViewHolder = (OrderHitoryHolder) viewHolder;

            // Only the id, amount and payment label are guarded by this null check. The listeners
            // and the status rendering below read the item without it.
            if (orderLists != null) {
                userViewHolder.tvOrderId.setText(orderLists.getOrderId());
                // The amount string is parsed as a whole integer, so a value such as "1200.50" or
                // an empty string makes parseInt throw NumberFormatException. The result is
                // formatted by Util.addCommaInValue and prefixed with the naira sign (U+20A6) and
                // a space.
                userViewHolder.tvAmount.setText("\u20A6 " + Util.addCommaInValue(Integer.parseInt(orderLists.getFinalAmount())));

                // Only "2" and "1" set a payment label. Any other value clears the text view.
                if (orderLists.getPaymentStatus().equalsIgnoreCase("2"))
                    userViewHolder.tvPaymentStatus.setText("Paid");
                else if (orderLists.getPaymentStatus().equalsIgnoreCase("1"))
                    userViewHolder.tvPaymentStatus.setText("Pending");
                else
                    userViewHolder.tvPaymentStatus.setText("");


            }
            // A new listener is set on every bind, so a recycled card always reports the order id
            // of the item it currently shows.
            userViewHolder.tvRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the retry link at once, before the callback. It shows again only when
                    // a later bind runs showOrderStatusEat with the no-response status.
                    userViewHolder.tvRetry.setVisibility(View.GONE);
                    retryClickListener.retryClick(orderLists.getOrderId());
                }
            });

            // Acts only for order type "1". For every other type the tap on cancel does nothing,
            // and showOrderStatusEat hides the cancel view in all of its cases anyway.
            userViewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (orderLists.getOrderType().equalsIgnoreCase("1")) {

                        // Both values are parsed when the user taps, before the dialog opens, so a
                        // non-numeric id or status throws here and no dialog is shown.
                        final Integer orderId = Integer.valueOf(orderLists.getOrderId());
                        final Integer orderStatus = Integer.valueOf(orderLists.getOrderStatus());


                        // The YES handler expects the clicked view's tag to hold the dialog,
                        // dismisses it, and only then reports the cancel.
                        DialogUtils.showYESNoDialog(context, "Do you really want to cancel this order", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();

                                // Passes the position captured at bind time. If rows were inserted
                                // or removed since then without a rebind, it can differ from the
                                // row's current place.
                                orderCancelListener.onOrderCancel(orderId, orderStatus, position);

                            }
                        });

                    }
                }
            });
            // Order type "2" opens OrderDetailsHistoryActivity and type "1" opens
            // OrderDetailsHistoryShopActivity. Both get the same three extras: orderDate,
            // deliveredDate and order_id. Any other type ignores the tap.
            userViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (orderLists.getOrderType().equalsIgnoreCase("2")) {
                        Intent intent = new Intent(context, OrderDetailsHistoryActivity.class);
                        intent.putExtra("orderDate", orderLists.getOrderDate());
                        intent.putExtra("deliveredDate", orderLists.getDeliveryDate());
                        intent.putExtra("order_id", orderLists.getOrderId());
                        context.startActivity(intent);
                    } else if (orderLists.getOrderType().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(context, OrderDetailsHistoryShopActivity.class);
                        intent.putExtra("deliveredDate", orderLists.getDeliveryDate());
                        intent.putExtra("orderDate", orderLists.getOrderDate());
                        intent.putExtra("order_id", orderLists.getOrderId());
                        context.startActivity(intent);
                    }
                }
            });

            // Type "1" uses the shop renderer. Every other value, including "2" and unknown types,
            // uses the eat renderer.
            if (orderLists.getOrderType().equalsIgnoreCase("1")) {
                showStatus(orderLists.getOrderStatus(), userViewHolder, orderLists);
            } else
                showOrderStatusEat(orderLists.getOrderStatus(), userViewHolder, orderLists);

        } else if (viewHolder instanceof LoadingViewHolder) {
            // The loading row only needs its progress bar set to spin without a fixed amount.
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Registers the single callback the scroll listener fires. Setting it again replaces the
     * previous one.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Must be called once a requested page has arrived, or the scroll listener never asks for
     * another one.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * A null list counts as empty, so RecyclerView binds nothing before data is set.
     */
    @Override
    public int getItemCount() {
        return orderList == null ? 0 : orderList.size();
    }


    /**
     * Holder for the loading row. It only looks up the progress bar with id progressBar1.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Clears the shared list in place, which also empties the caller's copy of the reference, then
     * redraws. With a null list it does nothing and sends no notify.
     */
    public void deleteList() {
        if (orderList != null) {
            orderList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in a new list reference and redraws every row. It does not touch isLoading or the
     * scroll listener.
     */
    public void setShopsList(List<OrderList> shopsList) {
        this.orderList = shopsList;
        notifyDataSetChanged();
    }

    /**
     * Unlike getItemCount, this has no null check, so it requires setData or setShopsList to have
     * run first.
     */
    public int getSize() {
        return this.orderList.size();
    }

    /**
     * Returns the live list rather than a copy, so edits made through it are seen by the adapter
     * at its next bind or notify.
     */
    public List<OrderList> getArrayList(){
        return orderList;
    }

    /**
     * Inner holder that looks up the card's text views once per inflation. The status renderers
     * then switch their visibility and text on every bind.
     */
    public class OrderHitoryHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderId;
        private TextView tvOrderDate;
        private TextView tvDeliverDate;
        private TextView tvAmount;
        private TextView tvPaymentStatus;
        private TextView tvDeliveryTime;
        private TextView tvOrderTime;
        private TextView tvCancelled;
        private CardView cvOrderDetails;
        private TextView tvDeliver;
        private TextView tvCancel;
        TextView tvRetry;

        public OrderHitoryHolder(View itemView) {
            super(itemView);

            // Each field maps to one id in order_list_items. tvDeliveryTime, tvOrderTime and
            // cvOrderDetails get no lookup here and stay null.
            tvOrderId = (TextView) itemView.findViewById(R.id.tv_order_no);
            tvCancel = (TextView) itemView.findViewById(R.id.tv_cancel);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            tvDeliver = (TextView) itemView.findViewById(R.id.tv_deliver);
            tvRetry = (TextView) itemView.findViewById(R.id.tv_retry);
            tvPaymentStatus = (TextView) itemView.findViewById(R.id.amount_status);
            tvOrderDate = (TextView) itemView.findViewById(R.id.tv_order_date);
            tvDeliverDate = (TextView) itemView.findViewById(R.id.tv_delivery_date);
            tvCancelled = (TextView) itemView.findViewById(R.id.tv_cancelled);

        }


    }

    /**
     * Renders the status of a shop order (type "1"). For every listed status it sets the status
     * label in tvCancelled, decides whether cancel shows, hides or shows the delivery date, and
     * writes the order date as the getSplitDate(..., 1) result, a space, and the getHRMin result.
     * It never changes tvRetry.
     */
    public void showStatus(String value, OrderHitoryHolder orderHitoryHolder, OrderList orderList) {

        // The status string must be a plain integer, or parseInt throws. A value with no matching
        // case falls through the switch and leaves every view as the previous bind left it.
        int status = Integer.parseInt(value);
        // Logs every parsed status at error level under the tag "show status".
        Log.e("show status", status + "==");

        switch (status) {
            case Const.ODR_STATUS_PLACE_ORDER:
                // In this renderer, cancel stays visible only while the order is placed, confirmed
                // by the vendor, ready for shipment, in a shortage report, or has had quantity
                // removed.
                orderHitoryHolder.tvCancel.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Order placed");
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                String date = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date + " " + time);
                break;


            case Const.ODR_STATUS_CONFIRMED_BY_MERCHNAT:

                orderHitoryHolder.tvCancel.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Order confirmed by vendor");
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                String date2 = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time2 = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date2 + " " + time2);
                break;

            case Const.ODR_STATUS_READY_FOR_SHIPMENT:

                orderHitoryHolder.tvCancel.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Ready for shipment");
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                String date3 = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time3 = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date3 + " " + time3);
                break;


            // From dispatch onward, cancel is hidden and the delivery date stays hidden, though
            // the order date is still written.
            case Const.ODR_STATUS_TRANSIT_STATE:
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Dispatched");

                String date4 = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time4 = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date4 + " " + time4);

                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


            // Delivered is the only status in this renderer that shows the delivery label and
            // delivery date views.
            case Const.ODR_STATUS_ORDER_IS_DELIVERED:
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvDeliver.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Delivered");

                String date5 = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time5 = DateUtil.getHRMin(orderList.getOrderDate());

                // The delivery date is formatted only when present. Otherwise the delivery text
                // view is cleared.
                if (orderList.getDeliveryDate() != null && !orderList.getDeliveryDate().isEmpty()) {
                    String deliveredDate5 = DateUtil.getSplitDate(orderList.getDeliveryDate(), 1);
                    String deliveredTime5 = DateUtil.getHRMin(orderList.getDeliveryDate());
                    orderHitoryHolder.tvDeliverDate.setText(deliveredDate5 + " " + deliveredTime5);

                } else {
                    orderHitoryHolder.tvDeliverDate.setText("");
                }

                orderHitoryHolder.tvOrderDate.setText(date5 + " " + time5);

                break;
            // Both cancellation statuses use the same layout and differ only in their label text.
            case Const.ODR_STATUS_CANCEL_BY_CUSTOMER:
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);

                String date6 = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time6 = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvCancelled.setText("Cancelled by customer");
                orderHitoryHolder.tvOrderDate.setText(date6 + " " + time6);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


            case Const.ODR_STATUS_CANCELLED_BY_MERCHANT:
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);

                String date7 = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time7 = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvCancelled.setText("Cancelled by vendor");
                orderHitoryHolder.tvOrderDate.setText(date7 + " " + time7);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


            case Const.ODR_STATUS_RETURN:

                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);

                orderHitoryHolder.tvCancelled.setText("Returned");


                String date8 = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time8 = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date8 + " " + time8);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


            case Const.ODR_STATUS_SEND_SHORTAGE_REPORT:
                // vendor send report shortage
                orderHitoryHolder.tvCancel.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);

                orderHitoryHolder.tvCancelled.setText("Vendor send report shortage");
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                String date9 = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time9 = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date9 + " " + time9);
                break;

            case Const.ODR_STATUS_CONFIRMED_BY_CUSTOMER_ORDER_DETAIL:   //status Approve by Customer/Confirmed by Customer


                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Confirmed by customer");


                String date10 = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time10 = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date10 + " " + time10);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


            // The only status here that hides the status label and sets the order date view
            // visible, so no status text appears for this order.
            case Const.ODR_STATUS_REMOVED_QTY_FROM_ORDER:

                orderHitoryHolder.tvCancel.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);
                orderHitoryHolder.tvOrderDate.setVisibility(View.VISIBLE);

                String deliveredDate = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String deliveredTime = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(deliveredDate + " " + deliveredTime);
                break;


            // Status 12 is matched by its literal value rather than a Const name. It uses the same
            // layout as dispatched but has its own label text.
            case 12:

                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);


                orderHitoryHolder.tvCancelled.setText("Items at collection point");

                String date12 = DateUtil.getSplitDate(orderList.getOrderDate(), 1);
                String time12 = DateUtil.getHRMin(orderList.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date12 + " " + time12);

                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


        }
    }

    /**
     * Renders the status of every non-shop order. It has the same cases and date format as
     * showStatus, plus a no-response case, and two rules apply throughout: cancel is hidden in
     * every case, and retry shows only for the no-response status.
     */
    public void showOrderStatusEat(String value, OrderHitoryHolder orderHitoryHolder, OrderList orderLists) {
        // As in showStatus, a non-numeric status throws here, and an unmatched value leaves all
        // views as the previous bind set them.
        int status = Integer.parseInt(value);
        Log.e("show status", status + "==");
        switch (status) {

            // The only case that makes retry visible. A tap on it then goes through
            // RetryClickListener with the order id.
            case Const.ODR_STATUS_NO_RESPONSE_FROM_VENDOR:
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvRetry.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("No response from vendor");
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                String date0 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time0 = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date0 + " " + time0);
                break;


            // Every case after the first explicitly hides retry, so a recycled card that showed
            // retry for a previous order loses it once a listed status is bound.
            case Const.ODR_STATUS_PLACE_ORDER:
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvRetry.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Order placed");
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                String date = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date + " " + time);
                break;


            case Const.ODR_STATUS_CONFIRMED_BY_MERCHNAT:
                orderHitoryHolder.tvRetry.setVisibility(View.GONE);

                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Order confirmed by vendor");
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                String date2 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time2 = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date2 + " " + time2);
                break;

            case Const.ODR_STATUS_READY_FOR_SHIPMENT:

                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvRetry.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Ready for shipment");
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                String date3 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time3 = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date3 + " " + time3);
                break;


            case Const.ODR_STATUS_TRANSIT_STATE:
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvRetry.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setText("Dispatched");

                String date4 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time4 = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date4 + " " + time4);

                // A repeated hide of retry, already done above in this case, so it changes
                // nothing.
                orderHitoryHolder.tvRetry.setVisibility(View.GONE);

                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


            // As in the shop renderer, only delivered shows the delivery views. It fills the
            // delivery date when one is present and clears it otherwise.
            case Const.ODR_STATUS_ORDER_IS_DELIVERED:
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvRetry.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Delivered");

                String date5 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time5 = DateUtil.getHRMin(orderLists.getOrderDate());

                // A null or empty delivery date is not passed to DateUtil. The text view is
                // cleared instead, so an older value is not left showing.
                if (orderLists.getDeliveryDate() != null && !orderLists.getDeliveryDate().isEmpty()) {
                    String deliveredDate5 = DateUtil.getSplitDate(orderLists.getDeliveryDate(), 1);
                    String deliveredTime5 = DateUtil.getHRMin(orderLists.getDeliveryDate());
                    orderHitoryHolder.tvDeliverDate.setText(deliveredDate5 + " " + deliveredTime5);

                } else {
                    orderHitoryHolder.tvDeliverDate.setText("");
                }

                orderHitoryHolder.tvOrderDate.setText(date5 + " " + time5);

                break;
            case Const.ODR_STATUS_CANCEL_BY_CUSTOMER:
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);

                orderHitoryHolder.tvRetry.setVisibility(View.GONE);
                String date6 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time6 = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvCancelled.setText("Cancelled by customer");
                orderHitoryHolder.tvOrderDate.setText(date6 + " " + time6);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


            case Const.ODR_STATUS_CANCELLED_BY_MERCHANT:
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);

                orderHitoryHolder.tvRetry.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);

                String date7 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time7 = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvCancelled.setText("Cancelled by vendor");
                orderHitoryHolder.tvOrderDate.setText(date7 + " " + time7);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


            case Const.ODR_STATUS_RETURN:

                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);

                orderHitoryHolder.tvCancelled.setText("Returned");
                orderHitoryHolder.tvRetry.setVisibility(View.GONE);

                String date8 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time8 = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date8 + " " + time8);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


            case Const.ODR_STATUS_SEND_SHORTAGE_REPORT:
                // vendor send report shortage
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvRetry.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);

                orderHitoryHolder.tvCancelled.setText("Vendor send report shortage");
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                String date9 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time9 = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date9 + " " + time9);
                break;

            case Const.ODR_STATUS_CONFIRMED_BY_CUSTOMER_ORDER_DETAIL:   //status Approve by Customer/Confirmed by Customer

                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvRetry.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Confirmed by customer");


                String date10 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time10 = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date10 + " " + time10);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                break;


            // As in showStatus, this status hides the status label and shows only the order date.
            case Const.ODR_STATUS_REMOVED_QTY_FROM_ORDER:
                orderHitoryHolder.tvRetry.setVisibility(View.GONE);
                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);
                orderHitoryHolder.tvOrderDate.setVisibility(View.VISIBLE);

                String deliveredDate = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String deliveredTime = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(deliveredDate + " " + deliveredTime);
                break;


            // The literal status 12 again. Here it also hides retry, matching the rule that only
            // the no-response case shows it.
            case 12:

                orderHitoryHolder.tvCancel.setVisibility(View.GONE);
                orderHitoryHolder.tvCancelled.setVisibility(View.VISIBLE);
                orderHitoryHolder.tvCancelled.setText("Items at collection point");

                String date12 = DateUtil.getSplitDate(orderLists.getOrderDate(), 1);
                String time12 = DateUtil.getHRMin(orderLists.getOrderDate());
                orderHitoryHolder.tvOrderDate.setText(date12 + " " + time12);

                orderHitoryHolder.tvDeliverDate.setVisibility(View.GONE);
                orderHitoryHolder.tvDeliver.setVisibility(View.GONE);

                orderHitoryHolder.tvRetry.setVisibility(View.GONE);


                break;


        }
    }
}
