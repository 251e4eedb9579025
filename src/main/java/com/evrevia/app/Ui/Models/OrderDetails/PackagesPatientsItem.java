/*
 * Groups package links under one patient name; Gson fills the list from "packages", and it is null
 * when absent.
 */
package com.evrevia.app.Ui.Models.OrderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackagesPatientsItem{

	@SerializedName("name")
	private String name;

	@SerializedName("packages")
	private ArrayList<PackagesItem> packages;

	public String getName(){
		return name;
	}

	public ArrayList<PackagesItem> getPackages(){
		return packages;
	}
}
