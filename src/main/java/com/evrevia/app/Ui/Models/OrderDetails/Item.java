/*
 * Full detail of one order as Gson builds it from the "item" object: amounts, coupon and payment
 * fields, collection date and time, status, invoice and tracking data, plus nested lists. Tests
 * and packages appear twice: once as priced lines (TestDetailItem, PackageDetailItem) and once
 * grouped by patient name (TestPatientsItem, PackagesPatientsItem), whose entries carry the same
 * test_detail_id or package_id keys. Addresses come as a list of AddressItem, and
 * billing_address_id is a plain string that is not resolved against that list here. Every value is
 * a string or list, and it is null when its key is missing.
 */
package com.evrevia.app.Ui.Models.OrderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Item {

	/**
	 * All money fields (discount_amount, coupon_amount, subtotal_amount, tipAmount,
	 * home_collection_charges, net_payable_amount) are strings. This class derives no total, so
	 * any sum or check must parse them first.
	 */
	@SerializedName("discount_amount")
	private String discountAmount;

	@SerializedName("packages")
	private ArrayList<PackageDetailItem> packages;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("tests")
	private ArrayList<TestDetailItem> tests;

	@SerializedName("test_patients")
	private ArrayList<TestPatientsItem> testPatients;

	@SerializedName("coupon_amount")
	private String couponAmount;

	/**
	 * The counts are strings too, so a value such as "3" needs parsing before it can be compared
	 * with a list size.
	 */
	@SerializedName("orderPackageCount")
	private String orderPackageCount;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("payment_mode")
	private String paymentMode;

	@SerializedName("net_payable_amount")
	private String netPayableAmount;

	@SerializedName("subtotal_amount")
	private String subtotalAmount;

	@SerializedName("billing_address_id")
	private String billingAddressId;

	@SerializedName("id")
	private String id;

	@SerializedName("tipAmount")
	private String tipAmount;

	@SerializedName("discount")
	private String discount;

	@SerializedName("orderTestCount")
	private String orderTestCount;

	@SerializedName("track_url")
	private String track_url;

	@SerializedName("order_number")
	private String orderNumber;

	@SerializedName("address")
	private ArrayList<AddressItem> address;

	@SerializedName("coupon_code")
	private String couponCode;

	@SerializedName("packages_patients")
	private ArrayList<PackagesPatientsItem> packagesPatients;

	@SerializedName("status")
	private String status;

	/**
	 * Key and field keep underscores, which is why the getters are getCollection_time and
	 * getCollection_date.
	 */
	@SerializedName("collection_time")
	private String collection_time;

	/**
	 * Mapped from the JSON key exactly as spelled here. The field can be renamed, but the
	 * annotation string must still match the incoming key.
	 */
	@SerializedName("order_number_poStringer")
	private String orderNumberPoStringer;

	@SerializedName("home_collection_charges")
	private String homeCollectionCharges;

	@SerializedName("invoice_number")
	private String invoiceNumber;

	@SerializedName("collection_date")
	private String collection_date;

	@SerializedName("created_at")
	private String createdAt;


	public String getTipAmount() {
		return tipAmount;
	}

	public String getCouponAmount() {
		return couponAmount;
	}

	public String getCollection_date() {
		return collection_date;
	}

	public String getCollection_time() {
		return collection_time;
	}

	public String getBillingAddressId(){
		return billingAddressId;
	}

	public String getPaymentMode(){
		return paymentMode;
	}

	public ArrayList<AddressItem> getAddress(){
		return address;
	}

	public String getCouponCode(){
		return couponCode;
	}

	public String getDiscountAmount(){
		return discountAmount;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public ArrayList<PackagesPatientsItem> getPackagesPatients(){
		return packagesPatients;
	}

	public String getDiscount(){
		return discount;
	}

	public String getHomeCollectionCharges(){
		return homeCollectionCharges;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getOrderTestCount(){
		return orderTestCount;
	}

	public ArrayList<PackageDetailItem> getPackages(){
		return packages;
	}

	public String getSubtotalAmount(){
		return subtotalAmount;
	}

	public ArrayList<TestDetailItem> getTests(){
		return tests;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public String getUserId(){
		return userId;
	}

	public String getNetPayableAmount(){
		return netPayableAmount;
	}

	public String getOrderNumberPoStringer(){
		return orderNumberPoStringer;
	}

	public String getTrack_url(){
		return track_url;
	}

	public String getId(){
		return id;
	}

	public ArrayList<TestPatientsItem> getTestPatients(){
		return testPatients;
	}

	public String getInvoiceNumber(){
		return invoiceNumber;
	}

	public String getOrderPackageCount(){
		return orderPackageCount;
	}

	public String getStatus(){
		return status;
	}
}
