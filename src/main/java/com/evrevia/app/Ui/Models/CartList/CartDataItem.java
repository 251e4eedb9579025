/*
 * Gson model for one entry in a cart listing. It holds the entry's code, name, slug, type, price
 * and mrp as strings, plus a list of patient ids tied to the entry. There are only getters, so
 * values come solely from deserialization.
 */
package com.evrevia.app.Ui.Models.CartList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartDataItem {
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("code")
    private String code;

    /**
     * Price and mrp are strings, so parse them before any arithmetic, such as working out a
     * discount as mrp minus price.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("slug")
    private String slug;

    @SerializedName("name")
    private String name;

    @SerializedName("mrp")
    private String mrp;

    @SerializedName("profile")
    private String profile;

    @SerializedName("parameter")
    private String parameter;

    /**
     * A list rather than a single id, so one entry can carry several patients; null if the key is
     * absent.
     */
    @SerializedName("patientIds")
    private ArrayList<String> patientIds;

    public String getProfile() {
        return profile;
    }

    public String getParameter() {
        return parameter;
    }

    public ArrayList<String> getPatientIds() {
        return patientIds;
    }

    public String getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getMrp() {
        return mrp;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSlug() {
        return slug;
    }
}
