/*
 * Gson model for one banner entry, filled from the JSON keys in its annotations and read only
 * through getters. Every value, including the ids, is a string.
 */
package com.evrevia.app.Ui.Models.Banners;

import com.google.gson.annotations.SerializedName;

public class BannerItem {

    @SerializedName("id")
    private String id;
    /**
     * banner_type and type are separate keys. The getters keep the JSON spellings for banner_type,
     * city_id and test_id, while bannerLocation, bannerName and bannerPath use camel case.
     */
    @SerializedName("banner_type")
    private String banner_type;
    @SerializedName("type")
    private String type;
    @SerializedName("test_id")
    private String test_id;
    @SerializedName("banner_location")
    private String bannerLocation;
    @SerializedName("city_id")
    private String city_id;
    @SerializedName("banner_name")
    private String bannerName;
    @SerializedName("banner_path")
    private String bannerPath;

    public String getId() {
        return id;
    }

    public String getBanner_type() {
        return banner_type;
    }

    public String getBannerLocation() {
        return bannerLocation;
    }

    public String getBannerName() {
        return bannerName;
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

    public String getBannerPath() {
        return bannerPath;
    }
}
