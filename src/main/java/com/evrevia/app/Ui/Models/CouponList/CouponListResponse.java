/*
 * Gson reply wrapper exposing the coupon list under "item", which is null if the key is missing.
 */
package com.evrevia.app.Ui.Models.CouponList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CouponListResponse {

    @SerializedName("item")
    private ArrayList<CouponItem> item;

    public ArrayList<CouponItem> getItem() {
        return item;
    }

}
