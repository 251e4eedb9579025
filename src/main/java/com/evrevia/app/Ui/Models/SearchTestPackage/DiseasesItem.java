/*
 * One highlighted disease value for a search hit: the highlighted text, its match level and the
 * matched query words, each taken by Gson from the key of the same name.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiseasesItem{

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
