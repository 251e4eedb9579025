/*
 * One search hit as decoded by Gson. It holds raw fields such as title, tests, profiles and
 * report_tat, and list fields for specialty, gender, diseases and body_part. Ranking data sits
 * under _rankingInfo and highlighted copies under _highlightResult. Counts and flags like
 * tests_count, profiles_count, parameters_count and is_package come in as strings. Some field
 * declarations sit between the getters, but Gson matches by annotation, so their place in the
 * class does not matter.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HitsItem{

	@SerializedName("item_code")
	private String itemCode;

	@SerializedName("specialty")
	private ArrayList<String> specialty;

	@SerializedName("tests")
	private String tests;

	@SerializedName("keywords")
	private String keywords;

	/**
	 * Ranking numbers for this hit; this is null if the reply omits _rankingInfo, so callers of
	 * getRankingInfo must check before reading.
	 */
	@SerializedName("_rankingInfo")
	private RankingInfo rankingInfo;

	@SerializedName("gender")
	private ArrayList<String> gender;

	@SerializedName("profiles")
	private String profiles;

	@SerializedName("diseases")
	private ArrayList<String> diseases;

	@SerializedName("priority")
	private String priority;

	@SerializedName("title")
	private String title;

	@SerializedName("profiles_count")
	private String profilesCount;

	@SerializedName("item_url")
	private String itemUrl;

	@SerializedName("id")
	private String id;

	@SerializedName("body_part")
	private ArrayList<String> bodyPart;

	@SerializedName("parameters_count")
	private String parametersCount;

	/**
	 * The key is literally StringID and Gson matches it case-sensitively, so a reply with any
	 * other spelling leaves this null.
	 */
	@SerializedName("StringID")
	private String StringID;

	@SerializedName("report_tat")
	private String reportTat;

	public String getTestsCount() {
		return testsCount;
	}

	@SerializedName("tests_count")
	private String testsCount;

	@SerializedName("is_package")
	private String isPackage;

	@SerializedName("overview")
	private String overview;

	@SerializedName("item_type")
	private String itemType;

	public String getItemCode(){
		return itemCode;
	}

	public String getOverview() {
		return overview;
	}

	public ArrayList<String> getSpecialty(){
		return specialty;
	}

	public String getParametersCount() {
		return parametersCount;
	}

	public String getIsPackage() {
		return isPackage;
	}

	public String getKeywords(){
		return keywords;
	}

	public ArrayList<String> getGender(){
		return gender;
	}

	public String getItemType() {
		return itemType;
	}

	public String getProfiles(){
		return profiles;
	}

	public ArrayList<String> getDiseases(){
		return diseases;
	}

	public RankingInfo getRankingInfo(){
		return rankingInfo;
	}

	public String getPriority(){
		return priority;
	}

	public String getTitle(){
		return title;
	}

	public HighlightResult getHighlightResult(){
		return highlightResult;
	}

	public String getTests(){
		return tests;
	}

	/**
	 * Holds the highlighted versions of this hit's fields; it is null when the reply carries no
	 * _highlightResult key.
	 */
	@SerializedName("_highlightResult")
	private HighlightResult highlightResult;

	public String getProfilesCount(){
		return profilesCount;
	}

	public String getItemUrl(){
		return itemUrl;
	}

	public String getId(){
		return id;
	}

	public ArrayList<String> getBodyPart(){
		return bodyPart;
	}

	public ArrayList<ParameterItem> getParameters() {
		return parameters;
	}

	/**
	 * Each element keeps only its ElementName key, so any other keys of a parameter object are
	 * dropped.
	 */
	@SerializedName("parameters")
	private ArrayList<ParameterItem> parameters;

	public String getStringID(){
		return StringID;
	}

	public String getReportTat() {
		return reportTat;
	}
}
