/*
 * Holds one cart product in setter-only fields that Gson writes under the keys named in each
 * @SerializedName. Ids, price and mrp are Strings and so go out quoted, e.g. price "499".
 */
package com.evrevia.app.Ui.Models.Cart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One product in CartRequest's cart_data, keyed like CartList.CartDataItem.
 */
public class CartItemRequest {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("code")
    private String code;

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
     * Patient ids here are Strings, while CreateOrder's CartDataItem sends the same key as
     * Integers. The same two patients serialize as ["12","15"] here and [12,15] there.
     */
    @SerializedName("patientIds")
    private ArrayList<String> patientIds;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setPatientIds(ArrayList<String> patientIds) {
        this.patientIds = patientIds;
    }
}
