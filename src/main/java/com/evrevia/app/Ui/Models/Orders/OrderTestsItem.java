/*
 * Holds one test line of an order, filled by Gson from an element of the order's orderTests array.
 * The getter for test_price sits above its field, which changes nothing, because neither Java
 * access nor Gson's key matching depends on declaration order.
 */
package com.evrevia.app.Ui.Models.Orders;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderTestsItem {
    @SerializedName("orderTestPatients")
    private ArrayList<String> orderTestPatients;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("total_price")
    private String totalPrice;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("test_detail_id")
    private String testDetailId;

    public String getTestPrice() {
        return testPrice;
    }

    @SerializedName("test_price")
    private String testPrice;

    public String getQuantity() {
        return quantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTestDetailId() {
        return testDetailId;
    }

    public String getOrderId() {
        return orderId;
    }

    public ArrayList<String> getOrderTestPatients() {
        return orderTestPatients;
    }
}
