/*
 * Highlight of a hit's priority value, which stays text like the raw priority string in HitsItem,
 * together with its match level and matched words.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Priority{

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
