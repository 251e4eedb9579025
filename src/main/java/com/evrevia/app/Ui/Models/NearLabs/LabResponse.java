/*
 * Gson wrapper whose "storeResponse" array becomes a list of StoreResponseItem entries; it is null
 * when the key is absent.
 */
package com.evrevia.app.Ui.Models.NearLabs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LabResponse{

	@SerializedName("storeResponse")
	private ArrayList<StoreResponseItem> storeResponse;

	public ArrayList<StoreResponseItem> getStoreResponse(){
		return storeResponse;
	}
}
