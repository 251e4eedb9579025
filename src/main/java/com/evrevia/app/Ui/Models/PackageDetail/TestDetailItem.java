/*
 * Holds one test row within a profile or test group. The name, link and parameter count all stay
 * strings, so parameter_count needs parsing before any arithmetic and is null when its key is
 * absent.
 */
package com.evrevia.app.Ui.Models.PackageDetail;

import com.google.gson.annotations.SerializedName;

public class TestDetailItem {
    @SerializedName("test_names")
    private String test_names;

    public String getTest_names() {
        return test_names;
    }

    public String getTest_link() {
        return test_link;
    }

    public String getParameter_count() {
        return parameter_count;
    }

    @SerializedName("test_link")
    private String test_link;

    @SerializedName("parameter_count")
    private String parameter_count;
}
