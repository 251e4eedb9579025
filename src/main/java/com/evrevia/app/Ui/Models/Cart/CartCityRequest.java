/*
 * Request body carrying a customer id and a city id, serialized under customer_id and city_id;
 * both fields are public and can also be set through setters.
 */
package com.evrevia.app.Ui.Models.Cart;

import com.google.gson.annotations.SerializedName;

public class CartCityRequest {

    @SerializedName("customer_id")
    public String customer_id;

    @SerializedName("city_id")
    public String city_id;

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
