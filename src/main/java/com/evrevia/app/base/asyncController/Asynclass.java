/*
 * Sends JSON POST and PUT requests, and DELETE requests, to a fixed API base URL with the loopj
 * AsyncHttpClient, and reports results through the IScreen given at construction. Each method
 * builds a new client with the same timeout, puts the base URL in front of the relative path and
 * passes it through ApiClient.api. A success body is decoded to a String and passed to
 * handleResponse. Failure callbacks and exceptions thrown while building the request go to
 * handleErrorMessage. Both paths return the caller's relative url, so one IScreen can tell its
 * requests apart.
 */
package com.evrevia.app.base.asyncController;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import org.json.JSONObject;

public class Asynclass {
    Context context;
    /**
     * One receiver serves all three request methods, so the url argument is the only thing that
     * marks which request a result belongs to.
     */
    com.evrevia.app.base.asyncController.IScreen responseInterface;

    public Asynclass(Context context, com.evrevia.app.base.asyncController.IScreen screenInterface) {
        this.context = context;
        this.responseInterface = screenInterface;
    }

    /**
     * A null requestParamas throws inside the try and reaches handleErrorMessage instead of
     * propagating to the caller.
     */
    public void requestPost(JSONObject requestParamas, final String url) {
        try {
            StringEntity entity = new StringEntity(requestParamas.toString());
            Log.e("request", requestParamas.toString());
            // The JSON content type is set on the entity and also passed to post below.
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));

            AsyncHttpClient client = new AsyncHttpClient();
            // The timeout is in milliseconds: 200000 ms is 200 seconds.
            client.setTimeout(200000);

            Log.e("urlpost", "https://mobile-api.diagnostics.example/api/v1/" + url);

            // The call is asynchronous, so this method returns before either callback runs and
            // callers must wait for IScreen.
            client.post(context, com.evrevia.app.base.retrofitController.ApiClient.api("https://mobile-api.diagnostics.example/api/v1/" + url), entity, "application/json",
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                            // new String(byte[]) decodes with the platform default charset.
                            String result = new String(response);
                            Log.e("response", result);
                            responseInterface.handleResponse(result, url);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                            // Only the throwable's text is forwarded; the status code and error
                            // body are not passed on, so the message is all the receiver sees.
                            responseInterface.handleErrorMessage(throwable.toString(), url);
                        }
                    });

        } catch (Exception e) {
            // Catches failures from building the entity or client, such as a null body, and
            // reports them like a failed request.
            responseInterface.handleErrorMessage(e.toString(), url);
        }
    }

    /**
     * Sends no body; otherwise it follows the same flow as requestPost, and its log entry uses the
     * same tag as a GET.
     */
    public void requestdelete(final String url) {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(200000);

            Log.e("urlget", "https://mobile-api.diagnostics.example/api/v1/" + url);
            client.delete(context, com.evrevia.app.base.retrofitController.ApiClient.api("https://mobile-api.diagnostics.example/api/v1/" + url),
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                            String result = new String(response);
                            responseInterface.handleResponse(result, url);

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                            responseInterface.handleErrorMessage(throwable.toString(), url);
                        }
                    });
        } catch (Exception e) {
            responseInterface.handleErrorMessage(e.toString(), url);
        }
    }

    /**
     * Mirrors requestPost but issues a PUT, and logs the response under a different tag.
     */
    public void requestput(JSONObject requestParamas, final String url) {

        try {
            StringEntity entity = new StringEntity(requestParamas.toString());
            Log.e("request", requestParamas.toString());
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));

            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(200000);

            Log.e("urlpost", "https://mobile-api.diagnostics.example/api/v1/" + url);

            client.put(context, com.evrevia.app.base.retrofitController.ApiClient.api("https://mobile-api.diagnostics.example/api/v1/" + url), entity, "application/json",
                    new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                            String result = new String(response);
                            Log.e("login_response", result);
                            responseInterface.handleResponse(result, url);

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
                            responseInterface.handleErrorMessage(throwable.toString(), url);
                        }

                    });

        } catch (Exception e) {
            responseInterface.handleErrorMessage(e.toString(), url);
        }
    }

}
