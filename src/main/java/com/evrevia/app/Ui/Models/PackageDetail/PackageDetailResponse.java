package com.evrevia.app.Ui.Models.PackageDetail;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for a package's detail; status is "Success" when item is filled, otherwise message
 * says why.
 */
public class PackageDetailResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("item")
    private PackageDetail item;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PackageDetail getItem() {
        return item;
    }
}
