package com.evrevia.app.Ui.Models.Cities;

import com.google.gson.annotations.SerializedName;

/**
 * One active city: its id (saved as CITY_ID) and name (saved as CITY).
 */
public class CityItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
