/*
 * Gson wrapper whose "healthRisk" array becomes a list of HealthRiskItem; it is null when the key
 * is missing.
 */
package com.evrevia.app.Ui.Models.HealthRisk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HealthRiskResponse{

	@SerializedName("healthRisk")
	private ArrayList<HealthRiskItem> healthRisk;

	public ArrayList<HealthRiskItem> getHealthRisk(){
		return healthRisk;
	}
}
