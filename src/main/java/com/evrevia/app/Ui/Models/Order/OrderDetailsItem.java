/*
 * One test line of an order as Gson reads it: name, id and price are all kept as strings, so a
 * price must be parsed before any arithmetic.
 */
package com.evrevia.app.Ui.Models.Order;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsItem{

	@SerializedName("test_price")
	private String testPrice;

	@SerializedName("test_name")
	private String testName;

	@SerializedName("test_id")
	private String testId;

	public String getTestPrice(){
		return testPrice;
	}

	public String getTestName(){
		return testName;
	}

	public String getTestId(){
		return testId;
	}
}
