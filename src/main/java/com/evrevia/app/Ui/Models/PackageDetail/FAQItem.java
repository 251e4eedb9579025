/*
 * One question-and-answer pair, filled by Gson from an element of the faqs array in PackageDetail.
 */
package com.evrevia.app.Ui.Models.PackageDetail;

import com.google.gson.annotations.SerializedName;

public class FAQItem {
    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
}
