/*
 * Holds one profile group: its name under profile_names and its tests under test_details.
 * TestsItem uses the same key and the same TestDetailItem type, so the two share one row shape.
 */
package com.evrevia.app.Ui.Models.PackageDetail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileDetailItem {
    public String getProfile_names() {
        return profile_names;
    }

    @SerializedName("profile_names")
    private String profile_names;

    public ArrayList<TestDetailItem> getTestsDetail() {
        return testsDetail;
    }

    @SerializedName("test_details")
    private ArrayList<TestDetailItem> testsDetail;
}
