/*
 * Drives a rating screen where the user picks a score from one to five, taps issue chips loaded
 * from the server for scores below four, optionally writes a comment, and submits. The chosen
 * score lives in rate and the tapped issue names in options, and every score change resets the
 * comment, the picks and the chips. Both network calls go through ApiRequest, which answers
 * through the IScreen callbacks with the endpoint string that was requested. After a successful
 * submit, scores four and five reveal a prompt offering the app's store page, and lower scores
 * close the screen.
 */
package com.evrevia.app.Ui.Feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.Feedback.FeedbackRequest;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityFeedbackNewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements IScreen so that ApiRequest can hand results and errors back to this activity.
 */
public class FeedbackNewActivity extends AppCompatActivity implements IScreen {

    ActivityFeedbackNewBinding binding;
    /**
     * Issue names the user has tapped, in tap order. Every score change empties it, and for scores
     * one to three it is joined with commas into the request's advice field.
     */
    ArrayList<String> options = new ArrayList<>();
    /**
     * Holds "" until a score is tapped, then "1" to "5". The checks against "4" and "5" throughout
     * decide whether issues are required.
     */
    String rate = "";
    /**
     * Issue names from the attributes response, in server order. The chips are rebuilt from this
     * list each time the score changes.
     */
    ArrayList<String> attributes = new ArrayList<>();
    ApiRequest apiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_new);
        Utility.webEngageScreenTag(AppConstants.TAG_FEEDBACK);
        // The activity is passed both as context and as the callback, so results arrive in
        // handleResponse. The request object must exist before init() fetches the attributes.
        apiRequest = new ApiRequest(this, this);
        init();

    }

    public void init() {

        // The chips appear only once the response arrives. Before that, attributes is empty and
        // setAttributes adds nothing.
        getAttributes();


        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the enableSubmit rules. No score shows a prompt, four or five submit
                // without issues, and one to three need at least one issue. Example: rate "2" with
                // options empty shows "Select Issue.".
                if (rate.equalsIgnoreCase("")) {
                    ToastUtil.showToastLong(getApplicationContext(), "Please give rating.");
                } else if (rate.equalsIgnoreCase("4") || rate.equalsIgnoreCase("5")) {
                    feedback();
                } else if (options.size() != 0) {
                    feedback();
                } else {
                    ToastUtil.showToastLong(getApplicationContext(), "Select Issue.");
                }

            }
        });
        // Re-checks the submit button on every text change, because a lone "Other" issue needs a
        // comment before the button enables.
        binding.etComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // The five score rows map one-to-one onto selectRate(1) to selectRate(5).
        binding.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRate(1);

            }
        });

        binding.ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRate(2);

            }
        });

        binding.ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRate(3);

            }
        });
        binding.ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRate(4);

            }
        });
        binding.ll5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRate(5);

            }
        });

        // Declining the review prompt just closes the screen.
        binding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is finished before the store page opens, so coming back does not show
                // the prompt again. The catch absorbs a launch failure, such as no app being able
                // to handle the view intent.
                finish();
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public void getAttributes() {
        // Without a connection nothing is requested and no message is shown, so the issue chips
        // stay empty.
        if (NetworkUtil.checkInternetConnection(this)) {
            // This non-cancelable dialog is dismissed in handleResponse or handleErrorMessage,
            // whichever runs.
            ProgressHUD.showDialog(this, "", false);
            // handleResponse matches this exact endpoint string, so the two must change together.
            apiRequest.feedbackAttributes("Home/feedbackAttributes2");

        }
    }

    public void feedback() {
        if (NetworkUtil.checkInternetConnection(this)) {

            // The analytics event is recorded before the request is sent, whatever the server
            // later answers.
            setWebEngageEvent(rate, binding.etComments.getText().toString());

            ProgressHUD.showDialog(this, "", false);
            FeedbackRequest feedbackRequest = new FeedbackRequest();
            feedbackRequest.setCity(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY, ""));
            // The stored name is copied only when the Utility check accepts it, and an empty
            // string is sent otherwise. The email below follows the same rule.
            if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.NAME, ""))) {
                feedbackRequest.setName(PreferenceUtil.getStringPrefs(this, PreferenceUtil.NAME, ""));
            } else {
                feedbackRequest.setName("");
            }

            // Scores four and five send empty advice because their issue list is hidden. Otherwise
            // the picks are joined in tap order, for example ["Slow", "Other"] becomes
            // "Slow,Other".
            feedbackRequest.setAdvice(rate.equalsIgnoreCase("4") || rate.equalsIgnoreCase("5") ? "" : TextUtils.join(",", options));
            if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.EMAIL_ID, ""))) {
                feedbackRequest.setEmail(PreferenceUtil.getStringPrefs(this, PreferenceUtil.EMAIL_ID, ""));
            } else {
                feedbackRequest.setEmail("");
            }
            feedbackRequest.setMobile(PreferenceUtil.getStringPrefs(this, PreferenceUtil.MOBILE_NO, ""));
            feedbackRequest.setComment(binding.etComments.getText().toString());
            feedbackRequest.setRating(rate);

            apiRequest.feedback(feedbackRequest, "Home/feedback2");
        }
    }

    @Override
    public void handleResponse(String response, String apiURl) {
        // The dialog is dismissed first, for both endpoints and for any other endpoint string.
        ProgressHUD.dismissDialog();
        if (apiURl.equalsIgnoreCase("Home/feedbackAttributes2")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optJSONArray returns null when the key is missing or is not an array. The length
                // call then throws, the catch below swallows it, and no chips are built.
                JSONArray jsonArray = jsonObject.optJSONArray("healthAttributes");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                    // optString yields "" when an entry has no name, so such an entry still
                    // becomes a chip with blank text.
                    attributes.add(jsonObject1.optString("name"));

                }
                // Runs once the whole array is read. setAttributes clears the chip container
                // first, so existing views are never duplicated.
                setAttributes();


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiURl.equalsIgnoreCase("Home/feedback2")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Any other status leaves the screen unchanged with the dialog already gone and no
                // message, so the user can tap submit again.
                if (jsonObject.optString("status").equalsIgnoreCase("success")) {
                    ToastUtil.showToastShort(this, getString(R.string.feedback_submitted));

                    if (rate.equalsIgnoreCase("4") || rate.equalsIgnoreCase("5")) {
                        // Shows the review prompt holding the tvYes and tvNo actions.
                        binding.rlReview.setVisibility(View.VISIBLE);
                    } else {
                        finish();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles failures of both endpoints. A failed attribute fetch leaves the chip area empty.
     */
    @Override
    public void handleErrorMessage(String message, String apiName) {
        // The dialog is dismissed and the message shown, so the user can tap submit again.
        ProgressHUD.dismissDialog();
        ToastUtil.showToastLong(getApplicationContext(), message);


    }

    public void addOptionView(String name) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_option, null);
        CheckBox chkTitle = view.findViewById(R.id.chkTitle);
        chkTitle.setText(name);

        chkTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    options.add(name);
                } else {
                    options.remove(name);
                }
            }
        });

        binding.llOptions.addView(view);
    }

    /**
     * Clears the comment and the picks, then rebuilds the chips so that none keeps its highlighted
     * background. Clearing the comment already fires the watcher's enableSubmit while the old
     * picks are still present, so the final enableSubmit call is what reflects the new score.
     */
    public void selectRate(int r) {
        binding.etComments.setText("");
        options.clear();
        setAttributes();
        // Each branch darkens the label and the number of the chosen score, greys the other four,
        // and gives the chosen icon its filled drawable while the rest get their rate_u_ variants.
        if (r == 1) {
            rate = "1";
            binding.tv1.setTextColor(getResources().getColor(R.color.textblack));
            binding.tv2.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv3.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv4.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv5.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate1.setTextColor(getResources().getColor(R.color.textblack));
            binding.tvRate2.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate3.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate4.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate5.setTextColor(getResources().getColor(R.color.graylabel));
            binding.ivRate1.setImageResource(R.drawable.rate_1);
            binding.ivRate2.setImageResource(R.drawable.rate_u_2);
            binding.ivRate3.setImageResource(R.drawable.rate_u_3);
            binding.ivRate4.setImageResource(R.drawable.rate_u_4);
            binding.ivRate5.setImageResource(R.drawable.rate_u_5);
            // Scores one to three show the options area, the suggestions area and the save button,
            // and hide llNooptions.
            binding.llOptions.setVisibility(View.VISIBLE);
            binding.llSuggestions.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.llNooptions.setVisibility(View.GONE);


        } else if (r == 2) {
            rate = "2";
            binding.tv1.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv2.setTextColor(getResources().getColor(R.color.textblack));
            binding.tv3.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv4.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv5.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate1.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate2.setTextColor(getResources().getColor(R.color.textblack));
            binding.tvRate3.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate4.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate5.setTextColor(getResources().getColor(R.color.graylabel));
            binding.ivRate1.setImageResource(R.drawable.rate_u_1);
            binding.ivRate2.setImageResource(R.drawable.rate_2);
            binding.ivRate3.setImageResource(R.drawable.rate_u_3);
            binding.ivRate4.setImageResource(R.drawable.rate_u_4);
            binding.ivRate5.setImageResource(R.drawable.rate_u_5);
            binding.llOptions.setVisibility(View.VISIBLE);
            binding.llSuggestions.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.llNooptions.setVisibility(View.GONE);


        } else if (r == 3) {
            rate = "3";
            binding.tv1.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv2.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv3.setTextColor(getResources().getColor(R.color.textblack));
            binding.tv4.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv5.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate1.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate2.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate3.setTextColor(getResources().getColor(R.color.textblack));
            binding.tvRate4.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate5.setTextColor(getResources().getColor(R.color.graylabel));
            binding.ivRate1.setImageResource(R.drawable.rate_u_1);
            binding.ivRate2.setImageResource(R.drawable.rate_u_2);
            binding.ivRate3.setImageResource(R.drawable.rate_3);
            binding.ivRate4.setImageResource(R.drawable.rate_u_4);
            binding.ivRate5.setImageResource(R.drawable.rate_u_5);
            binding.llOptions.setVisibility(View.VISIBLE);
            binding.llSuggestions.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.llNooptions.setVisibility(View.GONE);

        } else if (r == 4) {
            rate = "4";
            binding.tv1.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv2.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv3.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv4.setTextColor(getResources().getColor(R.color.textblack));
            binding.tv5.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate1.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate2.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate3.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate4.setTextColor(getResources().getColor(R.color.textblack));
            binding.tvRate5.setTextColor(getResources().getColor(R.color.graylabel));
            binding.ivRate1.setImageResource(R.drawable.rate_u_1);
            binding.ivRate2.setImageResource(R.drawable.rate_u_2);
            binding.ivRate3.setImageResource(R.drawable.rate_u_3);
            binding.ivRate4.setImageResource(R.drawable.rate_4);
            binding.ivRate5.setImageResource(R.drawable.rate_u_5);
            // Scores four and five hide llOptions. enableSubmit and the save handler both accept
            // these scores with no issues picked.
            binding.llOptions.setVisibility(View.GONE);
            binding.llSuggestions.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.llNooptions.setVisibility(View.GONE);


        } else if (r == 5) {
            rate = "5";
            binding.tv1.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv2.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv3.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv4.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tv5.setTextColor(getResources().getColor(R.color.textblack));
            binding.tvRate1.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate2.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate3.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate4.setTextColor(getResources().getColor(R.color.graylabel));
            binding.tvRate5.setTextColor(getResources().getColor(R.color.textblack));
            binding.ivRate1.setImageResource(R.drawable.rate_u_1);
            binding.ivRate2.setImageResource(R.drawable.rate_u_2);
            binding.ivRate3.setImageResource(R.drawable.rate_u_3);
            binding.ivRate4.setImageResource(R.drawable.rate_u_4);
            binding.ivRate5.setImageResource(R.drawable.rate_5);
            binding.llOptions.setVisibility(View.GONE);
            binding.llSuggestions.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.llNooptions.setVisibility(View.GONE);


        }
        // Recomputes the button for the new score. For example, switching from "2" to "5" with
        // nothing picked turns it from disabled grey to enabled blue.
        enableSubmit();
    }


    /**
     * Creates one tappable chip per issue name. The captured name is both the label and the value
     * stored in options.
     */
    public void addIssueView(String s) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_issue, null);
        LinearLayout llView = view.findViewById(R.id.llView);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(s);

        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles membership by string equality. If two chips carry the same name they
                // share a single entry, and tapping either flips it.
                if (options.contains(s)) {
                    options.remove(s);
                    llView.setBackground(getResources().getDrawable(R.drawable.bg_gradient_grey1));
                } else {
                    options.add(s);
                    llView.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
                }
                // Runs after every toggle so the button tracks the current picks.
                enableSubmit();

            }
        });
        // Chips are appended in call order, so they follow the order of attributes.
        binding.flexReviews.addView(view);
    }

    /**
     * With issues picked, the button is enabled unless the only pick contains "Other" and the
     * comment fails the Utility check. With none picked, it is enabled only for scores four and
     * five. Example: rate "3", options ["Other"], empty comment gives a grey disabled button, and
     * typing a character enables it.
     */
    public void enableSubmit() {
        if (options.size() > 0) {
            // Only "Other" selected needs a comment before submitting
            if (options.size() == 1 && options.get(0).contains("Other") && !Utility.checkforNullorEmpty(binding.etComments.getText().toString())) {

                binding.tvSave.setEnabled(false);
                binding.tvSave.setBackground(getDrawable(R.drawable.bg_gradientgrey1));
            } else {
                binding.tvSave.setEnabled(true);
                binding.tvSave.setBackground(getDrawable(R.drawable.bg_blue2));
            }
        } else {
            // Before any score is chosen rate is "", so this branch keeps the button disabled.
            if (rate.equalsIgnoreCase("4") || rate.equalsIgnoreCase("5")) {
                binding.tvSave.setEnabled(true);
                binding.tvSave.setBackground(getDrawable(R.drawable.bg_blue2));
            } else {
                binding.tvSave.setEnabled(false);
                binding.tvSave.setBackground(getDrawable(R.drawable.bg_gradientgrey1));
            }

        }
    }

    /**
     * Removes every chip before adding them back, so any highlighted state is lost. options is
     * left untouched here, and selectRate clears it separately.
     */
    public void setAttributes() {

        binding.flexReviews.removeAllViews();
        for (String s : attributes) {
            addIssueView(s);

        }
    }

    public void setWebEngageEvent(String Rating,String etFeedback) {
        try {
            Map<String, Object> feedbackEvent = new HashMap<>();
            // rate holds "1" to "5" whenever feedback runs, because the save handler rejects an
            // empty score. The catch keeps the submit going if parsing or the analytics call
            // throws.
            feedbackEvent.put("Rating", Integer.parseInt(Rating));
            feedbackEvent.put("Remarks", etFeedback);

            // Sends the rating as an int and the comment text under
            // AppConstants.EVENT_FEEDBACKSUBMIT.
            Utility.webEngageEvent(AppConstants.EVENT_FEEDBACKSUBMIT, feedbackEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
