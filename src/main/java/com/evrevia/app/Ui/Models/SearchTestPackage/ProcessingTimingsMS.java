/*
 * Timing breakdown decoded from the reply: an overall total plus the nested getIdx and _request
 * objects. The total reads 0 when missing.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

public class ProcessingTimingsMS{

	@SerializedName("getIdx")
	private GetIdx getIdx;

	@SerializedName("total")
	private int total;

	@SerializedName("_request")
	private Request request;

	public int getTotal(){
		return total;
	}

	public Request getRequest(){
		return request;
	}

	public GetIdx getGetIdx(){
		return getIdx;
	}
}
