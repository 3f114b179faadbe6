/*
 * Gson reads the order list reply into a status, a message and the OrderList entries. The list
 * sits under the key "order_list", not under "response".
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseAllEatOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the order list request: one page of orders under "order_list".
 */
public class ResponseAllOrderEat {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is absent. An empty JSON array gives an empty list instead.
     */
    @SerializedName("order_list")
    @Expose
    private List<OrderList> orderList = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderList> getOrderList() {
        return orderList;
    }
}
