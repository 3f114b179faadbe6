/*
 * Serializable bean for one wallet transaction, so instances can go where Java serialization is
 * used; amount and date are text, while mode and transaction id are ints.
 */
package com.jalledex.customer.model;

import java.io.Serializable;

/**
 * One wallet transaction; the amount is text and mode 2 marks money paid out.
 */
public class Wallet implements Serializable {

    /**
     * Text, not a number, so it has to be parsed before any arithmetic.
     */
    private String amount;
    private String date;
    /**
     * Compared as an int code; an unset mode reads as 0.
     */
    private int mode;
    private String description;
    private int wallet_transaction_id;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getWallet_transaction_id() {
        return wallet_transaction_id;
    }

    public void setWallet_transaction_id(int wallet_transaction_id) {
        this.wallet_transaction_id = wallet_transaction_id;
    }
}
