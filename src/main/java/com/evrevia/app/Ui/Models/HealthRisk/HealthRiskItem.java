/*
 * Uses the same three image keys as HealthConditionsItem, mapped to camelCase fields. The id is
 * kept as a String rather than a number.
 */
package com.evrevia.app.Ui.Models.HealthRisk;

import com.google.gson.annotations.SerializedName;

public class HealthRiskItem{

	@SerializedName("image_Name")
	private String imageName;

	@SerializedName("image_path")
	private String imagePath;

	@SerializedName("image_id")
	private String imageId;

	public String getImageName(){
		return imageName;
	}

	public String getImagePath(){
		return imagePath;
	}

	public String getImageId(){
		return imageId;
	}
}
