/*
 * Top-level reply of the test and package search, in which status code, message and auth text wrap
 * a Data object holding the hits and paging.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

public class SearchTestResponse{

	@SerializedName("auth")
	private String auth;

	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	@SerializedName("status_code")
	private String statusCode;

	public String getStatusCode(){
		return statusCode;
	}

	public Data getData(){
		return data;
	}

	/**
	 * Returns the auth value as text despite the is prefix in the name.
	 */
	public String isAuth(){
		return auth;
	}

	public String getMessage(){
		return message;
	}
}
