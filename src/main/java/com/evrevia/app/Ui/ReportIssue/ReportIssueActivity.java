/*
 * Shows the feedback screen and can fetch feedback attributes. The ApiRequest gets this activity
 * as its IScreen, so results come back through handleResponse or handleErrorMessage, tagged with
 * the API path that was requested. getAttributes opens a progress dialog before sending, and both
 * callbacks dismiss it, so each request ends with the dialog closed.
 */
package com.evrevia.app.Ui.ReportIssue;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.databinding.ActivityReportIssueBinding;

import org.json.JSONObject;

public class ReportIssueActivity extends AppCompatActivity implements IScreen {
    ActivityReportIssueBinding binding;
    ApiRequest apiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ReportIssueActivity.this, R.layout.activity_report_issue);
        apiRequest = new ApiRequest(this, ReportIssueActivity.this);
        init();
    }

    public void init() {
        binding.header.tvTitle.setText(R.string.feedback);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends nothing and opens no dialog when offline; otherwise the API path passed here doubles
     * as the tag that handleResponse matches.
     */
    public void getAttributes() {
        if (NetworkUtil.checkInternetConnection(ReportIssueActivity.this)) {
            ProgressHUD.showDialog(ReportIssueActivity.this, "", false);
            apiRequest.feedbackAttributes("Home/feedbackAttributes2");
        }
    }

    @Override
    public void handleResponse(String response, String msg) {
        ProgressHUD.dismissDialog();
        // Only the attributes reply is handled; a body that is not valid JSON throws inside the
        // try and is only printed.
        if (msg.equalsIgnoreCase("Home/feedbackAttributes2")) {
            try {
                JSONObject mainObj = new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String message, String apiName) {
        ProgressHUD.dismissDialog();
    }
}
