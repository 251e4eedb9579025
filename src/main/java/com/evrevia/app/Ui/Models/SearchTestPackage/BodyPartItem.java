/*
 * One highlighted body-part value from a search hit, with its match level and the query words
 * matched in it, as decoded by Gson.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BodyPartItem{

	@SerializedName("matchLevel")
	private String matchLevel;

	@SerializedName("value")
	private String value;

	@SerializedName("matchedWords")
	private List<String> matchedWords;

	public String getMatchLevel(){
		return matchLevel;
	}

	public String getValue(){
		return value;
	}

	public List<String> getMatchedWords(){
		return matchedWords;
	}
}
