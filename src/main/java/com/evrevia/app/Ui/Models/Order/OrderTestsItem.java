/*
 * Test counterpart of the package line. Gson fills price, quantity and total as strings, ties the
 * line to an order and a test detail by id, and adds a list of patient strings.
 */
package com.evrevia.app.Ui.Models.Order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderTestsItem{

	@SerializedName("test_detail_id")
	private String testDetailId;

	@SerializedName("test_price")
	private String testPrice;

	@SerializedName("order_id")
	private String orderId;

	@SerializedName("total_price")
	private String totalPrice;

	@SerializedName("quantity")
	private String quantity;

	@SerializedName("orderTestPatients")
	private ArrayList<String> orderTestPatients;

	public String getTestPrice(){
		return testPrice;
	}

	public String getQuantity(){
		return quantity;
	}

	public String getTotalPrice(){
		return totalPrice;
	}

	public String getTestDetailId(){
		return testDetailId;
	}

	public String getOrderId(){
		return orderId;
	}

	/**
	 * Hands back the list Gson built, so callers share it; it is null when "orderTestPatients" is
	 * missing.
	 */
	public ArrayList<String> getOrderTestPatients(){
		return orderTestPatients;
	}
}
