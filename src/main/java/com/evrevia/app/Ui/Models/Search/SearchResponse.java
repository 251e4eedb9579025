/*
 * Same shape as the patient-list reply, but carrying a list of search entries. Gson fills the
 * message, error and status text and the item list, which is null when the key is absent.
 */
package com.evrevia.app.Ui.Models.Search;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("item")
    private ArrayList<SearchItem> item;

    @SerializedName("error")
    private String error;

    @SerializedName("status")
    private String status;

    public ArrayList<SearchItem> getItem() {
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
