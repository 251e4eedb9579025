/*
 * Gson model for a cart listing entry that groups a customer id with that customer's cart entries
 * under "cart_data".
 */
package com.evrevia.app.Ui.Models.CartList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Item {

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("cart_data")
    private ArrayList<CartDataItem> cartData;

    public ArrayList<CartDataItem> getCartData() {
        return cartData;
    }

    public String getCustomerId() {
        return customerId;
    }
}
