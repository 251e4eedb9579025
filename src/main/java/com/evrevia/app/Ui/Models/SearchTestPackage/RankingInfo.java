/*
 * Ranking figures the search server reports for one hit, such as exact-word count, typo count,
 * proximity and geo distance, each decoded by Gson into an int.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a primitive int, so a key absent from _rankingInfo reads 0, which looks the same
 * as a real zero count or distance.
 */
public class RankingInfo{

	@SerializedName("nbExactWords")
	private int nbExactWords;

	@SerializedName("geoDistance")
	private int geoDistance;

	@SerializedName("firstMatchedWord")
	private int firstMatchedWord;

	@SerializedName("words")
	private int words;

	@SerializedName("geoPrecision")
	private int geoPrecision;

	@SerializedName("nbTypos")
	private int nbTypos;

	@SerializedName("userScore")
	private int userScore;

	@SerializedName("filters")
	private int filters;

	@SerializedName("proximityDistance")
	private int proximityDistance;

	public int getNbExactWords(){
		return nbExactWords;
	}

	public int getGeoDistance(){
		return geoDistance;
	}

	public int getFirstMatchedWord(){
		return firstMatchedWord;
	}

	public int getWords(){
		return words;
	}

	public int getGeoPrecision(){
		return geoPrecision;
	}

	public int getNbTypos(){
		return nbTypos;
	}

	public int getUserScore(){
		return userScore;
	}

	public int getFilters(){
		return filters;
	}

	public int getProximityDistance(){
		return proximityDistance;
	}
}
