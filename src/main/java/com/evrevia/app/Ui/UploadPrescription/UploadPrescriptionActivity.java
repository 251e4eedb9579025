/*
 * Tapping the upload area asks for read permission and then opens a file chooser. The returned Uri
 * goes to PickiT, whose completion callback stores a local path in filePath when the name looks
 * like a PDF or an image. Submit refuses to proceed without that path; otherwise it sends the file
 * through ApiRequest. The result arrives through IScreen in handleResponse or handleErrorMessage,
 * and both close the progress dialog. filePath, fileUri and isDrive are shared across these
 * callbacks, and onDestroy uses isDrive to delete the copy PickiT made.
 */
package com.evrevia.app.Ui.UploadPrescription;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.hbisoft.pickit.PickiT;
import com.hbisoft.pickit.PickiTCallbacks;
import com.evrevia.app.R;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PermissionUtil;
import com.evrevia.app.base.util.PermissionUtils;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.databinding.ActivityUploadPrescriptionBinding;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Upload a prescription (PDF or image) for a call-back. The file is picked with ACTION_GET_CONTENT
 * and resolved to a path by PickiT, as ClaimActivity does; it is sent with the user's details from
 * prefs to Home/UploadPriscription, and a confirmation panel is shown on success.
 */
public class UploadPrescriptionActivity extends AppCompatActivity implements IScreen, PickiTCallbacks {

    /**
     * These request codes cover the two permission paths, and onRequestPermissionsResult accepts
     * either of them.
     */
    public static final int READ_PERMISSION = 100;
    /**
     * Only a chooser result with this request code is handled in onActivityResult; results with
     * other codes are ignored.
     */
    public static final int PICKFILE_RESULT_CODE = 1;
    public static final int READ_IMG_PERMISSION = 101;

    ActivityUploadPrescriptionBinding binding;
    ApiRequest apiRequest;
    PickiT pickiT;
    /**
     * True when the chosen file was not local, which means PickiT worked from a temporary copy.
     * onDestroy deletes that copy.
     */
    boolean isDrive = false;
    /**
     * Stays empty until PickiTonCompleteListener accepts a file. Submit checks this field, not
     * fileUri.
     */
    private String filePath;
    /**
     * Kept so that PickiTonCompleteListener can ask PickiT whether the pick was local.
     */
    private Uri fileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_prescription);
        // PickiT is created before init, so a chooser result can always be resolved. This activity
        // receives its callbacks.
        pickiT = new PickiT(this, this, this);
        apiRequest = new ApiRequest(this, this);
        init();
    }

    public void init() {
        binding.header.tvTitle.setText("Upload Prescription");
        // Name and mobile come from prefs. uploadPrescription reads the same keys again, so the
        // details shown match the details sent.
        binding.tvName.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.NAME, ""));
        binding.tvMobile.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.MOBILE_NO, ""));
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.llUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReadPermission();
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null (nothing picked yet) and an empty path.
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtil.showToastLong(getApplicationContext(), "Upload Prescription.");
                } else {
                    uploadPrescription();
                }
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getReadPermission() {
        // On API 33 and later, image reads need READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE. The permission and its request code therefore switch together.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        int requestCode = Build.VERSION.SDK_INT >= 33 ? READ_IMG_PERMISSION : READ_PERMISSION;
        // selectFile runs here only when checkPermission returns true. Otherwise the chooser opens
        // from onRequestPermissionsResult if the user grants the permission.
        if (PermissionUtils.checkPermission(this, permission, requestCode)) {
            selectFile();
        }
    }

    public void selectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), PICKFILE_RESULT_CODE);
    }

    /**
     * uploadPrescription's parts are positional: user_id, mobile, name, email, city_name, UTM_Source,
     * UTM_Medium, CampaignID and whatsapp_status take the 2nd to 10th arguments in that order.
     */
    public void uploadPrescription() {
        // With no connection, this method does nothing further and the progress dialog is not
        // shown.
        if (NetworkUtil.checkInternetConnection(this)) {
            // The dialog is closed in both IScreen callbacks, so the request has to end in one of
            // them.
            ProgressHUD.showDialog(this, "", false);
            apiRequest.uploadPrescription(filePath,
                    PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""),
                    PreferenceUtil.getStringPrefs(this, PreferenceUtil.MOBILE_NO, ""),
                    PreferenceUtil.getStringPrefs(this, PreferenceUtil.NAME, ""),
                    PreferenceUtil.getStringPrefs(this, PreferenceUtil.EMAIL_ID, ""),
                    PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY, ""),
                    "", "", "", "1", "Home/UploadPriscription");
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        ProgressHUD.dismissDialog();
        // Only the upload's API name is handled here; any other apiName leaves the screen
        // unchanged.
        if (apiName.equalsIgnoreCase("Home/UploadPriscription")) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                // optString returns "" for a missing status, which counts as failure. "Success" in
                // any letter case shows the confirmation panel.
                if (jsonObj.optString("status").equalsIgnoreCase("success")) {
                    binding.rlSuccess.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToastLong(getApplicationContext(), "Error uploading prescription.");
                }
            } catch (Exception ex) {
                // A response that is not valid JSON is only logged, and no toast is shown.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String error, String apiName) {
        ProgressHUD.dismissDialog();
        ToastUtil.showToastLong(getApplicationContext(), error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser returns RESULT_CANCELED or null data and is ignored, so any file
        // picked earlier stays selected.
        if (requestCode == PICKFILE_RESULT_CODE && resultCode == RESULT_OK && data != null) {
            fileUri = data.getData();
            LogUtil.showErrorLog("fileUri", "" + fileUri);
            // The resolved path does not come back as a return value; it arrives later through
            // PickiTonCompleteListener.
            pickiT.getPath(data.getData(), Build.VERSION.SDK_INT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_PERMISSION || requestCode == READ_IMG_PERMISSION) {
            // An empty grantResults array occurs when the request is interrupted, so it is treated
            // the same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectFile();
            } else {
                // Passes the denied permission to PermissionUtil. If the permissions array is
                // empty, the storage permission is used instead.
                PermissionUtil.setShouldShowStatus(this, permissions.length > 0 ? permissions[0] : Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * The chooser picks one file and getPath resolves one Uri, so the multi-file, start, progress
     * and Uri callbacks have nothing to do.
     */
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
            // On failure or a null path, filePath keeps its previous value, so a file picked
            // earlier is still the one that gets submitted.
            if (!wasSuccessful || path == null) {
                ToastUtil.showToastLong(getApplicationContext(), "Unable to read the selected file.");
                return;
            }
            String lower = path.toLowerCase();
            // The match runs on the lower-cased path, so "/storage/Scan.JPG" becomes
            // "/storage/scan.jpg" and passes, while a ".docx" name is rejected.
            if (lower.contains(".pdf") || lower.contains(".jpg") || lower.contains(".jpeg") || lower.contains(".png")) {
                filePath = path;
                // Shows only the file name: for "/storage/emulated/0/Download/rx.pdf" this is
                // "rx.pdf". A path with no "/" is shown whole, because lastIndexOf returns -1 and
                // substring(0) keeps everything.
                binding.tvFile.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
                binding.tvFile.setVisibility(View.VISIBLE);
                // fileUri is the Uri saved in onActivityResult. A non-local result means PickiT
                // made a temporary copy, which onDestroy removes.
                isDrive = !pickiT.wasLocalFileSelected(fileUri);
            } else {
                ToastUtil.showToastLong(getApplicationContext(), "Document should be only PDF/Image.");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isChangingConfigurations is true when the activity is destroyed to be recreated, as on
        // rotation. In that case the temporary copy is left on disk.
        if (isDrive && !isChangingConfigurations()) {
            pickiT.deleteTemporaryFile(this);
        }
    }
}
