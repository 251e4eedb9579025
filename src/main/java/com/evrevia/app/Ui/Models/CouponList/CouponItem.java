/*
 * Gson model for one coupon, read only through getters, with every field kept as the raw string
 * from its JSON key. It carries the title and code, a minimum price, how the discount applies
 * through apply_type and apply_value, a validity window, usage counts, display and status flags,
 * and timestamps.
 */
package com.evrevia.app.Ui.Models.CouponList;

import com.google.gson.annotations.SerializedName;

public class CouponItem {

    @SerializedName("id")
    private String id;

    @SerializedName("coupon_title")
    private String couponTitle;

    @SerializedName("coupon_code")
    private String couponCode;

    /**
     * The minimum price arrives as text, so compare it numerically only after parsing.
     */
    @SerializedName("minimum_price")
    private String minimumPrice;

    @SerializedName("apply_type")
    private String applyType;

    @SerializedName("apply_value")
    private String applyValue;

    /**
     * valid_from and valid_to are unparsed strings, and the model does no date checking, so
     * testing the validity window falls to the caller.
     */
    @SerializedName("valid_from")
    private String validFrom;

    @SerializedName("valid_to")
    private String validTo;

    /**
     * number_of_user and number_of_use are separate keys with near-identical names, so keep each
     * getter tied to the right key when editing.
     */
    @SerializedName("number_of_user")
    private String numberOfUser;

    @SerializedName("number_of_use")
    private String numberOfUse;

    @SerializedName("display_status")
    private String displayStatus;

    @SerializedName("status")
    private String status;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getNumberOfUser() {
        return numberOfUser;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getNumberOfUse() {
        return numberOfUse;
    }

    public String getApplyValue() {
        return applyValue;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getId() {
        return id;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getStatus() {
        return status;
    }
}
