/*
 * One feedback entry read by Gson. Each of its eight fields is a String with no setter, so values
 * are filled only by deserialization.
 */
package com.evrevia.app.Ui.Models.Feedbacks;

import com.google.gson.annotations.SerializedName;

public class FeedbackItem{

	@SerializedName("date")
	private String date;

	@SerializedName("pubDate")
	private String pubDate;

	@SerializedName("city")
	private String city;

	@SerializedName("designation")
	private String designation;

	@SerializedName("profileimage")
	private String profileimage;

	/**
	 * The rating arrives as text, so any numeric use needs the caller to parse it and handle a
	 * missing or non-numeric value.
	 */
	@SerializedName("rating")
	private String rating;

	@SerializedName("name")
	private String name;

	@SerializedName("details")
	private String details;

	public String getDate(){
		return date;
	}

	public String getPubDate(){
		return pubDate;
	}

	public String getCity(){
		return city;
	}

	public String getDesignation(){
		return designation;
	}

	public String getProfileimage(){
		return profileimage;
	}

	public String getRating(){
		return rating;
	}

	public String getName(){
		return name;
	}

	public String getDetails(){
		return details;
	}
}
