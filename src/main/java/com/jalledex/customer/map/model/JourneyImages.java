package com.jalledex.customer.map.model;

/**
 * One parcel photo of a past journey: its URL and whether the slot holds an image.
 */
public class JourneyImages {

    private String images;
    private boolean check;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
