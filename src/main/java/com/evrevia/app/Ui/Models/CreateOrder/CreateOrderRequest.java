/*
 * Carries the body of an order-creation request: callers fill it through setters, and Gson writes
 * each private field under the JSON key in its @SerializedName annotation. Because of this,
 * renaming a Java field does not change its key in the JSON. Cart lines use the CartDataItem type
 * from this same package.
 */
package com.evrevia.app.Ui.Models.CreateOrder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreateOrderRequest{

	@SerializedName("paymentMode")
	private String paymentMode;

	@SerializedName("cartData")
	private ArrayList<CartDataItem> cartData;

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("sessionId")
	private String sessionId;

	@SerializedName("customerMobile")
	private String customerMobile;

	@SerializedName("collectionDate")
	private String collectionDate;

	@SerializedName("couponCode")
	private String couponCode;

	@SerializedName("addressId")
	private String addressId;

	/**
	 * This field is a primitive, so it is sent as 0.0 when never set. Unset String fields stay
	 * null instead and, under Gson's default settings, are left out of the JSON.
	 */
	@SerializedName("tipAmount")
	private double tipAmount;

	/**
	 * Like tipAmount, this field has a setter but no getter. Gson reads private fields by
	 * reflection, so both still reach the JSON.
	 */
	@SerializedName("homeCollectionCharges")
	private String homeCollectionCharges;

	@SerializedName("collectionSlot")
	private String collectionSlot;

	public String getCollectionSlot() {
		return this.collectionSlot;
	}

	public String getPaymentMode(){
		return paymentMode;
	}

	public ArrayList<CartDataItem> getCartData(){
		return cartData;
	}

	public String getCustomerId(){
		return customerId;
	}

	public String getSessionId(){
		return sessionId;
	}

	public String getCustomerMobile(){
		return customerMobile;
	}

	public String getCollectionDate(){
		return collectionDate;
	}

	public String getCouponCode(){
		return couponCode;
	}

	public String getAddressId(){
		return addressId;
	}

	public void setCollectionSlot(String collectionSlot) {
		this.collectionSlot = collectionSlot;
	}

	public void setPaymentMode(String paymentMode){
		this.paymentMode = paymentMode;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so items added to that list later are
	 * also sent.
	 */
	public void setCartData(ArrayList<CartDataItem> cartData){
		this.cartData = cartData;
	}

	public void setTipAmount(double tipAmount) {
		this.tipAmount = tipAmount;
	}

	public void setHomeCollectionCharges(String hc) {
		this.homeCollectionCharges = hc;
	}

	public void setCustomerId(String customerId){
		this.customerId = customerId;
	}

	public void setSessionId(String sessionId){
		this.sessionId = sessionId;
	}

	public void setCustomerMobile(String customerMobile){
		this.customerMobile = customerMobile;
	}

	public void setCollectionDate(String collectionDate){
		this.collectionDate = collectionDate;
	}

	public void setCouponCode(String couponCode){
		this.couponCode = couponCode;
	}

	public void setAddressId(String addressId){
		this.addressId = addressId;
	}
}
