/*
 * Gson wrapper whose "feedback" array becomes a list of FeedbackItem; the list stays null when the
 * key is absent.
 */
package com.evrevia.app.Ui.Models.Feedbacks;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedbackResponse{

	@SerializedName("feedback")
	private ArrayList<FeedbackItem> feedback;

	public ArrayList<FeedbackItem> getFeedback(){
		return feedback;
	}
}
