/*
 * Gson payload for rating a shop, set through setters and never read here. Its rating key is
 * "ratings", plural, while DriverFeedback sends "rating", so the two classes do not produce the
 * same key on the wire.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.request_add_feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The rating and review a user gives a shop.
 */
public class Feedback {

    @SerializedName("ratings")
    @Expose
    private String ratings;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("review")
    @Expose
    private String review;

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setReview(String review) {
        this.review = review;
    }
}
