/*
 * Holds one package line of an order, filled by Gson from an element of the order's orderPackages
 * array. Quantity and both prices arrive as strings and are returned exactly as stored.
 */
package com.evrevia.app.Ui.Models.Orders;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderPackagesItem {
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("package_price")
    private String packagePrice;

    @SerializedName("total_price")
    private String totalPrice;

    /**
     * Patients are kept as bare strings, so each array element must be a JSON string or number. An
     * element that is an object makes Gson fail the whole decode.
     */
    @SerializedName("orderPackagePatients")
    private ArrayList<String> orderPackagePatients;

    @SerializedName("package_id")
    private String packageId;

    @SerializedName("order_id")
    private String orderId;

    public String getQuantity() {
        return quantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public ArrayList<String> getOrderPackagePatients() {
        return orderPackagePatients;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackagePrice() {
        return packagePrice;
    }
}
