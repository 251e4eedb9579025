/*
 * Runs a two-step phone sign-in: the user enters a mobile number, the fragment asks for an OTP
 * through ApiRequest, then shows the verify panel and submits the code. Both requests answer
 * through the IScreen callbacks, which close the progress dialog opened before each request and
 * tell the calls apart by endpoint path. A successful verification stores the returned tokens and
 * user details in preferences and asks HomeActivity to show the member view. The login and verify
 * panels share one layout and only their visibility changes, so the number field stays readable
 * during verification.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.FragmentGuestLoginBinding;

import org.json.JSONObject;

public class GuestLoginFragment extends Fragment implements View.OnClickListener, IScreen {

    FragmentGuestLoginBinding binding;
    /**
     * Built in onCreateView with this fragment as its callback target, so it must exist before
     * login or verifyOTP runs.
     */
    ApiRequest apiRequest;

    public GuestLoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_login, container, false);
        apiRequest = new ApiRequest(getContext(), this);
        init();
        return binding.getRoot();
    }

    public void init() {
        // The stored name is shown only when Utility.checkforNullorEmpty accepts it; otherwise
        // tvName keeps its layout text.
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NAME, ""))) {
            binding.tvName.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NAME, ""));
        }
        // This fragment is the single listener for all four views, and onClick routes by view id.
        binding.login.tvSendOTP.setOnClickListener(this);
        binding.verify.tvVerifyOTP.setOnClickListener(this);
        binding.verify.tvResendOTP.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSendOTP:
                if (TextUtils.isEmpty(binding.login.etMobileNo.getText().toString())) {
                    ToastUtil.showToastLong(getContext(), getString(R.string.enter_mobile_no));
                } else if (binding.login.etMobileNo.getText().toString().length() < 10) {
                    ToastUtil.showToastLong(getContext(), getString(R.string.enter_valid_mobile_no));
                } else {
                    login();
                }
                break;
            case R.id.tvVerifyOTP:
                if (TextUtils.isEmpty(binding.verify.otpView.getText().toString())) {
                    ToastUtil.showToastLong(getContext(), getString(R.string.enter_otp));
                } else if (binding.verify.otpView.getText().toString().length() < 6) {
                    ToastUtil.showToastLong(getContext(), getString(R.string.enter_valid_otp));
                } else {
                    verifyOTP();
                }
                break;
            case R.id.tvResendOTP:
                // Resend skips the number checks and reuses the field's current text, which is
                // still set because the login panel is only hidden.
                login();
                break;
            case R.id.ivBack:
                // Back first returns from the verify panel to the login panel, and only from the
                // login panel does it leave through HomeActivity.
                if (binding.verify.parent.getVisibility() == View.VISIBLE) {
                    binding.verify.parent.setVisibility(View.GONE);
                    binding.login.parent.setVisibility(View.VISIBLE);
                } else {
                    ((HomeActivity) getActivity()).setHome();
                }
                break;
        }
    }

    public void login() {
        // With no connection, nothing is sent and no dialog is opened.
        if (NetworkUtil.checkInternetConnection(getContext())) {
            // The dialog stays open until handleResponse or handleErrorMessage dismisses it.
            ProgressHUD.showDialog(getContext(), "", false);
            // This path is also the key handleResponse matches, so both must change together.
            apiRequest.sendOTP(binding.login.etMobileNo.getText().toString(), "Account/SendOtp");
        }
    }

    public void verifyOTP() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
            String otp = binding.verify.otpView.getText().toString();
            // The number comes from the hidden login panel's field, which keeps the value sent
            // with the OTP request.
            apiRequest.verifyOTP(binding.login.etMobileNo.getText().toString(), otp, "User/VerifyOtpV1");
        }
    }

    @Override
    public void handleResponse(String response, String url) {
        ProgressHUD.dismissDialog();
        if (url.equalsIgnoreCase("Account/SendOtp")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optString gives an empty string when status is missing, so that case falls
                // through to the message toast.
                if (jsonObject.optString("status").equalsIgnoreCase("Success")) {
                    binding.login.parent.setVisibility(View.GONE);
                    binding.verify.parent.setVisibility(View.VISIBLE);
                    // Clears any earlier code so a resend starts with an empty field.
                    binding.verify.otpView.setText("");
                } else {
                    ToastUtil.showToastLong(getContext(), jsonObject.optString("message"));
                }
            } catch (Exception e) {
                // Parse failures are only logged; the dialog is already closed and the panels stay
                // as they were.
                e.printStackTrace();
            }
        } else if (url.equalsIgnoreCase("User/VerifyOtpV1")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("status").equalsIgnoreCase("Success")) {
                    // If _token is absent this is null, the next line throws, and the catch below
                    // leaves all preferences unchanged.
                    JSONObject jsonObjecttoken = jsonObject.optJSONObject("_token");
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.USER_TOKEN, jsonObjecttoken.optString("user_token"));
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.AUTH_TOKEN, jsonObjecttoken.optString("authorization_token"));
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.USER_ID, jsonObjecttoken.optString("user_id"));
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.MOBILE_NO, jsonObjecttoken.optString("mobile"));
                    // The login flag is set only after the four values above are written.
                    PreferenceUtil.setBooleanPrefs(getContext(), PreferenceUtil.IS_LOGIN, true);

                    ((HomeActivity) getActivity()).setMember();
                } else {
                    ToastUtil.showToastLong(getContext(), jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String strErrorMessage, String strForWhichURL) {
        // Errors only close the dialog; no message is shown and the panels keep their state.
        ProgressHUD.dismissDialog();
    }
}
