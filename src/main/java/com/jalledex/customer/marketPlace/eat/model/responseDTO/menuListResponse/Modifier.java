/*
 * Links a product to a modifier as Gson reads it: the product, link and modifier ids, a deletion
 * marker and a nested ModifierName object. The JSON key name holds an object rather than text, and
 * Gson maps it onto ModifierName. ModifierName in turn nests ModifierTypes, so the data forms a
 * three-level chain.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modifier {
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_modifier_id")
    @Expose
    private String productModifierId;
    @SerializedName("modifier_id")
    @Expose
    private String modifierId;
    @SerializedName("isDeleted")
    @Expose
    private String isDeleted;
    /**
     * Despite its name, this field holds the whole nested object under the key name. The display
     * text is getModifierName().getModifierName(), and the outer call returns null when the key
     * was missing.
     */
    @SerializedName("name")
    @Expose
    private ModifierName modifierName;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductModifierId() {
        return productModifierId;
    }

    public void setProductModifierId(String productModifierId) {
        this.productModifierId = productModifierId;
    }

    public String getModifierId() {
        return modifierId;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public ModifierName getModifierName() {
        return modifierName;
    }

    public void setModifierName(ModifierName modifierName) {
        this.modifierName = modifierName;
    }
}
