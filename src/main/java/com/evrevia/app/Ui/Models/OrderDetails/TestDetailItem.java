/*
 * One priced test line in order detail, holding detail id, code, name, quantity and price as
 * strings. Parse quantity and price before any arithmetic, and expect null for any missing key.
 */
package com.evrevia.app.Ui.Models.OrderDetails;

import com.google.gson.annotations.SerializedName;

public class TestDetailItem{

	@SerializedName("test_detail_id")
	private String testDetailId;

	@SerializedName("test_name")
	private String testName;

	@SerializedName("test_price")
	private String testPrice;

	@SerializedName("test_code")
	private String testCode;

	@SerializedName("test_quantity")
	private String testQuantity;

	public String getTestDetailId() {
		return testDetailId;
	}

	public String getTestPrice() {
		return testPrice;
	}

	public String getTestCode() {
		return testCode;
	}

	public String getTestName() {
		return testName;
	}

	public String getTestQuantity() {
		return testQuantity;
	}
}
