/*
 * Wraps the order list that Gson reads from the top-level item key; getItem returns null when that
 * key is absent.
 */
package com.evrevia.app.Ui.Models.Orders;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrdersResponse {

    @SerializedName("item")
    private ArrayList<OrderItem> item;

    public ArrayList<OrderItem> getItem() {
        return item;
    }
}
