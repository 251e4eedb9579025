/*
 * Request body for saving a cart: an id, the customer id, the cart entries and a collection time,
 * each written under the JSON key in its annotation.
 */
package com.evrevia.app.Ui.Models.Cart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartRequest {

    @SerializedName("id")
    public String id;
    
    @SerializedName("customer_id")
    public String customer_id;

    /**
     * Serialized under "cart_data" although the Java name is cartItemRequest; the setter stores
     * the caller's list object itself.
     */
    @SerializedName("cart_data")
    public ArrayList<CartItemRequest> cartItemRequest;

    @SerializedName("collection_time")
    public String collection_time;

    public void setId(String id) {
        this.id = id;
    }

    public void setCollection_time(String collection_time) {
        this.collection_time = collection_time;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCartItemRequest(ArrayList<CartItemRequest> cartItemRequest) {
        this.cartItemRequest = cartItemRequest;
    }
}
