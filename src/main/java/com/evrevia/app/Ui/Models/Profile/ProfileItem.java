/*
 * Read-only holder that Gson fills from a profile JSON object. Each getter returns the raw string
 * as received, so callers must parse the gender code and the birthdate themselves.
 */
package com.evrevia.app.Ui.Models.Profile;

import com.google.gson.annotations.SerializedName;

/**
 * The user's profile. gender is "1" male or "2" female; birthdate starts MM/dd/yyyy.
 */
public class ProfileItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("gender")
    private String gender;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Only the start of the value is guaranteed to be MM/dd/yyyy, so a parser should read the
     * first ten characters rather than the whole string.
     */
    @SerializedName("birthdate")
    private String birthdate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthdate() {
        return birthdate;
    }
}
