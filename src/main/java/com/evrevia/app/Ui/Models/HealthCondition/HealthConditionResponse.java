/*
 * Gson wrapper mapping the "healthConditions" array to HealthConditionsItem entries;
 * getHealthConditions returns null if the JSON lacks that key.
 */
package com.evrevia.app.Ui.Models.HealthCondition;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HealthConditionResponse{

	@SerializedName("healthConditions")
	private ArrayList<HealthConditionsItem> healthConditions;

	public ArrayList<HealthConditionsItem> getHealthConditions(){
		return healthConditions;
	}
}
