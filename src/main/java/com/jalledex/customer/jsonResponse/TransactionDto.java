/*
 * Read-only holder of the payment values of one transaction: the public, secret and encryption
 * keys, the txRef reference and the numeric transaction_id. Gson sets each field from the key
 * named in its annotation, and each getter returns null when that key is missing from the reply.
 */
package com.jalledex.customer.jsonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment keys of one online transaction. isProduction is kept as text; a JSON boolean
 * arrives as "true" or "false".
 */
public class TransactionDto {

    @SerializedName("public_key")
    @Expose
    private String publicKey;
    @SerializedName("secret_key")
    @Expose
    private String secretKey;
    @SerializedName("encryption_key")
    @Expose
    private String encryptionKey;
    @SerializedName("txRef")
    @Expose
    private String txRef;
    /**
     * transactionId is an Integer while txRef is text. A transaction_id sent as a quoted number
     * such as "42" still parses, because Gson's integer reading accepts numeric strings.
     */
    @SerializedName("transaction_id")
    @Expose
    private Integer transactionId;
    @SerializedName("isProduction")
    @Expose
    private String isProduction;

    public String getPublicKey() {
        return publicKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getTxRef() {
        return txRef;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getIsProduction() {
        return isProduction;
    }
}
