/*
 * Drives a home screen that fills its sections from network responses and sends taps on them to
 * other screens. On create, `init` fires several `ApiRequest` calls. Each one whose connectivity
 * check passes returns, as a response or an error, through `handleResponse` or
 * `handleErrorMessage` under its path string, which then fills the matching pager or list. The
 * active-city response leads into `getCity`. That may start a location chain: permission, then
 * settings check, then fix, then geocoding, then `setCity`, then `getLabId`. The lab-id response
 * reloads banners, offers, packages and tests. Cart state lives in shared preferences
 * (`CARTCOUNT`, `CARTDATA`). It is refreshed after every cart call, and the host activity, cast to
 * `HomeActivity`, is told to redraw its count.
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
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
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
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Adapter.MainBannerNewAdapter;
import com.evrevia.app.Ui.Adapter.OfferBannersAdapter;
import com.evrevia.app.Ui.Adapter.PackageAdapter;
import com.evrevia.app.Ui.Adapter.PrescTestAdapter;
import com.evrevia.app.Ui.Adapter.ReviewsAdapter;
import com.evrevia.app.Ui.Adapter.TestConditionsAdapter;
import com.evrevia.app.Ui.Adapter.TestRisksAdapter;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.BMI.BMINewActivity;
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
import com.evrevia.app.Ui.Reports.PatientListActivity;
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
import com.evrevia.app.databinding.FragmentHomeNewBinding;
import com.evrevia.app.databinding.LayoutDotBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host is cast to `HomeActivity` in many handlers, so this fragment must be attached to that
 * activity. The listener interfaces route adapter taps, view clicks, API callbacks and
 * location-client callbacks back into this one class.
 */
public class HomeNewFragment extends Fragment implements PackageListener, View.OnClickListener, IScreen, ReviewListener, TestConditionListener, TestRiskListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, BannerListener {

    /**
     * Inflated in `onCreateView`; every handler reaches views through `binding.maincontent`.
     */
    FragmentHomeNewBinding binding;
    /**
     * Built with this fragment as its `IScreen`, so replies to every request made through it come
     * back to `handleResponse` or `handleErrorMessage`.
     */
    ApiRequest apiRequest;
    ArrayList<Integer> bannerList = new ArrayList<>();
    ArrayList<PackageItem> packageList = new ArrayList<>();
    /**
     * Slot 0 always holds an empty placeholder `BannerItem`, added by `setTopBanner` and again by
     * the banner response. Server banners follow from index 1, so banner click positions line up
     * with this list, placeholder included.
     */
    ArrayList<BannerItem> topBanners = new ArrayList<>();
    ArrayList<BannerItem> midBanners = new ArrayList<>();
    /**
     * Replaced wholesale by each offers response; `onMiddleBannerClick` indexes it by pager
     * position.
     */
    ArrayList<OfferItem> offerList = new ArrayList<>();
    ArrayList<String> testlis1 = new ArrayList<>();
    ArrayList<String> testlis2 = new ArrayList<>();
    ArrayList<HealthRiskItem> healthRisks = new ArrayList<>();
    ArrayList<HealthConditionsItem> healthConditions = new ArrayList<>();
    ArrayList<FeedbackItem> feedbackItems = new ArrayList<>();
    ArrayList<String> reviewList = new ArrayList<>();
    /**
     * Request code passed to `startResolutionForResult`; `onActivityResult` matches on it to
     * continue after the location-settings dialog.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Request code handed to `PermissionUtils.checkPermission`; `onRequestPermissionsResult`
     * reacts only to this code.
     */
    protected static final int REQUEST_LOCATION = 2;
    /**
     * Last detected coordinates; they stay 0.0 until a non-null fix arrives.
     */
    double currlat = 0.0, currlog = 0.0;

    /**
     * Served cities from the active-cities response; `setCity` only accepts a name that matches
     * one of these.
     */
    ArrayList<CityItem> cityList = new ArrayList<>();

    /**
     * Set by the add-to-cart and book-now handlers before a cart call. The `Order/Cart` response
     * reads `booknow` to decide whether to go on to `setMember`.
     */
    boolean addtocart = false, booknow = false;
    /**
     * Test code of the item last tapped for add-to-cart; the `Order/Cart` response uses it to
     * redraw `tvAddCart`.
     */
    String id = "";

    /**
     * One inflated dot view per offer, in the same order as `offerList`; `setOfferDot` indexes it
     * by pager position.
     */
    ArrayList<View> offerDots = new ArrayList<>();
    /**
     * Kept so the previous callback can be unregistered before a new one is added when offers load
     * again.
     */
    ViewPager2.OnPageChangeCallback offerPageCallback;
    ArrayList<View> reviewDots = new ArrayList<>();
    ArrayList<View> packageDots = new ArrayList<>();
    ArrayList<View> testDots = new ArrayList<>();

    ArrayList<TestItem> testList = new ArrayList<>();
    /**
     * Static and public; nothing in this class assigns it. When it is null, the `Order/Cart`
     * response skips the button redraw.
     */
    public static TextView tvAddCart;

    /**
     * Drives the repeating search-hint animation. It is cancelled in `onStop` and before each
     * restart in `onResume`.
     */
    CountDownTimer countDownTimer;

    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Created lazily in `setTimer` and shared by every banner-rotation post, so one
     * `removeCallbacksAndMessages` clears all pending rotations.
     */
    Handler handler = null;

    /**
     * Raised by `setCity` when the chosen city id differs from the stored `CITY_ID`. It is checked
     * and cleared when the lab id arrives, so the cart is re-priced once for the new city.
     */
    boolean isUpdateCart = false;
    /**
     * Index of the top banner currently shown by the auto-rotation; it wraps to 0 after the last
     * banner.
     */
    int currentpos = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attach is false because the fragment manager adds the returned root to `container`
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false);
        // Must exist before `init`, since `init` sends requests straight away.
        apiRequest = new ApiRequest(getActivity(), this);

        // Runs before the root is returned, so all listeners and first requests are set up with
        // the view.
        init();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels any timer left running so `setSearchText` does not start a second, overlapping
        // loop.
        if(countDownTimer != null) countDownTimer.cancel();
        // Restarts the search-hint animation each time the screen returns to the foreground.
        setSearchText();
        // Re-read on every resume, so a name changed on another screen shows up here.
        binding.maincontent.tvName.setText(Utility.getName(getActivity()));
    }

    /**
     * Types the search hint one character every 60 ms, then schedules itself again. `onFinish` of
     * each 5-second timer animates and calls back into this method, so the loop runs until the
     * timer is cancelled.
     */
    public void setSearchText(){
        try{
            binding.maincontent.etSearch.setCharacterDelay(60);
            binding.maincontent.etSearch.animateText(getString(R.string.search_for_tests_and_packages));

            // Only the 5000 ms finish matters; the 1000 ms ticks do nothing, so this is a plain
            // 5-second delay.
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Guards against `binding` or `getString` failing once the fragment is
                    // detached while the timer was pending.
                    try{
                        binding.maincontent.etSearch.setCharacterDelay(60);
                        binding.maincontent.etSearch.animateText(getString(R.string.search_for_tests_and_packages));
                        setSearchText();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops the hint loop while the screen is not visible; `onResume` starts it again.
        if(countDownTimer != null)
        countDownTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending banner-rotation runnable so none runs against the destroyed view's
        // binding.
        if(handler != null)
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are set only by `getLocationfromClient`, so this removes live updates only
        // when that fallback path was used.
        if(mFusedLocationClient != null && locationCallback != null)
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Call order sets up the screen's data flow. The placeholder banner is shown first. Token and
     * cart load only for logged-in users. Then either packages and tests load at once, or the city
     * list loads and leads into `getCity`. The remaining sections load independently.
     */
    public void init(){
        setTopBanner();
        // Token upload and cart fetch need a user id, so they run only when `IS_LOGIN` is true.
        if(PreferenceUtil.getBooleanPrefs(getActivity(),
                PreferenceUtil.IS_LOGIN,false)){
            updateToken();
            getCart();
        }

        // `THANKS` is a one-shot flag. It is cleared here before use, so only the next creation
        // skips city detection and loads packages and tests for the stored city directly.
        if(PreferenceUtil.getBooleanPrefs(getActivity(), PreferenceUtil.THANKS,false)){
            PreferenceUtil.setBooleanPrefs(getActivity(), PreferenceUtil.THANKS,false);
            getPackages();
            getTests();
        }else {
            // Path for a normal start: the active-cities response calls `getCity`, which decides
            // between location detection and loading content.
            getCityList();
        }
        healthRisks();
        healthConditions();
        feedbacks();

        getHomeOfferText();
        // Shows the stored city at once; `setCity` overwrites it if detection picks another.
        binding.maincontent.tvCity.setText(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY,""));
        // When `Utility.checkforNullorEmpty` returns false for the stored session id, it is filled
        // with the device's `ANDROID_ID` from `generateRandom`.
        if(!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getActivity(),
                PreferenceUtil.SESSION_ID,""))){
            PreferenceUtil.setStringPrefs(getActivity(),PreferenceUtil.SESSION_ID, generateRandom());
        }

        // All of these views share `onClick`, which switches on the view id.
        binding.maincontent.cvBookTest.setOnClickListener(this);
        binding.maincontent.cvCall.setOnClickListener(this);
        binding.maincontent.cvChat.setOnClickListener(this);
        binding.maincontent.cvLab.setOnClickListener(this);
        binding.maincontent.cvReport.setOnClickListener(this);
        binding.maincontent.cvScheduleCollect.setOnClickListener(this);
        binding.maincontent.llCity.setOnClickListener(this);
        binding.maincontent.rlBMI.setOnClickListener(this);
        binding.maincontent.cvSearch.setOnClickListener(this);
        binding.maincontent.cvUploadPresc.setOnClickListener(this);
        binding.maincontent.tvViewAllRisks.setOnClickListener(this);
    }

    /**
     * Chooses between detecting location and loading content, using two static flags on
     * `HomeActivity`. With `isFresh` true and `isCity` false, it clears `isFresh` and starts the
     * permission flow, whose end calls `setCity` and then `getLabId`. In every other case it loads
     * banners, offers, packages and tests for the city already stored.
     */
    public void getCity(){

        LogUtil.showErrorLog("isfresh", HomeActivity.isFresh+"....");
        LogUtil.showErrorLog("isCity", HomeActivity.isCity+"....");

        if(HomeActivity.isFresh){
            if(!HomeActivity.isCity){
                // Cleared before detection starts, so later calls to `getCity` load content
                // instead of asking for location again.
                HomeActivity.isFresh = false;
                getLocationPermission();
            }else {
                getBanners();
                getOffers();
                getPackages();
                getTests();
            }
        }else {
            getBanners();
            getOffers();
            getPackages();
            getTests();
        }
    }

    /**
     * Only when both fine and coarse checks return true does it go on to `settingsrequest`. Under
     * the never-ask-again status, a false fine check shows a dialog that points to app settings.
     * In the other branch, a false result simply ends here.
     */
    public void getLocationPermission(){
        if (PermissionUtil.neverAskAgainSelected(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)) {
                if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION)) {
                    settingsrequest();
                }
            } else {
                displayNeverAskAgainDialog();
            }
        } else {
            if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)) {
                if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION)) {
                    settingsrequest();
                }
            }
        }
    }

    /**
     * Non-cancellable, so the user must pick one. The positive button opens this app's system
     * details page to grant permission by hand. The negative button finishes the host activity.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.permissions));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.permitmanul), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" scheme with this app's package name selects this app's own details
                // page.
                Uri uri = Uri.fromParts("package", HomeNewFragment.this.getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.closeapp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        builder.show();
    }

    /**
     * Used only by the live-update fallback; `onDestroy` removes `locationCallback` from it.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Describes the accuracy and interval that `settingsrequest` asks the system settings to
     * support.
     */
    private LocationRequest locationRequest;
    /**
     * Separate client used only for the last-known-location query in `getLocation`.
     */
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Checks whether device location settings meet a high-accuracy request (30 s interval, 5 s
     * fastest) through a short-lived API client. `setAlwaysShow(true)` asks for the settings
     * dialog to be shown whenever a resolution exists. The status code picks the next step: fetch
     * location, show the fix-up dialog, or fall back to the default city.
     */
    public void settingsrequest() {

        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        // The client is connected only for this settings check and is disconnected as soon as the
        // result arrives.
        googleApiClient.connect();

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                // Disconnected before acting on the status, so no client stays open whichever
                // branch runs.
                googleApiClient.disconnect();
                locationSettingsResult.getLocationSettingsStates();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(
                                    getActivity(), REQUEST_CHECK_SETTINGS);

                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog, and the default city is used.
                        setCity("");
                        break;
                }
            }
        });
    }

    /**
     * Tries the cached last location first. A non-null fix is saved to both the plain and the "1"
     * coordinate keys and then geocoded. A null fix, which can occur on a fresh device or after
     * location was off, falls back to active updates. Without either location permission nothing
     * is requested.
     */
    public void getLocation(){
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Either fine or coarse permission is enough for the request.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED ||ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED ){

            fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // Got last known location. In some rare situations this can be null.
                    LogUtil.showErrorLog("fused_location", ""+location);
                    if (location != null) {
                        currlat = location.getLatitude();
                        currlog = location.getLongitude();
                        PreferenceUtil.setStringPrefs(getActivity(),PreferenceUtil.LATITUDE, ""+currlat);
                        PreferenceUtil.setStringPrefs(getActivity(),PreferenceUtil.LATITUDE1, ""+currlat);
                        PreferenceUtil.setStringPrefs(getActivity(),PreferenceUtil.LONGITUDE, ""+currlog);
                        PreferenceUtil.setStringPrefs(getActivity(),PreferenceUtil.LONGITUDE1, ""+currlog);

                        // Starts the geocoding chain that ends in `setCity`, which stores the city
                        // and requests the lab id.
                        getCityNameWithNativeGPSFunctionality(location);
                    }else {
                        getLocationfromClient();
                    }
                }
            });}

    }

    /**
     * Requests live high-accuracy updates every 20 s and stops them on the first non-null fix.
     * Every non-null location in that same batch is still processed, so one batch of two fixes
     * geocodes twice. The callback writes the same four coordinate keys as `getLocation`.
     */
    public void getLocationfromClient() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(20 * 1000);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                try {
                    LogUtil.showErrorLog("location_client",""+locationResult);
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            if (mFusedLocationClient != null) {
                                // Removing updates inside the callback turns this repeating
                                // request into a one-shot fix.
                                mFusedLocationClient.removeLocationUpdates(locationCallback);
                            }
                            currlat = location.getLatitude();
                            currlog = location.getLongitude();
                            LogUtil.showErrorLog("location_from_client",""+location);
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LATITUDE, "" + currlat);
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LONGITUDE, "" + currlog);
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LATITUDE1, "" + currlat);
                            PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LONGITUDE1, "" + currlog);

                            getCityNameWithNativeGPSFunctionality(location);
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED ||ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED )
            mFusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode){
            case REQUEST_LOCATION:
                // Only the first grant result is inspected. A denial is recorded through
                // setShouldShowStatus for the fine-location permission and falls back to the
                // default city.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    settingsrequest();

                } else {
                    PermissionUtil.setShouldShowStatus(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                    setCity("");
                }
                break;
        }
    }

    /**
     * Reverse-geocodes the fix through `Utility.getCityName` and passes the first address's
     * locality to `setCity`. If the locality is an empty string, neither `setCity` nor the web
     * fallback runs, so the city stays as stored.
     */
    public void getCityNameWithNativeGPSFunctionality(Location location) {

        try {
            Utility.getCityName(getActivity(), location, new OnGeocoderFinishedListener() {
                @Override
                public void onFinished(List<Address> results) {

                    // A null result falls back to the web geocoding request, and so does an empty
                    // list or a null locality, which throws inside the try.
                    if (results != null) {
                        // Dismissed before parsing, so the progress overlay closes even when the
                        // fallback request follows.
                        ProgressHUD.dismissDialog();
                        try {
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
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Web fallback geocoder. It reads `results[0].address_components` from a response whose
     * `status` is "OK" and passes the locality name to `setCity`. Any other status, empty arrays
     * or a parse error leave the city unchanged, and `getLabId` is then not called from this path.
     */
    public void getCityNameFromGoogleAPI(final Location location){
        try{
            Utility.getCityFromGoogleApiForLocation(getActivity(), location, new GoogleCityAPIResponseListener() {
                @Override
                public void onSuccessCityReponseFromGoogleApi(String response) {
                    ProgressHUD.dismissDialog();
                    LogUtil.showErrorLog("googleresponse",response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        if(obj.has("status")){
                            if(obj.getString("status").equalsIgnoreCase("OK")){
                                JSONArray jArray = obj.getJSONArray("results");
                                if(jArray.length() > 0){
                                    JSONObject jobject = jArray.getJSONObject(0);
                                    JSONArray jArray1 = jobject.getJSONArray("address_components");
                                    // The city is taken from the long_name of the component whose
                                    // types include "locality". Without one, nothing is set.
                                    if(jArray1.length() > 0){
                                        String city = "";
                                        // The `city.isEmpty()` guard keeps the first matching
                                        // component. For components [route, locality "Pune",
                                        // locality "Other"], "Pune" is kept.
                                        for(int i=0; i<jArray1.length(); i++){
                                            JSONObject jobject1 = jArray1.getJSONObject(i);
                                            if(city.isEmpty() && Utility.isLocality(jobject1)){
                                                city = jobject1.optString("long_name");
                                            }
                                        }
                                        LogUtil.showErrorLog("city2",city+"..");

                                        if(!city.isEmpty()){
                                            setCity(city);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailureCityReponseFromGoogleApi(String response) {
                    // Failure only closes the progress overlay; no default city is set on this
                    // path.
                    ProgressHUD.dismissDialog();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Continues the location flow after the settings-resolution dialog started in
     * `settingsrequest`.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQUEST_CHECK_SETTINGS:

                switch (resultCode) {
                    // The user turned location on, so the fix can be fetched now.
                    case Activity.RESULT_OK:
                        getLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        settingsrequest();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Sends the stored push token and user id with the Android device type. The reply is only
     * parsed in `handleResponse`, and nothing else depends on it.
     */
    public void updateToken(){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            TokenRequest tokenRequest = new TokenRequest();
            tokenRequest.setDeviceType(AppConstants.ANDROID);
            tokenRequest.setToken(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.FCM_TOKEN, ""));
            tokenRequest.setUserId(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.USER_ID, ""));
            apiRequest.updateToken(tokenRequest, "Notification/NotificationToken");
        }
    }

    /**
     * Silent no-op when offline, which also means `getCity` and the content loads that follow it
     * never run in that case.
     */
    public void getCityList(){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            apiRequest.activeCities("Home/ActiveCities");
        }

    }

    /**
     * No progress overlay is shown for banners; the reply rebuilds the top pager and restarts
     * rotation.
     */
    public void getBanners(){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            apiRequest.homeBanners("Home/HomeBannersV3");
        }
    }

    /**
     * Shows a blocking progress overlay that the `Home/HomepackageByCityV2` branch of
     * `handleResponse` dismisses, as does `handleErrorMessage` on failure.
     */
    public void getPackages(){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            ProgressHUD.showDialog(getActivity(), "", false);
            apiRequest.homepackageList("", "Home/HomepackageByCityV2");
        }
    }

    /**
     * Uses `getContext` rather than `getActivity`; the reply keeps at most ten tests.
     */
    public void getTests(){
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest.prescribedtestList("", "Test/TestsByCityHome");
        }
    }

    /**
     * Like `healthConditions` and `feedbacks`, this runs on every `init` without a progress
     * overlay; each reply shows or hides its own section.
     */
    public void healthRisks(){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            apiRequest.healthRisks("Home/healthRiskv1");
        }
    }

    public void healthConditions(){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            apiRequest.healthConditiions("Home/HealthConditionv1");
        }
    }

    public void feedbacks(){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            apiRequest.feedbackList("Home/feedback");
        }
    }

    /**
     * Sends the stored city name. The reply stores `LAB_ID` and triggers the full content reload,
     * plus a cart re-price if the city changed.
     */
    public void getLabId(){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            ProgressHUD.showDialog(getActivity(), "", false);
            apiRequest.getLabId(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY,""), "Home/LabId");
        }
    }

    /**
     * Offers load after the city is known, from `getCity` or the lab-id reply, so they match the
     * stored city.
     */
    public void getOffers(){
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(), "", false);
            LogUtil.showErrorLog("url", "Home/offerV3");
            apiRequest.offers("Home/offerV3");
        }
    }

    /**
     * Fetched on every `init`; the reply shows HTML text in `tvOffer` or hides it.
     */
    public void getHomeOfferText(){
        if(NetworkUtil.checkInternetConnection(getContext())){
            apiRequest.homeOfferText("Home/homeoffertext");
        }
    }

    /**
     * Routes each reply by the path string passed when the request was made. The match ignores
     * case and takes the first branch that fits. Every cart operation (add, update, delete, list)
     * uses "Order/Cart", so they all land in the same branch. Each branch catches its own
     * exceptions, so a bad reply only leaves its own section unchanged.
     */
    @Override
    public void handleResponse(String response, String URL) {
        // Reply to the city-change re-price from `updateCart`. It stores the item count and the
        // raw JSON; a reply that fails to parse resets the cart to empty.
        if(URL.equalsIgnoreCase("Order/CartCityV2")){
            try{
                ProgressHUD.dismissDialog();
            }catch (Exception e){e.printStackTrace();}

            try{
                CartResponse cartResponse = new Gson().fromJson(response, CartResponse.class);
                // If the reply has no item, this throws and the catch below resets `CARTCOUNT` to
                // "0" and clears `CARTDATA`.
                ArrayList carts = cartResponse.getItem().getCartData();
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, carts.size() + "");
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, response + "");
                ((HomeActivity) getActivity()).setCartCount();
            }catch (Exception e){
                e.printStackTrace();
                try{
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");

                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");}catch (Exception e1){e1.printStackTrace();}
            }
        }else if(URL.equalsIgnoreCase("Order/Cart") && URL.contains("customer_id")){
            try{
                ProgressHUD.dismissDialog();
            }catch (Exception e){e.printStackTrace();}

            try{
                CartResponse cartResponse = new Gson().fromJson(response, CartResponse.class);
                ArrayList carts = cartResponse.getItem().getCartData();
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, carts.size() + "");
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, response + "");
                ((HomeActivity) getActivity()).setCartCount();
            }catch (Exception e){e.printStackTrace();
                try{
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");

                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");}catch (Exception e1){e1.printStackTrace();}
            }
        }else if(URL.equalsIgnoreCase("Home/homeoffertext")){
            try{
                // The "details" value is rendered as HTML; a reply without that key hides the text
                // view.
                JSONObject jobj = new JSONObject(response);
                if(jobj.has("details")){
                    binding.maincontent.tvOffer.setText(Html.fromHtml(jobj.getString("details")));
                    binding.maincontent.tvOffer.setVisibility(View.VISIBLE);
                }else {
                    binding.maincontent.tvOffer.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(URL.equalsIgnoreCase("Home/LabId")){
            try{
                JSONObject jsonObject = new JSONObject(response);
                // `optString` yields an empty string when "lab_id" is missing, and that empty
                // value is still stored.
                String lab_id = jsonObject.optString("lab_id");

                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.LAB_ID, lab_id);
                // True only when `setCity` moved to a different city id; `updateCart` clears it,
                // so the re-price happens once.
                if(isUpdateCart){
                    updateCart();
                }
                // Content is reloaded after `LAB_ID` is stored so these requests run for the newly
                // chosen city.
                getPackages();
                getTests();
                getBanners();
                getOffers();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(URL.equalsIgnoreCase("Order/Cart")){
            try{
                ProgressHUD.dismissDialog();
            }catch (Exception e){e.printStackTrace();}

            try{
                CartResponse cartResponse = new Gson().fromJson(response, CartResponse.class);
                if(cartResponse.getStatus().equalsIgnoreCase("Success")){
                    ArrayList carts = cartResponse.getItem().getCartData();
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, carts.size() + "");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, response + "");

                    if(tvAddCart != null){
                        // `id` was set by the add-to-cart handler, so after an add this shows
                        // "added" and after a removal it shows "add to cart" again.
                        if(Utility.checkProduct(getActivity(), id)){
                            tvAddCart.setBackgroundResource(R.drawable.custom_grey_bg);
                            tvAddCart.setText(getString(R.string.added));
                        }else {
                            tvAddCart.setBackgroundResource(R.drawable.custom_blueborder_bg2);
                            tvAddCart.setText(getString(R.string.add_to_cart));
                        }
                    }
                    // Book-now path: once the item is in the cart, the host continues to member
                    // selection, but only when `Utility.checkforNullorEmpty` returns true for the
                    // stored count.
                    if(booknow){
                        if(Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT,""))){
                            ((HomeActivity)getActivity()).setMember();
                        }

                    }
                }else {
                    ToastUtil.showToastLong(getActivity(), cartResponse.getMessage());
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                }

                ((HomeActivity) getActivity()).setCartCount();
            }catch (Exception e){e.printStackTrace();}
        }else if(URL.equalsIgnoreCase("Order/ClearCart")){
            try{
                ProgressHUD.dismissDialog();
            }catch (Exception e){e.printStackTrace();}

            try{
                JSONObject jobj = new JSONObject(response);
                // Success is read from the "item" field, not from a status field; any other value
                // leaves the stored cart as is.
                if(jobj.optString("item").equalsIgnoreCase("Success")){
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");
                    ((HomeActivity) getActivity()).setCartCount();
                }
            }catch (Exception e){e.printStackTrace();}
        }else if(URL.equalsIgnoreCase("Home/ActiveCities")){
            try{
                CityResponse data = new Gson().fromJson(response, CityResponse.class);
                // Replaces the served-city list before `getCity`, because `setCity` matches
                // against it. A parse failure skips `getCity`, and the content it would load is
                // not requested.
                cityList = data.getItem();

                getCity();

            }catch (Exception e){e.printStackTrace();}
        }else if(URL.equalsIgnoreCase("Home/offerV3")){
            try{
                OffersResponse offersResponse = new Gson().fromJson(response, OffersResponse.class);
                // An empty offer list takes the else branch and hides the whole offers block and
                // its pager.
                offerList = offersResponse.getOffer();

                if(offerList.size() > 0){
                    // Dots are rebuilt from scratch, one per offer, so the count matches the new
                    // list; `setOfferDot` expects one dot per page.
                    offerDots.clear();
                    binding.maincontent.llOfferIndicator.removeAllViews();
                    for(int i=0; i<offerList.size(); i++){
                        LayoutDotBinding layoutDotBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                        offerDots.add(layoutDotBinding.getRoot());
                        binding.maincontent.llOfferIndicator.addView(layoutDotBinding.getRoot());
                    }

                    OfferBannersAdapter offerBannersAdapter = new OfferBannersAdapter(getActivity(), getActivity(), offerList, this);
                    CardFlipPageTransformer cardFlipPageTransformer = new CardFlipPageTransformer();
                    cardFlipPageTransformer.setScalable(false);
                    binding.maincontent.viewpagerBanner3.setAdapter(offerBannersAdapter);
                    binding.maincontent.viewpagerBanner3.setCurrentItem(0);
                    // The offer pager `viewpagerBanner3` replaces `viewpagerBanner2` whenever
                    // offers exist.
                    binding.maincontent.viewpagerBanner2.setVisibility(View.GONE);
                    binding.maincontent.viewpagerBanner3.setVisibility(View.VISIBLE);

                    // Unregisters the callback from a previous response before adding the new one,
                    // so pages do not fire two dot updates.
                    if(offerPageCallback != null)
                    binding.maincontent.viewpagerBanner3.unregisterOnPageChangeCallback(offerPageCallback);
                    offerPageCallback = new ViewPager2.OnPageChangeCallback() {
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
                    };
                    binding.maincontent.viewpagerBanner3.registerOnPageChangeCallback(offerPageCallback);

                    binding.maincontent.viewpagerBanner3.setPageTransformer(cardFlipPageTransformer);

                    binding.maincontent.llOffers.setVisibility(View.VISIBLE);
                    // Called after the dots exist, marking the first page as "1/n".
                    setOfferDot(0);
                }else {
                    binding.maincontent.viewpagerBanner3.setVisibility(View.GONE);
                    binding.maincontent.llOffers.setVisibility(View.GONE);
                }
            }catch (Exception e){e.printStackTrace();}
        }else if(URL.equalsIgnoreCase("Home/HomeBannersV3")){
            try{
                BannersResponse bannersResponse = new Gson().fromJson(response, BannersResponse.class);
                // Rebuilt with the placeholder at index 0 and then only items whose location is
                // "top". Example: a reply with two "top" and one "mid" banner gives a list of 3.
                topBanners.clear();
                topBanners.add(new BannerItem());

                // A non-success status still leaves the placeholder, so the pager always shows one
                // page.
                if(bannersResponse.getStatus().equalsIgnoreCase("Success")){
                    for(BannerItem item: bannersResponse.getItem()){
                        if(item.getBannerLocation().equalsIgnoreCase("top")){
                            topBanners.add(item);
                        }
                    }
                }

                if(topBanners.size() > 0){
                    MainBannerNewAdapter mainBannerNewAdapter = new MainBannerNewAdapter(getActivity(), topBanners, this);
                    binding.maincontent.viewpagerBanner.setAdapter(mainBannerNewAdapter);
                    // `setTimer` only rotates when the list holds more than the placeholder.
                    setTimer();
                }
            }catch (Exception e){e.printStackTrace();}
        }else if(URL.equalsIgnoreCase("Home/HomepackageByCityV2")){
            try{
                ProgressHUD.dismissDialog();
            }catch (Exception e){e.printStackTrace();}

            try{
                PackageResponse packageResponse = new Gson().fromJson(response, PackageResponse.class);
                // Stored before `setPackageList`, and `onPackageClick` and the cart handlers index
                // this same list by position.
                packageList = packageResponse.getItem();
                setPackageList();
            }catch (Exception e){e.printStackTrace();}
        }else if(URL.equalsIgnoreCase("Home/healthRiskv1")){
            try{

                HealthRiskResponse healthRiskResponse = new Gson().fromJson(response, HealthRiskResponse.class);
                // The risk adapter and `onTestRiskClick` both index this list, so it is replaced
                // before the adapter is rebuilt.
                healthRisks = healthRiskResponse.getHealthRisk();
                setHealthRisks();
            }catch (Exception e){e.printStackTrace();}
        }else if(URL.equalsIgnoreCase("Home/HealthConditionv1")){
            try{
                HealthConditionResponse healthConditionResponse = new Gson().fromJson(response, HealthConditionResponse.class);
                healthConditions = healthConditionResponse.getHealthConditions();
                setHealthConditions();
            }catch (Exception e){e.printStackTrace();}
        }else if(URL.equalsIgnoreCase("Home/feedback")){
            try{
                FeedbackResponse response1 = new Gson().fromJson(response, FeedbackResponse.class);

                // With items, one dot per review is added to the indicator, the pager is bound,
                // and page changes move the "n/total" marker; with none, the section is hidden.
                feedbackItems = response1.getFeedback();
                if(feedbackItems.size() > 0){
                    for(int i=0; i<feedbackItems.size(); i++){
                        LayoutDotBinding layoutDotBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                        reviewDots.add(layoutDotBinding.getRoot());
                        binding.maincontent.llReviewndicator.addView(layoutDotBinding.getRoot());
                    }

                    ReviewsAdapter reviewsAdapter = new ReviewsAdapter(getActivity(), feedbackItems, this);
                    binding.maincontent.viewpagerReviews.setAdapter(reviewsAdapter);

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
                }else {
                    binding.maincontent.llReviews.setVisibility(View.GONE);
                }
            }catch (Exception e){e.printStackTrace();}
        }else if(URL.equalsIgnoreCase("Notification/NotificationToken")){
            try{
                // The token reply is only parsed; its contents are not used.
                new JSONObject(response);
            }catch (Exception e){e.printStackTrace();}
        }else if(URL.equalsIgnoreCase("Test/TestsByCityHome")){
            try{
                TestResponse testResponse = new Gson().fromJson(response, TestResponse.class);
                int count=0;
                // A null item list throws in the loop below; the catch then leaves `testList`
                // already cleared and the test section as it was drawn.
                ArrayList<TestItem> lists = testResponse.getItem();

                testList.clear();

                // Only the first 10 tests are shown on the home screen
                for (TestItem item: lists) {
                    count++;
                    testList.add(item);
                    // `count` is incremented before the check, so the loop breaks right after
                    // adding the 10th test. A reply of 14 tests keeps indexes 0 to 9.
                    if(count == 10)
                        break;

                }

                setTestList();

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String error, String URL) {
        try{
            ProgressHUD.dismissDialog();
        }catch (Exception e){e.printStackTrace();}

        try{
            // A failed cart call treats the cart as empty: count "0", data cleared, and the host
            // redraws the count.
            if(URL.equalsIgnoreCase("Order/Cart") || URL.equalsIgnoreCase("Order/CartCityV2")){
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0");
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CARTDATA, "");

                ((HomeActivity) getActivity()).setCartCount();
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Stores the served city matching `cityname`, or else the fallback served city. It then shows
     * the stored city and requests the lab id. "Gurgaon" is normalised to "Gurugram" before
     * matching. For `cityname` "" nothing matches, so the fallback is stored, or empty strings if
     * no served city has that name. `getLabId` runs even if the loop throws, for example on a null
     * name with a non-empty list.
     */
    public void setCity(String cityname){

        try{
            String city = "",cityid = "";
            boolean isCity = false;

            for(CityItem cityItem: cityList){

                if(cityname.equalsIgnoreCase("Gurugram") || cityname.equalsIgnoreCase("Gurgaon")){
                    cityname = "Gurugram";
                }

                if(cityItem.getName().toLowerCase().equalsIgnoreCase(cityname
                        .toLowerCase())){

                    // A change of city id raises `isUpdateCart`, so the lab-id reply re-prices the
                    // cart for the new city.
                    if(!cityItem.getId().equalsIgnoreCase(PreferenceUtil.getStringPrefs(getActivity(),
                            PreferenceUtil.CITY_ID,""))){
                        isUpdateCart = true;
                    }

                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY, cityItem.getName());
                    PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY_ID, cityItem.getId());

                    isCity = true;
                }

                // Gurugram is the fallback city when the detected one is not served
                if(cityItem.getName().equalsIgnoreCase("Gurugram")){
                    cityid = cityItem.getId();
                    city = cityItem.getName();
                }
            }

            // The fallback branch also compares ids, so falling back from another city still
            // re-prices the cart.
            if(!isCity){
                if(!cityid.equalsIgnoreCase(PreferenceUtil.getStringPrefs(getActivity(),
                        PreferenceUtil.CITY_ID,""))){
                    isUpdateCart = true;
                }
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY, city);
                PreferenceUtil.setStringPrefs(getActivity(), PreferenceUtil.CITY_ID, cityid);
            }
        }catch (Exception e){e.printStackTrace();}

        // Shown after the try block, so the label shows what is stored even when matching failed
        // midway.
        binding.maincontent.tvCity.setText(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CITY,""));

        getLabId();
    }

    /**
     * `position` indexes `topBanners`, so position 0 is the placeholder. Type "1" opens test
     * details and type "2" opens package details when `Utility.checkforNullorEmpty` returns true
     * for `test_id`; otherwise the host's booking screen opens. Type "3" always opens booking, and
     * other types do nothing.
     */
    @Override
    public void onTopBannerClick(int position) {
        Intent intent = new Intent(getActivity(), TestDetailsActivity.class);
        if(topBanners.get(position).getType().equalsIgnoreCase("1")){
            if(Utility.checkforNullorEmpty(topBanners.get(position).getTest_id())){
                intent.putExtra("type", AppConstants.TESTS);
                intent.putExtra("id", topBanners.get(position).getTest_id());
                startActivity(intent);
            }else {
                ((HomeActivity)getActivity()).setBook("");
            }

        }else if(topBanners.get(position).getType().equalsIgnoreCase("2")){
            if(Utility.checkforNullorEmpty(topBanners.get(position).getTest_id())){
                intent.putExtra("type", AppConstants.PACKAGES);
                intent.putExtra("id", topBanners.get(position).getTest_id());
                startActivity(intent);
            }else {
                ((HomeActivity)getActivity()).setBook("");
            }

        }else if(topBanners.get(position).getType().equalsIgnoreCase("3")){
            ((HomeActivity)getActivity()).setBook("");
        }
    }

    @Override
    public void onMiddleBannerClick(int position) {
        // Same routing as `onTopBannerClick` but over `offerList`, whose positions match the offer
        // pager pages one to one.
        Intent intent = new Intent(getActivity(), TestDetailsActivity.class);
        if(offerList.get(position).getType().equalsIgnoreCase("1")){

            if(Utility.checkforNullorEmpty(offerList.get(position).getTest_id())){
                intent.putExtra("type", AppConstants.TESTS);
                intent.putExtra("id", offerList.get(position).getTest_id());
                startActivity(intent);
            }else{
                ((HomeActivity)getActivity()).setBook("");
            }

        }else if(offerList.get(position).getType().equalsIgnoreCase("2")){

            if(Utility.checkforNullorEmpty(offerList.get(position).getTest_id())){
                intent.putExtra("type", AppConstants.PACKAGES);
                intent.putExtra("id", offerList.get(position).getTest_id());
                startActivity(intent);
            }else{
                ((HomeActivity)getActivity()).setBook("");
            }

        }else if(offerList.get(position).getType().equalsIgnoreCase("3")){
            ((HomeActivity)getActivity()).setBook("");
        }
    }

    /**
     * Builds a one-item cart request from a package. The test code is used as both code and id,
     * the request id is "0", and the patient list is empty. Whether it is sent as an add or an
     * update depends on `Utility.checkforNullorEmpty` over the stored count, which defaults to
     * "0". Both go to "Order/Cart", so the same response branch handles them.
     */
    public void addtoCart(PackageItem item){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            ProgressHUD.showDialog(getActivity(),"",false);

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
            CartRequest request = new CartRequest();
            ArrayList<CartItemRequest> CartItemRequests = new ArrayList<>();
            CartItemRequests.add(cartItemRequest);
            request.setCartItemRequest(CartItemRequests);
            request.setCustomer_id(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.USER_ID, ""));
            request.setCollection_time("");
            request.setId("0");

            ArrayList<String> patientids = new ArrayList<>();
            cartItemRequest.setPatientIds(patientids);

            // Logs the count that decides between the add and the update call.
            LogUtil.showErrorLog("cartcount", PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0")+"..");
            if(!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.CARTCOUNT, "0"))){
                apiRequest.addtoCart(request, "Order/Cart");
            }else {
                apiRequest.updateCart(request, "Order/Cart");
            }
        }
    }

    /**
     * Same request shape as `addtoCart`, built from a `TestItem` and using `getContext` for
     * preferences and the overlay.
     */
    public void addtoCartTest(TestItem item){
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(),"",false);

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
            CartRequest request = new CartRequest();
            ArrayList<CartItemRequest> CartItemRequests = new ArrayList<>();
            CartItemRequests.add(cartItemRequest);
            request.setCartItemRequest(CartItemRequests);
            request.setCustomer_id(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID, ""));
            request.setCollection_time("");
            request.setId("0");

            ArrayList<String> patientids = new ArrayList<>();
            cartItemRequest.setPatientIds(patientids);

            if(!Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0"))){
                apiRequest.addtoCart(request, "Order/Cart");
            }else {
                apiRequest.updateCart(request, "Order/Cart");
            }
        }
    }

    /**
     * Deletion also replies under "Order/Cart", where `id` then redraws the button as "add to
     * cart".
     */
    public void removeCart(String testcode){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            ProgressHUD.showDialog(getActivity(),"",false);
            apiRequest.deleteCart(PreferenceUtil.getStringPrefs(getActivity(), PreferenceUtil.USER_ID, ""),
                    testcode, "Order/Cart");
        }
    }

    /**
     * Called from `init` only for logged-in users; the reply sets `CARTCOUNT` and the host's
     * badge.
     */
    public void getCart(){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            ProgressHUD.showDialog(getActivity(),"",false);
            apiRequest.carts("Order/Cart");
        }
    }

    public void clearCart(){
        if(NetworkUtil.checkInternetConnection(getActivity())){
            ProgressHUD.showDialog(getActivity(),"",false);
            apiRequest.clearCart("Order/ClearCart");
        }
    }

    @SuppressLint("HardwareIds")
    private String generateRandom() {
        return Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Besides answering, this launches the login screen when not logged in, so callers just stop
     * on false.
     */
    public boolean checkLogin(){
        if(PreferenceUtil.getBooleanPrefs(getActivity(),
                PreferenceUtil.IS_LOGIN,false)){
            return true;
        }else{
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
    }

    /**
     * Dots are rebuilt to match the new list before `setPackageDot(0)`, which indexes them. Old
     * page listeners are cleared first so repeated loads do not add duplicate dot updates.
     */
    public void setPackageList(){
        if(packageList.size() > 0){
            packageDots.clear();
            binding.maincontent.llPackageIndicator.removeAllViews();
            for(int i=0; i<packageList.size(); i++){
                LayoutDotBinding layoutDotBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                packageDots.add(layoutDotBinding.getRoot());
                binding.maincontent.llPackageIndicator.addView(layoutDotBinding.getRoot());
            }

            PackageAdapter packageAdapter = new PackageAdapter(getActivity(), packageList, this);
            binding.maincontent.viewpagerPackages.setAdapter(packageAdapter);

            setPackageDot(0);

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

            binding.maincontent.llPackages.setVisibility(View.VISIBLE);
        }else {
            binding.maincontent.llPackages.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter receives this fragment as the risk listener, so its item taps reach
     * `onTestRiskClick` with positions into `healthRisks`.
     */
    public void setHealthRisks(){
        if(healthRisks.size() > 0){
            TestRisksAdapter testRisksAdapter = new TestRisksAdapter(getActivity(), getActivity(),
                    healthRisks, this);

            binding.maincontent.rvTestRisk.setAdapter(testRisksAdapter);
            binding.maincontent.llHealthRisk.setVisibility(View.VISIBLE);
        }else {
            binding.maincontent.llHealthRisk.setVisibility(View.GONE);
        }

    }

    public void setHealthConditions(){

        if(healthConditions.size() > 0){
            TestConditionsAdapter testConditionsAdapter = new TestConditionsAdapter(getActivity(), healthConditions, this);
            binding.maincontent.rvTestConditions.setAdapter(testConditionsAdapter);
            binding.maincontent.llHealthCondition.setVisibility(View.VISIBLE);
        }else {
            binding.maincontent.llHealthCondition.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as `setPackageList` for the capped test list: rebuild dots, bind the adapter,
     * mark page 1, and replace page listeners.
     */
    public void setTestList() {
        if(testList.size() > 0){
            testDots.clear();
            binding.maincontent.llTestIndicator.removeAllViews();
            for(int i=0; i<testList.size(); i++){
                LayoutDotBinding layoutDotBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dot, null, false);
                testDots.add(layoutDotBinding.getRoot());
                binding.maincontent.llTestIndicator.addView(layoutDotBinding.getRoot());
            }

            PrescTestAdapter testAdapter = new PrescTestAdapter(getActivity(), testList, this);
            binding.maincontent.viewpagerTests.setAdapter(testAdapter);

            setTestDot(0);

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

            binding.maincontent.llTest.setVisibility(View.VISIBLE);
        }else {
            binding.maincontent.llTest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPackageClick(int position) {
        // Opens details for the package at the pager position, passing its test code as the id.
        startActivity(new Intent(getActivity(), TestDetailsActivity.class)
                .putExtra("type", AppConstants.PACKAGES)
                .putExtra("id", packageList.get(position).getTestCode()));
    }

    @Override
    public void onTestClick(int position) {
        startActivity(new Intent(getActivity(), TestDetailsActivity.class)
                .putExtra("type", AppConstants.TESTS)
                .putExtra("id", testList.get(position).getTestCode()));
    }

    /**
     * Acts as a toggle once logged in. An item already in the cart is removed. Otherwise it is
     * added only when `is_hc_available` is "1"; else the host shows its booking alert. `id` is set
     * before the call so the "Order/Cart" reply can redraw `tvAddCart`.
     */
    @Override
    public void onAddToCartPackage(int position) {
        if(checkLogin()){

            addtocart = true;
            booknow = false;
            id = packageList.get(position).getTestCode();

            if(Utility.checkProduct(getActivity(), packageList.get(position).getTestCode())){
                removeCart(packageList.get(position).getTestCode());
            }else {
                if(packageList.get(position).getIs_hc_available().equalsIgnoreCase("1")){
                    addtoCart(packageList.get(position));
                }else {
                    ((HomeActivity)getActivity()).showBookAlert();
                }
            }
        }
    }

    /**
     * Same toggle as `onAddToCartPackage`, applied to `testList`.
     */
    @Override
    public void onAddToCartTest(int position) {
        if(checkLogin()){
            addtocart = true;
            booknow = false;
            id = testList.get(position).getTestCode();
            if(Utility.checkProduct(getContext(), testList.get(position).getTestCode())){
                removeCart(testList.get(position).getTestCode());
            }else {
                if(testList.get(position).getIs_hc_available().equalsIgnoreCase("1")){
                    addtoCartTest(testList.get(position));
                }else {
                    ((HomeActivity)getActivity()).showBookAlert();
                }
            }
        }
    }

    /**
     * An item already in the cart goes straight to member selection. Otherwise it is added with
     * `booknow` set, so the "Order/Cart" reply continues to `setMember`. Without home collection,
     * the booking alert is shown instead.
     */
    @Override
    public void onBookNowPackage(int position) {
        if(checkLogin()){

            addtocart = false;
            booknow = true;
            if(Utility.checkProduct(getActivity(), packageList.get(position).getTestCode())){
                ((HomeActivity)getActivity()).setMember();
            }else {
                if(packageList.get(position).getIs_hc_available().equalsIgnoreCase("1"))
                    addtoCart(packageList.get(position));
                else
                    ((HomeActivity)getActivity()).showBookAlert();
            }

        }
    }

    @Override
    public void onBookNowTest(int position) {
    }

    @Override
    public void onKnowMoreClick(int position) {

    }

    @Override
    public void onTestConditionClick(int position) {
        ((HomeActivity)getActivity()).setBook(healthConditions.get(position).getImageName());
    }

    @Override
    public void onTestRiskClick(int position) {
        ((HomeActivity)getActivity()).setBook(healthRisks.get(position).getImageName());
    }

    /**
     * `cvBookTest` and `tvViewAllRisks` fall through to the same booking call. Dial and chat are
     * wrapped in try blocks because `startActivity` can throw when no app handles the intent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cvBookTest:
            case R.id.tvViewAllRisks:
                ((HomeActivity)getActivity()).setBook("");
                break;

            case R.id.cvCall:
                try{
                    // `ACTION_DIAL` only fills the dialer with the number, so no call permission
                    // is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ AppConstants.CUSTOMER_SUPPORT)));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.cvChat:
                try{
                    // The support number is appended as the phone query parameter of a messaging
                    // link opened in any app that handles it.
                    String url = "https://api.whatsapp.com/send?phone=" + AppConstants.WHATSAPP_SUPPORT;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }catch (Exception e){e.printStackTrace();}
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

            case R.id.llCity:
                startActivity(new Intent(getActivity(), CityNewActivity.class));
                break;

            case R.id.rlBMI:

                startActivity(new Intent(getActivity(), BMINewActivity.class));

                break;

            case R.id.cvSearch:
                startActivity(new Intent(getActivity(), TestSearchActivity.class));
                break;

            case R.id.cvUploadPresc:
                startActivity(new Intent(getActivity(), UploadPrescriptionActivity.class));
                break;
        }
    }

    /**
     * Resets every dot to the plain dot, then turns the selected one into a "position/total"
     * label. For page 2 of 5 it shows "3/5". `position` must be below the dot count or the second
     * `get` throws.
     */
    public void setOfferDot(int position){
        for(int i=0; i<offerDots.size(); i++){
            View view = offerDots.get(i);
            TextView tvText = view.findViewById(R.id.tvText);
            View dot = view.findViewById(R.id.dot);

            dot.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
        }

        View view = offerDots.get(position);
        TextView tvText = view.findViewById(R.id.tvText);
        View dot = view.findViewById(R.id.dot);

        dot.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText((1+position)+"/"+offerDots.size());
    }

    /**
     * Same marker logic over `reviewDots`, driven by the review pager's page listener.
     */
    public void setReviewDot(int position){
        for(int i=0; i<reviewDots.size(); i++){
            View view = reviewDots.get(i);
            TextView tvText = view.findViewById(R.id.tvText);
            View dot = view.findViewById(R.id.dot);

            dot.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
        }

        View view = reviewDots.get(position);
        TextView tvText = view.findViewById(R.id.tvText);
        View dot = view.findViewById(R.id.dot);

        dot.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText((1+position)+"/"+reviewDots.size());
    }

    /**
     * Same marker logic over `packageDots`; `setPackageList` rebuilds those dots before calling it
     * with 0.
     */
    public void setPackageDot(int position){
        for(int i=0; i<packageDots.size(); i++){
            View view = packageDots.get(i);
            TextView tvText = view.findViewById(R.id.tvText);
            View dot = view.findViewById(R.id.dot);

            dot.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
        }

        View view = packageDots.get(position);
        TextView tvText = view.findViewById(R.id.tvText);
        View dot = view.findViewById(R.id.dot);

        dot.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText((1+position)+"/"+packageDots.size());
    }

    /**
     * Same marker logic over `testDots`, which holds at most ten dots because the test list is
     * capped.
     */
    public void setTestDot(int position){
        for(int i=0; i<testDots.size(); i++){
            View view = testDots.get(i);
            TextView tvText = view.findViewById(R.id.tvText);
            View dot = view.findViewById(R.id.dot);

            dot.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
        }

        View view = testDots.get(position);
        TextView tvText = view.findViewById(R.id.tvText);
        View dot = view.findViewById(R.id.dot);

        dot.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText((1+position)+"/"+testDots.size());
    }

    /**
     * Clears the flag first, so a failed or offline call is not retried on the next lab-id reply.
     * It then asks the server to re-price the cart for the stored `LAB_ID`; the "Order/CartCityV2"
     * branch stores the result.
     */
    public void updateCart(){
        isUpdateCart = false;

        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest.updateCartCity(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.LAB_ID, ""), "Order/CartCityV2");
        }
    }

    /**
     * Required by the API client builder in `settingsrequest`; the settings check does not wait on
     * these callbacks.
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
     * Shows one placeholder page before any banner reply arrives, so the top pager is never empty.
     */
    public void setTopBanner(){
        topBanners.clear();
        topBanners.add(new BannerItem());

        if(topBanners.size() > 0){
            MainBannerNewAdapter mainBannerNewAdapter = new MainBannerNewAdapter(getActivity(), topBanners, this);
            binding.maincontent.viewpagerBanner.setAdapter(mainBannerNewAdapter);
        }
    }

    /**
     * Advances the top pager every 5 s and wraps to 0 after the last page. With 4 banners,
     * `currentpos` runs 0, 1, 2, 3, 0. Each run re-posts itself, and clearing the handler first
     * keeps only one rotation pending even when a new banner reply calls this again.
     */
    public void setTimer(){
        if(topBanners.size() > 1){
            try{
                if(handler == null)
                handler = new Handler();
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(currentpos != (topBanners.size()-1)){
                            currentpos++;
                        }else {
                            currentpos = 0;
                        }
                        binding.maincontent.viewpagerBanner.setCurrentItem(currentpos);

                        setTimer();
                    }
                }, 5000);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
