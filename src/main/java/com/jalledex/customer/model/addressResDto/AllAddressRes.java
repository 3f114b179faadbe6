/*
 * Gson target for the previous-address history reply, wrapping a status flag, a message and the
 * list of AddressDetails.
 */
package com.jalledex.customer.model.addressResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the previous-address history: the addresses used before.
 */
public class AllAddressRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Read from the response key; the Java name differs, so renaming the field leaves the mapping
     * intact.
     */
    @SerializedName("response")
    @Expose
    private List<AddressDetails> addressDetails;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AddressDetails> getAddressDetails() {
        return addressDetails;
    }
}
