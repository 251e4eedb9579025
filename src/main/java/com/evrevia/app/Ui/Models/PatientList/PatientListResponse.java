/*
 * Holds the decoded reply of a patient-list call. Gson fills each field from the JSON key named in
 * its annotation. Callers read the item list and the message, error and status text through the
 * getters.
 */
package com.evrevia.app.Ui.Models.PatientList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PatientListResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("item")
    private ArrayList<PatientListItem> item;

    @SerializedName("error")
    private String error;

    @SerializedName("status")
    private String status;

    public ArrayList<PatientListItem> getItem() {
        return item;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
