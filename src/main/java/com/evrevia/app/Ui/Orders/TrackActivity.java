/*
 * Shows an order tracking web page inside an in-app WebView. onCreate inflates the layout and tags
 * the screen for analytics, then init sets up the WebView and loads the URL from the TRACK_URL
 * intent extra; without that extra the activity closes and shows a toast. MyWebChromeClient
 * reports load progress back through onUpdateProgress, which drives the progress bar, while
 * WebViewClientDemo keeps links inside the same WebView. The back key steps back through page
 * history before it leaves, and onDestroy wipes web storage, cookies and the view's cached data.
 */
package com.evrevia.app.Ui.Orders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityTrackBinding;

/**
 * Implements ProgressListener so that the chrome client created in init can pass page load
 * progress to onUpdateProgress.
 */
public class TrackActivity extends AppCompatActivity implements MyWebChromeClient.ProgressListener {

    ActivityTrackBinding binding;
    public static final int REQUEST_SELECT_FILE = 100;
    public ValueCallback<Uri[]> uploadMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs only after this assignment, because every view it touches is reached through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track);
        Utility.webEngageScreenTag(AppConstants.TAG_TRACK);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception during clean-up is printed and ignored, so destruction still completes.
        try {
            // WebStorage and CookieManager are process-wide singletons, so these calls clear
            // stored data and cookies for every WebView in the app, not only this one; flush then
            // persists the cookie removal.
            WebStorage.getInstance().deleteAllData();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();

            binding.webview.clearCache(true);
            binding.webview.clearFormData();
            binding.webview.clearHistory();
            binding.webview.clearSslPreferences();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void init() {
        binding.webview.setVerticalScrollBarEnabled(true);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebSettings webSettings = binding.webview.getSettings();
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The cache is cleared before the first load so the tracker does not reuse a copy of the
        // page from an earlier visit.
        binding.webview.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        binding.webview.setVerticalScrollBarEnabled(true);
        binding.webview.setHorizontalScrollBarEnabled(true);

        MyWebChromeClient myWebChromeClient = new MyWebChromeClient(this);
        binding.webview.setWebChromeClient(myWebChromeClient);
        binding.webview.setWebViewClient(new WebViewClientDemo());

        // The toast uses the application context, which stays valid after finish has been called
        // on this activity.
        if (getIntent().hasExtra(AppConstants.TRACK_URL)) {
            String url = getIntent().getStringExtra(AppConstants.TRACK_URL);
            LogUtil.showErrorLog("URL", url);
            binding.header.tvTitle.setText("Track Status");
            binding.webview.loadUrl(url);
        } else {
            finish();
            ToastUtil.showToastLong(getApplicationContext(), "Tracking not available at this moment.");
        }
    }

    private class WebViewClientDemo extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    // Detect when the back button is pressed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is no earlier page does the key
        // fall through to the default handling, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onUpdateProgress(int progressValue) {
        Log.e("prgress", progressValue + "..");
        binding.progressBar.setProgress(progressValue);
        // The bar moves with every report but is hidden only at exactly 100; for example, values
        // of 10 and 80 just advance it.
        if (progressValue == 100) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
