package com.evrevia.app.Ui.Models.TestDetail;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for a test's detail; status is "Success" when item is filled, otherwise message
 * says why.
 */
public class TestDetailResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("item")
    private TestDetail item;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TestDetail getItem() {
        return item;
    }
}
