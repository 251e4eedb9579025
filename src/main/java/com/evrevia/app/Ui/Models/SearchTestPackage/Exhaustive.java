/*
 * Two flags from the reply's exhaustive object; as primitives, each reads false when its key is
 * missing.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

public class Exhaustive{

	@SerializedName("typo")
	private boolean typo;

	@SerializedName("nbHits")
	private boolean nbHits;

	public boolean isTypo(){
		return typo;
	}

	public boolean isNbHits(){
		return nbHits;
	}
}
