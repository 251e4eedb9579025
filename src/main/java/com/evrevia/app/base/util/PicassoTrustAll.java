package com.evrevia.app.base.util;

import android.content.Context;
import android.net.Uri;

import com.evrevia.app.base.retrofitController.ApiClient;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * One Picasso for the app's images. It downloads over OkHttp, so the evrevia.api setting of
 * ApiClient applies to image URLs too.
 */
public class PicassoTrustAll {

    private static Picasso picasso;

    public static synchronized Picasso getInstance(Context context) {
        if (picasso == null) {
            final OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ApiClient.ApiHostIntercepter())
                    .build();
            picasso = new Picasso.Builder(context.getApplicationContext())
                    .downloader(new Downloader() {
                        @Override
                        public Response load(Uri uri, int networkPolicy) throws IOException {
                            okhttp3.Response response = client.newCall(new Request.Builder().url(uri.toString()).build()).execute();
                            if (!response.isSuccessful()) {
                                response.close();
                                throw new ResponseException(response.code() + " " + response.message(), networkPolicy, response.code());
                            }
                            ResponseBody body = response.body();
                            return new Response(body.byteStream(), false, body.contentLength());
                        }

                        @Override
                        public void shutdown() {
                            client.dispatcher().executorService().shutdown();
                        }
                    })
                    .build();
        }
        return picasso;
    }
}
