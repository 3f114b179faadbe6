/*
 * Request body for moving an account from its old number to a new one: set the user id, new
 * contact and old contact before Gson serializes them under the annotated keys.
 */
package com.jalledex.customer.model.changeMobileNo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-number request.
 */
public class ReqchangeMobile {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("new_contact")
    @Expose
    private String newContact;
    @SerializedName("old_contact")
    @Expose
    private String oldContact;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewContact(String newContact) {
        this.newContact = newContact;
    }

    public void setOldContact(String oldContact) {
        this.oldContact = oldContact;
    }
}
