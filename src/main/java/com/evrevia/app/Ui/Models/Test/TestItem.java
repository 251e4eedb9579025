/*
 * Gson fills one test entry from JSON and keeps every field as a String exactly as sent, including
 * counts, codes and availability flags. getPriceAsDouble is the only member that converts
 * anything: it turns the price text into a number for arithmetic.
 */
package com.evrevia.app.Ui.Models.Test;

import com.google.gson.annotations.SerializedName;

public class TestItem {

	@SerializedName("mrp")
	private String mrp;

	@SerializedName("tests")
	private String tests;

	/**
	 * Unlike the other fields, this one keeps the snake_case name of its JSON key, so its getter
	 * is getIs_hc_available.
	 */
	@SerializedName("is_hc_available")
	private String is_hc_available;

	@SerializedName("sample_report")
	private String sampleReport;

	@SerializedName("specimen")
	private String specimen;

	@SerializedName("type")
	private String type;

	@SerializedName("componentsCount")
	private String componentsCount;

	@SerializedName("test_slug")
	private String testSlug;

	@SerializedName("component")
	private String component;

	@SerializedName("price")
	private String price;

	@SerializedName("test_code")
	private String testCode;

	@SerializedName("id")
	private String id;

	@SerializedName("test_name")
	private String testName;

	@SerializedName("parameters")
	private String parameters;

	@SerializedName("profile")
	private String profile;

	@SerializedName("is_package")
	private String isPackage;

	@SerializedName("tat")
	private String tat;

	@SerializedName("overview")
	private String overview;

	public String getIs_hc_available() {
		return is_hc_available;
	}


	public String getProfile() {
		return profile;
	}

	public String getOverview() {
		return overview;
	}

	public String getIsPackage() {
		return isPackage;
	}

	public String getTat() {
		return tat;
	}

	public String getMrp() {
		return mrp;
	}

	public String getType() {
		return type;
	}

	public String getComponentsCount() {
		return componentsCount;
	}

	public String getTestSlug() {
		return testSlug;
	}

	public String getComponent() {
		return component;
	}

	public String getTests() {
		return tests;
	}

	public String getPrice(){
		return price;
	}

	public String getSampleReport(){
		return sampleReport;
	}

	public String getSpecimen(){
		return specimen;
	}

	public String getTestCode(){
		return testCode;
	}

	public String getId(){
		return id;
	}

	public String getTestName(){
		return testName;
	}

	public String getParameters(){
		return parameters;
	}

	/**
	 * Parses price with Double.parseDouble. For example, "499.50" gives 499.5, while a null or
	 * non-numeric price such as "abc" throws and falls back to 0, so a result of 0 cannot tell a
	 * free test from a bad price.
	 */
	public double getPriceAsDouble(){
		// Starting at 0 means the catch block needs no assignment of its own.
		double p = 0;

		try {
			p = Double.parseDouble(price);
		}
		catch (Exception e){
			// unparsable or missing price counts as 0
		}

		return p ;
	}
}
