/*
 * Gson wrapper whose "cityLocation" array is read into the field item, which getItem returns.
 */
package com.evrevia.app.Ui.Models.MainCities.Cities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainCityResponse{

	@SerializedName("cityLocation")
	private ArrayList<MainCityItem> item;

	public ArrayList<MainCityItem> getItem(){
		return item;
	}
}
