/*
 * Shows one diagnostic order, fetched by the order id in the launching Intent, and adds live
 * collection tracking, phlebotomist contact, screenshot sharing and support shortcuts. onCreate
 * builds two ApiRequest clients, and init fires the order-details call. Each reply comes back
 * through handleResponse, keyed by its apiName string. The order-details reply fills the price,
 * address, item and status views, then starts the phlebo-event and phlebotomist-details calls,
 * whose replies repaint the status, the tracker and the call and track buttons. The fields
 * orderItem, orderstatus, trackurl and phleboContact carry state from one reply to the next and
 * into the click handlers.
 */
package com.evrevia.app.Ui.Orders;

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
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Models.OrderDetails.AddressItem;
import com.evrevia.app.Ui.Models.OrderDetails.Item;
import com.evrevia.app.Ui.Models.OrderDetails.OrderDetailsResponse;
import com.evrevia.app.Ui.Models.OrderDetails.PackageDetailItem;
import com.evrevia.app.Ui.Models.OrderDetails.PackagesItem;
import com.evrevia.app.Ui.Models.OrderDetails.PackagesPatientsItem;
import com.evrevia.app.Ui.Models.OrderDetails.TestDetailItem;
import com.evrevia.app.Ui.Models.OrderDetails.TestPatientsItem;
import com.evrevia.app.Ui.Models.OrderDetails.TestsItem;
import com.evrevia.app.Ui.Models.PhleboDetails.PhleboDetailsRequest;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PermissionUtil;
import com.evrevia.app.base.util.PermissionUtils;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityOrderDetailsBinding;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements IScreen, so every reply from either ApiRequest arrives in handleResponse or
 * handleErrorMessage with the endpoint path as apiName.
 */
public class OrderDetailsActivity extends AppCompatActivity implements IScreen {
    ActivityOrderDetailsBinding binding;
    /**
     * apiRequest uses the client's default base URL. apiRequestv2 is bound to a separate v2 base
     * and is used only for the phlebotomist-details call.
     */
    ApiRequest apiRequest, apiRequestv2;
    /**
     * Request code that getPermission passes to PermissionUtils.checkPermission and that
     * onRequestPermissionsResult matches in its switch.
     */
    protected static final int REQUEST_STORAGE = 2;
    /**
     * Set from the order number in the order-details reply and used only in the title of the
     * shared image, so it stays "" until that reply is parsed.
     */
    String orderid = "";
    String booking_order_id = "";
    String lead_id = "";
    /**
     * Parsed order kept for setWebEngageEvent. It must be set before any status reply is handled,
     * or the analytics event is silently skipped.
     */
    Item orderItem;
    /**
     * Capitalised status from the order-details reply. setStatus shows it, and statustoUper falls
     * back to it when the new status is empty.
     */
    String orderstatus = "";
    /**
     * Maps a phlebo event_type from the backend to the label shown in tvStatus. handleResponse
     * compares these exact label strings to pick a tracker step, so a label changed here must also
     * change there.
     */
    HashMap<String, String> eventStatus = new HashMap<>();
    /**
     * Written by both the order-details and the phlebotomist-details responses. The last non-empty
     * write wins.
     */
    String trackurl = "";
    /**
     * Both stay "" until the phlebotomist-details reply arrives. The call icon is only made
     * visible once phleboContact has a value.
     */
    String phleboName = "", phleboContact = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        // apiRequest must exist before init runs, because init calls getOrderDetails, which uses
        // it at once.
        apiRequest = new ApiRequest(this, this);
        apiRequestv2 = new ApiRequest(this, "https://booking.api.crm.diagnostics.example/api/v2/", this);
        init();
        // Registers the dispatcher callback after init, so back presses from the system route to
        // handleBackPress.
        backPressCallBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.webEngageScreenTag(AppConstants.TAG_BOOKING_DETAILS);
    }

    /**
     * Fills the event-to-label table, starts the order-details request and wires every click
     * listener. The table is filled first so it is ready before any phlebo-event reply can be
     * mapped.
     */
    public void init() {
        // Three event types map to "Pending", three to "Phlebotomist Assigned", and two to
        // "Cancelled". For example, both cc_accept and phlebo_assigned show the same label and the
        // same tracker step 2.
        eventStatus.put("created", "Pending");
        eventStatus.put("rescheduled", "Pending");
        eventStatus.put("updated", "Pending");
        eventStatus.put("phlebo_accept", "Phlebotomist Assigned");
        eventStatus.put("phlebo_reached", "Phlebotomist Reached");
        eventStatus.put("cc_reject", "Cancelled");
        eventStatus.put("cc_accept", "Phlebotomist Assigned");
        eventStatus.put("phlebo_assigned", "Phlebotomist Assigned");
        eventStatus.put("cancelled", "Cancelled");
        eventStatus.put("collected", "Sample Collected");

        // Only sends the request. All views that depend on the order are filled later, in
        // handleResponse.
        getOrderDetails();
        binding.header.tvTitle.setText(R.string.order_details);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the AppCompatActivity path, super.onBackPressed hands the event to the
                // OnBackPressedDispatcher. That runs the callback registered in backPressCallBack,
                // so the header arrow and the system back button end in the same place.
                onBackPressed();
            }
        });

        // Sharing first goes through the storage-permission flow in getPermission, which calls
        // share() once writing an image is allowed.
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPermission();
            }
        });


        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlAlert.setVisibility(View.GONE);
            }
        });

        // rlBottom is only made visible by the six-hour check in handleResponse. Tapping it opens
        // the rlAlert panel, and tvClose hides that panel again.
        binding.rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlAlert.setVisibility(View.VISIBLE);
            }
        });

        binding.tvMobileNo.setText(AppConstants.CUSTOMER_SUPPORT);
        binding.cvWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The prefilled message text is URL-encoded with UTF-8 into the query string.
                    // The catch covers both the encoding exception and the case where no app can
                    // handle the link.
                    String url = "https://api.whatsapp.com/send?phone=" + AppConstants.WHATSAPP_SUPPORT + "" +
                            "&text=" + URLEncoder.encode("hi", "UTF-8");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.cvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed. The catch covers devices with no dialer.
                    Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT));
                    startActivity(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.ivPhleboCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Reads phleboContact when tapped, not when the listener is made, so it uses
                    // the number from the latest phlebotomist-details reply.
                    Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phleboContact));
                    startActivity(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.tvContactNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT));
                    startActivity(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.tvContactEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppConstants.CUSTOMER_MAILSUPPORT});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Example Diagnostics Booking");
                    // When no app resolves the intent, startActivity is skipped and the tap does
                    // nothing.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Opens TrackActivity only when trackurl has a value. That value comes from whichever
        // reply wrote it last, so one listener serves both sources.
        binding.tvTrackStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.checkforNullorEmpty(trackurl)) {
                    Intent i = new Intent(getApplicationContext(), TrackActivity.class);
                    i.putExtra(AppConstants.TRACK_URL, trackurl);
                    startActivity(i);
                }
            }
        });

        // Same guard and extra as the tvTrackStatus listener. This icon is only made visible once
        // a track URL is known.
        binding.layoutTrack1.ivTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.checkforNullorEmpty(trackurl)) {
                    Intent i = new Intent(getApplicationContext(), TrackActivity.class);
                    i.putExtra(AppConstants.TRACK_URL, trackurl);
                    startActivity(i);
                }
            }
        });

    }

    //    back press override
    @Override
    public void onBackPressed() {
        // When the activity was started with AppConstants.KEY, back does not return to the
        // previous screen. It starts HomeActivity in a new, cleared task, so the home screen
        // becomes the only screen in the back stack.
        if (getIntent().hasExtra(AppConstants.KEY)) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    //    back press handling for the dispatcher callback
    public void handleBackPress() {
        // Body run by the dispatcher callback. The KEY branch matches onBackPressed. The other
        // branch finishes directly instead of calling super, because calling the dispatcher again
        // from inside its own enabled callback would reach this method again.
        if (getIntent().hasExtra(AppConstants.KEY)) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    //    add callback to back press
    public void backPressCallBack() {
        // The callback is created enabled and tied to this activity's lifecycle, so it stops
        // receiving events once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }


    /**
     * With no connection, no request is sent and no progress dialog is shown, so the order views
     * keep their layout state. The order id is read from the ORDERID extra on every call.
     */
    public void getOrderDetails() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            // The second argument is the apiName that handleResponse matches to pick the branch
            // that parses this reply.
            apiRequest.ordersDetails(getIntent().getStringExtra(AppConstants.ORDERID), "Order/OrderDetails");
        }
    }

    /**
     * Called from the order-details branch after orderItem is set. Nothing happens when the
     * BOOKINGID extra is absent.
     */
    public void getOrderStatus() {
        if (NetworkUtil.checkInternetConnection(this)) {
            if (getIntent().hasExtra(AppConstants.BOOKINGID)) {
                booking_order_id = getIntent().getStringExtra(AppConstants.BOOKINGID);
                // A present but empty booking id skips the request and logs a "Pending" event
                // straight away. This is safe only because orderItem was already set by the
                // caller.
                if (Utility.checkforNullorEmpty(booking_order_id)) {
                    apiRequest.orderstatus(booking_order_id, "Order/OrderPhleboEvent");

                } else {
                    setWebEngageEvent("Pending");
                }

            }
        }
    }

    /**
     * Needs both a connection and a non-empty LEADID extra. The request goes through apiRequestv2
     * with the lead id wrapped in a PhleboDetailsRequest.
     */
    public void getPhleboDetails() {
        if (NetworkUtil.checkInternetConnection(this)) {
            if (getIntent().hasExtra(AppConstants.LEADID)) {
                lead_id = getIntent().getStringExtra(AppConstants.LEADID);
                if (Utility.checkforNullorEmpty(lead_id)) {
                    PhleboDetailsRequest phleboDetailsRequest = new PhleboDetailsRequest();
                    phleboDetailsRequest.setLeadId(lead_id);
                    apiRequestv2.phleboDetails(phleboDetailsRequest, "LeadBooking/ShowPhleboDeatilsByLeadID");
                }
            }
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        ProgressHUD.dismissDialog();
        if (apiName.equalsIgnoreCase("Order/OrderDetails")) {
            try {
                // Starts the phlebotomist request before parsing this reply. Its reply can arrive
                // before or after the rest of this branch runs.
                getPhleboDetails();
                Gson gson = new Gson();
                OrderDetailsResponse orderResponse = gson.fromJson(response, OrderDetailsResponse.class);
                Item item = orderResponse.getItem();
                // orderItem and orderstatus are stored before setStatus and getOrderStatus,
                // because both read them: setStatus shows orderstatus, and getOrderStatus can log
                // an event that reads orderItem.
                orderItem = item;
                orderstatus = statustoUper(item.getStatus());
                setStatus();
                getOrderStatus();
                orderid = item.getOrderNumber();
                // The scroll content and the share icon only appear once an order has been parsed,
                // so a failed or missing reply never shows them.
                binding.sv.setVisibility(View.VISIBLE);
                binding.ivShare.setVisibility(View.VISIBLE);
                // Amounts are shown exactly as the model returns them, prefixed with the rupee
                // sign, with no formatting or rounding here.
                binding.tvSubTotal.setText("₹" + item.getSubtotalAmount());
                binding.tvCollection.setText("₹" + item.getHomeCollectionCharges());
                binding.tvTotalAmount.setText("₹" + item.getNetPayableAmount());
                binding.tvDiscount.setText("₹" + item.getDiscountAmount());

                // A track URL from the order is stored and its icon shown. When the URL is empty
                // the icon is hidden and trackurl is left unchanged.
                if (Utility.checkforNullorEmpty(item.getTrack_url())) {
                    trackurl = item.getTrack_url();
                    binding.layoutTrack1.ivTrack.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutTrack1.ivTrack.setVisibility(View.GONE);
                }

                // The tip text is set in both branches. Only the visibility of the rlTip row
                // depends on whether the amount has a value.
                if (Utility.checkforNullorEmpty(item.getTipAmount())) {
                    binding.tvTipAmount.setText("₹" + item.getTipAmount());
                    binding.rlTip.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTipAmount.setText("₹" + item.getTipAmount());
                    binding.rlTip.setVisibility(View.GONE);
                }

                binding.tvOrderId.setText("OrderId " + item.getOrderNumber());
                // Keeps the first ten characters of updatedAt, the MM/dd/yyyy date part of a
                // longer timestamp, and rewrites them as day, short month name and year. A value
                // shorter than ten characters throws, and the outer catch then skips the rest of
                // this branch.
                binding.tvDate.setText("Placed on " + DateTimeUtil.convertDate(item.getUpdatedAt().substring(0, 10), "MM/dd/yyyy", "dd MMM yyyy"));
                // The collection date arrives as yyyy-MM-dd and is rewritten in the same display
                // format. The collection time is appended as given.
                binding.tvScheduleDate.setText("Scheduled for " + DateTimeUtil.convertDate(item.getCollection_date(), "yyyy-MM-dd", "dd MMM yyyy") + " " + item.getCollection_time());

                // The coupon row and its divider are shown only when a coupon code has a value.
                // The row shows the code itself, not a discount amount.
                if (Utility.checkforNullorEmpty(item.getCouponCode())) {
                    binding.view.setVisibility(View.VISIBLE);
                    binding.rlCouponDiscount.setVisibility(View.VISIBLE);
                    binding.tvCouponDiscount.setText(item.getCouponCode());
                } else {
                    binding.view.setVisibility(View.GONE);
                    binding.rlCouponDiscount.setVisibility(View.GONE);
                }

                ArrayList<String> stringArrayList = new ArrayList<>();
                // Only the first address is used. An empty address list throws here, and the outer
                // catch then abandons the remaining rendering.
                AddressItem addressItem = item.getAddress().get(0);
                if (Utility.checkforNullorEmpty(addressItem.getAddress1())) {
                    stringArrayList.add(addressItem.getAddress1());
                }

                if (Utility.checkforNullorEmpty(addressItem.getAddress2())) {
                    stringArrayList.add(addressItem.getAddress2());
                }

                if (Utility.checkforNullorEmpty(addressItem.getLocality())) {
                    stringArrayList.add(addressItem.getLocality());
                }
                if (Utility.checkforNullorEmpty(addressItem.getCityName())) {
                    stringArrayList.add(addressItem.getCityName());
                }
                if (Utility.checkforNullorEmpty(addressItem.getStateName())) {
                    stringArrayList.add(addressItem.getStateName());
                }
                if (Utility.checkforNullorEmpty(addressItem.getPincode())) {
                    stringArrayList.add(addressItem.getPincode());
                }
                // Only the parts that have a value are joined, so no empty slots appear. For
                // example, address1 "12 Park St", cityName "Pune" and pincode "411001", with the
                // rest empty, gives "12 Park St, Pune, 411001".
                binding.tvAddress.setText(TextUtils.join(", ", stringArrayList));

                // Mode "1" shows Online and "2" shows Cash on Delivery. Any other value leaves the
                // text view unchanged.
                if (item.getPaymentMode().equalsIgnoreCase("1")) {
                    binding.tvPaymentMode.setText("Online");
                } else if (item.getPaymentMode().equalsIgnoreCase("2")) {
                    binding.tvPaymentMode.setText("Cash on Delivery");
                }

                ArrayList<PackageDetailItem> packagesList = item.getPackages();
                ArrayList<TestDetailItem> testsList = item.getTests();

                ArrayList<PackagesPatientsItem> packagesPatientsList = item.getPackagesPatients();
                ArrayList<TestPatientsItem> testPatientsList = item.getTestPatients();

                ArrayList<String> packageListString = new ArrayList<>();
                ArrayList<String> testListString = new ArrayList<>();
                // For each ordered package, collects the names of the patients whose own package
                // list contains the same id, compared case-insensitively. A patient who lists the
                // id twice is named twice.
                for (PackageDetailItem packageItem : packagesList) {
                    String packageString = packageItem.getPackageName() + " x " + packageItem.getPackageQuantity();
                    ArrayList<String> patientNameList = new ArrayList<>();
                    for (PackagesPatientsItem patientItem : packagesPatientsList) {
                        for (PackagesItem packagesItem : patientItem.getPackages()) {
                            if (packagesItem.getPackageId().equalsIgnoreCase(packageItem.getPackageId())) {
                                patientNameList.add(patientItem.getName());
                            }

                        }
                    }
                    // Each entry is the name and quantity on one line, with the patients on the
                    // next. For example: "Lipid Profile x 2" newline "Patient A, Patient B".
                    // Entries are separated by a blank line when joined below.
                    packageString = packageString + "\n" + TextUtils.join(", ", patientNameList);
                    packageListString.add(packageString);
                }

                // Same matching as for packages, but keyed on the test detail id and using the
                // test-patient list.
                for (TestDetailItem testItem : testsList) {
                    String testString = testItem.getTestName() + " x " + testItem.getTestQuantity();
                    ArrayList<String> testPatientNameList = new ArrayList<>();
                    for (TestPatientsItem testPatientsItem : testPatientsList) {
                        for (TestsItem testsItem : testPatientsItem.getTests()) {
                            if (testsItem.getTestDetailId().equalsIgnoreCase(testItem.getTestDetailId())) {
                                testPatientNameList.add(testPatientsItem.getName());
                            }

                        }
                    }
                    testString = testString + "\n" + TextUtils.join(", ", testPatientNameList);
                    testListString.add(testString);
                }

                // With no packages, both the heading and the text are hidden. With packages, only
                // the heading is made visible here, and the text view keeps the visibility it
                // already has.
                if (packageListString.size() > 0) {
                    binding.tvPackageDetails.setText(TextUtils.join("\n\n", packageListString));
                    binding.tvPackages.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPackages.setVisibility(View.GONE);
                    binding.tvPackageDetails.setVisibility(View.GONE);
                }

                if (testListString.size() > 0) {
                    binding.tvTestDetails.setText(TextUtils.join("\n\n", testListString));
                    binding.tvTests.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTests.setVisibility(View.GONE);
                    binding.tvTestDetails.setVisibility(View.GONE);
                }
                // Has its own try, so a date that fails to parse only leaves rlBottom untouched
                // and does not reach the outer catch. createdAt is read as MM/dd/yyyy HH:mm:ss and
                // rewritten as yyyy-MM-dd HH:mm before six hours are added.
                try {
                    // the bottom option is shown only within 6 hours of order creation
                    if (DateTimeUtil.checkDate2(DateTimeUtil.getCurrentFullDate(), DateTimeUtil.addHour(DateTimeUtil.convertDate(item.getCreatedAt(), "MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm"), 6))) {
                        binding.rlBottom.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiName.equalsIgnoreCase("Order/OrderPhleboEvent")) {

            try {
                // The reply is a JSON array whose first element holds a "data" array. Only the
                // first event in that array is read.
                JSONArray mJsonArray1 = new JSONArray(response);

                JSONObject jsonObject1 = mJsonArray1.optJSONObject(0);
                JSONArray mJsonArray = jsonObject1.optJSONArray("data");
                // An empty data array leaves the status text and the tracker exactly as the
                // order-details branch set them.
                if (mJsonArray.length() > 0) {
                    JSONObject jsonObject = mJsonArray.optJSONObject(0);
                    // The event label replaces the order status text. Any status exception below
                    // leads the catch to call setStatus, which restores the order status text.
                    binding.tvStatus.setText(eventStatus.get(jsonObject.optString("event_type")));
                    setWebEngageEvent(eventStatus.get(jsonObject.optString("event_type")));
                    // Turns the text red when the label contains "cancel", ignoring case. Only the
                    // two labels that map to "Cancelled" match this.
                    if (binding.tvStatus.getText().toString().toLowerCase().contains("cancel")) {
                        binding.tvStatus.setTextColor(getResources().getColor(R.color.header_red));
                    }
                    // Label to tracker step: Pending 1, Phlebotomist Assigned 2, Phlebotomist
                    // Reached 3, Sample Collected 4, Cancelled 5. For example, event_type
                    // "phlebo_reached" maps to "Phlebotomist Reached" and then to setTrackView(3).
                    if (eventStatus.get(jsonObject.optString("event_type")).equalsIgnoreCase("Pending")) {
                        setTrackView(1);
                    } else if (eventStatus.get(jsonObject.optString("event_type")).equalsIgnoreCase("Phlebotomist Assigned")) {
                        setTrackView(2);
                    } else if (eventStatus.get(jsonObject.optString("event_type")).equalsIgnoreCase("Phlebotomist Reached")) {
                        setTrackView(3);
                    } else if (eventStatus.get(jsonObject.optString("event_type")).equalsIgnoreCase("Sample Collected")) {
                        setTrackView(4);
                    } else if (eventStatus.get(jsonObject.optString("event_type")).equalsIgnoreCase("Cancelled")) {
                        setTrackView(5);
                    } else {
                        setTrackView(1);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Restores tvStatus to the status from the order-details reply when this reply
                // cannot be parsed.
                setStatus();
            }
        } else if (apiName.equalsIgnoreCase("LeadBooking/ShowPhleboDeatilsByLeadID")) {

            try {
                JSONObject object = new JSONObject(response);
                // is_success is read as a string and compared case-insensitively to "true". Any
                // other value, or a missing key, skips the whole update.
                if (object.optString("is_success").equalsIgnoreCase("true")) {
                    JSONArray dataArray = object.optJSONArray("data");
                    // Only the first phlebotomist record is used. A missing data array throws and
                    // is caught below, which leaves the earlier views unchanged.
                    JSONObject dataObject = dataArray.optJSONObject(0);
                    phleboContact = dataObject.optString("phlebo_phone");
                    phleboName = dataObject.optString("phlebo_name");
                    // optString returns "" for a missing key. Only a non-empty link replaces the
                    // track URL taken from the order details.
                    String trackLink = dataObject.optString("phlebo_tracking_link");
                    if (Utility.checkforNullorEmpty(trackLink)) {
                        trackurl = trackLink;
                    }

                    // The name row and the call icon are revealed separately, so a record with a
                    // name and no phone shows the name without a working call button.
                    if (Utility.checkforNullorEmpty(phleboName)) {
                        binding.tvPhleboName.setText(phleboName);
                        binding.rlPhleboDetails.setVisibility(View.VISIBLE);
                    }

                    if (Utility.checkforNullorEmpty(phleboContact)) {
                        binding.ivPhleboCall.setVisibility(View.VISIBLE);
                    }

                    // Checks the field, not trackLink, so a URL already taken from the order
                    // details also reveals the icon here.
                    if (Utility.checkforNullorEmpty(trackurl)) {
                        binding.layoutTrack1.ivTrack.setVisibility(View.VISIBLE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void handleErrorMessage(String message, String apiName) {
        ProgressHUD.dismissDialog();

    }

    /**
     * Shows orderstatus and turns it red when it contains "cancel" or "fail", ignoring case. The
     * colour is never set back here, so once red it stays red for this activity.
     */
    public void setStatus() {
        binding.tvStatus.setText(orderstatus);
        if (binding.tvStatus.getText().toString().toLowerCase().contains("cancel") || binding.tvStatus.getText().toString().toLowerCase().contains("fail")) {
            binding.tvStatus.setTextColor(getResources().getColor(R.color.header_red));
        }
    }


    /**
     * The bitmap size comes from the caller and not from the view, so content larger than the
     * visible area can be captured. createBitmap needs both sizes to be positive, so this must run
     * after layout.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // Fills the bitmap with the view's background, or with white when there is none, before
        // drawing the view. Without this, an ARGB_8888 bitmap would start fully transparent.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    private void share(Bitmap finalBitmap) {
        try {
            Bitmap bitmap = finalBitmap;
            // Writes the image to the shared MediaStore with a title such as "Order(ORD123)" and
            // gets back a content URI string. Any failure, including a null result that fails to
            // parse, is caught, and no chooser opens.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Order(" + orderid + ")", null);
            Uri uri = Uri.parse(path);
            Intent Sharingintent = new Intent(Intent.ACTION_SEND);
            Sharingintent.setType("image/*");
            Sharingintent.putExtra(Intent.EXTRA_SUBJECT, "Example Diagnostics");
            Sharingintent.putExtra(Intent.EXTRA_TEXT, "");
            Sharingintent.putExtra(Intent.EXTRA_STREAM, uri);
            // Wraps the intent in a chooser, so the user picks the target app each time.
            startActivity(Intent.createChooser(Sharingintent, "Share using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android 12 (API S) and newer, this shares at once with no storage permission check. Older
     * versions go through WRITE_EXTERNAL_STORAGE.
     */
    public void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            share();

        } else if (PermissionUtil.neverAskAgainSelected(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // When PermissionUtil reports never-ask-again and checkPermission still returns false,
            // this shows a dialog pointing to the app settings instead of asking again.
            if (PermissionUtils.checkPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    REQUEST_STORAGE)) {

                share();

            } else {
                displayNeverAskAgainDialog();
            }
        } else {
            // When checkPermission returns false, no share happens here. The grant arrives later
            // in onRequestPermissionsResult under REQUEST_STORAGE.
            if (PermissionUtils.checkPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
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
                // Only the first grant result is checked, because a single permission is requested
                // under this code. An empty result array counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    share();

                } else {
                    // Passes the denial to PermissionUtil, whose neverAskAgainSelected check
                    // decides the branch in getPermission on later taps.
                    PermissionUtil.setShouldShowStatus(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                break;

        }
    }

    public void share() {
        // Uses the first child's measured height and width, so the whole llOrderdetails content is
        // captured, not only the part on screen.
        Bitmap b = getBitmapFromView(binding.llOrderdetails, binding.llOrderdetails.getChildAt(0).getHeight(), binding.llOrderdetails.getChildAt(0).getWidth());

        share(b);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. The positive button opens this app's
     * details page in the system settings so the permission can be granted by hand, and the
     * negative button only closes the dialog.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.storepermissions));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.permitmanul),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a package: URI from this app's own package name, which the
                        // app-details settings screen needs to know which app to show.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });

        builder.setNegativeButton(getString(R.string.closeapp),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Capitalises the first character and keeps the rest as it is: "cancelled" becomes "Cancelled"
     * and "in process" becomes "In process". An empty value or an exception returns the current
     * orderstatus, so the shown status is not blanked.
     */
    public String statustoUper(String status) {
        String data = orderstatus;
        try {
            if (Utility.checkforNullorEmpty(status)) {
                data = status.substring(0, 1).toUpperCase() + status.substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = orderstatus;
        }
        return data;
    }

    /**
     * Paints the older layoutTrack row. For steps 1 to 4, the lines and circles up to the step
     * turn dark green and the rest stay grey. Step 5 greens the assigned line and the cancelled
     * line, greys every circle except a red-bordered cancelled one, and switches the row to its
     * cancelled form through setVisibility(2).
     */
    public void setTrackViewOld(int status) {
        if (status == 1) {
            binding.layoutTrack.lineAssigned.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.lineReached.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.lineCollected.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.lineCancelled.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.viewAssigned.setBackgroundResource(R.drawable.circle_darkgrey);
            binding.layoutTrack.viewReached.setBackgroundResource(R.drawable.circle_darkgrey);
            binding.layoutTrack.viewCollected.setBackgroundResource(R.drawable.circle_darkgrey);
            binding.layoutTrack.viewCancelled.setBackgroundResource(R.drawable.circle_darkgrey);
            setVisibility(1);
        }

        if (status == 2) {
            binding.layoutTrack.lineAssigned.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            binding.layoutTrack.lineReached.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.lineCollected.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.lineCancelled.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.viewAssigned.setBackgroundResource(R.drawable.circle_darkgreen);
            binding.layoutTrack.viewReached.setBackgroundResource(R.drawable.circle_darkgrey);
            binding.layoutTrack.viewCollected.setBackgroundResource(R.drawable.circle_darkgrey);
            binding.layoutTrack.viewCancelled.setBackgroundResource(R.drawable.circle_darkgrey);
            setVisibility(1);
        }

        if (status == 3) {
            binding.layoutTrack.lineAssigned.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            binding.layoutTrack.lineReached.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            binding.layoutTrack.lineCollected.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.lineCancelled.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.viewAssigned.setBackgroundResource(R.drawable.circle_darkgreen);
            binding.layoutTrack.viewReached.setBackgroundResource(R.drawable.circle_darkgreen);
            binding.layoutTrack.viewCollected.setBackgroundResource(R.drawable.circle_darkgrey);
            binding.layoutTrack.viewCancelled.setBackgroundResource(R.drawable.circle_darkgrey);
            setVisibility(1);
        }

        if (status == 4) {
            binding.layoutTrack.lineAssigned.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            binding.layoutTrack.lineReached.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            binding.layoutTrack.lineCollected.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            binding.layoutTrack.lineCancelled.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.viewAssigned.setBackgroundResource(R.drawable.circle_darkgreen);
            binding.layoutTrack.viewReached.setBackgroundResource(R.drawable.circle_darkgreen);
            binding.layoutTrack.viewCollected.setBackgroundResource(R.drawable.circle_darkgreen);
            binding.layoutTrack.viewCancelled.setBackgroundResource(R.drawable.circle_darkgrey);
            setVisibility(1);
        }

        if (status == 5) {
            binding.layoutTrack.lineAssigned.setBackgroundColor(getResources().getColor(R.color.darkgreen));
            binding.layoutTrack.lineReached.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.lineCollected.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack.lineCancelled.setBackgroundColor(getResources().getColor(R.color.darkgreen));

            binding.layoutTrack.viewAssigned.setBackgroundResource(R.drawable.circle_darkgrey);
            binding.layoutTrack.viewReached.setBackgroundResource(R.drawable.circle_darkgrey);
            binding.layoutTrack.viewCollected.setBackgroundResource(R.drawable.circle_darkgrey);
            binding.layoutTrack.viewCancelled.setBackgroundResource(R.drawable.circle_border_red);

            setVisibility(2);
        }
    }

    /**
     * Reveals the rlTrackPhlebo container first, so the tracker appears on the first status reply.
     * Each step then repaints every piece, so calling it again with a different step leaves
     * nothing from the previous state.
     */
    public void setTrackView(int status) {
        binding.rlTrackPhlebo.setVisibility(View.VISIBLE);


        // The nine connector segments come in groups of three per stage. Step 2 colours segments 1
        // to 3, step 3 colours 1 to 6, and step 4 colours all 9. At step 1 all are grey and only
        // the Pending tick is shown.
        if (status == 1) {

            binding.layoutTrack1.view1.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view2.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view3.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view4.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view5.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view6.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view7.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view8.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view9.setBackgroundColor(getResources().getColor(R.color.gray72));

            binding.layoutTrack1.ivPending.setImageResource(R.drawable.blue_tick);

            binding.layoutTrack1.ivAssigned.setImageResource(R.drawable.circle_border_greyy);
            binding.layoutTrack1.ivReached.setImageResource(R.drawable.circle_border_greyy);
            binding.layoutTrack1.ivCollected.setImageResource(R.drawable.circle_border_greyy);

            binding.layoutTrack1.tvPending.setTextColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.tvAssigned.setTextColor(getResources().getColor(R.color.gray47));
            binding.layoutTrack1.tvReached.setTextColor(getResources().getColor(R.color.gray47));
            binding.layoutTrack1.tvCollected.setTextColor(getResources().getColor(R.color.gray47));

            binding.layoutTrack1.llCancelDetails.setVisibility(View.GONE);
            binding.layoutTrack1.llSuccessDetails.setVisibility(View.VISIBLE);

        }

        if (status == 2) {

            binding.layoutTrack1.view1.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view2.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view3.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view4.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view5.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view6.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view7.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view8.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view9.setBackgroundColor(getResources().getColor(R.color.gray72));

            binding.layoutTrack1.ivPending.setImageResource(R.drawable.blue_tick);
            binding.layoutTrack1.ivAssigned.setImageResource(R.drawable.blue_tick);
            binding.layoutTrack1.ivReached.setImageResource(R.drawable.circle_border_greyy);
            binding.layoutTrack1.ivCollected.setImageResource(R.drawable.circle_border_greyy);

            binding.layoutTrack1.tvPending.setTextColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.tvAssigned.setTextColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.tvReached.setTextColor(getResources().getColor(R.color.gray47));
            binding.layoutTrack1.tvCollected.setTextColor(getResources().getColor(R.color.gray47));

            binding.layoutTrack1.llCancelDetails.setVisibility(View.GONE);
            binding.layoutTrack1.llSuccessDetails.setVisibility(View.VISIBLE);

        }

        if (status == 3) {

            binding.layoutTrack1.view1.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view2.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view3.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view4.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view5.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view6.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view7.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view8.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view9.setBackgroundColor(getResources().getColor(R.color.gray72));

            binding.layoutTrack1.ivPending.setImageResource(R.drawable.blue_tick);
            binding.layoutTrack1.ivAssigned.setImageResource(R.drawable.blue_tick);
            binding.layoutTrack1.ivReached.setImageResource(R.drawable.blue_tick);
            binding.layoutTrack1.ivCollected.setImageResource(R.drawable.circle_border_greyy);

            binding.layoutTrack1.tvPending.setTextColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.tvAssigned.setTextColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.tvReached.setTextColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.tvCollected.setTextColor(getResources().getColor(R.color.gray47));

            binding.layoutTrack1.llCancelDetails.setVisibility(View.GONE);
            binding.layoutTrack1.llSuccessDetails.setVisibility(View.VISIBLE);

        }

        if (status == 4) {
            binding.layoutTrack1.view1.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view2.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view3.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view4.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view5.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view6.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view7.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view8.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view9.setBackgroundColor(getResources().getColor(R.color.theme_color));

            binding.layoutTrack1.ivPending.setImageResource(R.drawable.blue_tick);
            binding.layoutTrack1.ivAssigned.setImageResource(R.drawable.blue_tick);
            binding.layoutTrack1.ivReached.setImageResource(R.drawable.blue_tick);
            binding.layoutTrack1.ivCollected.setImageResource(R.drawable.blue_tick);

            binding.layoutTrack1.tvPending.setTextColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.tvAssigned.setTextColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.tvReached.setTextColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.tvCollected.setTextColor(getResources().getColor(R.color.theme_color));

            binding.layoutTrack1.llCancelDetails.setVisibility(View.GONE);
            binding.layoutTrack1.llSuccessDetails.setVisibility(View.VISIBLE);
        }

        // Cancelled: the first three segments are coloured and only the Pending tick is set. The
        // cancel details replace the success details. The four step labels keep whatever colours
        // they had.
        if (status == 5) {
            binding.layoutTrack1.view1.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view2.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view3.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.layoutTrack1.view4.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view5.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view6.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view7.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view8.setBackgroundColor(getResources().getColor(R.color.gray72));
            binding.layoutTrack1.view9.setBackgroundColor(getResources().getColor(R.color.gray72));

            binding.layoutTrack1.ivPending.setImageResource(R.drawable.blue_tick);
            binding.layoutTrack1.ivAssigned.setImageResource(R.drawable.circle_border_greyy);
            binding.layoutTrack1.ivReached.setImageResource(R.drawable.circle_border_greyy);
            binding.layoutTrack1.ivCollected.setImageResource(R.drawable.circle_border_greyy);


            binding.layoutTrack1.llCancelDetails.setVisibility(View.VISIBLE);
            binding.layoutTrack1.llSuccessDetails.setVisibility(View.GONE);
        }

    }


    /**
     * Used by setTrackViewOld. Type 1 shows the four-step progress and hides every cancelled
     * piece. Any other value hides the progress pieces, shows the cancelled line, circle, label
     * and viewCancel, and then always reveals rlTrack.
     */
    public void setVisibility(int type) {
        if (type == 1) {
            binding.layoutTrack.lineAssigned.setVisibility(View.VISIBLE);
            binding.layoutTrack.lineReached.setVisibility(View.VISIBLE);
            binding.layoutTrack.lineCollected.setVisibility(View.VISIBLE);
            binding.layoutTrack.lineCancelled.setVisibility(View.GONE);
            binding.layoutTrack.viewAssigned.setVisibility(View.VISIBLE);
            binding.layoutTrack.viewReached.setVisibility(View.VISIBLE);
            binding.layoutTrack.viewCollected.setVisibility(View.VISIBLE);
            binding.layoutTrack.viewCancelled.setVisibility(View.GONE);
            binding.layoutTrack.tvPending.setVisibility(View.VISIBLE);
            binding.layoutTrack.tvAssigned.setVisibility(View.VISIBLE);
            binding.layoutTrack.tvReached.setVisibility(View.VISIBLE);
            binding.layoutTrack.tvSampleCollected.setVisibility(View.VISIBLE);
            binding.layoutTrack.tvCancelled.setVisibility(View.GONE);
            binding.layoutTrack.viewCancel.setVisibility(View.GONE);
        } else {
            binding.layoutTrack.lineAssigned.setVisibility(View.GONE);
            binding.layoutTrack.lineReached.setVisibility(View.GONE);
            binding.layoutTrack.lineCollected.setVisibility(View.GONE);
            binding.layoutTrack.lineCancelled.setVisibility(View.VISIBLE);
            binding.layoutTrack.viewAssigned.setVisibility(View.GONE);
            binding.layoutTrack.viewReached.setVisibility(View.GONE);
            binding.layoutTrack.viewCollected.setVisibility(View.GONE);
            binding.layoutTrack.viewCancelled.setVisibility(View.VISIBLE);
            binding.layoutTrack.tvPending1.setVisibility(View.GONE);
            binding.layoutTrack.tvAssigned.setVisibility(View.GONE);
            binding.layoutTrack.tvReached.setVisibility(View.GONE);
            binding.layoutTrack.tvSampleCollected.setVisibility(View.GONE);
            binding.layoutTrack.tvCancelled.setVisibility(View.VISIBLE);
            binding.layoutTrack.viewCancel.setVisibility(View.VISIBLE);
        }
        binding.rlTrack.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one analytics event per status. Patient names from the package and test lists are
     * deduplicated in first-seen order and joined with a bare comma, for example "Patient
     * A,Patient B". Needs orderItem to be set; otherwise the exception is caught and nothing is
     * sent.
     */
    public void setWebEngageEvent(String status) {

        try {
            Map<String, Object> attributes = new HashMap<>();
            ArrayList<String> patienNameList = new ArrayList<>();
            if (orderItem.getPackagesPatients() != null) {
                for (PackagesPatientsItem patientItem : orderItem.getPackagesPatients()) {
                    if (!patienNameList.contains(patientItem.getName())) {
                        patienNameList.add(patientItem.getName());
                    }
                }
            }

            if (orderItem.getTestPatients() != null) {
                for (TestPatientsItem testPatientsItem : orderItem.getTestPatients()) {
                    if (!patienNameList.contains(testPatientsItem.getName())) {
                        patienNameList.add(testPatientsItem.getName());
                    }
                }
            }
            attributes.put("Patient Name", TextUtils.join(",", patienNameList));
            attributes.put("Order ID", orderItem.getOrderNumber());
            attributes.put("Order Status", status);
            // Uses the same first-ten-characters slice of updatedAt as the screen, but rewrites it
            // as yyyy-MM-dd for the event attribute.
            attributes.put("Placed on", DateTimeUtil.convertDate(orderItem.getUpdatedAt().substring(0, 10), "MM/dd/yyyy", "yyyy-MM-dd"));
            attributes.put("Amount", orderItem.getNetPayableAmount());
            Utility.webEngageEvent(AppConstants.EVENT_ORDERDETAILS, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
