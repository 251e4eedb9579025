/*
 * Holds one order line in setter-only fields that Gson writes under the keys named in each
 * @SerializedName. Every field but patientIds is a String, so prices and ids go out quoted.
 */
package com.evrevia.app.Ui.Models.CreateOrder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One product of the order: the cart item with the ids of the patients it is booked for.
 */
public class CartDataItem{

	@SerializedName("id")
	private String id;

	@SerializedName("code")
	private String code;

	@SerializedName("name")
	private String name;

	@SerializedName("slug")
	private String slug;

	@SerializedName("type")
	private String type;

	@SerializedName("mrp")
	private String mrp;

	@SerializedName("price")
	private String price;

	@SerializedName("profile")
	private String profile;

	@SerializedName("parameter")
	private String parameter;

	/**
	 * Integers, so ids serialize as bare numbers such as [12, 15], unlike the string ids in
	 * CartItemRequest.
	 */
	@SerializedName("patientIds")
	private ArrayList<Integer> patientIds;

	public void setId(String id){
		this.id = id;
	}

	public void setCode(String code){
		this.code = code;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setSlug(String slug){
		this.slug = slug;
	}

	public void setType(String type){
		this.type = type;
	}

	public void setMrp(String mrp){
		this.mrp = mrp;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public void setProfile(String profile){
		this.profile = profile;
	}

	public void setParameter(String parameter){
		this.parameter = parameter;
	}

	public void setPatientIds(ArrayList<Integer> patientIds){
		this.patientIds = patientIds;
	}
}
