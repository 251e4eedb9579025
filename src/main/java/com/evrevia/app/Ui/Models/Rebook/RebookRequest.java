package com.evrevia.app.Ui.Models.Rebook;

import com.google.gson.annotations.SerializedName;

/**
 * Body of Order/RebookOrder: puts the order's items back in the customer's cart.
 */
public class RebookRequest {

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("order_id")
    private String orderId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
