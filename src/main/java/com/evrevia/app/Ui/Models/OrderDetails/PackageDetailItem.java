/*
 * One priced package line in order detail. Gson fills id, code, name, quantity and price as
 * strings, so arithmetic such as "2" times "500" needs both values parsed first.
 */
package com.evrevia.app.Ui.Models.OrderDetails;

import com.google.gson.annotations.SerializedName;

public class PackageDetailItem{

	@SerializedName("package_id")
	private String packageId;

	@SerializedName("package_code")
	private String packageCode;

	@SerializedName("package_quantity")
	private String packageQuantity;

	@SerializedName("package_name")
	private String packageName;

	@SerializedName("package_price")
	private String packagePrice;


	public String getPackageId(){
		return packageId;
	}

	public String getPackageCode(){
		return packageCode;
	}

	public String getPackageQuantity(){
		return packageQuantity;
	}

	public String getPackageName(){
		return packageName;
	}

	public String getPackagePrice(){
		return packagePrice;
	}
}
