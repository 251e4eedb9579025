/*
 * Runs the app's launch sequence: it sets up Clarity and Firebase and stores the messaging token.
 * A rooted device then gets a dialog that can only close the activity; any other device fetches a
 * token. Logged-out users get an anonymous token from Token/AuthToken, while logged-in users
 * refresh the stored token through Token/Refresh. A successful reply of either kind saves any
 * returned token and calls start(), which routes to home, terms or login after 1.5 seconds. A
 * failed refresh clears preferences and opens login, and start() is reached only through
 * handleResponse.
 */
package com.evrevia.app.Ui.Authentication;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Policy.TermsActivity;
import com.evrevia.app.base.Activity.BaseActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.RootUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivitySplashBinding;

import java.util.Collections;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements IScreen {

    ActivitySplashBinding binding;
    ApiRequest apiRequest;
    ImageView iv_logo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_splash);
        iv_logo=(ImageView)findViewById(R.id.iv_logo);

        Utility.webEngageScreenTag(AppConstants.TAG_SPLASH);
        setupClarity();
        // SHOW_LOCATION is set back to true on every launch.
        PreferenceUtil.setBooleanPrefs(this,PreferenceUtil.SHOW_LOCATION,true);
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);

        // FirebaseApp is initialized before initFCM asks FirebaseMessaging for a token.
        FirebaseApp.initializeApp(this);
        initFCM();


        RootUtil rootUtil=new RootUtil(getApplicationContext());


        // A rooted device never reaches getToken, so no reply arrives and start() never runs; only
        // the dialog from logout() appears.
        if(!rootUtil.isDeviceRooted()){
            getToken();
        }
        else
        {
            logout();
        }


    }


    public void start(){

        // Handler() binds to the current thread's looper, so the routing runs on the main thread
        // 1500 ms after a token reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Routing rules: logged in with terms accepted goes home, logged in without terms
                // goes to TermsActivity, and anyone else goes to login. Every branch finishes the
                // splash, so pressing back never returns to it.
                if(PreferenceUtil.getBooleanPrefs(getApplicationContext(),PreferenceUtil.IS_LOGIN,false)) {

                    if (PreferenceUtil.getBooleanPrefs(getApplicationContext(), PreferenceUtil.TERMS, false)) {

                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);

                        LogUtil.showErrorLog("key",getIntent().getStringExtra(AppConstants.KEY)+"..");

                        // hasExtra is checked first so equalsIgnoreCase is not called on a missing
                        // key. Only an ORDER key forwards KEY and VALUE, which HomeActivity reads.
                        if (getIntent().hasExtra(AppConstants.KEY) && getIntent().getStringExtra(AppConstants.KEY).equalsIgnoreCase(AppConstants.ORDER)) {

                            intent.putExtra(AppConstants.VALUE, getIntent().getStringExtra(AppConstants.VALUE));
                            intent.putExtra(AppConstants.KEY, getIntent().getStringExtra(AppConstants.KEY));




                        }

                        startActivity(intent);
                        finish();

                    } else {

                        Intent intent = new Intent(SplashActivity.this, TermsActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
                else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        },1500);
    }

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

    public void getToken(){

        // The login flag chooses which token endpoint is called. getLoginToken checks the flag
        // again, so it behaves the same when called directly.
        if(!PreferenceUtil.getBooleanPrefs(this,PreferenceUtil.IS_LOGIN,false)) {

            if (NetworkUtil.checkInternetConnection(this)) {


                apiRequest = new ApiRequest(this, "https://mobile-api.diagnostics.example/api/", this);
                apiRequest.getToken("Token/AuthToken");


            }
        }
        else
        {
            getLoginToken();
        }
    }

    public void getLoginToken(){

        if(PreferenceUtil.getBooleanPrefs(this,PreferenceUtil.IS_LOGIN,false)&&NetworkUtil.checkInternetConnection(this)){




            apiRequest = new ApiRequest(this, "https://mobile-api.diagnostics.example/api/", this);
            // Sends the stored AUTH_TOKEN to be exchanged for a new one.
            apiRequest.getLoginToken(PreferenceUtil.getStringPrefs(this,PreferenceUtil.AUTH_TOKEN,""), "Token/Refresh");


        }
    }

    @Override
    public void handleResponse(String response, String URL) {

        // start() runs whether or not "token" is present, and also when the body cannot be parsed.
        if(URL.equalsIgnoreCase("Token/AuthToken")||URL.equalsIgnoreCase("Token/Refresh"))

        {
            try {

                JSONObject jsonObject=new JSONObject(response);

                if(jsonObject.has("token"))
                {
                    PreferenceUtil.setStringPrefs(this,PreferenceUtil.AUTH_TOKEN,jsonObject.optString("token"));

                }

                // start() is called after the if, so routing goes ahead even when the reply has no
                // token.
                start();



            }catch (Exception e){
                e.printStackTrace();
                start();
            }
        }

    }

    @Override
    public void handleErrorMessage(String response, String URL) {

        // Only a failed refresh is acted on: PreferenceUtil.clearpref wipes preferences and login
        // opens as a new task. An error from Token/AuthToken leaves the splash screen showing.
        if(URL.equalsIgnoreCase("Token/Refresh")){

            PreferenceUtil.clearpref(this);

            Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
        }

    }

    public void setupClarity(){
        ClarityConfig config = new ClarityConfig("YOUR_CLARITY_PROJECT_ID", null, LogLevel.None, false, true,
                Collections.singletonList("*"), ApplicationFramework.Native, Collections.emptyList(),
                Collections.emptyList(), false, null);

        // Initialize Clarity
        Clarity.initialize(getApplicationContext(), config);
    }

    /**
     * Clears nothing; the non-cancelable dialog's only button finishes this activity.
     */
    public void logout(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert)
                .setMessage(R.string.rootalert)
                .setCancelable(false)
                .setPositiveButton(R.string.closeapp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {


                      finish();
                    }
                })
                .show();
    }




}
