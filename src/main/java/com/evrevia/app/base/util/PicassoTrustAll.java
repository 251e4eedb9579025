package com.evrevia.app.base.util;

import android.content.Context;

import com.evrevia.app.base.retrofitController.ApiClient;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

/**
 * One Picasso for the app's images. It downloads over OkHttp, so the evrevia.api setting of
 * ApiClient applies to image URLs too.
 */
public class PicassoTrustAll {

    private static Picasso picasso;

    public static synchronized Picasso getInstance(Context context) {
        if (picasso == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ApiClient.ApiHostIntercepter())
                    .build();
            picasso = new Picasso.Builder(context.getApplicationContext())
                    .downloader(new OkHttp3Downloader(client))
                    .build();
        }
        return picasso;
    }
}
