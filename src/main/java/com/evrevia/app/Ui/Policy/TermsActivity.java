/*
 * Shows the terms of use and records the user's acceptance before going on to the home screen. The
 * terms text is loaded the same way as on the policy screen, but is read from the
 * "datadescription" field. Tapping the bottom bar opts the user into WebEngage channels, sets two
 * preference flags and starts HomeActivity in a new task. Acceptance does not wait for the terms
 * to load.
 */
package com.evrevia.app.Ui.Policy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityTermsBinding;
import com.webengage.sdk.android.Channel;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;

import org.json.JSONObject;

public class TermsActivity extends AppCompatActivity implements IScreen {
    ActivityTermsBinding binding;
    ApiRequest apiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms);
        apiRequest = new ApiRequest(this, this);
        Utility.webEngageScreenTag(AppConstants.TAG_TERMS);
        init();
    }

    public void init() {
        getPolicy();
        // The bottom bar is the accept action and works whether or not the terms text has arrived.
        binding.rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUserTrack();
                // Both flags are stored as true before the home screen starts.
                PreferenceUtil.setBooleanPrefs(getApplicationContext(), PreferenceUtil.SHOW_LOCATION, true);
                PreferenceUtil.setBooleanPrefs(getApplicationContext(), PreferenceUtil.TERMS, true);
                Intent in = new Intent(getApplicationContext(), HomeActivity.class);
                // NEW_TASK with CLEAR_TASK clears the current task, so Back from HomeActivity does
                // not return to this screen.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
        });
    }

    public void getPolicy() {
        if (NetworkUtil.checkInternetConnection(TermsActivity.this)) {
            ProgressHUD.showDialog(TermsActivity.this, "", false);
            // The same path string is checked in handleResponse to pick out this reply.
            apiRequest.terms("Home/TermsofUse");
        }
    }

    @Override
    public void handleResponse(String result, String serviceType) {
        // The dialog is dismissed before parsing, so it closes even if the JSON is invalid.
        ProgressHUD.dismissDialog();
        if (serviceType.equalsIgnoreCase("Home/TermsofUse")) {
            try {
                JSONObject obj = new JSONObject(result);
                binding.tvContent.setText(Html.fromHtml(obj.optString("datadescription")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String result, String serviceType) {
        // On failure only the dialog is hidden; the terms area stays blank.
        ProgressHUD.dismissDialog();
    }

    /**
     * Opts the current WebEngage user into push, email, SMS and WhatsApp.
     */
    public void setUserTrack() {
        User user = WebEngage.get().user();
        user.setOptIn(Channel.PUSH, true);
        user.setOptIn(Channel.EMAIL, true);
        user.setOptIn(Channel.SMS, true);
        user.setOptIn(Channel.WHATSAPP, true);
    }
}
