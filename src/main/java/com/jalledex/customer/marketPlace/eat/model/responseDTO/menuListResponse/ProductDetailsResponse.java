/*
 * Gson reads the product details reply into a status flag and a single Product under "response".
 * Both stay null when their keys are absent.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the product details request.
 */
public class ProductDetailsResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("response")
    @Expose
    private Product response;

    public Boolean getStatus() {
        return status;
    }

    public Product getResponse() {
        return response;
    }
}
