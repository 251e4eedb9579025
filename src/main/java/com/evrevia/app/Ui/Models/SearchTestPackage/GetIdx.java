/*
 * Single total taken from the getIdx timing object; it reads 0 when absent.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

public class GetIdx{

	@SerializedName("total")
	private int total;

	public int getTotal(){
		return total;
	}
}
