/*
 * Describes one parcel option with id, name, weight, unit, quantity, an over-limit flag and image
 * references, and is serializable. The five-argument constructor fills id, name, weight and unit,
 * sets val when the weight exceeds the limit, copies the unit into Const.WEIGHT_TYPE, and parses
 * the id into imagePoss.
 */
package com.jalledex.customer.map.model;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.Const;

import java.io.Serializable;

public class Parcel implements Serializable {

    public String parcel_id="";
    public int imagePoss=-1;
    public String parcel="",description="";
    public String parcel_image="";
    public int parcelImageHard=-1;
    public String unit, public_id="";
    public String parcel_name="";
    public int weight=0;
    public boolean val=false;
    public int Qty=1;
    /**
     * Indexes 2 and 3 both hold big_box.
     */
    private int images[]={R.mipmap.envelop,R.mipmap.bag,R.mipmap.big_box,R.mipmap.big_box,R.mipmap.luggage};

    /**
     * Fields keep their declared defaults; unit alone starts null since it has no initializer.
     */
    public Parcel(){

    }
    public Parcel(String parcel_id, String parcel, int weight, String unit,int weight_limit){
        this.parcel_id=parcel_id;
        this.parcel=parcel;
        this.weight=weight;
        this.unit=unit;
        // Static and shared, so the most recently constructed Parcel decides its value.
        Const.WEIGHT_TYPE=unit;
        // Strictly greater: a weight of 11 with a limit of 10 sets val, while 10 with a limit of
        // 10 leaves it false.
        if (this.weight>weight_limit){
            this.val=true;
        }
        // parcel_id must be a decimal integer string. "3" gives imagePoss 3, while null or other
        // text throws NumberFormatException after the fields above are set.
        this.imagePoss=Integer.parseInt(parcel_id);
    }

    public String getParcel_id() {
        return parcel_id;
    }

    public void setParcel_id(String parcel_id) {
        this.parcel_id = parcel_id;
    }

    public String getParcel() {
        return parcel;
    }

    public void setParcel(String parcel) {
        this.parcel = parcel;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getParcel_image() {
        return parcel_image;
    }

    public void setParcel_image(String parcel_image) {
        this.parcel_image = parcel_image;
    }

    public String getUnit() {
        return unit;
    }

    public String getParcel_name() {
        return parcel_name;
    }

    public void setParcel_name(String parcel_name) {
        this.parcel_name = parcel_name;
    }

    public int getParcelImageHard() {
        return parcelImageHard;
    }

    public int getImagePoss() {
        return imagePoss;
    }

    public void setImagePoss(int imagePoss) {
        this.imagePoss = imagePoss;
    }
}
