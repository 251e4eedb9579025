/*
 * Gson wrapper for the address list reply: the addresses under "item" plus error, message and
 * status strings.
 */
package com.evrevia.app.Ui.Models.AddressList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddressListResponse {

    @SerializedName("item")
    private ArrayList<AddressListItem> item;
    @SerializedName("error")
    private String error;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    /**
     * Returns the "item" array despite the getter's name, and null if that key is absent.
     */
    public ArrayList<AddressListItem> getResult() {
        return item;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
