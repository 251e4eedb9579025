/*
 * Collects one feedback submission in setter-only String fields that Gson writes under the
 * lower-case keys named in each @SerializedName. rating is a String too, so a rating of 4 goes as
 * "4". Nothing here checks the values, so empty strings pass into the body as they are set.
 */
package com.evrevia.app.Ui.Models.Feedback;

import com.google.gson.annotations.SerializedName;

/**
 * Body of Home/feedback2. advice holds the chosen attributes, comma-joined.
 */
public class FeedbackRequest {

    @SerializedName("city")
    private String city;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("comment")
    private String comment;

    @SerializedName("rating")
    private String rating;

    @SerializedName("advice")
    private String advice;

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }
}
