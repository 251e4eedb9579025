/*
 * Gson reply wrapper exposing the city list from the "item" key, which is null if absent.
 */
package com.evrevia.app.Ui.Models.Cities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CityResponse {

    @SerializedName("item")
    private ArrayList<CityItem> item;

    public ArrayList<CityItem> getItem() {
        return item;
    }
}
