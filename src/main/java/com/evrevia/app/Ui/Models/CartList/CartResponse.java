package com.evrevia.app.Ui.Models.CartList;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's cart as every Order/Cart call returns it; status is "Success" when it worked.
 * The raw body is also kept in CARTDATA and parsed again later.
 */
public class CartResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("item")
    private Item item;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Item getItem() {
        return item;
    }
}
