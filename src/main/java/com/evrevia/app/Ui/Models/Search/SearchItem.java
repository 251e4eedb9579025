/*
 * Describes one test or package entry in a search reply, with every field filled by Gson from the
 * key named in its annotation and read through a plain getter. Counts, prices and flags such as
 * componentsCount, price, mrp and is_package all arrive as strings. Callers must therefore parse
 * them and handle null or non-numeric text themselves.
 */
package com.evrevia.app.Ui.Models.Search;

import com.google.gson.annotations.SerializedName;

public class SearchItem {

    @SerializedName("type")
    private String type;

    @SerializedName("component")
    private String component;

    @SerializedName("componentsCount")
    private String componentsCount;

    @SerializedName("price")
    private String price;

    /**
     * Typed as Object because the key may hold any JSON shape. Gson then yields a String, Double,
     * Boolean, list or map according to what the reply contains, or null when the key is absent.
     */
    @SerializedName("sample_report")
    private Object sampleReport;

    @SerializedName("specimen")
    private String specimen;

    @SerializedName("test_code")
    private String testCode;

    @SerializedName("id")
    private String id;

    @SerializedName("test_name")
    private String testName;

    @SerializedName("parameters")
    private String parameters;

    @SerializedName("mrp")
    private String mrp;

    @SerializedName("ds")
    private String ds;

    @SerializedName("test_slug")
    private String testSlug;

    @SerializedName("tat")
    private String tat;

    @SerializedName("overview")
    private String overview;

    /**
     * Kept as text, so telling a package from a single test means comparing strings rather than
     * reading a boolean.
     */
    @SerializedName("is_package")
    private String isPackage;

    @SerializedName("image")
    private String image;

    @SerializedName("profile")
    private String profile;


    public String getOverview() {
        return overview;
    }

    public String getImage() {
        return image;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public String getTat() {
        return tat;
    }

    public String getProfile() {
        return profile;
    }

    public String getMrp() {
        return mrp;
    }

    public String getType() {
        return type;
    }

    public String getComponentsCount() {
        return componentsCount;
    }

    public String getDs() {
        return ds;
    }

    public String getTestSlug() {
        return testSlug;
    }

    public String getComponent() {
        return component;
    }

    public String getPrice() {
        return price;
    }

    public Object getSampleReport() {
        return sampleReport;
    }

    public String getSpecimen() {
        return specimen;
    }

    public String getTestCode() {
        return testCode;
    }

    public String getId() {
        return id;
    }

    public String getTestName() {
        return testName;
    }

    public String getParameters() {
        return parameters;
    }
}
