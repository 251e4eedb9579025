/*
 * Shows a walk-in order's details and tracks its progress. init fills the header from the
 * PatientDataItem passed as the ORDER extra, wires the back, chat and dial buttons, and calls
 * getOrderStatus, which requests the status of the BOOKINGID extra through ApiRequest. The answer
 * arrives in handleResponse, which maps the patient status text to a step for setTrackView.
 * setTrackView colours the dots and lines, and setVisibility chooses between the normal
 * three-stage path and the cancelled path. Outcomes are reported as analytics events by
 * setWebEngageEvent, using the same PatientDataItem.
 */
package com.evrevia.app.Ui.Orders;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.Report.PatientDataItem;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityWalkinOrderDetailsBinding;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WalkinOrderDetailsActivity extends AppCompatActivity implements IScreen {
    /**
     * Built in onCreate with this activity passed in as its IScreen; request outcomes come back
     * through handleResponse and handleErrorMessage below.
     */
    ApiRequest apiRequest;
    /**
     * Stays empty until getOrderStatus copies the BOOKINGID extra into it.
     */
    String booking_order_id = "";
    ActivityWalkinOrderDetailsBinding binding;
    /**
     * Stays null when the ORDER extra is missing; setWebEngageEvent then fails inside its try
     * block, and no event is sent.
     */
    PatientDataItem patientDataItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ActivityWalkinOrderDetailsBinding) DataBindingUtil.setContentView(this, R.layout.activity_walkin_order_details);
        this.apiRequest = new ApiRequest(this, "https://utility.api.crm.diagnostics.example/api/v1/Lims/", this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen tag is sent on every resume, so each return to this screen is counted again.
        Utility.webEngageScreenTag(AppConstants.TAG_WALKLIN_DETAILS);
    }

    public void init() {
        this.binding.header.tvTitle.setText(R.string.order_details);
        // Without the ORDER extra, the visit id, name and date stay unset and sv keeps the
        // visibility the layout gives it.
        if (getIntent().hasExtra(AppConstants.ORDER)) {
            this.patientDataItem = (PatientDataItem) getIntent().getSerializableExtra(AppConstants.ORDER);
            this.binding.sv.setVisibility(View.VISIBLE);
            this.binding.tvOrderId.setText("Visit Id " + this.patientDataItem.getVisitid());
            this.binding.tvName.setText(this.patientDataItem.getPatientname());
            // Only the first ten characters of the registration date are used: they are read as
            // dd/MM/yyyy and shown as dd MMM yyyy. A value shorter than ten characters makes
            // substring throw here, outside any try.
            this.binding.tvDate.setText("Registered on " + DateTimeUtil.convertDate(this.patientDataItem.getPatientregdate().substring(0, 10), "dd/MM/yyyy", "dd MMM yyyy"));
        }
        // Needs patientDataItem for the analytics event
        getOrderStatus();
        this.binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WalkinOrderDetailsActivity.this.finish();
            }
        });
        this.binding.tvMobileNo.setText(AppConstants.CUSTOMER_SUPPORT);
        this.binding.cvWhatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The greeting is URL-encoded as UTF-8 before it is appended as the text
                    // parameter; if no activity can handle the intent, the exception is caught and
                    // printed.
                    String uri = "https://api.whatsapp.com/send?phone=" + AppConstants.WHATSAPP_SUPPORT + "&text=" + URLEncoder.encode("hi", "UTF-8");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(uri));
                    WalkinOrderDetailsActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.binding.cvMobile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the support number filled in, so the
                    // user still places the call.
                    WalkinOrderDetailsActivity.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getOrderStatus() {
        // With no connection or no BOOKINGID extra, nothing is requested and no analytics event is
        // sent.
        if (NetworkUtil.checkInternetConnection(this) && getIntent().hasExtra(AppConstants.BOOKINGID)) {
            String stringExtra = getIntent().getStringExtra(AppConstants.BOOKINGID);
            this.booking_order_id = stringExtra;
            // When Utility.checkforNullorEmpty accepts the id, the status is fetched under the tag
            // GetPatientStatus; otherwise an event with status Pending is sent at once, without a
            // request.
            if (Utility.checkforNullorEmpty(stringExtra)) {
                this.apiRequest.walkinOrderStatus(this.booking_order_id, "GetPatientStatus");
            } else {
                setWebEngageEvent("Pending");
            }
        }
    }

    @Override
    public void handleResponse(String result, String reqtype) {
        // The progress dialog is dismissed before the type check, so it closes for every response,
        // including those that fail to parse.
        ProgressHUD.dismissDialog();
        // Only responses tagged GetPatientStatus are handled, which is the tag that getOrderStatus
        // passes to walkinOrderStatus.
        if (reqtype.equalsIgnoreCase("GetPatientStatus")) {
            try {
                JSONObject obj = new JSONObject(result);
                // is_success is compared as text, so both a JSON boolean true and the string
                // "true" pass; any other value leaves the screen unchanged and sends no event.
                if (obj.optString("is_success").equalsIgnoreCase("true")) {
                    this.binding.rlTrack.setVisibility(View.VISIBLE);
                    // Only the first entry of data is read. A missing array or entry throws here,
                    // and the catch below skips the rest, leaving rlTrack visible with no step
                    // painted.
                    JSONObject jsonObject = obj.optJSONArray("data").optJSONObject(0);
                    // Statuses match case-insensitively: Report Published gives step 4, Sample
                    // Collected or Registered gives 3, and Cancelled gives 5. Any other text
                    // leaves the tracker as the layout draws it, but is still reported to
                    // analytics.
                    if (jsonObject.optString("patientstatus").equalsIgnoreCase("Report Published")) {
                        setTrackView(4);
                    } else if (jsonObject.optString("patientstatus").equalsIgnoreCase("Sample Collected") || jsonObject.optString("patientstatus").equalsIgnoreCase("Registered")) {
                        setTrackView(3);
                    } else if (jsonObject.optString("patientstatus").equalsIgnoreCase("Cancelled")) {
                        setTrackView(5);
                    }
                    setWebEngageEvent(jsonObject.optString("patientstatus"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String error, String reqtype) {
        ProgressHUD.dismissDialog();
        // A failed request hides the tracker and sends no analytics event.
        this.binding.rlTrack.setVisibility(View.GONE);
    }

    /**
     * Steps 1 to 4 each turn one more stage green. Step 1 leaves everything grey, 2 greens the
     * confirmed dot, 3 adds the collected line and dot, and 4 adds the report line and dot. Those
     * four use setVisibility(1), while 5 paints the pending and cancelled markers and uses
     * setVisibility(2). Any other id changes nothing, because each block is a separate exact-match
     * check.
     */
    public void setTrackView(int id) {
        if (id == 1) {
            this.binding.layoutTrack.lineCollected.setBackgroundColor(getResources().getColor(R.color.gray72));
            this.binding.layoutTrack.lineReport.setBackgroundColor(getResources().getColor(R.color.gray72));
            this.binding.layoutTrack.viewConfirmed.setBackgroundResource(R.drawable.circle_darkgrey);
            this.binding.layoutTrack.viewCollected.setBackgroundResource(R.drawable.circle_darkgrey);
            this.binding.layoutTrack.viewReport.setBackgroundResource(R.drawable.circle_darkgrey);
            setVisibility(1);
        }
        if (id == 2) {
            this.binding.layoutTrack.lineCollected.setBackgroundColor(getResources().getColor(R.color.gray72));
            this.binding.layoutTrack.lineReport.setBackgroundColor(getResources().getColor(R.color.gray72));
            this.binding.layoutTrack.viewConfirmed.setBackgroundResource(R.drawable.circle_darkgreen);
            this.binding.layoutTrack.viewCollected.setBackgroundResource(R.drawable.circle_darkgrey);
            this.binding.layoutTrack.viewReport.setBackgroundResource(R.drawable.circle_darkgrey);
            setVisibility(1);
        }
        if (id == 3) {
            this.binding.layoutTrack.lineCollected.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            this.binding.layoutTrack.lineReport.setBackgroundColor(getResources().getColor(R.color.gray72));
            this.binding.layoutTrack.viewConfirmed.setBackgroundResource(R.drawable.circle_darkgreen);
            this.binding.layoutTrack.viewCollected.setBackgroundResource(R.drawable.circle_darkgreen);
            this.binding.layoutTrack.viewReport.setBackgroundResource(R.drawable.circle_darkgrey);
            setVisibility(1);
        }
        if (id == 4) {
            this.binding.layoutTrack.lineCollected.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            this.binding.layoutTrack.lineReport.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            this.binding.layoutTrack.viewConfirmed.setBackgroundResource(R.drawable.circle_darkgreen);
            this.binding.layoutTrack.viewCollected.setBackgroundResource(R.drawable.circle_darkgreen);
            this.binding.layoutTrack.viewReport.setBackgroundResource(R.drawable.circle_darkgreen);
            setVisibility(1);
        }
        if (id == 5) {
            this.binding.layoutTrack.lineCancelled.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            this.binding.layoutTrack.viewPending.setBackgroundResource(R.drawable.circle_darkgreen);
            this.binding.layoutTrack.viewCancelled.setBackgroundResource(R.drawable.circle_border_red);
            setVisibility(2);
        }
    }

    /**
     * Any id other than 1 selects the cancelled layout. Both branches set the same fourteen views
     * to opposite states, so each call fully overrides whatever the previous call left.
     */
    public void setVisibility(int id) {
        if (id == 1) {
            this.binding.layoutTrack.lineCollected.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.lineReport.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.lineCancelled.setVisibility(View.GONE);
            this.binding.layoutTrack.viewConfirmed.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.viewCollected.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.viewReport.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.viewCancelled.setVisibility(View.GONE);
            this.binding.layoutTrack.viewPending.setVisibility(View.GONE);
            this.binding.layoutTrack.tvConfirmed.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.tvSampleCollected.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.tvReportGenerated.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.tvPending1.setVisibility(View.GONE);
            this.binding.layoutTrack.tvCancelled.setVisibility(View.GONE);
            this.binding.layoutTrack.viewCancel.setVisibility(View.GONE);
        } else {
            this.binding.layoutTrack.lineReport.setVisibility(View.GONE);
            this.binding.layoutTrack.lineCollected.setVisibility(View.GONE);
            this.binding.layoutTrack.lineCancelled.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.viewConfirmed.setVisibility(View.GONE);
            this.binding.layoutTrack.viewCollected.setVisibility(View.GONE);
            this.binding.layoutTrack.viewReport.setVisibility(View.GONE);
            this.binding.layoutTrack.viewCancelled.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.viewPending.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.tvConfirmed.setVisibility(View.GONE);
            this.binding.layoutTrack.tvSampleCollected.setVisibility(View.GONE);
            this.binding.layoutTrack.tvReportGenerated.setVisibility(View.GONE);
            this.binding.layoutTrack.tvPending1.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.tvCancelled.setVisibility(View.VISIBLE);
            this.binding.layoutTrack.viewCancel.setVisibility(View.VISIBLE);
        }
        // Both branches end here, so any setTrackView call with 1 to 5 also reveals the tracker.
        this.binding.rlTrack.setVisibility(View.VISIBLE);
    }

    /**
     * Any failure, such as a null patientDataItem or a registration date shorter than ten
     * characters, is caught and printed, and the event is skipped.
     */
    public void setWebEngageEvent(String status) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("Patient Name", this.patientDataItem.getPatientname());
            map.put("Order ID", this.patientDataItem.getVisitid());
            map.put("Order Status", status);
            // The same first ten characters are sent as yyyy-MM-dd here, while the header shows
            // them as dd MMM yyyy.
            map.put("Placed on", DateTimeUtil.convertDate(this.patientDataItem.getPatientregdate().substring(0, 10), "dd/MM/yyyy", "yyyy-MM-dd"));
            Utility.webEngageEvent(AppConstants.EVENT_WALKINDETAILS, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
