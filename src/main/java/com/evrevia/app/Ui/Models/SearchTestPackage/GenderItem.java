/*
 * One highlighted gender value for a search hit, giving the highlighted text, how well it matched
 * and which query words matched, as Gson decodes it.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenderItem{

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
