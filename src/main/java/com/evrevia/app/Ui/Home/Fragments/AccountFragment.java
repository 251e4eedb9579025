/*
 * Shows the account screen. The name, initial, mobile number and notification count come from
 * PreferenceUtil, and each row opens another screen or action. A single onClick dispatches by view
 * id: most cases start an activity, some send a WebEngage event first, and report and back hand
 * control to the host HomeActivity. Logout goes through a confirmation dialog that clears
 * preferences, restarts at LoginActivity in a fresh task and logs the WebEngage user out. init
 * runs once per view creation, while the name and number are refreshed on every onResume.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Address.AddressActivity;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.BMI.BMINewActivity;
import com.evrevia.app.Ui.ClaimRefund.ClaimTermsActivity;
import com.evrevia.app.Ui.FAQ.FAQActivity;
import com.evrevia.app.Ui.Feedback.FeedbackNewActivity;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Members.MembersActivity;
import com.evrevia.app.Ui.Notifications.NotificationsActivity;
import com.evrevia.app.Ui.Orders.OrdersActivity;
import com.evrevia.app.Ui.Policy.PolicyActivity;
import com.evrevia.app.Ui.Profile.ProfileActivity;
import com.evrevia.app.Ui.UploadPrescription.UploadPrescriptionActivity;
import com.evrevia.app.Ui.Videos.VideoActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.FragmentAccountNewBinding;
import com.webengage.sdk.android.WebEngage;

import java.net.URLEncoder;

public class AccountFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the view exists.
     */
    FragmentAccountNewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_new, container, false);
        init();
        return binding.getRoot();
    }

    public void init() {
        // The badge is filled only here, so it shows the count stored when the view was created
        // and is not refreshed in onResume.
        setNotifCount();
        binding.header.tvTitle.setText(getString(R.string.my_account));
        binding.rlProfile.setOnClickListener(this);
        binding.rlAddress.setOnClickListener(this);
        binding.rlMembers.setOnClickListener(this);
        binding.rlFeedback.setOnClickListener(this);
        binding.rlIssue.setOnClickListener(this);
        binding.rlFAQ.setOnClickListener(this);
        binding.rlReport.setOnClickListener(this);
        binding.rlLogout.setOnClickListener(this);
        binding.rlBooking.setOnClickListener(this);
        binding.rlNotifications.setOnClickListener(this);
        binding.rlPolicy.setOnClickListener(this);
        binding.rlUploadPres.setOnClickListener(this);
        binding.rlClaimRefund.setOnClickListener(this);
        binding.rlBMI.setOnClickListener(this);
        binding.rlVideos.setOnClickListener(this);
        binding.header.ivBack.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Cases match R.id constants; the profile row and the edit icon share one branch.
        switch (v.getId()) {
            case R.id.rlProfile:
            case R.id.ivEdit:
                startActivity(new Intent(getContext(), ProfileActivity.class));
                break;
            case R.id.rlAddress:
                startActivity(new Intent(getContext(), AddressActivity.class));
                break;
            case R.id.rlMembers:
                startActivity(new Intent(getContext(), MembersActivity.class));
                break;
            case R.id.rlFeedback:
                // The analytics event is sent before the screen is opened; the same pattern is
                // used for bookings, videos, claims and report.
                Utility.webEngageEvent(AppConstants.EVENT_FEEDBACKCLICK, null);
                startActivity(new Intent(getContext(), FeedbackNewActivity.class));
                break;
            case R.id.rlFAQ:
                startActivity(new Intent(getContext(), FAQActivity.class));
                break;
            case R.id.rlIssue:
                // URLEncoder.encode with a named charset declares a checked exception, and
                // startActivity fails when nothing can open the link. Both land in this catch,
                // which only prints the trace, so the tap then does nothing.
                try {
                    // Builds a chat link to the number in AppConstants.WHATSAPP_SUPPORT, with the
                    // encoded greeting as prefilled text.
                    String url = "https://api.whatsapp.com/send?phone=" + AppConstants.WHATSAPP_SUPPORT + "&text=" + URLEncoder.encode("hi", "UTF-8");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlReport:
                // Report and back open no new screen; they switch content inside the host, which
                // must be a HomeActivity or the cast fails.
                Utility.webEngageEvent(AppConstants.EVENT_DOWNLOADCLICK, null);
                ((HomeActivity) getActivity()).setReport();
                break;
            case R.id.rlLogout:
                dialog();
                break;
            case R.id.ivBack:
                ((HomeActivity) getActivity()).setHome();
                break;
            case R.id.rlBooking:
                Utility.webEngageEvent(AppConstants.EVENT_MYBOOKING, null);
                // This is the only entry point here that adds an extra to its intent.
                startActivity(new Intent(getContext(), OrdersActivity.class).putExtra("type", AppConstants.ACCOUNT));
                break;
            case R.id.rlNotifications:
                startActivity(new Intent(getContext(), NotificationsActivity.class));
                break;
            case R.id.rlPolicy:
                startActivity(new Intent(getContext(), PolicyActivity.class));
                break;
            case R.id.rlUploadPres:
                startActivity(new Intent(getContext(), UploadPrescriptionActivity.class));
                break;
            case R.id.rlBMI:
                startActivity(new Intent(getContext(), BMINewActivity.class));
                break;
            case R.id.rlVideos:
                Utility.webEngageEvent(AppConstants.EVENT_PATHKINDVIDEOCLICK, null);
                startActivity(new Intent(getContext(), VideoActivity.class));
                break;
            case R.id.rlClaimRefund:
                Utility.webEngageEvent(AppConstants.EVENT_CLAIMREFUNDCLICK, null);
                startActivity(new Intent(getContext(), ClaimTermsActivity.class));
                break;
        }
    }

    /**
     * Asks for confirmation first: only Yes logs out, and No just closes the dialog.
     */
    public void dialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(getString(R.string.logout));
        alertDialogBuilder.setMessage(getString(R.string.dologout));
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        // The logout event is sent before preferences are cleared and before
                        // setUserTrack logs the WebEngage user out.
                        Utility.webEngageEvent(AppConstants.EVENT_LOGOUT, null);
                        PreferenceUtil.clearpref(getContext());
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        // CLEAR_TASK together with NEW_TASK drops every activity in the current
                        // task, so Back from the login screen cannot return into the app.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // The host is finished after the login screen is started, and setUserTrack
                        // runs last.
                        getActivity().finish();
                        setUserTrack();
                    }
                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utility.webEngageScreenTag(AppConstants.TAG_PROFILE);
        // Read on every resume, so values saved to preferences while another screen was open
        // appear on return.
        binding.tvMobileNo.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.MOBILE_NO, ""));
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NAME, ""))) {
            binding.tvName.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NAME, ""));
            // Takes the first character of the stored name as the avatar initial; for example, a
            // name beginning with K yields K.
            binding.tvNameInitial.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NAME, "").substring(0, 1));
            binding.tvName.setVisibility(View.VISIBLE);
        } else {
            // With no stored name, both texts are blanked and tvName's visibility is left as it
            // was.
            binding.tvName.setText("");
            binding.tvNameInitial.setText("");
        }
    }

    public void setNotifCount() {
        // A stored count that passes the check is shown as-is and the badge becomes visible.
        // Otherwise the badge is hidden and its text reset to 0.
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NOTIFCOUNT, ""))) {
            binding.tvNotifCount.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NOTIFCOUNT, ""));
            binding.rlNotifCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvNotifCount.setText("0");
            binding.rlNotifCount.setVisibility(View.GONE);
        }
    }

    public void setUserTrack() {
        // Ends the WebEngage user session, so later events are no longer tied to this user.
        WebEngage.get().user().logout();
    }
}
