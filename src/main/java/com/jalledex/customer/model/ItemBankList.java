/*
 * Holds one bank in a mutable bean: a code paired with a display name. Both stay null until they
 * are set.
 */
package com.jalledex.customer.model;

/**
 * One bank of the withdrawal bank list.
 */
public class ItemBankList {

    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
