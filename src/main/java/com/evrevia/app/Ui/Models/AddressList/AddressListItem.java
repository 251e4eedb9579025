/*
 * Gson model for one saved address. Each field is filled from the JSON key named in its
 * SerializedName annotation and is read back only through getters, since there are no setters. All
 * values, including latitude, longitude and ids, arrive as strings, so callers must parse them
 * before any numeric use. Implementing Serializable lets a whole address travel in a Bundle or
 * Intent extra.
 */
package com.evrevia.app.Ui.Models.AddressList;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressListItem  implements Serializable  {

    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("address_1")
    private String address1;
    @SerializedName("address_2")
    private String address2;
    @SerializedName("landmark")
    private String landmark;
    @SerializedName("address_type")
    private String addressType;
    /**
     * This JSON key is camelCase, unlike snake_case keys such as address_1 or city_id, so the
     * annotation value must match the server's spelling exactly.
     */
    @SerializedName("otherAddressValue")
    private String OtherAddressValue;
    @SerializedName("locality")
    private String locality;
    @SerializedName("pincode")
    private String pincode;
    /**
     * Kept as text, and left null when the key is absent, so parse it only after a null check.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("state_id")
    private String stateId;
    @SerializedName("stateName")
    private String stateName;
    @SerializedName("cityName")
    private String cityName;


    public String getLatitude() {
        return latitude;
    }

    public String getOtherAddressValue() {
        return OtherAddressValue;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getUserId() {
        return userId;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLocality() {
        return locality;
    }

    public String getId() {
        return id;
    }

    public String getStateId() {
        return stateId;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCityId() {
        return cityId;
    }
}
