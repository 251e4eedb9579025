/*
 * Links a patient to a package within an order by three string ids; its package_id uses the same
 * key as PackageDetailItem.
 */
package com.evrevia.app.Ui.Models.OrderDetails;

import com.google.gson.annotations.SerializedName;

public class PackagesItem{

	@SerializedName("patient_id")
	private String patientId;

	@SerializedName("package_id")
	private String packageId;

	@SerializedName("order_id")
	private String orderId;

	public String getPatientId(){
		return patientId;
	}

	public String getPackageId(){
		return packageId;
	}

	public String getOrderId(){
		return orderId;
	}
}
