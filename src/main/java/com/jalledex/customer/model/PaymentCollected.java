/*
 * Plain bean for one collected payment: the amount and payment type as ints and the date and two
 * identifiers as text, each filled through its setter and read back unchanged through its getter.
 */
package com.jalledex.customer.model;

/**
 * One payment of the payment history.
 */
public class PaymentCollected {

    /**
     * Whole number only, so a fractional value has to be converted before it reaches setAmount; an
     * unset amount reads as 0.
     */
    private int amount;
    private int paymentType;
    private String transactionDate;
    private String transactionId;
    private String requestId;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
