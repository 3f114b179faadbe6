/*
 * Holds one image entry of a ticket's detail as Gson maps it from JSON. Each field is bound to a
 * snake_case key by @SerializedName, and the getters and setters only read and write those fields,
 * with no checks or conversion.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketImage {
    @SerializedName("ticket_id")
    @Expose
    private String ticketId;
    @SerializedName("ticket_image_id")
    @Expose
    private String ticketImageId;
    @SerializedName("ticket_image")
    @Expose
    private String ticketImage;
    @SerializedName("public_id")
    @Expose
    private String publicId;
    /**
     * The main-image flag is kept as a raw String, so callers compare its text themselves; Gson
     * turns a JSON number or boolean here into its string form.
     */
    @SerializedName("is_main")
    @Expose
    private String isMain;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketImageId() {
        return ticketImageId;
    }

    public void setTicketImageId(String ticketImageId) {
        this.ticketImageId = ticketImageId;
    }

    public String getTicketImage() {
        return ticketImage;
    }

    public void setTicketImage(String ticketImage) {
        this.ticketImage = ticketImage;
    }

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

}
