/*
 * Gson maps the seven JSON keys of one video entry straight onto String fields with no parsing, so
 * dates and paths stay exactly as sent.
 */
package com.evrevia.app.Ui.Models.Video;

import com.google.gson.annotations.SerializedName;

public class VideosItem {

    @SerializedName("path")
    private String path;

    @SerializedName("description")
    private String description;

    @SerializedName("location")
    private String location;

    /**
     * The key and the getter both use the lower-case imagepath spelling, giving getImagepath.
     */
    @SerializedName("imagepath")
    private String imagepath;

    @SerializedName("category")
    private String category;

    /**
     * createddate stays raw text, so any date formatting or sorting must parse it first.
     */
    @SerializedName("createddate")
    private String createddate;

    @SerializedName("title")
    private String title;

    public String getPath() {
        return path;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getCategory() {
        return category;
    }

    public String getCreateddate() {
        return createddate;
    }

    public String getTitle() {
        return title;
    }
}
