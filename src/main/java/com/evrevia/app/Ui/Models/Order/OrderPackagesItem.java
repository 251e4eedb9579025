/*
 * One package line of an order, filled by Gson. Price, quantity and total all stay strings, and
 * the patients are a plain list of strings from "orderPackagePatients".
 */
package com.evrevia.app.Ui.Models.Order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderPackagesItem{

	@SerializedName("package_price")
	private String packagePrice;

	@SerializedName("order_id")
	private String orderId;

	@SerializedName("package_id")
	private String packageId;

	@SerializedName("total_price")
	private String totalPrice;

	@SerializedName("quantity")
	private String quantity;

	@SerializedName("orderPackagePatients")
	private ArrayList<String> orderPackagePatients;

	public String getQuantity(){
		return quantity;
	}

	public String getTotalPrice(){
		return totalPrice;
	}

	/**
	 * Returns the list itself, not a copy, so a caller's changes show in this object; it is null
	 * if the key was absent.
	 */
	public ArrayList<String> getOrderPackagePatients(){
		return orderPackagePatients;
	}

	public String getPackageId(){
		return packageId;
	}

	public String getOrderId(){
		return orderId;
	}

	public String getPackagePrice(){
		return packagePrice;
	}
}
