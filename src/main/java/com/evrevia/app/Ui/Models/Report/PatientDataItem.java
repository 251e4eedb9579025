/*
 * One patient record as decoded by Gson, with each JSON key mapped onto the field of the same
 * name. It implements Serializable, so a whole record can go through Java serialization.
 */
package com.evrevia.app.Ui.Models.Report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a string, including the registration date, so any date parsing or formatting
 * happens in callers.
 */
public class PatientDataItem implements Serializable {

    @SerializedName("patientname")
    private String patientname;

    @SerializedName("patientregdate")
    private String patientregdate;

    @SerializedName("visitid")
    private String visitid;

    @SerializedName("labname")
    private String labname;

    @SerializedName("pid")
    private String pid;

    @SerializedName("contactno")
    private String contactno;

    public String getPatientname() {
        return patientname;
    }

    public String getPatientregdate() {
        return patientregdate;
    }

    public String getVisitid() {
        return visitid;
    }

    public String getLabname() {
        return labname;
    }

    public String getPid() {
        return pid;
    }

    public String getContactno() {
        return contactno;
    }
}
