/*
 * Completes phone-number login by checking a six-digit one-time code, which the user either types
 * or pulls from an SMS they agree to share. Requests go through ApiRequest, which calls back into
 * handleResponse or handleErrorMessage with the same endpoint string that was sent, and that
 * string picks the branch. A successful verify stores the returned tokens and ids in preferences
 * and tags the analytics user. It then either fetches the profile or goes straight to the terms
 * screen. The SMS consent flow starts in onCreate, its receiver lives between onStart and onStop,
 * and the consent answer comes back through onActivityResult.
 */
package com.evrevia.app.Ui.Authentication;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.Profile.ProfileResponse;
import com.evrevia.app.Ui.Policy.TermsActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityVerifyBinding;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class VerifyActivity extends AppCompatActivity implements IScreen {

    ActivityVerifyBinding binding;
    ApiRequest apiRequest;
    /**
     * Recreated on every onStart; onStop unregisters whatever instance this field holds, so it
     * must always point at the receiver registered last.
     */
    SmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * Request code for the SMS consent prompt; onActivityResult reads a message only when the
     * result carries this code.
     */
    public final int REQ_USER_CONSENT = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(VerifyActivity.this,R.layout.activity_verify);
        Utility.webEngageScreenTag(AppConstants.TAG_VERIFY);
        init();
        // The consent API only watches for messages arriving after this call, so a code SMS
        // received before the screen opened is not offered.
        startSmsUserConsent();
    }

    public void init(){
        apiRequest = new ApiRequest(VerifyActivity.this,this);
        binding.otpView.requestFocus();
        binding.tvVerifyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty text gets its own message, then anything shorter than
                // six characters, such as "12345", is refused before any request is sent.
                if (TextUtils.isEmpty(binding.otpView.getText().toString())) {
                    ToastUtil.showToastLong(getApplicationContext(),getString(R.string.enter_otp));
                } else if (binding.otpView.getText().toString().length()<6) {
                    ToastUtil.showToastLong(getApplicationContext(),getString(R.string.enter_valid_otp));
                } else {
                    verifyOTP();
                }
            }
        });
        binding.tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending reuses the send-code endpoint, so its reply lands in the send-code
                // branch of handleResponse, which shows "OTP resent." on success.
                login();
            }
        });
    }

    /**
     * Sends the typed code with the mobile number passed in through the "mobile" intent extra; the
     * endpoint string doubles as the tag handleResponse uses to route the reply. When offline, no
     * dialog is shown and nothing is sent.
     */
    public void verifyOTP(){
        if(NetworkUtil.checkInternetConnection(VerifyActivity.this)){
            ProgressHUD.showDialog(VerifyActivity.this,"", false);
            String otp=binding.otpView.getText().toString();
            apiRequest.verifyOTP(getIntent().getStringExtra("mobile"),otp,"User/VerifyOtpV1");
        }
    }

    public void login(){
        if(NetworkUtil.checkInternetConnection(VerifyActivity.this)){
            ProgressHUD.showDialog(VerifyActivity.this,"", false);
            apiRequest.login(getIntent().getStringExtra("mobile"),"User/SendOtpV1");
        }
    }

    /**
     * Loads the profile for the id stored in preferences, or an empty string if none is stored;
     * only the verify-success branch calls this, after that id has just been written.
     */
    public void profile(){
        if(NetworkUtil.checkInternetConnection(VerifyActivity.this)){
            ProgressHUD.showDialog(VerifyActivity.this,"", false);
            apiRequest.profile(PreferenceUtil.getStringPrefs(VerifyActivity.this,
                    PreferenceUtil.USER_PROFILE_ID,""),
                    "User/Profile");
        }
    }


    @Override
    public void handleResponse(String response, String API_TYPE) {
        // Dismissed first for every endpoint, since each request method showed the dialog before
        // sending.
        ProgressHUD.dismissDialog();
        if (API_TYPE.equalsIgnoreCase("User/VerifyOtpV1")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("status").equalsIgnoreCase("Success")) {
                    // If the reply has no "_token" object, the next line throws and the catch
                    // below ends handling with the dialog already closed.
                    JSONObject jsonObjToken = jsonObject.optJSONObject("_token");
                    PreferenceUtil.setStringPrefs(VerifyActivity.this, PreferenceUtil.USER_TOKEN,
                            jsonObjToken.optString("user_token"));
                   PreferenceUtil.setStringPrefs(VerifyActivity.this, PreferenceUtil.AUTH_TOKEN,
                            jsonObjToken.optString("authorization_token"));
                    PreferenceUtil.setStringPrefs(VerifyActivity.this, PreferenceUtil.USER_ID,
                            jsonObjToken.optString("user_id"));
                    PreferenceUtil.setStringPrefs(VerifyActivity.this, PreferenceUtil.USER_PROFILE_ID,
                            jsonObjToken.optString("profile_id"));
                    PreferenceUtil.setStringPrefs(VerifyActivity.this, PreferenceUtil.MOBILE_NO,
                            jsonObjToken.optString("mobile"));
                    Utility.webEngageEvent(AppConstants.EVENT_VERIFYOTP,null);
                    // setUserTrack reads MOBILE_NO back from preferences, so it must come after
                    // the writes above.
                    setUserTrack();
                    // The profile id just stored decides the route: one outcome loads the profile
                    // first and finishes login in the profile branch, the other finishes login
                    // here at once.
                    if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(VerifyActivity.this, PreferenceUtil.USER_PROFILE_ID,""))) {
                        profile();
                    } else {
                        PreferenceUtil.setBooleanPrefs(VerifyActivity.this, PreferenceUtil.IS_LOGIN, true);
                        Intent intent = new Intent(getApplicationContext(), TermsActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops this screen and everything
                        // beneath it, so Back from the terms screen cannot return to code entry.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    ToastUtil.showToastLong(VerifyActivity.this,jsonObject.optString("message"));
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (API_TYPE.equalsIgnoreCase("Account/SendOtp") ||API_TYPE.equalsIgnoreCase("User/SendOtpV1")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("status").equalsIgnoreCase("Success")) {
                    ToastUtil.showToastLong(VerifyActivity.this,"OTP resent.");
                } else {
                    ToastUtil.showToastLong(VerifyActivity.this,jsonObject.optString("message"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (API_TYPE.equalsIgnoreCase("User/Profile")) {
            try {
                // On success, name, gender, email, mobile and birth date are copied into
                // preferences before login is marked complete. The mobile written here overwrites
                // the one stored from the verify reply.
                ProfileResponse profile=new Gson().fromJson(response,ProfileResponse.class);
                if(profile.getStatus().equalsIgnoreCase("Success")){
                    PreferenceUtil.setStringPrefs(VerifyActivity.this, PreferenceUtil.NAME,
                            profile.getItem().getName());
                    PreferenceUtil.setStringPrefs(VerifyActivity.this, PreferenceUtil.GENDER,
                            profile.getItem().getGender());
                    PreferenceUtil.setStringPrefs(VerifyActivity.this, PreferenceUtil.EMAIL_ID,
                            profile.getItem().getEmail());
                    PreferenceUtil.setStringPrefs(VerifyActivity.this, PreferenceUtil.MOBILE_NO,
                            profile.getItem().getMobile());
                    PreferenceUtil.setStringPrefs(VerifyActivity.this, PreferenceUtil.DOB,
                            profile.getItem().getBirthdate());
                    PreferenceUtil.setBooleanPrefs(VerifyActivity.this, PreferenceUtil.IS_LOGIN, true);
                    Intent intent = new Intent(getApplicationContext(), TermsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtil.showToastShort(getApplicationContext(),profile.getMessage());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void handleErrorMessage(String response, String API_TYPE) {
        ProgressHUD.dismissDialog();
        // The error text is shown as received, whichever endpoint failed; the screen stays open so
        // the user can retry.
        ToastUtil.showToastLong(VerifyActivity.this,response);
    }

    /**
     * Both listeners are empty, so when starting fails the user sees no message and typing the
     * code is the only way in.
     */
    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // No sender number given, so an SMS from any sender can be offered
        client.startSmsUserConsent(null).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
    }

    /**
     * Its listener turns the consent intent it is handed into the system prompt, whose answer
     * returns under REQ_USER_CONSENT. Passing SmsRetriever.SEND_PERMISSION makes Android deliver
     * only broadcasts from senders holding that permission.
     */
    public void registerBroadcastReceiver()
    {
        try {
            smsBroadcastReceiver = new SmsBroadcastReceiver();

            smsBroadcastReceiver.smsBroadcastReceiverListener =
                    new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, REQ_USER_CONSENT);
                        }

                        @Override
                        public void onFailure() {
                        }
                    };
            IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        //for registering broadcast-receiver for getting otp
        registerBroadcastReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //unregister broadcast-receiver when not needed.
        unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //if use_consent true then retrieve otp from received sms
        if (requestCode == REQ_USER_CONSENT) {
            if ((resultCode == RESULT_OK) && (data != null)) {
                // Full SMS text; the code is extracted from it with a regex
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                //after getting otp set on edittext
                getOtpFromMessage(message);
            }
        }
    }

    /**
     * The first run of six consecutive digits wins: in "Code 482913 valid 10 min" the field gets
     * "482913". A longer number like "12345678" yields its first six digits, "123456". The
     * character-by-character concatenation produces the same six characters as the match. With no
     * such run the field is left unchanged.
     */
    private void getOtpFromMessage(String message) {
        // This will match any 6 digit number in the message
        Pattern pattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = pattern.matcher(message);
        //set code on edittext
        if (matcher.find()) {
            binding.otpView.setText(""+matcher.group(0).charAt(0)+matcher.group(0).charAt(1)+matcher.group(0).charAt(2)+
                    matcher.group(0).charAt(3)+matcher.group(0).charAt(4)+matcher.group(0).charAt(5));
        }
    }

    /**
     * Identifies the analytics user by the stored mobile number, used as both the login id and the
     * phone number; an empty string if none is stored.
     */
    public void setUserTrack(){
        User weUser = WebEngage.get().user();
        weUser.login(PreferenceUtil.getStringPrefs(VerifyActivity.this, PreferenceUtil.MOBILE_NO,""));
        weUser.setPhoneNumber(PreferenceUtil.getStringPrefs(VerifyActivity.this, PreferenceUtil.MOBILE_NO,""));
    }
}
