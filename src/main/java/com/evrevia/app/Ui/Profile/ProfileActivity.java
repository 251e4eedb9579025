/*
 * Lets the user view and edit name, email, birth date and gender, with the mobile number shown
 * from stored preferences. On start it fills the form from cached preferences and also asks the
 * server for the profile. On save it validates the form and sends either an update or an add. Both
 * the load and the save go through the "User/Profile" service type, so one handleResponse stores
 * the returned item in preferences and redraws the form. The gender and dob fields hold the chosen
 * values between the click handlers, the date picker callback and the request builder.
 */
package com.evrevia.app.Ui.Profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.Profile.ProfileRequest;
import com.evrevia.app.Ui.Models.Profile.ProfileResponse;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.fragment.DatePickerFragment;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DateTimeListeners;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.StringUtil;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.base.util.Validator;
import com.evrevia.app.databinding.ActivityProfileNewBinding;

import java.util.HashMap;
import java.util.Map;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, IScreen, DateTimeListeners {
    ActivityProfileNewBinding binding;
    ApiRequest apiRequest;
    /**
     * gender holds "1" for male, "2" for female, or "" when unset; dob holds a yyyy-MM-dd string.
     */
    String gender = "", dob = "";
    /**
     * Set only when the user saves, so that the shared "User/Profile" reply shows the "profile
     * updated" toast for a save but not for the first load.
     */
    boolean isupdated = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_new);
        Utility.webEngageScreenTag(AppConstants.TAG_MY_PROFILE);
        apiRequest = new ApiRequest(this, this);
        init();
    }

    public void init() {
        // The request starts first, but setData runs at once from cached preferences, so the form
        // is filled before the server replies.
        profile();
        setData();
        binding.etMobileNumber.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.MOBILE_NO, ""));
        binding.header.tvTitle.setText(R.string.my_profile);
        binding.header.ivBack.setOnClickListener(ProfileActivity.this);
        binding.ivMale.setOnClickListener(ProfileActivity.this);
        binding.ivFemale.setOnClickListener(ProfileActivity.this);
        binding.rlDob.setOnClickListener(ProfileActivity.this);
        binding.tvDOB.setOnClickListener(ProfileActivity.this);
        binding.ivDob.setOnClickListener(ProfileActivity.this);
        binding.tvSave.setOnClickListener(ProfileActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDob:
            case R.id.tvDOB:
            case R.id.rlDob:
                // All three birth date views pass rlDob, because showDatePickerDialog and setDate
                // only act when the view id is rlDob.
                showDatePickerDialog(binding.rlDob);
                break;
            case R.id.ivMale:
                binding.ivMale.setImageResource(R.drawable.male_s);
                binding.ivFemale.setImageResource(R.drawable.female_u_new);
                gender = "1";
                break;
            case R.id.ivFemale:
                binding.ivMale.setImageResource(R.drawable.male_u_new);
                binding.ivFemale.setImageResource(R.drawable.female_s);
                gender = "2";
                break;
            case R.id.tvSave:
                // validate shows its own toast and stops the save on the first failed check.
                if (validate()) {
                    isupdated = true;
                    updateProfile();
                }

                break;
        }
    }

    public void profile() {
        if (NetworkUtil.checkInternetConnection(ProfileActivity.this)) {
            ProgressHUD.showDialog(ProfileActivity.this, "", false);
            apiRequest.profile(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_PROFILE_ID, ""), "User/Profile");
        }
    }

    public void updateProfile() {
        if (NetworkUtil.checkInternetConnection(ProfileActivity.this)) {
            ProgressHUD.showDialog(ProfileActivity.this, "", false);
            ProfileRequest requestTO = new ProfileRequest();
            requestTO.setEmail(binding.etEmail.getText().toString());
            // When Utility.checkforNullorEmpty accepts the stored profile id, that id is sent and
            // updateProfile is called below. Otherwise the id "0" is sent and addProfile is
            // called.
            if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_PROFILE_ID, "")))
                requestTO.setId(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_PROFILE_ID, ""));
            else
                requestTO.setId("0");
            requestTO.setMobile(PreferenceUtil.getStringPrefs(this, PreferenceUtil.MOBILE_NO, ""));
            // dob is in yyyy-MM-dd form, as written by setDate or setData.
            requestTO.setBirthdate(dob);
            requestTO.setName(binding.etName.getText().toString());
            requestTO.setGender(gender);
            requestTO.setUserId(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""));
            if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_PROFILE_ID, "")))
            apiRequest.updateProfile(requestTO, "User/Profile");
            else
            apiRequest.addProfile(requestTO,"User/Profile");
        }
    }

    @Override
    public void handleResponse(String result, String serviceType) {
        ProgressHUD.dismissDialog();
        if (serviceType.equalsIgnoreCase("User/Profile")) {
            try {
                ProfileResponse response = new Gson().fromJson(result, ProfileResponse.class);
                // Status is compared case-insensitively; any other status shows the server's
                // message and leaves preferences unchanged.
                if (response.getStatus().equalsIgnoreCase("Success")) {
                    // This fires on every successful reply, including the first load, and reads
                    // the form fields before setData refreshes them.
                    setWebEngageEvent();
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.NAME, response.getItem().getName());
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.GENDER, response.getItem().getGender());
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.EMAIL_ID, response.getItem().getEmail());
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.MOBILE_NO, response.getItem().getMobile());
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.DOB, response.getItem().getBirthdate());
                    // Once the profile id is stored, later saves take the update path instead of
                    // the add path.
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.USER_PROFILE_ID, response.getItem().getId());
                    // This redraws the form from the values just stored, including the name
                    // initial and the gender icons.
                    setData();
                    if (isupdated) {
                        isupdated = false;
                        ToastUtil.showToastLong(getApplicationContext(), getString(R.string.profile_updated));
                    }
                } else {
                    ToastUtil.showToastShort(getApplicationContext(), response.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String result, String serviceType) {
        ProgressHUD.dismissDialog();
    }

    public void showDatePickerDialog(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setDateTimeListeners(this, v);
        // All three values stay 0 when dob is empty or the view is not rlDob.
        int date = 0, month = 0, year = 0;
        try {
            if (v.getId() == R.id.rlDob) {
                if (!TextUtils.isEmpty(dob)) {
                    // These slices assume yyyy-MM-dd: "1990-07-15" gives date 15, month 7 and year
                    // 1990. Parsing goes date, month, year, so a failure leaves the later values
                    // at 0.
                    date = Integer.parseInt(dob.substring(8, 10));
                    month = Integer.parseInt(dob.substring(5, 7));
                    year = Integer.parseInt(dob.substring(0, 4));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        newFragment.setDefaultYear(30, false);
        newFragment.setMaximumDateInDatePicker(true);
        newFragment.setMinimumForDob(true);
        newFragment.setMinimumDateInDatePicker(118, true);
        newFragment.setDefaultDate(year, month, date, false);
        newFragment.setMode(1);
        newFragment.show(getFragmentManager(), "timePicker");
    }


    @Override
    public void setDate(int year, int month, int dayOfMonth, View view) {
        if (view.getId() == R.id.rlDob) {
            // dob is then treated as yyyy-MM-dd, the same form that showDatePickerDialog slices
            // and updateProfile sends.
            dob = StringUtil.getDateWithddmmyyyy(getApplicationContext(), year, month, dayOfMonth);
            // Shown as dd/MM/yyyy, so "1990-07-15" displays as "15/07/1990".
            binding.tvDOB.setText(DateTimeUtil.convertDate(dob, "yyyy-MM-dd","dd/MM/yyyy"));
        }

    }

    /**
     * Required by DateTimeListeners; any time passed in is ignored.
     */
    @Override
    public void setTime(int hour, int min) {

    }

    /**
     * The checks run in order: name is required, email is optional but must pass
     * Validator.validateMail when present, the birth date text must be set, and gender must be
     * chosen.
     */
    public boolean validate() {
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            ToastUtil.showToastLong(ProfileActivity.this, getString(R.string.enter_namee));
            return false;
        }
        if (!TextUtils.isEmpty(binding.etEmail.getText().toString())) {
            if (!Validator.validateMail(binding.etEmail.getText().toString())) {
                ToastUtil.showToastLong(ProfileActivity.this, getString(R.string.enter_valid_email));
                return false;
            }
        }

        if (TextUtils.isEmpty(binding.tvDOB.getText().toString())) {
            ToastUtil.showToastLong(ProfileActivity.this, getString(R.string.select_dob));
            return false;
        }

        if (TextUtils.isEmpty(gender)) {
            ToastUtil.showToastLong(ProfileActivity.this, getString(R.string.select_gender));
            return false;
        }

        return true;
    }

    /**
     * Fills the form from preferences; a field is set only when its stored value passes
     * Utility.checkforNullorEmpty, so other fields keep their current text.
     */
    public void setData() {
        binding.etMobileNumber.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.MOBILE_NO, ""));
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.EMAIL_ID, ""))) {
            binding.etEmail.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.EMAIL_ID, ""));
        }
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.NAME, ""))) {
            binding.etName.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.NAME, ""));
        }

        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.DOB, ""))) {
            // The stored birth date is read as MM/dd/yyyy from its first 10 characters. For
            // example, "07/15/1990" gives dob "1990-07-15" and the display "15/07/1990". A stored
            // value shorter than 10 characters makes substring throw.
            dob = DateTimeUtil.convertDate(PreferenceUtil.getStringPrefs(this, PreferenceUtil.DOB, "").substring(0, 10), "MM/dd/yyyy", "yyyy-MM-dd");
            binding.tvDOB.setText(DateTimeUtil.convertDate(PreferenceUtil.getStringPrefs(this, PreferenceUtil.DOB, "").substring(0, 10), "MM/dd/yyyy", "dd/MM/yyyy"));
        }
        // The avatar initial is the first character of the stored name.
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.NAME, "")))
            binding.tvNameInitial.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.NAME, "").substring(0, 1));
        else
            binding.tvNameInitial.setText("");
        // A stored gender other than "1" or "2" leaves both the gender field and the icons
        // unchanged.
        String temp = PreferenceUtil.getStringPrefs(this, PreferenceUtil.GENDER, "");
        if (temp.equalsIgnoreCase("1")) {
            gender = temp;
            binding.ivMale.setImageResource(R.drawable.male_s);
            binding.ivFemale.setImageResource(R.drawable.female_u_new);
        } else if (temp.equalsIgnoreCase("2")) {
            gender = temp;
            binding.ivMale.setImageResource(R.drawable.male_u_new);
            binding.ivFemale.setImageResource(R.drawable.female_s);
        }
    }


    /**
     * Sends a profile update event built from the current form fields and the dob and gender
     * fields. Gender is left out unless it is "1" or "2"; any exception is caught so the reply
     * handling carries on.
     */
    public void setWebEngageEvent() {
        try {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("Name", binding.etName.getText().toString());
            eventData.put("Phone", binding.etMobileNumber.getText().toString());
            eventData.put("Email", binding.etEmail.getText().toString());
            if (gender.equalsIgnoreCase("1"))
                eventData.put("Gender", "Male");
            else if (gender.equalsIgnoreCase("2"))
                eventData.put("Gender", "Female");
            eventData.put("DOB", dob);
            Utility.webEngageEvent(AppConstants.EVENT_PROFILEUPDATE, eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
