/*
 * Gson builds one detailed test record from JSON, mapping each key to a field through
 * @SerializedName. The faqs and parametersDetails lists hold FAQItem and ParameterDetailItem
 * objects from the PackageDetail package. Every other value, including ids, prices, times and
 * flags, is held as a String and returned unchanged by its getter. No getter parses, trims or
 * supplies defaults, so callers must handle null for any key the JSON leaves out.
 */
package com.evrevia.app.Ui.Models.TestDetail;

import com.google.gson.annotations.SerializedName;
import com.evrevia.app.Ui.Models.PackageDetail.FAQItem;
import com.evrevia.app.Ui.Models.PackageDetail.ParameterDetailItem;

import java.util.ArrayList;

public class TestDetail {

    @SerializedName("city_name")
    private String cityName;

    /**
     * price and mrp are both raw strings, and unlike TestItem this class has no numeric
     * conversion, so any arithmetic must parse them first.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("parameters")
    private String parameters;

    @SerializedName("sex")
    private String sex;

    /**
     * This field is named after its JSON key rather than in camel case, so its getter is
     * getTest_slug.
     */
    @SerializedName("test_slug")
    private String test_slug;


    @SerializedName("profile")
    private String profile;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("mrp")
    private String mrp;

    @SerializedName("state_name")
    private String stateName;

    @SerializedName("test_code")
    private String testCode;

    @SerializedName("age_range")
    private String ageRange;

    @SerializedName("id")
    private String id;

    @SerializedName("tat")
    private String tat;

    /**
     * This flag is kept as text, and the class does not define which strings mean true, so
     * comparisons are left to the caller.
     */
    @SerializedName("is_hc_available")
    private String isHcAvailable;

    @SerializedName("special_test")
    private String specialTest;

    @SerializedName("state_id")
    private String stateId;

    @SerializedName("city_id")
    private String cityId;

    @SerializedName("faq_status")
    private String faqStatus;

    @SerializedName("description")
    private String description;

    @SerializedName("name")
    private String name;

    @SerializedName("sample_report")
    private String sampleReport;

    @SerializedName("type")
    private String type;

    @SerializedName("pre_requisites")
    private String preRequisites;

    @SerializedName("component")
    private String component;

    @SerializedName("cutoff_time")
    private String cutoffTime;

    @SerializedName("test_method")
    private String testMethod;

    @SerializedName("temperature")
    private String temperature;

    @SerializedName("sample_receive_tat")
    private String sampleReceiveTat;

    @SerializedName("specimen")
    private String specimen;

    /**
     * Gson builds a FAQItem from each array element, and a missing faqs key leaves this field null
     * rather than an empty list.
     */
    @SerializedName("faqs")
    private ArrayList<FAQItem> faqs;

    @SerializedName("report_tat")
    private String reportTat;

    /**
     * The JSON key is camelCase here, unlike most keys in this class, so changing the annotation
     * to match the others would stop Gson from filling it.
     */
    @SerializedName("sexDescription")
    private String sexDescription;

    /**
     * This key uses the same camelCase style as sexDescription, and its elements are
     * ParameterDetailItem objects, separate from the plain parameters string.
     */
    @SerializedName("parametersDetails")
    private ArrayList<ParameterDetailItem> parametersDetails;

    public String getTest_slug() {
        return test_slug;
    }

    public ArrayList<ParameterDetailItem> getParametersDetails() {
        return parametersDetails;
    }

    public String getProfile() {
        return profile;
    }

    public String getSexDescription() {
        return sexDescription;
    }

    public String getSampleReceiveTat() {
        return sampleReceiveTat;
    }

    public String getSex() {
        return sex;
    }

    public String getReportTat() {
        return reportTat;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getIsHcAvailable() {
        return isHcAvailable;
    }

    public String getTat() {
        return tat;
    }

    public String getFaqStatus() {
        return faqStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getMrp() {
        return mrp;
    }

    public String getType() {
        return type;
    }

    public String getPreRequisites() {
        return preRequisites;
    }

    public String getComponent() {
        return component;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getSampleReport() {
        return sampleReport;
    }

    public String getPrice(){
        return price;
    }
    public String getSpecimen(){
        return specimen;
    }

    public String getName(){
        return name;
    }

    public String getTestMethod() {
        return testMethod;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getSpecialTest(){
        return specialTest;
    }

    public String getId(){
        return id;
    }

    public String getTestCode(){
        return testCode;
    }

    public String getStateId(){
        return stateId;
    }

    public String getParameters(){
        return parameters;
    }

    public String getCutoffTime() {
        return cutoffTime;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Returns the list held by this record, so any change a caller makes is seen by every later
     * getFaqs call.
     */
    public ArrayList<FAQItem> getFaqs() {
        return faqs;
    }
}
