/*
 * Sends each WebView page-load progress update, from 0 to 100, to the ProgressListener given at
 * construction, then lets WebChromeClient run its own handling.
 */
package com.evrevia.app.Ui.Orders;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {

    private ProgressListener mListener;
    public MyWebChromeClient(ProgressListener listener) {
        mListener = listener;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mListener.onUpdateProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    public interface ProgressListener {
        void onUpdateProgress(int progressValue);
    }

}
