/*
 * Carries the menu_id string that Gson reads from a response; the public field and its getter and
 * setter share one value.
 */
package com.jalledex.customer.model.createMenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseMenu {
    @SerializedName("menu_id")
    @Expose
    public String menuId;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
