/*
 * Holds one test group from PackageDetail's testsDetail list: a test_names string plus
 * TestDetailItem rows read from the test_details key. getTestsDetail returns that list itself, or
 * null when the key is absent.
 */
package com.evrevia.app.Ui.Models.PackageDetail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TestsItem {
    public String getTest_names() {
        return test_names;
    }

    @SerializedName("test_names")
    private String test_names;

    public ArrayList<TestDetailItem> getTestsDetail() {
        return testsDetail;
    }

    @SerializedName("test_details")
    private ArrayList<TestDetailItem> testsDetail;
}
