/*
 * One saved address as Gson reads it: street text, pincode, city and state ids with their names,
 * and status flags, all read-only through getters. The flags is_active, is_primary and is_deleted
 * come as strings, so callers compare text rather than booleans. Any missing key leaves its field
 * null.
 */
package com.evrevia.app.Ui.Models.OrderDetails;

import com.google.gson.annotations.SerializedName;

public class AddressItem {

	@SerializedName("pincode")
	private String pincode;

	@SerializedName("is_active")
	private String isActive;

	@SerializedName("is_primary")
	private String isPrimary;

	@SerializedName("id")
	private String id;

	@SerializedName("address_type")
	private String addressType;

	@SerializedName("address_2")
	private String address2;

	@SerializedName("address_1")
	private String address1;

	/**
	 * Typed as Object so Gson accepts any JSON type here. Gson turns a number into a Double and an
	 * object into a map, and null stays null, so callers must check the runtime type before use.
	 */
	@SerializedName("is_billing")
	private Object isBilling;

	@SerializedName("locality")
	private String locality;

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * Declared Object like isBilling, so its runtime type depends on the JSON value received.
	 */
	@SerializedName("location_id")
	private Object locationId;

	@SerializedName("is_deleted")
	private String isDeleted;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("cityName")
	private String cityName;

	@SerializedName("state_id")
	private String stateId;

	@SerializedName("stateName")
	private String stateName;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("city_id")
	private String cityId;

	public String getPincode() {
		return pincode;
	}

	public String getIsActive() {
		return isActive;
	}

	public String getIsPrimary() {
		return isPrimary;
	}

	public String getAddressType() {
		return addressType;
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public Object getIsBilling() {
		return isBilling;
	}

	public String getLocality() {
		return locality;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public Object getLocationId() {
		return locationId;
	}

	public String getIsDeleted() {
		return isDeleted;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getCityName() {
		return cityName;
	}

	public String getUserId() {
		return userId;
	}

	public String getStateName() {
		return stateName;
	}

	public String getId() {
		return id;
	}

	public String getStateId(){
		return stateId;
	}

	public String getCityId(){
		return cityId;
	}
}
