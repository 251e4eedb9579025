/*
 * Lets the user pick a service city, either from a server-supplied list filtered by a search box
 * or by detecting it from the device location. Both paths end in setCity or onCityClick. These
 * store the city name and id in preferences, request a cart clear when the id changed, and then
 * ask the server for a lab id. That reply stores LAB_ID and restarts HomeActivity as a fresh task.
 * Location detection goes from permission checks to a location-settings check, then a last-known
 * fix or live updates, then native geocoding with a Google geocoding fallback. All server replies
 * arrive in handleResponse, dispatched by the request path string.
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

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
import com.evrevia.app.Ui.Models.Cities.CityItem;
import com.evrevia.app.Ui.Models.Cities.CityResponse;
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
import com.evrevia.app.databinding.ActivityCityBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityActivity extends AppCompatActivity implements CityListener, IScreen, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    ActivityCityBinding binding;
    /**
     * Full list from the last ActiveCities reply. handleResponse replaces it wholesale, and
     * setCity matches detected names against it.
     */
    ArrayList<CityItem> cityList = new ArrayList<>();
    /**
     * The subset of cityList currently shown. onCityClick indexes into it, so tapped positions
     * refer to this list and not to cityList.
     */
    ArrayList<CityItem> filtercityList = new ArrayList<>();
    ApiRequest apiRequest;
    /**
     * Equals the request code 1 passed to startResolutionForResult in settingsrequest, so
     * onActivityResult recognizes the settings-dialog outcome.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 0x1;
    /**
     * Request code handed to PermissionUtils.checkPermission and matched in
     * onRequestPermissionsResult.
     */
    protected static final int REQUEST_LOCATION = 2;

    /**
     * Used only for the one-off last-known-location lookup in getLocation.
     */
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Client for continuous updates. It is kept together with locationCallback so the updates can
     * be removed after the first fix or in onDestroy.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;

    private LocationRequest locationRequest;
    /**
     * Coordinates of the latest fix. They stay 0 until a location arrives and are also saved as
     * strings in preferences.
     */
    double currlat = 0, currlog = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city);
        // This activity serves as both the context and the IScreen callback target for ApiRequest.
        apiRequest = new ApiRequest(this, this);
        init();
    }

    public void init() {
        // The list is requested first. Until the ActiveCities reply arrives, cityList is empty,
        // and setCity on an empty list falls back to an empty city name and id.
        getCityList();
        binding.header.tvTitle.setText("Select Location");
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.llGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocationPermission();
            }
        });


        binding.etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each keystroke rebuilds filtercityList and creates a new adapter.
                filter(s.toString());
            }
        });
    }

    /**
     * Case-insensitive substring match on the city name, and empty text copies every city.
     * Example: with Jaipur and Pune loaded, typing "PU" keeps both, while typing "une" keeps only
     * Pune.
     */
    public void filter(String text) {
        filtercityList.clear();
        if (text.length() == 0) {
            for (CityItem item : cityList) {
                filtercityList.add(item);
            }
        } else {
            for (CityItem item : cityList) {
                if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                    filtercityList.add(item);
                }
            }
        }
        // Runs even when nothing matched, so the empty-state image is shown instead of the list.
        setAdapter();

    }

    /**
     * In the never-ask-again branch, fine and then coarse permission are checked in turn, and the
     * settings dialog is shown when fine is refused. Otherwise both checks must pass.
     * settingsrequest runs only when the checks return true; otherwise the flow continues only if
     * onRequestPermissionsResult later receives REQUEST_LOCATION.
     */
    public void getLocationPermission() {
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
     * The dialog cannot be cancelled, so the user must either open this app's system settings page
     * or close this screen.
     */
    private void displayNeverAskAgainDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        String message = this.getString(R.string.permissions);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(this.getString(R.string.permitmanul), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI naming this app makes the settings intent open this app's details
                // page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.closeapp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialogBuilder.show();
    }


    /**
     * Each call builds and connects a new GoogleApiClient, which the result callback disconnects.
     * The high-accuracy request (30 s interval, 5 s fastest) only describes the settings needed
     * here; actual fixes come later from getLocation.
     */
    public void settingsrequest() {
        final GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        mGoogleApiClient.connect();


        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // Keeps the resolution dialog from offering the user a choice to suppress it in future.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // The client is only needed for this one check, so it is disconnected as soon as
                // the result arrives.
                mGoogleApiClient.disconnect();
                final Status status = result.getStatus();

                result.getLocationSettingsStates();
                // Status codes other than SUCCESS and RESOLUTION_REQUIRED end the flow without any
                // message.
                switch (status.getStatusCode()) {

                    case LocationSettingsStatusCodes.SUCCESS:

                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {

                            // Shows the system dialog for turning location on. Its outcome arrives
                            // in onActivityResult with request code 1. A failed send is swallowed
                            // and nothing further happens.
                            status.startResolutionForResult(CityActivity.this,
                                    1);

                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }

    /**
     * Tries the cached last location first, which is quick but may be null, and falls back to live
     * updates in getLocationfromClient.
     */
    public void getLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Returns without a fix only when neither fine nor coarse permission is held; either one
        // is enough to continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(CityActivity.this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            currlat = location.getLatitude();
                            currlog = location.getLongitude();
                            // Coordinates are stored as plain decimal strings, for example 28.45
                            // becomes "28.45".
                            PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LATITUDE, currlat + "");
                            PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LONGITUDE, currlog + "");
                            getCityNameWithNativeGPSFunctionality(location);
                        } else {
                            getLocationfromClient();
                        }
                    }
                });

    }

    /**
     * Registers for high-accuracy updates every 20 seconds and removes them on the first non-null
     * fix, so this acts as a one-shot request. If no fix arrives, updates continue until onDestroy
     * removes them.
     */
    public void getLocationfromClient() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(20 * 1000);
        // Stored in a field so the callback can unregister itself and onDestroy can remove it.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                try {
                    LogUtil.showErrorLog("location_client", "" + locationResult);
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {

                            if (mFusedLocationClient != null) {
                                mFusedLocationClient.removeLocationUpdates(locationCallback);
                            }
                            currlat = location.getLatitude();
                            currlog = location.getLongitude();
                            LogUtil.showErrorLog("location_from_client", "" + location);
                            PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LATITUDE, currlat + "");
                            PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LONGITUDE, currlog + "");
                            getCityNameWithNativeGPSFunctionality(location);
                        }

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }


        };
        // Uses the same either-permission rule as getLocation; without a permission no updates are
        // requested.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

    /**
     * Only the first grant result is inspected, which belongs to the first permission in the
     * request.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_LOCATION) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                settingsrequest();
            } else {
                // Records the refusal through PermissionUtil, the same helper whose
                // neverAskAgainSelected check getLocationPermission makes first.
                PermissionUtil.setShouldShowStatus(CityActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            }

        }

    }

    /**
     * First stage of reverse geocoding. A null list, an empty list or a blank locality all hand
     * the location on to getCityNameFromGoogleAPI.
     */
    public void getCityNameWithNativeGPSFunctionality(Location location) {
        try {
            Utility.getCityName(this, location, new OnGeocoderFinishedListener() {
                @Override
                public void onFinished(List<Address> results) {
                    if (results != null) {
                        // The progress dialog is dismissed here only for a non-null result; the
                        // fallback path dismisses it in its own callbacks.
                        ProgressHUD.dismissDialog();
                        try {
                            // Only the first address is used. An empty list or a missing locality
                            // falls back to the Google geocoding response.
                            if (!results.isEmpty() && results.get(0).getLocality() != null
                                    && !results.get(0).getLocality().isEmpty()) {
                                LogUtil.showErrorLog("city", results.get(0).getLocality() + "..");
                                setCity(results.get(0).getLocality());
                            } else {
                                getCityNameFromGoogleAPI(location);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else {
                        getCityNameFromGoogleAPI(location);

                    }

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Second stage: asks Google's geocoding service through Utility and reads the city out of the
     * JSON reply.
     */
    public void getCityNameFromGoogleAPI(Location location) {

        try {
            Utility.getCityFromGoogleApiForLocation(this, location, new GoogleCityAPIResponseListener() {
                @Override
                public void onSuccessCityReponseFromGoogleApi(String responseApi) {
                    ProgressHUD.dismissDialog();
                    LogUtil.showErrorLog("googleresponse", responseApi);
                    try {
                        JSONObject jsonObject = new JSONObject(responseApi);
                        // Defaults to empty, so a reply without a status key is ignored.
                        String status = "";

                        if (jsonObject.has("status")) {
                            status = jsonObject.getString("status");

                            if (status.equalsIgnoreCase("OK")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("results");

                                if (jsonArray.length() > 0) {
                                    // Only the first result is examined, even if later results
                                    // carry a locality.
                                    JSONObject jsonObjectshortaddress = jsonArray.getJSONObject(0);
                                    JSONArray addressComponent = jsonObjectshortaddress.getJSONArray("address_components");
                                    // The city is taken from the address component typed as
                                    // locality. Responses without one, a status other than OK,
                                    // or no results set nothing.
                                    for (int i = 0; i < addressComponent.length(); i++) {
                                        JSONObject jsonObjectaddressname = addressComponent.getJSONObject(i);
                                        if (!Utility.isLocality(jsonObjectaddressname)) {
                                            continue;
                                        }
                                        // getString throws when long_name is missing; the catch
                                        // below absorbs it and no city is set.
                                        String shortAddressName = jsonObjectaddressname.getString("long_name");
                                        LogUtil.showErrorLog("city", shortAddressName + "..");
                                        if (!shortAddressName.isEmpty()) {
                                            setCity(shortAddressName);
                                        }
                                        // Stops at the first locality component, even when its
                                        // name is empty.
                                        break;
                                    }


                                }

                            }
                        }

                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onFailureCityReponseFromGoogleApi(String responseApi) {
                    ProgressHUD.dismissDialog();
                    // On failure, the failure text is shown as a short toast and no city is
                    // stored.
                    ToastUtil.showToastShort(getApplicationContext(), responseApi);

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Check for the integer request code originally supplied to startResolutionForResult().
        super.onActivityResult(requestCode, resultCode, intent);
        // A result of -1 (RESULT_OK) means location was switched on, so a fix is fetched. A result
        // of 0 (RESULT_CANCELED) reruns the settings check and asks again.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == -1) {
                getLocation();
            } else if (resultCode == 0) {
                settingsrequest();
            }
        }

    }


    /**
     * Matches a detected city name against cityList by case-insensitive equality, treating Gurgaon
     * as Gurugram. A match stores that item. Otherwise the Gurugram item found during the same
     * loop is stored, or empty strings if the list has none. Example: for "Gurgaon" with a
     * Gurugram item of id "5" and stored id "3", the item matches, clearCart runs, Gurugram and 5
     * are saved, and getLabId follows.
     */
    public void setCity(String city) {
        boolean result = false;
        String lab_id = "", lab_city="";
        for (CityItem item : cityList) {
            String cityname="";
            // The alias is resolved inside the loop, so it gives the same cityname for every item.
            if(city.equalsIgnoreCase("Gurugram")|| city.equalsIgnoreCase("Gurgaon"))
                cityname="Gurugram";
            else
                cityname=city;

            if (item.getName().toLowerCase().equalsIgnoreCase(cityname.toLowerCase())) {
                LogUtil.showErrorLog("city1",item.getId()+"..");
                LogUtil.showErrorLog("city2",  PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY_ID, "")+"..");
                // Compared with the stored id before it is overwritten just below, so an unchanged
                // city keeps its cart.
                if (!item.getId().equalsIgnoreCase(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY_ID, "")))
                    clearCart();
                result = true;
                PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.CITY, item.getName());
                PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.CITY_ID, item.getId());

            }

            // Gurugram is the fallback city when the detected one is not in the list
            if (item.getName().equalsIgnoreCase("Gurugram")) {
                lab_id = item.getId();
                lab_city = item.getName();

            }

        }
        // result stays false only when no item matched. The fallback id is compared with the
        // stored one before saving, as on the match path.
        if (!result) {
            if(!lab_id.equalsIgnoreCase(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY_ID, "")))
                clearCart();

            PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.CITY, lab_city);
            PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.CITY_ID, lab_id);
        }

        // The clear-cart and lab-id replies are told apart in handleResponse by their paths.
        getLabId();


    }


    /**
     * NEW_TASK with CLEAR_TASK discards the existing back stack, so HomeActivity starts fresh with
     * isCity set.
     */
    public void setHome() {
        HomeActivity.isCity = true;
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Without a connection nothing is requested, and cityList stays empty.
     */
    public void getCityList() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.activeCities("Home/ActiveCities");

        }
    }

    /**
     * Clears the cart on the server. Local cart preferences are reset only when the reply reports
     * Success.
     */
    public void clearCart() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.clearCart("Order/ClearCart");
        }
    }

    /**
     * Sends the stored city name, not its id, so CITY must be saved before this is called.
     */
    public void getLabId() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.getLabId(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY, ""), "Home/LabId");
        }
    }

    @Override
    public void handleResponse(String response, String url) {
        // Dismissed first because every request in this class shows the progress dialog before
        // sending.
        ProgressHUD.dismissDialog();
        if (url.equalsIgnoreCase("Home/ActiveCities")) {
            try {
                Gson gson = new Gson();
                CityResponse cityResponse = gson.fromJson(response, CityResponse.class);
                // Replaces the list rather than merging it, then shows every city via filter with
                // empty text, ignoring any search text already typed.
                cityList = cityResponse.getItem();
                filter("");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (url.equalsIgnoreCase("Home/LabId")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optString yields an empty string when lab_id is missing, so an empty LAB_ID is
                // stored and HomeActivity still opens.
                String lab_id = jsonObject.optString("lab_id");
                PreferenceUtil.setStringPrefs(this, PreferenceUtil.LAB_ID, lab_id);
                setHome();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (url.equalsIgnoreCase("Order/ClearCart")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String msg = jsonObject.optString("item");
                // Any other item value leaves CARTCOUNT and CARTDATA unchanged.
                if (msg.equalsIgnoreCase("Success")) {
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTCOUNT, "0");
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.CARTDATA, "");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void handleErrorMessage(String msg, String url) {
        // Only hides the progress dialog; the failed step is not retried and no message is shown.
        ProgressHUD.dismissDialog();
    }


    /**
     * The builder in settingsrequest registers these connection callbacks, but they need no action
     * because the settings-result callback drives the flow.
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

    @Override
    public void onCityClick(int pos) {
        // pos indexes filtercityList, the list given to the adapter, so it stays correct while a
        // search filter is active.
        if (!filtercityList.get(pos).getId().equalsIgnoreCase(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY_ID, "")))
            clearCart();
        PreferenceUtil.setStringPrefs(this, PreferenceUtil.CITY, filtercityList.get(pos).getName());
        PreferenceUtil.setStringPrefs(this, PreferenceUtil.CITY_ID, filtercityList.get(pos).getId());
        getLabId();
    }

    @Override
    public void onMainCityClick(int pos) {

    }

    /**
     * Builds a new adapter on every call, wrapping the filtercityList object itself.
     */
    public void setAdapter() {
        if (filtercityList.size() > 0) {
            CityAdapter adapter = new CityAdapter(this, filtercityList, this);
            binding.rvCitylist.setAdapter(adapter);
            binding.rvCitylist.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            binding.rvCitylist.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes live updates if getLocationfromClient registered them.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        // Set whenever this screen is destroyed, whether or not a city was chosen.
        HomeActivity.isFresh =true;
    }
}
