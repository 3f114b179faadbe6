/*
 * Describes one modifier as three strings that Gson maps to snake_case JSON keys; Product in this
 * package holds a list of these and writes them as a JSON array.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO.calculateFareRequest;

import com.google.gson.annotations.SerializedName;

public class Modifier {

    @SerializedName("modifier_name")
    private String modifierName;
    @SerializedName("modifier_type_name")
    private String modifierTypeName;
    /**
     * Kept as text, matching the String type of Product.productId in this package.
     */
    @SerializedName("product_id")
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public String getModifierTypeName() {
        return modifierTypeName;
    }

    public void setModifierTypeName(String modifierTypeName) {
        this.modifierTypeName = modifierTypeName;
    }

}
