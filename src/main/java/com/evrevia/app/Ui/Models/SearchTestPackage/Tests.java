/*
 * Gson maps the matchLevel, matchedWords and value keys onto these fields, the same shape as
 * SpecialtyItem, and any key missing from the JSON stays null.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Tests{

	@SerializedName("matchLevel")
	private String matchLevel;

	@SerializedName("matchedWords")
	private ArrayList<String> matchedWords;

	@SerializedName("value")
	private String value;

	public String getMatchLevel(){
		return matchLevel;
	}

	public String getValue(){
		return value;
	}

	public ArrayList<String> getMatchedWords() {
		return matchedWords;
	}
}
