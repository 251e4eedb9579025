/*
 * Loads FAQ entries from the server and lists them with live search. getFAQ requests the data;
 * handleResponse parses it into faqList and calls filter with empty text. filter rebuilds
 * filterfaqList and calls setAdapter, which shows the list or the empty image. Each keystroke in
 * the search box runs filter again over the full faqList.
 */
package com.evrevia.app.Ui.FAQ;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.FAQ.FAQResponse;
import com.evrevia.app.Ui.Models.FAQ.FaqItem;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityFaqactivityBinding;

import java.util.ArrayList;

public class FAQActivity extends AppCompatActivity implements IScreen {

    ActivityFaqactivityBinding binding;
    ApiRequest apiRequest;
    /**
     * faqList holds every fetched entry; filterfaqList holds the subset currently shown and is
     * cleared and refilled in place by filter.
     */
    ArrayList<FaqItem> faqList = new ArrayList<>(), filterfaqList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faqactivity);
        Utility.webEngageScreenTag(AppConstants.TAG_FAQ);
        apiRequest = new ApiRequest(this, this);

        init();
    }

    public void init() {
        // The request starts before the listeners are attached, but its response arrives through
        // handleResponse later.
        getFAQ();
        binding.header.tvTitle.setText(R.string.faq_s);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setAdapter() {
        // A fresh adapter is built on each call; with no matches, the list is hidden and the empty
        // image is shown instead.
        if (filterfaqList.size() > 0) {
            FAQAdapter adapter = new FAQAdapter(this, filterfaqList);
            binding.rvList.setAdapter(adapter);
            binding.ivEmpty.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
        }

    }

    public void getFAQ() {
        // Without a connection, nothing is requested and setAdapter never runs, so neither list
        // nor empty image is changed.
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.faq("Home/FAQ");
        }
    }

    @Override
    public void handleResponse(String response, String tag) {
        // The dialog is dismissed before the tag is checked, so any response closes it.
        ProgressHUD.dismissDialog();
        if (tag.equalsIgnoreCase("Home/FAQ")) {
            try {
                FAQResponse faqResponse = new Gson().fromJson(response, FAQResponse.class);
                // Replacing faqList and refiltering with empty text shows every entry; text
                // already typed in the search box is not reapplied.
                faqList = faqResponse.getFaq();
                filter("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String responseBody, String tag) {
        ProgressHUD.dismissDialog();
    }

    public void filter(String text) {
        filterfaqList.clear();
        // Empty text copies every entry, so clearing the search restores the full list.
        if (text.length() == 0) {
            for (FaqItem codeResults : faqList) {
                filterfaqList.add(codeResults);
            }
        } else

            for (FaqItem statusResult : faqList) {
                if (statusResult.getQuestion().toLowerCase().contains(text.toLowerCase()) ||
                        statusResult.getAnswer().toLowerCase().contains(text.toLowerCase())) {
                    filterfaqList.add(statusResult);
                }
            }

        setAdapter();
    }
}
