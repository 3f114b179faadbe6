/*
 * Describes a modifier type, the innermost level of the Modifier, ModifierName and ModifierTypes
 * chain: its id, name, description and a deletion marker, all kept as strings. It has no nested
 * objects and, unlike Addon and AddonType, does not implement Parcelable.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModifierTypes {
    @SerializedName("modifier_type_id")
    @Expose
    private String modifierTypeId;
    @SerializedName("modifier_type_name")
    @Expose
    private String modifierTypeName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * isDeleted is a String like the other fields, so a missing key leaves it null rather than
     * false.
     */
    @SerializedName("isDeleted")
    @Expose
    private String isDeleted;


    public String getModifierTypeId() {
        return modifierTypeId;
    }

    public void setModifierTypeId(String modifierTypeId) {
        this.modifierTypeId = modifierTypeId;
    }

    public String getModifierTypeName() {
        return modifierTypeName;
    }

    public void setModifierTypeName(String modifierTypeName) {
        this.modifierTypeName = modifierTypeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
}
