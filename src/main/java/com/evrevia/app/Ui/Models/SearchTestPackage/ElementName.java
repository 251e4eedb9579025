/*
 * Highlight record holding a match level, the highlighted value and the matched query words,
 * decoded by Gson from keys of the same names.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ElementName{

	@SerializedName("matchLevel")
	private String matchLevel;

	@SerializedName("value")
	private String value;

	@SerializedName("matchedWords")
	private ArrayList<String> matchedWords;

	public String getMatchLevel(){
		return matchLevel;
	}

	public String getValue(){
		return value;
	}

	public ArrayList<String> getMatchedWords(){
		return matchedWords;
	}
}
