/*
 * Gson-mapped envelope for a test list: item holds the parsed TestItem entries, and error, message
 * and status are kept as raw strings for the caller to inspect.
 */
package com.evrevia.app.Ui.Models.Test;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TestResponse {

    @SerializedName("item")
    private ArrayList<TestItem> item;

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public ArrayList<TestItem> getItem() {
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
