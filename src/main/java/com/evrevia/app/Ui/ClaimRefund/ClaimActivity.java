/*
 * Collects a refund claim: a name, a mobile number, a city and up to two report files, and uploads
 * them. Submit runs validate(). If the typed mobile matches the stored one, the upload goes
 * straight out; otherwise an OTP is sent, the OTP panel opens, and a verified OTP then triggers
 * the upload. Every server reply comes back through handleResponse, keyed by the API name string
 * passed with the request. Picking a file runs a permission check, the system chooser and a PickiT
 * path lookup, and the result goes into the slot chosen by the file field. The SMS User Consent
 * flow can fill in the OTP from an incoming message.
 */
package com.evrevia.app.Ui.ClaimRefund;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.hbisoft.pickit.PickiT;
import com.hbisoft.pickit.PickiTCallbacks;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.SmsBroadcastReceiver;
import com.evrevia.app.Ui.Models.Cities.CityItem;
import com.evrevia.app.Ui.Models.Cities.CityResponse;
import com.evrevia.app.Ui.Policy.PolicyActivity;
import com.evrevia.app.Ui.Policy.TermsActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PermissionUtil;
import com.evrevia.app.base.util.PermissionUtils;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.base.util.Validator;
import com.evrevia.app.databinding.ActivityClaimBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements IScreen so ApiRequest can deliver replies and errors here, and PickiTCallbacks to
 * receive resolved file paths.
 */
public class ClaimActivity extends AppCompatActivity implements IScreen, PickiTCallbacks {

    public static final int READ_PERMISSION = 100;
    public static final int PICKFILE_RESULT_CODE = 1;
    /**
     * Shares the value 101 with REQ_USER_CONSENT, but the two arrive through different callbacks
     * (permission result and activity result), so they never meet in one switch.
     */
    public static final int READ_IMG_PERMISSION = 101;

    ApiRequest apiRequest;
    ActivityClaimBinding binding;
    /**
     * Set from the most recent pick only: true when PickiT reports the file as not local. Back
     * navigation and onDestroy then ask PickiT to delete its temporary copy.
     */
    boolean isDrive = false;
    PickiT pickiT;
    /**
     * filePath backs slot 1 and filePath1 backs slot 2; either may stay null, and validate accepts
     * any claim with at least one of them set.
     */
    private String filePath,filePath1;
    /**
     * The last URI returned by the chooser, kept so PickiTonCompleteListener can ask whether that
     * pick was a local file.
     */
    private Uri fileUri;
    ArrayList<CityItem> cityList = new ArrayList<>();
    /**
     * Spinner labels, with a "Select City" placeholder at index 0, so a selected position of 0
     * means no city has been chosen.
     */
    ArrayList<String> cityListItems = new ArrayList<>();
    public final int REQ_USER_CONSENT = 101;
    SmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * Tells PickiTonCompleteListener which slot (1 or 2) the next resolved path belongs to; each
     * upload button sets it before asking for permission.
     */
    int file=1; //file 1 or 2


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_claim);
        pickiT = new PickiT(this, this, this);
        apiRequest = new ApiRequest(this, this);
        init();
        backPressCallBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.webEngageScreenTag(AppConstants.TAG_CLAIM_REFUND);
    }

    public void setData() {
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(ClaimActivity.this, PreferenceUtil.NAME, ""))) {
            binding.etName.setText(PreferenceUtil.getStringPrefs(ClaimActivity.this, PreferenceUtil.NAME, ""));
        }
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(ClaimActivity.this, PreferenceUtil.MOBILE_NO, ""))) {
            binding.etMobileNo.setText(PreferenceUtil.getStringPrefs(ClaimActivity.this, PreferenceUtil.MOBILE_NO, ""));
        }
    }

    public void init() {
        // Starts the city request before the form is filled in, so the spinner is populated once
        // the reply arrives in handleResponse.
        getCityList();
        setData();
        binding.header.tvTitle.setText(R.string.claim_refund);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.otpView.setText("");
                binding.rlMobileOTP.setVisibility(View.GONE);
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also closes the terms screen held in the static ClaimTermsActivity.claimTerms,
                // so OK leaves the whole claim flow and not just this screen.
                if(ClaimTermsActivity.claimTerms!=null){
                    ClaimTermsActivity.claimTerms.finish();
                }
                finish();
            }
        });

        binding.tvVerifyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.otpView.getText().toString())) {
                    ToastUtil.showToastLong(getApplicationContext(), getString(R.string.enter_otp));
                } else if (binding.otpView.getText().toString().length() < 6) {
                    ToastUtil.showToastLong(getApplicationContext(), getString(R.string.enter_valid_otp));
                } else {
                    verifyMobileOTP();
                }
            }
        });

        binding.tvpolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inMain = new Intent(getApplicationContext(), PolicyActivity.class);
                startActivity(inMain);
            }
        });

        binding.tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inMain = new Intent(getApplicationContext(), TermsActivity.class);
                startActivity(inMain);
            }
        });

        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.llUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file=1;
                getReadPermission();
            }
        });

        binding.llUpload1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file=2;
                getReadPermission();
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate()){
                    // A number equal to the stored MOBILE_NO is taken as already verified. For
                    // example, stored "9876543210" and typed "9876543210" upload at once, while
                    // any other number goes through the OTP flow first.
                    if(PreferenceUtil.getStringPrefs(getApplicationContext(), PreferenceUtil.MOBILE_NO, "").equalsIgnoreCase(binding.etMobileNo.getText().toString())){
                        uploadPrescription();
                    }else {
                        sendMobileOTP();
                    }
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which shows exactly one toast. A 9-digit
     * number fails the length check before Validator is consulted.
     */
    public boolean validate(){
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            ToastUtil.showToastLong(getApplicationContext(), "Enter name.");
            return false;
        }else if (TextUtils.isEmpty(binding.etMobileNo.getText().toString())) {
            ToastUtil.showToastLong(getApplicationContext(), "Enter mobile no.");
            return false;
        }else if (binding.etMobileNo.getText().toString().length() < 10) {
            ToastUtil.showToastLong(getApplicationContext(), "Enter valid mobile no.");
            return false;
        }else if(!Validator.isValidMobile(binding.etMobileNo.getText().toString())){
            ToastUtil.showToastLong(getApplicationContext(), getString(R.string.enter_valid_mobile));
            return false;
        }else if (binding.spinCity.getSelectedItemPosition() <= 0) {
            ToastUtil.showToastLong(getApplicationContext(), "Select city.");
            return false;
        }else if (TextUtils.isEmpty(filePath) && TextUtils.isEmpty(filePath1)) {
            ToastUtil.showToastLong(getApplicationContext(), "Upload Report.");
            return false;
        }
        return true;
    }

    public void selectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any MIME type; the PDF or image restriction is enforced later, on the resolved
        // path, in PickiTonCompleteListener.
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), PICKFILE_RESULT_CODE);
    }

    public void uploadPrescription() {
        try {
            // Without a connection this method sends nothing and shows no message.
            if (NetworkUtil.checkInternetConnection(ClaimActivity.this)) {
                ProgressHUD.showDialog(ClaimActivity.this, "", false);
                // The four empty strings fill parameters this form does not collect, and the last
                // argument is the key that handleResponse uses to recognise the reply.
                apiRequest.uploadClaim(filePath, filePath1, PreferenceUtil.getStringPrefs(ClaimActivity.this, PreferenceUtil.USER_ID, ""), binding.etMobileNo.getText().toString(), binding.etName.getText().toString(),
                        binding.spinCity.getSelectedItem().toString(),"","","","","Home/UploadClaim");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        // Runs for every reply, including the city list, so the spinner started by each request is
        // always closed.
        ProgressHUD.dismissDialog();
        if (apiName.equalsIgnoreCase("User/SendOtpLead")) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (jsonObj.optString("status").equalsIgnoreCase("success")) {
                    binding.otpView.setText("");
                    binding.rlMobileOTP.setVisibility(View.VISIBLE);
                    binding.otpView.requestFocus();
                    // The OTP panel is shown and focused first, then SMS consent starts so an
                    // incoming code can fill the field.
                    startSmsUserConsent();
                } else {
                    ToastUtil.showToastLong(getApplicationContext(), jsonObj.optString("message"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if (apiName.equalsIgnoreCase("User/VerifyOtpLead")) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (jsonObj.optString("status").equalsIgnoreCase("success")) {
                    binding.rlMobileOTP.setVisibility(View.GONE);
                    // A successful verification goes straight into the upload, so the user does
                    // not have to press submit again.
                    uploadPrescription();
                } else {
                    ToastUtil.showToastLong(getApplicationContext(), jsonObj.optString("message"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if (apiName.equalsIgnoreCase("Home/UploadClaim")) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (jsonObj.optString("status").equalsIgnoreCase("success")) {
                    setWebEngageEvent();
                    binding.rlSuccess.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToastLong(getApplicationContext(), "Error creating request.");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if (apiName.equalsIgnoreCase("Home/ActiveCities")) {
            try {
                // The placeholder is added before parsing, which keeps it at index 0 ahead of the
                // sorted names.
                cityListItems.add("Select City");
                CityResponse cityResponse = new Gson().fromJson(response, CityResponse.class);
                cityList = cityResponse.getItem();
                // Sorts by String.compareTo, which is case-sensitive, so "agra" would sort after
                // "Zirakpur".
                Collections.sort(cityList, new Comparator<CityItem>() {
                    public int compare(CityItem v1, CityItem v2) {
                        return v1.getName().compareTo(v2.getName());
                    }
                });
                for (CityItem item : cityList) {
                    cityListItems.add(item.getName());
                }
                ArrayAdapter aa = new ArrayAdapter(this, R.layout.layout_spinner, cityListItems);
                binding.spinCity.setAdapter(aa);
                if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(ClaimActivity.this, PreferenceUtil.CITY, ""))) {
                    // Preselects the city saved in preferences by finding its label among the
                    // adapter's items.
                    binding.spinCity.setSelection(aa.getPosition(PreferenceUtil.getStringPrefs(ClaimActivity.this, PreferenceUtil.CITY, "")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String error, String apiName) {
        ProgressHUD.dismissDialog();
        // Only a failed verification produces a toast; errors from other calls just close the
        // progress dialog.
        if (apiName.equalsIgnoreCase("User/VerifyOtpLead")) {
            ToastUtil.showToastLong(ClaimActivity.this, "Invalid OTP.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                // -1 is Activity.RESULT_OK; on a cancelled pick both slots keep their previous
                // files.
                if (resultCode == -1) {
                    fileUri = data.getData();
                    LogUtil.showErrorLog("fileUri", "" + fileUri);
                    // PickiT resolves the URI to a file path and reports back through
                    // PickiTonCompleteListener, which is where the slot is actually filled.
                    pickiT.getPath(data.getData(), Build.VERSION.SDK_INT);
                }
                break;

            case REQ_USER_CONSENT:
                if (resultCode == RESULT_OK && data != null) {
                    // The consent intent carries the whole SMS body, which getOtpFromMessage then
                    // searches for a code.
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    getOtpFromMessage(message);
                }
                break;
        }
    }

    public void getReadPermission() {
        // Below API 33 the check is for READ_EXTERNAL_STORAGE, and from 33 on for
        // READ_MEDIA_IMAGES. Each uses its own request code, so onRequestPermissionsResult knows
        // which permission the reply concerns.
        if (Build.VERSION.SDK_INT < 33) {
            if (PermissionUtil.neverAskAgainSelected(ClaimActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // With a never-ask-again state recorded, a granted permission still opens the
                // picker; otherwise the user is sent to the settings dialog.
                if (PermissionUtils.checkPermission(ClaimActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, READ_PERMISSION)) {
                    selectFile();
                } else {
                    displayNeverAskAgainDialog();
                }
            } else {
                boolean checkPermission = PermissionUtils.checkPermission(ClaimActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE, READ_PERMISSION);
                // When the check returns false, selectFile is left to onRequestPermissionsResult
                // under READ_PERMISSION.
                if (checkPermission) {
                    selectFile();
                }
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionUtil.neverAskAgainSelected(ClaimActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                if (PermissionUtils.checkPermission(ClaimActivity.this, Manifest.permission.READ_MEDIA_IMAGES, READ_IMG_PERMISSION)) {
                    selectFile();
                } else {
                    displayNeverAskAgainDialog();
                }
            } else {
                boolean checkPermission = PermissionUtils.checkPermission(ClaimActivity.this,
                        Manifest.permission.READ_MEDIA_IMAGES, READ_IMG_PERMISSION);
                if (checkPermission) {
                    selectFile();
                }
            }
        } else {
            selectFile();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. The positive button opens this app's
     * system settings page, and the negative button closes the claim screen.
     */
    private void displayNeverAskAgainDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(ClaimActivity.this);
        builder.setMessage(getString(R.string.readpermission));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.permitmanul),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton(getString(R.string.closeap), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == READ_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectFile();
            } else {
                // A denial opens no picker; the refused permission is handed to
                // PermissionUtil.setShouldShowStatus.
                PermissionUtil.setShouldShowStatus(ClaimActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else if (requestCode == READ_IMG_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectFile();
            } else {
                PermissionUtil.setShouldShowStatus(ClaimActivity.this,
                        Manifest.permission.READ_MEDIA_IMAGES);
            }
        }
    }

    @Override
    public void PickiTonMultipleCompleteListener(ArrayList<String> paths, boolean wasSuccessful, String Reason) {

    }

    @Override
    public void PickiTonStartListener() {
    }

    @Override
    public void PickiTonProgressUpdate(int progress) {
    }

    @Override
    public void PickiTonUriReturned() {

    }

    @Override
    public void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful, String Reason) {
        try {
            LogUtil.showErrorLog("fileUri", "" + path);
            // On a failed or empty resolution the current slot keeps its previous file.
            if (!wasSuccessful || path == null) {
                ToastUtil.showToastLong(getApplicationContext(), "Unable to read the selected file.");
                return;
            }
            // Matches the extensions anywhere in the path and in lower case only, so
            // "/docs/scan.pdf" passes while "SCAN.PDF" is rejected.
            if (path.contains(".pdf") || path.contains(".jpg") || path.contains(".jpeg") ||path.contains(".png")) {
                if (file == 1) {
                    filePath = path;
                    // Shows only the name after the last slash; for example,
                    // "/storage/x/report.pdf" displays as "report.pdf".
                    binding.tvFile.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
                    binding.tvFile.setVisibility(View.VISIBLE);
                }
                if (file == 2) {
                    filePath1 = path;
                    binding.tvFile1.setText(filePath1.substring(filePath1.lastIndexOf("/") + 1));
                    binding.tvFile1.setVisibility(View.VISIBLE);
                }
                // Uses the URI kept in onActivityResult, so isDrive reflects the latest pick,
                // whichever slot it filled.
                if (!pickiT.wasLocalFileSelected(fileUri)) {
                    isDrive = true;
                } else {
                    isDrive = false;
                }
            } else {
                ToastUtil.showToastLong(getApplicationContext(), "Document should be only PDF/Image.");
            }
        } catch (
                Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void handleBackPress(){
        // With the success panel showing, the terms screen is closed as well; the checks below
        // still decide whether this screen closes.
        if (binding.rlSuccess.getVisibility() == View.VISIBLE) {
            if (ClaimTermsActivity.claimTerms != null) {
                ClaimTermsActivity.claimTerms.finish();
            }
        }
        // An open OTP panel takes priority: back only hides it and keeps the screen, even after
        // the terms screen was closed above.
        if (binding.rlMobileOTP.getVisibility() == View.VISIBLE) {
            binding.rlMobileOTP.setVisibility(View.GONE);
        } else {
            if (isDrive) {
                pickiT.deleteTemporaryFile(this);
                finish();
            } else {
                finish();
            }
        }
    }

    public void backPressCallBack() {
        // Sends system back gestures through the same handleBackPress that the onBackPressed
        // override uses.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the temporary copy across configuration changes such as rotation, because the
        // recreated activity may still upload it.
        if (isDrive && !isChangingConfigurations()) {
            pickiT.deleteTemporaryFile(this);
        }
    }

    public void getCityList() {
        if (NetworkUtil.checkInternetConnection(ClaimActivity.this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.activeCities("Home/ActiveCities");
        }
    }

    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(ClaimActivity.this);
        // A null sender lets a code from any sender trigger the consent prompt; the success and
        // failure outcomes are not acted on.
        client.startSmsUserConsent(null).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    public void registerBroadcastReceiver() {
        try {
            // A new receiver is created on every onStart, matching the unregister in onStop. Its
            // listener launches the consent intent under REQ_USER_CONSENT, and the SMS text
            // returns in onActivityResult.
            smsBroadcastReceiver = new SmsBroadcastReceiver();
            smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
                @Override
                public void onSuccess(Intent intent) {
                    startActivityForResult(intent, REQ_USER_CONSENT);
                }

                @Override
                public void onFailure() {
                }
            };
            ClaimActivity.this.registerReceiver(smsBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        } catch (Exception ex) {
            ex.printStackTrace();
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
        // Unregisters the receiver created by the latest onStart, so receiver registration is
        // limited to the started period.
        unregisterReceiver(smsBroadcastReceiver);
    }

    private void getOtpFromMessage(String message) {
        // The group (|^) is empty, so the match is the first run of six digits anywhere in the
        // text. For example, "Code 123456 is valid" yields "123456", and "1234567" yields
        // "123456".
        Pattern otpPattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = otpPattern.matcher(message);
        if (matcher.find()) {
            // group(0) holds exactly six characters, so joining characters 0 to 5 gives the whole
            // code.
            binding.otpView.setText("" + matcher.group(0).charAt(0) + matcher.group(0).charAt(1)
                    + matcher.group(0).charAt(2) + matcher.group(0).charAt(3)
                    + matcher.group(0).charAt(4) + matcher.group(0).charAt(5));
        }
    }

    public void sendMobileOTP() {
        if (NetworkUtil.checkInternetConnection(ClaimActivity.this)) {
            ProgressHUD.showDialog(ClaimActivity.this, "", false);
            // Sends the OTP to the number as typed, which is the same number verifyMobileOTP later
            // sends with the code.
            apiRequest.sendMobileOTP(binding.etMobileNo.getText().toString(), "User/SendOtpLead");
        }
    }

    public void verifyMobileOTP() {
        if (NetworkUtil.checkInternetConnection(ClaimActivity.this)) {
            ProgressHUD.showDialog(ClaimActivity.this, "", false);
            apiRequest.verifyMobileOTP(binding.etMobileNo.getText().toString(), binding.otpView.getText().toString(), "User/VerifyOtpLead");
        }
    }

    public void setWebEngageEvent() {
        try {
            // Sends the submitted name, phone and city with a fixed "Report File Uploaded" flag;
            // it is called only after a successful upload reply.
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("PatientName", binding.etName.getText().toString());
            eventData.put("Phone", binding.etMobileNo.getText().toString());
            eventData.put("City", binding.spinCity.getSelectedItem().toString());
            eventData.put("Report File Uploaded", true);
            Utility.webEngageEvent(AppConstants.EVENT_CLAIMREFUND, eventData);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
