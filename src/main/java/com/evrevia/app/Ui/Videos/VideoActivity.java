/*
 * Loads the video list once from onCreate, replaces videoList with the parsed response and builds
 * a new adapter. Either the list or the empty image is then shown, depending on the result. Errors
 * and parse failures go through the same display step with whatever list is currently held. Row
 * taps come back here by position and are checked against videoList before anything is opened.
 */
package com.evrevia.app.Ui.Videos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.Video.VideoResponse;
import com.evrevia.app.Ui.Models.Video.VideosItem;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityVideoBinding;

import java.util.ArrayList;

/**
 * Health videos (Account rlVideos): Home/Video list; a tap opens the video's path with ACTION_VIEW.
 */
public class VideoActivity extends AppCompatActivity implements IScreen, VideoAdapter.VideoListener {
    ActivityVideoBinding binding;
    ApiRequest apiRequest;
    /**
     * Starts as an empty list rather than null, so setAdapter and onVideoClick can read size()
     * before any response arrives.
     */
    ArrayList<VideosItem> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        apiRequest = new ApiRequest(this, this);
        init();
    }

    public void init() {
        binding.header.tvTitle.setText("Videos");
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        getVideos();
    }

    public void getVideos() {
        // With no connection, no request is made and setAdapter is not called, so nothing here
        // changes the list or empty views.
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.getVideos("Home/Video");
        }
    }

    public void setAdapter() {
        // A new adapter is built each time, because handleResponse swaps in a new list object that
        // an older adapter would not be holding.
        if (videoList.size() > 0) {
            binding.rvList.setAdapter(new VideoAdapter(this, videoList, this));
            binding.rvList.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            binding.rvList.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        ProgressHUD.dismissDialog();
        if (apiName.equalsIgnoreCase("Home/Video")) {
            try {
                VideoResponse videoResponse = new Gson().fromJson(response, VideoResponse.class);
                // A null list in the response keeps the earlier list, which is empty on the first
                // load.
                if (videoResponse.getVideos() != null) {
                    videoList = videoResponse.getVideos();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try block, so a response that fails to parse still ends on the
            // display step and shows the empty image when no list is held.
            setAdapter();
        }
    }

    @Override
    public void handleErrorMessage(String message, String apiName) {
        ProgressHUD.dismissDialog();
        // The error text is not shown. The screen only displays the current list or the empty
        // image.
        setAdapter();
    }

    @Override
    public void onVideoClick(int position) {
        // Ignores a stale index, NO_POSITION (-1), and a blank path. Such taps do nothing.
        if (position < 0 || position >= videoList.size() || !Utility.checkforNullorEmpty(videoList.get(position).getPath())) {
            return;
        }
        try {
            // The path is opened as a URI by whichever app handles it, for example a browser or a
            // video player.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoList.get(position).getPath())));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToastLong(getApplicationContext(), "No app found to play this video.");
        }
    }
}
