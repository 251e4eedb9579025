/*
 * Runs a home collection booking screen. It fills in the name and mobile number from saved
 * preferences, loads the active cities into a spinner, and posts a collection request through
 * ApiRequest. Each network call shows a progress dialog first. Its reply comes back through the
 * IScreen callbacks handleResponse or handleErrorMessage, which close the dialog and branch on the
 * endpoint string. A number that matches the stored profile number is booked at once; any other
 * number must first pass an OTP round trip, which the SMS User Consent flow can fill in
 * automatically.
 */
package com.evrevia.app.Ui.ScheduleHomeCollect;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.SmsBroadcastReceiver;
import com.evrevia.app.Ui.Models.Cities.CityItem;
import com.evrevia.app.Ui.Models.Cities.CityResponse;
import com.evrevia.app.Ui.Models.HomeCollect.CollectRequest;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.base.util.Validator;
import com.evrevia.app.databinding.ActivityScheduleBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ScheduleActivity extends AppCompatActivity implements IScreen {
    ActivityScheduleBinding binding;
    ApiRequest apiRequest;
    SmsBroadcastReceiver smsBroadcastReceiver;

    /**
     * Request code for the consent screen started from the SMS receiver; onActivityResult only
     * reads the SMS when the result carries this same code.
     */
    public final int REQ_USER_CONSENT = 101;

    /**
     * Parsed cities, sorted by name once the ActiveCities reply arrives.
     */
    ArrayList<CityItem> cityList = new ArrayList<>();
    /**
     * Labels shown in the spinner. Index 0 is the "Select City" placeholder, so spinner position n
     * matches cityList entry n-1.
     */
    ArrayList<String> cityListItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule);
        Utility.webEngageScreenTag(AppConstants.TAG_SCHEDULE_HOME);
        apiRequest = new ApiRequest(this, this);
        backPressCallBack();
        init();
    }

    public void init(){
        // The city request goes out first, but the saved city can only be selected later, inside
        // handleResponse, once the adapter exists.
        getCityList();
        setData();

        binding.header.tvTitle.setText(R.string.schedule_home_collection);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling clears any typed code and hides the panel. Pressing submit again
                // sends a fresh OTP.
                binding.otpView.setText("");
                binding.rlMobileOTP.setVisibility(View.GONE);
            }
        });
        binding.tvVerifyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(binding.otpView.getText().toString())){
                    ToastUtil.showToastLong(getApplicationContext(),getString(R.string.enter_otp));
                } else if(binding.otpView.getText().toString().length() < 6){
                    ToastUtil.showToastLong(getApplicationContext(),getString(R.string.enter_valid_otp));
                } else {
                    verifyMobileOTP();
                }
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validate()) {
                    // An empty default means a user with no stored number always takes the OTP
                    // path.
                    String mobileNo = PreferenceUtil.getStringPrefs(getApplicationContext(), PreferenceUtil.MOBILE_NO,"");
                    // A match with the number already tied to the profile skips verification and
                    // books directly; any other number goes through sendMobileOTP first.
                    if(mobileNo.equalsIgnoreCase(binding.etMobileNo.getText().toString())) {
                        scheduleHomeCollection();
                    } else {
                        sendMobileOTP();
                    }
                }
            }
        });

        binding.chkAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Any attempt to clear the box checks it again, so once it is checked the user
                // cannot clear it and the request sends WhatsApp status "1".
                if(!b){
                    binding.chkAlert.setChecked(true);
                }
            }
        });
    }

    public void setData(){
        // Each field is filled only when Utility.checkforNullorEmpty accepts the stored value;
        // otherwise it keeps whatever the layout holds.
        if(Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.NAME, ""))){
            binding.etName.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.NAME,""));
        }

        if(Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.MOBILE_NO, ""))){
            binding.etMobileNo.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.MOBILE_NO,""));
        }
    }

    public boolean validate(){
        if(TextUtils.isEmpty(binding.etName.getText().toString())){
            ToastUtil.showToastLong(this,getString(R.string.enter_name));
            return false;
        } else if(TextUtils.isEmpty(binding.etMobileNo.getText().toString())){
            ToastUtil.showToastLong(this,getString(R.string.enter_mobile));
            return false;
        } else if(binding.etMobileNo.getText().toString().length() <10){
            ToastUtil.showToastLong(this,getString(R.string.enter_valid_mobile));
            return false;
        } else if(!Validator.isValidMobile(binding.etMobileNo.getText().toString())){
            ToastUtil.showToastLong(getApplicationContext(),getString(R.string.enter_valid_mobile));
            return false;
        } else if(binding.spinCity.getSelectedItemPosition() <= 0){
            ToastUtil.showToastLong(getApplicationContext(),"Select city.");
            return false;
        }

        return true;
    }

    public void sendMobileOTP(){
        // When offline, no dialog is shown and no request is sent, so the OTP panel never opens.
        if(NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(ScheduleActivity.this, "",false);
            apiRequest.sendMobileOTP(binding.etMobileNo.getText().toString(), "User/SendOtpLead");
        }
    }

    public void verifyMobileOTP(){
        if(NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(ScheduleActivity.this, "",false);
            apiRequest.verifyMobileOTP(binding.etMobileNo.getText().toString(),binding.otpView.getText().toString(), "User/VerifyOtpLead");
        }
    }

    public void scheduleHomeCollection(){
        if(NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(ScheduleActivity.this, "",false);

            CollectRequest request = new CollectRequest();

            // The selected spinner item is the city name itself, because the adapter holds plain
            // name strings.
            request.setCityName(binding.spinCity.getSelectedItem().toString());
            request.setMobile(binding.etMobileNo.getText().toString());
            if(binding.chkAlert.isChecked()){
                request.setWhatsappStatus("1");
            } else {
                request.setWhatsappStatus("0");
            }
            request.setName(binding.etName.getText().toString());
            // The user id comes from preferences with an empty default, so a missing id is sent as
            // an empty string.
            request.setUserId(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""));
            request.setEmail("");
            request.setCampaignID("");
            request.setUtM_Medium("");
            request.setUtM_Source("");
            // This endpoint string must match the Home/Homecolletion branch in handleResponse
            // exactly, apart from case, or the success path never runs.
            apiRequest.homeCollect(request, "Home/Homecolletion");
        }
    }

    public void getCityList(){
        if(NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(ScheduleActivity.this, "",false);
            apiRequest.activeCities("Home/ActiveCities");
        }
    }

    @Override
    public void handleResponse(String response, String url) {
        // The dialog is closed before branching, so it goes away even for endpoints with no branch
        // here.
        ProgressHUD.dismissDialog();
        if (url.equalsIgnoreCase("User/SendOtpLead")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                if (status.equalsIgnoreCase("success")) {
                    binding.otpView.setText("");
                    // A successful send clears old input, shows the OTP panel and focuses it. It
                    // then asks Play services to watch for the incoming SMS.
                    binding.rlMobileOTP.setVisibility(View.VISIBLE);
                    binding.otpView.requestFocus();
                    startSmsUserConsent();
                } else {
                    ToastUtil.showToastLong(getApplicationContext(), jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.equalsIgnoreCase("User/VerifyOtpLead")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                if (status.equalsIgnoreCase("success")) {
                    // Verification success leads straight into the booking request, with the same
                    // field values that were validated on submit.
                    scheduleHomeCollection();
                } else {
                    ToastUtil.showToastLong(getApplicationContext(), jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.equalsIgnoreCase("Home/Homecolletion")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                // Any status other than success shows nothing and leaves the screen open, so the
                // user may submit again.
                if (status.equalsIgnoreCase("success")) {
                    setWebEngageEvent();
                    ToastUtil.showToastLong(getApplicationContext(), getString(R.string.request_submitted_our_customer_support_will_contact_you_soon));
                    finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }  else if (url.equalsIgnoreCase("Home/ActiveCities")) {
            try {
                // The placeholder is added before parsing. So even if the reply fails to parse,
                // the list still gets an entry, but no adapter is set.
                cityListItems.add("Select City");
                CityResponse cityResponse = new Gson().fromJson(response, CityResponse.class);
                cityList = cityResponse.getItem();
                // String.compareTo is case-sensitive, so uppercase initials sort before lowercase
                // ones, e.g. "Pune" comes before "agra".
                Collections.sort(cityList, new Comparator<CityItem>() {
                    @Override
                    public int compare(CityItem s1, CityItem s2) {
                        return s1.getName().compareTo(s2.getName());
                    }
                });
                for (CityItem item : cityList) {
                    cityListItems.add(item.getName());
                }
                ArrayAdapter<String> localitiesAdapter = new ArrayAdapter<String>(this, R.layout.layout_spinner, cityListItems);
                binding.spinCity.setAdapter(localitiesAdapter);
                // ArrayAdapter.getPosition returns the index in cityListItems, which already
                // counts the placeholder, so a saved "Pune" stored third in the sorted list
                // selects position 3.
                if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY, ""))) {
                    binding.spinCity.setSelection(localitiesAdapter.getPosition(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY, "")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String response, String url) {
        ProgressHUD.dismissDialog();
        // Only a failed verification gets a toast. Failures of the other requests just close the
        // dialog.
        if(url.equalsIgnoreCase("User/VerifyOtpLead")){
            ToastUtil.showToastLong(this,"Invalid OTP.");
        }
    }

    //Starting SMS User Consent
    private void startSmsUserConsent() {
        // A null sender lets the consent prompt accept a matching SMS from any number. Success and
        // failure are both ignored, so manual entry remains the fallback.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

    public void registerBroadcastReceiver() {
        try {
            smsBroadcastReceiver = new SmsBroadcastReceiver();
            smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
                @Override
                public void onSuccess(Intent intent) {
                    // The receiver hands over the consent intent, and showing it with
                    // REQ_USER_CONSENT makes the chosen SMS text return through onActivityResult.
                    startActivityForResult(intent, REQ_USER_CONSENT);
                }

                @Override
                public void onFailure() {
                }
            };
            // The receiver is registered on every onStart, so it listens whenever the screen is
            // visible, not just while the OTP panel is open.
            registerReceiver(smsBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerBroadcastReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Paired with the registration in onStart, so the receiver does not outlive the visible
        // screen.
        unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_USER_CONSENT) {
            // A declined consent or missing data leaves the OTP field for manual entry.
            if ((resultCode == RESULT_OK) && (data != null)) {

                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);

                getOtpFromMessage(message);

            }
        }
    }

    private void getOtpFromMessage(String message) {
        // This will match the first run of 6 digits in the message
        Pattern pattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            // The empty alternative before the digits matches zero characters, so group(0) is
            // exactly the six digits. For "Code 482913 is valid" the six characters rebuild
            // "482913", which is put into otpView for the user to verify.
            binding.otpView.setText(""+matcher.group(0).charAt(0) + matcher.group(0).charAt(1) + matcher.group(0).charAt(2) + matcher.group(0).charAt(3) + matcher.group(0).charAt(4) + matcher.group(0).charAt(5));
        }
    }

    @Override
    public void onBackPressed() {
        // Same panel-first rule as handleBackPress: with the OTP panel open, a back press only
        // hides it.
        if (binding.rlMobileOTP.getVisibility() == View.VISIBLE) {
            binding.rlMobileOTP.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    /***********************************************************
     * BACK BUTTON CALLBACK DISPATCHER is used to handle onBackPressed callback of
     * the activity.
     * handleBackPress() gets called when back button is pressed; it hides the
     * OTP panel if it is visible, otherwise it closes the screen
     ***********************************************************/
    public void backPressCallBack() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    public void handleBackPress(){
        if (binding.rlMobileOTP.getVisibility() == View.VISIBLE) {
            binding.rlMobileOTP.setVisibility(View.GONE);
        }else {
            finish();
        }
    }

    public void setWebEngageEvent(){
        try {
            // The values are read from the fields at the moment of success, which are the same
            // ones that were sent in the request.
            Map<String, Object> attribute = new HashMap();
            attribute.put("Name", binding.etName.getText().toString());
            attribute.put("Phone", binding.etMobileNo.getText().toString());
            attribute.put("City", binding.spinCity.getSelectedItem().toString());
            Utility.webEngageEvent(AppConstants.EVENT_HOMECOLLECT, attribute);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
