/*
 * Request body for a collection enquiry, built with setters and written by Gson under each field's
 * @SerializedName key. campaignID, utM_Source, utM_Medium and email have setters but no getters.
 * Gson reads the fields directly, so these values are still serialized.
 */
package com.evrevia.app.Ui.Models.HomeCollect;

import com.google.gson.annotations.SerializedName;

public class CollectRequest{

	@SerializedName("city_name")
	private String cityName;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("name")
	private String name;

	@SerializedName("user_id")
	private String user_id;

	@SerializedName("email")
	private String email;

	@SerializedName("utM_Medium")
	private String utM_Medium;

	/**
	 * getUser_id, setUser_id and setUserId all read or write the same user_id field, so either
	 * setter may be used.
	 */
	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	@SerializedName("campaignID")
	private String campaignID;

	public void setUtM_Source(String utM_Source) {
		this.utM_Source = utM_Source;
	}

	@SerializedName("utM_Source")
	private String utM_Source;

	public void setUtM_Medium(String utM_Medium) {
		this.utM_Medium = utM_Medium;
	}

	public void setCampaignID(String campaignID) {
		this.campaignID = campaignID;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setUserId(String userId) {
		this.user_id = userId;
	}

	/**
	 * Sent under the snake-case key "whatsapp_status", while the Java field is camelCase.
	 */
	@SerializedName("whatsapp_status")
	private String whatsappStatus;

	public void setWhatsappStatus(String whatsappStatus) {
		this.whatsappStatus = whatsappStatus;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWhatsappStatus(){
		return whatsappStatus;
	}

	public String getCityName(){
		return cityName;
	}

	public String getMobile(){
		return mobile;
	}

	public String getName(){
		return name;
	}
}
