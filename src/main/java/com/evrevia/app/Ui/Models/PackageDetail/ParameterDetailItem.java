/*
 * Holds one parameter name string, filled by Gson from an element of PackageDetail's
 * parametersDetails array.
 */
package com.evrevia.app.Ui.Models.PackageDetail;

import com.google.gson.annotations.SerializedName;

public class ParameterDetailItem {
    public String getParameters_names() {
        return parameters_names;
    }

    @SerializedName("parameters_names")
    private String parameters_names;
}
