/*
 * Collects user feedback: fetches a set of options, shows each as a checkbox, and posts the
 * checked ones with a comment and rating. getAttributes requests the options, and handleResponse
 * turns each one into a checkbox via addOptionView. Checking and unchecking edit the shared
 * options list. Save requires at least one checked option, then feedback builds and sends the
 * request. A success status closes the screen.
 */
package com.evrevia.app.Ui.Feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.Feedback.FeedbackRequest;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.databinding.ActivityFeedbackBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity implements IScreen {

    ActivityFeedbackBinding binding;
    /**
     * The names of the currently checked options, in the order they were checked.
     */
    ArrayList<String> options = new ArrayList<>();
    ApiRequest apiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        apiRequest = new ApiRequest(this, this);

        init();
    }

    public void init() {
        getAttributes();
        binding.header.tvTitle.setText(R.string.feedback);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Save is blocked until at least one option is checked; comment and rating are not
                // required.
                if (options.size() == 0)
                    ToastUtil.showToastLong(getApplicationContext(), "Select option.");
                else
                    feedback();
            }
        });
    }

    public void getAttributes() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.feedbackAttributes("Home/feedbackAttributes2");
        }
    }

    public void feedback() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);

            FeedbackRequest feedbackRequest = new FeedbackRequest();
            // City and mobile come from stored preferences, defaulting to "" when unset; name and
            // email are always sent empty.
            feedbackRequest.setCity(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY, ""));
            feedbackRequest.setName("");
            // Checked options are joined with commas, so checking "Fast" then "Clean" sends
            // "Fast,Clean".
            feedbackRequest.setAdvice(TextUtils.join(",", options));
            feedbackRequest.setEmail("");
            feedbackRequest.setMobile(PreferenceUtil.getStringPrefs(this, PreferenceUtil.MOBILE_NO, ""));
            feedbackRequest.setComment(binding.etComments.getText().toString());
            // The rating is truncated to a whole number, so 3.5 stars is sent as "3".
            feedbackRequest.setRating("" + (int) binding.ratingbar.getRating());

            apiRequest.feedback(feedbackRequest, "Home/feedback2");
        }
    }

    @Override
    public void handleResponse(String response, String tag) {
        ProgressHUD.dismissDialog();

        if (tag.equalsIgnoreCase("Home/feedbackAttributes2")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray array = jsonObject.optJSONArray("healthAttributes");

                // Each object in "healthAttributes" adds one checkbox labelled with its "name"
                // value.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    String option = object.optString("name");

                    addOptionView(option);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equalsIgnoreCase("Home/feedback2")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");

                // Only the exact status "success" (any case) shows the toast and closes the
                // screen; any other status leaves the form open.
                if (status.equalsIgnoreCase("success")) {
                    ToastUtil.showToastShort(this, getString(R.string.feedback_submitted));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String responseBody, String tag) {
        ProgressHUD.dismissDialog();
        // The raw error body is shown to the user as the toast text.
        ToastUtil.showToastLong(getApplicationContext(), responseBody);
    }

    public void addOptionView(final String option) {
        // Each option gets its own inflated row, which is appended to llOptions in the order it
        // was received.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_option, null);
        final CheckBox chkTitle = view.findViewById(R.id.chkTitle);
        chkTitle.setText(option);

        chkTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked)
                    options.add(option);
                else
                    options.remove(option);
            }
        });

        binding.llOptions.addView(view);
    }
}
