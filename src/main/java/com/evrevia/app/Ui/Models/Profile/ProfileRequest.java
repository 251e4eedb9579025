/*
 * Request body that is built field by field through setters and then serialised by Gson under the
 * snake_case names. Nothing is checked here, so the yyyy-MM-dd date and the gender code must
 * already be formatted before they are set.
 */
package com.evrevia.app.Ui.Models.Profile;

import com.google.gson.annotations.SerializedName;

/**
 * Body of User/Profile (POST adds with id "0", PATCH updates). birthdate is yyyy-MM-dd,
 * gender "1" male or "2" female.
 */
public class ProfileRequest {

    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("birthdate")
    private String birthdate;

    @SerializedName("gender")
    private String gender;

    /**
     * Each setter only stores its argument; a field that is never set stays null in the object
     * Gson serialises.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
