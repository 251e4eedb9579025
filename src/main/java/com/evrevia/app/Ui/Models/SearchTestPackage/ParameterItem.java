/*
 * One test parameter from a hit, keeping only the ElementName key as text.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

public class ParameterItem{

	@SerializedName("ElementName")
	private String elementName;

	public String getElementName(){
		return elementName;
	}
}
