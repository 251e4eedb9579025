/*
 * Groups a name and a mobile number with the patient records that belong to them; it has no
 * annotations and is filled through its constructor.
 */
package com.evrevia.app.Ui.Models.Report;

import java.util.ArrayList;

public class PatientItem {

    public String name;
    public String mobileno;
    private ArrayList<PatientDataItem> data;

    public String getName() {
        return name;
    }

    public String getMobileno() {
        return mobileno;
    }

    public ArrayList<PatientDataItem> getData() {
        return data;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through getData.
     */
    public PatientItem(String name, String mobileno,ArrayList<PatientDataItem> data){
        this.name = name;
        this.mobileno = mobileno;
        this.data = data;
    }
}
