/*
 * Represents a menu-list reply: a status flag, a message and a list of MenuList entries, which
 * Gson reads from status, message and response. It is Parcelable, so a parsed reply can be put
 * into a Parcel. The nested MenuList entries are written and rebuilt through their own CREATOR, in
 * the order writeToParcel and the Parcel constructor share.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuListResponse implements Parcelable {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private List<MenuList> response = null;

    public MenuListResponse() {
    }

    protected MenuListResponse(Parcel in) {
        // status is a boxed Boolean that may be null, so it goes through writeValue and readValue.
        // These record a type tag and keep null separate from false, which a single byte could
        // not.
        this.status = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.message = in.readString();
        // createTypedArrayList relies on MenuList.CREATOR, so MenuList must stay Parcelable and
        // read its fields in the order it writes them.
        this.response = in.createTypedArrayList(MenuList.CREATOR);
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MenuList> getResponse() {
        return response;
    }

    public void setResponse(List<MenuList> response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.status);
        dest.writeString(this.message);
        dest.writeTypedList(this.response);
    }

    public static final Creator<MenuListResponse> CREATOR = new Creator<MenuListResponse>() {
        @Override
        public MenuListResponse createFromParcel(Parcel source) {
            return new MenuListResponse(source);
        }

        @Override
        public MenuListResponse[] newArray(int size) {
            return new MenuListResponse[size];
        }
    };
}
