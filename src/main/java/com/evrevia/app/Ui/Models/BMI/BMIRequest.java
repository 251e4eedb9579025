/*
 * Carries one BMI record in setter-only fields that Gson writes under the keys named in each
 * @SerializedName. Every value is a String except status, so bmi "22.5" and height "170" go
 * quoted.
 */
package com.evrevia.app.Ui.Models.BMI;

import com.google.gson.annotations.SerializedName;

/**
 * Body of User/SaveBMI.
 */
public class BMIRequest {

    @SerializedName("bmi")
    private String bmi;

    @SerializedName("age")
    private String age;

    @SerializedName("bmiStatus")
    private String bmiStatus;

    @SerializedName("height")
    private String height;

    @SerializedName("weight")
    private String weight;

    @SerializedName("userid")
    private String userid;

    @SerializedName("gender")
    private String gender;

    /**
     * A primitive int, so unlike the String fields it is written as 0 when never set, and it goes
     * out as a bare number.
     */
    @SerializedName("status")
    private int status;

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBmiStatus(String bmiStatus) {
        this.bmiStatus = bmiStatus;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
