/*
 * Lists the user's members, fetched from "User/UserPatients", and lets the user add or edit one
 * through an overlay form. The add card opens a blank form with patientId "0", while onMemberClick
 * fills the form from a list entry and keeps that entry's id. Save validates the form and sends a
 * PatientRequest to "User/Patient": an add when patientId is "0" and an edit otherwise.
 * handleResponse routes each reply by request tag, and a successful save hides the form, resets it
 * and reloads the list. The fields gender, dob and patientId hold form state shared by the click
 * handlers, the date picker callback and addPatient, and reset clears all three.
 */
package com.evrevia.app.Ui.Members;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Members.Adapter.MemberAdapter;
import com.evrevia.app.Ui.Members.Listener.MemberListener;
import com.evrevia.app.Ui.Models.Patient.PatientRequest;
import com.evrevia.app.Ui.Models.PatientList.PatientListItem;
import com.evrevia.app.Ui.Models.PatientList.PatientListResponse;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.fragment.DatePickerFragment;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DateTimeListeners;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.DeviceInfoUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.StringUtil;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.base.util.Validator;
import com.evrevia.app.databinding.ActivityMembersBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MembersActivity extends AppCompatActivity implements MemberListener, IScreen, View.OnClickListener, DateTimeListeners {

    ActivityMembersBinding binding;
    ApiRequest apiRequest;
    /**
     * Replaced on each successful list response; the positions MemberAdapter reports in
     * onMemberClick index into this list.
     */
    ArrayList<PatientListItem> patientList = new ArrayList<>();
    /**
     * "1" for male, "2" for female, empty when none is chosen; validate rejects the empty value.
     */
    String gender = "";
    /**
     * Index 0 is a placeholder that validate rejects. This array runs parallel to relationId:
     * addPatient sends relationId at the spinner position, so "Father" at index 2 sends "1". The
     * two arrays must stay aligned with the mapping in onMemberClick.
     */
    String[] relation = {"Select Relation","Self","Father","Mother","Spouse",
            "Son","Daughter","Family"};
    String[] relationId = {"0","7","1","2","3",
            "4","5","6"};
/**
 * Held as yyyy-MM-dd and sent in the request as is; showDatePickerDialog reads day, month and year
 * from fixed character positions of this value.
 */
String dob = "";
/**
 * "0" means the form creates a new member; any other value is the id of the member being edited.
 */
String patientId = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_members);
        Utility.webEngageScreenTag(AppConstants.TAG_MEMEBER);
        // Passing this as the IScreen routes every reply to handleResponse or handleErrorMessage.
        apiRequest = new ApiRequest(this, this);

        init();
        backPressCallBack();
    }

    public void init(){
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.layout_spinner, relation);
        binding.addMember.spinType.setAdapter(dataAdapter);
        getPatients();
        binding.header.tvTitle.setText(R.string.members);
        // The back icon's listener is replaced by the registration with this at the end of init;
        // both paths finish the activity.
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MembersActivity.this.finish();
            }
        });
        binding.cvAddMember.setOnClickListener(this);
        binding.addMember.tvClear.setOnClickListener(this);
        binding.addMember.tvSave.setOnClickListener(this);
        binding.addMember.tvClose.setOnClickListener(this);
        binding.addMember.ivFemale.setOnClickListener(this);
        binding.addMember.ivMale.setOnClickListener(this);
        binding.addMember.rlDob.setOnClickListener(this);
        binding.header.ivBack.setOnClickListener(this);
    }

    /**
     * Both back paths go through handleBackPress, so a first back press closes an open form and
     * only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * The overlay's visibility tells whether a form is open.
     */
    public void handleBackPress() {
        if(binding.addMember.rlParent.getVisibility() == View.VISIBLE) {
            binding.addMember.rlParent.setVisibility(View.GONE);
        }else {
            finish();
        }
    }

    public void backPressCallBack(){
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            // Clears the form before hiding it so the next opening starts blank.
            case R.id.tvClose:
                DeviceInfoUtil.hideKeyboard(this);
                reset();
                binding.addMember.rlParent.setVisibility(View.GONE);
                break;
            case R.id.cvAddMember:
                // Forces add mode so that Save creates a new member rather than editing the last
                // one opened.
                patientId = "0";
                reset();
                binding.addMember.rlParent.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                binding.addMember.rlDetails.startAnimation(animation);
                break;
            case R.id.tvSave:
                if(validate()){
                    DeviceInfoUtil.hideKeyboard(this);
                    addPatient();
                }
                break;
            // reset sets patientId to "0", so the id is saved and restored here; clearing fields
            // while editing still saves to the same member instead of adding a new one.
            case R.id.tvClear:
                String currentPatientId = patientId;
                reset();
                patientId = currentPatientId;
                break;
            case R.id.rlDob:
                showDatePickerDialog(binding.addMember.rlDob);
                break;
            case R.id.ivMale:
                // The selected and unselected icons show the choice, and gender holds the value
                // that is sent.
                binding.addMember.ivMale.setImageResource(R.drawable.male_s);
                binding.addMember.ivFemale.setImageResource(R.drawable.female_u);
                gender = "1";
                break;
            case R.id.ivFemale:
                binding.addMember.ivMale.setImageResource(R.drawable.male_u);
                binding.addMember.ivFemale.setImageResource(R.drawable.female_s);
                gender = "2";
                break;
        }
    }

    @Override
    public void onMemberClick(int position) {
        // Resets first so that fields missing from the entry stay blank and leave no values from
        // an earlier member.
        reset();
        patientId = patientList.get(position).getId();
        binding.addMember.rlParent.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        binding.addMember.rlDetails.startAnimation(animation);
        binding.addMember.etName.setText(patientList.get(position).getName());
        binding.addMember.etMobileNumber.setText(patientList.get(position).getMobile());
        binding.addMember.etEmail.setText(patientList.get(position).getEmail());
        // Only the first 10 characters are used, read as dd/MM/yyyy: "15/08/1990..." shows
        // "15/08/1990" and stores dob as "1990-08-15".
        if(Utility.checkforNullorEmpty(patientList.get(position).getBirthdate())) {
            binding.addMember.tvDOB.setText(patientList.get(position).getBirthdate().substring(0, 10));
            dob = DateTimeUtil.convertDate(patientList.get(position).getBirthdate().substring(0, 10), "dd/MM/yyyy", "yyyy-MM-dd");
        }
        if(Utility.checkforNullorEmpty(patientList.get(position).getGender())) {
            gender = patientList.get(position).getGender();
            binding.addMember.spinType.setSelection(0);
            if(gender.equalsIgnoreCase("1")){
                binding.addMember.ivMale.setImageResource(R.drawable.male_s);
                binding.addMember.ivFemale.setImageResource(R.drawable.female_u);
            }else if(gender.equalsIgnoreCase("2")){
                binding.addMember.ivMale.setImageResource(R.drawable.male_u);
                binding.addMember.ivFemale.setImageResource(R.drawable.female_s);
            }
        }
        // Map the stored relation id back to its spinner position
        if(Utility.checkforNullorEmpty(patientList.get(position).getRelation())) {
            // For example, a stored relation of "1" selects position 2 ("Father"), the same index
            // addPatient uses in relationId. An id not listed leaves the placeholder selected, so
            // validate then asks for a relation.
            if (patientList.get(position).getRelation().equalsIgnoreCase("7")) {
                binding.addMember.spinType.setSelection(1);
            } else if (patientList.get(position).getRelation().equalsIgnoreCase("1")) {
                binding.addMember.spinType.setSelection(2);
            } else if (patientList.get(position).getRelation().equalsIgnoreCase("2")) {
                binding.addMember.spinType.setSelection(3);
            } else if (patientList.get(position).getRelation().equalsIgnoreCase("3")) {
                binding.addMember.spinType.setSelection(4);
            } else if (patientList.get(position).getRelation().equalsIgnoreCase("4")) {
                binding.addMember.spinType.setSelection(5);
            } else if (patientList.get(position).getRelation().equalsIgnoreCase("5")) {
                binding.addMember.spinType.setSelection(6);
            } else if (patientList.get(position).getRelation().equalsIgnoreCase("6")) {
                binding.addMember.spinType.setSelection(7);
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. The mobile
     * number needs at least 10 characters, and the date of birth is checked through its displayed
     * text.
     */
    public boolean validate(){
        if(TextUtils.isEmpty(binding.addMember.etName.getText().toString())){
            ToastUtil.showToastLong(this, getString(R.string.enter_namee));
            return false;
        }
        if(binding.addMember.spinType.getSelectedItemPosition() == 0){
            ToastUtil.showToastLong(this, getString(R.string.select_relation));
            return false;
        }
        if(TextUtils.isEmpty(binding.addMember.etMobileNumber.getText().toString())){
            ToastUtil.showToastLong(this, getString(R.string.enter_mobile_noo));
            return false;
        }
        if(binding.addMember.etMobileNumber.getText().toString().length() < 10){
            ToastUtil.showToastLong(this, getString(R.string.enter_valid_mobile_noo));
            return false;
        }
        if(TextUtils.isEmpty(binding.addMember.etEmail.getText().toString())){
            ToastUtil.showToastLong(this, getString(R.string.enter_email));
            return false;
        }
        if(!Validator.validateMail(binding.addMember.etEmail.getText().toString())){
            ToastUtil.showToastLong(this, getString(R.string.enter_valid_email));
            return false;
        }
        if(TextUtils.isEmpty(binding.addMember.tvDOB.getText().toString())){
            ToastUtil.showToastLong(this, getString(R.string.select_dob));
            return false;
        }
        if(TextUtils.isEmpty(gender)){
            ToastUtil.showToastLong(this, getString(R.string.select_gender));
            return false;
        }
        return true;
    }

    @Override
    public void setTime(int hours, int minutes) {

    }

    public void showDatePickerDialog(View view) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setDateTimeListeners(this, view);
        newFragment.setDefaultYear(30, false);
        newFragment.setMaximumDateInDatePicker(true);
        newFragment.setMinimumForDob(true);
        newFragment.setMinimumDateInDatePicker(118, true);
        // With dob "1990-08-15" this gives yy 1990, mm 8 and dd 15. With no dob all three stay 0.
        // If parsing fails, the error is printed and any values already parsed are kept.
        int dd = 0,mm = 0,yy = 0;
        try {
            if (view.getId() == R.id.rlDob && !TextUtils.isEmpty(dob)) {
                dd = Integer.parseInt(dob.substring(8,10));
                mm = Integer.parseInt(dob.substring(5,7));
                yy = Integer.parseInt(dob.substring(0,4));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        newFragment.setDefaultDate(yy,
                mm,
                dd,false);
        newFragment.setMode(1);
        // The picked date comes back through setDate together with the same view.
        newFragment.show(this.getFragmentManager(), "timePicker");
    }

    @Override
    public void setDate(int year, int monthOfYear, int date, View view) {
        // Checking the view keeps dates meant for other views out of dob.
        if (view.getId() == R.id.rlDob) {
            // dob is stored as yyyy-MM-dd for the request, and the text field is converted to
            // dd/MM/yyyy for display.
            dob = StringUtil.getDateWithddmmyyyy(getApplicationContext(), year, monthOfYear, date);
            binding.addMember.tvDOB.setText(DateTimeUtil.convertDate(dob, "yyyy-MM-dd", "dd/MM/yyyy"));
        }
    }

    public void getPatients(){
        // Without a connection no request is made and no progress dialog appears. The endpoint
        // string doubles as the tag that handleResponse matches.
        if(NetworkUtil.checkInternetConnection(this)){
            ProgressHUD.showDialog(this, "", false);
            apiRequest.patientsList("User/UserPatients");
        }
    }

    public void addPatient(){
        if(NetworkUtil.checkInternetConnection(this)){
            // The spinner position picks the matching id from the parallel relationId array.
            String relation = relationId[binding.addMember.spinType.getSelectedItemPosition()];
            ProgressHUD.showDialog(this, "", false);
            PatientRequest request = new PatientRequest(patientId, PreferenceUtil.getStringPrefs(this,
                    PreferenceUtil.USER_ID, ""), binding.addMember.etName.getText().toString(),
                    binding.addMember.etMobileNumber.getText().toString(), dob, gender,
                    binding.addMember.etEmail.getText().toString(), relation);
            // The analytics event is recorded only for new members, before the add request is
            // sent.
            if(patientId.equalsIgnoreCase("0")) {
                setWebEngageEvent();
                apiRequest.addPatient(request, "User/Patient");
            }
            else {
                apiRequest.editPatient(request, "User/Patient");
            }
        }
    }

    @Override
    public void handleResponse(String response, String requestTag) {
        // Dismissed first, so the dialog closes for every reply, including ones that fail to
        // parse.
        ProgressHUD.dismissDialog();
        // Add and edit share this tag, so one branch handles both.
        if(requestTag.equalsIgnoreCase("User/Patient")){
            try{
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                // On success the form closes, returns to add mode and the list reloads. Any other
                // status shows the server's message and leaves the form open for correction.
                if(status.equalsIgnoreCase("Success")){
                    patientId = "0";
                    binding.addMember.rlParent.setVisibility(View.GONE);
                    reset();
                    getPatients();
                }else {
                    ToastUtil.showToastLong(getApplicationContext(), jsonObject.optString("message"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(requestTag.equalsIgnoreCase("User/UserPatients")){
            try{
                // Each success replaces the list and sets a new adapter. A non-success status
                // keeps the old list, and parse exceptions are only printed.
                PatientListResponse patientListResponse = new Gson().fromJson(response, PatientListResponse.class);
                if(patientListResponse.getStatus().equalsIgnoreCase("Success")){
                    patientList = patientListResponse.getItem();
                    MemberAdapter adapter = new MemberAdapter(this, patientList, this);
                    binding.rvList.setAdapter(adapter);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String response, String requestTag) {
        // Only the progress dialog is closed; no message is shown to the user.
        ProgressHUD.dismissDialog();
    }

    /**
     * This also puts the form back in add mode, so a caller that needs the current id must restore
     * it afterwards, as tvClear does, or set it after the reset, as onMemberClick does.
     */
    public void reset(){
        binding.addMember.etName.setText("");
        binding.addMember.etMobileNumber.setText("");
        binding.addMember.etEmail.setText("");
        binding.addMember.tvDOB.setText("");
        dob = "";
        gender = "";
        binding.addMember.spinType.setSelection(0);
        binding.addMember.ivMale.setImageResource(R.drawable.male_u);
        binding.addMember.ivFemale.setImageResource(R.drawable.female_u);
        patientId = "0";
    }

    /**
     * Any gender other than "1" is reported as "Female". Exceptions are caught and printed, so
     * addPatient still sends its request.
     */
    public void setWebEngageEvent(){
        try{
            Map<String, Object> map = new HashMap<>();
            map.put("Full name",binding.addMember.etName.getText().toString());
            map.put("Relationship",binding.addMember.spinType.getSelectedItem().toString());
            map.put("Phone",binding.addMember.etMobileNumber.getText().toString());
            map.put("DOB",dob);
            if(gender.equalsIgnoreCase("1")){
                map.put("Gender","Male");
            }else {
                map.put("Gender","Female");
            }
            Utility.webEngageEvent(AppConstants.EVENT_ADDNEWMEMBER, map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
