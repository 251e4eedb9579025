/*
 * Holds the roundTrip number from the timing breakdown's _request object; it reads 0 when absent.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

public class Request{

	@SerializedName("roundTrip")
	private int roundTrip;

	public int getRoundTrip(){
		return roundTrip;
	}
}
