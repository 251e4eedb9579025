/*
 * One lab location read by Gson from snake-case JSON keys into String fields, with opening hours
 * kept as one text value per weekday. Coordinates, rating and review count are text too, so any
 * map or numeric use has to parse them and cope with null or malformed values. Apart from
 * setLocationType, nothing is set outside deserialization.
 */
package com.evrevia.app.Ui.Models.NearLabs;

import com.google.gson.annotations.SerializedName;

public class StoreResponseItem{

	/**
	 * Latitude and longitude are both Strings. For example, Double.parseDouble("12.97") gives
	 * 12.97, while passing a null value throws.
	 */
	@SerializedName("latitude")
	private String latitude;

	/**
	 * Each weekday from Sunday to Saturday has its own hours field. The format of the text is
	 * whatever the server sends.
	 */
	@SerializedName("wednesday_hours")
	private String wednesdayHours;

	/**
	 * Some fields keep the JSON spelling, so getAverage_Rating, getTotal_Reviews and
	 * getContact_Number carry underscores, unlike the other getters.
	 */
	@SerializedName("average_Rating")
	private String average_Rating;

	@SerializedName("locality")
	private String locality;

	@SerializedName("primary_Category")
	private String primaryCategory;

	/**
	 * The address is split across address1 to address4, plus a combined address field, and each
	 * may be null independently.
	 */
	@SerializedName("address1")
	private String address1;

	@SerializedName("total_Reviews")
	private String total_Reviews;

	@SerializedName("address2")
	private String address2;

	@SerializedName("store_Business_Name")
	private String storeBusinessName;

	@SerializedName("review_URL")
	private String reviewURL;

	@SerializedName("saturday_hours")
	private String saturdayHours;

	@SerializedName("location_Type")
	private String locationType;

	@SerializedName("tuesday_hours")
	private String tuesdayHours;

	@SerializedName("address")
	private String address;

	@SerializedName("microsite_URL")
	private String micrositeURL;

	@SerializedName("sub_Locality")
	private String subLocality;

	@SerializedName("postal_Code")
	private String postalCode;

	@SerializedName("sunday_hours")
	private String sundayHours;

	@SerializedName("address4")
	private String address4;

	@SerializedName("contact_Number")
	private String contact_Number;

	@SerializedName("monday_hours")
	private String mondayHours;

	@SerializedName("thursday_hours")
	private String thursdayHours;

	@SerializedName("friday_hours")
	private String fridayHours;

	@SerializedName("longitude")
	private String longitude;

	@SerializedName("store_Alternate_Name")
	private String storeAlternateName;

	@SerializedName("administrative_Area")
	private String administrativeArea;

	@SerializedName("store_Manager_Name")
	private String storeManagerName;

	@SerializedName("store_Status")
	private String storeStatus;

	@SerializedName("address3")
	private String address3;

	@SerializedName("store_Code")
	private String storeCode;

	public String getAverage_Rating() {
		return average_Rating;
	}

	public String getTotal_Reviews() {
		return total_Reviews;
	}

	/**
	 * The only setter, letting a caller override the location type after deserialization.
	 */
	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	public String getContact_Number() {
		return contact_Number;
	}

	public String getWednesdayHours(){
		return wednesdayHours;
	}

	public String getThursdayHours(){
		return thursdayHours;
	}

	public String getStoreManagerName(){
		return storeManagerName;
	}

	public String getLatitude(){
		return latitude;
	}

	public String getFridayHours(){
		return fridayHours;
	}

	public String getStoreStatus(){
		return storeStatus;
	}

	public String getPostalCode(){
		return postalCode;
	}

	public String getSubLocality(){
		return subLocality;
	}

	public String getAddress4(){
		return address4;
	}

	public String getPrimaryCategory(){
		return primaryCategory;
	}

	public String getStoreAlternateName(){
		return storeAlternateName;
	}

	public String getLongitude(){
		return longitude;
	}

	public String getSaturdayHours(){
		return saturdayHours;
	}

	public String getMicrositeURL(){
		return micrositeURL;
	}

	public String getAddress(){
		return address;
	}

	public String getAddress3(){
		return address3;
	}

	public String getAddress2(){
		return address2;
	}

	public String getMondayHours(){
		return mondayHours;
	}

	public String getAddress1(){
		return address1;
	}

	public String getLocality(){
		return locality;
	}

	public String getReviewURL(){
		return reviewURL;
	}

	public String getSundayHours(){
		return sundayHours;
	}

	public String getTuesdayHours(){
		return tuesdayHours;
	}

	public String getStoreCode(){
		return storeCode;
	}

	public String getStoreBusinessName(){
		return storeBusinessName;
	}

	public String getAdministrativeArea(){
		return administrativeArea;
	}

	/**
	 * Appending an empty string turns a null locationType into the four-character text "null", so
	 * this getter never returns null.
	 */
	public String getLocationType(){
		return locationType+"";
	}
}
