/*
 * Holds one address in setter-only fields that Gson writes under the keys named in each
 * @SerializedName. Most keys are snake_case; otherAddressValue is the one camelCase key. Every
 * field is a String, so ids, the pin code and coordinates go as JSON strings, e.g. latitude
 * "12.97", not 12.97. There are no getters, so this type only carries data out of the app.
 */
package com.evrevia.app.Ui.Models.Address;

import com.google.gson.annotations.SerializedName;

/**
 * Body of User/Address (POST adds with id "0", PATCH edits), keyed like AddressListItem.
 * Fields left null are omitted from the JSON.
 */
public class AddressRequest {

    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("address_1")
    private String address1;

    @SerializedName("address_2")
    private String address2;

    @SerializedName("address_type")
    private String addressType;

    /**
     * The only camelCase key, and it is sent exactly as written here.
     */
    @SerializedName("otherAddressValue")
    private String otherAddressValue;

    /**
     * The Java name pinCode maps to the all lower-case key "pincode".
     */
    @SerializedName("pincode")
    private String pinCode;

    @SerializedName("city_id")
    private String cityId;

    @SerializedName("state_id")
    private String stateId;

    @SerializedName("locality")
    private String locality;

    @SerializedName("landmark")
    private String landmark;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setOtherAddressValue(String otherAddressValue) {
        this.otherAddressValue = otherAddressValue;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
