/*
 * Holds the card service's details of one saved card. Gson fills two nested objects, an
 * Authorization for the card and a Customer for the holder, and callers read each through its
 * getter.
 */
package com.jalledex.customer.newDeliveryFLow.model.saveCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Card service details of a saved card: the card (authorization) and its holder (customer).
 */
public class PaystackCardInfo {

    /**
     * Null when the authorization key is absent, so check it before reading any card field.
     */
    @SerializedName("authorization")
    @Expose
    private Authorization authorization;
    @SerializedName("customer")
    @Expose
    private Customer customer;

    public Authorization getAuthorization() {
        return authorization;
    }

    public Customer getCustomer() {
        return customer;
    }

    /**
     * The card: issuing bank, last four digits and expiry.
     */
    public static class Authorization {

        @SerializedName("authorization_code")
        @Expose
        private String authorizationCode;
        @SerializedName("bank")
        @Expose
        private String bank;
        /**
         * last4 is a String, so leading zeros such as those in 0042 are kept.
         */
        @SerializedName("last4")
        @Expose
        private String last4;
        /**
         * Expiry month and year arrive as separate Strings, and there is no combined expiry field,
         * so callers join them for display.
         */
        @SerializedName("exp_month")
        @Expose
        private String expMonth;
        @SerializedName("exp_year")
        @Expose
        private String expYear;

        public String getAuthorizationCode() {
            return authorizationCode;
        }

        public String getBank() {
            return bank;
        }

        public String getLast4() {
            return last4;
        }

        public String getExpMonth() {
            return expMonth;
        }

        public String getExpYear() {
            return expYear;
        }
    }

    /**
     * The card holder's name.
     */
    public static class Customer {

        /**
         * First and last names come under separate keys; either one stays null if the reply leaves
         * it out.
         */
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
