/*
 * Screen for searching tests and packages by typed or spoken text. Typing is debounced: each
 * change cancels the pending Timer, and one second after the last change, search1 runs if the box
 * has more than two characters. search1 sends the text through ApiRequest. The IScreen callback
 * handleResponse parses the reply with Gson into searchList1 and shows it in a new
 * SearchNewAdapter. A row tap arrives as SearchListener.onClick and opens TestDetailsActivity for
 * that item. Voice input starts the speech recognizer with request code 200, and the recognised
 * words are written into the search box, which triggers the same debounced search.
 */
package com.evrevia.app.Ui.Tests;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Listener.SearchListener;
import com.evrevia.app.Ui.Models.Search.SearchItem;
import com.evrevia.app.Ui.Models.Search.SearchResponse;
import com.evrevia.app.Ui.Models.SearchTestPackage.HitsItem;
import com.evrevia.app.Ui.Models.SearchTestPackage.SearchTestResponse;
import com.evrevia.app.Ui.Tests.Adapter.SearchAdapter;
import com.evrevia.app.Ui.Tests.Adapter.SearchNewAdapter;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PermissionUtil;
import com.evrevia.app.base.util.PermissionUtils;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityTestSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TestSearchActivity extends AppCompatActivity implements IScreen, SearchListener {
    ActivityTestSearchBinding binding;
    public static final int REQUEST_CODE_AUDIO_PERMISSION = 1;
    /**
     * Static handle on the live instance: set in onCreate and cleared in onDestroy, so it is null
     * when no search screen exists.
     */
    public static Activity search;
    ApiRequest apiRequest;
    ArrayList<SearchItem> searchList = new ArrayList<>();
    /**
     * Backs the SearchNewAdapter currently on screen. onClick indexes into it, so it must hold the
     * list the adapter was built from.
     */
    ArrayList<HitsItem> searchList1 = new ArrayList<>();
    SpeechRecognizer speechRecognizer;
    /**
     * The pending debounce timer, replaced on every edit and cancelled on each new change and in
     * onDestroy.
     */
    Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_test_search);
        Utility.webEngageScreenTag(AppConstants.TAG_SEARCH);
        search = this;
        apiRequest = new ApiRequest(this,this);
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        search = null;
        if (timer != null)
            timer.cancel();
        if(speechRecognizer != null){
            speechRecognizer.destroy();
        }
    }

    public void init(){
        // The text watcher is only registered further down. This setText therefore triggers no
        // debounce, and search1 is called directly to search the passed keyword at once.
        if(getIntent().hasExtra(AppConstants.KEYWORD)){
            binding.etSearch.setText(getIntent().getStringExtra(AppConstants.KEYWORD));
            search1();
        }

        binding.header.tvTitle.setText(getString(R.string.search_for_tests_and_packages));
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.ivVoiceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startListening();
            }
        });

        binding.llPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(i);
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancelling here, before afterTextChanged schedules a new timer, means only the
                // last edit's timer survives. Typing "abcd" quickly thus sends one request, not
                // four.
                if (timer != null)
                    timer.cancel();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Debounce: search once typing has paused for a second
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own background thread, so view changes and
                        // the request are posted back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // s is the live Editable, so its length is read when the timer
                                // fires, not when the edit happened. "ab" empties the list, and
                                // "abc" searches.
                                if(s.length() > 2){
                                    search1();
                                }else {
                                    searchList1.clear();
                                    SearchNewAdapter adapter = new SearchNewAdapter(TestSearchActivity.this,searchList1,TestSearchActivity.this);
                                    binding.rvList.setAdapter(adapter);
                                }
                            }
                        });
                    }
                }, 1000);
            }
        });
    }

    public void search(){
        // Without a connection, nothing is sent and the progress bar stays as it was.
        if(NetworkUtil.checkInternetConnection(this)){
            binding.progressbar.setVisibility(View.VISIBLE);
            apiRequest.search(PreferenceUtil.getStringPrefs(this,PreferenceUtil.LAB_ID,""),binding.etSearch.getText().toString(),"Package/TopSearchV2");
        }
    }
    /**
     * Logs the search term, shows the progress bar and requests "Home/AlgoliaSearch". The reply
     * returns under that api name to handleResponse.
     */
    public void search1(){
        if(NetworkUtil.checkInternetConnection(this)){
            setWebEngageEvent();
            binding.progressbar.setVisibility(View.VISIBLE);
            apiRequest.searchNew(binding.etSearch.getText().toString(),"Home/AlgoliaSearch");
        }
    }

    @Override
    public void handleResponse(String jsonObject, String apiName) {
        // The progress bar is hidden for every response before branching on which endpoint
        // replied.
        binding.progressbar.setVisibility(View.GONE);
        if(apiName.equalsIgnoreCase("Package/TopSearchV2")){
            try {
                Gson gson = new Gson();
                SearchResponse searchResponse = gson.fromJson(jsonObject,SearchResponse.class);
                searchList=searchResponse.getItem();

                SearchAdapter adapter = new SearchAdapter(this,searchList,this);
                binding.rvList.setAdapter(adapter);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(apiName.equalsIgnoreCase("https://www.labs.example/apis/algolia/search") || apiName.equalsIgnoreCase("Home/AlgoliaSearch")){
            try {
                // Clearing first means that a reply with no hits, or one that fails to parse,
                // leaves searchList1 empty.
                searchList1.clear();
                Gson gson = new Gson();
                SearchTestResponse searchTestResponse = gson.fromJson(jsonObject,SearchTestResponse.class);
                try {
                    // Hits are taken only if the box still holds more than two characters. A reply
                    // that arrives after the user deleted back to two or fewer therefore shows an
                    // empty list. The assignment makes searchList1 the parsed list itself, so
                    // later clear() calls empty that object.
                    if(searchTestResponse.getData().getHits() != null && binding.etSearch.getText().length() > 2){
                        searchList1 = searchTestResponse.getData().getHits();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                SearchNewAdapter adapter = new SearchNewAdapter(this,searchList1,this);
                binding.rvList.setAdapter(adapter);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String errorMessage, String apiName) {
        binding.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(this, TestDetailsActivity.class);
        if(searchList1.get(position).getItemType().equalsIgnoreCase("2")){
            intent.putExtra("type", AppConstants.PACKAGES);
        }else{
            intent.putExtra("type", AppConstants.TESTS);
        }
        intent.putExtra("id", searchList1.get(position).getItemCode());
        startActivity(intent);
    }

    /**
     * Method to get the Record Permission user Granted
     */
    public void getRecordPermissions() {
        // When PermissionUtil reports "never ask again" and the check fails, the settings panel
        // rlPermission is shown. Its tap opens this app's settings page. In the other branch,
        // listening starts only if the check succeeds.
        if (PermissionUtil.neverAskAgainSelected(this, Manifest.permission.RECORD_AUDIO)) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO, REQUEST_CODE_AUDIO_PERMISSION)) {
                startListening();
            } else {
                binding.rlPermission.setVisibility(View.VISIBLE);
            }
        } else {
            if (PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO, REQUEST_CODE_AUDIO_PERMISSION)) {
                startListening();
            }
        }
    }
    private void startListening() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try
        {
            // Request code 200 must match the check in onActivityResult. ActivityNotFoundException
            // means no installed activity handles speech recognition.
            startActivityForResult(intent, 200);
        }
        catch (ActivityNotFoundException a)
        {
            ToastUtil.showToastLong(this, "Google Voice Search is not available on this device.");
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == 200 && resultCode == Activity.RESULT_OK)
        {
            try {
                // Only the first recognised phrase is used. A null result list or an empty one
                // throws and is caught, leaving the box unchanged.
                ArrayList<String> result = intent
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                String words = result.get(0);
                if (words != null)
                {
                    if(!words.isEmpty())
                    {
                        // Setting the text fires the TextWatcher, so the debounced search runs as
                        // for typed input. The selection call then puts the cursor after the
                        // inserted words.
                        binding.etSearch.setText(words);
                        binding.etSearch.setSelection(binding.etSearch.getText().toString().length());

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }




        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == REQUEST_CODE_AUDIO_PERMISSION){
            // On grant, getRecordPermissions runs again, and now that the check succeeds listening
            // starts. A denial is recorded through PermissionUtil.setShouldShowStatus.
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                // permission granted.
                getRecordPermissions();
            }else{
                PermissionUtil.setShouldShowStatus(this, Manifest.permission.RECORD_AUDIO);
            }
        }

    }

    /**
     * Non-cancellable dialog that offers either the app's settings page or closing the screen with
     * finish().
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.permissions));
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton(getString(R.string.permitmanul),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });

        alertDialogBuilder.setNegativeButton(getString(R.string.closeapp),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                });

        alertDialogBuilder.show();
    }

    @Override
    public void onBackPressed() {
        // When the permission panel is visible, back only hides it, and a second back leaves the
        // screen.
        if(binding.rlPermission.getVisibility() == View.VISIBLE){
            binding.rlPermission.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }

    }

    /**
     * Sends the current search text as an analytics event each time search1 runs. Any failure is
     * caught, so the search still proceeds.
     */
    public void setWebEngageEvent(){
        try {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("Search term", binding.etSearch.getText().toString());
            Utility.webEngageEvent(AppConstants.EVENT_SEARCHBAR, attributes);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
