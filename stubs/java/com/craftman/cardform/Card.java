/*
 * Immutable holder for the number, month, four-digit year and CVC that CardForm validated.
 */
package com.craftman.cardform;

import java.io.Serializable;

/**
 * Stand-in for craftman CardForm 0.0.2 (com.craftman.cardform.Card): the card the form collected.
 */
public class Card implements Serializable {

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getCVC() {
        return cvc;
    }
}
