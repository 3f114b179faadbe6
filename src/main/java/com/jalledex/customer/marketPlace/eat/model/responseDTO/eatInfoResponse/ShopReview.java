/*
 * Gson fills the five strings of one review from JSON, and the Parcelable part lets a review be
 * passed between Android components. writeToParcel and the Parcel constructor handle the same five
 * strings in the same order. CREATOR is what Android calls to rebuild one review or an array of
 * them.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review of a shop.
 */
public class ShopReview implements Parcelable {

    @SerializedName("ratings")
    @Expose
    private String ratings;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("review")
    @Expose
    private String review;

    public String getRatings() {
        return ratings;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }

    public String getReview() {
        return review;
    }

    /**
     * Reads in exactly the order writeToParcel writes: ratings, image, createdAt, name, review. A
     * new field must be added at the same position in both methods, or every later string shifts
     * into the wrong field.
     */
    protected ShopReview(Parcel in) {
        this.ratings = in.readString();
        this.image = in.readString();
        this.createdAt = in.readString();
        this.name = in.readString();
        this.review = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ratings);
        dest.writeString(this.image);
        dest.writeString(this.createdAt);
        dest.writeString(this.name);
        dest.writeString(this.review);
    }

    public static final Creator<ShopReview> CREATOR = new Creator<ShopReview>() {
        @Override
        public ShopReview createFromParcel(Parcel source) {
            return new ShopReview(source);
        }

        @Override
        public ShopReview[] newArray(int size) {
            return new ShopReview[size];
        }
    };
}
