/*
 * Ties a patient to a test detail within an order by three string ids; test_detail_id uses the
 * same key as TestDetailItem.
 */
package com.evrevia.app.Ui.Models.OrderDetails;

import com.google.gson.annotations.SerializedName;

public class TestsItem{

	@SerializedName("test_detail_id")
	private String testDetailId;

	@SerializedName("patient_id")
	private String patientId;

	@SerializedName("order_id")
	private String orderId;

	public String getTestDetailId() {
		return testDetailId;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getOrderId() {
		return orderId;
	}
}
