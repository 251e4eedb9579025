/*
 * Gson maps the JSON key "offers", not the field name, to this OfferItem list, which is null if
 * absent.
 */
package com.evrevia.app.Ui.Models.Offers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OffersResponse {

    @SerializedName("offers")
    private ArrayList<OfferItem> offer;

    public ArrayList<OfferItem> getOffer() {
        return offer;
    }
}
