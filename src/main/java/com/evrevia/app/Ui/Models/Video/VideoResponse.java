/*
 * Gson wraps the JSON videos array in this class, and a missing key leaves getVideos returning
 * null.
 */
package com.evrevia.app.Ui.Models.Video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoResponse {
    @SerializedName("videos")
    private ArrayList<VideosItem> videos;

    public ArrayList<VideosItem> getVideos() {
        return videos;
    }
}
