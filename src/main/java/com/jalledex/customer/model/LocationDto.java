/*
 * Holds a single latitude and longitude pair. It implements Parcelable so a list of points can
 * move between screens. The Parcel constructor reads the two doubles in the same order that
 * writeToParcel writes them, latitude first.
 */
package com.jalledex.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of a travelled route. Parcelable, as the route is passed between screens.
 */
public class LocationDto implements Parcelable {

    /**
     * Both coordinates default to 0.0 when the no-argument constructor is used and nothing is set.
     */
    private double lat;
    private double lng;

    public LocationDto() {
    }

    /**
     * Reading lng first would swap the coordinates, because the Parcel stores only raw doubles
     * with no names.
     */
    protected LocationDto(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    public static final Parcelable.Creator<LocationDto> CREATOR = new Parcelable.Creator<LocationDto>() {
        @Override
        public LocationDto createFromParcel(Parcel source) {
            return new LocationDto(source);
        }

        @Override
        public LocationDto[] newArray(int size) {
            return new LocationDto[size];
        }
    };
}
