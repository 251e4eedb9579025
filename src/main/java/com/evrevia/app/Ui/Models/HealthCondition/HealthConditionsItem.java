/*
 * One image entry read by Gson from snake-case keys. Keys are matched case-sensitively, so
 * "image_Name" keeps its capital N in the annotation.
 */
package com.evrevia.app.Ui.Models.HealthCondition;

import com.google.gson.annotations.SerializedName;

public class HealthConditionsItem{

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
