/*
 * One row of the order list, filled entirely by Gson from the JSON keys named in the annotations.
 * There are no setters, so the getters are the only way to read it. Scalar values, including
 * amount, age and dates, are all strings, so callers must parse them and handle null for any
 * missing key. Three nested arrays carry the order's packages, detail lines and tests as
 * OrderPackagesItem, OrderDetailsItem and OrderTestsItem lists.
 */
package com.evrevia.app.Ui.Models.Order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrdersItem {

	@SerializedName("patient_reg_date")
	private String patientRegDate;

	@SerializedName("order_number")
	private String orderNumber;

	@SerializedName("city")
	private String city;

	@SerializedName("samplify_callback_status")
	private String samplifyCallbackStatus;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("id")
	private String id;

	@SerializedName("order_type")
	private String orderType;

	@SerializedName("age")
	private String age;

	/**
	 * Amount is kept as text, so a value such as "1200" must go through Integer.parseInt or
	 * similar before summing; that call throws on null or non-numeric text.
	 */
	@SerializedName("booking_order_amount")
	private String bookingOrderAmount;

	/**
	 * Key and field keep the underscore form, so the getter is getUpdated_at rather than a
	 * camel-case name.
	 */
	@SerializedName("updated_at")
	private String updated_at;

	@SerializedName("is_push_samplify")
	private String isPushSamplify;

	@SerializedName("status")
	private String status;

	@SerializedName("booking_order_id")
	private String bookingOrderId;

	@SerializedName("cc_lab_name")
	private String ccLabName;

	@SerializedName("samplify_callback_status_dt")
	private String samplifyCallbackStatusDt;

	@SerializedName("dob")
	private String dob;

	@SerializedName("name")
	private String name;

	@SerializedName("lead_id")
	private String leadId;

	@SerializedName("email")
	private String email;

	@SerializedName("gender")
	private String gender;

	@SerializedName("track_url")
	private String track_url;

	@SerializedName("utm_source")
	private String utmSource;

	/**
	 * The three lists are the same objects Gson built, so edits made through a getter change this
	 * row; each is null, not empty, when its key is absent.
	 */
	@SerializedName("orderPackages")
	private ArrayList<OrderPackagesItem> orderPackages;

	@SerializedName("orderDetails")
	private ArrayList<OrderDetailsItem> orderDetails;

	@SerializedName("orderTests")
	private ArrayList<OrderTestsItem> orderTests;

	public String getUpdated_at() {
		return updated_at;
	}

	public String getTrack_url() {
		return track_url;
	}

	public String getGender() {
		return gender;
	}

	public String getBookingOrderAmount(){
		return bookingOrderAmount;
	}

	public String getCity(){
		return city;
	}

	public String getSamplifyCallbackStatusDt(){
		return samplifyCallbackStatusDt;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public ArrayList<OrderTestsItem> getOrderTests(){
		return orderTests;
	}

	public String getMobile(){
		return mobile;
	}

	public ArrayList<OrderPackagesItem> getOrderPackages(){
		return orderPackages;
	}

	public ArrayList<OrderDetailsItem> getOrderDetails(){
		return orderDetails;
	}

	public String getSamplifyCallbackStatus(){
		return samplifyCallbackStatus;
	}

	public String getPatientRegDate(){
		return patientRegDate;
	}

	public String getDob(){
		return dob;
	}

	public String getName(){
		return name;
	}

	public String getId(){
		return id;
	}

	public String getCcLabName(){
		return ccLabName;
	}

	public String getOrderType(){
		return orderType;
	}

	public String getAge(){
		return age;
	}

	public String getEmail() {
		return email;
	}

	public String getLeadId() {
		return leadId;
	}

	public String getBookingOrderId(){
		return bookingOrderId;
	}

	public String getUtmSource() {
		return utmSource;
	}

	public String getIsPushSamplify(){
		return isPushSamplify;
	}

	public String getStatus(){
		return status;
	}
}
