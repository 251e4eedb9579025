package com.evrevia.app.Ui.Models.Profile;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the User/Profile calls; status is "Success" when item holds the profile.
 */
public class ProfileResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("item")
    private ProfileItem item;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ProfileItem getItem() {
        return item;
    }
}
