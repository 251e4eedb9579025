/*
 * Carries one member's details to the server as JSON. The constructor takes every field at once in
 * a fixed order, and the class has no setters or getters, so the object cannot be changed after it
 * is built.
 */
package com.evrevia.app.Ui.Models.Patient;

import com.google.gson.annotations.SerializedName;

/**
 * Body of User/Patient (POST adds with id "0", PATCH edits), keyed like PatientListItem.
 * birthdate is yyyy-MM-dd, gender "1"/"2", relation the relation id.
 */
public class PatientRequest {

    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("birthdate")
    private String birthdate;

    @SerializedName("gender")
    private String gender;

    @SerializedName("email")
    private String email;

    @SerializedName("relation")
    private String relation;

    /**
     * All eight arguments are Strings taken by position: id, userId, name, mobile, birthdate,
     * gender, email, relation. Swapping two of them still compiles but sends each value under the
     * other's key.
     */
    public PatientRequest(String id, String userId, String name, String mobile, String birthdate,
                          String gender, String email, String relation) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.mobile = mobile;
        this.birthdate = birthdate;
        this.gender = gender;
        this.email = email;
        this.relation = relation;
    }
}
