/*
 * Drives the home screen. It loads cities, banners, wellness packages, health risks, health
 * conditions and feedback, works out the user's city from the device location, and lets a
 * logged-in user add packages to the cart or book them. Every request goes through ApiRequest with
 * an endpoint string, and each reply comes back into handleResponse, which dispatches on that same
 * string and refills the list fields that adapters and click handlers later index by position.
 * City selection runs as a chain: the active-city reply calls getCity, which may ask for location
 * permission, check location settings, read a fix, geocode it and call setCity. setCity then
 * fetches the lab id, and that reply finally loads packages and banners. Cart state lives in
 * preferences as a count and the raw cart JSON, while the id, booknow and addtocart fields carry
 * the last package action into the shared Order/Cart reply branch.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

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
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Adapter.BannerAdapter;
import com.evrevia.app.Ui.Adapter.MainBannerAdapter;
import com.evrevia.app.Ui.Adapter.ReviewAdapter;
import com.evrevia.app.Ui.Adapter.TestConditionAdapter;
import com.evrevia.app.Ui.Adapter.TestRiskAdapter;
import com.evrevia.app.Ui.Adapter.WellnessPackageAdapter;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.City.CityActivity;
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
import com.evrevia.app.Ui.Models.Cities.CityItem;
import com.evrevia.app.Ui.Models.Cities.CityResponse;
import com.evrevia.app.Ui.Models.Feedbacks.FeedbackItem;
import com.evrevia.app.Ui.Models.Feedbacks.FeedbackResponse;
import com.evrevia.app.Ui.Models.HealthCondition.HealthConditionResponse;
import com.evrevia.app.Ui.Models.HealthCondition.HealthConditionsItem;
import com.evrevia.app.Ui.Models.HealthRisk.HealthRiskItem;
import com.evrevia.app.Ui.Models.HealthRisk.HealthRiskResponse;
import com.evrevia.app.Ui.Models.NotificationModel.TokenRequest;
import com.evrevia.app.Ui.Models.Package.PackageItem;
import com.evrevia.app.Ui.Models.Package.PackageResponse;
import com.evrevia.app.Ui.Reports.PatientListActivity;
import com.evrevia.app.Ui.ScheduleHomeCollect.ScheduleActivity;
import com.evrevia.app.Ui.Tests.TestDetailsActivity;
import com.evrevia.app.Ui.Tests.TestSearchActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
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
import com.evrevia.app.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements PackageListener, View.OnClickListener, IScreen, ReviewListener, TestConditionListener, TestRiskListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, BannerListener {

    /**
     * Request code for the location-settings resolution dialog started in settingsrequest;
     * onActivityResult matches it to pick out that dialog's outcome.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Request code handed to PermissionUtils.checkPermission for both location permissions;
     * onRequestPermissionsResult switches on the same value.
     */
    protected static final int REQUEST_LOCATION = 2;
    /**
     * Static add-to-cart label that is not assigned in this class. When it is non-null, the
     * Order/Cart reply restyles it as added or add-to-cart according to whether
     * Utility.checkProduct finds the package code held in id.
     */
    public static TextView tvAddCart;
    ArrayList<Integer> bannerList = new ArrayList<>();
    /**
     * Replaced as a whole by each package reply. The package click handlers index it by adapter
     * position, so positions are only meaningful against the list the current adapter was built
     * from.
     */
    ArrayList<PackageItem> packageList = new ArrayList<>();
    /**
     * Top and middle banners are cleared and refilled on each successful banner reply, and the two
     * banner click handlers index them by position.
     */
    ArrayList<BannerItem> topBanners = new ArrayList<>();
    ArrayList<BannerItem> midBanners = new ArrayList<>();
    ArrayList<String> testlis1 = new ArrayList<>();
    ArrayList<String> testlis2 = new ArrayList<>();
    /**
     * Replaced by the health-risk reply; onTestRiskClick reads the image name at the tapped
     * position from it.
     */
    ArrayList<HealthRiskItem> healthRisks = new ArrayList<>();
    ArrayList<HealthConditionsItem> healthConditions = new ArrayList<>();
    ArrayList<FeedbackItem> feedbackItems = new ArrayList<>();
    ArrayList<String> reviewList = new ArrayList<>();
    FragmentHomeBinding binding;
    ApiRequest apiRequest;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Last location fix, also saved as strings under LATITUDE and LONGITUDE; both stay 0 until a
     * fix arrives.
     */
    double currlat = 0, currlog = 0;
    /**
     * Active cities from the ActiveCities reply. setCity matches against this list, so a setCity
     * call before that reply arrives finds no match and stores an empty city name and id.
     */
    ArrayList<CityItem> cityList = new ArrayList<>();
    private LocationRequest locationRequest;
    /**
     * fusedLocationClient serves the one-shot last-location read, while mFusedLocationClient holds
     * the repeating update request that the callback and onDestroy unregister.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Set by the package cart actions to record what the pending Order/Cart reply is for. booknow
     * makes a successful reply open member selection, and id is the package code whose label gets
     * refreshed.
     */
    boolean addtocart = false;
    boolean booknow = false;
    String id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding and ApiRequest must exist before init, because init fires requests whose
        // replies write into binding views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        apiRequest = new ApiRequest(getActivity(), this);
        init();

        setBottomsheet();


        return binding.getRoot();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume, so a name changed on another screen shows when the user comes
        // back.
        binding.maincontent.tvName.setText(Utility.getName(getActivity()));
    }

    @Override
    public void onDestroy() {
        // Only getLocationfromClient registers this callback, so both fields stay null when the
        // last known location was enough. Removing the callback here stops updates that are still
        // waiting for a usable fix.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * Sizes the bottom sheet's peek height from the physical screen diagonal, then opens it fully
     * expanded. Any exception, for example from a null activity, is caught and leaves the sheet at
     * its layout defaults.
     */
    public void setBottomsheet() {


        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Diagonal in inches by Pythagoras, using pixels divided by dots per inch on each
            // axis. For 1080 by 2340 pixels at 400 dpi on both axes, x is 2.7 squared and y is
            // 5.85 squared, which gives about 6.44 inches.
            double x = Math.pow(Resources.getSystem().getDisplayMetrics().widthPixels / metrics.xdpi, 2);
            double y = Math.pow(Resources.getSystem().getDisplayMetrics().heightPixels / metrics.ydpi, 2);
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            double screenInches = Math.sqrt(x + y);
            LogUtil.showErrorLog("debug","Screen inches : " + screenInches);
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;
            LogUtil.showErrorLog("debugWW",""+width);
            LogUtil.showErrorLog("debugHH",""+height);

            bottomSheetBehavior = BottomSheetBehavior.from(binding.maincontent.bottomSheet);

            // Peek height is the screen height divided by a factor chosen from the diagonal size
            double marginn;
            // The ranges rise in order, so each diagonal falls into exactly one bucket. With the
            // 6.44-inch example, the 6.24 to 6.49 bucket gives 2340 / 1.95 = 1200 pixels. Smaller
            // screens use larger divisors, so the peek covers less of the height: about 39% below
            // 4.99 inches against about 53% at 6.74 and above.
            if (screenInches < 4.99) {
                marginn = (screenHeight / 2.54);
                LogUtil.showErrorLog("margin", "2.36");
            } else if (screenInches >= 4.99 && screenInches < 5.24) {
                marginn = (screenHeight / 2.2);
                LogUtil.showErrorLog("margin", "2.20");
            } else if (screenInches >= 5.24 && screenInches < 5.49) {
                marginn = (screenHeight / 2.16);
                LogUtil.showErrorLog("margin", "2.16");
            } else if (screenInches >= 5.49 && screenInches < 5.74) {
                marginn = (screenHeight / 2.08);
                LogUtil.showErrorLog("margin", "2.08");
            } else if (screenInches >= 5.74 && screenInches < 5.99) {
                marginn = (screenHeight / 2.06);
                LogUtil.showErrorLog("margin", "2.06");
            } else if (screenInches >= 5.99 && screenInches < 6.24) {
                marginn = (screenHeight / 1.98);
                LogUtil.showErrorLog("margin", "1.99");
            } else if (screenInches >= 6.24 && screenInches < 6.49) {
                marginn = (screenHeight / 1.95);
                LogUtil.showErrorLog("margin", "1.95");
            } else if (screenInches >= 6.49 && screenInches < 6.74) {
                marginn = (screenHeight / 1.91);
                LogUtil.showErrorLog("margin", "1.91");
            } else {
                marginn = (screenHeight / 1.87);
                LogUtil.showErrorLog("margin", "1.87");
            }
            // The double is truncated to whole pixels.
            bottomSheetBehavior.setPeekHeight((int) marginn);
            // The sheet starts expanded; the peek height only applies once the user collapses it.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Called after the active-city list arrives. Only when HomeActivity.isFresh is set and
     * HomeActivity.isCity is not does it clear isFresh and start the location chain, which ends in
     * setCity and a lab-id fetch before packages and banners load. Every other case loads banners
     * and packages at once with the stored city. Because isFresh is cleared first, later city-list
     * replies skip the location lookup.
     */
    public void getCity(){
        LogUtil.showErrorLog("isfresh",HomeActivity.isFresh+"....");

        LogUtil.showErrorLog("isCity",HomeActivity.isCity+"....");

        if(HomeActivity.isFresh){
            if(!HomeActivity.isCity){
                HomeActivity.isFresh = false;
                getLocationPermission();
            }else {
                getBanners();
                getPackages();
            }
        }else {
            getBanners();
            getPackages();
        }
    }

    /**
     * Fires the home-screen requests and wires the click handlers. Token and cart requests run
     * only for a logged-in user. When the THANKS flag is set, it is reset and packages load
     * directly without the city list, so no location lookup happens on that pass. Otherwise the
     * city list is fetched, and its reply drives getCity.
     */
    public void init() {


        if (PreferenceUtil.getBooleanPrefs(getActivity(), PreferenceUtil.IS_LOGIN, false)) {
            updateToken();
            getCart();
        }

        if (PreferenceUtil.getBooleanPrefs(getActivity(), PreferenceUtil.THANKS, false)) {
            PreferenceUtil.setBooleanPrefs(getActivity(), PreferenceUtil.THANKS, false);
            getPackages();
        } else {
            getCityList();
        }

        healthRisks();
        healthConditions();
        feedbacks();


        // Shows the stored city right away; setCity overwrites the label if a location lookup
        // later resolves a city.
        binding.maincontent.tvCity.setText(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY, ""));

        // Writes the id from generateRandom into SESSION_ID when Utility.checkforNullorEmpty
        // returns false for the stored value.
        if (!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.SESSION_ID, ""))) {
            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.SESSION_ID, generateRandom());
        }

        binding.maincontent.cvBookTest.setOnClickListener(this);
        binding.maincontent.llCity.setOnClickListener(this);
        binding.maincontent.cvCall.setOnClickListener(this);
        binding.maincontent.cvChat.setOnClickListener(this);
        binding.maincontent.cvLab.setOnClickListener(this);
        binding.maincontent.cvReport.setOnClickListener(this);
        binding.maincontent.cvScheduleCollect.setOnClickListener(this);
        binding.maincontent.cvSearch.setOnClickListener(this);


    }


    /**
     * Rebuilds the package adapter from packageList on every call. With no items, the section is
     * hidden and the adapter is detached, so no earlier cards stay bound.
     */
    public void setPackageList() {

        if (packageList.size() > 0) {
            WellnessPackageAdapter packageAdapter = new WellnessPackageAdapter(getActivity(), packageList, this);
            binding.maincontent.rvWellnessPackage.setAdapter(packageAdapter);
            binding.maincontent.llPackages.setVisibility(View.VISIBLE);
        } else {
            binding.maincontent.llPackages.setVisibility(View.GONE);
            binding.maincontent.rvWellnessPackage.setAdapter(null);

        }

    }

    /**
     * Same pattern as packages, except that an empty list only hides the section and leaves any
     * earlier adapter attached.
     */
    public void setHealthRisks() {

        if (healthRisks.size() > 0) {
            TestRiskAdapter riskAdapter = new TestRiskAdapter(getActivity(), healthRisks, this);
            binding.maincontent.rvTestRisk.setAdapter(riskAdapter);
            binding.maincontent.llHealthRisk.setVisibility(View.VISIBLE);
        } else {
            binding.maincontent.llHealthRisk.setVisibility(View.GONE);

        }

    }

    /**
     * Toggles the label and the list view as a pair, so the heading does not show over an empty
     * list.
     */
    public void setHealthConditions() {

        if (healthConditions.size() > 0) {
            TestConditionAdapter conditionAdapter = new TestConditionAdapter(getActivity(), healthConditions, this);
            binding.maincontent.rvTestConditions.setAdapter(conditionAdapter);
            binding.maincontent.tvHealthConditionLabel.setVisibility(View.VISIBLE);
            binding.maincontent.rvTestConditions.setVisibility(View.VISIBLE);
        } else {

            binding.maincontent.tvHealthConditionLabel.setVisibility(View.GONE);
            binding.maincontent.rvTestConditions.setVisibility(View.GONE);

        }

    }


    /**
     * Scales by densityDpi over the 160 dpi baseline and truncates; 8 dp at 480 dpi gives 8 * 3 =
     * 24 pixels.
     */
    public int dpToPx(int dp) {
        return (int) (dp * (getResources().getDisplayMetrics().densityDpi / 160f));
    }


    /**
     * The test-level callbacks of the shared listeners do nothing on this screen; only the
     * package, banner, risk and condition callbacks act.
     */
    @Override
    public void onTestClick(int position) {

    }

    @Override
    public void onAddToCartTest(int position) {

    }

    @Override
    public void onBookNowTest(int position) {

    }


    @Override
    public void onKnowMoreClick(int position) {

    }

    @Override
    public void onPackageClick(int position) {
        // Opens the package detail screen keyed by the package's test code.
        startActivity(new Intent(getActivity(), TestDetailsActivity.class)
                .putExtra("type", AppConstants.PACKAGES)
                .putExtra("id", packageList.get(position).getTestCode()));
    }

    /**
     * Toggles the package in the cart for a logged-in user: a code that Utility.checkProduct
     * already reports is removed, and any other is added. Both paths reply on Order/Cart, and that
     * branch refreshes tvAddCart for the code stored in id. A logged-out user is sent to login and
     * nothing else happens.
     */
    @Override
    public void onAddToCartPackage(int position) {
        if (checkLogin()) {
            addtocart = true;
            booknow = false;
            id = packageList.get(position).getTestCode();
            if (Utility.checkProduct(getActivity(), packageList.get(position).getTestCode())) {
                removeCart(packageList.get(position).getTestCode());
            } else {
                addtoCart(packageList.get(position));
            }

        }
    }

    /**
     * When the package is already in the cart, booking goes straight to member selection.
     * Otherwise the package is added first, and booknow makes the Order/Cart reply open member
     * selection once the cart is saved. id is not updated here, so tvAddCart keeps reflecting the
     * last add-to-cart package.
     */
    @Override
    public void onBookNowPackage(int position) {
        if (checkLogin()) {
            addtocart = false;
            booknow = true;
            if (Utility.checkProduct(getActivity(), packageList.get(position).getTestCode())) {
                ((HomeActivity) getActivity()).setMember();
            } else {
                addtoCart(packageList.get(position));
            }

        }
    }

    /**
     * Hands the tapped condition's image name to HomeActivity.setBook; the generic booking entry
     * points pass an empty string instead.
     */
    @Override
    public void onTestConditionClick(int position) {
        ((HomeActivity) getActivity()).setBook(healthConditions.get(position).getImageName());

    }

    @Override
    public void onTestRiskClick(int position) {
        ((HomeActivity) getActivity()).setBook(healthRisks.get(position).getImageName());
    }

    @Override
    public void onClick(View view) {
        // Routes each card to its screen by view id; ids not listed here fall through with no
        // action.
        switch (view.getId()) {

            case R.id.cvBookTest:
                ((HomeActivity) getActivity()).setBook("");
                break;
            case R.id.cvCall:
                try {
                    // ACTION_DIAL only fills in the dialer with the support number, so no call
                    // permission is needed. A failure to start an activity is caught and ignored.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT)));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case R.id.cvChat:
                try {
                    // Builds a chat URL from the chat support number and opens it with any app
                    // that handles it; a failure to start one is caught.
                    String url = "https://api.whatsapp.com/send?phone=" + AppConstants.WHATSAPP_SUPPORT;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;


            case R.id.cvLab:
                startActivity(new Intent(getActivity(), LabsActivity.class));
                break;

            case R.id.cvReport:
                startActivity(new Intent(getActivity(), PatientListActivity.class));

                break;
            case R.id.cvScheduleCollect:
                startActivity(new Intent(getActivity(), ScheduleActivity.class));

                break;
            case R.id.cvSearch:
                startActivity(new Intent(getActivity(), TestSearchActivity.class));
                break;
            case R.id.llCity:
                startActivity(new Intent(getActivity(), CityActivity.class));
                break;

        }
    }


    /**
     * Both location permissions are checked with REQUEST_LOCATION, the code
     * onRequestPermissionsResult matches, and settingsrequest runs here only when fine and then
     * coarse both pass. If PermissionUtil.neverAskAgainSelected reports that the prompt was
     * blocked and fine location is still missing, the settings dialog is shown instead, because
     * the system prompt would no longer appear.
     */
    public void getLocationPermission() {


        if (PermissionUtil.neverAskAgainSelected(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (PermissionUtils.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)) {
                if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION)) {
                    //Got Permission
                    settingsrequest();

                }

            } else {
                displayNeverAskAgainDialog();
            }
        } else {
            if (PermissionUtils.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)) {
                if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION)) {
                    //Got Permission
                    settingsrequest();


                }

            }
        }

    }

    private void displayNeverAskAgainDialog() {
        // Non-cancelable dialog with two ways out: open this app's system details page, where the
        // permission can be granted by hand, or finish the host activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.permissions));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.permitmanul), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.closeapp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                getActivity().finish();
            }
        });
        builder.show();
    }

    public void settingsrequest() {
        // Asks Play services whether the device settings meet a high-accuracy request with a
        // 30-second interval and a 5-second fastest interval. The reply either fetches a location,
        // shows the system dialog whose outcome comes back to onActivityResult under
        // REQUEST_CHECK_SETTINGS, or falls back to the default city when the settings cannot be
        // changed.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        googleApiClient.connect();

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
                final Status status = result.getStatus();
                result.getLocationSettingsStates();
                // The client is only needed for this one check, so it is disconnected as soon as
                // the result arrives.
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // If the dialog fails to launch, the exception is ignored and no city
                            // is set on that path.
                            status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // No dialog can fix the settings, so the default city is used.
                        setCity("");
                        break;
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    public void getLocation() {


        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());


        if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)) {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {

                            // Got last known location. In some rare situations this can be null.

                            LogUtil.showErrorLog("fused_location", location + "");
                            if (location != null) {
                                // Logic to handle location object
                                currlat = location.getLatitude();
                                currlog = location.getLongitude();
                                // Stored as decimal strings under LATITUDE and LONGITUDE before
                                // geocoding, so the coordinates are kept even if the city lookup
                                // fails.
                                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LATITUDE, currlat + "");
                                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LONGITUDE, currlog + "");


                                getCityNameWithNativeGPSFunctionality(location);

                            } else {
                                getLocationfromClient();
                            }
                        }
                    });

        }

    }

    /**
     * Registers repeating high-accuracy updates every 20 seconds until a usable fix arrives. The
     * callback unregisters itself at the first non-null location, then saves and geocodes it;
     * onDestroy unregisters it if the fragment goes away first. The null Looper argument makes the
     * callbacks run on the calling thread's looper.
     */
    public void getLocationfromClient() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(20000); // Update location every 20 seconds

        locationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                try {
                    LogUtil.showErrorLog("location_client", "" + locationResult);
                    // Each non-null location in a delivered batch is saved and geocoded in turn,
                    // so a batch of several fixes calls setCity once per fix.
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            if (mFusedLocationClient != null) {
                                mFusedLocationClient.removeLocationUpdates(locationCallback);
                            }
                            currlat = location.getLatitude();
                            currlog = location.getLongitude();
                            LogUtil.showErrorLog("location_from_client", "" + location);
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LATITUDE, currlat + "");
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LONGITUDE, currlog + "");
                            getCityNameWithNativeGPSFunctionality(location);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //Shows a prompt for device location to be enabled
                    settingsrequest();

                } else {
                    // Records the denial so PermissionUtil.neverAskAgainSelected can choose the
                    // settings dialog next time, and falls back to the default city.
                    PermissionUtil.setShouldShowStatus(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION);
                    setCity("");

                }
                return;
            }
        }
    }


    /**
     * Geocodes on the device first and dismisses the progress dialog once a list comes back. A
     * null list, or an exception while reading the first address, goes to the web geocoding
     * fallback. An empty locality string on the first address leaves the city unchanged and tries
     * no fallback.
     */
    public void getCityNameWithNativeGPSFunctionality(Location location) {
        try {
            Utility.getCityName(getActivity(), location, new OnGeocoderFinishedListener() {
                @Override
                public void onFinished(List<android.location.Address> latLng) {
                    if (latLng != null) {
                        ProgressHUD.dismissDialog();

                        try {
                            // An empty list or a null locality throws here. The throw is caught,
                            // and the Google geocoding response is tried instead.
                            if (!latLng.get(0).getLocality().isEmpty()) {
                                LogUtil.showErrorLog("city1", latLng.get(0).getLocality() + "..");
                                setCity(latLng.get(0).getLocality());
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
     * Parses a geocoding reply. The city is read as long_name of the address component typed
     * "locality" in the first result. No such component, a non-OK status or no results leave the
     * city unchanged.
     */
    public void getCityNameFromGoogleAPI(Location location) {
        try {
            Utility.getCityFromGoogleApiForLocation(getActivity(), location, new GoogleCityAPIResponseListener() {
                @Override
                public void onSuccessCityReponseFromGoogleApi(String cityResponse) {
                    // The progress dialog is dismissed on both success and failure, before any
                    // parsing.
                    ProgressHUD.dismissDialog();
                    LogUtil.showErrorLog("googleresponse", cityResponse);
                    try {
                        JSONObject jr = new JSONObject(cityResponse);
                        if (jr.has("status") && jr.getString("status").equalsIgnoreCase("OK")) {
                            JSONArray results = jr.getJSONArray("results");
                            if (results.length() > 0) {
                                JSONObject jo = results.getJSONObject(0);
                                JSONArray addressComponents = jo.getJSONArray("address_components");
                                // Scans the components in order and stops at the first one
                                // Utility.isLocality accepts, even when its long_name is empty.
                                for (int i = 0; i < addressComponents.length(); i++) {
                                    JSONObject city = addressComponents.getJSONObject(i);
                                    if (!Utility.isLocality(city)) {
                                        continue;
                                    }
                                    String cityname = city.getString("long_name");
                                    LogUtil.showErrorLog("city2", cityname + "..");
                                    if (!cityname.isEmpty()) {
                                        setCity(cityname);
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFailureCityReponseFromGoogleApi(String response) {
                    ProgressHUD.dismissDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        getLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        settingsrequest();
                        break;
                }
                break;
        }
    }

    /**
     * Empty: the settings check uses the PendingResult callback, so these connection callbacks
     * exist only to satisfy the GoogleApiClient interfaces.
     */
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
     * Sends the stored FCM_TOKEN and USER_ID with the Android device type. With no connection it
     * is skipped, and nothing here retries it.
     */
    public void updateToken() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {

            TokenRequest tokenRequest = new TokenRequest();
            tokenRequest.setDeviceType(AppConstants.ANDROID);
            tokenRequest.setToken(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.FCM_TOKEN, ""));
            tokenRequest.setUserId(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.USER_ID, ""));


            apiRequest.updateToken(tokenRequest, "Notification/NotificationToken");
        }
    }


    /**
     * Fetches the active-city list; its reply fills cityList and calls getCity. With no
     * connection, the city and location chain does not start on this pass.
     */
    public void getCityList() {

        if (NetworkUtil.checkInternetConnection(getActivity())) {

            apiRequest.activeCities("Home/ActiveCities");
        }

    }

    /**
     * The banner reply sorts items into the top and middle lists. It runs either after the lab id
     * is known or when getCity skips the location lookup.
     */
    public void getBanners() {

        if (NetworkUtil.checkInternetConnection(getActivity())) {

            apiRequest.homeBanners("Home/HomeBannersV3");
        }

    }

    /**
     * Shows a blocking progress dialog, which is dismissed in the package reply branch or in
     * handleErrorMessage. The first argument is passed as an empty string.
     */
    public void getPackages() {

        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(), "", false);
            apiRequest.homepackageList("", "Home/HomepackageByCityV2");
        }

    }

    /**
     * Health risks, health conditions and feedback load on every init, whatever the city; each one
     * fills a single section from its reply.
     */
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
     * Sends the stored city name. The reply saves LAB_ID and then reloads packages and banners for
     * the newly chosen city.
     */
    public void getLabId() {

        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(), "", false);
            apiRequest.getLabId(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY, ""), "Home/LabId");
        }

    }


    @Override
    public void handleResponse(String response, String endPoint) {
        if (endPoint.equalsIgnoreCase("Order/Cart") && endPoint.contains("customer_id")) {

            try {
                ProgressHUD.dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                final com.evrevia.app.Ui.Models.CartList.CartResponse cartResponse = new Gson().fromJson(response, com.evrevia.app.Ui.Models.CartList.CartResponse.class);
                final ArrayList<?> cartList = cartResponse.getItem().getCartData();
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "" + cartList.size());
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "" + response);

                ((HomeActivity) getActivity()).setCartCount();

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

            }
        } else if (endPoint.equalsIgnoreCase("Home/LabId")) {
            try {

                JSONObject jo = new JSONObject(response);
                // optString gives an empty string when lab_id is absent, and that empty value is
                // still stored before the reloads.
                String lab_id = jo.optString("lab_id");
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LAB_ID, lab_id);
                getPackages();
                getBanners();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (endPoint.equalsIgnoreCase("Order/Cart")) {
            try {
                ProgressHUD.dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                final com.evrevia.app.Ui.Models.CartList.CartResponse cartResponse = new Gson().fromJson(response, com.evrevia.app.Ui.Models.CartList.CartResponse.class);

                // On Success, the cart size and the raw reply JSON become the cached cart state in
                // CARTCOUNT and CARTDATA, which setCartCount is then asked to show.
                if (cartResponse.getStatus().equalsIgnoreCase("Success")) {
                    final ArrayList<?> cartList = cartResponse.getItem().getCartData();

                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "" + cartList.size());
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "" + response);
                    if (tvAddCart != null) {
                        if (Utility.checkProduct(getActivity(), id)) {
                            tvAddCart.setBackgroundResource(R.drawable.custom_grey_bg);
                            tvAddCart.setText(getString(R.string.added));
                        } else {
                            tvAddCart.setBackgroundResource(R.drawable.custom_blue_bg);
                            tvAddCart.setText(getString(R.string.add_to_cart));
                        }

                    }
                    // Book-now moves on to member selection only after a successful cart save.
                    if (booknow) {
                        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, ""))) {
                            ((HomeActivity) getActivity()).setMember();
                        }
                    }
                } else {
                    // A non-Success reply shows the server message and resets the cached cart to
                    // empty.
                    ToastUtil.showToastLong(getActivity(), cartResponse.getMessage());
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                }
                ((HomeActivity) getActivity()).setCartCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (endPoint.equalsIgnoreCase("Order/ClearCart")) {
            try {
                JSONObject jo = new JSONObject(response);
                // Clear-cart success is signalled by the item field being Success, not by a status
                // field; only then is the cached cart emptied and the badge refreshed.
                if (jo.optString("item").equalsIgnoreCase("Success")) {
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                    ((HomeActivity) getActivity()).setCartCount();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (endPoint.equalsIgnoreCase("Home/ActiveCities")) {
            try {
                final CityResponse cityResponse = new Gson().fromJson(response, CityResponse.class);
                // cityList is replaced before getCity runs, because setCity later matches against
                // it.
                cityList = cityResponse.getItem();
                getCity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (endPoint.equalsIgnoreCase("Home/HomeBannersV3")) {
            try {
                final BannersResponse bannersResponse = new Gson().fromJson(response, BannersResponse.class);
                if (bannersResponse.getStatus().equalsIgnoreCase("Success")) {

                    // Only "top" and "middle" locations are kept. The lists are cleared first, so
                    // each load replaces the earlier banners.
                    topBanners.clear();
                    midBanners.clear();
                    for (BannerItem item : bannersResponse.getItem()) {

                        if (item.getBannerLocation().equalsIgnoreCase("top")) {
                            topBanners.add(item);
                        }

                        if (item.getBannerLocation().equalsIgnoreCase("middle")) {

                            midBanners.add(item);
                        }

                    }

                }
                // The adapters are set outside the status check, so a non-Success reply redisplays
                // the banners from the previous load. With no top banners, the first pager keeps
                // whatever adapter it had; with no middle banners, the second pager is hidden.
                if (topBanners.size() > 0) {
                    MainBannerAdapter mainBannerAdapter = new MainBannerAdapter(getActivity(), topBanners, this);
                    binding.maincontent.viewpagerBanner.setAdapter(mainBannerAdapter);

                }

                if (midBanners.size() > 0) {
                    BannerAdapter mainBannerAdapter = new BannerAdapter(getActivity(), midBanners, this);
                    binding.maincontent.viewpagerBanner2.setAdapter(mainBannerAdapter);
                    binding.maincontent.viewpagerBanner2.setVisibility(View.VISIBLE);

                } else {
                    binding.maincontent.viewpagerBanner2.setVisibility(View.GONE);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (endPoint.equalsIgnoreCase("Home/HomepackageByCityV2")) {
            try {
                // Dismisses the dialog from getPackages before parsing, so a parse failure does
                // not leave it showing.
                ProgressHUD.dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                final PackageResponse packageResponse = new Gson().fromJson(response, PackageResponse.class);
                packageList = packageResponse.getItem();
                setPackageList();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (endPoint.equalsIgnoreCase("Home/healthRiskv1")) {
            try {

                final HealthRiskResponse riskResponse = new Gson().fromJson(response, HealthRiskResponse.class);
                // The list is replaced rather than edited in place, so onTestRiskClick indexes the
                // same list the new adapter was built from.
                healthRisks = riskResponse.getHealthRisk();
                setHealthRisks();


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (endPoint.equalsIgnoreCase("Home/HealthConditionv1")) {
            try {
                final HealthConditionResponse conditionResponse = new Gson().fromJson(response, HealthConditionResponse.class);
                healthConditions = conditionResponse.getHealthConditions();
                setHealthConditions();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (endPoint.equalsIgnoreCase("Home/feedback")) {
            try {

                final FeedbackResponse feedbackResponse = new Gson().fromJson(response, FeedbackResponse.class);
                feedbackItems = feedbackResponse.getFeedback();
                // Unlike the other sections, feedback has no empty check, and the adapter is set
                // even with zero items.
                ReviewAdapter reviewAdapter = new ReviewAdapter(getActivity(), feedbackItems, this);
                binding.maincontent.rvReviews.setAdapter(reviewAdapter);


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (endPoint.equalsIgnoreCase("Notification/NotificationToken")) {
            try {
                JSONObject jo = new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String errorMessage, String endPoint) {

        try {
            ProgressHUD.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            if (endPoint.equalsIgnoreCase("Order/Cart")) {
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                ((HomeActivity) getActivity()).setCartCount();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps a city name to an active city and stores its name and id. Matching ignores case, and
     * Gurgaon is normalised to Gurugram first; a changed city id clears the server cart. Example:
     * with "gurgaon" and the list [Delhi, Gurugram id 7], the Gurugram entry matches, Gurugram and
     * 7 are stored, and the cart is cleared if CITY_ID was not 7. The empty string passed after a
     * denial matches only a city with an empty name, so the Gurugram default is normally used.
     */
    public void setCity(String city) {
        try {
            boolean check = false;
            String cityId = "", citiName = "";
            for (CityItem cityItem : cityList) {
                String c = city;
                if (city.equalsIgnoreCase("Gurugram") || city.equalsIgnoreCase("Gurgaon")) {
                    c = "Gurugram";
                }
                if (cityItem.getName().toLowerCase().equalsIgnoreCase(c.toLowerCase())) {
                    if (!cityItem.getId().equalsIgnoreCase(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY_ID, ""))) {
                        clearCart();
                    }
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY, cityItem.getName());
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY_ID, cityItem.getId());
                    check = true;
                }

                // Checked on every iteration, so the fallback has the Gurugram entry even when
                // another city is the one matched.
                if (cityItem.getName().equalsIgnoreCase("Gurugram")) {
                    cityId = cityItem.getId();
                    citiName = cityItem.getName();
                }

            }

            // Unknown city falls back to Gurugram
            if (!check) {
                // If cityList has no Gurugram entry, cityId and citiName stay empty, and empty
                // values are stored.
                if (!cityId.equalsIgnoreCase(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY_ID, ""))) {
                    clearCart();
                }
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY, citiName);
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY_ID, cityId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the lookup threw, so every setCity call ends with the label refresh and a
        // lab-id fetch.
        binding.maincontent.tvCity.setText(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY, ""));
        getLabId();
    }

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
    }

    @Override
    public void onMiddleBannerClick(int position) {
        Intent intent = new Intent(getActivity(), TestDetailsActivity.class);
        if (midBanners.get(position).getType().equalsIgnoreCase("1")) {
            if (Utility.checkforNullorEmpty(midBanners.get(position).getTest_id())) {
                intent.putExtra("type", AppConstants.TESTS);
                intent.putExtra("id", midBanners.get(position).getTest_id());
                startActivity(intent);
            } else {
                ((HomeActivity) getActivity()).setBook("");
            }
        } else if (midBanners.get(position).getType().equalsIgnoreCase("2")) {
            if (Utility.checkforNullorEmpty(midBanners.get(position).getTest_id())) {
                intent.putExtra("type", AppConstants.PACKAGES);
                intent.putExtra("id", midBanners.get(position).getTest_id());
                startActivity(intent);
            } else {
                ((HomeActivity) getActivity()).setBook("");
            }

        } else if (midBanners.get(position).getType().equalsIgnoreCase("3")) {
            ((HomeActivity) getActivity()).setBook("");
        }
    }


    /**
     * Builds a one-item cart request from the package. The test code serves as both the item code
     * and the item id, the cart id is "0", and there is no collection time and no patient. The
     * stored CARTCOUNT, read with the default "0", chooses between ApiRequest.updateCart and
     * ApiRequest.addtoCart; both reply on Order/Cart.
     */
    public void addtoCart(PackageItem packageItem) {

        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(), "", false);
            final CartItemRequest cartItemRequest = new CartItemRequest();
            cartItemRequest.setType(packageItem.getType());
            cartItemRequest.setCode(packageItem.getTestCode());
            cartItemRequest.setId(packageItem.getTestCode());
            cartItemRequest.setPrice(packageItem.getPrice());
            cartItemRequest.setMrp(packageItem.getMrp());
            cartItemRequest.setName(packageItem.getTestName());
            cartItemRequest.setSlug(packageItem.getTestSlug());
            cartItemRequest.setProfile(packageItem.getProfile());
            cartItemRequest.setParameter(packageItem.getParameters());
            CartRequest cartRequest = new CartRequest();
            final ArrayList<CartItemRequest> cartWholeList = new ArrayList<>();
            cartWholeList.add(cartItemRequest);
            cartRequest.setCartItemRequest(cartWholeList);
            cartRequest.setCustomer_id(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.USER_ID, ""));
            cartRequest.setCollection_time("");
            cartRequest.setId("0");
            cartItemRequest.setPatientIds(new ArrayList<>());
            LogUtil.showErrorLog("cartcount", PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0") + "..");
            if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0"))) {
                apiRequest.updateCart(cartRequest, "Order/Cart");
            } else {
                apiRequest.addtoCart(cartRequest, "Order/Cart");
            }
        }

    }

    /**
     * Deletes one item by code for the stored user; the reply arrives on Order/Cart like the other
     * cart calls.
     */
    public void removeCart(String code) {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(), "", false);
            apiRequest.deleteCart(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.USER_ID, ""), code, "Order/Cart");
        }
    }

    /**
     * Fetches the server cart; the Order/Cart branch caches its count and JSON and refreshes the
     * badge.
     */
    public void getCart() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(), "", false);
            apiRequest.carts("Order/Cart");
        }
    }

    /**
     * Empties the server cart; setCity calls it whenever the chosen city id differs from the
     * stored one.
     */
    public void clearCart() {
        if (NetworkUtil.checkInternetConnection(getActivity())) {
            ProgressHUD.showDialog(getActivity(), "", false);
            apiRequest.clearCart("Order/ClearCart");
        }
    }

    /**
     * Returns Settings.Secure.ANDROID_ID, a fixed per-device value rather than a random one; init
     * stores it as the session id.
     */
    private String generateRandom() {
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Returns the login flag. When the flag is false it also opens the login screen, and callers
     * then skip their action.
     */
    public boolean checkLogin() {
        if (PreferenceUtil.getBooleanPrefs(getActivity(), PreferenceUtil.IS_LOGIN, false)) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
    }

}
