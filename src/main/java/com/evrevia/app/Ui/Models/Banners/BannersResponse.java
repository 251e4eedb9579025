/*
 * Gson reply wrapper holding the banner list under "item", together with error, message and status
 * strings.
 */
package com.evrevia.app.Ui.Models.Banners;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BannersResponse {

    @SerializedName("item")
    private ArrayList<BannerItem> item;
    @SerializedName("error")
    private String error;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    /**
     * Null when the reply has no "item" key, so check it before iterating.
     */
    public ArrayList<BannerItem> getItem() {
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
