/*
 * Highlighted copy of a search hit, keyed like the plain fields of HitsItem. Instead of the raw
 * value, each key holds an object with a match level, a highlighted value and the matched words.
 * Keys that are lists in the hit, such as specialty, gender, diseases and body_part, are lists of
 * such objects here.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HighlightResult{

	@SerializedName("item_code")
	private ItemCode itemCode;

	@SerializedName("specialty")
	private List<SpecialtyItem> specialty;

	@SerializedName("tests")
	private Tests tests;

	@SerializedName("keywords")
	private Keywords keywords;

	@SerializedName("gender")
	private List<GenderItem> gender;

	@SerializedName("profiles")
	private Profiles profiles;

	@SerializedName("diseases")
	private List<DiseasesItem> diseases;

	@SerializedName("priority")
	private Priority priority;

	@SerializedName("title")
	private Title title;

	@SerializedName("body_part")
	private List<BodyPartItem> bodyPart;

	/**
	 * ParametersItem declares no fields, so Gson discards every key of each element and keeps only
	 * the number of elements.
	 */
	@SerializedName("parameters")
	private List<ParametersItem> parameters;

	@SerializedName("report_tat")
	private ReportTat reportTat;

	public ItemCode getItemCode(){
		return itemCode;
	}

	public List<SpecialtyItem> getSpecialty(){
		return specialty;
	}

	public Tests getTests(){
		return tests;
	}

	public Keywords getKeywords(){
		return keywords;
	}

	public List<GenderItem> getGender(){
		return gender;
	}

	public Profiles getProfiles(){
		return profiles;
	}

	public List<DiseasesItem> getDiseases(){
		return diseases;
	}

	public Priority getPriority(){
		return priority;
	}

	public Title getTitle(){
		return title;
	}

	public List<BodyPartItem> getBodyPart(){
		return bodyPart;
	}

	public List<ParametersItem> getParameters(){
		return parameters;
	}

	public ReportTat getReportTat(){
		return reportTat;
	}
}
