/*
 * Read-only Gson model for one offer: Gson fills each private field from the JSON key in its
 * annotation, and each getter returns that string unchanged.
 */
package com.evrevia.app.Ui.Models.Offers;

import com.google.gson.annotations.SerializedName;

public class OfferItem {

    @SerializedName("image_Name")
    private String imageName;

    @SerializedName("image_path")
    private String imagePath;

    /**
     * Ids arrive as strings, so the caller must parse a numeric id, and any missing key leaves its
     * getter returning null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("city_id")
    private String city_id;

    @SerializedName("test_id")
    private String test_id;

    @SerializedName("type")
    private String type;

    public String getImageName() {
        return imageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getId() {
        return id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getTest_id() {
        return test_id;
    }

    public String getType() {
        return type;
    }
}
