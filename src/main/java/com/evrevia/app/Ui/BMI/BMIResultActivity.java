/*
 * Shows a BMI result passed in as string extras, classifies it into a status band, sends it to the
 * server, and lets the user share an image of the result. init fills the views from the intent and
 * calls setResult to set status, then calls saveBMI, which sends that status with the extras. The
 * order matters because status is empty until setResult runs. Sharing goes through getPermission;
 * below API 31 it checks the storage write permission and may wait for onRequestPermissionsResult.
 * share then draws the scroll view's content into a bitmap and offers it through a chooser.
 * ApiRequest reports back through the IScreen callbacks.
 */
package com.evrevia.app.Ui.BMI;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.BMI.BMIRequest;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PermissionUtil;
import com.evrevia.app.base.util.PermissionUtils;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityBmiresultBinding;

public class BMIResultActivity extends AppCompatActivity implements IScreen {
    ActivityBmiresultBinding binding;
    /**
     * Request code passed to the permission check and matched in onRequestPermissionsResult.
     */
    protected static final int REQUEST_STORAGE=2;
    ApiRequest apiRequest;
    /**
     * Band label set by setResult and sent by saveBMI; it stays empty when no "result" extra
     * arrived.
     */
    String status="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =DataBindingUtil.setContentView(this, R.layout.activity_bmiresult);
        Utility.webEngageScreenTag(AppConstants.TAG_BMI_RESULT);
        apiRequest= new ApiRequest(this,this);
        init();
    }

    public void init(){
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
        binding.llTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
            }
        });
        // setResult must run before saveBMI below, because saveBMI reads status.
        if (getIntent().hasExtra("result")){
            binding.tvResult.setText(getIntent().getStringExtra("result")+" kg/m2");
            setResult(getIntent().getStringExtra("result"));
        }
        if (getIntent().hasExtra("age")){
            binding.tvAge.setText(getIntent().getStringExtra("age"));
        }
        if (getIntent().hasExtra("gender")){
            binding.tvGender.setText(getIntent().getStringExtra("gender"));
            // The comparison ignores case; any other gender text leaves the image as the layout
            // set it.
            if (getIntent().getStringExtra("gender").equalsIgnoreCase("male")){
                binding.ivGender.setImageResource(R.drawable.male_icon);
            }else if (getIntent().getStringExtra("gender").equalsIgnoreCase("female")){
                binding.ivGender.setImageResource(R.drawable.female_icon);
            }
        }
        if (getIntent().hasExtra("height")){
            binding.tvHeight.setText(getIntent().getStringExtra("height"));
        }
        if (getIntent().hasExtra("weight")){
            binding.tvWeight.setText(getIntent().getStringExtra("weight"));
        }
        // Exceptions from saveBMI are printed and otherwise ignored, so the screen still shows if
        // building or sending the request throws.
        try {
            saveBMI();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The bands are checked in order. Because the result arrives with one decimal, values such as
     * 24.9 and 25.0 never fall between two ranges. Example: "22.2" is at least 18.5 and at most
     * 24.99, so it shows "(Normal)" and the second explanation text. Float.parseFloat throws
     * NumberFormatException for text that is not a number.
     */
    public void setResult(String res){
       Float result=Float.parseFloat(res);
            if (result< 18.5){
                status="Underweight";
                binding.tvStatus.setText("(Underweight)");
                binding.tvContent1.setVisibility(View.VISIBLE);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.color11));
            }
            else if (result>=18.5 && result<=24.99){
                binding.tvStatus.setText("(Normal)");
                status="Normal";
                binding.tvContent2.setVisibility(View.VISIBLE);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.color12));
            }
            else if (result>=25 && result<=29.99){
                binding.tvStatus.setText("(Overweight)");
                status="Overweight";
                binding.tvContent3.setVisibility(View.VISIBLE);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.yeelow));
            }
            else if (result>=30 && result<=34.99){
                binding.tvStatus.setText("Class I (Moderate obesity)");
                status="Moderate obesity";
                binding.tvStatus.setTextColor(getResources().getColor(R.color.color14));
                binding.tvContent4.setVisibility(View.VISIBLE);
            }
            else if (result>=35 && result<=39.99){
                binding.tvStatus.setText("Class II (Severe obesity)");
                status="Severe obesity";
                binding.tvContent5.setVisibility(View.VISIBLE);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.color15));
            }
            else if (result>=40){
                binding.tvStatus.setText("Class III (Very severe or morbid obesity)");
                status="Very severe obesity";
                binding.tvContent6.setVisibility(View.VISIBLE);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.color16));
            }
    }
    /**
     * MediaStore.insertImage stores the bitmap among the device's images and returns a URI string,
     * and the chooser lets the user pick a target app. Any exception here is printed, and no
     * chooser appears.
     */
    private void share(Bitmap bitmap){
        try {
            Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "BMI", null));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Diagnostics");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        }catch (Exception e){
        e.printStackTrace();
        }

    }

    /**
     * The bitmap is sized from the given width and height rather than the view's own bounds, so
     * the whole scrollable content fits. The background, or white when there is none, is painted
     * first so transparent areas are not left clear. Bitmap.createBitmap throws if either size is
     * 0.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    public void getPermission() {
        // From API 31 the share proceeds without any storage permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            share();
        }else if (PermissionUtil.neverAskAgainSelected(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (PermissionUtils.checkPermission(BMIResultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    REQUEST_STORAGE)) {
               share();
            } else {
                displayNeverAskAgainDialog();
            }
        } else {
            // If the check fails here, nothing else happens in this method; a permission result
            // carrying REQUEST_STORAGE is handled in onRequestPermissionsResult.
            if (PermissionUtils.checkPermission(BMIResultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    REQUEST_STORAGE)) {
                share();
            }

        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_STORAGE:
                // An empty grantResults array counts as a denial. Denials are recorded with
                // PermissionUtil.setShouldShowStatus.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    share();
                } else {
                    PermissionUtil.setShouldShowStatus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
        }
    }
    /**
     * The options bar is set GONE before drawing, so its buttons are left out of the image, then
     * made visible again. Width and height come from the scroll view's first child, which is the
     * full content rather than the visible viewport.
     */
    public void share(){
        binding.llOptions.setVisibility(View.GONE);
        share(getBitmapFromView(binding.sv, binding.sv.getChildAt(0).getHeight(), binding.sv.getChildAt(0).getWidth()));
        binding.llOptions.setVisibility(View.VISIBLE);
    }
    /**
     * The dialog cannot be cancelled, so the user must pick a button. The positive button opens
     * this app's system details page, where the permission can be granted by hand; the negative
     * button only dismisses the dialog.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BMIResultActivity.this);
        builder.setMessage(getString(R.string.storepermissions));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.permitmanul), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.closeapp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    /**
     * Runs only when NetworkUtil reports a connection; otherwise nothing is sent and nothing is
     * retried. The user id falls back to "" when none is stored in preferences.
     */
    public void saveBMI() {
        if (NetworkUtil.checkInternetConnection(BMIResultActivity.this)) {
            BMIRequest request = new BMIRequest();
            request.setBmi(getIntent().getStringExtra("result"));
            request.setAge(getIntent().getStringExtra("age"));
            request.setBmiStatus(status);
            request.setHeight(getIntent().getStringExtra("height"));
            request.setWeight(getIntent().getStringExtra("weight"));
            request.setUserid(PreferenceUtil.getStringPrefs(BMIResultActivity.this, PreferenceUtil.USER_ID, ""));
            request.setGender(getIntent().getStringExtra("gender"));
            request.setStatus(1);
            apiRequest.saveBMI(request, "Home/FAQ");
        }
    }
    @Override
    public void handleResponse(String response, String endPoint) {
        if (endPoint.equalsIgnoreCase("User/SaveBMI")){

        }
    }

    @Override
    public void handleErrorMessage(String error, String endPoint) {
        // Only dismisses the progress dialog; the error text is not shown.
        ProgressHUD.dismissDialog();
    }
}
