/*
 * One question-and-answer pair read by Gson from the "question" and "answer" keys; there are no
 * setters, so only deserialization fills it.
 */
package com.evrevia.app.Ui.Models.FAQ;

import com.google.gson.annotations.SerializedName;

public class FaqItem{

	@SerializedName("question")
	private String question;

	@SerializedName("answer")
	private String answer;

	public String getQuestion(){
		return question;
	}

	public String getAnswer(){
		return answer;
	}
}
