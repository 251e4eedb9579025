/*
 * One city read by Gson: the JSON keys "cityname" and "cityid" land in fields named name and id,
 * so getName and getId return them.
 */
package com.evrevia.app.Ui.Models.MainCities.Cities;

import com.google.gson.annotations.SerializedName;

public class MainCityItem{

	@SerializedName("cityname")
	private String name;

	@SerializedName("cityid")
	private String id;

	@SerializedName("imagepath")
	private String imagepath;

	public String getName(){
		return name;
	}

	public String getId(){
		return id;
	}

	public String getImagepath(){
		return imagepath;
	}
}
