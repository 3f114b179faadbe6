/*
 * Holds one modifier's details as Gson parses them: id, type id, name text, description, a
 * deletion marker and the nested ModifierTypes object under modifier_types. Objects of this class
 * sit under Modifier's name key. The class keeps both the modifierTypeId string and the full type
 * object, so the type id can be read even when the nested object is null.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModifierName {
    @SerializedName("modifier_id")
    @Expose
    private String modifierId;
    @SerializedName("modifier_type_id")
    @Expose
    private String modifierTypeId;
    @SerializedName("modifier_name")
    @Expose
    private String modifierName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("isDeleted")
    @Expose

    private String isDeleted;
    /**
     * modifier_types is parsed as a single object, not a list. When it is missing the field is
     * null, so chained calls through getModifierTypes() must check for that.
     */
    @SerializedName("modifier_types")
    @Expose
    private ModifierTypes modifierTypes;

    public String getModifierId() {
        return modifierId;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public String getModifierTypeId() {
        return modifierTypeId;
    }

    public void setModifierTypeId(String modifierTypeId) {
        this.modifierTypeId = modifierTypeId;
    }

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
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

    public ModifierTypes getModifierTypes() {
        return modifierTypes;
    }

    public void setModifierTypes(ModifierTypes modifierTypes) {
        this.modifierTypes = modifierTypes;
    }
}
