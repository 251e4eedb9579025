/*
 * Gson writes the three private fields under the snake_case keys user_id, token and device_type.
 * The setters are the only way to fill them, and any field left unset stays null in the object.
 */
package com.evrevia.app.Ui.Models.NotificationModel;

import com.google.gson.annotations.SerializedName;

/**
 * Body of Notification/NotificationToken: the device's push token for the user.
 */
public class TokenRequest {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("token")
    private String token;

    @SerializedName("device_type")
    private String deviceType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
