/*
 * Shows the detail page of one package or test, loaded by id from either a deep-link Uri or the
 * "type" and "id" intent extras, with type choosing the package or the test endpoint. Every
 * ApiRequest call here passes an endpoint string, and handleResponse matches that same string to
 * decide how to parse the reply. A detail reply fills packageDetail or testDetail, the price and
 * discount views, the component chips and the bottom-sheet lists of profiles, tests and
 * parameters, then sends an analytics event. Add to Cart and Book Now first check login, then add
 * or remove the item through the "Order/Cart" endpoint. That reply stores the cart count and data
 * in PreferenceUtil and calls checkCart, which leaves for the cart screen when isBook is set.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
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
import com.evrevia.app.Ui.Models.PackageDetail.ParameterDetailItem;
import com.evrevia.app.Ui.Models.PackageDetail.ProfileDetailItem;
import com.evrevia.app.Ui.Models.PackageDetail.TestDetailItem;
import com.evrevia.app.Ui.Models.PackageDetail.TestsItem;
import com.evrevia.app.Ui.Models.TestDetail.TestDetail;
import com.evrevia.app.Ui.Models.TestDetail.TestDetailResponse;
import com.evrevia.app.Ui.Tests.Adapter.DoctorCompAdapter;
import com.evrevia.app.Ui.Tests.Adapter.FAQNewAdapter;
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
import com.evrevia.app.databinding.ActivityTestDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for every view wired in init and as the IScreen that ApiRequest
 * reports back to, so one object receives both user input and network results.
 */
public class TestDetailsActivity extends AppCompatActivity implements View.OnClickListener, IScreen {
    /**
     * Each successful detail reply appends five rows to this list: Component, Specimen, Method,
     * Cut Off Time, and Quantity and Temperature. Nothing in this class clears it between replies.
     */
    ArrayList<DoctorCompModel> doctorList = new ArrayList<>();
    /**
     * Replaced wholesale by the faqs list of the latest detail reply; setFAQAdapter reads it right
     * after, so the order is assign first, then adapt.
     */
    ArrayList<FAQItem> faqList = new ArrayList<>();
     /**
      * Gets four empty strings in init, so TestSymptomsAdapter is handed a list of exactly four
      * entries.
      */
     ArrayList<String> testSmyList = new ArrayList<>();
    /**
     * Built in onCreate with this activity as both context and IScreen; replies arrive in
     * handleResponse and failures in handleErrorMessage, tagged with the endpoint string passed to
     * the request.
     */
    ApiRequest apiRequest;

    ActivityTestDetailsBinding binding;

    /**
     * Set only by a successful package reply and null until then; the share click checks for null,
     * while the cart clicks assume the reply has already arrived.
     */
    PackageDetail packageDetail;
    /**
     * Set only by a successful test reply; the same null rules as packageDetail apply.
     */
    TestDetail testDetail;
    /**
     * Test code of the item last touched by Add to Cart or Book Now; the cart reply uses it to
     * decide which of the two buttons to show.
     */
    String id = "";
    /**
     * True for Book Now and false for Add to Cart. It selects the add-cart or book-now analytics
     * event, and checkCart uses it to decide whether to leave for the cart.
     */
    boolean isBook = false;
    /**
     * True once init sees a data Uri; both back handlers and checkCart then open HomeActivity
     * instead of just returning to the previous screen.
     */
    boolean isDeeplink = false;

    /**
     * Filled from the deep-link query or the intent extras. type is compared case-insensitively
     * with AppConstants.PACKAGES or AppConstants.TESTS to pick the endpoint and the getters; pid
     * is the id sent to the detail endpoint.
     */
    String type = "", pid = "";

    /**
     * The order matters: the binding must exist before init touches views, and apiRequest must
     * exist before init fires the detail and offer requests. The back callback is registered last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_details);

        Utility.webEngageScreenTag(AppConstants.TAG_TESTDETAIL);
        apiRequest = new ApiRequest(this, this);
        init();
        backPressCallBack();
    }

    /**
     * Reads the deep link first and then the extras. If an intent carries both, the extras
     * overwrite type and pid and a second detail request goes out. Both routes end by wiring the
     * same click listeners and requesting the offer text.
     */
    public void init() {

        // getQueryParameter returns null for a missing key. A null type then throws on
        // equalsIgnoreCase, and this catch swallows it, so no detail request is made from the
        // link.
        try {
            Intent intent = getIntent();
            String action = intent.getAction();
            Uri data = intent.getData();

            // A non-null data Uri is what marks this launch as a deep link, whatever the action
            // string is.
            if (data != null) {
                isDeeplink = true;
                LogUtil.showErrorLog("ACTION", action + "..");
                LogUtil.showErrorLog("data", data.toString() + "..");
                type = data.getQueryParameter("type");
                pid = data.getQueryParameter("id");
                LogUtil.showErrorLog("type", type + "..");
                LogUtil.showErrorLog("pid", pid + "..");

                // When Utility.checkforNullorEmpty returns false for the stored city id, a default
                // city id and name are written before the detail request, which reads prefs such
                // as LAB_ID.
                if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(TestDetailsActivity.this, PreferenceUtil.CITY_ID, ""))) {
                    PreferenceUtil.setStringPrefs(TestDetailsActivity.this, PreferenceUtil.CITY_ID, "100");
                    PreferenceUtil.setStringPrefs(TestDetailsActivity.this, PreferenceUtil.CITY, "Gurugram");
                }

                // A type matching neither constant sends no request, and the page keeps whatever
                // visibility the layout gives it. On this route tvTitle is not set.
                if (type.equalsIgnoreCase(AppConstants.PACKAGES)) {
                    getPackageDetails();
                } else if (type.equalsIgnoreCase(AppConstants.TESTS)) {
                    getTestDetails();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the deep-link route, this route also sets the toolbar title to match the type
        // before fetching.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
            if (type.equalsIgnoreCase(AppConstants.PACKAGES)) {
                binding.tvTitle.setText(getString(R.string.packagesdetail));
                pid = getIntent().getStringExtra("id");
                getPackageDetails();
            } else if (type.equalsIgnoreCase(AppConstants.TESTS)) {
                binding.tvTitle.setText(getString(R.string.testsdetail));
                pid = getIntent().getStringExtra("id");
                getTestDetails();
            }
        }

        // Four placeholder rows feed the symptoms list; their text is empty, and only the count
        // reaches the adapter.
        testSmyList.add("");
        testSmyList.add("");
        testSmyList.add("");
        testSmyList.add("");

        TestSymptomsAdapter testSymptomsAdapter = new TestSymptomsAdapter(this, testSmyList);
        binding.paramsLayout.rvSymptoms.setAdapter(testSymptomsAdapter);

        // The offer text request shows no progress dialog; its reply is handled in the
        // "Home/checkoutoffertext" branch of handleResponse.
        getHomeOfferText();


        // Each of these views routes to onClick, which dispatches on the view id; a view not
        // listed here never reaches that switch.
        binding.rlBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivDetails.setOnClickListener(this);
        binding.tvAddtoCart.setOnClickListener(this);
        binding.tvBookNow.setOnClickListener(this);
        binding.rlBottom.setOnClickListener(this);
        binding.tvReadMore.setOnClickListener(this);
        binding.llReadMore.setOnClickListener(this);
        binding.rlProfiles.setOnClickListener(this);
        binding.rlParameters.setOnClickListener(this);
        binding.paramsLayout.tvClose.setOnClickListener(this);
        binding.paramsLayout1.ivClose.setOnClickListener(this);
        binding.paramsLayout1.tvProfileTab.setOnClickListener(this);
        binding.paramsLayout1.tvTestsTab.setOnClickListener(this);
        binding.paramsLayout1.tvParametersTab.setOnClickListener(this);
        binding.bookLayout.tvContactNo1.setOnClickListener(this);
        binding.bookLayout.tvContactNo2.setOnClickListener(this);
        binding.bookLayout.tvCloseAlert.setOnClickListener(this);
        binding.tvGoback.setOnClickListener(this);
        binding.ivInfo.setOnClickListener(this);
        binding.tvPreq1.setOnClickListener(this);
        binding.tvOkReportTime.setOnClickListener(this);
    }


    /**
     * An empty FAQ list hides both the FAQ card and its divider, so the page shows no empty
     * section. A non-empty list gets a fresh FAQNewAdapter each call.
     */
    public void setFAQAdapter() {
        if (faqList.size() > 0) {
            FAQNewAdapter faqAdapter = new FAQNewAdapter(this, faqList);
            binding.rvFaqList.setAdapter(faqAdapter);
            binding.cvFaq.setVisibility(View.VISIBLE);
            binding.viewfaq.setVisibility(View.VISIBLE);
        } else {
            binding.cvFaq.setVisibility(View.GONE);
            binding.viewfaq.setVisibility(View.GONE);
        }
    }


    /**
     * Called directly by the rlBack click. An open reporting-time overlay is closed first;
     * otherwise a deep-link launch goes to HomeActivity and finishes this screen, and any other
     * launch falls back to default back handling.
     */
    @Override
    public void onBackPressed() {
        if (binding.rlReportTime.getVisibility() == View.VISIBLE) {
            binding.rlReportTime.setVisibility(View.GONE);
        } else if (isDeeplink) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same priority as onBackPressed: close the overlay, else go home for a deep link, else
     * finish. The system back gesture reaches this through the dispatcher callback.
     */
    public void handleBackPress() {
        if (binding.rlReportTime.getVisibility() == View.VISIBLE) {
            binding.rlReportTime.setVisibility(View.GONE);
        } else if (isDeeplink) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * The callback starts enabled and is tied to this activity's lifecycle, so system back presses
     * run handleBackPress while the activity exists.
     */
    public void backPressCallBack() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }


    /**
     * Dispatches on the clicked view's id. Ids from different included layouts such as
     * paramsLayout and paramsLayout1 share this one switch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.tvReadMore:
            case R.id.llReadMore:
                // tvDescription and tvDescription1 hold the same HTML text and are swapped rather
                // than resized. The arrow turns 180 degrees to point the other way, and the label
                // flips between Read Less and Read More.
                if (binding.tvDescription.getVisibility() == View.VISIBLE) {
                    binding.tvDescription.setVisibility(View.GONE);
                    binding.tvDescription1.setVisibility(View.VISIBLE);
                    binding.tvReadMore.setText("Read Less");
                    binding.ivread.setRotation(180.0f);
                } else {
                    binding.tvDescription.setVisibility(View.VISIBLE);
                    binding.tvDescription1.setVisibility(View.GONE);
                    binding.tvReadMore.setText("Read More");
                    binding.ivread.setRotation(0.0f);
                }
                break;
            case R.id.tvGoback:
                finish();
                break;
            // Both the reporting-time label and the info icon open the same overlay;
            // tvOkReportTime or a back press closes it.
            case R.id.tvPreq1:
            case R.id.ivInfo:
                binding.rlReportTime.setVisibility(View.VISIBLE);
                break;
            // The outer rlParent is made visible before the inner rlParams slides up, so the
            // animation plays on a view that is already shown.
            case R.id.ivDetails:
                binding.paramsLayout.rlParent.setVisibility(View.VISIBLE);
                Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                binding.paramsLayout.rlParams.startAnimation(animation2);
                break;
            case R.id.tvClose:
                binding.paramsLayout.rlParent.setVisibility(View.GONE);
                break;
            // Opens the profiles, tests and parameters sheet on tab 1 (profiles); rlParameters
            // opens the same sheet on tab 3.
            case R.id.rlProfiles:
                binding.paramsLayout1.rlParent.setVisibility(View.VISIBLE);
                Animation animationp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                binding.paramsLayout1.rlParams.startAnimation(animationp);
                setParamView(1);
                break;
            case R.id.rlParameters:
                binding.paramsLayout1.rlParent.setVisibility(View.VISIBLE);
                Animation animationpp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                binding.paramsLayout1.rlParams.startAnimation(animationpp);
                setParamView(3);
                break;
            case R.id.ivClose:
                binding.paramsLayout1.rlParent.setVisibility(View.GONE);

                break;
            case R.id.tvTests:
            case R.id.tvProfile:
            case R.id.tvParameters:
                binding.paramsLayout1.rlParent.setVisibility(View.GONE);

                break;
            case R.id.tvProfileTab:
                setParamView(1);
                break;
            case R.id.tvTestsTab:
                setParamView(2);
                break;
            case R.id.tvParametersTab:
                setParamView(3);
                break;
            // The shared amount is the MRP when the MRP and price strings match ignoring case, and
            // the price otherwise. For example, MRP "1000" and price "750" share 750. Nothing is
            // shared before the detail reply has set the matching field.
            case R.id.ivShare:
                if (type.equalsIgnoreCase(AppConstants.PACKAGES) && packageDetail != null) {
                    if (packageDetail.getMrp().equalsIgnoreCase(packageDetail.getPrice())) {
                        shareApp("Package", packageDetail.getTestName(), packageDetail.getMrp());
                    } else {
                        shareApp("Package", packageDetail.getTestName(), packageDetail.getPrice());
                    }
                } else if (type.equalsIgnoreCase(AppConstants.TESTS) && testDetail != null) {
                    if (testDetail.getMrp().equalsIgnoreCase(testDetail.getPrice())) {
                        shareApp("Test", testDetail.getName(), testDetail.getMrp());
                    } else {
                        shareApp("Test", testDetail.getName(), testDetail.getPrice());
                    }
                }
                break;
            // A logged-out user is sent to LoginActivity and nothing else happens. If
            // Utility.checkProduct reports the code already in the cart, this button removes it.
            // Otherwise the item is added only when getIsHcAvailable is "1"; any other value opens
            // the alert sheet with the support numbers instead.
            case R.id.tvAddtoCart:
                if (checkLogin()) {
                    isBook = false;
                    if (type.equalsIgnoreCase(AppConstants.PACKAGES)) {
                        id = packageDetail.getTestCode();
                        if (Utility.checkProduct(this, packageDetail.getTestCode())) {
                            removeCart(packageDetail.getTestCode());
                        } else {
                            if (packageDetail.getIsHcAvailable().equalsIgnoreCase("1")) {
                                addtoCartPackage(packageDetail);
                            } else {
                                binding.bookLayout.rlCartAlert.setVisibility(View.VISIBLE);
                                Animation animationpp1 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                                binding.bookLayout.rlParams.startAnimation(animationpp1);
                            }
                        }
                    } else if (type.equalsIgnoreCase(AppConstants.TESTS)) {
                        id = testDetail.getTestCode();
                        if (Utility.checkProduct(this, testDetail.getTestCode())) {
                            removeCart(testDetail.getTestCode());
                        } else {
                            if (testDetail.getIsHcAvailable().equalsIgnoreCase("1")) {
                                addtoCartTest(testDetail);
                            } else {
                                binding.bookLayout.rlCartAlert.setVisibility(View.VISIBLE);
                                Animation animationpp2 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                                binding.bookLayout.rlParams.startAnimation(animationpp2);
                            }
                        }
                    }
                }
                break;
            // Same checks as Add to Cart, but an item already in the cart goes straight to
            // checkCart with isBook true, which leaves for the cart rather than removing the item.
            case R.id.tvBookNow:
                if (checkLogin()) {
                    isBook = true;
                    if (type.equalsIgnoreCase(AppConstants.PACKAGES)) {
                        id = packageDetail.getTestCode();
                        if (Utility.checkProduct(this, packageDetail.getTestCode())) {
                            checkCart();
                        } else {
                            if (packageDetail.getIsHcAvailable().equalsIgnoreCase("1")) {
                                addtoCartPackage(packageDetail);
                            } else {
                                binding.bookLayout.rlCartAlert.setVisibility(View.VISIBLE);
                                Animation animationpp3 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                                binding.bookLayout.rlParams.startAnimation(animationpp3);
                            }
                        }
                    } else if (type.equalsIgnoreCase(AppConstants.TESTS)) {
                        id = testDetail.getTestCode();
                        if (Utility.checkProduct(this, testDetail.getTestCode())) {
                            checkCart();
                        } else {
                            if (testDetail.getIsHcAvailable().equalsIgnoreCase("1")) {
                                addtoCartTest(testDetail);
                            } else {
                                binding.bookLayout.rlCartAlert.setVisibility(View.VISIBLE);
                                Animation animationpp4 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                                binding.bookLayout.rlParams.startAnimation(animationpp4);
                            }
                        }
                    }
                }
                break;
            case R.id.tvOkReportTime:
                binding.rlReportTime.setVisibility(View.GONE);
                break;
            // ACTION_DIAL only opens the dialer with the number filled in and places no call. The
            // catch covers devices where no activity handles the intent.
            case R.id.tvContactNo1:
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT2));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvContactNo2:
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvCloseAlert:
                binding.bookLayout.rlCartAlert.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Inflates one layout_testfilter chip showing the first argument and appends it to flexParams.
     * Because it is inflated with a null parent, the root's XML layout_ attributes are not
     * applied.
     */
    public void addParamView(String id, String name) {
        View paramview = LayoutInflater.from(this).inflate(R.layout.layout_testfilter, null);

        TextView tvName = paramview.findViewById(R.id.tvName);

        tvName.setText(id);
        binding.paramsLayout.flexParams.addView(paramview);
    }


    /**
     * Without a connection this does nothing: no dialog, no message and no request. The dialog
     * shown here is dismissed in handleResponse or handleErrorMessage. The lab id comes from prefs
     * and defaults to an empty string.
     */
    public void getPackageDetails() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.packageDetails(pid, PreferenceUtil.getStringPrefs(this, PreferenceUtil.LAB_ID, ""), "Package/PackageDetailsByIdV2");
        }
    }

    /**
     * Test counterpart of getPackageDetails; the endpoint string "Test/TestDetailsByIdV2" is what
     * routes the reply to the test branch of handleResponse.
     */
    public void getTestDetails() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.testDetails(pid, PreferenceUtil.getStringPrefs(this, PreferenceUtil.LAB_ID, ""), "Test/TestDetailsByIdV2");
        }
    }

    /**
     * Sends a cart containing this one item, with cart id "0", an empty collection time and no
     * patients, and with the test code used as both code and id. Both addtoCart and updateCart
     * report back as "Order/Cart". The analytics event fires as soon as the request is sent, not
     * when it succeeds.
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
            ArrayList<CartItemRequest> items = new ArrayList<>();
            items.add(cartItemRequest);
            cartRequest.setCartItemRequest(items);
            cartRequest.setCustomer_id(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""));
            cartRequest.setCollection_time("");
            cartRequest.setId("0");
            // The item is already in items, but the list holds a reference to the same object, so
            // setting patient ids here still reaches the request.
            cartItemRequest.setPatientIds(new ArrayList<>());
            // CARTCOUNT defaults to "0" when unset; the result of Utility.checkforNullorEmpty on
            // it decides between addtoCart and updateCart.
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CARTCOUNT, "0"))) {
                apiRequest.addtoCart(cartRequest, "Order/Cart");
            } else {
                apiRequest.updateCart(cartRequest, "Order/Cart");
            }
            setPackageAddCartWebEngageEvent(packageDetail);
        }
    }

    /**
     * Test counterpart of addtoCartPackage: it builds the same one-item request but takes the name
     * from getName and the slug from getTest_slug.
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
            ArrayList<CartItemRequest> items = new ArrayList<>();
            items.add(cartItemRequest);
            cartRequest.setCartItemRequest(items);
            cartRequest.setCustomer_id(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""));
            cartRequest.setCollection_time("");
            cartRequest.setId("0");
            cartItemRequest.setPatientIds(new ArrayList<>());
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CARTCOUNT, "0"))) {
                apiRequest.addtoCart(cartRequest, "Order/Cart");
            } else {
                apiRequest.updateCart(cartRequest, "Order/Cart");
            }
            setTestAddCartWebEngageEvent(testDetail);
        }
    }

    /**
     * Chooses a branch by comparing apiName, ignoring case, with the endpoint string of the
     * request. Each branch parses inside its own try, so malformed JSON or a null field prints a
     * stack trace and leaves the screen as it was. The three Gson branches dismiss the progress
     * dialog before parsing.
     */
    @Override
    public void handleResponse(String result, String apiName) {

        // On success the cart count becomes the size of the returned cart data; for example, three
        // items store "3". The raw JSON is stored too. Utility.checkProduct is consulted only
        // after those prefs are written, then checkCart runs.
        if (apiName.equalsIgnoreCase("Order/Cart")) {
            try {
                ProgressHUD.dismissDialog();
                Gson gson = new Gson();
                CartResponse cartResponse = gson.fromJson(result, CartResponse.class);
                if (cartResponse.getStatus().equalsIgnoreCase("Success")) {
                    ArrayList cartItemRequestArrayList = cartResponse.getItem().getCartData();
                    PreferenceUtil.setStringPrefs(TestDetailsActivity.this, PreferenceUtil.CARTCOUNT, "" + cartItemRequestArrayList.size());
                    PreferenceUtil.setStringPrefs(TestDetailsActivity.this, PreferenceUtil.CARTDATA, "" + result);
                    if (Utility.checkProduct(TestDetailsActivity.this, id)) {
                        binding.tvAddtoCart.setVisibility(View.GONE);
                        binding.tvBookNow.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvAddtoCart.setVisibility(View.VISIBLE);
                        binding.tvBookNow.setVisibility(View.GONE);
                    }
                    checkCart();
                } else {
                    ToastUtil.showToastLong(TestDetailsActivity.this, cartResponse.getMessage());
                    PreferenceUtil.setStringPrefs(TestDetailsActivity.this, PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(TestDetailsActivity.this, PreferenceUtil.CARTDATA, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiName.equalsIgnoreCase("Package/PackageDetailsByIdV2")) {

            try {
                ProgressHUD.dismissDialog();
                Gson gson = new Gson();
                PackageDetailResponse packageDetailResponse = gson.fromJson(result, PackageDetailResponse.class);
                if (packageDetailResponse.getStatus().equalsIgnoreCase("Success")) {
                    binding.svParent.setVisibility(View.VISIBLE);
                    binding.viewbg.setVisibility(View.VISIBLE);
                    binding.rlCheckout.setVisibility(View.VISIBLE);
                    packageDetail = packageDetailResponse.getItem();
                    binding.paramsLayout1.tvName.setText(packageDetail.getTestName());
                    binding.tvName.setText(packageDetail.getTestName());

                    faqList = packageDetail.getFaqs();

                    try {
                        // Only the item at index 0 is highlighted, and i counts skipped items too.
                        // So if the first profile name fails the check, no profile starts
                        // highlighted. Each section has its own try, so a null list in one still
                        // lets the others render.
                        if (packageDetail.getProfileDetail().size() > 0) {
                            binding.paramsLayout1.tvProfileTab.setText(packageDetail.getProfileDetail().size() + " Profiles");
                            int i = 0;
                            for (ProfileDetailItem profileDetailItem : packageDetail.getProfileDetail()) {
                                if (Utility.checkforNullorEmpty(profileDetailItem.getProfile_names())) {
                                    if (i == 0) {
                                        addProfileView(profileDetailItem, true);
                                    } else {
                                        addProfileView(profileDetailItem, false);
                                    }
                                }
                                i++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (packageDetail.getTestsDetail().size() > 0) {
                            // Here i grows only for accepted items, so the first test whose name
                            // passes the check is highlighted. For example, with names "", "A" and
                            // "B", "A" is highlighted.
                            binding.paramsLayout1.tvTestsTab.setText(packageDetail.getTestsDetail().size() + " Tests");
                            int i = 0;
                            for (TestsItem testsItem : packageDetail.getTestsDetail()) {
                                if (Utility.checkforNullorEmpty(testsItem.getTest_names())) {
                                    if (i == 0) {
                                        addTestView(testsItem, true);
                                    } else {
                                        addTestView(testsItem, false);
                                    }
                                    i++;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Parameters get no highlight state; each accepted name becomes a plain
                        // row. The tab label counts every entry in the list, including rows that
                        // were skipped.
                        if (packageDetail.getParametersDetails().size() > 0) {
                            binding.paramsLayout1.tvParametersTab.setText(packageDetail.getParametersDetails().size() + " Parameters");
                            for (ParameterDetailItem parameterDetailItem : packageDetail.getParametersDetails()) {
                                if (Utility.checkforNullorEmpty(parameterDetailItem.getParameters_names())) {
                                    addParameterView(parameterDetailItem);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    setFAQAdapter();


                    // Loads the detail image through PicassoTrustAll, showing dummybanner until it
                    // arrives or if it cannot be loaded.
                    PicassoTrustAll.getInstance(this)
                            .load(packageDetail.getApp_detailimg())
                            .placeholder(R.drawable.dummybanner)
                            .into(binding.ivImage);
                    binding.tvProfile.setText(packageDetail.getProfile() + " Profiles");
                    binding.tvParameters.setText(packageDetail.getParameters() + " Parameters");
                    binding.paramsLayout.tvParameters.setText(packageDetail.getParameters() + " Parameters");
                    binding.paramsLayout.tvTestName.setText(packageDetail.getName());
                    // The buttons are switched only when the item is already in the cart;
                    // otherwise they keep their current visibility.
                    if (Utility.checkProduct(TestDetailsActivity.this, packageDetail.getTestCode())) {
                        binding.tvAddtoCart.setVisibility(View.GONE);
                        binding.tvBookNow.setVisibility(View.VISIBLE);
                    }
                    binding.tvMRP.setText("\u20B9" + packageDetail.getMrp());
                    binding.tvPrice.setText("\u20B9" + packageDetail.getPrice());

                    // discount stays 0 unless the percentage below is computed, and that value is
                    // later passed to the analytics event.
                    double discount = 0;

                    try {
                        if (packageDetail.getMrp().equalsIgnoreCase(packageDetail.getPrice())) {
                            binding.tvMRP.setVisibility(View.GONE);
                            binding.rlDiscount.setVisibility(View.GONE);
                        } else {
                            double mrp = 0, discountp = 0;
                            if (Utility.checkforNullorEmpty1(packageDetail.getMrp())) {
                                mrp = Double.parseDouble(packageDetail.getMrp());
                            }
                            if (Utility.checkforNullorEmpty1(packageDetail.getPrice())) {
                                discountp = Double.parseDouble(packageDetail.getPrice());
                            }
                            // The percentage is rounded up. For example, MRP 999 and price 700
                            // give 299 * 100 / 999 = 29.93, shown as 30. A price above the MRP
                            // gives a negative value, such as MRP 500 and price 600 giving -20,
                            // and the MRP and both discount views are then hidden.
                            discount = mrp - discountp;
                            discount = discount * 100.0d / mrp;
                            discount = Math.ceil(discount);
                            binding.tvDiscount.setText((int) discount + "%\nOFF");
                            binding.tvDiscount1.setText((int) discount + "% OFF");
                            binding.rlDiscount.setVisibility(View.VISIBLE);
                            binding.tvDiscount1.setVisibility(View.VISIBLE);
                            if (discount < 0) {
                                binding.tvMRP.setVisibility(View.GONE);
                                binding.tvDiscount1.setVisibility(View.GONE);
                                binding.rlDiscount.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.tvMRP.setVisibility(View.GONE);

                    }
                    // The strike-through flag is OR-ed into the existing paint flags so other
                    // flags survive. It is applied even when the MRP is hidden.
                    binding.tvMRP.setPaintFlags(binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The description is rendered from HTML markup. An empty or null description
                    // hides both text views together with the overview card and its divider.
                    if (!TextUtils.isEmpty(packageDetail.getDescription())) {
                        binding.tvDescription.setText(Html.fromHtml(packageDetail.getDescription()));
                        binding.tvDescription1.setText(Html.fromHtml(packageDetail.getDescription()));
                    } else {
                        binding.tvDescription.setVisibility(View.GONE);
                        binding.tvDescription1.setVisibility(View.GONE);
                        binding.cvOverview.setVisibility(View.GONE);
                        binding.viewoverview.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(packageDetail.getReportTat())) {
                        binding.tvPreq1.setText("Reporting Time\n" + packageDetail.getReportTat());
                    } else {
                        binding.tvPreq1.setText("Reporting Time\nNA");
                    }

                    if (!TextUtils.isEmpty(packageDetail.getPreRequisites())) {
                        binding.tvPreq2.setText(packageDetail.getPreRequisites());
                    } else {
                        binding.tvPreq2.setText("NA");
                    }

                    if (!TextUtils.isEmpty(packageDetail.getAgeRange())) {
                        binding.tvPreq4.setText("Sample Type\n" + packageDetail.getAgeRange());
                    } else {
                        binding.tvPreq4.setText("Sample Type\nNA");
                    }

                    if (Utility.checkforNullorEmpty(packageDetail.getSexDescription())) {
                        binding.tvPreq3.setText("Gender for\n" + packageDetail.getSexDescription());
                    } else {
                        binding.tvPreq3.setText("Gender for\nNA");
                    }

                    // A component string with commas becomes one chip per piece. String.split does
                    // not trim, so "Hb, WBC" yields the chips "Hb" and " WBC".
                    DoctorCompModel comp = new DoctorCompModel();
                    comp.setTitle("Component");
                    if (Utility.checkforNullorEmpty(packageDetail.getComponent())) {
                        comp.setDescription(packageDetail.getComponent());
                        if (packageDetail.getComponent().contains(",")) {
                            String[] comps = packageDetail.getComponent().split(",");
                            for (String test : comps) {
                                addParamView(test, "");
                            }
                        } else {
                            addParamView(packageDetail.getComponent(), "");
                        }
                    } else {
                        comp.setDescription("NA");
                    }
                    doctorList.add(comp);
                    DoctorCompModel comp1 = new DoctorCompModel();
                    comp1.setTitle("Specimen");
                    if (Utility.checkforNullorEmpty(packageDetail.getSpecimen())) {
                        comp1.setDescription(packageDetail.getSpecimen());
                    } else {
                        comp1.setDescription("NA");
                    }
                    doctorList.add(comp1);
                    DoctorCompModel comp2 = new DoctorCompModel();
                    comp2.setTitle("Method");
                    if (Utility.checkforNullorEmpty(packageDetail.getTestMethod())) {
                        comp2.setDescription(packageDetail.getTestMethod());
                    } else {
                        comp2.setDescription("NA");
                    }
                    doctorList.add(comp2);
                    DoctorCompModel comp3 = new DoctorCompModel();
                    comp3.setTitle("Cut Off Time");
                    if (Utility.checkforNullorEmpty(packageDetail.getCutoffTime())) {
                        comp3.setDescription(packageDetail.getCutoffTime());
                    } else {
                        comp3.setDescription("NA");
                    }
                    doctorList.add(comp3);
                    DoctorCompModel comp4 = new DoctorCompModel();
                    comp4.setTitle("Quantity and Temperature");
                    // Quantity and temperature are joined with a single space, so "2 ml" and "2-8
                    // C" become "2 ml 2-8 C". When neither is present the row shows "NA".
                    ArrayList<String> test = new ArrayList<>();
                    if (Utility.checkforNullorEmpty(packageDetail.getQuantity())) {
                        test.add(packageDetail.getQuantity());
                    }
                    if (Utility.checkforNullorEmpty(packageDetail.getTemperature())) {
                        test.add(packageDetail.getTemperature());
                    }
                    if (test.size() > 0) {
                        comp4.setDescription(TextUtils.join(" ", test));
                    } else {
                        comp4.setDescription("NA");
                    }
                    doctorList.add(comp4);

                    DoctorCompAdapter doctorCompAdapter = new DoctorCompAdapter(TestDetailsActivity.this, doctorList);
                    // The discount passed here is 0 whenever the MRP equals the price or the
                    // prices failed to parse.
                    setPackageWebEngageEvent(packageDetail, discount);
                } else {
                    ToastUtil.showToastLong(TestDetailsActivity.this, packageDetailResponse.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiName.equalsIgnoreCase("Test/TestDetailsByIdV2")) {

            try {
                ProgressHUD.dismissDialog();
                Gson gson = new Gson();
                TestDetailResponse testDetailResponse = gson.fromJson(result, TestDetailResponse.class);
                if (testDetailResponse.getStatus().equalsIgnoreCase("Success")) {
                    binding.rlProfiles.setVisibility(View.GONE);
                    binding.svParent.setVisibility(View.VISIBLE);
                    binding.viewbg.setVisibility(View.VISIBLE);
                    binding.rlCheckout.setVisibility(View.VISIBLE);
                    testDetail = testDetailResponse.getItem();

                    faqList = testDetail.getFaqs();



                    try {
                        binding.paramsLayout1.tvName.setText(testDetail.getName());
                        binding.paramsLayout1.tvProfileTab.setVisibility(View.GONE);
                        binding.paramsLayout1.tvTestsTab.setVisibility(View.GONE);
                        // Only the parameters tab is labeled and filled for a test, so the sheet
                        // is opened on tab 3 through rlParameters.
                        if (testDetail.getParametersDetails().size() > 0) {
                            binding.paramsLayout1.tvParametersTab.setText(testDetail.getParametersDetails().size() + " Parameters");
                            for (ParameterDetailItem parameterDetailItem : testDetail.getParametersDetails()) {
                                if (Utility.checkforNullorEmpty(parameterDetailItem.getParameters_names())) {
                                    addParameterView(parameterDetailItem);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setFAQAdapter();

                    if (Utility.checkProduct(TestDetailsActivity.this, testDetail.getTestCode())) {
                        binding.tvAddtoCart.setVisibility(View.GONE);
                        binding.tvBookNow.setVisibility(View.VISIBLE);
                    }
                    binding.tvName.setText(testDetail.getName());
                    binding.ivImage.setVisibility(View.GONE);

                    binding.tvProfile.setText(testDetail.getProfile() + " Profiles");
                    binding.tvParameters.setText(testDetail.getParameters() + " Parameters");
                    binding.tvMRP.setText("\u20B9" + testDetail.getMrp());
                    binding.tvPrice.setText("\u20B9" + testDetail.getPrice());
                    binding.paramsLayout.tvParameters.setText(testDetail.getParameters() + " Parameters");
                    binding.paramsLayout.tvTestName.setText(testDetail.getName());
                    double discount = 0;

                    // Same percentage rule as for packages: MRP 1000 and price 750 give (250 * 100
                    // / 1000) rounded up = 25, shown as "25%\nOFF" and "25% OFF".
                    try {
                        if (testDetail.getMrp().equalsIgnoreCase(testDetail.getPrice())) {
                            binding.tvMRP.setVisibility(View.GONE);
                            binding.rlDiscount.setVisibility(View.GONE);
                        } else {

                            double mrp = 0, discountp = 0;


                            if (Utility.checkforNullorEmpty1(testDetail.getMrp())) {
                                mrp = Double.parseDouble(testDetail.getMrp());
                            }
                            if (Utility.checkforNullorEmpty1(testDetail.getPrice())) {
                                discountp = Double.parseDouble(testDetail.getPrice());
                            }
                            discount = mrp - discountp;

                            discount = discount * 100.0d / mrp;
                            discount = Math.ceil(discount);
                            binding.tvDiscount.setText((int) discount + "%\nOFF");
                            binding.tvDiscount1.setText((int) discount + "% OFF");
                            binding.rlDiscount.setVisibility(View.VISIBLE);
                            binding.tvDiscount1.setVisibility(View.VISIBLE);
                            if (discount < 0) {
                                binding.tvMRP.setVisibility(View.GONE);
                                binding.rlDiscount.setVisibility(View.GONE);
                                binding.tvDiscount1.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.tvMRP.setVisibility(View.GONE);
                    }
                    binding.tvMRP.setPaintFlags(binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (!TextUtils.isEmpty(testDetail.getDescription())) {
                        binding.tvDescription.setText(Html.fromHtml(testDetail.getDescription()));
                        binding.tvDescription1.setText(Html.fromHtml(testDetail.getDescription()));
                    } else {
                        binding.tvDescription.setVisibility(View.GONE);
                        binding.tvDescription1.setVisibility(View.GONE);
                        binding.cvOverview.setVisibility(View.GONE);
                        binding.viewoverview.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(testDetail.getReportTat())) {
                        binding.tvPreq1.setText("Reporting Time\n" + testDetail.getReportTat());
                    } else {
                        binding.tvPreq1.setText("Reporting Time\nNA");
                    }

                    if (!TextUtils.isEmpty(testDetail.getPreRequisites())) {
                        binding.tvPreq2.setText(testDetail.getPreRequisites());
                    } else {
                        binding.tvPreq2.setText("NA");
                    }

                    if (!TextUtils.isEmpty(testDetail.getAgeRange())) {
                        binding.tvPreq4.setText("Sample Type\n" + testDetail.getAgeRange());
                    } else {
                        binding.tvPreq4.setText("Sample Type\nNA");
                    }

                    if (Utility.checkforNullorEmpty(testDetail.getSexDescription())) {
                        binding.tvPreq3.setText("Gender for\n" + testDetail.getSexDescription());
                    } else {
                        binding.tvPreq3.setText("Gender for\nNA");
                    }

                    // Builds the same five detail rows as the package branch. The component is
                    // split into chips the same way, so "A,B" adds two chips.
                    DoctorCompModel comp = new DoctorCompModel();
                    comp.setTitle("Component");
                    if (Utility.checkforNullorEmpty(testDetail.getComponent())) {
                        comp.setDescription(testDetail.getComponent());
                        if (testDetail.getComponent().contains(",")) {
                            String[] comps = testDetail.getComponent().split(",");
                            for (String test : comps) {
                                addParamView(test, "");
                            }
                        } else {
                            addParamView(testDetail.getComponent(), "");
                        }
                    } else {
                        comp.setDescription("NA");
                    }
                    doctorList.add(comp);
                    DoctorCompModel comp1 = new DoctorCompModel();
                    comp1.setTitle("Specimen");
                    if (Utility.checkforNullorEmpty(testDetail.getSpecimen())) {
                        comp1.setDescription(testDetail.getSpecimen());
                    } else {
                        comp1.setDescription("NA");
                    }
                    doctorList.add(comp1);
                    DoctorCompModel comp2 = new DoctorCompModel();
                    comp2.setTitle("Method");
                    if (Utility.checkforNullorEmpty(testDetail.getTestMethod())) {
                        comp2.setDescription(testDetail.getTestMethod());
                    } else {
                        comp2.setDescription("NA");
                    }
                    doctorList.add(comp2);
                    DoctorCompModel comp3 = new DoctorCompModel();
                    comp3.setTitle("Cut Off Time");
                    if (Utility.checkforNullorEmpty(testDetail.getCutoffTime())) {
                        comp3.setDescription(testDetail.getCutoffTime());
                    } else {
                        comp3.setDescription("NA");
                    }
                    doctorList.add(comp3);
                    DoctorCompModel comp4 = new DoctorCompModel();
                    comp4.setTitle("Quantity and Temperature");
                    ArrayList<String> test = new ArrayList<>();
                    if (Utility.checkforNullorEmpty(testDetail.getQuantity())) {
                        test.add(testDetail.getQuantity());
                    }
                    if (Utility.checkforNullorEmpty(testDetail.getTemperature())) {
                        test.add(testDetail.getTemperature());
                    }
                    if (test.size() > 0) {
                        comp4.setDescription(TextUtils.join(" ", test));
                    } else {
                        comp4.setDescription("NA");
                    }
                    doctorList.add(comp4);

                    DoctorCompAdapter doctorCompAdapter = new DoctorCompAdapter(TestDetailsActivity.this, doctorList);
                    setTestWebEngageEvent(testDetail, discount);

                } else {
                    ToastUtil.showToastLong(TestDetailsActivity.this, testDetailResponse.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiName.equalsIgnoreCase("Home/checkoutoffertext")) {
            try {
                JSONObject json = new JSONObject(result);
                if (json.has("details")) {
                    if (Utility.checkforNullorEmpty(json.getString("details"))) {
                        binding.tvOffer.setText(Html.fromHtml(json.getString("details")));
                        binding.tvOffer.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvOffer.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvOffer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles every failed request the same way, whatever apiName is, including the cart and offer
     * calls: it shows the rlTestAlert view and dismisses the progress dialog.
     */
    @Override
    public void handleErrorMessage(String error, String apiName) {
        binding.rlTestAlert.setVisibility(View.VISIBLE);
        ProgressHUD.dismissDialog();
    }


    /**
     * Removal reports back under the same "Order/Cart" string as adding, so the cart branch of
     * handleResponse refreshes the stored count, data and buttons in the same way.
     */
    public void removeCart(String testCode) {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.deleteCart(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""), testCode, "Order/Cart");
        }
    }


    /**
     * Runs checkCart on every resume, such as after returning from login or from a pushed detail
     * page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkCart();
    }

    /**
     * When the stored cart count passes the check and isBook is set, this resets isBook first, so
     * a later resume cannot repeat the exit. It then finishes this screen, sets
     * HomeActivity.gotoCart and finishes the static TestSearchActivity.search instance if one
     * exists. finish only schedules the close, so startActivity afterwards still opens
     * HomeActivity for a deep link.
     */
    public void checkCart() {
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CARTCOUNT, ""))) {
            binding.rlBottom.setVisibility(View.GONE);
            if (isBook) {
                isBook = false;
                finish();
                HomeActivity.gotoCart = true;
                if (TestSearchActivity.search != null) {
                    TestSearchActivity.search.finish();
                }
                if (isDeeplink) {
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            binding.rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Reads IS_LOGIN, defaulting to false. When the user is logged out it opens LoginActivity and
     * returns false, so the caller skips the cart action, and the user has to tap again after
     * logging in.
     */
    public boolean checkLogin() {
        if (PreferenceUtil.getBooleanPrefs(this, PreferenceUtil.IS_LOGIN, false)) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
    }


    public void shareApp(String type, String name, String price) {
        String s = "Book this " + type + " : " + name + " at \u20B9" + price + "\nDownload and Install Medora Diagnostics:" + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, s);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


    /**
     * 1 selects profiles, 2 selects tests and 3 selects parameters. The chosen tab gets the filled
     * background and white text, the others the border and textblue, and only its list stays
     * visible. Any other number changes nothing.
     */
    public void setParamView(int view) {
        if (view == 1) {
            binding.paramsLayout1.tvProfileTab.setBackgroundResource(R.drawable.custom_blu_bg);
            binding.paramsLayout1.tvTestsTab.setBackgroundResource(R.drawable.custom_blu_border);
            binding.paramsLayout1.tvParametersTab.setBackgroundResource(R.drawable.custom_blu_border);
            binding.paramsLayout1.tvProfileTab.setTextColor(getResources().getColor(R.color.white));
            binding.paramsLayout1.tvTestsTab.setTextColor(getResources().getColor(R.color.textblue));
            binding.paramsLayout1.tvParametersTab.setTextColor(getResources().getColor(R.color.textblue));
            binding.paramsLayout1.llProfiles.setVisibility(View.VISIBLE);
            binding.paramsLayout1.llTests.setVisibility(View.GONE);
            binding.paramsLayout1.llParameters.setVisibility(View.GONE);
        } else if (view == 2) {
            binding.paramsLayout1.tvProfileTab.setBackgroundResource(R.drawable.custom_blu_border);
            binding.paramsLayout1.tvTestsTab.setBackgroundResource(R.drawable.custom_blu_bg);
            binding.paramsLayout1.tvParametersTab.setBackgroundResource(R.drawable.custom_blu_border);
            binding.paramsLayout1.tvProfileTab.setTextColor(getResources().getColor(R.color.textblue));
            binding.paramsLayout1.tvTestsTab.setTextColor(getResources().getColor(R.color.white));
            binding.paramsLayout1.tvParametersTab.setTextColor(getResources().getColor(R.color.textblue));
            binding.paramsLayout1.llProfiles.setVisibility(View.GONE);
            binding.paramsLayout1.llTests.setVisibility(View.VISIBLE);
            binding.paramsLayout1.llParameters.setVisibility(View.GONE);


        } else if (view == 3) {
            binding.paramsLayout1.tvProfileTab.setBackgroundResource(R.drawable.custom_blu_border);
            binding.paramsLayout1.tvTestsTab.setBackgroundResource(R.drawable.custom_blu_border);
            binding.paramsLayout1.tvParametersTab.setBackgroundResource(R.drawable.custom_blu_bg);
            binding.paramsLayout1.tvProfileTab.setTextColor(getResources().getColor(R.color.textblue));
            binding.paramsLayout1.tvTestsTab.setTextColor(getResources().getColor(R.color.textblue));
            binding.paramsLayout1.tvParametersTab.setTextColor(getResources().getColor(R.color.white));
            binding.paramsLayout1.llProfiles.setVisibility(View.GONE);
            binding.paramsLayout1.llTests.setVisibility(View.GONE);
            binding.paramsLayout1.llParameters.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every inflated profile row, kept so that a click can reset all of them to the grey,
     * unselected look before highlighting the one tapped.
     */
    ArrayList<View> profiles = new ArrayList<>();


    /**
     * The first row is highlighted and fills the profile-tests panel straight away. A later click
     * greys every row in profiles, highlights this one, clears the panel and refills it, so the
     * panel shows one profile's tests at a time.
     */
    public void addProfileView(ProfileDetailItem profileDetailItem, boolean isFirst) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_profile_param, null);
        TextView tvName = view.findViewById(R.id.tvName);
        LinearLayout llView = view.findViewById(R.id.llView);
        tvName.setText(profileDetailItem.getProfile_names());
        if (isFirst) {
            llView.setBackgroundResource(R.drawable.bg_gradient_blu1);
            tvName.setTextColor(getResources().getColor(R.color.textblue));
            if (profileDetailItem.getTestsDetail().size() > 0) {
                binding.paramsLayout1.tvProfileTitle.setVisibility(View.VISIBLE);
                binding.paramsLayout1.flexProfileTests.setVisibility(View.VISIBLE);
                binding.paramsLayout1.viewProfileTests.setVisibility(View.VISIBLE);
                binding.paramsLayout1.tvProfileTitle.setText("Test in " + profileDetailItem.getProfile_names());
                for (TestDetailItem testDetailItem : profileDetailItem.getTestsDetail()) {
                    addProfileTestView(testDetailItem);
                }
            } else {
                binding.paramsLayout1.tvProfileTitle.setVisibility(View.GONE);
                binding.paramsLayout1.flexProfileTests.setVisibility(View.GONE);
                binding.paramsLayout1.viewProfileTests.setVisibility(View.GONE);
            }
        }
        // llView, tvName and profileDetailItem are captured by the listener, so each row keeps its
        // own item after the loop moves on.
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (View profileview : profiles) {
                    LinearLayout linearLayout =profileview.findViewById(R.id.llView);
                    TextView tvname =profileview.findViewById(R.id.tvName);
                    linearLayout.setBackgroundResource(R.drawable.bg_gradient_grey1);
                    tvname.setTextColor(getResources().getColor(R.color.black));
                }
                llView.setBackgroundResource(R.drawable.bg_gradient_blu1);
                tvName.setTextColor(getResources().getColor(R.color.textblue));
                binding.paramsLayout1.flexProfileTests.removeAllViews();
                if (profileDetailItem.getTestsDetail().size() > 0) {
                    binding.paramsLayout1.tvProfileTitle.setText("Test in " + profileDetailItem.getProfile_names());
                    binding.paramsLayout1.tvProfileTitle.setVisibility(View.VISIBLE);
                    binding.paramsLayout1.flexProfileTests.setVisibility(View.VISIBLE);
                    binding.paramsLayout1.viewProfileTests.setVisibility(View.VISIBLE);
                    for (TestDetailItem testDetailItem : profileDetailItem.getTestsDetail()) {
                        addProfileTestView(testDetailItem);
                    }
                } else {
                    binding.paramsLayout1.tvProfileTitle.setVisibility(View.GONE);
                    binding.paramsLayout1.flexProfileTests.setVisibility(View.GONE);
                    binding.paramsLayout1.viewProfileTests.setVisibility(View.GONE);
                }
            }
        });
        // The row is recorded in profiles before it is shown, so the reset loop in any click
        // reaches it.
        profiles.add(view);
        binding.paramsLayout1.flexProfiles.addView(view);
    }

    /**
     * Tapping a row that has a test link closes the sheet and opens another TestDetailsActivity
     * with type TESTS and that link as its id. Coming back then shows this page without the sheet.
     * A row with no link ignores taps.
     */
    public void addProfileTestView(TestDetailItem testDetailItem) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_profile_param, null);
        LinearLayout llView = view.findViewById(R.id.llView);
        ImageView ivArrow = view.findViewById(R.id.ivArrow);
        ivArrow.setVisibility(View.VISIBLE);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(testDetailItem.getTest_names() + "(Parameter " + testDetailItem.getParameter_count() + ")");
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.checkforNullorEmpty(testDetailItem.getTest_link())) {
                    binding.paramsLayout1.rlParent.setVisibility(View.GONE);
                    startActivity(new Intent(getApplicationContext(), TestDetailsActivity.class).putExtra("type", AppConstants.TESTS).putExtra("id", testDetailItem.getTest_link()));
                }
            }
        });
        binding.paramsLayout1.flexProfileTests.addView(view);
    }

    /**
     * Every inflated test row in the package sheet, used by clicks the same way profiles is.
     */
    ArrayList<View> tests = new ArrayList<>();

    /**
     * Mirrors addProfileView for the tests tab: the first row is highlighted and fills
     * flexTestParams, and a click greys every row in tests and rebuilds that panel from this
     * test's entries.
     */
    public void addTestView(TestsItem test, boolean isFirst) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_profile_param, null);
        LinearLayout llView = view.findViewById(R.id.llView);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(test.getTest_names());
        if (isFirst) {
            llView.setBackgroundResource(R.drawable.bg_gradient_blu1);
            tvName.setTextColor(getResources().getColor(R.color.textblue));
            if (test.getTestsDetail().size() > 0) {
                binding.paramsLayout1.tvTestsTitle.setVisibility(View.VISIBLE);
                binding.paramsLayout1.flexTestParams.setVisibility(View.VISIBLE);
                binding.paramsLayout1.viewTestParams.setVisibility(View.VISIBLE);
                binding.paramsLayout1.tvTestsTitle.setText("Test in " + test.getTest_names());
                for (TestDetailItem params : test.getTestsDetail()) {
                    addParameterTestView(params);
                }
            } else {
                binding.paramsLayout1.tvTestsTitle.setVisibility(View.GONE);
                binding.paramsLayout1.flexTestParams.setVisibility(View.GONE);
                binding.paramsLayout1.viewTestParams.setVisibility(View.GONE);
            }

        }
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (View testview : tests) {
                    LinearLayout linearLayout =testview.findViewById(R.id.llView);
                    TextView tvname =testview.findViewById(R.id.tvName);
                    linearLayout.setBackgroundResource(R.drawable.bg_gradient_grey1);
                    tvname.setTextColor(getResources().getColor(R.color.black));
                }
                llView.setBackgroundResource(R.drawable.bg_gradient_blu1);
                tvName.setTextColor(getResources().getColor(R.color.textblue));
                binding.paramsLayout1.flexTestParams.removeAllViews();
                if (test.getTestsDetail().size() > 0) {
                    binding.paramsLayout1.tvTestsTitle.setText("Test in " + test.getTest_names());
                    binding.paramsLayout1.tvTestsTitle.setVisibility(View.VISIBLE);
                    binding.paramsLayout1.flexTestParams.setVisibility(View.VISIBLE);
                    binding.paramsLayout1.viewTestParams.setVisibility(View.VISIBLE);
                    for (TestDetailItem testDetailItem : test.getTestsDetail()) {
                        addParameterTestView(testDetailItem);
                    }
                } else {
                    binding.paramsLayout1.tvTestsTitle.setVisibility(View.GONE);
                    binding.paramsLayout1.flexTestParams.setVisibility(View.GONE);
                    binding.paramsLayout1.viewTestParams.setVisibility(View.GONE);
                }
            }
        });
        tests.add(view);
        binding.paramsLayout1.flexTests.addView(view);
    }

    /**
     * Same row and link behavior as addProfileTestView, but the row goes into the tests tab's
     * flexTestParams panel.
     */
    public void addParameterTestView(TestDetailItem testDetailItem) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_profile_param, null);
        LinearLayout llView = view.findViewById(R.id.llView);
        TextView tvName = view.findViewById(R.id.tvName);
        ImageView ivArrow = view.findViewById(R.id.ivArrow);
        ivArrow.setVisibility(View.VISIBLE);
        tvName.setText(testDetailItem.getTest_names() + "(Parameter " + testDetailItem.getParameter_count() + ")");
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.checkforNullorEmpty(testDetailItem.getTest_link())) {
                    binding.paramsLayout1.rlParent.setVisibility(View.GONE);
                    startActivity(new Intent(getApplicationContext(), TestDetailsActivity.class).putExtra("type", AppConstants.TESTS).putExtra("id", testDetailItem.getTest_link()));
                }
            }
        });
        binding.paramsLayout1.flexTestParams.addView(view);
    }

    /**
     * Adds a plain name row to the parameters tab; it has no click handler, so tapping it does
     * nothing.
     */
    public void addParameterView(ParameterDetailItem parameterDetailItem) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_profile_param, null);
        LinearLayout llView = view.findViewById(R.id.llView);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(parameterDetailItem.getParameters_names());
        binding.paramsLayout1.flexParameters.addView(view);

    }

    /**
     * Without a connection the offer request is not sent, and tvOffer keeps its layout visibility.
     */
    public void getHomeOfferText() {
        if (NetworkUtil.checkInternetConnection(this)) {
            apiRequest.checkoutOfferText("Home/checkoutoffertext");
        }
    }

    /**
     * Any of the Double.parseDouble or Integer.parseInt calls can throw NumberFormatException, and
     * the catch then drops the whole event. The discount goes through a string and back, so 25.0
     * becomes "25.0" and then 25.0 again.
     */
    public void setTestWebEngageEvent(TestDetail testDetail, double discount) {
        try {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("Item Id", testDetail.getTestCode());
            attributes.put("Item Name", testDetail.getName());
            attributes.put("Item Type", "Test");
            attributes.put("Item URL", "");
            attributes.put("Category", "");
            attributes.put("Price MRP", Double.parseDouble(testDetail.getMrp()));
            attributes.put("Discount Price", Double.parseDouble(testDetail.getPrice()));
            attributes.put("Discount Percentage", Double.parseDouble("" + discount));
            attributes.put("Tests", "");
            attributes.put("Profiles", Integer.parseInt(testDetail.getProfile()));
            attributes.put("Parameters", Integer.parseInt(testDetail.getParameters()));

            Utility.webEngageEvent(AppConstants.EVENT_TESTSPACKAGES, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package version of the view event: it adds the detail image URL and the parsed tests count,
     * which the test version leaves empty.
     */
    public void setPackageWebEngageEvent(PackageDetail packageDetail, double discount) {
        try {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("Item Id", packageDetail.getTestCode());
            attributes.put("Item Name", packageDetail.getTestName());
            attributes.put("Item Type", "Package");
            attributes.put("Item URL", packageDetail.getApp_detailimg());
            attributes.put("Category", "");
            attributes.put("Price MRP", Double.parseDouble(packageDetail.getMrp()));
            attributes.put("Discount Price", Double.parseDouble(packageDetail.getPrice()));
            attributes.put("Discount Percentage", Double.parseDouble("" + discount));
            attributes.put("Tests", Integer.parseInt(packageDetail.getTests()));
            attributes.put("Profiles", Integer.parseInt(packageDetail.getProfile()));
            attributes.put("Parameters", Integer.parseInt(packageDetail.getParameters()));

            Utility.webEngageEvent(AppConstants.EVENT_TESTSPACKAGES, attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The names of the package's tests go in as one JSON array string; for example, tests "CBC"
     * and "ESR" give ["CBC","ESR"]. isBook, set just before the request, chooses between the
     * add-cart and book-now event names.
     */
    public void setPackageAddCartWebEngageEvent(PackageDetail packageDetail) {
        try {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("ItemId", packageDetail.getTestCode());
            attributes.put("ItemName", packageDetail.getTestName());
            attributes.put("Item Type", "Package");
            attributes.put("PriceMrp", Double.parseDouble(packageDetail.getMrp()));
            attributes.put("DiscountPrice", Double.parseDouble(packageDetail.getPrice()));
            attributes.put("City", PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY, ""));
            attributes.put("No. of test", packageDetail.getTests());
            JSONArray jsonArray = new JSONArray();
            if (packageDetail.getTestsDetail().size() > 0) {
                for (TestsItem testsItem : packageDetail.getTestsDetail()) {
                    jsonArray.put(testsItem.getTest_names());
                }
            }
            attributes.put("IncludedTests", jsonArray.toString());

            if (!isBook) {
                Utility.webEngageEvent(AppConstants.EVENT_ADDCART, attributes);
            } else {
                Utility.webEngageEvent(AppConstants.EVENT_BOOKNOW, attributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Test version of the cart event: there are no included tests or test count, so those
     * attributes are empty strings, and the price fields follow the same parse-or-drop rule.
     */
    public void setTestAddCartWebEngageEvent(TestDetail testDetail) {
        try {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("ItemId", testDetail.getTestCode());
            attributes.put("ItemName", testDetail.getName());
            attributes.put("Item Type", "Test");
            attributes.put("PriceMrp", Double.parseDouble(testDetail.getMrp()));
            attributes.put("DiscountPrice", Double.parseDouble(testDetail.getPrice()));
            attributes.put("City", PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY, ""));
            attributes.put("No. of test", "");
            attributes.put("IncludedTests", "");

            if (!isBook) {
                Utility.webEngageEvent(AppConstants.EVENT_ADDCART, attributes);
            } else {
                Utility.webEngageEvent(AppConstants.EVENT_BOOKNOW, attributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
