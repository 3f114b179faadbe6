/*
 * Holds a parcel id and image string, both fixed by the only constructor and read through getters,
 * plus a public list of ParcelList entries that starts empty.
 */
package com.jalledex.customer.map.model;

import java.util.ArrayList;

public class ParcelList {
    private String parcelId;
    private String publicId;
    private String parcelImage;
    private String envelope;
    private String description;
    private String weight;
    public ArrayList<ParcelList> parcelArrayList = new ArrayList<>();

    public ParcelList(String parcelId, String parcelImage) {
        this.parcelId = parcelId;
        this.parcelImage = parcelImage;

    }

    public String getParcelId() {
        return parcelId;
    }

    public String getParcelImage() {
        return parcelImage;
    }
}
