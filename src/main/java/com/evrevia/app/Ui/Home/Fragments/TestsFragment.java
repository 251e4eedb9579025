/*
 * Shows a catalogue of packages and tests as two pages of a ViewPager, with a filter panel, a
 * compare bar and a swipe-to-remove cart bar. Each request goes through ApiRequest with an
 * endpoint path as its flag, and handleResponse dispatches on that flag: list responses are cut to
 * the chosen price range and rebuild the pager, while cart responses store the count and raw cart
 * JSON in PreferenceUtil, which setCartCount reads back to draw the cart bar. Filter state lives
 * in two strings: testcondition holds the chip picked in the panel and becomes testFilter, the
 * keyword sent with every list request, only when Apply is pressed. The hosting activity must be a
 * HomeActivity, since clicks and cart results cast getActivity() to it, and init must build
 * ApiRequest before any request is made.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Listener.PackageCompareListener;
import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Listener.ScrollListener;
import com.evrevia.app.Ui.Models.Cart.CartItemRequest;
import com.evrevia.app.Ui.Models.Cart.CartRequest;
import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.Ui.Models.CartList.CartResponse;
import com.evrevia.app.Ui.Models.HealthCondition.HealthConditionResponse;
import com.evrevia.app.Ui.Models.HealthCondition.HealthConditionsItem;
import com.evrevia.app.Ui.Models.HealthRisk.HealthRiskItem;
import com.evrevia.app.Ui.Models.HealthRisk.HealthRiskResponse;
import com.evrevia.app.Ui.Models.Package.PackageItem;
import com.evrevia.app.Ui.Models.Package.PackageResponse;
import com.evrevia.app.Ui.Models.Test.TestItem;
import com.evrevia.app.Ui.Models.Test.TestResponse;
import com.evrevia.app.Ui.PackageCompare.CompareActivity;
import com.evrevia.app.Ui.Tests.Adapter.PackageAdapter;
import com.evrevia.app.Ui.Tests.Adapter.TestAdapter;
import com.evrevia.app.Ui.Tests.Adapter.TestPagesAdapter;
import com.evrevia.app.Ui.Tests.TestDetailsActivity;
import com.evrevia.app.Ui.Tests.TestSearchActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DeviceInfoUtil;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.FragmentTestsBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TestsFragment extends Fragment implements View.OnClickListener, PackageCompareListener, PackageListener, IScreen, ScrollListener {

    /**
     * Data-binding handle for fragment_tests, including the included filterLayout and cart views;
     * assigned in onCreateView before init runs, so every method below expects it to be set.
     */
    FragmentTestsBinding binding;
    /**
     * Built in init with this fragment as the IScreen callback, so every reply comes back through
     * handleResponse or handleErrorMessage tagged with the flag passed to the request.
     */
    ApiRequest apiRequest;
    /**
     * Filled only by handleResponse from the packages endpoint, keeping just the items whose price
     * lies in the minimum..maximum range; adapter positions index into it.
     */
    ArrayList<PackageItem> packageList = new ArrayList<>();
    /**
     * Filled the same way from the tests endpoint and indexed by the positions passed to
     * onTestClick, onAddToCartTest and onBookNowTest.
     */
    ArrayList<TestItem> testList = new ArrayList<>();
    /**
     * Chips built by addHealthConditionFilter; each chip's click handler walks this list and
     * riskFilter to reset every chip, which keeps at most one chip highlighted.
     */
    ArrayList<TextView> conditionFilter = new ArrayList<>();
    ArrayList<TextView> riskFilter = new ArrayList<>();
    /**
     * Public static, so the compare selection is shared by every instance and reachable from other
     * classes; checkCompare shows the bar only while this list is non-empty.
     */
    public static ArrayList<String> compareIds = new ArrayList<>();
    /**
     * Names joined into the compare bar text, so ["A", "B"] shows as "Compare:- A, B".
     */
    public static ArrayList<String> comparePackages = new ArrayList<>();

    /**
     * Keyword sent with every package and test request; set from the "keyword" argument in init,
     * from testcondition on Apply, and to "" on Clear.
     */
    String testFilter = "";
    /**
     * Chip picked in the open filter panel; it has no effect on the lists until Apply copies it
     * into testFilter.
     */
    String testcondition = "";
    /**
     * True while the packages page is current; Apply and onResume read it to choose which list to
     * reload or show.
     */
    boolean isPackages = true;
    /**
     * Public static button that handleResponse restyles after a cart call as "added" or "add to
     * cart" for the last tapped item.
     */
    public static TextView tvAddCart;
    /**
     * Test code of the item last tapped for add or remove, kept so the cart response can check
     * whether that item is now in the cart.
     */
    String id = "";
    /**
     * Filled by the health-risk response; setFilter turns each entry into a chip, so the panel
     * shows no risk chips until that response has arrived.
     */
    ArrayList<HealthRiskItem> healthRisks = new ArrayList<>();
    ArrayList<HealthConditionsItem> healthConditions = new ArrayList<>();
    /**
     * Set just before a Book Now cart request; the cart response clears it and, on success with a
     * cart count present, opens the member screen.
     */
    boolean isBook = false;
    boolean filterapply = false;
    /**
     * Inclusive price bounds applied to every list response; they start at the seekbar's full
     * 0..50000 range and change only when Apply reads the seekbar.
     */
    float minimum = 0;
    float maximum = 50000;
    /**
     * Set when a detail or compare screen is opened, so onResume redraws the pager from the cached
     * lists once, without a new request.
     */
    boolean isResume = false;
    /**
     * Page index last given to setViewPager; onPageSelected fetches only when the selected page
     * differs from it.
     */
    int lastpost = 0;
    TestPagesAdapter adapter = null;
    /**
     * True while the cart bar is slid left to reveal the remove button; toggleRemoveText flips it
     * after each animation starts.
     */
    boolean isRemoveVisible = false;
    /**
     * Handler and runnable of the pending auto-close of the remove button, kept so a manual close
     * can cancel it.
     */
    Handler handler = null;
    Runnable myRunnable = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init, which reads and wires its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tests, container, false);
        init();

        return binding.getRoot();
    }

    /**
     * Picks the first list to load from the "type" argument: 2 loads tests, any other value or a
     * missing argument loads packages.
     */
    public void checkforTests() {
        try {
            Bundle bundle = getArguments();
            LogUtil.showErrorLog("sdasaasa", "asasaasa");
            if (bundle != null && bundle.containsKey("type")) {
                if (bundle.getInt("type") == 2) {
                    getTests();
                } else {
                    getPackages();
                }
            } else {
                getPackages();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the launch arguments, selects the tests tab when type is 2, starts the first list
     * request and both health lookups, then wires every click target to onClick. ApiRequest is
     * created first because each of those requests needs it.
     */
    public void init() {
        apiRequest = new ApiRequest(getContext(), this);

        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey("keyword")) {
                    // A keyword passed in becomes the search term of the first request and, when
                    // it matches a chip name ignoring case, preselects that chip in the panel.
                    testFilter = bundle.getString("keyword");
                }
                if (bundle.containsKey("type")) {
                    if (bundle.getInt("type") == 2) {
                        isPackages = false;
                        binding.tvTests.setBackgroundResource(R.drawable.custom_blue_l);
                        binding.tvPackages.setBackground(null);
                        binding.tvTests.setTextColor(getResources().getColor(R.color.white));
                        binding.tvPackages.setTextColor(getResources().getColor(R.color.text_black));
                        binding.rvTestList.setVisibility(View.VISIBLE);
                        binding.rvPackageList.setVisibility(View.GONE);
                        binding.ivEmpty.setVisibility(View.GONE);
                        binding.rvTestList.setAdapter(null);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        checkforTests();
        healthRisks();
        healthConditions();
        setFilters();
        binding.tvPackages.setOnClickListener(this);
        binding.tvTests.setOnClickListener(this);
        binding.rlFilter.setOnClickListener(this);
        binding.rlBack.setOnClickListener(this);
        binding.llSearch.setOnClickListener(this);
        binding.rlBottom.setOnClickListener(this);
        binding.filterLayout.tvClose.setOnClickListener(this);
        binding.filterLayout.tvApply.setOnClickListener(this);
        binding.filterLayout.tvClear.setOnClickListener(this);
        binding.filterLayout.tvAll.setOnClickListener(this);
        binding.filterLayout.tvPackage.setOnClickListener(this);
        binding.filterLayout.tvTest.setOnClickListener(this);
        binding.filterLayout.rlHealthRisk.setOnClickListener(this);
        binding.filterLayout.rlHealthCondition.setOnClickListener(this);
        binding.cart.closeButton.setOnClickListener(this);
        binding.cart.rlRemove.setOnClickListener(this);
        binding.rlCompare.setOnClickListener(this);
        binding.cart.llViewCart.setOnClickListener(this);
        // Keeps the tab buttons and the loaded list in step with swipes on the pager.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Without this guard the programmatic page change in setViewPager, which runs
                // after every list response, could request the same list again; setViewPager
                // stores the page in lastpost first, so that change matches and is skipped.
                if (lastpost != position) {
                    // Page 0 is packages and page 1 is tests, matching the positions setViewPager
                    // is called with.
                    if (position == 0) {
                        isPackages = true;
                        binding.tvPackages.setBackgroundResource(R.drawable.custom_blue_r);
                        binding.tvTests.setBackground(null);
                        binding.tvPackages.setTextColor(getResources().getColor(R.color.white));
                        binding.tvTests.setTextColor(getResources().getColor(R.color.text_black));
                        getPackages();
                    } else if (position == 1) {
                        isPackages = false;
                        binding.tvTests.setBackgroundResource(R.drawable.custom_blue_l);
                        binding.tvPackages.setBackground(null);
                        binding.tvTests.setTextColor(getResources().getColor(R.color.white));
                        binding.tvPackages.setTextColor(getResources().getColor(R.color.text_black));
                        getTests();
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets the price slider to its full range in steps of 100, so a thumb moves from 0 to 100, 200
     * and so on, up to 50000.
     */
    public void setFilters() {
        binding.filterLayout.rangeSeekbar.setValues(0f, 50000f);
        binding.filterLayout.rangeSeekbar.setStepSize(100);
    }

    /**
     * Binds packageList to the package RecyclerView, or hides it and shows the empty-state image
     * when the list is empty.
     */
    public void setPackageAdapter() {
        if (packageList.size() > 0) {
            PackageAdapter adapter = new PackageAdapter(getContext(), packageList, this);
            binding.rvPackageList.setAdapter(adapter);
            binding.rvPackageList.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            binding.rvPackageList.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the same for testList and the test RecyclerView.
     */
    public void setTestAdapter() {
        if (testList.size() > 0) {
            TestAdapter adapter = new TestAdapter(getContext(), testList, this);
            binding.rvTestList.setAdapter(adapter);
            binding.rvTestList.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            binding.rvTestList.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restyles the tab pair for tests and blanks the test list before the request, so stale rows
     * are not shown while it loads.
     */
    public void testClick() {
        isPackages = false;
        binding.tvTests.setBackgroundResource(R.drawable.custom_blue_l);
        binding.tvPackages.setBackground(null);
        binding.tvTests.setTextColor(getResources().getColor(R.color.white));
        binding.tvPackages.setTextColor(getResources().getColor(R.color.text_black));
        binding.rvTestList.setVisibility(View.VISIBLE);
        binding.rvPackageList.setVisibility(View.GONE);
        binding.ivEmpty.setVisibility(View.GONE);
        binding.rvTestList.setAdapter(null);
        // isPackages decides which list Apply and onResume refresh. Swiping the pager sets it as
        // well.
        binding.viewPager.setCurrentItem(1);
        getTests();
    }

    /**
     * Restyles the tab pair for packages, blanks that list and moves the pager to page 0 before
     * loading packages.
     */
    public void packageClick() {
        isPackages = true;
        binding.tvPackages.setBackgroundResource(R.drawable.custom_blue_r);
        binding.tvTests.setBackground(null);
        binding.tvPackages.setTextColor(getResources().getColor(R.color.white));
        binding.tvTests.setTextColor(getResources().getColor(R.color.text_black));
        binding.rvTestList.setVisibility(View.GONE);
        binding.rvPackageList.setVisibility(View.VISIBLE);
        binding.ivEmpty.setVisibility(View.GONE);
        binding.rvPackageList.setAdapter(null);
        binding.viewPager.setCurrentItem(0);
        getPackages();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton:
                // Slides the cart bar to reveal or hide the remove button.
                toggleRemoveText();
                break;
            case R.id.llViewCart:
                ((HomeActivity) getActivity()).setMember();
                break;
            case R.id.rlBack:
                ((HomeActivity) getActivity()).setHome();
                break;
            case R.id.rlRemove:
                clearCart();
                break;
            case R.id.rlBottom:
                ((HomeActivity) getActivity()).setMember();
                break;
            case R.id.llSearch:
                startActivity(new Intent(getContext(), TestSearchActivity.class));
                break;
            case R.id.rlCompare:
                // Flagged so that returning from the compare screen redraws the pager in onResume.
                isResume = true;
                Intent intent = new Intent(getActivity(), CompareActivity.class);
                startActivity(intent);
                break;
            case R.id.tvPackages:
                packageClick();
                break;
            case R.id.tvTests:
                testClick();
                break;
            case R.id.rlFilter:
                ((HomeActivity) getActivity()).hideBottomMenu();
                DeviceInfoUtil.hideKeyboard(getActivity());
                binding.filterLayout.rlParent.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
                binding.filterLayout.rlFilter.startAnimation(animation);
                setFilter();
                break;
            case R.id.tvClose:
                ((HomeActivity) getActivity()).showBottomMenu();
                binding.filterLayout.rlParent.setVisibility(View.GONE);
                break;
            case R.id.tvApply:
                // Apply turns the panel state into request state: the picked chip becomes the
                // keyword (or "" when none is picked), and the two slider thumbs become the price
                // bounds.
                filterapply = true;
                ((HomeActivity) getActivity()).showBottomMenu();
                binding.filterLayout.rlParent.setVisibility(View.GONE);

                testFilter = testcondition;
                List<Float> values = binding.filterLayout.rangeSeekbar.getValues();
                minimum = values.get(0);
                maximum = values.get(1);
                // Only the list of the current tab is requested again; the other tab keeps its old
                // data until it is loaded.
                if (isPackages) {
                    getPackages();
                } else {
                    getTests();
                }

                break;
            case R.id.tvClear:
                // Clear resets the chips, the keyword and the slider but neither closes the panel
                // nor reloads; the new state takes effect on Apply.
                testcondition = "";
                testFilter = "";
                for (TextView risk : riskFilter) {
                    risk.setBackgroundResource(R.drawable.custom_et_bg3);
                    risk.setTextColor(getResources().getColor(R.color.black));
                }
                for (TextView condition : conditionFilter) {
                    condition.setBackgroundResource(R.drawable.custom_et_bg3);
                    condition.setTextColor(getResources().getColor(R.color.black));
                }
                binding.filterLayout.rangeSeekbar.setValues(0f, 50000f);

                break;
            case R.id.tvAll:
                // The All, Package and Test buttons only change the highlight of that segmented
                // control through setFilterView.
                setFilterView(0);
                break;
            case R.id.tvPackage:
                setFilterView(1);
                break;
            case R.id.tvTest:
                setFilterView(2);
                break;
            case R.id.rlHealthRisk:
                // Collapses or expands the risk chips and turns the arrow to match: 90 degrees
                // when collapsed, -90 when expanded.
                if (binding.filterLayout.flexHealthRisk.getVisibility() == View.VISIBLE) {
                    binding.filterLayout.flexHealthRisk.setVisibility(View.GONE);
                    binding.filterLayout.ivHealthRisk.setRotation(90);
                } else {
                    binding.filterLayout.flexHealthRisk.setVisibility(View.VISIBLE);
                    binding.filterLayout.ivHealthRisk.setRotation(-90);
                }
                break;
            case R.id.rlHealthCondition:
                if (binding.filterLayout.flexHealthCondition.getVisibility() == View.VISIBLE) {
                    binding.filterLayout.flexHealthCondition.setVisibility(View.GONE);
                    binding.filterLayout.ivHealthCondition.setRotation(90);
                } else {
                    binding.filterLayout.flexHealthCondition.setVisibility(View.VISIBLE);
                    binding.filterLayout.ivHealthCondition.setRotation(-90);
                }
                break;
        }
    }

    @Override
    public void onPackageClick(int position) {
        // Flagged so that returning from the detail screen redraws the pager in onResume.
        isResume = true;
        startActivity(new Intent(getContext(), TestDetailsActivity.class)
                .putExtra("type", AppConstants.PACKAGES)
                .putExtra("id", packageList.get(position).getTestCode()));
    }

    @Override
    public void onTestClick(int position) {
        isResume = true;
        startActivity(new Intent(getContext(), TestDetailsActivity.class)
                .putExtra("type", AppConstants.TESTS)
                .putExtra("id", testList.get(position).getTestCode()));
    }

    @Override
    public void onAddToCartPackage(int position) {
        if (checkLogin()) {
            // Saved before the request so the cart response can restyle tvAddCart for this item.
            id = packageList.get(position).getTestCode();
            if (Utility.checkProduct(getContext(), packageList.get(position).getTestCode())) {
                removeCart(packageList.get(position).getTestCode());
            } else {
                if (packageList.get(position).getIs_hc_available().equalsIgnoreCase("1")) {
                    addtoCartPackage(packageList.get(position));
                } else {
                    ((HomeActivity) getActivity()).showBookAlert();
                }
            }
        }
    }

    @Override
    public void onAddToCartTest(int position) {
        if (checkLogin()) {
            id = testList.get(position).getTestCode();
            if (Utility.checkProduct(getContext(), testList.get(position).getTestCode())) {
                removeCart(testList.get(position).getTestCode());
            } else {
                if (testList.get(position).getIs_hc_available().equalsIgnoreCase("1")) {
                    addtoCartTest(testList.get(position));
                } else {
                    ((HomeActivity) getActivity()).showBookAlert();
                }
            }
        }
    }

    @Override
    public void onBookNowPackage(int position) {
        if (checkLogin()) {
            if (Utility.checkProduct(getContext(), packageList.get(position).getTestCode())) {
                ((HomeActivity) getActivity()).setMember();
            } else {
                if (packageList.get(position).getIs_hc_available().equalsIgnoreCase("1")) {
                    isBook = true;
                    addtoCartPackage(packageList.get(position));
                } else {
                    ((HomeActivity) getActivity()).showBookAlert();
                }
            }
        }
    }

    @Override
    public void onBookNowTest(int position) {
        if (checkLogin()) {
            if (Utility.checkProduct(getContext(), testList.get(position).getTestCode())) {
                ((HomeActivity) getActivity()).setMember();
            } else {
                if (testList.get(position).getIs_hc_available().equalsIgnoreCase("1")) {
                    isBook = true;
                    addtoCartTest(testList.get(position));
                } else {
                    ((HomeActivity) getActivity()).showBookAlert();
                }
            }
        }
    }

    /**
     * Highlights one of the three type buttons: 0 All, 1 Package, 2 Test; other values change
     * nothing.
     */
    public void setFilterView(int position) {
        if (position == 0) {
            binding.filterLayout.tvAll.setBackgroundResource(R.drawable.custom_blue_r);
            binding.filterLayout.tvPackage.setBackground(null);
            binding.filterLayout.tvTest.setBackground(null);
            binding.filterLayout.tvAll.setTextColor(getResources().getColor(R.color.white));
            binding.filterLayout.tvPackage.setTextColor(getResources().getColor(R.color.text_black));
            binding.filterLayout.tvTest.setTextColor(getResources().getColor(R.color.text_black));
        } else if (position == 1) {
            binding.filterLayout.tvAll.setBackground(null);
            binding.filterLayout.tvPackage.setBackgroundResource(R.drawable.custom_blue_m);
            binding.filterLayout.tvTest.setBackground(null);
            binding.filterLayout.tvAll.setTextColor(getResources().getColor(R.color.text_black));
            binding.filterLayout.tvPackage.setTextColor(getResources().getColor(R.color.white));
            binding.filterLayout.tvTest.setTextColor(getResources().getColor(R.color.text_black));
        } else if (position == 2) {
            binding.filterLayout.tvAll.setBackground(null);
            binding.filterLayout.tvPackage.setBackground(null);
            binding.filterLayout.tvTest.setBackgroundResource(R.drawable.custom_blue_l);
            binding.filterLayout.tvAll.setTextColor(getResources().getColor(R.color.text_black));
            binding.filterLayout.tvPackage.setTextColor(getResources().getColor(R.color.text_black));
            binding.filterLayout.tvTest.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Inflates one risk chip and adds it to riskFilter and the risk flex layout. A chip whose name
     * equals testFilter ignoring case starts highlighted and sets testcondition, so Apply without
     * touching the panel keeps the same keyword; for example, testFilter "diabetes" preselects a
     * chip named "Diabetes".
     */
    public void addHealthRiskFilter(String name, String id) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_testfilter, null);
        TextView textView = view.findViewById(R.id.tvName);
        textView.setText(name);
        if (testFilter.equalsIgnoreCase(name)) {
            LogUtil.showErrorLog("keyword", testFilter + "...");
            textView.setBackgroundResource(R.drawable.custom_et_bg8);
            textView.setTextColor(getResources().getColor(R.color.white));
            testcondition = testFilter;
        } else {
            textView.setBackgroundResource(R.drawable.custom_et_bg3);
            textView.setTextColor(getResources().getColor(R.color.black));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every chip in both groups is reset first, so picking one chip clears any other,
                // whether it is a risk or a condition.
                for (TextView risk : riskFilter) {
                    risk.setBackgroundResource(R.drawable.custom_et_bg3);
                    risk.setTextColor(getResources().getColor(R.color.black));
                }
                for (TextView condition : conditionFilter) {
                    condition.setBackgroundResource(R.drawable.custom_et_bg3);
                    condition.setTextColor(getResources().getColor(R.color.black));
                }
                // Tapping the chip that is already picked clears the choice; tapping any other
                // makes it the only pick.
                if (testcondition.equalsIgnoreCase(name)) {
                    testcondition = "";
                    textView.setBackgroundResource(R.drawable.custom_et_bg3);
                    textView.setTextColor(getResources().getColor(R.color.black));
                } else {
                    textView.setBackgroundResource(R.drawable.custom_et_bg8);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    testcondition = name;
                }
            }
        });
        riskFilter.add(textView);
        binding.filterLayout.flexHealthRisk.addView(view);
    }

    /**
     * Same as addHealthRiskFilter, but the chip goes into conditionFilter and the condition flex
     * layout; the two groups share one selection through testcondition.
     */
    public void addHealthConditionFilter(String name, String id) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_testfilter, null);
        TextView textView = view.findViewById(R.id.tvName);
        textView.setText(name);
        if (testFilter.equalsIgnoreCase(name)) {
            LogUtil.showErrorLog("keyword", testFilter + "...");
            textView.setBackgroundResource(R.drawable.custom_et_bg8);
            textView.setTextColor(getResources().getColor(R.color.white));
            testcondition = testFilter;
        } else {
            textView.setBackgroundResource(R.drawable.custom_et_bg3);
            textView.setTextColor(getResources().getColor(R.color.black));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TextView risk : riskFilter) {
                    risk.setBackgroundResource(R.drawable.custom_et_bg3);
                    risk.setTextColor(getResources().getColor(R.color.black));
                }
                for (TextView condition : conditionFilter) {
                    condition.setBackgroundResource(R.drawable.custom_et_bg3);
                    condition.setTextColor(getResources().getColor(R.color.black));
                }
                if (testcondition.equalsIgnoreCase(name)) {
                    testcondition = "";
                    textView.setBackgroundResource(R.drawable.custom_et_bg3);
                    textView.setTextColor(getResources().getColor(R.color.black));
                } else {
                    textView.setBackgroundResource(R.drawable.custom_et_bg8);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    testcondition = name;
                }
            }
        });
        conditionFilter.add(textView);
        binding.filterLayout.flexHealthCondition.addView(view);
    }

    /**
     * Loads packages for the current keyword; offline, nothing is sent and no progress dialog
     * appears. The reply arrives in handleResponse under the same endpoint flag.
     */
    public void getPackages() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(),"",false);
            apiRequest.packageList(testFilter,"Package/PackagesByCityV2");
        }
    }

    /**
     * Loads tests the same way, under the tests endpoint flag.
     */
    public void getTests() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(),"",false);
            apiRequest.testList(testFilter,"Test/TestsByCityV2");
        }
    }

    /**
     * Asks the server to empty the cart; the reply is handled under the "Order/ClearCart" flag.
     */
    public void clearCart() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(),"",false);
            apiRequest.clearCart("Order/ClearCart");
        }
    }

    @Override
    public void handleResponse(String response, String flag) {
        ProgressHUD.dismissDialog();
        if (flag.equalsIgnoreCase("Order/ClearCart")) {
            try {
                ProgressHUD.dismissDialog();
                JSONObject object = new JSONObject(response);
                // Only an "item" field equal to "Success" counts; then the stored count becomes
                // "0", the stored cart JSON is emptied and both the activity badge and this cart
                // bar are redrawn.
                if (object.optString("item").equalsIgnoreCase("Success")) {
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                    ((HomeActivity) getActivity()).setCartCount();
                    setCartCount();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (flag.equalsIgnoreCase("Order/Cart")) {
            try {
                ProgressHUD.dismissDialog();
                CartResponse response1 = new Gson().fromJson(response, CartResponse.class);
                if (response1.getStatus().equalsIgnoreCase("Success")) {
                    ArrayList<CartDataItem> cartData = response1.getItem().getCartData();
                    // The stored count is the size of the returned cart list, e.g. "2" for two
                    // items, and the raw reply is kept so setCartCount can read the first item's
                    // name.
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, cartData.size() + "");
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTDATA, response + "");
                    // id is the code saved by the last add or remove tap, so the button shows the
                    // new state of that item.
                    if (Utility.checkProduct(getContext(), id)) {
                        tvAddCart.setBackgroundResource(R.drawable.custom_grey_bg);
                        tvAddCart.setText(getString(R.string.added));
                    } else {
                        tvAddCart.setBackgroundResource(R.drawable.custom_blue_bg);
                        tvAddCart.setText(getString(R.string.add_to_cart));
                    }
                    if (isBook) {
                        isBook = false;
                        // Navigation only happens after the cart count stored just above passes
                        // this check, the same check that shows the cart bar in setCartCount.
                        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, ""))) {
                            ((HomeActivity) getActivity()).setMember();
                        }

                    }
                } else {
                    // On a non-success status the message is shown and the stored cart is reset to
                    // empty, which hides the cart bar in setCartCount below.
                    ToastUtil.showToastLong(getContext(), response1.getMessage());
                    isBook = false;
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTDATA, "");
                }
                ((HomeActivity) getActivity()).setCartCount();
                setCartCount();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (flag.equalsIgnoreCase("Package/PackagesByCityV2")) {
            try {
                PackageResponse  packageResponse = new Gson().fromJson(response, PackageResponse.class);
                ArrayList<PackageItem> item = packageResponse.getItem();
                // The list is cleared before refilling, so items outside the price range
                // disappear. A price that Float.parseFloat cannot read throws, the catch prints
                // it, and the pager is not rebuilt for that reply.
                packageList.clear();
                for(PackageItem packageItem: item){
                    // Both bounds are inclusive: with the default 0..50000, a price of "499" is
                    // kept; after Apply with bounds 500..1000 it is dropped.
                    if(Float.parseFloat(packageItem.getPrice())>=minimum && Float.parseFloat(packageItem.getPrice())<=maximum){
                        packageList.add(packageItem);
                    }
                }
                // The pager is rebuilt on page 0 so the new list is shown; setViewPager also
                // records 0 in lastpost.
                setViewPager(0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if(flag.equalsIgnoreCase("Test/TestsByCityV2")){
            try {
                TestResponse response2 = new Gson().fromJson(response, TestResponse.class);
                ArrayList<TestItem> item = response2.getItem();
                testList.clear();
                for(TestItem packageItem: item){
                    if(Float.parseFloat(packageItem.getPrice())>=minimum && Float.parseFloat(packageItem.getPrice())<=maximum){
                        testList.add(packageItem);
                    }
                }
                setViewPager(1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        // A separate if rather than part of the chain above, because these flags match none of the
        // earlier ones; the health lists only feed the filter panel and draw nothing here.
        if (flag.equalsIgnoreCase("Home/healthRiskv1")) {
            try {
                HealthRiskResponse response1 = new Gson().fromJson(response, HealthRiskResponse.class);
                healthRisks = response1.getHealthRisk();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (flag.equalsIgnoreCase("Home/HealthConditionv1")) {
            try {
                HealthConditionResponse response1 = new Gson().fromJson(response, HealthConditionResponse.class);
                healthConditions = response1.getHealthConditions();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String errorMessage, String flag) {
        ProgressHUD.dismissDialog();
        if (flag.equalsIgnoreCase("Order/Cart")) {
            isBook = false;
            PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0");
            PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTDATA, "");
        }
    }

    /**
     * Builds a one-item cart request from the package: the test code serves as both code and id,
     * the customer id comes from preferences, the collection time is blank, the cart id is "0" and
     * the patient list is empty.
     */
    public void addtoCartPackage(PackageItem item) {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(),"",false);
            CartItemRequest request = new CartItemRequest();
            request.setType(item.getType());
            request.setCode(item.getTestCode());
            request.setId(item.getTestCode());
            request.setPrice(item.getPrice());
            request.setMrp(item.getMrp());
            request.setName(item.getTestName());
            request.setSlug(item.getTestSlug());
            request.setProfile(item.getProfile());
            request.setParameter(item.getParameters());
            CartRequest cartRequest = new CartRequest();
            ArrayList<CartItemRequest> list = new ArrayList<>();
            list.add(request);
            cartRequest.setCartItemRequest(list);
            cartRequest.setCustomer_id(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID, ""));
            cartRequest.setCollection_time("");
            cartRequest.setId("0");
            request.setPatientIds(new ArrayList<>());
            // The CARTCOUNT check that shows the cart bar in setCartCount picks updateCart here;
            // when it does not pass, addtoCart is used. The default "0" applies only when no count
            // has been stored.
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0"))) {
                apiRequest.addtoCart(cartRequest,"Order/Cart");
            } else {
                apiRequest.updateCart(cartRequest,"Order/Cart");
            }
        }
    }

    /**
     * Same request as addtoCartPackage, built from a TestItem.
     */
    public void addtoCartTest(TestItem item) {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(),"",false);
            CartItemRequest request = new CartItemRequest();
            request.setType(item.getType());
            request.setCode(item.getTestCode());
            request.setId(item.getTestCode());
            request.setPrice(item.getPrice());
            request.setMrp(item.getMrp());
            request.setName(item.getTestName());
            request.setSlug(item.getTestSlug());
            request.setProfile(item.getProfile());
            request.setParameter(item.getParameters());
            CartRequest cartRequest = new CartRequest();
            ArrayList<CartItemRequest> list = new ArrayList<>();
            list.add(request);
            cartRequest.setCartItemRequest(list);
            cartRequest.setCustomer_id(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID, ""));
            cartRequest.setCollection_time("");
            cartRequest.setId("0");
            request.setPatientIds(new ArrayList<>());
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0"))) {
                apiRequest.addtoCart(cartRequest,"Order/Cart");
            } else {
                apiRequest.updateCart(cartRequest,"Order/Cart");
            }
        }
    }

    /**
     * Removes one item by code for the stored user; the reply comes back under "Order/Cart", so
     * the stored cart and tvAddCart are refreshed like after an add.
     */
    public void removeCart(String id) {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(),"",false);
            apiRequest.deleteCart(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID, ""), id,"Order/Cart");
        }
    }

    /**
     * Requests the health risks without a progress dialog; the reply only fills healthRisks, which
     * setFilter uses when the panel opens.
     */
    public void healthRisks() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            apiRequest.healthRisks("Home/healthRiskv1");
        }
    }

    /**
     * Requests the health conditions the same way for the condition chips.
     */
    public void healthConditions() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            apiRequest.healthConditiions("Home/HealthConditionv1");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a detail or compare screen, the pager is rebuilt from the cached lists on the tab
        // that was showing; no new request is made.
        if (isResume) {
            isResume = false;
            if (isPackages) {
                setViewPager(0);
            } else {
                setViewPager(1);
            }
        }
        // The compare lists and the stored cart can change while another screen is open, so both
        // bars are redrawn on every resume.
        checkCompare();
        setCartCount();
    }

    /**
     * Shows the bottom cart strip under the same CARTCOUNT check as setCartCount and hides it
     * otherwise.
     */
    public void checkCart() {
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, ""))) {
            binding.rlBottom.setVisibility(View.VISIBLE);
        } else {
            binding.rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds both chip groups from the cached health lists. testcondition is reset first and
     * then set again only if a chip matches testFilter, so a pick made but not applied before
     * closing the panel is dropped.
     */
    public void setFilter() {
        testcondition = "";
        binding.filterLayout.flexHealthRisk.removeAllViews();
        binding.filterLayout.flexHealthCondition.removeAllViews();
        for (HealthRiskItem item : healthRisks) {
            addHealthRiskFilter(item.getImageName(), item.getImageId());
        }
        for (HealthConditionsItem item : healthConditions) {
            addHealthConditionFilter(item.getImageName(), item.getImageId());
        }
    }

    /**
     * Returns true for a logged-in user; otherwise it opens the login screen and returns false so
     * the caller skips its action, which is not repeated after login.
     */
    public boolean checkLogin() {
        if (PreferenceUtil.getBooleanPrefs(getContext(), PreferenceUtil.IS_LOGIN, false)) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
    }

    /**
     * Stores the page in lastpost before the page change so onPageSelected does not fetch it
     * again, then installs a fresh adapter over both lists with this fragment as its three
     * listeners.
     */
    public void setViewPager(int position) {
        lastpost = position;
        adapter = new TestPagesAdapter(getContext(), packageList, testList, this, this, this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public void onCompare(int position) {
        checkCompare();
    }

    public void checkCompare() {
        if (compareIds.size() > 0) {
            // Lists every name in comparePackages; the bar shows only while compareIds has at
            // least one entry.
            binding.tvCompare.setText("Compare:- " + TextUtils.join(", ", comparePackages));
            binding.rlCompare.setVisibility(View.VISIBLE);
        } else {
            binding.rlCompare.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the cart bar from preferences. When the count check passes, the label is singular only
     * for exactly "1" ("1 Item", but "3 Items"), the first item of the stored cart JSON is named,
     * and the pager gets an 80 dp bottom margin so the bar does not cover it; otherwise the bar is
     * cleared, hidden and the margin removed.
     */
    public void setCartCount() {
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, ""))) {
            if (PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "").equalsIgnoreCase("1")) {
                binding.cart.tvItemCount.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "") + " Item");
            } else {
                binding.cart.tvItemCount.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "") + " Items");
            }
            CartResponse cartResponse = new Gson().fromJson(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTDATA, ""), CartResponse.class);
            CartDataItem dataItem = null;
            // Takes only the first cart entry; the loop breaks right after one pass.
            for (CartDataItem item : cartResponse.getItem().getCartData()) {
                dataItem = item;
                break;
            }
            binding.cart.tvItemName.setText(dataItem.getName());
            binding.rlCart.setVisibility(View.VISIBLE);
            setView(80);
        } else {
            binding.cart.tvItemCount.setText("");
            binding.cart.tvItemName.setText("");
            binding.rlCart.setVisibility(View.GONE);
            setView(0);
        }
    }

    /**
     * Slides the cart bar left by 24% of the screen width to reveal the remove button, or back to
     * 0 to hide it; on a 1080 px wide screen that is 259.2 px over 300 ms.
     */
    private void toggleRemoveText() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) binding.getRoot().getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            float translateX = width * 0.24f;
            if (!isRemoveVisible) {
                binding.cart.rlRemove.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.cart.rlView, "translationX", 0, -translateX);
                animator.setDuration(300);
                animator.start();
                // Opening arms a 5-second auto-close, so the remove button does not stay revealed.
                setTimer();
            } else {
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.cart.rlView, "translationX", -translateX, 0);
                animator.setDuration(300);
                animator.start();
                binding.cart.rlRemove.setVisibility(View.VISIBLE);
                // Closing by hand cancels the pending auto-close and drops both references, so a
                // later open starts a fresh timer.
                if (handler != null) {
                    handler.removeCallbacks(myRunnable);
                    handler = null;
                    myRunnable = null;
                }
            }
            // The flag flips after the animation starts, so each call alternates between open and
            // close.
            isRemoveVisible = !isRemoveVisible;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts the auto-close on a Handler bound to the calling thread's looper, 5000 ms later.
     */
    public void setTimer() {
        try {
            handler = new Handler();
            myRunnable = new Runnable() {
                @Override
                public void run() {
                    LogUtil.showErrorLog("RUNNNNING", "SDAAS");
                    // By the time it fires the bar may already be closed by a tap or a scroll; the
                    // check skips a second toggle, which would reopen it.
                    if (isRemoveVisible) {
                        toggleRemoveText();
                    }
                }
            };
            handler.postDelayed(myRunnable, 5000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onScroll() {
        if (isRemoveVisible) {
            toggleRemoveText();
        }
    }

    /**
     * Converts offset from dp to pixels for the current density (80 dp at density 2.0 gives 160
     * px) and uses it as the pager's bottom margin; a layout param that is not a
     * MarginLayoutParams throws, and the catch only prints it.
     */
    public void setView(int offset) {
        try {
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) offset, getResources().getDisplayMetrics());
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
            params.bottomMargin = pixels;
            binding.viewPager.setLayoutParams(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
