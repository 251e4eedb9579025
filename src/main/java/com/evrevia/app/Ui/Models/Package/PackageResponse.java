/*
 * Holds a package list reply. Gson fills item from the item key, along with the error, message and
 * status strings. Any of these stays null when its key is missing, so callers check before use.
 */
package com.evrevia.app.Ui.Models.Package;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackageResponse {

    public ArrayList<PackageItem> getItem() {
        return item;
    }

    @SerializedName("item")
    private ArrayList<PackageItem> item;

    public String getError() {
        return error;
    }

    @SerializedName("error")
    private String error;

    public String getMessage() {
        return message;
    }

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    @SerializedName("status")
    private String status;
}
