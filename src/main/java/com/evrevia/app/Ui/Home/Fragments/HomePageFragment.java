/*
 * Drives the home screen. It loads banners, offers, packages, tests, health risks and conditions,
 * reviews, the last BMI and the cart, and fills carousels that each carry page-indicator dots.
 * Each request passes a path string to apiRequest, and handleResponse branches on that same string
 * to parse the reply and update views and preferences. On a fresh start the city is found through
 * permission, location-settings, fused-location and geocoding steps; setCity then stores it and
 * asks for the lab id, and the lab-id reply starts the content loads. Cart state is shared with
 * HomeActivity through the CARTCOUNT and CARTDATA preferences, which every cart reply rewrites
 * before both screens refresh their badges.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Adapter.HomePackageAdapter;
import com.evrevia.app.Ui.Adapter.HomeTestAdapter;
import com.evrevia.app.Ui.Adapter.MainBanerNewAdapter;
import com.evrevia.app.Ui.Adapter.OfferBannersAdapter;
import com.evrevia.app.Ui.Adapter.ReviewssAdapter;
import com.evrevia.app.Ui.Adapter.TestConditionsNewAdapter;
import com.evrevia.app.Ui.Adapter.TestRisksAdapter;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.BMI.BMINewActivity;
import com.evrevia.app.Ui.BMI.MiddleItemFinder;
import com.evrevia.app.Ui.City.CityNewActivity;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Lab.LabsActivity;
import com.evrevia.app.Ui.Listener.BannerListener;
import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Listener.ReviewListener;
import com.evrevia.app.Ui.Listener.TestConditionListener;
import com.evrevia.app.Ui.Listener.TestRiskListener;
import com.evrevia.app.Ui.Models.Banners.BannerItem;
import com.evrevia.app.Ui.Models.Banners.BannersResponse;
import com.evrevia.app.Ui.Models.Cart.CartItemRequest;
import com.evrevia.app.Ui.Models.Cart.CartRequest;
import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.Ui.Models.CartList.CartResponse;
import com.evrevia.app.Ui.Models.Cities.CityItem;
import com.evrevia.app.Ui.Models.Cities.CityResponse;
import com.evrevia.app.Ui.Models.Feedbacks.FeedbackItem;
import com.evrevia.app.Ui.Models.Feedbacks.FeedbackResponse;
import com.evrevia.app.Ui.Models.HealthCondition.HealthConditionResponse;
import com.evrevia.app.Ui.Models.HealthCondition.HealthConditionsItem;
import com.evrevia.app.Ui.Models.HealthRisk.HealthRiskItem;
import com.evrevia.app.Ui.Models.HealthRisk.HealthRiskResponse;
import com.evrevia.app.Ui.Models.NotificationModel.TokenRequest;
import com.evrevia.app.Ui.Models.Offers.OfferItem;
import com.evrevia.app.Ui.Models.Offers.OffersResponse;
import com.evrevia.app.Ui.Models.Package.PackageItem;
import com.evrevia.app.Ui.Models.Package.PackageResponse;
import com.evrevia.app.Ui.Models.Test.TestItem;
import com.evrevia.app.Ui.Models.Test.TestResponse;
import com.evrevia.app.Ui.Notifications.NotificationsActivity;
import com.evrevia.app.Ui.Orders.OrdersActivity;
import com.evrevia.app.Ui.Profile.ProfileActivity;
import com.evrevia.app.Ui.ScheduleHomeCollect.ScheduleActivity;
import com.evrevia.app.Ui.Tests.TestDetailsActivity;
import com.evrevia.app.Ui.Tests.TestSearchActivity;
import com.evrevia.app.Ui.UploadPrescription.UploadPrescriptionActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.CardFlipPageTransformer;
import com.evrevia.app.base.util.GoogleCityAPIResponseListener;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.OnGeocoderFinishedListener;
import com.evrevia.app.base.util.PermissionUtil;
import com.evrevia.app.base.util.PermissionUtils;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.FragmentHomePageBinding;
import com.evrevia.app.databinding.LayoutDotBinding;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the callback interfaces that the carousel adapters call into (package, review,
 * condition, risk and banner), the click listener for every view wired in init, IScreen for
 * network replies, and the Google API client callbacks, whose three methods are empty here.
 */
public class HomePageFragment extends Fragment implements PackageListener, View.OnClickListener, IScreen, ReviewListener, TestConditionListener, TestRiskListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, BannerListener {

    /**
     * The Order/Cart reply restyles these as an Added or Add-to-cart button whenever tvAddCart is
     * non-null, and uses the id field to choose between the two styles.
     */
    public static ImageView ivAdd;
    public static TextView tvAddCart;
    ApiRequest apiRequest;
    FragmentHomePageBinding binding;
    BottomSheetBehavior bottomSheetBehavior;
    ArrayList<Integer> bannerList = new ArrayList<>();
    ArrayList<PackageItem> packageList = new ArrayList<>();
    ArrayList<BannerItem> topBanners = new ArrayList<>();
    ArrayList<BannerItem> midBanners = new ArrayList<>();
    ArrayList<OfferItem> offerList = new ArrayList<>();
    ArrayList<String> testlis1 = new ArrayList<>();
    ArrayList<String> testlis2 = new ArrayList<>();
    ArrayList<HealthRiskItem> healthRisks = new ArrayList<>();
    ArrayList<HealthConditionsItem> healthConditions = new ArrayList<>();
    ArrayList<FeedbackItem> feedbackItems = new ArrayList<>();
    ArrayList<FeedbackItem> feedbackItemsDoctors = new ArrayList<>();
    ArrayList<String> reviewList = new ArrayList<>();
    /**
     * Holds the latest fix from either location path, also written to the LATITUDE and LONGITUDE
     * preferences as decimal strings. Both values stay 0.0 until a fix arrives.
     */
    double currlat = 0.0;
    double currlog = 0.0;
    /**
     * Holds the served cities from Home/ActiveCities. setCity matches geocoded names against this
     * list, so while it is empty every lookup goes to the fallback branch.
     */
    ArrayList<CityItem> cityList = new ArrayList<>();
    /**
     * Set by the add-to-cart and book-now handlers. When booknow is true, a successful Order/Cart
     * reply goes on to HomeActivity.setMember.
     */
    boolean addtocart = false;
    boolean booknow = false;
    /**
     * Test code of the card last tapped for add or remove. The Order/Cart reply passes it to
     * Utility.checkProduct to decide whether the shared button shows Added or Add to cart.
     */
    String id = "";
    /**
     * Each list holds one inflated dot view per item of its carousel and is rebuilt along with the
     * list. The set*Dot methods index these lists by page position, so each list's size must match
     * its adapter's item count.
     */
    ArrayList<View> offerDots = new ArrayList<>();
    ArrayList<View> reviewDots = new ArrayList<>();
    ArrayList<View> packageDots = new ArrayList<>();
    ArrayList<View> testDots = new ArrayList<>();
    ArrayList<TestItem> testList = new ArrayList<>();
    ArrayList<View> riskDots = new ArrayList<>();
    ArrayList<View> conditionDots = new ArrayList<>();
    CountDownTimer countDownTimer;
    /**
     * Drives the top-banner auto-advance. setTimer creates it on first use, and onDestroy clears
     * its queue.
     */
    Handler handler = null;
    /**
     * setCity raises this flag when the chosen city id differs from the stored one. The next
     * lab-id reply then calls updateCart, which lowers the flag before sending.
     */
    boolean isUpdateCart = false;
    /**
     * Selected tab of the packages/tests toggle: 1 means packages and 2 means tests.
     * setPackageList and setTestList read it to decide what is visible.
     */
    int packagetest = 1;
    /**
     * Holds the search-hint phrases cycled by animateTextChange. index is the next phrase to show,
     * and isTextView1Visible tells which of the two stacked hint views is currently on screen.
     */
    ArrayList<String> texts = new ArrayList<>();
    private int index = 0;
    private Handler handlerText = new Handler();
    private boolean isTextView1Visible = true;

    /**
     * Runs animateTextChange at once, then every 5 s by reposting the same runnable from inside
     * itself. onDestroy ends the loop by clearing handlerText's queue.
     */
    private void startTextAnimation() {
        try {
            Runnable runnable = new Runnable() {
                public void run() {
                    animateTextChange();

                    // Reposting from inside run keeps a single pending callback at any time, so
                    // the cycle period is 5 s whatever the 1 s slide takes.
                    handlerText.postDelayed(this, 5000);
                }
            };

            handlerText.post(runnable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the two stacked hint views. The incoming view gets the next phrase and starts one view
     * height lower, both views slide up by one height over 1 s, and the outgoing view is hidden
     * when its slide ends.
     */
    private void animateTextChange() {

        try {
            TextView currentTextView = isTextView1Visible ? binding.maincontent.etSearch : binding.maincontent.etSearch1;
            TextView nextTextView = isTextView1Visible ? binding.maincontent.etSearch1 : binding.maincontent.etSearch;
            nextTextView.setText(texts.get(index));
            // Starting one height below its resting place lets nextAnimator slide the view up to
            // translation 0, where it ends aligned with the outgoing view's old spot.
            nextTextView.setTranslationY(nextTextView.getHeight());
            nextTextView.setVisibility(View.VISIBLE);

            ObjectAnimator currentAnimator = ObjectAnimator.ofFloat(currentTextView, "translationY", 0, -currentTextView.getHeight());
            ObjectAnimator nextAnimator = ObjectAnimator.ofFloat(nextTextView, "translationY", nextTextView.getHeight(), 0);

            currentAnimator.setDuration(1000);
            nextAnimator.setDuration(1000);

            currentAnimator.start();
            nextAnimator.start();

            // Hiding the outgoing view only when its animation ends keeps it on screen for the
            // whole slide. The listener is attached right after start, before the end event can
            // fire.
            currentAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    currentTextView.setVisibility(View.GONE);
                }
            });

            // The flag flips and the index advances at once, not when the slide finishes. With the
            // five phrases added in onCreateView, index runs 0, 1, 2, 3, 4 and then wraps to 0,
            // because (4 + 1) % 5 is 0.
            isTextView1Visible = !isTextView1Visible;
            index = (index + 1) % texts.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The binding is inflated first because init, setAppBar, setToolBar and every request callback
     * read it. texts must be filled before startTextAnimation, since its first run is posted at
     * once and reads texts.get(index).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false);
        apiRequest = new ApiRequest(getActivity(), this);

        texts.add(getString(R.string.text1));
        texts.add(getString(R.string.text2));
        texts.add(getString(R.string.text3));
        texts.add(getString(R.string.text4));
        texts.add(getString(R.string.text5));
        // The insight panel starts hidden, which matches the 345 dp app bar height that the
        // ivCloseInsight click also restores.
        binding.maincontent.llInsightDetails.setVisibility(View.GONE);
        setAppBar(345);
        // SHOW_LOCATION means the full-screen location overlay is due. The bottom menu stays
        // hidden until the last step of setLocation clears the flag and shows the menu again.
        if (PreferenceUtil.getBooleanPrefs(getContext(), PreferenceUtil.SHOW_LOCATION, false)) {
            binding.maincontent.rlLoc.rlLocationParent.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).hideBottomMenu();
        } else {
            binding.maincontent.rlLoc.rlLocationParent.setVisibility(View.GONE);
        }
        init();
        startTextAnimation();
        setToolBar();
        return binding.getRoot();
    }

    /**
     * True while the cart bar is slid left to reveal the remove button. toggleRemoveText flips it,
     * and both the app bar listener and the cart timer check it before toggling.
     */
    boolean isRemoveVisible = false;

    /**
     * Either slides the cart bar left to reveal the remove button and arms a 5 s auto-close, or
     * slides it back and drops any pending auto-close so that it cannot toggle the bar a second
     * time.
     */
    private void toggleRemoveText() {
        try {
            // Translation amount is 24% of the screen width
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) binding.getRoot().getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int fullscreenWidth = metrics.widthPixels;

            // For example, a 1080 px wide screen gives 259.2 px. The same amount is used in both
            // directions, so the bar returns exactly to 0.
            float translationAmount = fullscreenWidth * 0.24f;

            if (!isRemoveVisible) {
                binding.maincontent.cart.rlRemove.setVisibility(View.VISIBLE);
                // Shift the view to the left
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.maincontent.cart.rlView, "translationX", 0, -translationAmount);
                animator.setDuration(300); // 300ms duration
                animator.start();
                // The auto-close is armed only when opening. Its runnable checks isRemoveVisible
                // again before toggling, so a bar already closed by hand stays closed.
                setCartTimer();

            } else {
                // Animate the view back to its original position (X = 0)
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.maincontent.cart.rlView, "translationX", -translationAmount, 0);
                animator.setDuration(300); // 300ms duration
                animator.start();
                binding.maincontent.cart.rlRemove.setVisibility(View.VISIBLE);
                // Nulling handler1 and myRunnable here leaves nothing of this timer for onDestroy
                // to remove, and the next opening builds a new pair.
                if (handler1 != null) {
                    handler1.removeCallbacks(myRunnable);
                    handler1 = null;
                    myRunnable = null;
                }
            }
            // Update the visibility state
            isRemoveVisible = !isRemoveVisible;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toolbar bottom margins in dp for a fully expanded bar and a fully collapsed bar. The offset
     * listener interpolates linearly between these two values.
     */
    private int defaultBottomMargin = 45; // in dp
    private int maxBottomMargin = 0; // in dp

    /**
     * The dp value is converted with the display density before the comparison, so the equality
     * test is in pixels. At density 2.0, 45 dp becomes 90 px.
     */
    private void setToolbarBottomMargin(Toolbar toolbar, int bottomMarginInDp) {
        int bottomMarginInPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, bottomMarginInDp, getContext().getResources().getDisplayMetrics());

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // The app bar reports its offset on every layout; setting unchanged params would request
        // another layout each time, without end.
        if (layoutParams.bottomMargin != bottomMarginInPx) {
            layoutParams.bottomMargin = bottomMarginInPx;
            toolbar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Registers two app bar offset listeners. The first shrinks the toolbar's bottom margin as the
     * bar collapses. The second closes the cart's remove button while the bar is moving between
     * its end positions.
     */
    public void setToolBar() {
        binding.maincontent.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    int totalScrollRange = appBarLayout.getTotalScrollRange();
                    // verticalOffset is 0 when the bar is expanded and minus the scroll range when
                    // it is collapsed, so percentage runs from 0 to 1. With a scroll range of 0
                    // this is 0/0, which is NaN; the int cast below turns NaN into 0, which keeps
                    // the margin at 45 dp.
                    float percentage = (float) Math.abs(verticalOffset) / totalScrollRange;

                    // The int cast truncates toward zero. When the bar is halfway collapsed, 0.5 ×
                    // (0 − 45) is −22.5, which is cut to −22, so the margin becomes 23 dp.
                    int newMargin = defaultBottomMargin + (int) (percentage * (maxBottomMargin - defaultBottomMargin));

                    setToolbarBottomMargin(binding.maincontent.toolbar, newMargin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.maincontent.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    int totalScrollRange = appBarLayout.getTotalScrollRange();
                    // The fully collapsed and fully expanded branches do nothing. Only an
                    // in-between offset, which means the bar is moving, closes an open remove
                    // button.
                    if (Math.abs(verticalOffset) == totalScrollRange) {
                        // AppBar is fully collapsed
                    } else if (verticalOffset == 0) {
                        // AppBar is fully expanded
                    } else {
                        // AppBar is in the process of expanding or collapsing
                        if (isRemoveVisible) {
                            toggleRemoveText();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the app bar's height from a dp value; 345 dp at density 3.0 is 1035 px. It is called
     * with 345 on creation and again when the insight panel is closed.
     */
    public void setAppBar(int value) {
        int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());

        ViewGroup.LayoutParams layoutParams = binding.maincontent.appbar.getLayoutParams();

        layoutParams.height = heightInPixels;

        binding.maincontent.appbar.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen-view analytics tag is sent on every resume, not only the first one.
        Utility.webEngageScreenTag(AppConstants.TAG_HOME);
        try {
            // The avatar shows the first letter of the stored name. The whole block sits in a try,
            // so an unexpected stored value only logs.
            if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NAME, ""))) {
                binding.maincontent.tvNameInitial.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NAME, "").substring(0, 1));
                binding.maincontent.ivProfile.setVisibility(View.VISIBLE);
            } else {
                binding.maincontent.tvNameInitial.setText("");
                binding.maincontent.ivProfile.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cart bar is refreshed on every resume, so cart changes made in other screens appear
        // on return. The BMI is requested here only for a logged-in user.
        setCartCount();
        if (PreferenceUtil.getBooleanPrefs(getActivity(), PreferenceUtil.IS_LOGIN, false)) {
            lastBMI();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing every queued callback stops the hint loop, the banner auto-advance and the cart
        // auto-close from touching binding after the fragment is destroyed. Live location updates
        // are removed too, when a callback was registered.
        if (handlerText != null) {
            handlerText.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Starts the load sequence. For a logged-in user, the push token is sent and the cart is
     * fetched. When THANKS is set, content loads directly under the stored city. Otherwise the
     * city list is fetched first, and its reply decides between locating the user and loading
     * content.
     */
    public void init() {
        if (PreferenceUtil.getBooleanPrefs(getActivity(), PreferenceUtil.IS_LOGIN, false)) {
            updateToken();
            getCart();
        }
        if (PreferenceUtil.getBooleanPrefs(getActivity(), PreferenceUtil.THANKS, false)) {
            // THANKS is cleared before loading, so this shortcut happens once; the next creation
            // goes through the city list again.
            PreferenceUtil.setBooleanPrefs(getActivity(), PreferenceUtil.THANKS, false);
            getBanners();
            getPackages();
            getTests();
        } else {
            getCityList();
        }
        healthRisks();
        healthConditions();
        feedbacksDoctor();
        getHomeOfferText();
        // lastBMI is requested here with no login check, while onResume requests it only for a
        // logged-in user. Any non-Success reply shows the BMI calculator prompt.
        lastBMI();
        binding.maincontent.tvCity.setText(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY, ""));
        // A session id is stored only when Utility.checkforNullorEmpty returns false for the
        // current value, so an existing id is kept across later creations.
        if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.SESSION_ID, ""))) {
            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.SESSION_ID, generateRandom());
        }
        // Every view below routes to onClick, which switches on the view id. A case in onClick
        // whose view is not registered here is never reached from this screen.
        binding.maincontent.cvCall.setOnClickListener(this);
        binding.maincontent.cvChat.setOnClickListener(this);
        binding.maincontent.cvLab.setOnClickListener(this);
        binding.maincontent.cvReport.setOnClickListener(this);
        binding.maincontent.cvScheduleCollect.setOnClickListener(this);
        binding.maincontent.llCity.setOnClickListener(this);
        binding.maincontent.rlBMI.setOnClickListener(this);
        binding.maincontent.rlBMICheck.setOnClickListener(this);
        binding.maincontent.cvSearch.setOnClickListener(this);
        binding.maincontent.ivVoiceSearch.setOnClickListener(this);
        binding.maincontent.tvViewAllRisks.setOnClickListener(this);
        binding.maincontent.tvViewAllConditions.setOnClickListener(this);
        binding.maincontent.tvCheckInsights.setOnClickListener(this);
        binding.maincontent.ivCloseInsight.setOnClickListener(this);
        binding.maincontent.tvDoctors.setOnClickListener(this);
        binding.maincontent.tvCustomers.setOnClickListener(this);
        binding.maincontent.tvPackages.setOnClickListener(this);
        binding.maincontent.tvTests.setOnClickListener(this);
        binding.maincontent.cart.llViewCart.setOnClickListener(this);
        binding.maincontent.mainContent.setOnClickListener(this);
        binding.maincontent.llSeePackages.setOnClickListener(this);
        binding.maincontent.llSeeTests.setOnClickListener(this);
        binding.maincontent.cart.closeButton.setOnClickListener(this);
        binding.maincontent.cart.rlRemove.setOnClickListener(this);
        binding.maincontent.rlNotif.setOnClickListener(this);
        binding.maincontent.ivProfile.setOnClickListener(this);
    }

    /**
     * Reached from the Home/ActiveCities reply. The location flow runs only when
     * HomeActivity.isFresh is true and isCity is false. isFresh is cleared first, so a later
     * city-list reply loads content directly instead of starting the flow again.
     */
    public void getCity() {
        LogUtil.showErrorLog("isfresh", HomeActivity.isFresh + "....");
        LogUtil.showErrorLog("isCity", HomeActivity.isCity + "....");
        if (HomeActivity.isFresh && !HomeActivity.isCity) {
            HomeActivity.isFresh = false;
            getLocationPermission();
        } else {
            getBanners();
            getOffers();
            getPackages();
            getTests();
        }

    }

    /**
     * Checks the fine, then the coarse location permission, both with request code
     * REQUEST_LOCATION. The location-settings check runs only when both checks pass. The outcome
     * of a permission request arrives in onRequestPermissionsResult.
     */
    public void getLocationPermission() {
        // When never-ask-again was recorded for fine location, a failed fine check ends in
        // setCity(""), the fallback city, because no prompt can follow. On the normal path a
        // failed check simply returns and waits for the permission result.
        if (PermissionUtil.neverAskAgainSelected(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            /*
             * user has checked the never ask again check box
             * */
            boolean isFineAvailable = PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION);
            if (isFineAvailable) {
                boolean isCoarseAvailable = PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION);
                if (isCoarseAvailable) {
                    settingsrequest();
                }
            } else {
                setCity("");
            }
            return;
        }

        boolean isFineAvailable = PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION);
        if (isFineAvailable) {
            boolean isCoarseAvailable = PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION);
            if (isCoarseAvailable) {
                settingsrequest();
            }
        }
    }

    /**
     * Explains the missing permission and offers the app's system details page. Cancelling applies
     * the fallback city through setCity(""). The dialog is not cancelable, so the user has to
     * press one of the two buttons.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.permissions));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.permitmanul), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.cancell), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                setCity("");
            }
        });
        builder.show();
    }

    /**
     * Asks Play services whether the device location settings can serve a high-accuracy request
     * (30 s interval, 5 s fastest). Depending on the answer, it goes straight to getLocation,
     * shows the system dialog for changing settings, or falls back to the default city.
     */
    public void settingsrequest() {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(HomePageFragment.this).addOnConnectionFailedListener(HomePageFragment.this).build();
        googleApiClient.connect();

        // The request is kept in the locationRequest field. getLocationfromClient builds a
        // separate request with a 20 s interval instead of reusing this one.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // The client is needed only for this one settings check, so it is disconnected as
                // soon as the result arrives.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings can be fixed by showing the user a dialog;
                        // the result arrives in onActivityResult().
                        try {
                            // The dialog's outcome comes back with REQUEST_CHECK_SETTINGS. In
                            // onActivityResult, RESULT_OK leads to getLocation and a cancel runs
                            // settingsrequest again.
                            status.startResolutionForResult(
                                    getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    // A status code other than these three matches no case, so the flow stops with
                    // no city set and no content requested.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings cannot be fixed, so no dialog is shown.
                        setCity("");
                        break;
                }
            }
        });
    }

    /**
     * Request codes: REQUEST_CHECK_SETTINGS tags the location-settings dialog result, and
     * REQUEST_LOCATION tags the permission request and its answer.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 0x1;
    protected static final int REQUEST_LOCATION = 0x2;
    /**
     * There are two clients. fusedLocationClient reads the one-shot last known fix.
     * mFusedLocationClient carries the update stream, which both its callback and onDestroy stop.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Tries the cached last known fix first. A null fix, which happens when the device has no
     * recent location, falls through to getLocationfromClient for live updates.
     */
    public void getLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Returns quietly when neither location permission is held, so no fix is read and no city
        // is set.
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        LogUtil.showErrorLog("fused_location", location + "");
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            currlat = location.getLatitude();
                            currlog = location.getLongitude();

                            // Both key pairs get the same value. LATITUDE1 and LONGITUDE1 are
                            // written next to LATITUDE and LONGITUDE in each location path.
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LATITUDE, "" + currlat);
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LATITUDE1, "" + currlat);

                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LONGITUDE, "" + currlog);
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LONGITUDE1, "" + currlog);
                            getCityNameWithNativeGPSFunctionality(location);
                        } else {
                            getLocationfromClient();
                        }

                    }
                });
    }

    private LocationCallback locationCallback;
    private LocationRequest locationRequest;

    /**
     * Subscribes to high-accuracy updates every 20 s and ends the subscription on the first
     * non-null location. That location is stored in the fields and preferences, and its city name
     * is then resolved.
     */
    public void getLocationfromClient() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        LocationRequest locationRequests = LocationRequest.create();
        locationRequests.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequests.setInterval(20 * 1000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                try {
                    LogUtil.showErrorLog("location_client", locationResult + "");
                    Location location = null;
                    // removeLocationUpdates is called before the first location is handled. Each
                    // non-null location in the delivered batch is then stored and geocoded in
                    // order, so a batch of two starts two city lookups.
                    for (Location l : locationResult.getLocations()) {
                        location = l;
                        if (location != null) {
                            if (mFusedLocationClient != null)
                                mFusedLocationClient.removeLocationUpdates(locationCallback);
                            currlat = location.getLatitude();
                            currlog = location.getLongitude();
                            LogUtil.showErrorLog("location_from_client", location + "");
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LATITUDE, "" + currlat);
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LONGITUDE, "" + currlog);
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LATITUDE1, "" + currlat);
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LONGITUDE1, "" + currlog);
                            getCityNameWithNativeGPSFunctionality(location);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient.requestLocationUpdates(locationRequests, locationCallback, null);
    }

    /**
     * Only the first grant result is read; for the location request this is fine location. A grant
     * restarts the settings check. A denial records the show-status for fine location and applies
     * the fallback city.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    settingsrequest();
                } else {
                    PermissionUtil.setShouldShowStatus(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                    setCity("");
                }
        }
    }

    /**
     * Resolves a city name through Utility.getCityName. When it gets a usable locality, it hides
     * the progress views and passes the locality to setCity, which starts the lab-id request and
     * then the content loads.
     */
    public void getCityNameWithNativeGPSFunctionality(Location location) {
        try {
            Utility.getCityName(getActivity(), location, new OnGeocoderFinishedListener() {
                @Override
                public void onFinished(List<Address> results) {
                    // A null result from the device geocoder falls back to the Google geocoding
                    // response, and so does an empty list or null locality, which throws inside
                    // the try.
                    if (results != null) {
                        ProgressHUD.dismissDialog();
                        binding.maincontent.rlProgress.setVisibility(View.GONE);
                        try {
                            // A locality that is an empty string neither sets the city nor falls
                            // back, so the flow ends here with the progress views hidden.
                            if (!results.get(0).getLocality().isEmpty()) {
                                LogUtil.showErrorLog("city1", results.get(0).getLocality() + "..");
                                setCity(results.get(0).getLocality());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getCityNameFromGoogleAPI(location);
                        }
                    } else {
                        getCityNameFromGoogleAPI(location);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second geocoding attempt through Utility.getCityFromGoogleApiForLocation. The reply is a
     * JSON string parsed by hand. Both success and failure hide the progress views first.
     */
    public void getCityNameFromGoogleAPI(Location location) {
        try {
            Utility.getCityFromGoogleApiForLocation(getActivity(), location, new GoogleCityAPIResponseListener() {
                @Override
                public void onSuccessCityReponseFromGoogleApi(String response) {
                    ProgressHUD.dismissDialog();
                    binding.maincontent.rlProgress.setVisibility(View.GONE);
                    LogUtil.showErrorLog("googleresponse", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a reply with status OK and at least one result is used. Otherwise
                        // the city stays as it was, and no lab-id request follows.
                        if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("OK")) {
                            JSONArray results = jsonObject.getJSONArray("results");
                            if (results.length() > 0) {
                                JSONArray addressComponents = results.getJSONObject(0).getJSONArray("address_components");
                                // The city is taken from the long_name of the component typed
                                // "locality". Responses without one, or any parse error, leave the
                                // city unchanged.
                                for (int i = 0; i < addressComponents.length(); i++) {
                                    JSONObject jsonObject1 = addressComponents.getJSONObject(i);
                                    // Utility.isLocality decides which address component holds the
                                    // city. The first matching component ends the loop, whether or
                                    // not its name is empty.
                                    if (!Utility.isLocality(jsonObject1)) {
                                        continue;
                                    }
                                    String city = jsonObject1.getString("long_name");
                                    LogUtil.showErrorLog("city2", city + "..");
                                    if (!city.isEmpty()) {
                                        setCity(city);
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onFailureCityReponseFromGoogleApi(String response) {
                    ProgressHUD.dismissDialog();
                    binding.maincontent.rlProgress.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two request codes: REQUEST_CHECK_SETTINGS from the location-settings dialog, and
     * 200, the value of SPEECH_REQUEST_CODE, from startListening.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                getLocation();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel runs the settings check again, which shows the dialog again for as long
                // as the settings still need to change.
                settingsrequest();
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first transcription is used, which is the recogniser's
                    // highest-confidence result. A null extra or an empty list throws and is
                    // caught, so nothing opens.
                    String spoken = results.get(0);
                    if (spoken == null || spoken.isEmpty()) {
                    } else {
                        Intent intent = new Intent(getActivity(), TestSearchActivity.class);
                        intent.putExtra(AppConstants.KEYWORD, spoken);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the stored push token together with the user id and the device type. The reply is
     * parsed but its content is not used.
     */
    public void updateToken() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            TokenRequest request = new TokenRequest();
            request.setDeviceType(AppConstants.ANDROID);
            request.setToken(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.FCM_TOKEN, ""));
            request.setUserId(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.USER_ID, ""));
            apiRequest.updateToken(request, "Notification/NotificationToken");
        }
    }

    /**
     * Like the other request methods below, this one sends only when NetworkUtil reports a
     * connection, and it passes a path string that handleResponse matches. With no connection
     * nothing is sent and no reply arrives.
     */
    public void getCityList() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            apiRequest.activeCities("Home/ActiveCities");
        }
    }

    public void getBanners() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            apiRequest.homeBanners("Home/HomeBannersV3");
        }
    }

    /**
     * Shows the inline progress view before sending. The package reply and handleErrorMessage both
     * hide it again.
     */
    public void getPackages() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            binding.maincontent.rlProgress.setVisibility(View.VISIBLE);
            apiRequest.homepackageList("", "Home/HomepackageByCityV2");
        }
    }

    public void getTests() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            binding.maincontent.rlProgress.setVisibility(View.VISIBLE);
            apiRequest.prescribedtestList("", "Test/TestsByCityHome");
        }
    }

    public void healthRisks() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            apiRequest.healthRisks("Home/healthRiskv1");
        }
    }

    public void healthConditions() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            apiRequest.healthConditiions("Home/HealthConditionv1");
        }
    }

    public void feedbacks() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            apiRequest.feedbackList("Home/feedback");
        }
    }

    /**
     * Doctor reviews are fetched first, and their reply calls feedbacks. The customer reply, which
     * builds the review section, therefore arrives with the doctor list already stored. The path
     * ends with a space, and the handler compares against the same string.
     */
    public void feedbacksDoctor() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            apiRequest.feedbackListDoctor("Home/feedbackdoctor ");
        }
    }

    /**
     * Sends the stored city name, so setCity must have written CITY before this runs. The reply
     * stores LAB_ID and starts the content loads.
     */
    public void getLabId() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            binding.maincontent.rlProgress.setVisibility(View.VISIBLE);
            apiRequest.getLabId(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY, ""), "Home/LabId");
        }
    }

    public void getOffers() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            binding.maincontent.rlProgress.setVisibility(View.VISIBLE);
            LogUtil.showErrorLog("url", "Home/offerV3");
            apiRequest.offers("Home/offerV3");
        }
    }

    public void getHomeOfferText() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            apiRequest.homeOfferText("Home/homeoffertext");
        }
    }

    public void lastBMI() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            apiRequest.lastBMI("User/GetUserBMI");
        }
    }

    /**
     * Colours the BMI value by band: below 18.5, 18.5 to 24.99, 25 to 29.99, 30 to 34.99, 35 to
     * 39.99, and 40 or more. For "27.3" the third band applies. A value between two bands, such as
     * 24.995, matches no branch and keeps its colour. Text that does not parse as a float throws
     * and is caught.
     */
    public void setResult(String bmilast) {
        try {
            Float bmi = Float.parseFloat(bmilast);
            if (bmi < 18.5) {
                binding.maincontent.tvBMI.setTextColor(getResources().getColor(R.color.color11));
            } else if (bmi >= 18.5 && bmi <= 24.99) {
                binding.maincontent.tvBMI.setTextColor(getResources().getColor(R.color.color12));
            } else if (bmi >= 25 && bmi <= 29.99) {
                binding.maincontent.tvBMI.setTextColor(getResources().getColor(R.color.yeelow));
            } else if (bmi >= 30 && bmi <= 34.99) {
                binding.maincontent.tvBMI.setTextColor(getResources().getColor(R.color.color14));
            } else if (bmi >= 35.00 && bmi <= 39.99) {
                binding.maincontent.tvBMI.setTextColor(getResources().getColor(R.color.color15));
            } else if (bmi >= 40) {
                binding.maincontent.tvBMI.setTextColor(getResources().getColor(R.color.color16));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single entry point for every successful reply. TAG is the path string the request was sent
     * with, compared ignoring case, and the first matching branch handles it. Each branch catches
     * its own exceptions, so a malformed reply only logs.
     */
    @Override
    public void handleResponse(String response, String TAG) {
        if (TAG.equalsIgnoreCase("User/GetUserBMI")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A Success status switches the card from the calculator prompt to the saved
                // values, and any other status shows the prompt. A missing item object makes the
                // optString call throw, which is caught with the card left unchanged.
                if (jsonObject.optString("status").equalsIgnoreCase("Success")) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("item");
                    String bmi = jsonObject1.optString("bmi");
                    String bmiStatus = jsonObject1.optString("bmiStatus");
                    binding.maincontent.llBMIValues.setVisibility(View.VISIBLE);
                    binding.maincontent.llBMICheck.setVisibility(View.GONE);
                    binding.maincontent.rlBMI.setText("Check Again");
                    binding.maincontent.tvBMI.setText(bmi + " kg/m2");
                    binding.maincontent.tvBMIStatus.setText(bmiStatus);
                    binding.maincontent.rlBMICalcValue.setVisibility(View.VISIBLE);
                    binding.maincontent.rlBMICalc.setVisibility(View.GONE);
                    setResult(bmi);
                } else {
                    binding.maincontent.rlBMICalc.setVisibility(View.VISIBLE);
                    binding.maincontent.rlBMICalcValue.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Order/CartCityV2")) {
            try {
                ProgressHUD.dismissDialog();
                binding.maincontent.rlProgress.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Gson gson = new Gson();
                CartResponse cartResponse = gson.fromJson(response, CartResponse.class);
                ArrayList<CartDataItem> cartItemList = cartResponse.getItem().getCartData();
                // If parsing fails, the catch below resets the count to 0 and the data to empty,
                // and the badges are not refreshed in that case.
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "" + cartItemList.size());
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "" + response);
                ((HomeActivity) getActivity()).setCartCount();
                setCartCount();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else if (TAG.equalsIgnoreCase("Order/Cart") && TAG.contains("customer_id")) {
            try {
                ProgressHUD.dismissDialog();
                binding.maincontent.rlProgress.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Gson gson = new Gson();
                CartResponse cartResponse = gson.fromJson(response, CartResponse.class);
                ArrayList<CartDataItem> cartItemList = cartResponse.getItem().getCartData();
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "" + cartItemList.size());
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "" + response);
                ((HomeActivity) getActivity()).setCartCount();
                setCartCount();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else if (TAG.equalsIgnoreCase("Home/homeoffertext")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("details")) {
                    binding.maincontent.tvOffer.setText(Html.fromHtml(jsonObject.getString("details")));
                    binding.maincontent.tvOffer.setVisibility(View.VISIBLE);
                } else {
                    binding.maincontent.tvOffer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Home/LabId")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String labid = jsonObject.optString("lab_id");
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LAB_ID, labid);
                if (isUpdateCart) {
                    updateCart();
                }
                getBanners();
                getPackages();
                getTests();
                getOffers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Order/Cart")) {
            try {
                ProgressHUD.dismissDialog();
                binding.maincontent.rlProgress.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Gson gson = new Gson();
                CartResponse cartResponse = gson.fromJson(response, CartResponse.class);
                if (cartResponse.getStatus().equalsIgnoreCase("Success")) {
                    ArrayList<CartDataItem> cartItemList = cartResponse.getItem().getCartData();
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "" + cartItemList.size());
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "" + response);
                    if (tvAddCart != null) {
                        // checkProduct tests id, the code tapped last, against the cart. A match
                        // shows Added and starts the fly-to-cart animation from that button. No
                        // match restores Add to cart, with 30 px of left padding for the icon.
                        if (Utility.checkProduct(getActivity(), id)) {
                            tvAddCart.setBackgroundResource(R.drawable.custom_grey_bg);
                            tvAddCart.setText(R.string.added);
                            tvAddCart.setGravity(Gravity.CENTER);
                            ivAdd.setVisibility(View.GONE);
                            tvAddCart.setPadding(0, 0, 0, 0);
                            addToCart(tvAddCart);
                        } else {
                            tvAddCart.setBackgroundResource(R.drawable.custom_blueborder_bg2);
                            tvAddCart.setText(getString(R.string.add_to_cartt));
                            tvAddCart.setGravity(Gravity.CENTER_VERTICAL);
                            ivAdd.setVisibility(View.VISIBLE);
                            tvAddCart.setPadding(30, 0, 0, 0);
                        }
                    }
                    // booknow was set by onBookNowPackage. Once the stored count passes
                    // Utility.checkforNullorEmpty, the member step opens and the booking
                    // continues.
                    if (booknow) {
                        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, ""))) {
                            ((HomeActivity) getActivity()).setMember();
                        }
                    }
                } else {
                    ToastUtil.showToastLong(getActivity(), cartResponse.getMessage());
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                }
                ((HomeActivity) getActivity()).setCartCount();
                setCartCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Order/ClearCart")) {
            try {
                ProgressHUD.dismissDialog();
                binding.maincontent.rlProgress.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String item = jsonObject.optString("item");
                    if (item.equalsIgnoreCase("Success")) {
                        PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                        PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                        ((HomeActivity) getActivity()).setCartCount();
                        setCartCount();
                        getPackages();
                        getTests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Home/ActiveCities")) {
            try {
                Gson gson = new Gson();
                CityResponse cityResponse = gson.fromJson(response, CityResponse.class);
                cityList = cityResponse.getItem();
                getCity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Home/offerV3")) {
            try {
                Gson gson = new Gson();
                OffersResponse offersResponse = gson.fromJson(response, OffersResponse.class);
                offerList = offersResponse.getOffer();
                binding.maincontent.llOfferIndicator.removeAllViews();
                offerDots.clear();
                if (offerList.size() > 0) {
                    for (int i = 0; i < offerList.size(); i++) {
                        // The local variable named binding shadows the field inside the loop,
                        // which is why the field is reached through this.binding.
                        LayoutDotBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                        offerDots.add(binding.getRoot());
                        this.binding.maincontent.llOfferIndicator.addView(binding.getRoot());
                    }
                    OfferBannersAdapter offerBannersAdapter = new OfferBannersAdapter(getActivity(), getActivity(), offerList, this);
                    CardFlipPageTransformer cardFlipPageTransformer = new CardFlipPageTransformer();
                    cardFlipPageTransformer.setScalable(false);
                    binding.maincontent.viewpagerBanner3.setAdapter(offerBannersAdapter);
                    // Going back to page 0 here matches the setOfferDot(0) call below, so the
                    // counter reads "1/N" on first display.
                    binding.maincontent.viewpagerBanner3.setCurrentItem(0);
                    binding.maincontent.viewpagerBanner2.setVisibility(View.GONE);
                    binding.maincontent.viewpagerBanner3.setVisibility(View.VISIBLE);
                    binding.maincontent.viewpagerBanner3.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            setOfferDot(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            super.onPageScrollStateChanged(state);
                        }
                    });
                    binding.maincontent.viewpagerBanner3.setPageTransformer(cardFlipPageTransformer);
                    binding.maincontent.llOffers.setVisibility(View.VISIBLE);
                    setOfferDot(0);
                } else {
                    binding.maincontent.viewpagerBanner3.setVisibility(View.GONE);
                    binding.maincontent.llOffers.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Home/HomeBannersV3")) {
            try {
                Gson gson = new Gson();
                BannersResponse response1 = gson.fromJson(response, BannersResponse.class);
                topBanners.clear();
                if (response1.getStatus().equalsIgnoreCase("Success")) {
                    ArrayList<BannerItem> bannerslist = response1.getItem();
                    for (BannerItem bannerItem : bannerslist) {
                        if (bannerItem.getBannerLocation().equalsIgnoreCase("top")) {
                            topBanners.add(bannerItem);
                        }
                    }
                }
                // The adapter is replaced only when at least one banner is kept. setTimer itself
                // does nothing unless there are at least two banners.
                if (topBanners.size() > 0) {
                    MainBanerNewAdapter mainBanerAdapter = new MainBanerNewAdapter(getActivity(), topBanners, this);
                    binding.maincontent.viewpagerBanner.setAdapter(mainBanerAdapter);
                    setTimer();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Home/HomepackageByCityV2")) {
            try {
                ProgressHUD.dismissDialog();
                binding.maincontent.rlProgress.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                Gson gson = new Gson();
                PackageResponse packageResponse = gson.fromJson(response, PackageResponse.class);
                // The field is replaced by the parsed list, which may be null. setPackageList
                // checks for null before it builds anything.
                packageList = packageResponse.getItem();
                setPackageList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Home/healthRiskv1")) {
            try {
                Gson gson = new Gson();
                HealthRiskResponse healthRiskResponse = gson.fromJson(response, HealthRiskResponse.class);
                healthRisks = healthRiskResponse.getHealthRisk();
                setHealthRisks();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Home/HealthConditionv1")) {
            try {
                Gson gson = new Gson();
                HealthConditionResponse healthConditionResponse = gson.fromJson(response, HealthConditionResponse.class);
                healthConditions = healthConditionResponse.getHealthConditions();
                setHealthConditions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Home/feedback")) {
            try {
                Gson gson = new Gson();
                FeedbackResponse feedbackResponse = gson.fromJson(response, FeedbackResponse.class);
                if (feedbackResponse.getFeedback() != null) {
                    feedbackItems = feedbackResponse.getFeedback();
                }
                setReviewsView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Home/feedbackdoctor ")) {
            try {
                Gson gson = new Gson();
                FeedbackResponse feedbackResponse = gson.fromJson(response, FeedbackResponse.class);
                if (feedbackResponse.getFeedback() != null) {
                    feedbackItemsDoctors = feedbackResponse.getFeedback();
                }
                feedbacks();
            } catch (Exception e) {
                e.printStackTrace();
                feedbacks();
            }
        } else if (TAG.equalsIgnoreCase("Notification/NotificationToken")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (TAG.equalsIgnoreCase("Test/TestsByCityHome")) {
            try {
                Gson gson = new Gson();
                TestResponse testResponse = gson.fromJson(response, TestResponse.class);
                ArrayList<TestItem> tests = testResponse.getItem();
                int count = 0;
                testList.clear();
                for (TestItem testItem : tests) {
                    count = count + 1;
                    testList.add(testItem);
                    if (count == 10) {
                        break;
                    }
                }
                setTestList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when a request fails. The progress views are always hidden, and a failed cart fetch
     * or city re-pricing resets the stored cart to empty, so both badges show no items.
     */
    @Override
    public void handleErrorMessage(String msg, String TAG) {

        try {
            ProgressHUD.dismissDialog();
            binding.maincontent.rlProgress.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (TAG.equalsIgnoreCase("Order/Cart") || TAG.equalsIgnoreCase("Order/CartCityV2")) {
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                ((HomeActivity) getActivity()).setCartCount();
                setCartCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches text against the served cities ignoring case, with Gurgaon treated as Gurugram, and
     * stores the match as CITY and CITY_ID. For example, "gurgaon" is rewritten to "Gurugram" and
     * then matches that city. The loop also remembers the Gurugram entry for the no-match case.
     */
    public void setCity(String text) {
        try {
            boolean check = false;
            String id = "";
            String name = "";
            for (CityItem item : cityList) {
                if (text.equalsIgnoreCase("Gurugram") || text.equalsIgnoreCase("Gurgaon")) {
                    text = "Gurugram";
                }
                if (item.getName().toLowerCase().equalsIgnoreCase(text.toLowerCase())) {
                    // A change of city id marks the cart for re-pricing through updateCart, which
                    // runs once the new lab id arrives.
                    if (!item.getId().equalsIgnoreCase(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY_ID, ""))) {
                        isUpdateCart = true;
                    }
                    check = true;
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY, item.getName());
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY_ID, item.getId());
                }
                if (item.getName().equalsIgnoreCase("Gurugram")) {
                    id = item.getId();
                    name = item.getName();
                }
            }
            // Unserved or unknown city falls back to Gurugram
            if (!check) {
                // An empty text, as passed after a permission denial, always ends up here. If the
                // list has no Gurugram entry, id and name stay empty and CITY is stored as an
                // empty string.
                if (!id.equalsIgnoreCase(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY_ID, ""))) {
                    isUpdateCart = true;
                }
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY, name);
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY_ID, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These steps run even if the matching threw, so the city label, the one-time location
        // overlay and the lab-id request still follow.
        binding.maincontent.tvCity.setText(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY, ""));
        setLocation();
        getLabId();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Routes a top-banner tap by its type. Type 1 opens a test's details and type 2 a package's,
     * each only when test_id passes Utility.checkforNullorEmpty, and otherwise opens booking. Type
     * 3 opens booking. Other types open nothing. Every type except 4 is also logged as a
     * banner-click event with the banner's id and name.
     */
    @Override
    public void onTopBannerClick(int position) {
        Intent intent = new Intent(getActivity(), TestDetailsActivity.class);
        if (topBanners.get(position).getType().equalsIgnoreCase("1")) {
            if (Utility.checkforNullorEmpty(topBanners.get(position).getTest_id())) {
                intent.putExtra("type", AppConstants.TESTS);
                intent.putExtra("id", topBanners.get(position).getTest_id());
                startActivity(intent);
            } else {
                ((HomeActivity) getActivity()).setBook("");
            }
        } else if (topBanners.get(position).getType().equalsIgnoreCase("2")) {
            if (Utility.checkforNullorEmpty(topBanners.get(position).getTest_id())) {
                intent.putExtra("type", AppConstants.PACKAGES);
                intent.putExtra("id", topBanners.get(position).getTest_id());
                startActivity(intent);
            } else {
                ((HomeActivity) getActivity()).setBook("");
            }
        } else if (topBanners.get(position).getType().equalsIgnoreCase("3")) {
            ((HomeActivity) getActivity()).setBook("");
        }

        try {
            if (!topBanners.get(position).getType().equalsIgnoreCase("4")) {
                Map<String, Object> attr = new HashMap<>();
                attr.put("Banner ID", topBanners.get(position).getId());
                attr.put("Banner Name", topBanners.get(position).getBannerName());
                Utility.webEngageEvent(AppConstants.EVENT_BANNERCLICKED, attr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same type routing as onTopBannerClick but reads the offer list, and sends no
     * analytics event.
     */
    @Override
    public void onMiddleBannerClick(int position) {
        Intent intent = new Intent(getActivity(), TestDetailsActivity.class);
        if (offerList.get(position).getType().equalsIgnoreCase("1")) {
            if (Utility.checkforNullorEmpty(offerList.get(position).getTest_id())) {
                intent.putExtra("type", AppConstants.TESTS);
                intent.putExtra("id", offerList.get(position).getTest_id());
                startActivity(intent);
            } else {
                ((HomeActivity) getActivity()).setBook("");
            }
        } else if (offerList.get(position).getType().equalsIgnoreCase("2")) {
            if (Utility.checkforNullorEmpty(offerList.get(position).getTest_id())) {
                intent.putExtra("type", AppConstants.PACKAGES);
                intent.putExtra("id", offerList.get(position).getTest_id());
                startActivity(intent);
            } else {
                ((HomeActivity) getActivity()).setBook("");
            }
        } else if (offerList.get(position).getType().equalsIgnoreCase("3")) {
            ((HomeActivity) getActivity()).setBook("");
        }
    }

    /**
     * Builds a one-item cart request from a package. The test code fills both code and id, the
     * request id is "0", the collection time is empty and no patients are attached. If
     * checkforNullorEmpty is false for the stored count, the add call is used, otherwise the
     * update call. Both reply under Order/Cart.
     */
    public void addtoCart(PackageItem packageItem) {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(), "", false);
            CartItemRequest cartItemRequest = new CartItemRequest();
            cartItemRequest.setType(packageItem.getType());
            cartItemRequest.setCode(packageItem.getTestCode());
            cartItemRequest.setId(packageItem.getTestCode());
            cartItemRequest.setPrice(packageItem.getPrice());
            cartItemRequest.setMrp(packageItem.getMrp());
            cartItemRequest.setName(packageItem.getTestName());
            cartItemRequest.setSlug(packageItem.getTestSlug());
            cartItemRequest.setProfile(packageItem.getProfile());
            cartItemRequest.setParameter(packageItem.getParameters());
            CartRequest request = new CartRequest();
            ArrayList<CartItemRequest> cartItemRequests = new ArrayList<>();
            cartItemRequests.add(cartItemRequest);
            request.setCartItemRequest(cartItemRequests);
            request.setCustomer_id(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.USER_ID, ""));
            request.setCollection_time("");
            request.setId("0");
            // Setting the patient ids after the item is already in the list still takes effect,
            // because the list holds the same object.
            cartItemRequest.setPatientIds(new ArrayList<>());
            LogUtil.showErrorLog("cartcount", PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0") + "..");
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0"))) {
                apiRequest.addtoCart(request, "Order/Cart");
            } else {
                apiRequest.updateCart(request, "Order/Cart");
            }
            // The add-to-cart event is sent along with the request, before the reply says whether
            // the add worked.
            setPackageAddCartWebEngageEvent(packageItem);
        }

    }

    /**
     * Same steps as addtoCart, for a TestItem, with getContext in place of getActivity.
     */
    public void addtoCartTest(TestItem testItem) {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
            CartItemRequest cartItemRequest = new CartItemRequest();
            cartItemRequest.setType(testItem.getType());
            cartItemRequest.setCode(testItem.getTestCode());
            cartItemRequest.setId(testItem.getTestCode());
            cartItemRequest.setPrice(testItem.getPrice());
            cartItemRequest.setMrp(testItem.getMrp());
            cartItemRequest.setName(testItem.getTestName());
            cartItemRequest.setSlug(testItem.getTestSlug());
            cartItemRequest.setProfile(testItem.getProfile());
            cartItemRequest.setParameter(testItem.getParameters());
            CartRequest request = new CartRequest();
            ArrayList<CartItemRequest> cartItemRequests = new ArrayList<>();
            cartItemRequests.add(cartItemRequest);
            request.setCartItemRequest(cartItemRequests);
            request.setCustomer_id(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID, ""));
            request.setCollection_time("");
            request.setId("0");
            cartItemRequest.setPatientIds(new ArrayList<>());
            if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0"))) {
                apiRequest.addtoCart(request, "Order/Cart");
            } else {
                apiRequest.updateCart(request, "Order/Cart");
            }
            setTestAddCartWebEngageEvent(testItem);
        }
    }

    /**
     * Deletes one item, by test code, for the stored user. The reply uses the Order/Cart tag and
     * goes through the same handler as adding.
     */
    public void removeCart(String id) {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(), "", false);
            apiRequest.deleteCart(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.USER_ID, ""), id, "Order/Cart");
        }
    }

    /**
     * Fetches the cart under a modal progress dialog. The Order/Cart reply stores the count and
     * the data and dismisses the dialog.
     */
    public void getCart() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(), "", false);
            apiRequest.carts("Order/Cart");
        }
    }

    public void clearCart() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(), "", false);
            apiRequest.clearCart("Order/ClearCart");
        }
    }

    /**
     * Returns the platform's Settings.Secure.ANDROID_ID, which is the same on every call rather
     * than random. init stores it as the session id.
     */
    private String generateRandom() {
        return Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }


    /**
     * position indexes packageList, so it must refer to the same list that setPackageList gave the
     * adapter. onTestClick relies on testList in the same way.
     */
    @Override
    public void onPackageClick(int position) {
        Intent intent = new Intent(getActivity(), TestDetailsActivity.class);
        intent.putExtra("type", AppConstants.PACKAGES);
        intent.putExtra("id", packageList.get(position).getTestCode());
        startActivity(intent);
    }

    @Override
    public void onTestClick(int position) {
        Intent intent = new Intent(getActivity(), TestDetailsActivity.class);
        intent.putExtra("type", AppConstants.TESTS);
        intent.putExtra("id", testList.get(position).getTestCode());
        startActivity(intent);
    }

    /**
     * Toggles a package in the cart after the login check, first saving the tapped code in id for
     * the reply. A package already in the cart is removed. Otherwise it is added only when
     * is_hc_available is "1"; if not, HomeActivity shows its booking alert.
     */
    @Override
    public void onAddToCartPackage(int position) {
        if (checkLogin()) {
            addtocart = true;
            booknow = false;
            id = packageList.get(position).getTestCode();
            if (Utility.checkProduct(getActivity(), packageList.get(position).getTestCode())) {
                setPackageRemoveCartWebEngageEvent(packageList.get(position));
                removeCart(packageList.get(position).getTestCode());
            } else {
                if (packageList.get(position).getIs_hc_available().equalsIgnoreCase("1")) {
                    addtoCart(packageList.get(position));
                } else {
                    ((HomeActivity) getActivity()).showBookAlert();
                }
            }
        }
    }

    @Override
    public void onAddToCartTest(int position) {
        if (checkLogin()) {
            addtocart = true;
            booknow = false;
            id = testList.get(position).getTestCode();
            if (Utility.checkProduct(getContext(), testList.get(position).getTestCode())) {
                setTestRemoveCartWebEngageEvent(testList.get(position));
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

    /**
     * Book now: a package already in the cart goes straight to the member step. Otherwise it is
     * added with booknow set, so that the Order/Cart reply opens the member step.
     */
    @Override
    public void onBookNowPackage(int position) {
        if (checkLogin()) {
            addtocart = false;
            booknow = true;
            if (Utility.checkProduct(getActivity(), packageList.get(position).getTestCode())) {
                ((HomeActivity) getActivity()).setMember();
            } else {
                if (packageList.get(position).getIs_hc_available().equalsIgnoreCase("1")) {
                    addtoCart(packageList.get(position));
                } else {
                    ((HomeActivity) getActivity()).showBookAlert();
                }
            }
        }
    }

    @Override
    public void onBookNowTest(int position) {

    }

    @Override
    public void onKnowMoreClick(int position) {

    }

    /**
     * Opens booking with the tapped condition's image name and true, where onTestRiskClick passes
     * a risk's image name and false. It also logs the chosen option as an analytics event.
     */
    @Override
    public void onTestConditionClick(int position) {
        ((HomeActivity) getActivity()).setBook(healthConditions.get(position).getImageName(), true);

        try {
            Map<String, Object> attr = new HashMap<>();
            attr.put("option", healthConditions.get(position).getImageName());
            Utility.webEngageEvent(AppConstants.EVENT_HEALTHCONDITIONS, attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTestRiskClick(int position) {
        ((HomeActivity) getActivity()).setBook(healthRisks.get(position).getImageName(), false);

        try {
            Map<String, Object> attr = new HashMap<>();
            attr.put("option", healthRisks.get(position).getImageName());
            Utility.webEngageEvent(AppConstants.EVENT_HEALTHRISK, attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for a logged-in user. Otherwise it opens the login screen and returns false, so
     * callers simply skip their action. An exception also yields false.
     */
    public boolean checkLogin() {
        try {
            if (PreferenceUtil.getBooleanPrefs(getContext(), PreferenceUtil.IS_LOGIN, false)) {
                return true;
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Dispatches on the clicked view id. The see-all links call HomeActivity.setBook with 1 for
     * packages and 2 for the other lists, and each logs a see-all event that names its category.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton:
                // The close button toggles, so pressing it while the remove button is hidden opens
                // it and arms the auto-close.
                toggleRemoveText();
                break;
            case R.id.cvBookTest:
                ((HomeActivity) getActivity()).setBook(2);
                break;
            case R.id.llCity:
                startActivity(new Intent(getActivity(), CityNewActivity.class));
                break;
            case R.id.cvUploadPresc:
                startActivity(new Intent(getActivity(), UploadPrescriptionActivity.class));
                break;
            case R.id.cvLab:
                Utility.webEngageEvent(AppConstants.EVENT_LOCATENEAREST, null);
                startActivity(new Intent(getActivity(), LabsActivity.class));
                break;
            case R.id.cvScheduleCollect:
                Utility.webEngageEvent(AppConstants.EVENT_SCHEDULEHOME, null);
                startActivity(new Intent(getActivity(), ScheduleActivity.class));
                break;
            case R.id.cvReport:
                Utility.webEngageEvent(AppConstants.EVENT_DOWNLOADREPORTCLICK, null);
                ((HomeActivity) getActivity()).setReport();
                break;
            case R.id.cvCall:
                try {
                    Utility.webEngageEvent(AppConstants.EVENT_CALLICON, null);
                    // ACTION_DIAL only fills in the number in the dialer; the user still places
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cvChat:
                try {
                    Utility.webEngageEvent(AppConstants.EVENT_WHATSAPP, null);
                    // The greeting is URL-encoded before it is appended as the text parameter. An
                    // encoding error, or no app able to open the link, is caught and logged.
                    String url = "https://api.whatsapp.com/send?phone=" + AppConstants.WHATSAPP_SUPPORT +
                            "&text=" + URLEncoder.encode("hi", "UTF-8");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlBMI:
                startActivity(new Intent(getActivity(), BMINewActivity.class));
                break;
            case R.id.main_content:
                ToastUtil.showToastLong(getContext(), "sdssas");
                break;
            case R.id.rlBMICheck:
                startActivity(new Intent(getActivity(), BMINewActivity.class));
                break;
            case R.id.tvViewAllRisks:
                ((HomeActivity) getActivity()).setBook(2);
                try {
                    Map<String, Object> attr = new HashMap<>();
                    attr.put("Category Name", "Health Risk");
                    attr.put("Package test name", "");
                    Utility.webEngageEvent(AppConstants.EVENT_SEEALLCLICKED, attr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvViewAllConditions:
                ((HomeActivity) getActivity()).setBook(2);
                try {
                    Map<String, Object> attr = new HashMap<>();
                    attr.put("Category Name", "Health Condition");
                    attr.put("Package test name", "");
                    Utility.webEngageEvent(AppConstants.EVENT_SEEALLCLICKED, attr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llSeeTests:
                ((HomeActivity) getActivity()).setBook(2);
                try {
                    Map<String, Object> attr = new HashMap<>();
                    attr.put("Category Name", "Test");
                    attr.put("Package test name", "");
                    Utility.webEngageEvent(AppConstants.EVENT_SEEALLCLICKED, attr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llSeePackages:
                ((HomeActivity) getActivity()).setBook(1);
                try {
                    Map<String, Object> attr = new HashMap<>();
                    attr.put("Category Name", "Package");
                    attr.put("Package test name", "");
                    Utility.webEngageEvent(AppConstants.EVENT_SEEALLCLICKED, attr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvCheckInsights:
                startActivity(new Intent(getActivity(), OrdersActivity.class));
                break;
            case R.id.ivCloseInsight:
                binding.maincontent.llInsightDetails.setVisibility(View.GONE);
                // Restores the 345 dp bar height that belongs to the hidden insight panel.
                setAppBar(345);
                break;
            // The two review tabs swap their filled and outlined backgrounds and their text
            // colours, then the pager is rebuilt from the chosen list.
            case R.id.tvDoctors:
                binding.maincontent.tvDoctors.setBackgroundResource(R.drawable.bg_white1);
                binding.maincontent.tvCustomers.setBackgroundResource(R.drawable.bg_whiteborder);
                binding.maincontent.tvDoctors.setTextColor(getResources().getColor(R.color.white));
                binding.maincontent.tvCustomers.setTextColor(getResources().getColor(R.color.theme_color));
                setDoctorReviews();
                break;
            case R.id.tvCustomers:
                binding.maincontent.tvCustomers.setBackgroundResource(R.drawable.bg_white1);
                binding.maincontent.tvDoctors.setBackgroundResource(R.drawable.bg_whiteborder);
                binding.maincontent.tvDoctors.setTextColor(getResources().getColor(R.color.theme_color));
                binding.maincontent.tvCustomers.setTextColor(getResources().getColor(R.color.white));
                setCustomerReviews();
                break;
            // packagetest is set before setPackageList runs, so its visibility rules see the newly
            // selected tab.
            case R.id.tvPackages:
                packagetest = 1;
                binding.maincontent.tvPackages.setBackgroundResource(R.drawable.bg_white1);
                binding.maincontent.tvTests.setBackgroundResource(R.drawable.bg_whiteborder);
                binding.maincontent.tvPackages.setTextColor(getResources().getColor(R.color.white));
                binding.maincontent.tvTests.setTextColor(getResources().getColor(R.color.theme_color));
                setPackageList();
                try {
                    Map<String, Object> attr = new HashMap<>();
                    attr.put("Selected", "Top Wellness Package");
                    Utility.webEngageEvent(AppConstants.EVENT_OPTIONCLICKED, attr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvTests:
                packagetest = 2;
                binding.maincontent.tvPackages.setBackgroundResource(R.drawable.bg_whiteborder);
                binding.maincontent.tvTests.setBackgroundResource(R.drawable.bg_white1);
                binding.maincontent.tvPackages.setTextColor(getResources().getColor(R.color.theme_color));
                binding.maincontent.tvTests.setTextColor(getResources().getColor(R.color.white));
                setTestList();
                try {
                    Map<String, Object> attr = new HashMap<>();
                    attr.put("Selected", "Most Prescribed Tests");
                    Utility.webEngageEvent(AppConstants.EVENT_OPTIONCLICKED, attr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cvSearch:
                startActivity(new Intent(getActivity(), TestSearchActivity.class));
                break;
            case R.id.ivVoiceSearch:
                startListening();
                break;
            case R.id.llViewCart:
                ((HomeActivity) getActivity()).setMember();
                break;
            // Clears the whole cart, not just the item named in the bar.
            case R.id.rlRemove:
                clearCart();
                break;
            case R.id.rlNotif:
                Utility.webEngageEvent(AppConstants.EVENT_NOTIFICATIONS, null);
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;
            case R.id.ivProfile:
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                break;
        }
    }

    /**
     * Resets every offer dot to a plain dot, then turns the selected one into a counter. Page
     * index 2 of 5 shows "3/5", because pos is zero-based. pos must be below offerDots.size().
     */
    public void setOfferDot(int pos) {
        for (int i = 0; i < offerDots.size(); i++) {
            View v = offerDots.get(i);
            TextView tvText = v.findViewById(R.id.tvText);
            View view = v.findViewById(R.id.dot);
            view.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
        }
        View v = offerDots.get(pos);
        TextView tvText = v.findViewById(R.id.tvText);
        View view = v.findViewById(R.id.dot);
        view.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText((pos + 1) + "" + "/" + offerDots.size());
    }

    public void setReviewDot(int pos) {
        for (int i = 0; i < reviewDots.size(); i++) {
            View v = reviewDots.get(i);
            TextView tvText = v.findViewById(R.id.tvText);
            View view = v.findViewById(R.id.dot);
            view.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
        }
        View v = reviewDots.get(pos);
        TextView tvText = v.findViewById(R.id.tvText);
        View view = v.findViewById(R.id.dot);
        view.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText((pos + 1) + "" + "/" + reviewDots.size());
    }

    /**
     * Risk dots have no counter. The selected dot switches to the yellow background and all the
     * others use bg_gradient1.
     */
    public void setRiskDot(int pos) {
        for (int i = 0; i < riskDots.size(); i++) {
            View v = riskDots.get(i);
            View view = v.findViewById(R.id.dot);
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.bg_gradient1);
        }
        View v = riskDots.get(pos);
        View view = v.findViewById(R.id.dot);
        view.setBackgroundResource(R.drawable.bg_gradientyellow);
        view.setVisibility(View.VISIBLE);
    }

    public void setConditionDot(int pos) {
        for (int i = 0; i < conditionDots.size(); i++) {
            View v = conditionDots.get(i);
            View view = v.findViewById(R.id.dot);
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.bg_gradient1);
        }
        View v = conditionDots.get(pos);
        View view = v.findViewById(R.id.dot);
        view.setBackgroundResource(R.drawable.bg_gradientyellow);
        view.setVisibility(View.VISIBLE);
    }


    /**
     * Same counter scheme as setOfferDot over packageDots, and setTestDot below does the same over
     * testDots.
     */
    public void setPackageDot(int pos) {
        for (int i = 0; i < packageDots.size(); i++) {
            View v = packageDots.get(i);
            TextView tvText = v.findViewById(R.id.tvText);
            View view = v.findViewById(R.id.dot);
            view.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
        }
        View v = packageDots.get(pos);
        TextView tvText = v.findViewById(R.id.tvText);
        View view = v.findViewById(R.id.dot);
        view.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText((pos + 1) + "" + "/" + packageDots.size());
    }

    public void setTestDot(int pos) {
        for (int i = 0; i < testDots.size(); i++) {
            View v = testDots.get(i);
            TextView tvText = v.findViewById(R.id.tvText);
            View view = v.findViewById(R.id.dot);
            view.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
        }
        View v = testDots.get(pos);
        TextView tvText = v.findViewById(R.id.tvText);
        View view = v.findViewById(R.id.dot);
        view.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText((pos + 1) + "" + "/" + testDots.size());
    }

    /**
     * Package carousel (tab 1). Dots are rebuilt on every call; the carousel and its "see all" link
     * show only while the packages tab is selected (packagetest 1), and selecting it hides the tests.
     */
    public void setPackageList() {
        // The dots are cleared first, so repeated replies and tab switches do not pile up
        // indicators.
        binding.maincontent.llPackageIndicator.removeAllViews();
        packageDots.clear();
        if (packageList != null && packageList.size() > 0) {
            for (int i = 0; i < packageList.size(); i++) {
                LayoutDotBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                packageDots.add(binding.getRoot());
                this.binding.maincontent.llPackageIndicator.addView(binding.getRoot());
            }
            HomePackageAdapter adapter = new HomePackageAdapter(getActivity(), packageList, this);
            binding.maincontent.viewpagerPackages.setAdapter(adapter);
            // Old page listeners are removed, so only the new one updates packageDots.
            binding.maincontent.viewpagerPackages.clearOnPageChangeListeners();
            binding.maincontent.viewpagerPackages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setPackageDot(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            setPackageDot(0);
        }
        // With packagetest 1 and an empty list, the carousel is hidden while its see-all link
        // stays visible.
        binding.maincontent.llPackages.setVisibility(packagetest == 1 && packageList != null && packageList.size() > 0 ? View.VISIBLE : View.GONE);
        binding.maincontent.llSeePackages.setVisibility(packagetest == 1 ? View.VISIBLE : View.GONE);
        if (packagetest == 1) {
            binding.maincontent.llTest.setVisibility(View.GONE);
            binding.maincontent.llSeeTests.setVisibility(View.GONE);
        }
    }

    /**
     * Test carousel (tab 2), built like the package carousel from the first ten tests.
     */
    public void setTestList() {
        binding.maincontent.llTestIndicator.removeAllViews();
        testDots.clear();
        // Unlike setPackageList, there is no null check here; testList is only ever cleared and
        // refilled, never reassigned.
        if (testList.size() > 0) {
            for (int i = 0; i < testList.size(); i++) {
                LayoutDotBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                testDots.add(binding.getRoot());
                this.binding.maincontent.llTestIndicator.addView(binding.getRoot());
            }
            HomeTestAdapter adapter = new HomeTestAdapter(getActivity(), testList, this);
            binding.maincontent.viewpagerTests.setAdapter(adapter);
            binding.maincontent.viewpagerTests.clearOnPageChangeListeners();
            binding.maincontent.viewpagerTests.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setTestDot(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            setTestDot(0);
        }
        binding.maincontent.llTest.setVisibility(packagetest == 2 && testList.size() > 0 ? View.VISIBLE : View.GONE);
        binding.maincontent.llSeeTests.setVisibility(packagetest == 2 ? View.VISIBLE : View.GONE);
        if (packagetest == 2) {
            binding.maincontent.llPackages.setVisibility(View.GONE);
            binding.maincontent.llSeePackages.setVisibility(View.GONE);
        }
    }

    /**
     * Health-risk tiles in the horizontal list; the dot under the tile nearest the centre is
     * highlighted when scrolling stops.
     */
    public void setHealthRisks() {
        binding.maincontent.llRiskIndicator.removeAllViews();
        riskDots.clear();
        if (healthRisks != null && healthRisks.size() > 0) {
            for (int i = 0; i < healthRisks.size(); i++) {
                LayoutDotBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                riskDots.add(binding.getRoot());
                this.binding.maincontent.llRiskIndicator.addView(binding.getRoot());
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            binding.maincontent.rvTestRisk.setLayoutManager(layoutManager);
            binding.maincontent.rvTestRisk.setAdapter(new TestRisksAdapter(getActivity(), getActivity(), healthRisks, this));
            binding.maincontent.rvTestRisk.clearOnScrollListeners();
            // MiddleItemFinder reports an index once the list settles at SCROLL_STATE_IDLE, and
            // that index selects the risk dot. The adapter and riskDots are built from the same
            // list.
            binding.maincontent.rvTestRisk.addOnScrollListener(new MiddleItemFinder(getActivity(), layoutManager, new MiddleItemFinder.MiddleItemCallback() {
                @Override
                public void scrollFinished(int index) {
                    setRiskDot(index);
                }
            }, RecyclerView.SCROLL_STATE_IDLE));
            setRiskDot(0);
            binding.maincontent.llHealthRisk.setVisibility(View.VISIBLE);
        } else {
            binding.maincontent.llHealthRisk.setVisibility(View.GONE);
        }
    }

    /**
     * Health-condition tiles in their pager, one dot per tile.
     */
    public void setHealthConditions() {
        binding.maincontent.llConditionIndicator.removeAllViews();
        conditionDots.clear();
        if (healthConditions != null && healthConditions.size() > 0) {
            for (int i = 0; i < healthConditions.size(); i++) {
                LayoutDotBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                conditionDots.add(binding.getRoot());
                this.binding.maincontent.llConditionIndicator.addView(binding.getRoot());
            }
            TestConditionsNewAdapter adapter = new TestConditionsNewAdapter(getActivity(), healthConditions, this);
            binding.maincontent.viewpagerTestConditions.setAdapter(adapter);
            binding.maincontent.viewpagerTestConditions.clearOnPageChangeListeners();
            binding.maincontent.viewpagerTestConditions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setConditionDot(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            setConditionDot(0);
            binding.maincontent.llHealthCondition.setVisibility(View.VISIBLE);
        } else {
            binding.maincontent.llHealthCondition.setVisibility(View.GONE);
        }
    }

    /**
     * isUpdateCart is cleared before the connection check, so with no network the re-pricing is
     * skipped, and the next lab-id reply does not retry it.
     */
    public void updateCart() {
        isUpdateCart = false;
        if (NetworkUtil.checkInternetConnection(getContext())) {
            binding.maincontent.rlProgress.setVisibility(View.VISIBLE);
            apiRequest.updateCartCity(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.LAB_ID, ""), "Order/CartCityV2");
        }
    }

    /**
     * Puts a single empty BannerItem into the top pager; the size check always passes, because one
     * item was just added.
     */
    public void setTopBanner() {
        topBanners.clear();
        BannerItem bannerItem = new BannerItem();
        topBanners.add(bannerItem);
        if (topBanners.size() > 0) {
            MainBanerNewAdapter mainBanerAdapter = new MainBanerNewAdapter(getActivity(), topBanners, this);
            binding.maincontent.viewpagerBanner.setAdapter(mainBanerAdapter);
        }
    }

    int currentpos = 0;

    /**
     * Auto-advances the top banner every 15 s when there are at least two. Clearing the queue
     * before posting keeps a single pending step, so a repeated banner reply does not speed it up.
     * Each step schedules the next; with three banners currentpos runs 1, 2, 0, 1.
     */
    public void setTimer() {
        if (topBanners.size() > 1) {
            try {
                if (handler == null) {
                    handler = new Handler();
                }
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // currentpos counts timer steps only. A manual swipe does not change it,
                        // so the next step moves on from the timer's last position.
                        if (currentpos != (topBanners.size() - 1)) {
                            currentpos = currentpos + 1;
                        } else {
                            currentpos = 0;
                        }
                        binding.maincontent.viewpagerBanner.setCurrentItem(currentpos);
                        setTimer();
                    }
                }, 15 * 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads CARTCOUNT and CARTDATA and shows the cart bar with "1 Item" or "N Items" and the first
     * item's name, with a 90 dp margin below the BMI card. If the count check fails, it clears and
     * hides the bar and uses 30 dp.
     */
    public void setCartCount() {
        try {
            if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, ""))) {
                if (PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "").equalsIgnoreCase("1")) {
                    binding.maincontent.cart.tvItemCount.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "") + " Item");
                } else {
                    binding.maincontent.cart.tvItemCount.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "") + " Items");
                }
                Gson gson = new Gson();
                CartResponse cartResponse = gson.fromJson(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTDATA, ""), CartResponse.class);
                CartDataItem item = null;
                // Only the first item's name is used. An empty cartData leaves item null, so
                // getName throws and the bar is not shown, although the count text has already
                // been set.
                for (CartDataItem item1 : cartResponse.getItem().getCartData()) {
                    item = item1;
                    break;
                }
                binding.maincontent.cart.tvItemName.setText(item.getName());
                binding.maincontent.rlCart.setVisibility(View.VISIBLE);
                setView(90);
            } else {
                binding.maincontent.cart.tvItemCount.setText("");
                binding.maincontent.cart.tvItemName.setText("");
                binding.maincontent.rlCart.setVisibility(View.GONE);
                setView(30);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Handler handler1 = null;
    Runnable myRunnable = null;

    /**
     * Closes the remove button after 5 s. Each opening creates a new Handler in handler1, and
     * toggleRemoveText clears both handler1 and myRunnable when closing.
     */
    public void setCartTimer() {
        try {
            handler1 = new Handler();
            myRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isRemoveVisible) { // Check the current state before toggling
                        toggleRemoveText();
                    }
                }
            };
            handler1.postDelayed(myRunnable, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to px and writes the bottom margin into the BMI calculator view's params, then
     * sets that same params object on the value view. 90 dp at density 2.0 is 180 px.
     */
    public void setView(int values) {
        try {
            // Convert dp to pixels
            int bottomMarginInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, values, getResources().getDisplayMetrics());

            // Get the LayoutParams of the rlBMICalc view
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.maincontent.rlBMICalc.getLayoutParams();

            // Set the bottom margin in pixels
            layoutParams.bottomMargin = bottomMarginInPx;

            // Set the updated LayoutParams to the view
            binding.maincontent.rlBMICalc.setLayoutParams(layoutParams);
            binding.maincontent.rlBMICalcValue.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flies a small icon from the given view to viewDrag. An 80 by 80 px ImageView is added to
     * mainContent at the view's screen position, moved by the difference in screen coordinates
     * over 700 ms, and removed when the vertical move ends. A view at (200, 900) with viewDrag at
     * (600, 1800) moves the icon by 400 and 900 px.
     */
    public void addToCart(View view) {
        try {
            // Get the location of the clicked item on the screen
            int[] itemLocation = new int[2];
            view.getLocationOnScreen(itemLocation);

            // Get the location of the cart on the screen
            int[] cartLocation = new int[2];
            binding.maincontent.viewDrag.getLocationOnScreen(cartLocation);

            // Create a new ImageView for the animated item
            ImageView animatedItem = new ImageView(getActivity());
            animatedItem.setImageResource(R.drawable.test_yellow_select);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(80, 80);
            params.leftMargin = itemLocation[0];
            params.topMargin = itemLocation[1];
            binding.maincontent.mainContent.addView(animatedItem, params);

            // Animation
            ObjectAnimator translateX = ObjectAnimator.ofFloat(animatedItem, "translationX", cartLocation[0] - itemLocation[0]);
            ObjectAnimator translateY = ObjectAnimator.ofFloat(animatedItem, "translationY", cartLocation[1] - itemLocation[1]);
            translateY.setInterpolator(new AccelerateInterpolator());
            translateX.setDuration(700);
            translateY.setDuration(700);

            translateY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Remove the animated item from the layout
                    binding.maincontent.mainContent.removeView(animatedItem);
                }
            });

            translateX.start();
            translateY.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int SPEECH_REQUEST_CODE = 200;

    /**
     * The request code matches the literal 200 that onActivityResult checks. On a device with no
     * speech recogniser, the user sees a toast instead of the app crashing.
     */
    private void startListening() {
        Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        try {
            startActivityForResult(speechRecognizerIntent, SPEECH_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToastLong(getActivity(), "Google Voice Search is not available on this device.");
        }
    }

    /**
     * Chooses the layout of the review section. When both lists have items, the tabs show and
     * doctors come first. When one list alone has items, the tabs hide and that list shows. When
     * both are empty, the section hides.
     */
    public void setReviewsView() {
        if (feedbackItemsDoctors.size() > 0 && feedbackItems.size() > 0) {
            binding.maincontent.llReviewTabs.setVisibility(View.VISIBLE);
            setDoctorReviews();
        } else if (feedbackItems.size() > 0 && feedbackItemsDoctors.size() == 0) {
            binding.maincontent.llReviewTabs.setVisibility(View.GONE);
            setCustomerReviews();
        } else if (feedbackItemsDoctors.size() > 0 && feedbackItems.size() == 0) {
            binding.maincontent.llReviewTabs.setVisibility(View.GONE);
            setDoctorReviews();
        } else if (feedbackItemsDoctors.size() == 0 && feedbackItems.size() == 0) {
            binding.maincontent.llReviews.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the review pager from the customer list, passing 0 to ReviewssAdapter where
     * setDoctorReviews passes 1, and resets the counter to the first page.
     */
    public void setCustomerReviews() {
        binding.maincontent.llReviewndicator.removeAllViews();
        reviewDots.clear();
        if (feedbackItems.size() > 0) {
            for (int i = 0; i < feedbackItems.size(); i++) {
                LayoutDotBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                reviewDots.add(binding.getRoot());
                this.binding.maincontent.llReviewndicator.addView(binding.getRoot());
            }
            ReviewssAdapter adapter = new ReviewssAdapter(getActivity(), feedbackItems, 0, this);
            binding.maincontent.viewpagerReviews.setAdapter(adapter);
            binding.maincontent.llReviews.setVisibility(View.VISIBLE);
            setReviewDot(0);
            binding.maincontent.viewpagerReviews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setReviewDot(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            binding.maincontent.llReviews.setVisibility(View.GONE);
        }
    }

    public void setDoctorReviews() {
        binding.maincontent.llReviewndicator.removeAllViews();
        reviewDots.clear();
        if (feedbackItemsDoctors.size() > 0) {
            for (int i = 0; i < feedbackItemsDoctors.size(); i++) {
                LayoutDotBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                reviewDots.add(binding.getRoot());
                this.binding.maincontent.llReviewndicator.addView(binding.getRoot());
            }
            ReviewssAdapter adapter = new ReviewssAdapter(getActivity(), feedbackItemsDoctors, 1, this);
            binding.maincontent.viewpagerReviews.setAdapter(adapter);
            binding.maincontent.llReviews.setVisibility(View.VISIBLE);
            setReviewDot(0);
            binding.maincontent.viewpagerReviews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setReviewDot(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            binding.maincontent.llReviews.setVisibility(View.GONE);
        }
    }

    /**
     * Makes setLocation run its overlay sequence only once per fragment instance.
     */
    boolean showLoc = true;

    /**
     * Runs the one-time location reveal. 2 s after the first call the overlay switches to the city
     * name, 1 s later the name animates toward the corner, and 1 s after that SHOW_LOCATION is
     * cleared, the overlay is hidden and the bottom menu is shown, 4 s in all.
     */
    public void setLocation() {
        try {
            if (!showLoc) {
                return;
            }
            showLoc = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.maincontent.rlLoc.llInitialLoc.setVisibility(View.GONE);
                        binding.maincontent.rlLoc.llLocation.setVisibility(View.VISIBLE);
                        binding.maincontent.rlLoc.tvLocation.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
                        binding.maincontent.rlLoc.tvLocation1.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // post moves the animation to a later turn of the main thread, after
                            // the location row has been made visible, so getLocationOnScreen reads
                            // its current position.
                            binding.maincontent.rlLoc.llLocation.post(() -> animateLocation(binding.maincontent.rlLoc.llLocation));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        PreferenceUtil.setBooleanPrefs(getContext(), PreferenceUtil.SHOW_LOCATION, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    binding.maincontent.rlLoc.rlLocationParent.setVisibility(View.GONE);
                                    try {
                                        ((HomeActivity) getContext()).showBottomMenu();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 1 * 1000);
                        }
                    }, 1 * 1000);
                }
            }, 2 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shrinks the view to half size over 1 s and moves it by 100 − startX and 120 − startY px. A
     * view starting at (400, 800) gets translationX −300 and translationY −680.
     */
    public void animateLocation(LinearLayout textView) {
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        float startX = location[0];
        float startY = location[1];

        // Animation properties
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView, "scaleX", 1f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textView, "scaleY", 1f, 0.5f);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(textView, "translationX", 0f, 0f - startX + 100f);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(textView, "translationY", 0f, 0f - startY + 120f);

        // Create an AnimatorSet and play all animations together
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, translateX, translateY);
        animatorSet.setDuration(1000);

        // Start the animation
        animatorSet.start();
    }

    /**
     * Shows the stored notification count when it passes Utility.checkforNullorEmpty. Otherwise it
     * hides the badge and sets its text to 0.
     */
    public void setNotifCount() {
        try {
            if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NOTIFCOUNT, ""))) {
                binding.maincontent.tvNotifCount.setText(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.NOTIFCOUNT, ""));
                binding.maincontent.tvNotifCount.setVisibility(View.VISIBLE);
            } else {
                binding.maincontent.tvNotifCount.setText("0");
                binding.maincontent.tvNotifCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Add-to-cart analytics for a package. MRP and price are parsed to doubles, so a non-numeric
     * value throws, is caught, and no event is sent. The test count and included tests are sent as
     * empty strings.
     */
    public void setPackageAddCartWebEngageEvent(PackageItem item) {
        try {
            Map<String, Object> attr = new HashMap<>();
            attr.put("ItemId", item.getTestCode());
            attr.put("ItemName", item.getTestName());
            attr.put("Item Type", "Package");
            attr.put("PriceMrp", Double.parseDouble(item.getMrp()));
            attr.put("DiscountPrice", Double.parseDouble(item.getPrice()));
            attr.put("City", PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
            attr.put("No. of test", "");
            attr.put("IncludedTests", "");

            Utility.webEngageEvent(AppConstants.EVENT_ADDCART, attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTestAddCartWebEngageEvent(TestItem item) {
        try {
            Map<String, Object> attr = new HashMap<>();
            attr.put("ItemId", item.getTestCode());
            attr.put("ItemName", item.getTestName());
            attr.put("Item Type", "Test");
            attr.put("PriceMrp", Double.parseDouble(item.getMrp()));
            attr.put("DiscountPrice", Double.parseDouble(item.getPrice()));
            attr.put("City", PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
            attr.put("No. of test", "");
            attr.put("IncludedTests", "");

            Utility.webEngageEvent(AppConstants.EVENT_ADDCART, attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remove-from-cart analytics. Unlike the add events, the discount price is sent as the raw
     * string, while the MRP is still parsed as a double.
     */
    public void setPackageRemoveCartWebEngageEvent(PackageItem item) {
        try {
            Map<String, Object> attr = new HashMap<>();
            attr.put("ItemId", item.getTestCode());
            attr.put("ItemName", item.getTestName());
            attr.put("Item Type", "Package");
            attr.put("PriceMrp", Double.parseDouble(item.getMrp()));
            attr.put("DiscountPrice", item.getPrice());
            attr.put("City", PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
            attr.put("No. of test", "");
            attr.put("IncludedTests", "");

            Utility.webEngageEvent(AppConstants.EVENT_REMOVECART, attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTestRemoveCartWebEngageEvent(TestItem item) {
        try {
            Map<String, Object> attr = new HashMap<>();
            attr.put("ItemId", item.getTestCode());
            attr.put("ItemName", item.getTestName());
            attr.put("Item Type", "Test");
            attr.put("PriceMrp", Double.parseDouble(item.getMrp()));
            attr.put("DiscountPrice", item.getPrice());
            attr.put("City", PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
            attr.put("No. of test", "");
            attr.put("IncludedTests", "");

            Utility.webEngageEvent(AppConstants.EVENT_REMOVECART, attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSearchText() {

    }
}
