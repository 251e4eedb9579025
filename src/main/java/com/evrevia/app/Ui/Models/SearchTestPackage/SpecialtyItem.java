/*
 * Gson binds the JSON keys matchLevel, matchedWords and value to these fields, and any key missing
 * from the JSON leaves its field null.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpecialtyItem{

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



	/**
	 * The field itself is returned, so a caller that changes this list changes this object.
	 */
	public ArrayList<String> getMatchedWords() {
		return matchedWords;
	}
}
