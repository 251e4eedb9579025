/*
 * Holds the full detail record for one test or package as Gson decodes it, mostly as plain strings
 * that the getters return unchanged. Four lists carry the nested data: profileDetail holds
 * ProfileDetailItem groups, each with TestDetailItem rows under test_details; testsDetail holds
 * TestsItem entries with the same test_details shape; parametersDetails holds ParameterDetailItem
 * names; faqs holds FAQItem pairs. No value is parsed or checked here, so numbers such as price,
 * mrp or quantity must be converted by the caller.
 */
package com.evrevia.app.Ui.Models.PackageDetail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackageDetail {

    /**
     * tests is a single string and is separate from the testsDetail list below; Gson fills each
     * from its own key.
     */
    @SerializedName("tests")
    private String tests;

    public String getTests() {
        return tests;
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

    /**
     * sexDescription and the list keys are camelCase, unlike most keys here. Each annotation
     * string must match the server's key exactly, so keep them as written even where they differ
     * from the Java field names.
     */
    @SerializedName("sexDescription")
    private  String sexDescription;
    public String getSexDescription() {
        return sexDescription;
    }

    /**
     * Each ProfileDetailItem carries its own TestDetailItem rows, so this list is two levels deep:
     * profiles first, then the tests inside each profile.
     */
    @SerializedName("profileDetail")
    private ArrayList<ProfileDetailItem> profileDetail;

    public ArrayList<ProfileDetailItem> getProfileDetail() {
        return profileDetail;
    }

    @SerializedName("parametersDetails")
    private ArrayList<ParameterDetailItem> parametersDetails;

    public ArrayList<ParameterDetailItem> getParametersDetails() {
        return parametersDetails;
    }

    @SerializedName("testsDetail")
    private ArrayList<TestsItem> testsDetail;

    public ArrayList<TestsItem> getTestsDetail() {
        return testsDetail;
    }

    @SerializedName("profile")
    private String profile;

    public String getProfile() {
        return profile;
    }

    @SerializedName("specialty")
    private String specialty;

    public String getSpecialty() {
        return specialty;
    }

    /**
     * Gson matches this key character for character, so the annotation must keep exactly the
     * spelling the server sends.
     */
    @SerializedName("synonmyous")
    private String synonmyous;

    public String getSynonmyous() {
        return synonmyous;
    }

    @SerializedName("usage")
    private String usage;

    public String getUsage() {
        return usage;
    }

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    @SerializedName("package_id")
    private String packageId;
    public String getPackageId() {
        return packageId;
    }

    @SerializedName("type")
    private String type;
    public String getType() {
        return type;
    }

    @SerializedName("fuzzy_alias")
    private String fuzzyAlias;
    public String getFuzzyAlias() {
        return fuzzyAlias;
    }

    @SerializedName("test_slug")
    private String testSlug;
    public String getTestSlug() {
        return testSlug;
    }

    @SerializedName("age_range")
    private String ageRange;
    public String getAgeRange() {
        return ageRange;
    }

    @SerializedName("city_name")
    private String cityName;
    public String getCityName() {
        return cityName;
    }

    /**
     * price and mrp have no numeric helper here. A caller that needs a number parses them itself,
     * as PackageItem.getPriceAsDouble does for its price.
     */
    @SerializedName("price")
    private String price;
    public String getPrice() {
        return price;
    }

    @SerializedName("specimen")
    private String specimen;
    public String getSpecimen() {
        return specimen;
    }

    @SerializedName("temperature")
    private String temperature;
    public String getTemperature() {
        return temperature;
    }

    @SerializedName("test_code")
    private String testCode;
    public String getTestCode() {
        return testCode;
    }

    @SerializedName("department")
    private String department;
    public String getDepartment() {
        return department;
    }

    @SerializedName("body_part")
    private String bodyPart;
    public String getBodyPart() {
        return bodyPart;
    }

    /**
     * This value arrives as a string. Sorting by it as text puts "10" before "9", so ordering
     * needs a numeric parse first.
     */
    @SerializedName("sort_orderdisplay_sequence")
    private String sortOrderdisplaySequence;
    public String getSortOrderdisplaySequence() {
        return sortOrderdisplaySequence;
    }

    @SerializedName("image")
    private String image;
    public String getImage() {
        return image;
    }

    @SerializedName("disease")
    private String disease;
    public String getDisease() {
        return disease;
    }

    @SerializedName("quantity")
    private String quantity;
    public String getQuantity() {
        return quantity;
    }

    /**
     * Flags such as is_package, is_hc_available and is_popular are kept as raw strings: a JSON
     * true arrives as "true" and a JSON 1 as "1". Callers must compare against the form the server
     * sends.
     */
    @SerializedName("is_package")
    private String isPackage;
    public String getIsPackage() {
        return isPackage;
    }

    @SerializedName("is_hc_available")
    private String isHcAvailable;
    public String getIsHcAvailable() {
        return isHcAvailable;
    }

    @SerializedName("sample_receive_tat")
    private String sampleReceiveTat;
    public String getSampleReceiveTat() {
        return sampleReceiveTat;
    }

    @SerializedName("sex")
    private String sex;
    public String getSex() {
        return sex;
    }

    /**
     * faq_status is a separate string from the faqs list, and nothing in this class ties its value
     * to whether faqs is null or empty.
     */
    @SerializedName("faq_status")
    private String faqStatus;
    public String getFaqStatus() {
        return faqStatus;
    }

    @SerializedName("mrp")
    private String mrp;
    public String getMrp() {
        return mrp;
    }

    @SerializedName("stabilityroom")
    private String stabilityroom;
    public String getStabilityroom() {
        return stabilityroom;
    }

    @SerializedName("pre_requisites")
    private String preRequisites;
    public String getPreRequisites() {
        return preRequisites;
    }

    @SerializedName("fastingtime")
    private String fastingtime;
    public String getFastingtime() {
        return fastingtime;
    }

    @SerializedName("component")
    private String component;
    public String getComponent() {
        return component;
    }

    @SerializedName("condition")
    private String condition;
    public String getCondition() {
        return condition;
    }

    @SerializedName("sampletype")
    private String sampletype;
    public String getSampletype() {
        return sampletype;
    }

    @SerializedName("sno")
    private String sno;
    public String getSno() {
        return sno;
    }

    @SerializedName("is_popular")
    private String isPopular;
    public String getIsPopular() {
        return isPopular;
    }

    @SerializedName("prescription")
    private String prescription;
    public String getPrescription() {
        return prescription;
    }

    @SerializedName("stabilityrefrigerated")
    private String stabilityrefrigerated;
    public String getStabilityrefrigerated() {
        return stabilityrefrigerated;
    }

    @SerializedName("test_method")
    private String testMethod;
    public String getTestMethod() {
        return testMethod;
    }

    /**
     * name and test_name are distinct keys that Gson fills independently, so either can be null
     * while the other is set.
     */
    @SerializedName("name")
    private String name;
    public String getName() {
        return name;
    }

    @SerializedName("test_name")
    private String testName;
    public String getTestName() {
        return testName;
    }

    /**
     * parameters is a plain string, while parametersDetails is the structured list. A new field
     * annotated with a key already used in this class makes Gson throw IllegalArgumentException
     * when it builds the adapter.
     */
    @SerializedName("parameters")
    private String parameters;
    public String getParameters() {
        return parameters;
    }

    @SerializedName("cutoff_time")
    private String cutoffTime;
    public String getCutoffTime() {
        return cutoffTime;
    }

    @SerializedName("report_tat")
    private String reportTat;
    public String getReportTat() {
        return reportTat;
    }

    @SerializedName("status")
    private String status;
    public String getStatus() {
        return status;
    }

    /**
     * Returns the decoded list itself, not a copy. It is null rather than empty when faqs is
     * absent or JSON null, so check before iterating.
     */
    @SerializedName("faqs")
    private ArrayList<FAQItem> faqs;
    public ArrayList<FAQItem> getFaqs() {
        return faqs;
    }
}
