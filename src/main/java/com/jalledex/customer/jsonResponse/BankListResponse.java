package com.jalledex.customer.jsonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the bank list service (banks/NG): status "success" and the banks under data.Banks.
 * The keys are that service's own, in its capitalised form.
 */
public class BankListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * The data block: the list of banks.
     */
    public static class Data {

        @SerializedName("Banks")
        @Expose
        private List<Bank> banks;

        public List<Bank> getBanks() {
            return banks;
        }
    }

    /**
     * One bank: its code and name.
     */
    public static class Bank {

        @SerializedName("Code")
        @Expose
        private String code;
        @SerializedName("Name")
        @Expose
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
