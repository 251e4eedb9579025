/*
 * Groups TestsItem links under one patient name; the list comes straight from Gson and may be
 * null.
 */
package com.evrevia.app.Ui.Models.OrderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TestPatientsItem{

	@SerializedName("tests")
	private ArrayList<TestsItem> tests;

	@SerializedName("name")
	private String name;

	public ArrayList<TestsItem> getTests() {
		return tests;
	}

	public String getName() {
		return name;
	}
}
