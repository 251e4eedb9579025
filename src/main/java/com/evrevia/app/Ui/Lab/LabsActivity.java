/*
 * Finds diagnostic labs either by the device's location or by a state and city the user picks. It
 * then shows them in a list whose rows can open map directions. init wires the controls and starts
 * two chains at once: the state list, and the location chain. The location chain runs
 * getLocationPermission, settingsrequest, getLocation or getLocationfromClient, then onLocation
 * and getNearByLabs. Every server reply comes back through handleResponse or handleErrorMessage
 * and is routed by its relative URL. stateList, cityList and labList are shared with the spinners
 * and adapter that are built on them, so positions index these lists directly.
 */
package com.evrevia.app.Ui.Lab;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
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
import com.evrevia.app.Ui.Listener.LabListener;
import com.evrevia.app.Ui.Models.NearLabs.LabResponse;
import com.evrevia.app.Ui.Models.NearLabs.StoreResponseItem;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PermissionUtil;
import com.evrevia.app.base.util.PermissionUtils;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityLabsBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lab locator (home cvLab). On open it asks for the location and lists the labs near it
 * (Home/GetNaerBySoreData); llGps repeats that. llChangeLocation reopens the options: a state
 * (Home/ActiveStates), then a city with labs in it (Home/SatateCity/{state}), and tvSubmit lists
 * that city's labs (Home/GetSoreDatav1). Directions open a map for the lab's coordinates.
 */
public class LabsActivity extends AppCompatActivity implements IScreen, LabListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    ActivityLabsBinding binding;
    /**
     * handleResponse and handleErrorMessage tell calls apart only by the relative URL strings
     * passed to this object below. A renamed endpoint must therefore be changed in both places.
     */
    ApiRequest apiRequest;
    /**
     * Replaced, not cleared, on each lab reply, and setLabs then builds a new LabAdapter on it.
     * This keeps onDirectionClick's positions in step with the rows shown.
     */
    ArrayList<StoreResponseItem> labList = new ArrayList<>();
    /**
     * Index 0 is always the "Select State" placeholder, so spinner position n is stateList entry
     * n, and position 0 means nothing chosen.
     */
    ArrayList<String> stateList = new ArrayList<>();
    /**
     * Index 0 is the "Select City" placeholder, so city spinner positions line up with this list
     * the same way.
     */
    ArrayList<String> cityList = new ArrayList<>();
    /**
     * onActivityResult resumes the location chain only for this code with RESULT_OK.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 0x1;
    /**
     * One code is used for both the fine and the coarse requests, and onRequestPermissionsResult
     * reads only the first grant result.
     */
    protected static final int REQUEST_LOCATION = 2;

    /**
     * Kept in fields only for the live-update path, so a pending update can be removed before a
     * new request and in onDestroy.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_labs);
        // Must exist before init runs, because init calls getStates and may reach a lab request
        // straight away.
        apiRequest = new ApiRequest(this, this);
        init();
    }

    public void init() {
        binding.header.tvTitle.setText("Labs Near Me");
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // llOptions (GPS, state/city, submit) shows until labs are listed; then llSearch shows the
        // label with "change location", which brings the options back.
        binding.llOptions.setVisibility(View.VISIBLE);
        binding.llSearch.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
        binding.ivEmpty.setVisibility(View.GONE);
        // Shows the placeholder in the city spinner before any state has been chosen.
        setCities();

        binding.llGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocationPermission();
            }
        });
        binding.llChangeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llOptions.setVisibility(View.VISIBLE);
                binding.llSearch.setVisibility(View.GONE);
            }
        });
        binding.spinState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing and then calling setCities leaves only the placeholder, so a city of
                // the previous state can't stay selected while the new cities load.
                cityList.clear();
                setCities();
                // Only a real state at position 1 or above asks for its cities; the placeholder
                // row at 0 sends nothing.
                if (position > 0) {
                    getLabCities(stateList.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses <= 0 because 0 is the placeholder and -1 is what getSelectedItemPosition
                // gives when nothing is selected.
                if (binding.spinState.getSelectedItemPosition() <= 0) {
                    ToastUtil.showToastLong(getApplicationContext(), "Select state.");
                } else if (binding.spinCity.getSelectedItemPosition() <= 0) {
                    ToastUtil.showToastLong(getApplicationContext(), "Select city.");
                } else {
                    // The selected positions index stateList and cityList directly, which holds
                    // because each spinner's adapter is built on that same list.
                    getLabs(stateList.get(binding.spinState.getSelectedItemPosition()), cityList.get(binding.spinCity.getSelectedItemPosition()));
                }
            }
        });
        getStates();
        getLocationPermission();
    }

    /**
     * Adds the placeholder only to an empty list, so callers that clear and refill the list add it
     * themselves first. The adapter is rebuilt on every call so the spinner shows the list as it
     * is now.
     */
    public void setCities() {
        if (cityList.size() == 0) {
            cityList.add("Select City");
        }
        binding.spinCity.setAdapter(new ArrayAdapter<String>(this, R.layout.layout_spinner, cityList));
    }

    /**
     * Skipped without notice when offline, and unlike the other requests it shows no progress
     * indicator.
     */
    public void getStates() {
        if (NetworkUtil.checkInternetConnection(this)) {
            apiRequest.states("Home/ActiveStates");
        }
    }

    public void getLabCities(String state) {
        if (NetworkUtil.checkInternetConnection(this)) {
            binding.progress.setVisibility(View.VISIBLE);
            // Sends the state's name as shown in the spinner, not an id.
            apiRequest.getLabCities(state, "Home/SatateCity");
        }
    }

    /**
     * getLabs sends its second argument as Locality and its first as state_name.
     */
    public void getLabs(String state, String city) {
        if (NetworkUtil.checkInternetConnection(this)) {
            binding.progress.setVisibility(View.VISIBLE);
            // The label is set before the reply, so it still names the city if the call fails and
            // the empty image shows.
            binding.tvLabel.setText("Labs in " + city);
            apiRequest.getLabs(state, city, "50", "1", "Home/GetSoreDatav1");
        }
    }

    /**
     * getNearByLabs sends its arguments in order as lat, log, city, radious, limit and page.
     */
    public void getNearByLabs(double lat, double lng) {
        if (NetworkUtil.checkInternetConnection(this)) {
            binding.progress.setVisibility(View.VISIBLE);
            binding.tvLabel.setText("Labs near you");
            // Coordinates go as decimal strings made by concatenation, e.g. 12.9716 becomes
            // "12.9716". The city is the saved CITY preference, or "" if none is saved.
            apiRequest.getNearByLabs(lat + "", lng + "", PreferenceUtil.getStringPrefs(this, PreferenceUtil.CITY, ""),
                    "10", "50", "1", "Home/GetNaerBySoreData");
        }
    }

    /**
     * Runs after both successful and failed lab calls, so the options panel always hides once a
     * lab query ends. An empty list shows ivEmpty instead of rows.
     */
    public void setLabs() {
        binding.llOptions.setVisibility(View.GONE);
        binding.llSearch.setVisibility(View.VISIBLE);
        if (labList.size() > 0) {
            binding.rvList.setAdapter(new LabAdapter(this, labList, this));
            binding.rvList.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            binding.rvList.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Names from {"item":[{"name":..}]} (objects or plain strings).
     */
    public ArrayList<String> getNames(String response) throws Exception {
        // A missing "item" array gives an empty list, and malformed JSON throws, which
        // handleResponse catches. An object without "name" adds an empty string. Example:
        // {"item":[{"name":"A"},"B"]} yields [A, B].
        ArrayList<String> names = new ArrayList<>();
        JSONArray jsonArray = new JSONObject(response).optJSONArray("item");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                Object item = jsonArray.get(i);
                names.add(item instanceof JSONObject ? ((JSONObject) item).optString("name") : String.valueOf(item));
            }
        }
        return names;
    }

    @Override
    public void handleResponse(String response, String url) {
        // Hidden for every reply, including the states call that never showed it.
        binding.progress.setVisibility(View.GONE);
        if (url.equalsIgnoreCase("Home/ActiveStates")) {
            try {
                stateList.clear();
                stateList.add("Select State");
                stateList.addAll(getNames(response));
                binding.spinState.setAdapter(new ArrayAdapter<String>(this, R.layout.layout_spinner, stateList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.equalsIgnoreCase("Home/SatateCity")) {
            try {
                cityList.clear();
                cityList.add("Select City");
                cityList.addAll(getNames(response));
                // The list already holds the placeholder here, so setCities only rebuilds the
                // adapter and adds no second placeholder.
                setCities();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.equalsIgnoreCase("Home/GetNaerBySoreData") || url.equalsIgnoreCase("Home/GetSoreDatav1")) {
            try {
                // A body that Gson can't parse, or one without storeResponse, leaves an empty
                // list. setLabs then shows the empty image instead of the previous labs.
                LabResponse labResponse = new Gson().fromJson(response, LabResponse.class);
                labList = labResponse.getStoreResponse() != null ? labResponse.getStoreResponse() : new ArrayList<StoreResponseItem>();
            } catch (Exception e) {
                e.printStackTrace();
                labList = new ArrayList<>();
            }
            setLabs();
        }
    }

    @Override
    public void handleErrorMessage(String msg, String url) {
        binding.progress.setVisibility(View.GONE);
        // Only lab failures change the screen; a failed state or city call just hides the progress
        // and leaves the spinners as they were.
        if (url.equalsIgnoreCase("Home/GetNaerBySoreData") || url.equalsIgnoreCase("Home/GetSoreDatav1")) {
            labList = new ArrayList<>();
            setLabs();
        }
    }

    @Override
    public void onDirectionClick(int position) {
        // Returns without action for a position outside labList.
        if (position < 0 || position >= labList.size()) {
            return;
        }
        StoreResponseItem item = labList.get(position);
        // Uses "lat,lng" (e.g. "12.97,77.59") when Utility.checkforNullorEmpty accepts both
        // values. Otherwise it uses the encoded business name plus address as a search query.
        String destination = Utility.checkforNullorEmpty(item.getLatitude()) && Utility.checkforNullorEmpty(item.getLongitude())
                ? item.getLatitude() + "," + item.getLongitude() : Uri.encode(item.getStoreBusinessName() + " " + item.getAddress());
        try {
            // A geo: URI can be taken by any installed map app. If none handles it, a web maps URL
            // is tried for a browser, and a toast shows as the last resort.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + destination)));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + destination)));
            } catch (ActivityNotFoundException e1) {
                ToastUtil.showToastLong(getApplicationContext(), "No map app found.");
            }
        }
    }

    public void getLocationPermission() {
        // Goes on to the settings check only when PermissionUtils.checkPermission returns true for
        // both permissions. Results sent back with REQUEST_LOCATION are handled in
        // onRequestPermissionsResult.
        if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)
                && PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION)) {
            settingsrequest();
        }
    }

    /**
     * Asks Play services whether the device settings allow a high-accuracy request. SUCCESS goes
     * straight to getLocation. RESOLUTION_REQUIRED shows the system dialog, whose answer arrives
     * in onActivityResult. Any other status ends the chain with no lab fetch.
     */
    public void settingsrequest() {
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        // Each call builds, connects and, in the result callback, disconnects its own client, so
        // nothing is kept between GPS taps.
        mGoogleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // These 30 s and 5 s intervals only describe the request being checked; this request is
        // never used to receive updates.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                mGoogleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(LabsActivity.this, REQUEST_CHECK_SETTINGS);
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
        // Goes on if either fine or coarse is granted, and stops without notice only when neither
        // is.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(LabsActivity.this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A null last location means no cached fix, so a live update is requested
                        // instead.
                        if (location != null) {
                            onLocation(location);
                        } else {
                            getLocationfromClient();
                        }
                    }
                });
    }

    public void getLocationfromClient() {
        // Removes any earlier callback first, so repeated GPS taps don't leave several update
        // streams running.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The callback below removes itself after the first non-null fix, so each call produces at
        // most one onLocation despite the 20 s interval.
        request.setInterval(20 * 1000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // The first non-null location in a batch wins, and the rest of the batch is
                // skipped.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        mFusedLocationClient.removeLocationUpdates(this);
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
        // A null Looper delivers updates on the calling thread's looper, which here is the main
        // thread.
        mFusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

    public void onLocation(Location location) {
        // Saves the coordinates as strings in preferences before fetching, so they outlast this
        // screen.
        PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LATITUDE, location.getLatitude() + "");
        PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LONGITUDE, location.getLongitude() + "");
        getNearByLabs(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // Granting restarts the chain at the settings check; a denial leaves the state and
            // city options as the way to find labs.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                settingsrequest();
            } else {
                // Without the location the user picks a state and city instead.
                PermissionUtil.setShouldShowStatus(LabsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {
                // The user accepted the settings change; cancelling the dialog ends the location
                // chain.
                getLocation();
            }
        }
    }

    /**
     * Left empty because the settings check uses its own result callback, not connection events.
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops any live update still pending, so the callback can't reach onLocation after the
        // activity is gone.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }
}
