/*
 * Shows the privacy policy as HTML text fetched from the server. onCreate sets up the binding and
 * ApiRequest and then calls init, which starts the request and wires the back arrow. The reply
 * comes back through handleResponse, which matches the same service path string used in getPolicy
 * before reading the "details" field.
 */
package com.evrevia.app.Ui.Policy;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityPolicyBinding;

import org.json.JSONObject;

public class PolicyActivity extends AppCompatActivity implements IScreen {
    ActivityPolicyBinding binding;
    ApiRequest apiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_policy);
        Utility.webEngageScreenTag(AppConstants.TAG_POLICY);
        // The activity passes itself as the IScreen, so replies arrive in handleResponse or
        // handleErrorMessage.
        apiRequest = new ApiRequest(this, this);
        init();
    }

    public void init() {
        getPolicy();
        binding.header.tvTitle.setText(R.string.privacy_policy);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getPolicy() {
        // With no connection, nothing is requested and no dialog shows, so the content stays
        // empty.
        if (NetworkUtil.checkInternetConnection(PolicyActivity.this)) {
            ProgressHUD.showDialog(PolicyActivity.this, "", false);
            apiRequest.privacypolicy("Home/privacypolicy");
        }
    }

    @Override
    public void handleResponse(String result, String serviceType) {
        ProgressHUD.dismissDialog();
        if (serviceType.equalsIgnoreCase("Home/privacypolicy")) {
            try {
                JSONObject obj = new JSONObject(result);
                // optString returns an empty string when "details" is absent, which leaves the
                // text blank; a body that fails to parse is caught below.
                binding.tvContent.setText(Html.fromHtml(obj.optString("details")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String result, String serviceType) {
        // Only hides the progress dialog; the content stays empty on failure.
        ProgressHUD.dismissDialog();
    }

}
