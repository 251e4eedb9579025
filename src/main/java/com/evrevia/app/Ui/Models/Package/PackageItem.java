/*
 * Holds one test or package entry as Gson decodes it from JSON, with every value, flags and prices
 * included, kept as a string. Fields and getters are interleaved, which has no effect, since Gson
 * matches on the @SerializedName keys. getPriceAsDouble is the only method that interprets a
 * value: it turns the price string into a number for callers that need to compute or compare.
 */
package com.evrevia.app.Ui.Models.Package;

import com.google.gson.annotations.SerializedName;

public class PackageItem {
    /**
     * PackageDetail maps this same is_hc_available key to a field named isHcAvailable, so the two
     * classes read one flag under different Java names.
     */
    @SerializedName("is_hc_available")
    private String is_hc_available;

    public String getIs_hc_available() {
        return is_hc_available;
    }

    @SerializedName("profile")
    private String profile;

    public String getProfile() {
        return profile;
    }

    @SerializedName("parameters")
    private String parameters;

    public String getParameters() {
        return parameters;
    }

    @SerializedName("overview")
    private String overview;

    public String getOverview() {
        return overview;
    }

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    @SerializedName("is_package")
    private String isPackage;

    public String getIsPackage() {
        return isPackage;
    }

    public String getMimage() {
        return mimage;
    }

    @SerializedName("mimage")
    private String mimage;

    public String getTat() {
        return tat;
    }

    @SerializedName("tat")
    private String tat;

    public String getMrp() {
        return mrp;
    }

    @SerializedName("mrp")
    private String mrp;

    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public String getComponentsCount() {
        return componentsCount;
    }

    @SerializedName("componentsCount")
    private String componentsCount;

    @SerializedName("ds")
    private String ds;

    public String getDs() {
        return ds;
    }

    public String getTestSlug() {
        return testSlug;
    }

    @SerializedName("test_slug")
    private String testSlug;

    public String getComponent() {
        return component;
    }

    @SerializedName("component")
    private String component;


    @SerializedName("price")
    private String price;

    public String getPrice() {
        return price;
    }

    @SerializedName("sample_report")
    private String sampleReport;

    public String getSampleReport() {
        return sampleReport;
    }

    @SerializedName("specimen")
    private String specimen;

    public String getSpecimen() {
        return specimen;
    }

    @SerializedName("test_code")
    private String testCode;

    public String getTestCode() {
        return testCode;
    }

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    @SerializedName("app_homeimg")
    private String app_homeimg;

    public String getApp_homeimg() {
        return app_homeimg;
    }

    @SerializedName("app_detailimg")
    private String app_detailimg;

    public String getApp_detailimg() {
        return app_detailimg;
    }

    @SerializedName("test_name")
    private String testName;

    public String getTestName() {
        return testName;
    }
    /**
     * Parses price with Double.parseDouble, which ignores surrounding whitespace, so "499.00"
     * gives 499.0. A null price throws NullPointerException and text such as "abc" throws
     * NumberFormatException. Both are caught and yield 0.0, so callers see a zero price and an
     * unparseable price the same way.
     */
    public double getPriceAsDouble() {
        try {
            return Double.parseDouble(price);
        } catch (Exception e) {
            return 0.0;
        }
    }

}
