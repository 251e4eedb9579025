/*
 * Decoded reply for a patient report lookup: a status code and message, an is_success value and a
 * list of patient records, each filled by Gson from its annotated key.
 */
package com.evrevia.app.Ui.Models.Report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PatientResponse {


    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("status_message")
    private String statusMessage;

    @SerializedName("data")
    private ArrayList<PatientDataItem> data;

    @SerializedName("is_success")
    private String isSuccess;


    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public ArrayList<PatientDataItem> getData() {
        return data;
    }

    /**
     * Returns the flag as the raw string from the reply, not as a boolean, so callers must compare
     * its text.
     */
    public String isIsSuccess() {
        return isSuccess;
    }
}
