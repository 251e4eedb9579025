/*
 * Gson target whose "faq" array is read into a list of FaqItem entries.
 */
package com.evrevia.app.Ui.Models.FAQ;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FAQResponse{

	@SerializedName("faq")
	private ArrayList<FaqItem> faq;

	public ArrayList<FaqItem> getFaq(){
		return faq;
	}
}
