/*
 * Shows the detail screen for one lab test or package, opened either from a link whose query
 * carries type and id or from intent extras of the same names. init chooses the endpoint from
 * type, ApiRequest sends the request, and handleResponse fills the header, prices, description,
 * prerequisites, FAQ list and component lists from the parsed JSON. handleResponse receives the
 * endpoint name back through IScreen. The same callback handles cart replies: add, update and
 * delete all report under "Order/Cart", after which the stored cart count and cart JSON are
 * refreshed and checkCart either shows the bottom bar or leaves for the cart. The fields type,
 * pid, id and isBook carry state from a click to its later response, so they must be set before
 * the request is sent.
 */
package com.evrevia.app.Ui.Tests;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Models.Cart.CartItemRequest;
import com.evrevia.app.Ui.Models.Cart.CartRequest;
import com.evrevia.app.Ui.Models.CartList.CartResponse;
import com.evrevia.app.Ui.Models.DoctorCompModel;
import com.evrevia.app.Ui.Models.PackageDetail.FAQItem;
import com.evrevia.app.Ui.Models.PackageDetail.PackageDetail;
import com.evrevia.app.Ui.Models.PackageDetail.PackageDetailResponse;
import com.evrevia.app.Ui.Models.TestDetail.TestDetail;
import com.evrevia.app.Ui.Models.TestDetail.TestDetailResponse;
import com.evrevia.app.Ui.Tests.Adapter.DoctorCompAdapter;
import com.evrevia.app.Ui.Tests.Adapter.FAQAdapter;
import com.evrevia.app.Ui.Tests.Adapter.TestSymptomsAdapter;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityTestDetailBinding;

import java.util.ArrayList;

/**
 * The activity is its own click listener and its own API callback target, so every button and
 * every network reply is dispatched by view id or endpoint name inside this one class.
 */
public class TestDetailActivity extends AppCompatActivity implements View.OnClickListener, IScreen {

    /**
     * Generated binding for activity_test_detail. It is assigned in onCreate before init runs, and
     * every view access goes through it.
     */
    ActivityTestDetailBinding binding;
    /**
     * Built with this activity as both context and IScreen, so each request's result comes back to
     * handleResponse or handleErrorMessage.
     */
    ApiRequest apiRequest;
    /**
     * Null until a successful package detail response arrives. The package branches of the cart
     * and share clicks read it.
     */
    PackageDetail packageDetail;
    /**
     * Null until a successful test detail response arrives. It is used like packageDetail for the
     * test type.
     */
    TestDetail testDetail;
    /**
     * Rows for the rvDoctorList adapter. Each successful detail response appends five entries,
     * titled Component, Specimen, Method, Cut Off Time and Quantity and Temperature, in that
     * order.
     */
    ArrayList<DoctorCompModel> doctorList = new ArrayList<>();
    /**
     * Replaced with the list from the detail response, then passed to setFAQAdapter.
     */
    ArrayList<FAQItem> faqList = new ArrayList<>();
    /**
     * Backing list for the symptoms adapter. init fills it with four empty strings.
     */
    ArrayList<String> testSmyList = new ArrayList<>();
    /**
     * Test code of the item last sent to the cart. The Order/Cart response uses it to decide which
     * state the add-to-cart button should show.
     */
    String id = "";
    /**
     * Set by the two booking clicks so that the next checkCart that finds a non-empty cart closes
     * this screen and heads to the cart. It is cleared inside that branch and by the plain
     * add-to-cart click.
     */
    boolean isBook = false;
    /**
     * True when the activity was started from a URI. It changes back navigation and the exit after
     * booking so that HomeActivity is started explicitly.
     */
    boolean isDeeplink=false;
    /**
     * Either AppConstants.PACKAGES or AppConstants.TESTS, compared without case. It selects the
     * endpoint, the response branch and the cart and share logic.
     */
    String type = "";
    /**
     * Item id sent to the detail endpoints, read from the link query or from the "id" extra.
     */
    String pid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Standard activity setup: bind the layout, create the API helper, then run init, which
        // may start a network request right away.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_detail);
        apiRequest = new ApiRequest(this, this);
        init();
    }


    /**
     * Reads the launch data, requests the matching detail, and wires the static views and click
     * listeners.
     */
    public void init() {

        // A link without a "type" parameter leaves type null, so equalsIgnoreCase throws. The
        // catch swallows it and no detail request is made from the link.
        try {
            Intent appLinkIntent = getIntent();
            String appLinkAction = appLinkIntent.getAction();
            Uri appLinkData = appLinkIntent.getData();
            if (appLinkData != null) {
                // Set before anything else here can throw, so back navigation and post-booking
                // exit use the link behaviour even if parsing later fails.
                isDeeplink=true;
                LogUtil.showErrorLog("ACTION", appLinkAction+"..");
                LogUtil.showErrorLog("data", appLinkData.toString()+"..");
                // getQueryParameter returns the decoded value, or null when the key is absent. For
                // example, a query of ?type=Tests&id=42 gives type "Tests" and pid "42".
                type = appLinkData.getQueryParameter("type");
                pid = appLinkData.getQueryParameter("id");
                LogUtil.showErrorLog("type", type+"..");
                LogUtil.showErrorLog("pid", pid+"..");

                // Fall back to a default city when none has been chosen yet
                if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY_ID, ""))) {
                    // Written only in the branch where Utility.checkforNullorEmpty returns false
                    // for the stored city id. The city name is stored next to it so both
                    // preferences stay in step.
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.CITY_ID, "100");

                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.CITY, "Gurugram");
                }
                // Dispatch by type. Any other value requests nothing, and the scroll view keeps
                // whatever visibility the layout gives it.
                if(type.equalsIgnoreCase(AppConstants.PACKAGES)){
                        getPackageDetails();

                }
                else if(type.equalsIgnoreCase(AppConstants.TESTS))
                    {
                    getTestDetails();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Intent extras are checked after the link, so when both are present, the extras overwrite
        // type and pid and a second detail request is sent.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");

            // The id extra is read only inside a known type, so an unknown type leaves pid as set
            // by the link or as the empty default.
            if (type.equalsIgnoreCase(AppConstants.PACKAGES)) {
                pid = getIntent().getStringExtra("id");
                getPackageDetails();
            } else if (type.equalsIgnoreCase(AppConstants.TESTS)) {
                pid = getIntent().getStringExtra("id");
                getTestDetails();

            }
        }
        // The symptoms adapter is given four empty strings as its whole data.
        testSmyList.add("");
        testSmyList.add("");
        testSmyList.add("");
        testSmyList.add("");

        TestSymptomsAdapter testSymptomsAdapter = new TestSymptomsAdapter(this, testSmyList);
        binding.paramsLayout.rvSymptoms.setAdapter(testSymptomsAdapter);
        binding.rlBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivDetails.setOnClickListener(this);
        binding.tvAddtoCart.setOnClickListener(this);
        binding.tvBookNow.setOnClickListener(this);
        // The bottom bar uses the same click path as booking: it sets isBook and calls checkCart,
        // which then leaves for the cart when the stored count is non-zero.
        binding.rlBottom.setOnClickListener(this);
        binding.tvReadMore.setOnClickListener(this);
        binding.paramsLayout.tvClose.setOnClickListener(this);

    }

    /**
     * Shows the FAQ card only when the list from the response has entries. Otherwise the card is
     * hidden, so a test with no FAQs shows no empty section. A null list from the response would
     * throw on size().
     */
    public void setFAQAdapter() {
        if (faqList.size() > 0) {
            FAQAdapter faqAdapter = new FAQAdapter(this, faqList);
            binding.rvFaqList.setAdapter(faqAdapter);
            binding.cvFaq.setVisibility(View.VISIBLE);
        } else {
            binding.cvFaq.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a link, back starts HomeActivity and closes this screen instead of just
        // popping it.
        if(isDeeplink){
            startActivity(new Intent(TestDetailActivity.this, HomeActivity.class));
            finish();

        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case runs one user action. The cart cases start a request, and its result is
        // finished later in handleResponse.
        switch (view.getId()) {
            case R.id.tvReadMore: {
                // tvDescription and tvDescription1 hold the same text and are swapped to expand or
                // collapse it. Only one is visible at a time, and the label flips between Read
                // Less and Read More.
                if (binding.tvDescription.getVisibility() == View.VISIBLE) {
                    binding.tvDescription.setVisibility(View.GONE);
                    binding.tvDescription1.setVisibility(View.VISIBLE);
                    binding.tvReadMore.setText("Read Less...");
                } else {
                    binding.tvReadMore.setText("Read More...");
                    binding.tvDescription.setVisibility(View.VISIBLE);
                    binding.tvDescription1.setVisibility(View.GONE);
                    // The scroll is posted so it runs after the layout change from the visibility
                    // swap. Scrolling right away would use the taller expanded height.
                    binding.svParent.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.svParent.scrollTo(0, binding.svParent.getTop());
                        }
                    });
                }
            }
            break;
            case R.id.tvClose:
                binding.paramsLayout.rlParent.setVisibility(View.GONE);
                break;
            case R.id.ivShare:

                // Nothing is shared until the matching detail has loaded. If mrp equals price, the
                // mrp is sent; otherwise the price is sent. Either way the shared amount is the
                // selling price.
                if (type.equalsIgnoreCase(AppConstants.PACKAGES) && packageDetail != null) {
                    if (packageDetail.getMrp().equalsIgnoreCase(packageDetail.getPrice())) {
                        shareApp("Package", packageDetail.getTestName(), packageDetail.getMrp());
                    }
                    else {
                        shareApp("Package", packageDetail.getTestName(), packageDetail.getPrice());
                    }
                } else if (type.equalsIgnoreCase(AppConstants.TESTS) && testDetail != null) {
                    if (testDetail.getMrp().equalsIgnoreCase(testDetail.getPrice())) {
                        shareApp("Test", testDetail.getName(), testDetail.getMrp());
                    }
                    else {
                        shareApp("Test", testDetail.getName(), testDetail.getPrice());
                    }
                }
                break;
            case R.id.ivDetails:
                // Shows the parameters overlay and slides its inner panel in. tvClose hides the
                // whole overlay again without an animation.
                binding.paramsLayout.rlParent.setVisibility(View.VISIBLE);
                Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                binding.paramsLayout.rlParams.startAnimation(slideUp);
                break;
            case R.id.rlBack:
                // Routed through onBackPressed so the link-launch rule applies to the on-screen
                // back button as well.
                onBackPressed();
                break;
            case R.id.rlBottom:
                // isBook is set before checkCart so that a non-empty cart makes the screen finish
                // and open the cart.
                isBook = true;
                checkCart();
                break;
            case R.id.tvBookNow:
                // A user who is not logged in is sent to LoginActivity, and nothing else happens
                // for this click.
                if (checkLogin()) {
                    isBook = true;
                    if (type.equalsIgnoreCase(AppConstants.PACKAGES)) {
                        // id is stored before the request so the later Order/Cart response can
                        // test whether this item is now in the cart. This branch reads
                        // packageDetail, which is set only after the package detail response
                        // succeeds.
                        id = packageDetail.getTestCode();
                        // If the item is already in the cart, no request is needed and checkCart
                        // leaves for the cart at once. Otherwise it is added first, and the
                        // response handler's own checkCart call performs the exit.
                        if (Utility.checkProduct(this, packageDetail.getTestCode()))
                            checkCart();
                        else {
                            addtoCartPackage(packageDetail);
                        }
                    } else if (type.equalsIgnoreCase(AppConstants.TESTS)) {
                        id = testDetail.getTestCode();
                        if (Utility.checkProduct(this, testDetail.getTestCode()))
                            checkCart();
                        else
                            addtoCartTest(testDetail);
                    }
                }
                break;
            case R.id.tvAddtoCart:
                if (checkLogin()) {
                    // Plain add-to-cart must not leave the screen, so isBook is cleared even if an
                    // earlier booking click set it.
                    isBook = false;
                    if (type.equalsIgnoreCase(AppConstants.PACKAGES)) {
                        id = packageDetail.getTestCode();
                        // The button acts as a toggle: an item already in the cart is deleted, any
                        // other item is added. Both replies come back as "Order/Cart" and restyle
                        // the button.
                        if (Utility.checkProduct(this, packageDetail.getTestCode()))
                            removeCart(packageDetail.getTestCode());
                        else {
                            addtoCartPackage(packageDetail);
                        }

                    } else if (type.equalsIgnoreCase(AppConstants.TESTS)) {
                        id = testDetail.getTestCode();
                        if (Utility.checkProduct(this, testDetail.getTestCode()))
                            removeCart(testDetail.getTestCode());
                        else
                            addtoCartTest(testDetail);
                    }
                }
                break;
        }
    }

    /**
     * Inflates one chip with the name into the parameters flex layout. desc is accepted but not
     * used. Chips are only appended, never cleared here.
     */
    public void addParamView(String testName, String desc) {

        View paramView = LayoutInflater.from(this).inflate(R.layout.layout_testfilter, null);
        TextView tvName = (TextView) paramView.findViewById(R.id.tvName);
        tvName.setText(testName);
        binding.paramsLayout.flexParams.addView(paramView);
    }

    /**
     * With no connection, this returns silently with no dialog and no message. Otherwise the
     * blocking dialog opened here stays up until handleResponse or handleErrorMessage dismisses
     * it.
     */
    public void getPackageDetails() {
        if (NetworkUtil.checkInternetConnection(this)) {

            ProgressHUD.showDialog(this, "", false);
            // The endpoint string doubles as the apiName in the callback, so it must match the
            // branch test in handleResponse exactly, ignoring case.
            apiRequest.packageDetails(pid, PreferenceUtil.getStringPrefs(this, PreferenceUtil.LAB_ID, ""), "Package/PackageDetailsByIdV2");
        }
    }

    /**
     * Same flow as getPackageDetails, for the test endpoint. Its response is matched by the
     * "Test/TestDetailsByIdV2" branch.
     */
    public void getTestDetails() {
        if (NetworkUtil.checkInternetConnection(this)) {

            ProgressHUD.showDialog(this, "", false);
            apiRequest.testDetails(pid, PreferenceUtil.getStringPrefs(this, PreferenceUtil.LAB_ID, ""), "Test/TestDetailsByIdV2");
        }
    }

    /**
     * Builds a one-item cart request from the loaded package. The test code fills both code and
     * id, and the customer id comes from preferences.
     */
    public void addtoCartPackage(PackageDetail packageDetail) {
        if (NetworkUtil.checkInternetConnection(this)) {

            ProgressHUD.showDialog(this, "", false);
            CartItemRequest cartItemRequest = new CartItemRequest();
            cartItemRequest.setType(packageDetail.getType());
            cartItemRequest.setCode(packageDetail.getTestCode());
            cartItemRequest.setId(packageDetail.getTestCode());
            cartItemRequest.setPrice(packageDetail.getPrice());
            cartItemRequest.setMrp(packageDetail.getMrp());
            cartItemRequest.setName(packageDetail.getTestName());
            cartItemRequest.setSlug(packageDetail.getTestSlug());
            cartItemRequest.setParameter(packageDetail.getParameters());
            cartItemRequest.setProfile(packageDetail.getProfile());
            CartRequest cartRequest = new CartRequest();
            ArrayList<CartItemRequest> itemRequests = new ArrayList<>();
            itemRequests.add(cartItemRequest);
            cartRequest.setCartItemRequest(itemRequests);
            cartRequest.setCustomer_id(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""));
            cartRequest.setCollection_time("");
            cartRequest.setId("0");
            // The patient list is set after the item is already in the request list. This still
            // works because the list holds the same object, not a copy.
            cartItemRequest.setPatientIds(new ArrayList<>());

            // The endpoint is picked from the stored cart count: addtoCart when
            // Utility.checkforNullorEmpty returns false for it, updateCart otherwise. Both use
            // "Order/Cart", so one response branch serves both.
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CARTCOUNT, "0"))) {

                apiRequest.addtoCart(cartRequest, "Order/Cart");
            } else {
                apiRequest.updateCart(cartRequest, "Order/Cart");
            }
        }
    }

    /**
     * Same request building as addtoCartPackage, but the name and slug come from the TestDetail
     * getters.
     */
    public void addtoCartTest(TestDetail testDetail) {
        if (NetworkUtil.checkInternetConnection(this)) {

            ProgressHUD.showDialog(this, "", false);
            CartItemRequest cartItemRequest = new CartItemRequest();
            cartItemRequest.setType(testDetail.getType());
            cartItemRequest.setCode(testDetail.getTestCode());
            cartItemRequest.setId(testDetail.getTestCode());
            cartItemRequest.setPrice(testDetail.getPrice());
            cartItemRequest.setMrp(testDetail.getMrp());
            cartItemRequest.setName(testDetail.getName());
            cartItemRequest.setSlug(testDetail.getTest_slug());
            cartItemRequest.setParameter(testDetail.getParameters());
            cartItemRequest.setProfile(testDetail.getProfile());
            CartRequest cartRequest = new CartRequest();
            ArrayList<CartItemRequest> itemRequests = new ArrayList<>();
            itemRequests.add(cartItemRequest);
            cartRequest.setCartItemRequest(itemRequests);
            cartRequest.setCustomer_id(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""));
            cartRequest.setCollection_time("");
            cartRequest.setId("0");
            cartItemRequest.setPatientIds(new ArrayList<>());

            // Same add-versus-update choice as for packages, driven only by the stored cart count.
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CARTCOUNT, "0"))) {

                apiRequest.addtoCart(cartRequest, "Order/Cart");
            } else {
                apiRequest.updateCart(cartRequest, "Order/Cart");
            }
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        // Every reply first closes the progress dialog. The branches then parse the JSON according
        // to which endpoint answered.
        ProgressHUD.dismissDialog();
        // Shared by add, update and delete. The saved count and raw JSON become the cart state
        // that Utility.checkProduct and checkCart read.
        if (apiName.equalsIgnoreCase("Order/Cart")) {
            try {
                ProgressHUD.dismissDialog();
                CartResponse cartResponse = new Gson().fromJson(response, CartResponse.class);
                if (cartResponse.getStatus().equalsIgnoreCase("Success")) {
                    ArrayList cartData = cartResponse.getItem().getCartData();
                    // The count is saved as the size of the returned cart data. For example, a
                    // reply with three items stores "3", and checkCart then shows the bottom bar.
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTCOUNT, "" + cartData.size());
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTDATA, "" + response);
                    // The button state follows the cart just saved rather than the action just
                    // taken. So an add that the server did not apply still shows Add to Cart.
                    if (Utility.checkProduct(this, id)) {
                        binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
                        binding.tvAddtoCart.setText(getString(R.string.added));
                        binding.tvAddtoCart.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        binding.tvAddtoCart.setBackgroundResource(R.drawable.bg_yellow);
                        binding.tvAddtoCart.setText(getString(R.string.add_to_cart));
                        binding.tvAddtoCart.setTextColor(getResources().getColor(R.color.theme_color));
                    }
                    // This is the step that finishes a booking. With isBook set and a non-zero
                    // count, checkCart closes this screen and heads to the cart.
                    checkCart();

                } else {
                    // On a failure status, the message is shown and the stored cart is reset to
                    // empty, so the bottom bar hides on the next checkCart.
                    ToastUtil.showToastLong(this, cartResponse.getMessage());
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTDATA, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiName.equalsIgnoreCase("Package/PackageDetailsByIdV2")) {
            // Any parsing or null error in this block is caught and printed, leaving the screen
            // partly filled and the progress dialog already closed.
            try {
                PackageDetailResponse detailResponse = new Gson().fromJson(response, PackageDetailResponse.class);
                if (detailResponse.getStatus().equalsIgnoreCase("Success")) {
                    // The scroll view is revealed only after a successful parse, so a failed
                    // response leaves the content hidden.
                    binding.svParent.setVisibility(View.VISIBLE);
                    packageDetail = detailResponse.getItem();
                    binding.tvName.setText(packageDetail.getTestName());
                    faqList = packageDetail.getFaqs();
                    setFAQAdapter();
                    PicassoTrustAll.getInstance(this).load(packageDetail.getImage()).placeholder(R.drawable.dummybanner).into(binding.ivImage);
                    binding.tvParameters.setText(packageDetail.getParameters() + " Parameters");
                    binding.paramsLayout.tvParameters.setText(packageDetail.getParameters() + " Parameters");
                    binding.paramsLayout.tvTestName.setText(packageDetail.getName());
                    // Only the Added state is applied here. Otherwise the button keeps its layout
                    // defaults.
                    if (Utility.checkProduct(this, packageDetail.getTestCode())) {
                        binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
                        binding.tvAddtoCart.setText("Added");
                        binding.tvAddtoCart.setTextColor(getResources().getColor(R.color.white));
                    }
                    binding.tvMRP.setText("\u20B9" + packageDetail.getMrp());
                    binding.tvPrice.setText("\u20B9" + packageDetail.getPrice());
                    try {
                        // MRP is hidden when it matches the price, or when the price is higher.
                        // For example, mrp 500 and price 400 give (500-400)/500*100 = 20, so the
                        // struck-out MRP stays. Price 600 gives -20 and the MRP is hidden. A value
                        // that does not parse also hides it.
                        if (packageDetail.getMrp().equalsIgnoreCase(packageDetail.getPrice())) {
                            binding.tvMRP.setVisibility(View.GONE);
                        }
                        else {
                            double mrp = Double.parseDouble(packageDetail.getMrp());
                            double discount = (mrp - Double.parseDouble(packageDetail.getPrice())) / mrp * 100.0;
                            if (discount < 0)
                                binding.tvMRP.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        binding.tvMRP.setVisibility(View.GONE);
                    }

                    // The strike-through flag is added after the visibility decision and keeps the
                    // existing paint flags, so a visible MRP always appears struck through.
                    binding.tvMRP.setPaintFlags(binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Html.fromHtml renders markup in the description. An empty description hides
                    // both description views and the Read More toggle, so the toggle cannot show
                    // an empty panel.
                    if (!TextUtils.isEmpty(packageDetail.getDescription())) {
                        binding.tvDescription.setText(Html.fromHtml(packageDetail.getDescription()));
                        binding.tvDescription1.setText(Html.fromHtml(packageDetail.getDescription()));
                    } else {
                        binding.tvDescription.setVisibility(View.GONE);
                        binding.tvDescription1.setVisibility(View.GONE);
                        binding.tvReadMore.setVisibility(View.GONE);
                    }
                    // The label is hidden with the value so no heading is left without text.
                    if (!TextUtils.isEmpty(packageDetail.getPreRequisites())) {
                        binding.tvPreRequisite.setText(packageDetail.getPreRequisites());
                    } else {
                        binding.tvPreRequisite.setVisibility(View.GONE);
                        binding.tvPreRequisitesLabel.setVisibility(View.GONE);
                    }
                    // Missing text falls back to NA, so the four info tiles always show something.
                    if (!TextUtils.isEmpty(packageDetail.getReportTat())) {
                        binding.tvPreq1.setText("Report Time\n" + packageDetail.getReportTat());
                    } else {
                        binding.tvPreq1.setText("Report Time\nNA");
                    }
                    if (!TextUtils.isEmpty(packageDetail.getSpecimen())) {
                        binding.tvPreq2.setText(packageDetail.getSpecimen());
                    } else {
                        binding.tvPreq2.setText("NA");
                    }
                    if (!TextUtils.isEmpty(packageDetail.getSampleReceiveTat())) {
                        binding.tvPreq3.setText(packageDetail.getSampleReceiveTat());
                    } else {
                        binding.tvPreq3.setText("NA");
                    }
                    // The raw code is shown in the branch where Utility.checkforNullorEmpty
                    // returns true. It is then mapped: "1" to Male, "2" to Female, "0" to Male,
                    // Female. Any other value stays as received.
                    if (Utility.checkforNullorEmpty(packageDetail.getSex())) {
                        binding.tvPreq4.setText(packageDetail.getSex());
                        if (binding.tvPreq4.getText().toString().equalsIgnoreCase("1")) {
                            binding.tvPreq4.setText("Male");
                        } else if (binding.tvPreq4.getText().toString().equalsIgnoreCase("2")) {
                            binding.tvPreq4.setText("Female");
                        }
                        else if (binding.tvPreq4.getText().toString().equalsIgnoreCase("0")) {
                            binding.tvPreq4.setText("Male, Female");
                        }
                    } else {
                        binding.tvPreq4.setText("NA");
                    }
                    // Builds the five rows of the info list in a fixed order. Each row falls back
                    // to NA when its value is missing.
                    DoctorCompModel component = new DoctorCompModel();
                    component.setTitle("Component");
                    if (Utility.checkforNullorEmpty(packageDetail.getComponent())) {
                        component.setDescription(packageDetail.getComponent());
                        // Comma-separated components become one chip each. For example, "A,B" adds
                        // chips "A" and "B". split does not trim, so "A, B" gives a chip with a
                        // leading space.
                        if (packageDetail.getComponent().contains(",")) {
                            String[] mCompArray = packageDetail.getComponent().split(",");
                            for (String str : mCompArray) {
                                addParamView(str, "");
                            }
                        } else {
                            addParamView(packageDetail.getComponent(), "");
                        }
                    } else {
                        component.setDescription("NA");
                    }
                    doctorList.add(component);

                    DoctorCompModel specimen = new DoctorCompModel();
                    specimen.setTitle("Specimen");
                    if (Utility.checkforNullorEmpty(packageDetail.getSpecimen())) {
                        specimen.setDescription(packageDetail.getSpecimen());
                    } else {
                        specimen.setDescription("NA");
                    }
                    doctorList.add(specimen);

                    DoctorCompModel doctorComp = new DoctorCompModel();
                    doctorComp.setTitle("Method");
                    if (Utility.checkforNullorEmpty(packageDetail.getTestMethod())) {
                        doctorComp.setDescription(packageDetail.getTestMethod());
                    } else {
                        doctorComp.setDescription("NA");
                    }

                    doctorList.add(doctorComp);

                    DoctorCompModel cut = new DoctorCompModel();
                    cut.setTitle("Cut Off Time");
                    if (Utility.checkforNullorEmpty(packageDetail.getCutoffTime())) {
                        cut.setDescription(packageDetail.getCutoffTime());
                    } else {
                        cut.setDescription("NA");
                    }
                    doctorList.add(cut);

                    // Quantity and temperature are merged into one row joined by a space. For
                    // example, "2 ml" and "2-8 C" become "2 ml 2-8 C", and NA is shown only when
                    // both are missing.
                    DoctorCompModel comp = new DoctorCompModel();
                    comp.setTitle("Quantity and Temperature");
                    ArrayList<String> arrayList = new ArrayList<>();

                    if (Utility.checkforNullorEmpty(packageDetail.getQuantity())) {
                        arrayList.add(packageDetail.getQuantity());
                    }
                    if (Utility.checkforNullorEmpty(packageDetail.getTemperature())) {
                        arrayList.add(packageDetail.getTemperature());
                    }
                    if (arrayList.size() > 0) {
                        comp.setDescription(TextUtils.join(" ", arrayList));
                    } else {
                        comp.setDescription("NA");
                    }
                    doctorList.add(comp);
                    // A new adapter is set over the whole list, so rows already in doctorList from
                    // an earlier response are shown too.
                    DoctorCompAdapter adapter = new DoctorCompAdapter(this, doctorList);
                    binding.rvDoctorList.setAdapter(adapter);


                } else {
                    // A non-success status only shows the server message, and the content stays
                    // hidden.
                    ToastUtil.showToastLong(this, detailResponse.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiName.equalsIgnoreCase("Test/TestDetailsByIdV2")) {

            try {
                // Mirrors the package branch, field for field, with TestDetail getters. Tests have
                // no image, so the image view is hidden.
                TestDetailResponse detailResponse = new Gson().fromJson(response, TestDetailResponse.class);
                if (detailResponse.getStatus().equalsIgnoreCase("Success")) {
                    binding.svParent.setVisibility(View.VISIBLE);
                    testDetail = detailResponse.getItem();
                    faqList = testDetail.getFaqs();
                    setFAQAdapter();
                    if (Utility.checkProduct(this, testDetail.getTestCode())) {
                        binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
                        binding.tvAddtoCart.setText("Added");
                        binding.tvAddtoCart.setTextColor(getResources().getColor(R.color.white));
                    }
                    binding.tvName.setText(testDetail.getName());
                    binding.ivImage.setVisibility(View.GONE);
                    binding.tvParameters.setText(testDetail.getParameters() + " Parameters");
                    binding.tvMRP.setText("\u20B9" + testDetail.getMrp());
                    binding.tvPrice.setText("\u20B9" + testDetail.getPrice());
                    binding.paramsLayout.tvParameters.setText(testDetail.getParameters() + " Parameters");
                    binding.paramsLayout.tvTestName.setText(testDetail.getName());
                    try {

                        // Same MRP rule as for packages. Equal strings hide it, a negative
                        // discount hides it, and a parse error hides it.
                        if (testDetail.getMrp().equalsIgnoreCase(testDetail.getPrice())) {
                            binding.tvMRP.setVisibility(View.GONE);
                        }
                        else {
                            double mrp = Double.parseDouble(testDetail.getMrp());
                            // Equal numbers written differently, such as "500" and "500.00", fail
                            // the string check but give a discount of 0. That is not below zero,
                            // so the MRP stays visible.
                            double discount = (mrp - Double.parseDouble(testDetail.getPrice())) / mrp
                                    * 100.0;
                            if (discount < 0)
                                binding.tvMRP.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        binding.tvMRP.setVisibility(View.GONE);

                    }

                    // As in the package branch, the strike-through is added to the existing paint
                    // flags after visibility is decided.
                    binding.tvMRP.setPaintFlags(binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (!TextUtils.isEmpty(testDetail.getDescription())) {
                        binding.tvDescription.setText(Html.fromHtml(testDetail.getDescription()));
                        binding.tvDescription1.setText(Html.fromHtml(testDetail.getDescription()));
                    } else {
                        binding.tvDescription.setVisibility(View.GONE);
                        binding.tvDescription1.setVisibility(View.GONE);
                        binding.tvReadMore.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(testDetail.getPreRequisites())) {
                        binding.tvPreRequisite.setText(testDetail.getPreRequisites());
                    } else {
                        binding.tvPreRequisite.setVisibility(View.GONE);
                        binding.tvPreRequisitesLabel.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(testDetail.getReportTat())) {
                        binding.tvPreq1.setText("Report Time\n"+testDetail.getReportTat());
                    } else {
                        binding.tvPreq1.setText("Report Time\nNA");
                    }
                    if (!TextUtils.isEmpty(testDetail.getSpecimen())) {
                        binding.tvPreq2.setText(testDetail.getSpecimen());
                    } else {
                        binding.tvPreq2.setText("NA");
                    }
                    if (!TextUtils.isEmpty(testDetail.getSampleReceiveTat())) {
                        binding.tvPreq3.setText(testDetail.getSampleReceiveTat());
                    } else {
                        binding.tvPreq3.setText("NA");
                    }
                    // Same sex-code mapping as for packages: "1", "2" and "0" become text, and
                    // other codes are shown raw.
                    if (Utility.checkforNullorEmpty(testDetail.getSex())) {
                        binding.tvPreq4.setText(testDetail.getSex());
                        if (binding.tvPreq4.getText().toString().equalsIgnoreCase("1")) {
                            binding.tvPreq4.setText("Male");
                        } else if (binding.tvPreq4.getText().toString().equalsIgnoreCase("2")) {
                            binding.tvPreq4.setText("Female");
                        }
                        else if (binding.tvPreq4.getText().toString().equalsIgnoreCase("0")) {
                            binding.tvPreq4.setText("Male, Female");
                        }

                    } else {
                        binding.tvPreq4.setText("NA");
                    }

                    DoctorCompModel component = new DoctorCompModel();
                    component.setTitle("Component");
                    if (Utility.checkforNullorEmpty(testDetail.getComponent())) {
                        component.setDescription(testDetail.getComponent());
                        // Each comma-separated component becomes its own chip, untrimmed, as in
                        // the package branch.
                        if (testDetail.getComponent().contains(",")) {
                            String[] mCompArray = testDetail.getComponent().split(",");
                            for (String str : mCompArray) {
                                addParamView(str, "");
                            }
                        } else {
                            addParamView(testDetail.getComponent(), "");
                        }
                    } else {
                        component.setDescription("NA");
                    }
                    doctorList.add(component);
                    DoctorCompModel specimen = new DoctorCompModel();
                    specimen.setTitle("Specimen");
                    if (Utility.checkforNullorEmpty(testDetail.getSpecimen())) {
                        specimen.setDescription(testDetail.getSpecimen());
                    } else {
                        specimen.setDescription("NA");
                    }
                    doctorList.add(specimen);

                    DoctorCompModel doctorComp = new DoctorCompModel();
                    doctorComp.setTitle("Method");
                    if (Utility.checkforNullorEmpty(testDetail.getTestMethod())) {
                        doctorComp.setDescription(testDetail.getTestMethod());
                    } else {
                        doctorComp.setDescription("NA");
                    }

                    doctorList.add(doctorComp);
                    DoctorCompModel cut = new DoctorCompModel();
                    cut.setTitle("Cut Off Time");
                    if (Utility.checkforNullorEmpty(testDetail.getCutoffTime())) {
                        cut.setDescription(testDetail.getCutoffTime());
                    } else {
                        cut.setDescription("NA");
                    }


                    doctorList.add(cut);
                    DoctorCompModel comp = new DoctorCompModel();
                    comp.setTitle("Quantity and Temperature");
                    ArrayList<String> arrayList = new ArrayList<>();

                    // Only present values are joined, so a single value shows without extra
                    // spaces.
                    if (Utility.checkforNullorEmpty(testDetail.getQuantity())) {
                        arrayList.add(testDetail.getQuantity());
                    }
                    if (Utility.checkforNullorEmpty(testDetail.getTemperature())) {
                        arrayList.add(testDetail.getTemperature());
                    }
                    if (arrayList.size() > 0) {
                        comp.setDescription(TextUtils.join(" ", arrayList));
                    } else {
                        comp.setDescription("NA");
                    }
                    doctorList.add(comp);
                    // The adapter is built over the accumulated doctorList, as in the package
                    // branch.
                    DoctorCompAdapter adapter = new DoctorCompAdapter(this, doctorList);
                    binding.rvDoctorList.setAdapter(adapter);


                } else {
                    ToastUtil.showToastLong(this, detailResponse.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String errorMessage, String apiName) {
        // Errors only close the progress dialog. No message is shown, and cart preferences and
        // screen state are left unchanged.
        ProgressHUD.dismissDialog();

    }

    /**
     * Deletes by customer id and test code. The reply arrives under "Order/Cart", so the button
     * and stored cart are refreshed there.
     */
    public void removeCart(String testCode) {

        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.deleteCart(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""), testCode, "Order/Cart");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the bottom bar each time the screen returns, for example after login or after
        // the cart changed elsewhere. isBook is normally false here, so the screen stays open.
        checkCart();
    }

    public void checkCart() {
        // The bar is hidden when the stored count fails Utility.checkforNullorEmpty or equals "0".
        // So an empty cart and a count of "0" both hide it.
        if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CARTCOUNT, ""))
                || PreferenceUtil.getStringPrefs(this, PreferenceUtil.CARTCOUNT, "").equals("0")) {
            binding.rlBottom.setVisibility(View.GONE);
        } else {
            binding.rlBottom.setVisibility(View.VISIBLE);
            // The booking exit: clear the flag, finish this screen, set HomeActivity's static
            // gotoCart flag, and close the search screen if one is held in its static field. The
            // cart itself is reached through those flags.
            if (isBook) {
                isBook = false;
                finish();
                HomeActivity.gotoCart = true;
                if (TestSearchActivity.search != null)
                    TestSearchActivity.search.finish();
                // A screen opened from a link has no HomeActivity behind it, so one is started
                // explicitly before this screen finishes.
                if(isDeeplink){
                    startActivity(new Intent(getApplicationContext(),HomeActivity.class));
                    finish();

                }
            }
        }
    }

    /**
     * Reads the stored login flag, which defaults to false. When it is false, LoginActivity is
     * started and the caller skips its cart action; the user must tap again after logging in.
     */
    public boolean checkLogin() {
        if (PreferenceUtil.getBooleanPrefs(this, PreferenceUtil.IS_LOGIN, false))
            return true;
        else {
            startActivity(new Intent(TestDetailActivity.this, LoginActivity.class));
            return false;
        }
    }

    /**
     * Sends a plain-text share intent with the item kind, name and price, followed by a store link
     * built from this app's package name. startActivity is called directly, so the system handles
     * the choice of target app.
     */
    public void shareApp(String type, String name, String price) {

        String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String message = "Book this " + type + " : " + name + " at \u20B9" + price + "\nDownload and Install Medora Health:\n" + link;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
