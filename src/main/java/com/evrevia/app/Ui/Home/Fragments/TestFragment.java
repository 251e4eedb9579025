package com.evrevia.app.Ui.Home.Fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.evrevia.app.Ui.Tests.Adapter.TestPageNewAdapter;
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
import com.evrevia.app.databinding.FragmentTestBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows packages on pager page 0 and tests on page 1, with filter, sort, compare and a cart bar.
 * It receives every API result through IScreen.handleResponse.
 */
public class TestFragment extends Fragment implements View.OnClickListener, PackageCompareListener, PackageListener, IScreen, ScrollListener {
    FragmentTestBinding binding;
    ApiRequest apiRequest;

    ArrayList<PackageItem> packageList = new ArrayList<>();
    ArrayList<TestItem> testList = new ArrayList<>();
    ArrayList<TextView> conditionFilter = new ArrayList<>();
    ArrayList<TextView> riskFilter = new ArrayList<>();

    /**
     * testFilter is the keyword sent with test fetches. testcondition is the chip chosen in the
     * filter panel and becomes testFilter on Apply.
     */
    String testFilter = "";
    String testcondition = "";
    /**
     * Marks the current tab. It decides which list sort() touches and which fetch Apply and sort
     * trigger.
     */
    boolean isPackages = true;

    String id = "";

    ArrayList<HealthRiskItem> healthRisks = new ArrayList<>();
    ArrayList<HealthConditionsItem> healthConditions = new ArrayList<>();

    boolean isBook = false;

    boolean filterapply = false;
    boolean sortapply = false;
    /**
     * These inclusive price bounds match the slider range set in setFilters, so no item is
     * filtered out before the user moves the slider.
     */
    float minimum = 0;
    float maximum = 50000;

    boolean isResume = false;
    /**
     * Holds the last page passed to setViewPager, which onPageSelected compares against.
     */
    int lastpost = 0;

    int sorttype = 0;

    /**
     * These public static lists are shared across classes and outlive the fragment instance.
     * onCreateView clears them, and turning compare off clears them too.
     */
    public static ArrayList<String> compareIds = new ArrayList<>();
    public static ArrayList<String> comparePackages = new ArrayList<>();

    ArrayList<String> texts = new ArrayList<>();
    private int index = 0;
    private Handler handlerText = new Handler();
    private boolean isTextView1Visible = true;
    private boolean showCheckBox = false;
    /**
     * When true, test fetches go to the health-condition endpoint; risk chips and Clear set it
     * back to false.
     */
    boolean iscondition = false;

    boolean showCompare = false;

    TestPageNewAdapter adapter = null;

    boolean isRemoveVisible = false;

    Handler handler=null;
    Runnable myRunnable=null;
    /**
     * handleResponse writes to these on every successful cart response, so they must be assigned
     * before any cart call returns.
     */
    public static ImageView ivAdd;
    public static TextView tvAddCart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentTestBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_test, container, false);
        compareIds.clear();
        comparePackages.clear();
        // The list must be filled before the loop starts, because the index wraps with modulo
        // texts.size().
        texts.add(getString(R.string.text1));
        texts.add(getString(R.string.text2));
        texts.add(getString(R.string.text3));
        texts.add(getString(R.string.text4));
        texts.add(getString(R.string.text5));
        startTextAnimation();
        init();
        return binding.getRoot();
    }

    // Cycles the search hint texts every 5 seconds.
    private void startTextAnimation() {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Slide in the next text between the two stacked TextViews.
                    animateTextChange();
                    handlerText.postDelayed(this, 5000);  // Repeat after 5 seconds
                }
            };
            // Start the animation loop.
            handlerText.post(runnable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Slides the current hint TextView up and out while the other one slides in with the next text.
    private void animateTextChange() {
        try {
            // Determine which TextView is currently visible.
            TextView currentTextView = isTextView1Visible ? binding.etSearch : binding.etSearch1;
            TextView nextTextView = isTextView1Visible ? binding.etSearch1 : binding.etSearch;

            // Set the text for the next TextView.
            nextTextView.setText(texts.get(index));
            nextTextView.setTranslationY(nextTextView.getHeight()); // Position the next TextView below the current one.
            nextTextView.setVisibility(View.VISIBLE);

            // Create ObjectAnimators for the slide-out and slide-in effect.
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(currentTextView, "translationY", 0, -currentTextView.getHeight());
            // Both views move by their measured height, so a view that has not been laid out yet
            // has height 0 and does not visibly slide.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(nextTextView, "translationY", nextTextView.getHeight(), 0);

            // Set the duration for the animations.
            fadeOut.setDuration(1000); // Slide-out duration
            fadeIn.setDuration(1000);  // Slide-in duration

            // Start the animations.
            fadeOut.start();
            // The listener is attached after start() but in the same main-thread step, so it is in
            // place before the 1000 ms animation can end.
            fadeIn.start();

            // Once the animation ends, update the visibility of TextViews.
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    currentTextView.setVisibility(View.GONE); // Hide the old TextView.
                }
            });

            // Toggle which TextView is visible
            isTextView1Visible = !isTextView1Visible;

            // Update the index for the next text.
            index = (index + 1) % texts.size();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Method to check if test-related data should be retrieved
    public void checkforTests() {
        try {
            // Type 2 in the arguments opens on tests; a missing bundle or any other value loads
            // packages.
            Bundle bundle = getArguments();
            LogUtil.showErrorLog("sdasaasa", "asasaasa");
            // Check if arguments contain a 'type' key with value '2', indicating tests
            if (bundle != null && bundle.containsKey("type") && bundle.getInt("type") == 2) {
                // If 'type' is 2, fetch tests using getTests()
                getTests();
            } else {
                // Otherwise, fetch packages using getPackages()
                getPackages();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Method to initialize and set up the fragment components
    public void init() {
        apiRequest = new ApiRequest(getContext(), this);
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey("keyword")) {
                    // A keyword in the arguments preselects the matching chip when the filter
                    // panel is built and is sent with the first test fetch.
                    testFilter = bundle.getString("keyword");
                }

                if (bundle.containsKey("isCondition")) {
                    iscondition = bundle.getBoolean("isCondition", false);
                    // With isCondition the keyword is also taken as the pending chip selection, so
                    // a later Apply keeps it.
                    testcondition = testFilter;
                }

                if (bundle.containsKey("type")) {
                    int type = bundle.getInt("type");
                    if (type == 2) {
                        isPackages = false;
                        // The test tab is styled here directly instead of through testClick, so no
                        // fetch starts here; checkforTests below makes the only initial fetch.
                        binding.tvTests.setBackgroundResource(R.drawable.bg_white1);
                        binding.tvPackages.setBackgroundResource(R.drawable.bg_whiteborder);
                        binding.tvTests.setTextColor(getResources().getColor(R.color.white));
                        binding.tvPackages.setTextColor(getResources().getColor(R.color.greylabel));
                        binding.tvCompare.setVisibility(View.GONE);
                        binding.rvTestList.setVisibility(View.VISIBLE);
                        binding.rvPackageList.setVisibility(View.GONE);
                        binding.ivEmpty.setVisibility(View.GONE);
                        binding.rvTestList.setAdapter(null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These requests answer asynchronously through handleResponse, so their order here does
        // not fix the order of the results.
        checkforTests();
        healthRisks();
        healthConditions();
        setFilters();
        binding.tvPackages.setOnClickListener(this);
        binding.tvTests.setOnClickListener(this);
        binding.rlFilter.setOnClickListener(this);
        binding.llFilterView.setOnClickListener(this);
        binding.llSort.setOnClickListener(this);
        binding.rlBack.setOnClickListener(this);
        binding.llSearch.setOnClickListener(this);
        binding.rlBottom.setOnClickListener(this);
        binding.sortLayout.tvCloseSort.setOnClickListener(this);
        binding.sortLayout.tvApplySort.setOnClickListener(this);
        binding.sortLayout.tvClearSort.setOnClickListener(this);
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
        binding.tvCompareFilter.setOnClickListener(this);
        binding.ivVoiceSearch.setOnClickListener(this);
        binding.cart.llViewCart.setOnClickListener(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This only reacts when the page differs from the last page passed to
                // setViewPager. onPageSelected itself never updates lastpost; that happens when
                // the fetch result goes through sort() and then setViewPager.
                if (lastpost != position) {
                    if (position == 0) {
                        isPackages = true;
                        binding.tvPackages.setBackgroundResource(R.drawable.bg_white1);
                        binding.tvTests.setBackgroundResource(R.drawable.bg_whiteborder);
                        binding.tvPackages.setTextColor(getResources().getColor(R.color.white));
                        binding.tvTests.setTextColor(getResources().getColor(R.color.greylabel));
                        binding.tvCompare.setVisibility(View.VISIBLE);
                        getPackages();
                    } else if (position == 1) {
                        isPackages = false;
                        binding.tvTests.setBackgroundResource(R.drawable.bg_white1);
                        binding.tvPackages.setBackgroundResource(R.drawable.bg_whiteborder);
                        binding.tvTests.setTextColor(getResources().getColor(R.color.white));
                        binding.tvPackages.setTextColor(getResources().getColor(R.color.greylabel));
                        binding.tvCompare.setVisibility(View.GONE);
                        getTests();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // Method to set up filters and configure range slider values
    public void setFilters() {
        // The step of 100 keeps both slider values at multiples of 100 within 0 to 50000.
        binding.filterLayout.rangeSeekbar.setValues(0f, 50000f);
        binding.filterLayout.rangeSeekbar.setStepSize(100f);
    }

    // Method to set up and display package data in the RecyclerView
    public void setPackageAdapter() {
        // Check if there are packages in the list
        if (packageList.size() > 0) {
            // Create an instance of PackageAdapter with the context, package list, and click listener
            PackageAdapter adapter = new PackageAdapter(getContext(), packageList, this);
            // Set the adapter to the RecyclerView holding the package list
            binding.rvPackageList.setAdapter(adapter);
            binding.rvPackageList.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            // If the package list is empty, hide the RecyclerView and show an empty view
            binding.rvPackageList.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    // Method to set up and display test data in the RecyclerView
    public void setTestAdapter() {
        // Check if there are tests in the test list
        if (testList.size() > 0) {
            // Create an instance of TestAdapter with the context, test list, and click listener
            TestAdapter adapter = new TestAdapter(getContext(), testList, this);
            // Set the adapter to the RecyclerView holding the test list
            binding.rvTestList.setAdapter(adapter);
            // Make the RecyclerView visible and hide the empty view
            binding.rvTestList.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            // If the test list is empty, hide the RecyclerView and show an empty view
            binding.rvTestList.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    // Handles the click event for the "Tests" option
    public void testClick() {
        // Sets the current state to tests
        isPackages = false;
        // Hides the compare filter option
        binding.tvCompareFilter.setVisibility(View.GONE);
        // Changes the background and text color for the "Tests" tab
        binding.tvTests.setBackgroundResource(R.drawable.bg_white1);
        binding.tvPackages.setBackgroundResource(R.drawable.bg_whiteborder);
        binding.tvTests.setTextColor(getResources().getColor(R.color.white));
        binding.tvPackages.setTextColor(getResources().getColor(R.color.greylabel));
        // Makes the test list visible and hides the package list
        binding.rvTestList.setVisibility(View.VISIBLE);
        binding.rvPackageList.setVisibility(View.GONE);
        binding.ivEmpty.setVisibility(View.GONE);
        // Clears the previous test list adapter
        binding.rvTestList.setAdapter(null);
        // Hides the compare view
        binding.rlCompare.setVisibility(View.GONE);
        // Sets the current page in the view pager to the test page
        binding.viewPager.setCurrentItem(1);
        // Fetches the list of tests
        getTests();
    }

    public void packageClick() {
        isPackages = true;
        binding.tvCompareFilter.setVisibility(View.VISIBLE);
        binding.tvPackages.setBackgroundResource(R.drawable.bg_white1);
        binding.tvTests.setBackgroundResource(R.drawable.bg_whiteborder);
        binding.tvPackages.setTextColor(getResources().getColor(R.color.white));
        binding.tvTests.setTextColor(getResources().getColor(R.color.greylabel));
        binding.rvTestList.setVisibility(View.GONE);
        binding.rvPackageList.setVisibility(View.VISIBLE);
        binding.ivEmpty.setVisibility(View.GONE);
        binding.rvPackageList.setAdapter(null);
        binding.viewPager.setCurrentItem(0);
        getPackages();
    }

    // Handles click events for various UI components.
    @Override
    public void onClick(View v) {
        switch (v.getId()) { // Determines which view was clicked.
            case R.id.closeButton:
                // Toggles the visibility of "Remove" text
                toggleRemoveText();
                break;

                // Opens the filter panel when the filter button or filter layout is clicked
            case R.id.rlFilter:
            // These handlers cast the host to HomeActivity, so the fragment must be hosted by
            // HomeActivity.
            case R.id.llFilterView:
                // Hides the bottom navigation menu
                ((HomeActivity) getActivity()).hideBottomMenu();
                // Hides the keyboard
                DeviceInfoUtil.hideKeyboard(getActivity());
                // Displays the filter panel
                binding.filterLayout.rlParent.setVisibility(View.VISIBLE);
                // Loads the slide-up animation
                Animation slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
                // Applies the animation to the filter panel
                binding.filterLayout.rlFilter.startAnimation(slideUpAnimation);
                // Sets the filter settings
                setFilter();
                break;

            // Starts the TestSearchActivity when search panel is clicked.
            case R.id.llSearch:
                Intent intent = new Intent(getContext(), TestSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.llSort:
                // Hides the bottom navigation menu for a cleaner view
                ((HomeActivity) getActivity()).hideBottomMenu();
                // Hides the keyboard to prevent it from interfering with UI
                DeviceInfoUtil.hideKeyboard(getActivity());

                // Make the sort panels visible
                binding.sortLayout.rlSortParent.setVisibility(View.VISIBLE);

                // Create and start the slide-up animation
                Animation slideUpAnimationsSort = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
                binding.sortLayout.rlSort.startAnimation(slideUpAnimationsSort);
                break;

            // Sets the member view when rlBottom or llViewCart is clicked
            case R.id.rlBottom:
            case R.id.llViewCart:
                ((HomeActivity) getActivity()).setMember();
                break;
            case R.id.rlBack:
                ((HomeActivity) getActivity()).setHome();
                break;
            case R.id.rlCompare:
                isResume = true;
                Intent intentCompare = new Intent(getActivity(), CompareActivity.class);
                startActivity(intentCompare);
                break;

            // Handles health condition layout visibility
            case R.id.rlHealthCondition:
                if (binding.filterLayout.flexHealthCondition.getVisibility() == View.VISIBLE) {
                    binding.filterLayout.flexHealthCondition.setVisibility(View.GONE);
                    binding.filterLayout.ivHealthCondition.setRotation(90);
                } else {
                    binding.filterLayout.flexHealthCondition.setVisibility(View.VISIBLE);
                    binding.filterLayout.ivHealthCondition.setRotation(-90);
                }
                break;

            // Handles health risk section visibility
            case R.id.rlHealthRisk:
                if (binding.filterLayout.flexHealthRisk.getVisibility() == View.VISIBLE) {
                    binding.filterLayout.flexHealthRisk.setVisibility(View.GONE);
                    binding.filterLayout.ivHealthRisk.setRotation(90);
                } else {
                    binding.filterLayout.flexHealthRisk.setVisibility(View.VISIBLE);
                    binding.filterLayout.ivHealthRisk.setRotation(-90);
                }
                break;
            case R.id.rlRemove:
                clearCart();
                break;

            // Sets filter view for all, packages, and tests
            case R.id.tvAll:
                setFilterView(0);
                break;
            case R.id.tvPackage:
                setFilterView(1);
                break;
            case R.id.tvTest:
                setFilterView(2);
                break;

            // Applies selected filters and triggers data retrieval for packages or tests
            case R.id.tvApply:
                filterapply = true;
                ((HomeActivity) getActivity()).showBottomMenu();
                binding.filterLayout.rlParent.setVisibility(View.GONE);
                // Apply copies the pending chip selection into the keyword used for the test
                // fetch. A chip picked without pressing Apply has no effect on the list.
                testFilter = testcondition;

                // Get the selected values from the RangeSeekBar
                List<Float> values = binding.filterLayout.rangeSeekbar.getValues();
                // The slider values only take effect here. They are used when the next list
                // response is filtered.
                minimum = values.get(0);
                maximum = values.get(1);

                // Fetches filtered results based on the selected tab
                if (isPackages) {
                    // The package fetch always sends an empty keyword, so for packages only the
                    // price range and sort order change the result. Risk and condition chips have
                    // no effect on it.
                    getPackages();
                } else {
                    getTests();
                }
                break;

            // Clears all applied filters and resets the UI
            case R.id.tvClear:
                // Clear resets the chips, the keyword and the slider but starts no fetch. minimum
                // and maximum keep their old values until the next Apply.
                testcondition = "";
                testFilter = "";
                iscondition = false;
                for (TextView tv : riskFilter) {
                    tv.setBackgroundResource(R.drawable.custom_et_bg3);
                    tv.setTextColor(getResources().getColor(R.color.black));
                }
                for (TextView tv : conditionFilter) {
                    tv.setBackgroundResource(R.drawable.custom_et_bg3);
                    tv.setTextColor(getResources().getColor(R.color.black));
                }
                // This resets only the slider; the stored price bounds stay unchanged until the
                // next Apply.
                binding.filterLayout.rangeSeekbar.setValues(0f, 50000f);
                break;

            // Closes the filter panel
            case R.id.tvClose:
                ((HomeActivity) getActivity()).showBottomMenu();
                binding.filterLayout.rlParent.setVisibility(View.GONE);
                break;
                
            // Applies selected sorting options and updates the list
            case R.id.tvApplySort:
                sortapply = true;
                // The checked button is looked up through the activity, so a radio button must be
                // checked. rbOption1 to rbOption5 map to sorttype 0 to 4, and 0 keeps the order
                // the server sent.
                RadioButton radioButton = getActivity().findViewById(binding.sortLayout.rgOption.getCheckedRadioButtonId());
                if (radioButton.getId() == R.id.rbOption1) {
                    sorttype = 0;
                } else if (radioButton.getId() == R.id.rbOption2) {
                    sorttype = 1;
                } else if (radioButton.getId() == R.id.rbOption3) {
                    sorttype = 2;
                } else if (radioButton.getId() == R.id.rbOption4) {
                    sorttype = 3;
                } else if (radioButton.getId() == R.id.rbOption5) {
                    sorttype = 4;
                }
                ((HomeActivity) getActivity()).showBottomMenu();
                binding.sortLayout.rlSortParent.setVisibility(View.GONE);
                if (isPackages) {
                    getPackages();
                } else {
                    getTests();
                }
                break;

            // Clears the applied sort
            case R.id.tvClearSort:
                // Clearing only resets the radio selection. sorttype keeps its previous value
                // until Apply is pressed again.
                sortapply=false;
                // Resets the selected sorting option to the default (Option1)
                binding.sortLayout.rbOption1.setChecked(true);
                break;

            // Closes the sorting panel
            case R.id.tvCloseSort:
                ((HomeActivity) getActivity()).showBottomMenu();
                binding.sortLayout.rlSortParent.setVisibility(View.GONE);
                break;

            case R.id.tvCompareFilter:
                try {
                    // Turning compare off empties both static compare lists and hides the compare
                    // bar before the checkboxes are hidden.
                    if (showCompare) {
                        // If compare is enabled, reset the text color to like the grey color
                        binding.tvCompareFilter.setTextColor(ContextCompat.getColor(getContext(),R.color.text_grey));
                        compareIds.clear();
                        comparePackages.clear();
                        binding.rlCompare.setVisibility(View.GONE);
                    }else{
                        // If disabled, change text color to theme color
                        binding.tvCompareFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                    }
                    showCompare = !showCompare;  // Toggle the state of showCompare
                    // adapter is created only when the first list response reaches setViewPager;
                    // the surrounding catch also covers a tap before that happens.
                    adapter.toggleCheckBoxVisibility();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.tvPackages:
                packageClick();
                break;

            case R.id.tvTests:
                testClick();
                break;

            // Starts voice search
            case R.id.ivVoiceSearch:
                startListening();
                break;
        }
    }

    // Handles when a package is clicked
    @Override
    public void onPackageClick(int position) {
        isResume = true;
        Intent intent = new Intent(getContext(), TestDetailsActivity.class);
        intent.putExtra("type", AppConstants.PACKAGES);
        // position indexes packageList, which is the same list the adapter shows.
        intent.putExtra("id", packageList.get(position).getTestCode());
        startActivity(intent);
    }

    // Handles when a test is clicked
    @Override
    public void onTestClick(int position) {
        isResume = true;
        Intent intent = new Intent(getContext(), TestDetailsActivity.class);
        intent.putExtra("type", AppConstants.TESTS);
        intent.putExtra("id", testList.get(position).getTestCode());
        startActivity(intent);
    }

    // Handles adding a package to the cart
    @Override
    public void onAddToCartPackage(int position) {
        if(checkLogin()) {
            isBook = false;
            // The code is stored before the request so the cart response can restyle the button
            // for this item.
            id = packageList.get(position).getTestCode();
            // Check if the package is already in the cart
            if (Utility.checkProduct(getContext(), packageList.get(position).getTestCode())) {
                setPackageRemoveCartWebEngageEvent(packageList.get(position));
                removeCart(packageList.get(position).getTestCode());
            } else {
                // If home collection is available, add the package to the cart
                if (packageList.get(position).getIs_hc_available().equalsIgnoreCase("1")) {
                    // Only the string "1" counts as home collection available; any other value
                    // shows the booking alert instead.
                    addtoCartPackage(packageList.get(position));
                } else {
                    // If home collection is not available, show an alert indicating booking is not available
                    ((HomeActivity) getActivity()).showBookAlert();
                }
            }
        }
    }

    // Handles adding a test to the cart
    @Override
    public void onAddToCartTest(int position) {
        if(checkLogin()) {
            isBook = false;
            id = testList.get(position).getTestCode();
            // Check if the test is already in the cart
            if (Utility.checkProduct(getContext(), testList.get(position).getTestCode())) {
                setTestRemoveCartWebEngageEvent(testList.get(position));
                removeCart(testList.get(position).getTestCode());
            } else {
                // If home collection is available, add the test to the cart
                if (testList.get(position).getIs_hc_available().equalsIgnoreCase("1")) {
                    addtoCartTest(testList.get(position));
                } else {
                    // If home collection is not available, show an alert indicating booking is not available
                    ((HomeActivity) getActivity()).showBookAlert();
                }
            }
        }
    }

    // Handles "Book Now" action for a package
    @Override
    public void onBookNowPackage(int position) {
        if(checkLogin()) {
            // Check if the package is already in the cart
            if (Utility.checkProduct(getContext(), packageList.get(position).getTestCode())) {
                // If the package is in the cart, navigate to the member details page
                ((HomeActivity) getActivity()).setMember();
            } else {
                // If home collection is available, proceed with booking
                if (packageList.get(position).getIs_hc_available().equalsIgnoreCase("1")) {
                    // Set booking flag to true
                    isBook = true;
                    // Add package to the cart
                    addtoCartPackage(packageList.get(position));
                } else {
                    // If home collection is not available, show an alert indicating booking is not available
                    ((HomeActivity) getActivity()).showBookAlert();
                }
            }
        }
    }

    // Handles "Book Now" action for a test
    @Override
    public void onBookNowTest(int position) {
        // Book now skips the cart call when the test is already in the cart and goes straight to
        // the member screen.
        if(checkLogin()) {
            // Check if the test is already in the cart
            if (Utility.checkProduct(getContext(), testList.get(position).getTestCode())) {
                // If the test is in the cart, navigate to the member details page
                ((HomeActivity) getActivity()).setMember();
            } else {
                // If home collection is available, proceed with booking
                if (testList.get(position).getIs_hc_available().equalsIgnoreCase("1")) {
                    // Set booking flag to true
                    isBook = true;
                    // Add test to the cart
                    addtoCartTest(testList.get(position));
                } else {
                    // If home collection is not available, show an alert indicating booking is not available
                    ((HomeActivity) getActivity()).showBookAlert();
                }
            }
        }
    }

    // Sets the filter view based on the provided tab value
    public void setFilterView(int tab) {
        if (tab == 0) {
            // If tab value is 0, highlight "All" and remove background from "Package" and "Test"
            binding.filterLayout.tvAll.setBackgroundResource(R.drawable.custom_blue_r);
            binding.filterLayout.tvPackage.setBackground(null);
            binding.filterLayout.tvTest.setBackground(null);
            binding.filterLayout.tvAll.setTextColor(getResources().getColor(R.color.white));
            binding.filterLayout.tvPackage.setTextColor(getResources().getColor(R.color.text_black));
            binding.filterLayout.tvTest.setTextColor(getResources().getColor(R.color.text_black));
        } else if (tab == 1) {
            // If tab value is 1, highlight "Package" and remove background from "All" and "Test"
            binding.filterLayout.tvAll.setBackground(null);
            binding.filterLayout.tvPackage.setBackgroundResource(R.drawable.custom_blue_m);
            binding.filterLayout.tvTest.setBackground(null);
            binding.filterLayout.tvAll.setTextColor(getResources().getColor(R.color.text_black));
            binding.filterLayout.tvPackage.setTextColor(getResources().getColor(R.color.white));
            binding.filterLayout.tvTest.setTextColor(getResources().getColor(R.color.text_black));
        } else if (tab == 2) {
            // If tab value is 2, highlight "Test" and remove background from "All" and "Package"
            binding.filterLayout.tvAll.setBackground(null);
            binding.filterLayout.tvPackage.setBackground(null);
            binding.filterLayout.tvTest.setBackgroundResource(R.drawable.custom_blue_l);
            binding.filterLayout.tvAll.setTextColor(getResources().getColor(R.color.text_black));
            binding.filterLayout.tvPackage.setTextColor(getResources().getColor(R.color.text_black));
            binding.filterLayout.tvTest.setTextColor(getResources().getColor(R.color.white));
        }
    }

    // Adds a health risk filter option to the layout
    public void addHealthRiskFilter(String name, String id) {
        // Inflate the layout for each health risk filter item
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_testfilter, null);

        // Find the TextView for the filter name
        TextView tvName = view.findViewById(R.id.tvName);
        // The view is inflated without a parent, so the layout_ attributes on its root are ignored
        // and the flex layout's defaults are used.
        tvName.setText(name);  // Set the filter name text

        // If the filter matches the current 'testFilter', style it as selected
        if (testFilter.equalsIgnoreCase(name)) {
            // The match ignores case, so a keyword passed in the arguments highlights its chip and
            // becomes the pending selection.
            LogUtil.showErrorLog("keyword", testFilter + "..."); // Log the test filter keyword
            tvName.setBackgroundResource(R.drawable.custom_et_bg8);  // Set background for selected item
            tvName.setTextColor(getResources().getColor(R.color.white));  // Set text color for selected item
            testcondition = testFilter;  // Update testcondition with the selected filter
        } else {
            // Otherwise, apply default styles for unselected items
            tvName.setBackgroundResource(R.drawable.custom_et_bg3);  // Default background
            tvName.setTextColor(getResources().getColor(R.color.black));  // Default text color
        }

        // Handle clicks on the filter item
        tvName.setOnClickListener(new View.OnClickListener() {
            // Risk chips turn condition mode off, so a later Apply fetches from TestsByCityV2.
            @Override
            public void onClick(View v) {
                // Set flag to indicate filter is not from health condition
                iscondition = false;

                // Reset all risk filter items to the unselected state
                for (TextView tv : riskFilter) {
                    tv.setBackgroundResource(R.drawable.custom_et_bg3);  // Reset background
                    tv.setTextColor(getResources().getColor(R.color.black));  // Reset text color
                }
                // reset All health condition item like the above
                for (TextView tv : conditionFilter) {
                    tv.setBackgroundResource(R.drawable.custom_et_bg3);  // Reset background
                    tv.setTextColor(getResources().getColor(R.color.black));  // Reset text color
                }
                // If the clicked filter is already selected, deselect it
                if (testcondition.equalsIgnoreCase(name)) {
                    // Tapping the selected chip again deselects it. Every chip in both groups was
                    // reset just above, so at most one chip is selected at a time.
                    testcondition = "";  // Clear testcondition
                    tvName.setBackgroundResource(R.drawable.custom_et_bg3);  // Deselect filter
                    tvName.setTextColor(getResources().getColor(R.color.black));  // Reset text color
                } else {
                    // Otherwise, select the clicked filter
                    tvName.setBackgroundResource(R.drawable.custom_et_bg8);  // Set background for selected filter
                    tvName.setTextColor(getResources().getColor(R.color.white));  // Set text color for selected filter
                    testcondition = name;  // Update testcondition with the selected filter
                }
            }
        });

        // Add the filter item to the list of risk filters
        riskFilter.add(tvName);

        // Add the inflated view to the layout
        binding.filterLayout.flexHealthRisk.addView(view);
    }

    // Adds a health condition filter option to the layout
    public void addHealthConditionFilter(String name, String id) {
        // Inflate the layout for each health condition filter item
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_testfilter, null);

        // Find the TextView for the filter name
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(name);  // Set the filter name text

        // If the filter matches the current 'testFilter', style it as selected
        if (testFilter.equalsIgnoreCase(name)) {
            LogUtil.showErrorLog("keyword", testFilter + "..."); // Log the test filter keyword
            tvName.setBackgroundResource(R.drawable.custom_et_bg8);  // Set background for selected item
            tvName.setTextColor(getResources().getColor(R.color.white));  // Set text color for selected item
            testcondition = testFilter;  // Update testcondition with the selected filter
        } else {
            // Otherwise, apply default styles for unselected items
            tvName.setBackgroundResource(R.drawable.custom_et_bg3);  // Default background
            tvName.setTextColor(getResources().getColor(R.color.black));  // Default text color
        }

        // Handle clicks on the filter item
        tvName.setOnClickListener(new View.OnClickListener() {
            // Condition chips turn condition mode on, so a later Apply fetches from TestsByCityHC.
            @Override
            public void onClick(View v) {
                // Set flag to indicate filter is from health condition
                iscondition = true;

                // Reset all risk filter items to the unselected state
                for (TextView tv : riskFilter) {
                    tv.setBackgroundResource(R.drawable.custom_et_bg3);  // Reset background
                    tv.setTextColor(getResources().getColor(R.color.black));  // Reset text color
                }
                // reset All health condition item like the above
                for (TextView tv : conditionFilter) {
                    tv.setBackgroundResource(R.drawable.custom_et_bg3);  // Reset background
                    tv.setTextColor(getResources().getColor(R.color.black));  // Reset text color
                }
                // If the clicked filter is already selected, deselect it
                if (testcondition.equalsIgnoreCase(name)) {
                    testcondition = "";  // Clear testcondition
                    tvName.setBackgroundResource(R.drawable.custom_et_bg3);  // Deselect filter
                    tvName.setTextColor(getResources().getColor(R.color.black));  // Reset text color
                } else {
                    // Otherwise, select the clicked filter
                    tvName.setBackgroundResource(R.drawable.custom_et_bg8);  // Set background for selected filter
                    tvName.setTextColor(getResources().getColor(R.color.white));  // Set text color for selected filter
                    testcondition = name;  // Update testcondition with the selected filter
                }
            }
        });

        // Add the filter item to the list of health condition filters
        conditionFilter.add(tvName);

        // Add the inflated view to the layout
        binding.filterLayout.flexHealthCondition.addView(view);
    }

    // Get package data
    public void getPackages() {
        // Check if there is an internet connection
        if (NetworkUtil.checkInternetConnection(getContext())) {
            // Show progress dialog to indicate data is being loaded
            ProgressHUD.showDialog(getContext(), "", false);

            // Fetch the list of packages by calling the packageList method from the API
            apiRequest.packageList("", "Package/PackagesByCityV2");
        }
    }

    // Get test data
    public void getTests() {
        // Check if there is an internet connection
        if (NetworkUtil.checkInternetConnection(getContext())) {
            // Show progress dialog to indicate data is being loaded
            ProgressHUD.showDialog(getContext(), "", false);

            // Check if the iscondition flag is true, then fetch tests based on the health condition
            if (iscondition){
                // The keyword goes to the condition endpoint as is; an empty keyword is sent
                // unchanged.
                apiRequest.testListbyHC(testFilter, "Test/TestsByCityHC");
            }else {
                // Otherwise, fetch tests based on the current city
                apiRequest.testList(testFilter, "Test/TestsByCityV2");
            }
        }
    }

    // Clear the cart
    public void clearCart() {
        // Check if there is an internet connection
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            // Show progress dialog to indicate cart is being cleared
            ProgressHUD.showDialog(getActivity(), "", false);

            // Call the clearCart method from the API
            apiRequest.clearCart("Order/ClearCart");
        }
    }

    // Handle the response from the apiRequest api
    @Override
    public void handleResponse(String response, String fuctionName) {
        // Every API result arrives here, and the branch is chosen by the function name given as
        // the last argument of the apiRequest call. Names are compared ignoring case but must
        // otherwise match. The dialog is dismissed first for every name, including the health
        // lookups that never showed one.
        ProgressHUD.dismissDialog();
        if (fuctionName.equalsIgnoreCase("Order/ClearCart")) {
            try {
                ProgressHUD.dismissDialog();
                JSONObject jsonObject = new JSONObject(response);
                String getItem = jsonObject.optString("item");
                if (getItem.equalsIgnoreCase("Success")) {
                    // After a successful clear the stored count becomes "0" and the cart data an
                    // empty string, and both cart badges are redrawn from those values.
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                    ((HomeActivity) getActivity()).setCartCount();
                    setCartCount();
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fuctionName.equalsIgnoreCase("Order/Cart")) {
            try {
                ProgressHUD.dismissDialog();
                CartResponse cartResponse = new Gson().fromJson(response, CartResponse.class);
                if (cartResponse.getStatus().equalsIgnoreCase("Success")) {
                    ArrayList<CartDataItem> cartList = cartResponse.getItem().getCartData();
                    // The count is the number of cart entries in the response, and CARTDATA keeps
                    // the raw JSON that setCartCount later parses again.
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "" + cartList.size());
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTDATA, "" + response);
                    // id holds the test code of the item last tapped for add or remove. The button
                    // is restyled according to whether that item is now found in the stored cart
                    // data.
                    if (Utility.checkProduct(getContext(), id)) {
                        tvAddCart.setBackgroundResource(R.drawable.custom_grey_bg);
                        tvAddCart.setText(R.string.added);
                        tvAddCart.setGravity(Gravity.CENTER);
                        ivAdd.setVisibility(View.GONE);
                        // With the "added" text centred the left padding is removed; the other
                        // branch restores 30 px of padding to make room for the plus icon.
                        tvAddCart.setPadding(0, 0, 0, 0);
                        tvAddCart.setText(getString(R.string.added));
                    } else {
                        tvAddCart.setBackgroundResource(R.drawable.custom_blueborder_bg2);
                        tvAddCart.setText(getString(R.string.add_to_cartt));
                        tvAddCart.setGravity(Gravity.CENTER_VERTICAL);
                        tvAddCart.setPadding(30, 0, 0, 0);
                        ivAdd.setVisibility(View.VISIBLE);
                    }
                    // isBook makes a successful cart call continue to the member screen instead of
                    // staying on the list.
                    if (isBook) {
                        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, ""))) {
                            ((HomeActivity) getActivity()).setMember();
                        }
                    }
                } else {
                    ToastUtil.showToastLong(getContext(), cartResponse.getMessage());
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTDATA, "");
                }
                ((HomeActivity) getActivity()).setCartCount();
                setCartCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fuctionName.equalsIgnoreCase("Package/PackagesByCityV2")) {
            try {
                PackageResponse packageResponse = new Gson().fromJson(response, PackageResponse.class);
                ArrayList<PackageItem> lists = packageResponse.getItem();
                // The list is cleared before parsing prices. If a price fails to parse partway
                // through, the catch leaves only the items added so far, and sort() is skipped, so
                // the pager is not refreshed.
                packageList.clear();
                for (PackageItem item : lists) {
                    // The price bounds are inclusive at both ends and applied on the device, not
                    // by the server. With the default 0 to 50000, prices of "500" and "50000" are
                    // kept and "50100" is dropped.
                    if (Float.parseFloat(item.getPrice()) >= minimum && Float.parseFloat(item.getPrice()) <= maximum) {
                        packageList.add(item);
                    }
                }
                // sort() is the step that pushes the refreshed list into the pager, so it must run
                // after every successful list response, even when no sort is selected.
                sort();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (fuctionName.equalsIgnoreCase("Test/TestsByCityV2") ||fuctionName.equalsIgnoreCase("Test/TestsByCityHC")) {
            try {
                TestResponse testResponse = new Gson().fromJson(response, TestResponse.class);
                ArrayList<TestItem> lists = testResponse.getItem();
                testList.clear();
                for (TestItem item : lists) {
                    if (Float.parseFloat(item.getPrice()) >= minimum && Float.parseFloat(item.getPrice()) <= maximum) {
                        testList.add(item);
                    }
                }
                sort();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is a separate if chain, so the health lookups are checked even after one of the
        // branches above has run. Their lists are only stored here; the filter chips are built
        // from them later, when the filter panel opens.
        if (fuctionName.equalsIgnoreCase("Home/healthRiskv1")) {
            try {
                HealthRiskResponse healthRiskResponse = new Gson().fromJson(response, HealthRiskResponse.class);
                healthRisks = healthRiskResponse.getHealthRisk();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fuctionName.equalsIgnoreCase("Home/HealthConditionv1")) {
            try {
                HealthConditionResponse healthConditionResponse = new Gson().fromJson(response, HealthConditionResponse.class);
                healthConditions = healthConditionResponse.getHealthConditions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Handle error message from the apiRequest api
    @Override
    public void handleErrorMessage(String msg, String fuctionName) {
        // A failed cart call resets the stored cart to count "0" and empty data. Other failures
        // only close the dialog.
        ProgressHUD.dismissDialog();
        if (fuctionName.equalsIgnoreCase("Order/Cart")) {
            PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0");
            PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTDATA, "");
        }
    }

    // Method to add or update a package in the cart
    public void addtoCartPackage(PackageItem item) {
        // Check if there is an internet connection
        if (NetworkUtil.checkInternetConnection(getContext())) {
            // Show a loading dialog
            ProgressHUD.showDialog(getContext(), "", false);

            // Create a CartItemRequest object with package details
            CartItemRequest cartItemRequest = new CartItemRequest();
            // The test code is used as both code and id of the cart item.
            cartItemRequest.setType(item.getType());
            cartItemRequest.setCode(item.getTestCode());
            cartItemRequest.setId(item.getTestCode());
            cartItemRequest.setPrice(item.getPrice());
            cartItemRequest.setMrp(item.getMrp());
            cartItemRequest.setName(item.getTestName());
            cartItemRequest.setSlug(item.getTestSlug());
            cartItemRequest.setProfile(item.getProfile());
            cartItemRequest.setParameter(item.getParameters());

            // Create a CartRequest object with customer and cart item details
            CartRequest cartRequest = new CartRequest();
            ArrayList<CartItemRequest> list = new ArrayList<>();
            list.add(cartItemRequest);
            cartRequest.setCartItemRequest(list);
            // The request carries one item, cart id "0" and an empty collection time. Either the
            // add or the update call reports back under "Order/Cart".
            cartRequest.setCustomer_id(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID, ""));
            // Set collection time to empty as no time is specified
            cartRequest.setCollection_time("");
            // Set the cart ID to 0
            cartRequest.setId("0");
            // Set the patient IDs to empty list
            cartItemRequest.setPatientIds(new ArrayList<>());

            // Check if there are already items in the cart
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0"))) {
                // Call API to add to cart if cart is empty
                apiRequest.addtoCart(cartRequest, "Order/Cart");
            } else {
                // Call API to update existing cart if items are already present
                apiRequest.updateCart(cartRequest, "Order/Cart");
            }
            // Track the add-to-cart event
            setPackageAddCartWebEngageEvent(item);
        }
    }

    // Method to add or update a test in the cart
    public void addtoCartTest(TestItem item) {
        // Check if there is an internet connection
        if (NetworkUtil.checkInternetConnection(getContext())) {
            // Show a loading dialog
            ProgressHUD.showDialog(getContext(), "", false);

            // Create a CartItemRequest object with test details
            CartItemRequest cartItemRequest = new CartItemRequest();
            cartItemRequest.setType(item.getType());
            cartItemRequest.setCode(item.getTestCode());
            cartItemRequest.setId(item.getTestCode());
            cartItemRequest.setPrice(item.getPrice());
            cartItemRequest.setMrp(item.getMrp());
            cartItemRequest.setName(item.getTestName());
            cartItemRequest.setSlug(item.getTestSlug());
            cartItemRequest.setProfile(item.getProfile());
            cartItemRequest.setParameter(item.getParameters());

            // Create a CartRequest object with customer and cart item details
            CartRequest cartRequest = new CartRequest();
            ArrayList<CartItemRequest> list = new ArrayList<>();
            list.add(cartItemRequest);
            cartRequest.setCartItemRequest(list);
            cartRequest.setCustomer_id(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID, ""));
            // Set collection time to empty as no time is specified
            cartRequest.setCollection_time("");
            // Set the cart ID to 0
            cartRequest.setId("0");
            // Set the patient IDs to empty list
            cartItemRequest.setPatientIds(new ArrayList<>());

            // Check if the cart is already populated
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0"))) {
                // Call API to add to cart if cart is empty
                apiRequest.addtoCart(cartRequest, "Order/Cart");
            } else {
                // Call API to update existing cart if items are already present
                apiRequest.updateCart(cartRequest, "Order/Cart");
            }

            // Track the add-to-cart event
            setTestAddCartWebEngageEvent(item);
        }
    }

    /**
     * Removal is sent by user id and test code and reports under "Order/Cart", so the cart branch
     * refreshes the stored cart afterwards.
     */
    public void removeCart(String testCode) {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest.deleteCart(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID, ""), testCode, "Order/Cart");
        }
    }


    /**
     * Without a connection no request is made, and the filter panel opens with no risk chips.
     */
    public void healthRisks() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            apiRequest.healthRisks("Home/healthRiskv1");
        }
    }

    public void healthConditions() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            apiRequest.healthConditiions("Home/HealthConditionv1");
        }
    }

    // Runs every time the fragment resumes, ensuring that components like cart and comparison are updated.
    @Override
    public void onResume() {
        super.onResume();
        Utility.webEngageScreenTag(AppConstants.TAG_TEST);
        // Check if the fragment is resuming from a previous state
        if (isResume) {
            // isResume is set only before opening the details or compare screen. On return, the
            // pager is redrawn from the lists already held, with no new fetch, so cart and compare
            // changes show up.
            isResume = false;
            if (isPackages) {
                // If currently showing packages, set the view to packages
                setViewPager(0);
            }else {
                // Otherwise, set the view to tests
                setViewPager(1);
            }
        }
        // Call methods to check and update the comparison list and cart count
        checkCompare();
        // This runs on every resume because the cart may have changed on another screen.
        setCartCount();
    }

    @Override
    public void onDestroyView() {
        handlerText.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    // Updates the visibility of the bottom layout (`rlBottom`) based on the stored cart count
    public void checkCart() {
        // Check if the cart is empty based on the stored preference
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, ""))) {
            // If the cart is not empty, show the bottom layout
            binding.rlBottom.setVisibility(View.VISIBLE);
        } else {
            // If the cart is empty, hide the bottom layout
            binding.rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The chip views are rebuilt each time the panel opens, from the lists last received from the
     * health lookups.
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

    public boolean checkLogin() {
        // When not logged in, this opens the login screen and returns false, so the caller's cart
        // action is dropped rather than resumed after login.
        if (PreferenceUtil.getBooleanPrefs(getContext(), PreferenceUtil.IS_LOGIN, false)) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
    }

    // to set up and update the
    // ViewPager with a TestPageNewAdapter that manages the display of package and test data.
    public void setViewPager(int pages) {
        // lastpost is updated before setCurrentItem so the onPageSelected callback fired by this
        // call sees the same page and does not start another fetch. For example, after a test
        // response calls setViewPager(1), lastpost is 1 and selecting page 1 again loads nothing.
        lastpost = pages;
        // Check if the adapter is not initialized
        if (adapter == null) {
            // Initialize the adapter with necessary data and listeners
            adapter = new TestPageNewAdapter(getContext(), packageList, testList, this, this,this);
            binding.viewPager.setAdapter(adapter);  // Set the adapter to the ViewPager
            // The page is set only when the adapter is first created; later calls keep the page
            // the user is on.
            binding.viewPager.setCurrentItem(pages);  // Set the current page to the specified page number
        } else {
            // Notify the adapter that the data set has changed
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCompare(int pos) {
        // The adapter updates the static compare lists before calling back here; this method only
        // redraws the compare bar from them.
        checkCompare();
    }

    public void checkCompare() {
        if (compareIds.size() > 0) {
            // The package names are joined with a comma and a space, so two entries "A" and "B"
            // show as "Compare:- A, B".
            binding.tvCompare.setText("Compare:- " + TextUtils.join(", ", comparePackages));
            binding.rlCompare.setVisibility(View.VISIBLE);
            binding.llFilterOptions.setVisibility(View.GONE);
        } else {
            binding.rlCompare.setVisibility(View.GONE);
            binding.llFilterOptions.setVisibility(View.VISIBLE);
        }
    }

    public void setCartCount() {
        // Check if the cart count is not empty
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, ""))) {
            // Display the item count with singular or plural text based on the count
            if (PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "").equalsIgnoreCase("1")) {
                // A stored count of "1" shows "1 Item"; any other value, such as "3", shows "3
                // Items".
                binding.cart.tvItemCount.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "") + " Item");
            } else {
                binding.cart.tvItemCount.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "") + " Items");
            }

            // Retrieve cart data from preferences and parse it into a CartResponse object
            CartResponse cartResponse = new Gson().fromJson(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTDATA, ""), CartResponse.class);

            // Get the first item from the cart data and display its name
            CartDataItem item = null;
            // Only the first cart entry is used. Its name stands for the whole cart in the bottom
            // bar.
            for (CartDataItem cartDataItem : cartResponse.getItem().getCartData()) {
                item = cartDataItem;
                break;
            }
            binding.cart.tvItemName.setText(item.getName());

            // Show the bottom layout for the cart
            binding.rlCart.setVisibility(View.VISIBLE);

            // Set the bottom margin of the view pager to make room for the cart
            setView(140);  // Bottom margin in dp
        } else {
            // If the cart is empty, clear item count and name
            binding.cart.tvItemCount.setText("");
            binding.cart.tvItemName.setText("");

            // Hide the bottom layout for the cart
            binding.rlCart.setVisibility(View.GONE);

            // Reset the bottom margin of the view pager to the default value
            setView(40);  // Bottom margin in dp
        }
    }

    private void toggleRemoveText() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) binding.getRoot().getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The cart bar slides left by 24% of the screen width. On a 1080 px wide display that
            // is 259.2 px.
            float pixelFactor = displayMetrics.widthPixels * 0.24f;
            if (!isRemoveVisible) {
                // Slide the cart view to reveal the remove option
                binding.cart.rlRemove.setVisibility(View.VISIBLE);
                ObjectAnimator slideOut = ObjectAnimator.ofFloat(binding.cart.rlView, "translationX", 0f, -pixelFactor);
                slideOut.setDuration(300);
                slideOut.start();
                // Each reveal starts a 5 second timer that slides the bar back. Hiding it by hand
                // cancels that timer.
                setTimer();
            } else {
                // Slide the cart view back over the remove option
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(binding.cart.rlView, "translationX", -pixelFactor, 0f);
                slideIn.setDuration(300);
                slideIn.start();
                binding.cart.rlRemove.setVisibility(View.VISIBLE);
                if (handler != null) {
                    // Cancelling the pending auto-hide stops it from toggling the bar again after
                    // a manual close.
                    handler.removeCallbacks(myRunnable);
                    handler = null; // Reset handler to null
                    myRunnable = null; // Reset runnable to null
                }
            }
            isRemoveVisible = !isRemoveVisible;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setTimer(){
        try {
            handler = new Handler();
            myRunnable = new Runnable() {
                @Override
                public void run() {
                    // Hide the remove option again after the delay
                    LogUtil.showErrorLog("RUNNNNING", "SDAAS");
                    // This check stops the timer from toggling the bar open again if it was
                    // already closed by a scroll or a tap.
                    if (isRemoveVisible){
                        toggleRemoveText();
                    }
                }
            };
            // The bar closes 5000 ms after it is revealed unless it was closed first.
            handler.postDelayed(myRunnable, 5000); // 5000 milliseconds = 5 sec
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onScroll() {
        // Scrolling the list closes a revealed remove option so the bar does not stay shifted
        // while the list moves.
        if (isRemoveVisible){
            toggleRemoveText();
        }
    }

    // Adjusts the bottom margin of the ViewPager, given in dp and converted to pixels
    public void setView(int size) {
        try {
            // Convert the dp value to pixels
            int paddingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());

            // Set the bottom margin in pixels
            ViewGroup.MarginLayoutParams viewPagerParams = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
            // The margin is replaced rather than added to, so repeated calls do not build up.
            viewPagerParams.bottomMargin = paddingInPixels;

            // Apply the layout params
            binding.viewPager.setLayoutParams(viewPagerParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startListening() {
        // to create and start an intent for the voice recognition feature in your app, then handle it
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // The request code 200 must match the check in onActivityResult.
            startActivityForResult(intent, 200); // Start the intent to recognize speech
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToastLong(getActivity(), "Google Voice Search is not available on this device.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed recognition returns another result code and is ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            try {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Recognizer results are ordered by confidence, so the first entry is the best
                // match. A missing intent or an empty list ends in the catch.
                String keyword = result.get(0); // Get the recognized keyword

                // Only a non-empty phrase opens the search screen, with the phrase passed as the
                // keyword.
                if (keyword != null && !keyword.isEmpty()) {
                    Intent intent = new Intent(getActivity(), TestSearchActivity.class);
                    intent.putExtra(AppConstants.KEYWORD, keyword); // Pass the keyword
                    startActivity(intent); // Start the TestSearchActivity with the keyword
                }
            } catch (Exception e) {
                e.printStackTrace(); // Handle any exceptions
            }
        }
    }

    /**
     * Sort types 1 and 2 order by name, ignoring case, and 3 and 4 order by price.
     * Collections.sort is stable, so items that compare equal keep the server order. Only the list
     * for the current tab, chosen by isPackages, is sorted.
     */
    public void sort() {
        // Sort the current list according to the selected sort type
        if (sorttype == 1) {
            if (isPackages) {
                // Sort packages by name (ascending)
                Collections.sort(packageList, new PackagePriceComparatorAZ());
            } else {
                // Sort tests by name (ascending)
                Collections.sort(testList, new TestPriceComparatorAZ());
            }
        } else if (sorttype == 2) {
            if (isPackages) {
                // Sort packages by name (descending)
                Collections.sort(packageList, new PackagePriceComparatorZA());
            } else {
                // Sort tests by name (descending)
                Collections.sort(testList, new TestPriceComparatorZA());
            }
        } else if (sorttype == 3) {
            if (isPackages) {
                // Sort packages by price (ascending)
                Collections.sort(packageList, new PackagePriceComparatorLowHigh());
            } else {
                // Sort tests by price (ascending)
                Collections.sort(testList, new TestPriceComparatorLowHigh());
            }
        } else if (sorttype == 4) {
            if (isPackages) {
                // Sort packages by price (descending)
                Collections.sort(packageList, new PackagePriceComparatorHighLow());
            } else {
                // Sort tests by price (descending)
                Collections.sort(testList, new TestPriceComparatorHighLow());
            }
        }
        // On the package tab the compare toggle and compare bar are refreshed along with the
        // pager.
        if (isPackages) {
            binding.tvCompareFilter.setVisibility(View.VISIBLE);
            checkCompare();
            setViewPager(0);
        } else {
            setViewPager(1);
        }
    }

    public void setPackageAddCartWebEngageEvent(PackageItem packageItem) {
        try {
            Map<String, Object> attributes1 = new HashMap<>();
            attributes1.put("ItemId", packageItem.getTestCode());
            attributes1.put("ItemName", packageItem.getTestName());
            attributes1.put("Item Type", "Package");
            // If MRP or price is not numeric, parseDouble throws and the catch drops the event
            // entirely.
            attributes1.put("PriceMrp", Double.parseDouble(packageItem.getMrp()));
            attributes1.put("DiscountPrice", Double.parseDouble(packageItem.getPrice()));
            attributes1.put("City", PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
            attributes1.put("No. of test", "");
            attributes1.put("IncludedTests", "");
            if(!isBook){
                Utility.webEngageEvent(AppConstants.EVENT_ADDCART,attributes1);
            }else {
                // For book now, DiscountPrice is replaced with the unparsed price string, so the
                // book-now and add-to-cart events carry different value types for this attribute.
                attributes1.put("DiscountPrice", packageItem.getPrice());
                Utility.webEngageEvent(AppConstants.EVENT_BOOKNOW,attributes1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setTestAddCartWebEngageEvent(TestItem packageItem) {
        try {
            Map<String, Object> attributes1 = new HashMap<>();
            attributes1.put("ItemId", packageItem.getTestCode());
            attributes1.put("ItemName", packageItem.getTestName());
            attributes1.put("Item Type", "Test");
            attributes1.put("PriceMrp", Double.parseDouble(packageItem.getMrp()));
            attributes1.put("DiscountPrice", Double.parseDouble(packageItem.getPrice()));
            attributes1.put("City", PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
            attributes1.put("No. of test", "");
            attributes1.put("IncludedTests", "");
            if(!isBook){
                Utility.webEngageEvent(AppConstants.EVENT_ADDCART,attributes1);
            }else {
                attributes1.put("DiscountPrice", packageItem.getPrice());
                Utility.webEngageEvent(AppConstants.EVENT_BOOKNOW,attributes1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setPackageRemoveCartWebEngageEvent(PackageItem packageItem) {
        try {
            Map<String, Object> attributes1 = new HashMap<>();
            attributes1.put("ItemId", packageItem.getTestCode());
            attributes1.put("ItemName", packageItem.getTestName());
            attributes1.put("Item Type", "Package");
            attributes1.put("PriceMrp", Double.parseDouble(packageItem.getMrp()));
            // Remove events send DiscountPrice as the raw string, unlike the numeric value in
            // add-to-cart events.
            attributes1.put("DiscountPrice", packageItem.getPrice());
            attributes1.put("City", PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
            attributes1.put("No. of test", "");
            attributes1.put("IncludedTests", "");
            Utility.webEngageEvent(AppConstants.EVENT_REMOVECART,attributes1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setTestRemoveCartWebEngageEvent(TestItem packageItem) {
        try {
            Map<String, Object> attributes1 = new HashMap<>();
            attributes1.put("ItemId", packageItem.getTestCode());
            attributes1.put("ItemName", packageItem.getTestName());
            attributes1.put("Item Type", "Test");
            attributes1.put("PriceMrp", Double.parseDouble(packageItem.getMrp()));
            attributes1.put("DiscountPrice", packageItem.getPrice());
            attributes1.put("City", PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
            attributes1.put("No. of test", "");
            attributes1.put("IncludedTests", "");
            Utility.webEngageEvent(AppConstants.EVENT_REMOVECART,attributes1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Despite the "Price" in its name, this compares names without regard to case, as do the AZ
     * and ZA variants below.
     */
    class PackagePriceComparatorAZ implements Comparator<PackageItem> {
        @Override
        public int compare(PackageItem p1, PackageItem p2) {
            return p1.getTestName().compareToIgnoreCase(p2.getTestName());
        }
    }

    class TestPriceComparatorAZ implements Comparator<TestItem> {
        @Override
        public int compare(TestItem t1, TestItem t2) {
            return t1.getTestName().compareToIgnoreCase(t2.getTestName());
        }
    }

    class PackagePriceComparatorZA implements Comparator<PackageItem> {
        @Override
        public int compare(PackageItem p1, PackageItem p2) {
            return p2.getTestName().compareToIgnoreCase(p1.getTestName());
        }
    }

    class TestPriceComparatorZA implements Comparator<TestItem> {
        @Override
        public int compare(TestItem t1, TestItem t2) {
            return t2.getTestName().compareToIgnoreCase(t1.getTestName());
        }
    }

    /**
     * This and the HighLow comparators order by the numeric price from getPriceAsDouble, not by
     * the price string.
     */
    class PackagePriceComparatorLowHigh implements Comparator<PackageItem> {
        @Override
        public int compare(PackageItem p1, PackageItem p2) {
            return Double.compare(p1.getPriceAsDouble(), p2.getPriceAsDouble());
        }
    }

    class TestPriceComparatorLowHigh implements Comparator<TestItem> {
        @Override
        public int compare(TestItem t1, TestItem t2) {
            return Double.compare(t1.getPriceAsDouble(), t2.getPriceAsDouble());
        }
    }

    class PackagePriceComparatorHighLow implements Comparator<PackageItem> {
        @Override
        public int compare(PackageItem p1, PackageItem p2) {
            return Double.compare(p2.getPriceAsDouble(), p1.getPriceAsDouble());
        }
    }

    class TestPriceComparatorHighLow implements Comparator<TestItem> {
        @Override
        public int compare(TestItem t1, TestItem t2) {
            return Double.compare(t2.getPriceAsDouble(), t1.getPriceAsDouble());
        }
    }
}
