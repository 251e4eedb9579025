/*
 * Builds a screen that compares up to four health packages side by side, one inflated row per
 * package, plus search rows for adding more. The package list lives in the static lists
 * TestFragment.comparePackages (names) and TestFragment.compareIds (codes), which other screens
 * share. setView fetches details for each id through ApiRequest, and every response comes back
 * through handleResponse, where a requestCode string picks the branch: rows are added from detail
 * responses, search suggestions fill the active search field, and cart responses update stored
 * cart data and button states. Add-to-cart and book-now go through a login check and the cart API,
 * and analytics events are sent for compare, add, book and remove actions.
 */
package com.evrevia.app.Ui.PackageCompare;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.Home.Fragments.TestFragment;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Models.Cart.CartItemRequest;
import com.evrevia.app.Ui.Models.Cart.CartRequest;
import com.evrevia.app.Ui.Models.CartList.CartResponse;
import com.evrevia.app.Ui.Models.PackageDetail.PackageDetail;
import com.evrevia.app.Ui.Models.PackageDetail.PackageDetailResponse;
import com.evrevia.app.Ui.Models.PackageDetail.ProfileDetailItem;
import com.evrevia.app.Ui.Models.PackageDetail.TestsItem;
import com.evrevia.app.Ui.Models.Search.SearchItem;
import com.evrevia.app.Ui.Models.Search.SearchResponse;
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
import com.evrevia.app.databinding.ActivityCompareBinding;
import com.evrevia.app.databinding.LayoutAddcompareRowBinding;
import com.evrevia.app.databinding.LayoutCompareRowBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class CompareActivity extends AppCompatActivity implements View.OnClickListener, IScreen {

    ActivityCompareBinding binding;
    ApiRequest apiRequest;
    /**
     * Maps each suggestion's display name to its search result, so a chosen dropdown string can be
     * turned back into a test code. Rebuilt on every search response.
     */
    HashMap<String, SearchItem> searchMap = new HashMap<>();
    /**
     * Debounce timer for the search field. Each keystroke cancels it, and onDestroy cancels it so
     * a pending search cannot run after the screen is gone.
     */
    Timer timer;
    ArrayAdapter<String> searchadapter = null;
    /**
     * Points at whichever search row's field last started a search, so the search response fills
     * that row's dropdown and not another row's.
     */
    AutoCompleteTextView autoCompleteTextView;
    /**
     * Number of package rows added since the last setView reset. It is compared with the size of
     * comparePackages to decide when the trailing search row goes in.
     */
    int count = 0;
    /**
     * Every search row ever inflated. Once a package picked from search arrives, these views are
     * taken off the layout.
     */
    ArrayList<View> searchViews = new ArrayList<>();
    boolean issearch = false;
    /**
     * Test code of the package the user last acted on. The cart response branch uses it to decide
     * how to style tvAddtoCart.
     */
    String id = "";
    /**
     * The add-to-cart button of the row last tapped, kept so that the asynchronous cart response
     * can restyle it.
     */
    TextView tvAddtoCart;
    /**
     * True when the user has asked to book rather than just add. checkCart then leaves for the
     * cart once the cart is non-empty, and the analytics helper sends the book event instead of
     * the add event.
     */
    boolean isBook = false;
    /**
     * These three lists gather the name, price and parameter count of each package response in
     * arrival order, and are joined for the compare analytics event.
     */
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> prices = new ArrayList<>();
    ArrayList<String> paramcount = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compare);
        Utility.webEngageScreenTag(AppConstants.TAG_PACKAGE_COMPARE);
        apiRequest = new ApiRequest(this, this);
        init();
    }

    /**
     * Titles the screen after the first package in the shared list, or uses a generic title when
     * the list is empty. It runs again after each row is added or removed.
     */
    public void setTitle() {
        if (TestFragment.comparePackages.size() > 0)
            binding.header.tvTitle.setText("Compare " + TestFragment.comparePackages.get(0) + " vs Others");
        else
            binding.header.tvTitle.setText("Compare Packages");

    }

    /**
     * setView runs first so that the detail requests start before the click listeners are
     * attached.
     */
    public void init() {
        setView();
        binding.header.ivBack.setOnClickListener(this);
        binding.rlBottom.setOnClickListener(this);
        binding.bookLayout.tvContactNo1.setOnClickListener(this);
        binding.bookLayout.tvContactNo2.setOnClickListener(this);
        binding.bookLayout.tvCloseAlert.setOnClickListener(this);
    }

    /**
     * Asks for one package's details, passing the stored lab id (empty string if none is stored).
     * With no connection nothing is sent, so no row appears for that id.
     */
    public void getPackageDetails(String id) {
        if (NetworkUtil.checkInternetConnection(CompareActivity.this)) {
            ProgressHUD.showDialog(CompareActivity.this, "", false);
            apiRequest.packageDetails(id, PreferenceUtil.getStringPrefs(CompareActivity.this, PreferenceUtil.LAB_ID, ""), "Package/PackageDetailsByIdV2");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // The bottom bar marks this as a booking, so checkCart finishes the screen and tells
            // HomeActivity to open the cart if the stored cart count passes the check.
            case R.id.rlBottom:
                isBook = true;
                checkCart();
                break;
            case R.id.tvCloseAlert:
                binding.bookLayout.rlCartAlert.setVisibility(View.GONE);
                break;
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
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored cart data may have changed on another screen, so the bottom bar's visibility is
        // rechecked on every resume.
        checkCart();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public void handleResponse(String response, String requestCode) {
        ProgressHUD.dismissDialog();
        if (requestCode.equalsIgnoreCase("Order/Cart")) {
            try {
                ProgressHUD.dismissDialog();
                Gson gson = new Gson();
                CartResponse cartResponse = gson.fromJson(response, CartResponse.class);
                if (cartResponse.getStatus().equalsIgnoreCase("Success")) {
                    ArrayList<?> data = cartResponse.getItem().getCartData();
                    // Stores the item count and the raw JSON of this response, so the checkProduct
                    // call below and the other cart checks read the updated cart.
                    PreferenceUtil.setStringPrefs(CompareActivity.this, PreferenceUtil.CARTCOUNT, data.size() + "");
                    PreferenceUtil.setStringPrefs(CompareActivity.this, PreferenceUtil.CARTDATA, response + "");
                    if (Utility.checkProduct(CompareActivity.this, id)) {
                        if (tvAddtoCart != null) {
                            tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
                            tvAddtoCart.setText(getString(R.string.added));
                            tvAddtoCart.setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        if (tvAddtoCart != null) {
                            tvAddtoCart.setBackgroundResource(R.drawable.bg_blue2);
                            tvAddtoCart.setText(getString(R.string.add_to_cart));
                            tvAddtoCart.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    // If this response came from a booking flow (isBook), checkCart now moves on
                    // to the cart.
                    checkCart();
                } else {
                    // A non-success status resets the stored cart to a count of "0" and empty data
                    // after showing the server message.
                    ToastUtil.showToastLong(CompareActivity.this, cartResponse.getMessage());
                    PreferenceUtil.setStringPrefs(CompareActivity.this, PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(CompareActivity.this, PreferenceUtil.CARTDATA, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode.equalsIgnoreCase("Package/PackageDetailsByIdV2")) {
            try {
                Gson gson = new Gson();
                PackageDetailResponse packageDetailResponse = gson.fromJson(response, PackageDetailResponse.class);
                PackageDetail packageItemdetail = packageDetailResponse.getItem();
                // Each response appends a new row at the bottom of llRows, so rows appear in the
                // order the responses arrive, not in list order.
                addCompareView(packageItemdetail);
                count++;
                // Once a package picked from search has been added, every search row is removed.
                // The check below can then append one fresh search row at the end.
                if (issearch) {
                    for (View view : searchViews) {
                        binding.llRows.removeView(view);
                    }
                }
                LogUtil.showErrorLog("count####11", count + "...");
                // The search row is added only after the last expected package has arrived and
                // fewer than four are shown. For example, with three packages the third response
                // makes count 3, equal to the list size and below 4, so a search row follows. With
                // four, no search row is added.
                if (count == TestFragment.comparePackages.size() && count < 4) {
                    LogUtil.showErrorLog("count####222", count + "...");
                    addSearchCompareView();
                }
                names.add(packageItemdetail.getTestName());
                prices.add(packageItemdetail.getPrice());
                paramcount.add(packageItemdetail.getParameters());
                // The compare event fires once, when every package in the shared list has been
                // collected. With names A and B it sends "A,B" as the package names, and prices
                // and counts are joined the same way.
                if (names.size() == TestFragment.comparePackages.size()) {
                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("Package Name", TextUtils.join(",", names));
                        map.put("Package Price", TextUtils.join(",", prices));
                        map.put("Parameter Count", TextUtils.join(",", paramcount));
                        Utility.webEngageEvent(AppConstants.EVENT_PACKAGECOMPARED, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode.equalsIgnoreCase("Package/SearchList")) {
            try {
                binding.progressbar.setVisibility(View.GONE);
                Gson gson = new Gson();
                SearchResponse searchResponse = gson.fromJson(response, SearchResponse.class);
                ArrayList<SearchItem> searchlist = searchResponse.getItem();
                ArrayList<String> filterlist = new ArrayList<>();
                // When two results share a name, the later one replaces the earlier in the map,
                // while both names stay in the dropdown list.
                searchMap.clear();
                for (SearchItem item : searchlist) {
                    filterlist.add(item.getTestName());
                    searchMap.put(item.getTestName(), item);
                }
                searchadapter = new ArrayAdapter<>(this, R.layout.layout_spinner, filterlist);
                autoCompleteTextView.setAdapter(searchadapter);
                // Threshold 1 together with showDropDown opens the suggestions right away for the
                // text already typed.
                autoCompleteTextView.setThreshold(1);
                autoCompleteTextView.showDropDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void handleErrorMessage(String error, String requestCode) {
        ProgressHUD.dismissDialog();
        // Only the search call shows the inline progress bar, so only its failure needs to hide
        // it. All other calls rely on the dismissed dialog.
        if (requestCode.equalsIgnoreCase("Package/SearchList")) {
            binding.progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one comparison row from a package's details, fills in image, counts, profile and
     * test names, prices, discount and audience, wires its remove, add-to-cart and book-now
     * buttons, and appends it to llRows.
     */
    public void addCompareView(PackageDetail packageItemdetail) {
        LayoutCompareRowBinding layoutCompareBinding = (LayoutCompareRowBinding)
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_compare_row, null, false);
        PicassoTrustAll.getInstance(CompareActivity.this).load(packageItemdetail.getApp_detailimg())
                .placeholder(R.drawable.dummybanner).into(layoutCompareBinding.ivImage);
        // A package already in the stored cart starts out with a grey "Added" button. Otherwise
        // the layout's default styling stays.
        if (Utility.checkProduct(CompareActivity.this, packageItemdetail.getTestCode())) {
            layoutCompareBinding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
            layoutCompareBinding.tvAddtoCart.setText("Added");
            layoutCompareBinding.tvAddtoCart.setTextColor(getResources().getColor(R.color.white));
        }
        layoutCompareBinding.tvParametersCount.setText(packageItemdetail.getParameters() + " Parameters");
        // Each section sits in its own try block, so a missing profile or test list leaves only
        // that section at its layout default and the rest of the row is still filled.
        try {
            layoutCompareBinding.tvProfileCount.setText(packageItemdetail.getProfile() + " Profiles");
            if (packageItemdetail.getProfileDetail().size() > 0) {
                ArrayList<String> profiles = new ArrayList<>();
                for (ProfileDetailItem item : packageItemdetail.getProfileDetail()) {
                    profiles.add(item.getProfile_names());
                }
                layoutCompareBinding.tvProfile.setText(TextUtils.join(", ", profiles));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The test count text is set only when the detail list is non-empty, so a package with
            // no test entries keeps the layout's default count.
            if (packageItemdetail.getTestsDetail().size() > 0) {
                layoutCompareBinding.tvTestCount.setText(packageItemdetail.getTests() + " Tests");
                ArrayList<String> tests = new ArrayList<>();
                for (TestsItem item : packageItemdetail.getTestsDetail()) {
                    tests.add(item.getTest_names());
                }
                layoutCompareBinding.tvTests.setText(TextUtils.join(", ", tests));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutCompareBinding.tvProfile.setMovementMethod(new ScrollingMovementMethod());
        layoutCompareBinding.tvTests.setMovementMethod(new ScrollingMovementMethod());
        layoutCompareBinding.tvName.setText(packageItemdetail.getTestName());
        if (!TextUtils.isEmpty(packageItemdetail.getDescription())) {
            layoutCompareBinding.tvDescription.setText(Html.fromHtml(packageItemdetail.getDescription()));
            layoutCompareBinding.tvDescription.setMovementMethod(new ScrollingMovementMethod());
        } else {
            layoutCompareBinding.tvDescription.setText("NA");
        }
        layoutCompareBinding.tvMRP.setText("₹" + packageItemdetail.getMrp());
        layoutCompareBinding.tvPrice.setText("₹" + packageItemdetail.getPrice());
        try {
            // Equal MRP and price strings hide both the struck-through MRP and the discount label.
            if (packageItemdetail.getMrp().equalsIgnoreCase(packageItemdetail.getPrice())) {
                layoutCompareBinding.tvMRP.setVisibility(View.GONE);
                layoutCompareBinding.tvDiscount.setVisibility(View.GONE);
            } else {
                // Discount is the percentage off MRP, rounded up. For MRP 999 and price 700: 299 *
                // 100 / 999 = 29.93, which ceil makes 30, shown as "30% OFF". For MRP 1000 and
                // price 750 it is exactly 25.
                double mrp = Double.parseDouble(packageItemdetail.getMrp());
                double price = Double.parseDouble(packageItemdetail.getPrice());
                double temp = mrp - price;
                double per = temp * 100 / mrp;
                double discount = Math.ceil(per);
                layoutCompareBinding.tvDiscount.setText((int) discount + "% OFF");
                // A price above MRP gives a negative percentage, for example MRP 500 and price 600
                // gives -20, and both labels are then hidden.
                if (discount < 0.0) {
                    layoutCompareBinding.tvMRP.setVisibility(View.GONE);
                    layoutCompareBinding.tvDiscount.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // A price that cannot be parsed hides only the MRP. The discount label keeps whatever
            // text it already had.
            e.printStackTrace();
            layoutCompareBinding.tvMRP.setVisibility(View.GONE);
        }
        layoutCompareBinding.tvMRP.setPaintFlags(layoutCompareBinding.tvMRP.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
        // The raw sex value is written to the label and then read back. "1" becomes male, "2"
        // female and "0" both, and any other non-empty value is shown as it is.
        if (Utility.checkforNullorEmpty(packageItemdetail.getSex())) {
            layoutCompareBinding.tvRecommend.setText(packageItemdetail.getSex());
            if (layoutCompareBinding.tvRecommend.getText().toString().equalsIgnoreCase("1")) {
                layoutCompareBinding.tvRecommend.setText("Test Recommended for Male");
            } else if (layoutCompareBinding.tvRecommend.getText().toString().equalsIgnoreCase("2")) {
                layoutCompareBinding.tvRecommend.setText("Test Recommended for Female");
            } else if (layoutCompareBinding.tvRecommend.getText().toString().equalsIgnoreCase("0")) {
                layoutCompareBinding.tvRecommend.setText("Test Recommended for Male, Female");
            }
        } else {
            layoutCompareBinding.tvRecommend.setText("NA");
        }
        setTitle();
        layoutCompareBinding.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing a package takes its name and code out of the shared lists. setView then
                // clears every row and fetches the remaining packages again, which also resets
                // count to 0.
                if (TestFragment.compareIds.contains(packageItemdetail.getTestCode())) {
                    TestFragment.comparePackages.remove(packageItemdetail.getTestName());
                    TestFragment.compareIds.remove(packageItemdetail.getTestCode());
                    binding.llRows.removeView(layoutCompareBinding.getRoot());
                    count--;
                    setView();
                    setTitle();
                }
            }
        });
        layoutCompareBinding.tvAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button and code are stored before the call, because the cart response
                // arrives later and uses them to restyle this row's button.
                tvAddtoCart = layoutCompareBinding.tvAddtoCart;
                id = packageItemdetail.getTestCode();
                addtocart(packageItemdetail);
            }
        });
        layoutCompareBinding.tvBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = packageItemdetail.getTestCode();
                bookNow(packageItemdetail);
            }
        });
        binding.llRows.addView(layoutCompareBinding.getRoot());
    }

    /**
     * Adds a row with an autocomplete field that searches packages as the user types. Picking a
     * suggestion adds that package to the shared comparison lists and fetches its details.
     */
    public void addSearchCompareView() {
        LayoutAddcompareRowBinding layoutCompareBinding = (LayoutAddcompareRowBinding)
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_addcompare_row, null, false);
        layoutCompareBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each new keystroke cancels the pending search, so only the last pause in typing
                // starts a request.
                if (timer != null) timer.cancel();
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // debounce: search only after typing pauses for a second
                timer = new Timer();
                // The TimerTask runs on a background thread, so the search and the view access are
                // posted back to the UI thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Searches need at least three characters. "lip" starts a request
                                // and "li" does not.
                                if (editable.length() > 2) {
                                    autoCompleteTextView = layoutCompareBinding.etSearch;
                                    search(editable.toString());
                                }
                            }
                        });

                    }
                }, 1000);

            }
        });
        layoutCompareBinding.etSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.showErrorLog("sdsasasas", searchadapter.getItem(position).toString());
                // A package that is already being compared is ignored, so picking it again adds
                // neither a duplicate entry nor a second row.
                if (!TestFragment.comparePackages.contains(searchadapter.getItem(position).toString())) {
                    LogUtil.showErrorLog("sdsasasas###", searchadapter.getItem(position).toString());
                    issearch = true;
                    TestFragment.comparePackages.add(searchadapter.getItem(position).toString());
                    TestFragment.compareIds.add(searchMap.get(searchadapter.getItem(position).toString()).getTestCode());
                    getPackageDetails(searchMap.get(searchadapter.getItem(position).toString()).getTestCode());
                }
            }
        });
        // Tracked so that the view can be taken out once a searched package arrives.
        searchViews.add(layoutCompareBinding.getRoot());
        binding.llRows.addView(layoutCompareBinding.getRoot());
    }

    /**
     * Starts a package search for the stored lab id and shows the inline progress bar. The results
     * land in the search branch of handleResponse.
     */
    public void search(String key) {
        if (NetworkUtil.checkInternetConnection(this)) {
            binding.progressbar.setVisibility(View.VISIBLE);
            apiRequest.searchPackage(PreferenceUtil.getStringPrefs(this, PreferenceUtil.LAB_ID, ""), key, "Package/SearchList");
        }
    }

    /**
     * Sends a one-item cart request built from the package, with id "0", an empty collection time
     * and an empty patient id list. The patient list is set after the item is added to the list,
     * and it still goes out because the list holds the same object.
     */
    public void addtoCartPackage(PackageDetail item) {
        if (NetworkUtil.checkInternetConnection(CompareActivity.this)) {
            ProgressHUD.showDialog(CompareActivity.this, "", false);
            CartItemRequest cartItemRequest = new CartItemRequest();
            cartItemRequest.setType(item.getType());
            cartItemRequest.setCode(item.getTestCode());
            cartItemRequest.setId(item.getTestCode());
            cartItemRequest.setPrice(item.getPrice());
            cartItemRequest.setMrp(item.getMrp());
            cartItemRequest.setName(item.getTestName());
            cartItemRequest.setSlug(item.getTestSlug());
            cartItemRequest.setParameter(item.getParameters());
            cartItemRequest.setProfile(item.getProfile());
            CartRequest cartRequest = new CartRequest();
            ArrayList<CartItemRequest> cartItemRequests = new ArrayList<>();
            cartItemRequests.add(cartItemRequest);
            cartRequest.setCartItemRequest(cartItemRequests);
            cartRequest.setCustomer_id(PreferenceUtil.getStringPrefs(CompareActivity.this, PreferenceUtil.USER_ID, ""));
            cartRequest.setCollection_time("");
            cartRequest.setId("0");
            cartItemRequest.setPatientIds(new ArrayList<>());
            // The stored cart count picks whether the item is sent with addtoCart or updateCart.
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(CompareActivity.this, PreferenceUtil.CARTCOUNT, "0"))) {
                apiRequest.addtoCart(cartRequest, "Order/Cart");
            } else {
                apiRequest.updateCart(cartRequest, "Order/Cart");
            }
            // The analytics event is sent as soon as the request goes out, without waiting for the
            // server's answer.
            setPackageAddCartWebEngageEvent(item);
        }
    }

    /**
     * Toggles a package in the cart: a package already in the cart is removed, otherwise it is
     * added. Packages whose home-collection flag is not "1" are not added, and the alert panel
     * slides up instead.
     */
    public void addtocart(PackageDetail item) {
        if (checkLogin()) {
            // Clearing isBook makes the later cart response stay on this screen and makes
            // analytics send the add event rather than the book event.
            isBook = false;
            id = item.getTestCode();
            if (Utility.checkProduct(CompareActivity.this, item.getTestCode())) {
                setPackageRemoveCartWebEngageEvent(item);
                removeCart(item.getTestCode());
            } else {
                if (item.getIsHcAvailable().equalsIgnoreCase("1")) {
                    addtoCartPackage(item);
                } else {
                    binding.bookLayout.rlCartAlert.setVisibility(View.VISIBLE);
                    Animation righttoleft = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                    binding.bookLayout.rlParams.startAnimation(righttoleft);
                }
            }
        }
    }

    /**
     * Deletes one test code from the current user's cart. The response shares the "Order/Cart"
     * branch with adds and updates.
     */
    public void removeCart(String testCode) {
        if (NetworkUtil.checkInternetConnection(CompareActivity.this)) {
            ProgressHUD.showDialog(CompareActivity.this, "", false);
            apiRequest.deleteCart(PreferenceUtil.getStringPrefs(CompareActivity.this, PreferenceUtil.USER_ID, ""), testCode, "Order/Cart");
        }
    }

    /**
     * Books a package. If it is already in the cart, checkCart moves on to the cart straight away.
     * Otherwise it is added first, and the cart response then calls checkCart, which moves on once
     * the stored cart passes the check.
     */
    public void bookNow(PackageDetail item) {
        if (checkLogin()) {
            isBook = true;
            id = item.getTestCode();
            if (Utility.checkProduct(CompareActivity.this, item.getTestCode())) {
                checkCart();
            } else {
                if (item.getIsHcAvailable().equalsIgnoreCase("1")) {
                    addtoCartPackage(item);
                } else {
                    binding.bookLayout.rlCartAlert.setVisibility(View.VISIBLE);
                    Animation righttoleft = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                    binding.bookLayout.rlParams.startAnimation(righttoleft);
                }
            }
        }
    }

    /**
     * A logged-out user is sent to LoginActivity, and the calling action stops. It does not resume
     * after login.
     */
    public boolean checkLogin() {
        if (PreferenceUtil.getBooleanPrefs(CompareActivity.this, PreferenceUtil.IS_LOGIN, false)) {
            return true;
        } else {
            Intent intent = new Intent(CompareActivity.this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
    }

    /**
     * Shows the bottom cart bar when the stored cart count passes Utility.checkforNullorEmpty. If
     * a booking is pending, it clears the flag, closes this screen and sets HomeActivity.gotoCart.
     */
    public void checkCart() {
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(CompareActivity.this, PreferenceUtil.CARTCOUNT, ""))) {
            binding.rlBottom.setVisibility(View.VISIBLE);
            if (isBook) {
                isBook = false;
                finish();
                HomeActivity.gotoCart = true;
            }
        } else binding.rlBottom.setVisibility(View.GONE);

    }

    /**
     * Rebuilds every row from the shared id list. It resets count, the rows and the analytics
     * lists, then requests details for at most the first four ids.
     */
    public void setView() {
        count = 0;
        binding.llRows.removeAllViews();
        names.clear();
        paramcount.clear();
        prices.clear();
        if (TestFragment.compareIds.size() > 0) {
            getPackageDetails(TestFragment.compareIds.get(0));
        }
        if (TestFragment.compareIds.size() > 1) {
            // The later requests are delayed by 400, 600 and 800 ms to spread them out. Rows are
            // still appended in the order their responses arrive.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPackageDetails(TestFragment.compareIds.get(1));
                }
            }, 400);

        }
        if (TestFragment.compareIds.size() > 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPackageDetails(TestFragment.compareIds.get(2));
                }
            }, 600);

        }
        if (TestFragment.compareIds.size() > 3) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPackageDetails(TestFragment.compareIds.get(3));
                }
            }, 800);

        }
        // With nothing to compare, two empty search rows are shown so that the user can pick
        // packages.
        if (TestFragment.compareIds.size() == 0) {
            addSearchCompareView();
            addSearchCompareView();
        }
    }

    /**
     * Sends the add-to-cart event, or the book-now event when isBook is set, with prices, city,
     * test count and test names. An MRP or price that cannot be parsed throws, and the event is
     * then skipped.
     */
    public void setPackageAddCartWebEngageEvent(PackageDetail item) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("ItemId", item.getTestCode());
            map.put("ItemName", item.getTestName());
            map.put("Item Type", "Package");
            map.put("PriceMrp", Double.parseDouble(item.getMrp()));
            map.put("DiscountPrice", Double.parseDouble(item.getPrice()));
            map.put("City", PreferenceUtil.getStringPrefs(CompareActivity.this, PreferenceUtil.CITY, ""));
            map.put("No. of test", item.getTests());


            // Test names go into a JSON array and are sent as its string form, for example
            // ["A","B"].
            JSONArray array = new JSONArray();
            if (item.getTestsDetail().size() > 0) {
                for (TestsItem testsItem : item.getTestsDetail()) {
                    array.put(testsItem.getTest_names());
                }
            }
            map.put("IncludedTests", array.toString());
            if (!isBook)
                Utility.webEngageEvent(AppConstants.EVENT_ADDCART, map);
            else {
                // The book-now event replaces the parsed DiscountPrice with the unparsed price
                // string.
                map.put("DiscountPrice", item.getPrice());
                Utility.webEngageEvent(AppConstants.EVENT_BOOKNOW, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the remove-from-cart event. Unlike the add event, DiscountPrice is sent as the raw
     * price string here, and only MRP is parsed.
     */
    public void setPackageRemoveCartWebEngageEvent(PackageDetail item) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("ItemId", item.getTestCode());
            map.put("ItemName", item.getTestName());
            map.put("Item Type", "Package");
            map.put("PriceMrp", Double.parseDouble(item.getMrp()));
            map.put("DiscountPrice", item.getPrice());
            map.put("City", PreferenceUtil.getStringPrefs(CompareActivity.this, PreferenceUtil.CITY, ""));
            map.put("No. of test", item.getTests());

            JSONArray array = new JSONArray();
            if (item.getTestsDetail().size() > 0) {
                for (TestsItem testsItem : item.getTestsDetail()) {
                    array.put(testsItem.getTest_names());
                }
            }
            map.put("IncludedTests", array.toString());
            Utility.webEngageEvent(AppConstants.EVENT_REMOVECART, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
