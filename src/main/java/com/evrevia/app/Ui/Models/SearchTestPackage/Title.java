/*
 * Gson fills these four fields from JSON keys of the same names. A missing fullyHighlighted key
 * leaves the primitive false, while missing strings or a missing list stay null.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Title{

	@SerializedName("matchLevel")
	private String matchLevel;

	@SerializedName("fullyHighlighted")
	private boolean fullyHighlighted;

	@SerializedName("value")
	private String value;

	@SerializedName("matchedWords")
	private List<String> matchedWords;

	public String getMatchLevel(){
		return matchLevel;
	}

	public boolean isFullyHighlighted(){
		return fullyHighlighted;
	}

	public String getValue(){
		return value;
	}

	public List<String> getMatchedWords(){
		return matchedWords;
	}
}
