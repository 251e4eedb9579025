/*
 * Drives the phone-number login screen. On creation it requests an anonymous auth token, and a
 * stored token triggers a version check that may show an update dialog the user cannot cancel.
 * Alongside this it saves the Firebase messaging token and, on API 33 and later, asks for
 * notification permission. Sending an OTP validates the number, calls the OTP endpoint behind a
 * progress dialog and, on a "Success" status, opens VerifyActivity with the number. Every server
 * reply arrives in handleResponse, which dispatches on the endpoint path that comes with it, and
 * each new request replaces the apiRequest field.
 */
package com.evrevia.app.Ui.Authentication;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Policy.PolicyActivity;
import com.evrevia.app.Ui.Update.VersionUpdateFragment;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DeviceInfoUtil;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PermissionUtils;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.base.util.Validator;
import com.evrevia.app.databinding.ActivityLoginBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements IScreen{

    ActivityLoginBinding binding;
    /**
     * The same request code is used when asking for POST_NOTIFICATIONS and when matching the
     * answer in onRequestPermissionsResult.
     */
    public static final int POSTNOTIF_REQUEST = 20;
    ApiRequest apiRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_login);

        // This instance sends nothing itself, and getToken, login and getAppVersion each replace
        // it with their own.
        apiRequest=new ApiRequest(this,this);

        Utility.webEngageScreenTag(AppConstants.TAG_LOGIN);
        // Starts the Token/AuthToken then Home/GetVersion chain, and nothing in onCreate waits for
        // it to finish.
        getToken();
        initFCM();
            init();

        getPostNotificationPermissions();


    }

    /**
     * Reports a login event with the number currently in the input. Any exception is printed and
     * swallowed, so the navigation that follows in handleResponse still happens.
     */
    public void setWebEngageEvent(){
        try {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("Phone Number", binding.etMobileNo.getText().toString());
            Utility.webEngageEvent(AppConstants.EVENT_LOGIN, attributes);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void init(){

        binding.tvSkipLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utility.webEngageEvent(AppConstants.EVENT_SKIPLOGIN,null);


                Intent intent=new Intent(getApplicationContext(), HomeActivity.class);
                // NEW_TASK combined with CLEAR_TASK empties the task, so pressing back from home
                // does not return to login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finish();
            }
        });

        binding.tvpolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), PolicyActivity.class));



            }
        });

        binding.tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.tvSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checks run in order and stop at the first failure: empty input, then fewer than
                // 10 characters (for example "12345" has 5), then Validator.isValidMobile. Only a
                // number that passes all three reaches login().
                if (TextUtils.isEmpty(binding.etMobileNo.getText().toString())) {

                    ToastUtil.showToastLong(getApplicationContext(), getString(R.string.enter_mobile_no));

                } else if (binding.etMobileNo.getText().toString().length() < 10) {

                    ToastUtil.showToastLong(getApplicationContext(), getString(R.string.enter_valid_mobile_no));

                } else if (!Validator.isValidMobile(binding.etMobileNo.getText().toString())) {
                    ToastUtil.showToastLong(getApplicationContext(), getString(R.string.enter_valid_mobile_no));

                } else {
                    login();
                }


            }
        });

    }

    /**
     * Fetches the messaging token asynchronously and stores it under FCM_TOKEN. A failed task
     * returns early and leaves any earlier stored value in place.
     */
    public void initFCM(){
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        String token = task.getResult();


                        PreferenceUtil.setStringPrefs(getApplicationContext(),PreferenceUtil.FCM_TOKEN,task.getResult());

                        LogUtil.showErrorLog("FCM_TOKEN",task.getResult());

                    }


                });
    }

    /**
     * The token call uses its own base URL. With no connection nothing is sent, and the version
     * check never runs, because it is started only from this call's reply.
     */
    public void getToken(){
        if(NetworkUtil.checkInternetConnection(this)) {


            apiRequest = new ApiRequest(this, "https://mobile-api.diagnostics.example/api/", this);
            apiRequest.getToken("Token/AuthToken");




        }
    }

    public void login(){
        if(NetworkUtil.checkInternetConnection(this) ) {

            // The dialog is shown only when a request is actually sent, and handleResponse or
            // handleErrorMessage dismisses it.
            ProgressHUD.showDialog(this,"",false);

            apiRequest = new ApiRequest(this,this);
            apiRequest.login(binding.etMobileNo.getText().toString(), "User/SendOtpV1");
        }
    }

    public void getAppVersion(){
        if(NetworkUtil.checkInternetConnection(this) ) {

            apiRequest = new ApiRequest(this,this);
            apiRequest.getAppVersion("Home/GetVersion");
        }
    }



    @Override
    public void handleResponse(String response, String URL) {

        // Dismissal runs for every reply, including token and version replies that never showed
        // the dialog.
        ProgressHUD.dismissDialog();

        // Both OTP paths are accepted here, although login only sends User/SendOtpV1.
        if(URL.equalsIgnoreCase("Account/SendOtp") || URL.equalsIgnoreCase("User/SendOtpV1"))

        {
            try {

                JSONObject jsonObject=new JSONObject(response);

                // The status is matched case-insensitively, and any other status shows the
                // server's message. This activity is not finished, so pressing back from
                // VerifyActivity returns here.
                if(jsonObject.optString("status").equalsIgnoreCase("Success")){

                    setWebEngageEvent();

                    Intent intent=new Intent(getApplicationContext(),VerifyActivity.class);
                    intent.putExtra("mobile",binding.etMobileNo.getText().toString());
                    startActivity(intent);

                }
                else
                    ToastUtil.showToastLong(this,jsonObject.optString("message"));

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(URL.equalsIgnoreCase("Token/AuthToken"))
        {
            try {

                JSONObject jsonObject=new JSONObject(response);

                // The token is stored only when the key is present, and only then is the version
                // check requested.
                if(jsonObject.has("token"))
                {
                    PreferenceUtil.setStringPrefs(this,PreferenceUtil.AUTH_TOKEN,jsonObject.optString("token"));

                    getAppVersion();


                }


            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(URL.equalsIgnoreCase("Home/GetVersion"))
        {
            try {

                JSONObject jsonObject=new JSONObject(response);

                String latestversion = jsonObject.optString("android_Version");

                // The force flag is passed unchanged as text to the update dialog.
                String forceflag = jsonObject.optString("androidforceflag");

                String curversion = DeviceInfoUtil.getAppVersion(this);

                // Versions are compared segment by segment as numbers. E.g. current "2.1.5" and
                // latest "2.1.6" show the prompt. Empty or non-numeric text throws, and the catch
                // skips the prompt.
                // The prompt appears only when the server's version is greater than the installed
                // one.
                if(DeviceInfoUtil.compareVersions(latestversion, curversion) > 0)
                {
                    update_alert(latestversion,forceflag);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void handleErrorMessage(String response, String URL) {
        // Errors only close the progress dialog: no message is shown and no call is retried.
        ProgressHUD.dismissDialog();

    }


    public void getPostNotificationPermissions(){

        // POST_NOTIFICATIONS became a runtime permission in API 33, so older devices skip the
        // request.
        if(Build.VERSION.SDK_INT>=33){
            PermissionUtils.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS,POSTNOTIF_REQUEST);
        }

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if(requestCode==POSTNOTIF_REQUEST) {

            if (grantResults.length > 0) {
                int callPermission = grantResults[0];

            }
        }



    }

    /**
     * Shows VersionUpdateFragment with the version and force flag as arguments, as a dialog that
     * back presses and outside taps cannot close. An exception from show, for example after the
     * activity's state was saved, is printed and swallowed.
     */
    public void update_alert(String latestversion,String forceflag)
    {
        try{

            Bundle bundle = new Bundle();
            bundle.putString("version",latestversion);
            bundle.putString("forceFlag",forceflag);

            FragmentManager fm = getSupportFragmentManager();
            VersionUpdateFragment versionUpdateFragment = new VersionUpdateFragment();
            versionUpdateFragment.setArguments(bundle);
            versionUpdateFragment.setCancelable(false);
            versionUpdateFragment.show(fm,"pathkind");

        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
