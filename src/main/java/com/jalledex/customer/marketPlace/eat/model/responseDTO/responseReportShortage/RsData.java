/*
 * Payload of a shortage report, mapped by Gson, that ties an order id to the list of Product
 * entries. Its numeric fields are boxed Integers, so they come back null when the JSON omits them.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseReportShortage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RsData {

    @SerializedName("industry_type")
    @Expose
    private String industryType;
    @SerializedName("flag")
    @Expose
    private Integer flag;
    @SerializedName("notification_type")
    @Expose
    private Integer notificationType;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * Stays null when the JSON has no products key, so callers must check for null before
     * iterating.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Integer getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(Integer notificationType) {
        this.notificationType = notificationType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

}
