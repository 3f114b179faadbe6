/*
 * Gson fills this holder from the wallet reply: a status flag, a message, and a nested Wallet
 * object read from "response". Callers reach the amount through getResponse and then
 * getWalletAmount. The nested object is null whenever that key is missing.
 */
package com.jalledex.customer.newDeliveryFLow.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the wallet request.
 */
public class WalletInitRes {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private Wallet response;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Wallet getResponse() {
        return response;
    }

    /**
     * The balance.
     */
    public static class Wallet {

        /**
         * The amount comes back exactly as the server wrote it, as unparsed text.
         */
        @SerializedName("wallet_amount")
        @Expose
        private String walletAmount;

        public String getWalletAmount() {
            return walletAmount;
        }
    }
}
