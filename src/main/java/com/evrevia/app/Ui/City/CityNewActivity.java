/*
 * The two list requests start together in init and meet in handleResponse, which dispatches on the
 * endpoint string, so each list fills independently. Selection runs as a chain: selectCity writes
 * CITY and CITY_ID, getLabId reads CITY back to request the lab, the Home/LabId reply stores
 * LAB_ID and either calls updateCart, which reads LAB_ID, or goes straight home. GPS detection
 * runs permission check, settings check, last known location or a one-shot update, device
 * geocoder, then the web geocoder, and ends in setCity, which joins the same chain. The
 * ProgressHUD shown before requests is dismissed in handleResponse, handleErrorMessage or the
 * geocode callbacks.
 */
package com.evrevia.app.Ui.City;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.City.Listener.CityListener;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Models.CartList.CartResponse;
import com.evrevia.app.Ui.Models.Cities.CityItem;
import com.evrevia.app.Ui.Models.Cities.CityResponse;
import com.evrevia.app.Ui.Models.MainCities.Cities.MainCityItem;
import com.evrevia.app.Ui.Models.MainCities.Cities.MainCityResponse;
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
import com.evrevia.app.databinding.ActivityCityNewBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * City picker opened from the home page's city label. Shows the main cities (Home/MainCity) as
 * tiles and every served city (Home/ActiveCities) as a searchable list, or detects the city by GPS.
 * The chosen city is stored as CITY/CITY_ID, its lab as LAB_ID (Home/LabId); when the city changed
 * and the user is logged in the cart is re-priced for the new lab (Order/CartCityV2). Then Home
 * restarts with isCity set, so it loads content for the stored lab instead of locating again.
 */
public class CityNewActivity extends AppCompatActivity implements CityListener, IScreen, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    ActivityCityNewBinding binding;
    ArrayList<MainCityItem> mainCityList = new ArrayList<>();
    ArrayList<CityItem> cityList = new ArrayList<>();
    ArrayList<CityItem> filtercityList = new ArrayList<>();
    ApiRequest apiRequest;
    /**
     * Set by selectCity when the id differs from the stored one, cleared by updateCart before its
     * request.
     */
    boolean isUpdateCart = false;
    /**
     * Request code for the location-settings resolution dialog, answered in onActivityResult.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 0x1;
    /**
     * Request code passed with the permission request and matched in onRequestPermissionsResult.
     */
    protected static final int REQUEST_LOCATION = 2;

    /**
     * Both kept as fields so onDestroy can stop updates still pending from getLocationfromClient.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Held so settingsrequest can disconnect the previous client and onDestroy the last one.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city_new);
        apiRequest = new ApiRequest(this, this);
        init();
    }

    public void init() {
        binding.header.tvTitle.setText("Select Location");
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Main cities are three tiles per row; the full list is one column.
        binding.rvMainCity.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvCitylist.setLayoutManager(new LinearLayoutManager(this));
        binding.llGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocationPermission();
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every keystroke rebuilds the filtered list and its adapter.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }
        });
        // Both requests are in flight at once; either reply may arrive first, and each one fills
        // only its own list.
        getMainCityList();
        getCityList();
    }

    public void getMainCityList() {
        // Offline, nothing is requested and the tiles simply stay empty.
        if (NetworkUtil.checkInternetConnection(this)) {
            apiRequest.mainCities("Home/MainCity");
        }
    }

    public void getCityList() {
        if (NetworkUtil.checkInternetConnection(this)) {
            // The full list drives search and GPS matching, so the screen is blocked until it
            // arrives.
            ProgressHUD.showDialog(this, "", false);
            apiRequest.activeCities("Home/ActiveCities");
        }
    }

    public void getLabId() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            // Reads CITY, so selectCity must store it before calling this.
            apiRequest.getLabId(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY, ""), "Home/LabId");
        }
    }

    public void updateCart() {
        // Cleared first so a later selection starts without a stale update flag, whether or not
        // the request is sent.
        isUpdateCart = false;
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            // Sends the LAB_ID just stored from the Home/LabId reply.
            apiRequest.updateCartCity(PreferenceUtil.getStringPrefs(this, PreferenceUtil.LAB_ID, ""), "Order/CartCityV2");
        }
    }

    /**
     * Case-insensitive substring filter on the full list; while a search is typed the main-city
     * tiles are hidden.
     */
    public void filter(String text) {
        filtercityList.clear();
        for (CityItem item : cityList) {
            // Empty text keeps every city; "gur" matches "Gurugram" because both sides are
            // lower-cased.
            if (text.length() == 0 || item.getName().toLowerCase().contains(text.toLowerCase())) {
                filtercityList.add(item);
            }
        }
        // Tiles show only with no search text and a non-empty main list.
        binding.rvMainCity.setVisibility(text.length() == 0 && mainCityList.size() > 0 ? View.VISIBLE : View.GONE);
        setAdapter();
    }

    public void setAdapter() {
        // A new adapter per call; an empty result shows the empty-state image instead.
        if (filtercityList.size() > 0) {
            binding.rvCitylist.setAdapter(new CityAdapter(this, filtercityList, this));
            binding.rvCitylist.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            binding.rvCitylist.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the chosen city; a different id than the stored one marks the cart for re-pricing.
     */
    public void selectCity(String id, String name) {
        // A first selection, with no stored id yet, differs from any non-empty id; the same id in
        // another case does not count as a change.
        if (!id.equalsIgnoreCase(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY_ID, ""))) {
            isUpdateCart = true;
        }
        // Stored before getLabId, which reads CITY back from preferences.
        PreferenceUtil.setStringPrefs(this, PreferenceUtil.CITY, name);
        PreferenceUtil.setStringPrefs(this, PreferenceUtil.CITY_ID, id);
        getLabId();
    }

    /**
     * Maps a geocoded place name onto a served city (Gurgaon and Gurugram are one name); an unknown
     * city falls back to Gurugram.
     */
    public void setCity(String city) {
        // Trace: "Gurgaon" becomes "Gurugram" and matches the list entry of that name; "Pune" with
        // no entry falls back to the remembered Gurugram item.
        String cityname = city;
        if (city.equalsIgnoreCase("Gurugram") || city.equalsIgnoreCase("Gurgaon")) {
            cityname = "Gurugram";
        }
        // If the list holds neither the city nor Gurugram, selectCity receives empty id and name.
        String id = "", name = "";
        for (CityItem item : cityList) {
            // The first case-insensitive match wins and ends the method.
            if (item.getName().equalsIgnoreCase(cityname)) {
                selectCity(item.getId(), item.getName());
                return;
            }
            // Remembers the Gurugram entry during the same pass, ready as the fallback.
            if (item.getName().equalsIgnoreCase("Gurugram")) {
                id = item.getId();
                name = item.getName();
            }
        }
        selectCity(id, name);
    }

    public void setHome() {
        // Static flag read by HomeActivity so it loads for the stored lab instead of locating
        // again.
        HomeActivity.isCity = true;
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // The new task replaces the whole back stack, so back does not return to this picker or
        // the old home.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCityClick(int pos) {
        // Guards against positions such as -1 from a tap on a row being removed.
        if (pos < 0 || pos >= filtercityList.size()) {
            return;
        }
        selectCity(filtercityList.get(pos).getId(), filtercityList.get(pos).getName());
    }

    @Override
    public void onMainCityClick(int pos) {
        if (pos < 0 || pos >= mainCityList.size()) {
            return;
        }
        selectCity(mainCityList.get(pos).getId(), mainCityList.get(pos).getName());
    }

    @Override
    public void handleResponse(String response, String url) {
        // Dismissed for every reply, including the Home/MainCity request that never showed it.
        ProgressHUD.dismissDialog();
        if (url.equalsIgnoreCase("Home/MainCity")) {
            try {
                MainCityResponse mainCityResponse = new Gson().fromJson(response, MainCityResponse.class);
                // A reply without items keeps the current list, initially empty.
                if (mainCityResponse.getItem() != null) {
                    mainCityList = mainCityResponse.getItem();
                }
                binding.rvMainCity.setAdapter(new MainCityAdapter(this, mainCityList, this));
                // Search text typed before this reply arrived keeps the tiles hidden.
                binding.rvMainCity.setVisibility(mainCityList.size() > 0 && binding.etSearch.getText().length() == 0 ? View.VISIBLE : View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (url.equalsIgnoreCase("Home/ActiveCities")) {
            try {
                CityResponse cityResponse = new Gson().fromJson(response, CityResponse.class);
                if (cityResponse.getItem() != null) {
                    cityList = cityResponse.getItem();
                }
                // Reapplies the current search text so the list matches what the user has already
                // typed.
                filter(binding.etSearch.getText().toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (url.equalsIgnoreCase("Home/LabId")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A reply without lab_id stores an empty string.
                PreferenceUtil.setStringPrefs(this, PreferenceUtil.LAB_ID, jsonObject.optString("lab_id"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs even when parsing failed; a change of city only updates the cart for a
            // logged-in user.
            if (isUpdateCart && PreferenceUtil.getBooleanPrefs(this, PreferenceUtil.IS_LOGIN, false)) {
                updateCart();
            } else {
                setHome();
            }
        } else if (url.equalsIgnoreCase("Order/CartCityV2")) {
            try {
                CartResponse cartResponse = new Gson().fromJson(response, CartResponse.class);
                // The count is stored as text with the raw reply; a missing item or cart list
                // throws and falls to the reset below.
                PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTCOUNT, "" + cartResponse.getItem().getCartData().size());
                PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTDATA, "" + response);
            } catch (Exception ex) {
                ex.printStackTrace();
                // On any parse failure the cart is treated as empty.
                PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTCOUNT, "0");
                PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTDATA, "");
            }
            setHome();
        }
    }

    @Override
    public void handleErrorMessage(String msg, String url) {
        ProgressHUD.dismissDialog();
        // A failed cart update still goes home with an emptied cart; a failed lab lookup keeps the
        // user here with a toast, and other failures only close the dialog.
        if (url.equalsIgnoreCase("Order/CartCityV2")) {
            PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTCOUNT, "0");
            PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTDATA, "");
            setHome();
        } else if (url.equalsIgnoreCase("Home/LabId")) {
            ToastUtil.showToastShort(getApplicationContext(), msg);
        }
    }

    public void getLocationPermission() {
        // When this helper reports that the user had blocked the prompt, a refused fine-location
        // check leads to the settings dialog instead of asking again.
        if (PermissionUtil.neverAskAgainSelected(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)) {
                if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION)) {
                    settingsrequest();
                }
            } else {
                displayNeverAskAgainDialog();
            }
        } else if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)
                && PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION)) {
            settingsrequest();
        }
    }

    /**
     * The only way back to a blocked permission is the app's system settings page, opened by the
     * positive button.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.permissions));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.permitmanul), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.closeapp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Disconnects the previous client so repeated GPS taps do not leave connections open.
     */
    public void settingsrequest() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        mGoogleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Updates every 30 seconds, never faster than every 5.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // Shows the enable-location dialog without a never-ask-again option.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // Other status codes end the flow with no message.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The user's answer comes back in onActivityResult with
                            // REQUEST_CHECK_SETTINGS.
                            status.startResolutionForResult(CityNewActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    public void getLocation() {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Continues if either location permission is held.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Dismissed by the geocode callbacks once a city name or an error comes back.
        ProgressHUD.showDialog(this, "", false);
        // getLastLocation yields null when no fix is cached, so a live request follows.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(CityNewActivity.this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            onLocation(location);
                        } else {
                            getLocationfromClient();
                        }
                    }
                });
    }

    public void getLocationfromClient() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(20 * 1000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        // Removed at the first non-null fix so only one reading is taken.
                        mFusedLocationClient.removeLocationUpdates(locationCallback);
                        onLocation(location);
                        break;
                    }
                }
            }
        };
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A null Looper delivers results on the calling thread's looper, here the main thread.
        mFusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

    public void onLocation(Location location) {
        // Coordinates are stored as text before geocoding, whatever city is found.
        PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LATITUDE, location.getLatitude() + "");
        PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LONGITUDE, location.getLongitude() + "");
        getCityNameWithNativeGPSFunctionality(location);
    }

    public void getCityNameWithNativeGPSFunctionality(final Location location) {
        Utility.getCityName(this, location, new OnGeocoderFinishedListener() {
            @Override
            public void onFinished(List<Address> results) {
                // A missing or empty locality from the device geocoder falls back to the web
                // geocoder.
                if (results != null && results.size() > 0 && results.get(0).getLocality() != null
                        && !results.get(0).getLocality().isEmpty()) {
                    ProgressHUD.dismissDialog();
                    LogUtil.showErrorLog("city", results.get(0).getLocality() + "..");
                    setCity(results.get(0).getLocality());
                } else {
                    getCityNameFromGoogleAPI(location);
                }
            }
        });
    }

    /**
     * Fallback reverse geocode: the city is the long_name of the first result's address component
     * typed "locality", as CityActivity reads it.
     */
    public void getCityNameFromGoogleAPI(Location location) {
        Utility.getCityFromGoogleApiForLocation(this, location, new GoogleCityAPIResponseListener() {
            @Override
            public void onSuccessCityReponseFromGoogleApi(String responseApi) {
                ProgressHUD.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(responseApi);
                    // Any status other than OK, or no results, leaves the dialog closed with no
                    // city chosen.
                    if (jsonObject.optString("status").equalsIgnoreCase("OK")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("results");
                        if (jsonArray.length() > 0) {
                            JSONArray addressComponent = jsonArray.getJSONObject(0).getJSONArray("address_components");
                            for (int i = 0; i < addressComponent.length(); i++) {
                                // Skips components until the first one Utility.isLocality accepts.
                                if (!Utility.isLocality(addressComponent.getJSONObject(i))) {
                                    continue;
                                }
                                String shortAddressName = addressComponent.getJSONObject(i).getString("long_name");
                                if (!shortAddressName.isEmpty()) {
                                    setCity(shortAddressName);
                                }
                                // Stops at the first locality even if its name is empty, so no
                                // later component is tried.
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailureCityReponseFromGoogleApi(String responseApi) {
                ProgressHUD.dismissDialog();
                ToastUtil.showToastShort(getApplicationContext(), responseApi);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // Only the first grant result is checked, matching the single permission requested at
            // a time.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                settingsrequest();
            } else {
                // Records that the prompt was refused, for later use by neverAskAgainSelected.
                PermissionUtil.setShouldShowStatus(CityNewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an accepted settings dialog continues; cancelling ends detection silently.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            getLocation();
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending one-shot request if the screen closes before a fix arrives.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }
}
