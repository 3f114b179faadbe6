/*
 * Plain bean for one promotion, holding its title, discount name and id, validity dates, image and
 * discount settings, each set through a setter; the ints start at 0 and the strings at null until
 * set.
 */
package com.jalledex.customer.model;

/**
 * One promotion of the promotions list.
 */
public class Promotion {

    private String title;
    private String discountName;
    private int discountId;
    /**
     * Validity bounds are kept as text, and nothing here parses or compares them.
     */
    private String validFrom;
    private String validTill;
    private String discountImage;
    /**
     * Whole-number discount; an unset value reads as 0.
     */
    private int discountValue;
    /**
     * Held as a String rather than a boolean, so callers compare text instead of testing a flag.
     */
    private String isPercentage;
    private String discount_type_name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    public String getDiscountImage() {
        return discountImage;
    }

    public void setDiscountImage(String discountImage) {
        this.discountImage = discountImage;
    }

    public void setDiscountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    public void setIsPercentage(String isPercentage) {
        this.isPercentage = isPercentage;
    }

    public void setDiscount_type_name(String discount_type_name) {
        this.discount_type_name = discount_type_name;
    }
}
