package com.evrevia.app.Ui.Models.PatientList;

import com.google.gson.annotations.SerializedName;

/**
 * One member (patient) of the user. id is an integer string; birthdate starts dd/MM/yyyy;
 * gender "1"/"2"; relation "1".."7" (7 = self). Two items are equal when their ids are, so a
 * reloaded list still matches the members already selected.
 */
public class PatientListItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("birthdate")
    private String birthdate;

    @SerializedName("gender")
    private String gender;

    @SerializedName("relation")
    private String relation;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getGender() {
        return gender;
    }

    public String getRelation() {
        return relation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PatientListItem)) return false;
        return id != null && id.equals(((PatientListItem) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
