/*
 * Lets the user pick a spot on a map from a GPS fix, by panning the map or through
 * place-autocomplete search, then fill in a form (house number, street, pincode, state, city,
 * type) and send it to the server as a new or edited address. onCreate runs the permission check,
 * then settingsrequest checks the device location settings, and getLocation then sets up the map,
 * arms a delayed distance check and asks for one fused location fix. Every network reply comes
 * back through handleResponse, which branches on the request type string. The last chosen
 * coordinates are kept in the LATITUDE1/LONGITUDE1 preferences, which onMapReady reads to place
 * its marker and camera. The flags plot, isfirsttime, saveLocation and showDistance decide when
 * the map is redrawn and when the distance message may show.
 */
package com.evrevia.app.Ui.Address;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Address.Adapter.PlaceAdapter;
import com.evrevia.app.Ui.Address.Listener.PlaceListener;
import com.evrevia.app.Ui.Models.Address.AddressRequest;
import com.evrevia.app.Ui.Models.AddressList.AddressListItem;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DeviceInfoUtil;
import com.evrevia.app.base.util.GoogleCityAPIResponseListener;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PermissionUtil;
import com.evrevia.app.base.util.PermissionUtils;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityAddAddressBinding;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, place-pick listener, network-response screen, map-ready
 * callback and API-client callback, so every one of those callbacks works on the fields of this
 * one instance.
 */
public class AddAddressActivity extends AppCompatActivity implements View.OnClickListener, PlaceListener ,
        IScreen, OnMapReadyCallback ,GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code passed to startResolutionForResult in settingsrequest and matched again in
     * onActivityResult.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 0x1;
    /**
     * Request code passed to PermissionUtils.checkPermission and matched in
     * onRequestPermissionsResult.
     */
    protected static final int REQUEST_LOCATION = 0x2;
    /**
     * Replaced by a fresh ApiRequest before each call, so this field only holds the most recent
     * request object.
     */
    ApiRequest apiRequest;
    /**
     * Debounce timer for the search box: it is cancelled on every keystroke and a new one is
     * started after each edit.
     */
    Timer timer;
    /**
     * Holds the description strings from the latest autocomplete reply; it is rebuilt from scratch
     * on every reply.
     */
    ArrayList resultList;
    private static final String LOG_TAG = "LOG_TAG";

    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";
    ActivityAddAddressBinding binding;

    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Client used for location updates; getLocationfromClient recreates it on each call, and
     * onDestroy removes its callback.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Current update callback; kept in a field so that getLocationfromClient and onDestroy can
     * unregister it.
     */
    private com.google.android.gms.location.LocationCallback locationCallback;
    private LocationRequest locationRequest;

    GoogleMap mMap;
    /**
     * Device position from the first fix only (see saveLocation), used as the origin in
     * checkLocation; it stays 0.0 until a fix arrives.
     */
    double currlat = 0.0;
    double currlog = 0.0;

    View mapView;
    /**
     * The camera move and idle handlers check this flag; it is not reassigned anywhere in this
     * class.
     */
    boolean startPick = true;
    /**
     * Map centre at the last camera idle, kept as text and sent as the saved coordinates. Both
     * strings stay empty until the camera has settled at least once.
     */
    String piclat = "";
    String picLong = "";
    /**
     * Guards onMapReady so that location fixes redraw the map only once; the GPS button clears it
     * so the next fix redraws again.
     */
    boolean plot = false;
    /**
     * Last address text shown in tvLocation, set from a reverse-geocode reply or from a tapped
     * search suggestion.
     */
    String currentaddress = "";
    Bitmap smallMarker;

    /**
     * Index 0 always holds the "Select City" placeholder, which is why validate rejects a selected
     * position of 0 or less.
     */
    ArrayList<String> cityList = new ArrayList<>();
    ArrayList<String> stateList = new ArrayList<>();
    String tag = "";

    /**
     * Maps a display name to its server id; addAddress looks ids up by the selected spinner text.
     * If two entries share a name, the later id wins.
     */
    HashMap<String, String> cityMap = new HashMap<>();
    HashMap<String, String> stateMap = new HashMap<>();

    ArrayAdapter stateAdapter = null;
    ArrayAdapter cityAdapter = null;

    /**
     * Last postal_code found in a geocode reply; tvNext copies it into the pincode field.
     */
    String postalcode="";

    /**
     * "0" marks a new address and any other value marks an edit; setState, setCity and addAddress
     * all branch on this.
     */
    String addressId = "0";
    boolean isEdit = false;

    /**
     * In edit mode, makes the first location fix show the saved address's coordinates instead of
     * the device position.
     */
    boolean isfirsttime = false;
    /**
     * Stays false until waitTime's delay has passed, so checkLocation does nothing before then.
     */
    boolean showDistance = false;
    /**
     * Cleared after the first fix, so currlat and currlog keep that first position for the life of
     * the activity.
     */
    boolean saveLocation = true;
    /**
     * Only set in edit mode; setState and setCity dereference it whenever addressId is not "0".
     */
    AddressListItem addressListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must be inflated before init and the permission flow touch any views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        Utility.webEngageScreenTag(AppConstants.TAG_ADD_ADDRES);
        apiRequest = new ApiRequest(this, this);
        // Starts the permission, then settings, then map/location chain; its results arrive
        // asynchronously, after init has run.
        getLocationPermission();
        init();
        backPressCallBack();
    }

    /**
     * Prepares the form's spinners, reads the add or edit mode from the intent, requests the state
     * list and wires the search box and click handlers.
     */
    public void init() {
        // The city spinner starts with only the placeholder, until a state is picked and its
        // cities load.
        cityList.add("Select City");
        setCity();
        binding.addAddress.spinState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select State" placeholder. Any other position looks up the
                // state id by its name and requests that state's cities. Going back to the
                // placeholder resets the city list to the placeholder alone.
                if (position != 0) {
                    cities(stateMap.get(binding.addAddress.spinState.getSelectedItem().toString()));
                } else {
                    cityList.clear();
                    cityMap.clear();
                    cityList.add("Select City");
                    setCity();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Scales the marker drawable to 85 by 90 pixels without filtering.
        smallMarker = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.bluelocation)).getBitmap(), 85, 90, false);

        // With no TYPE extra, neither branch runs: the title is not changed and addressId stays
        // "0", so a save goes through the add path.
        if (getIntent().hasExtra(AppConstants.TYPE)) {
            if (getIntent().getStringExtra(AppConstants.TYPE).equalsIgnoreCase(AppConstants.ADD)) {
                binding.header.tvTitle.setText(R.string.add_new_address);
                addressId = "0";
                isEdit = false;
            } else if (getIntent().getStringExtra(AppConstants.TYPE).equalsIgnoreCase(AppConstants.EDIT)) {
                binding.header.tvTitle.setText(R.string.edit_address);
                isEdit = true;
                isfirsttime = true;
                // Edit mode needs the ADDRESS_DATA extra; its id becomes addressId, which later
                // routes the save to editAddress.
                addressListItem = (AddressListItem) getIntent().getSerializableExtra(AppConstants.ADDRESS_DATA);
                addressId = addressListItem.getId();
                binding.addAddress.etHno.setText(addressListItem.getAddress1());
                binding.addAddress.etPinCode.setText(addressListItem.getPincode());
                binding.addAddress.etLandMark.setText(addressListItem.getLocality());
                // The type is matched case-insensitively. Any other value leaves tag empty, so
                // validate will ask the user to choose a type.
                if (addressListItem.getAddressType().equalsIgnoreCase("home")) {
                    binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blue_bg);
                    binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.white));
                    tag = "home";
                } else if(addressListItem.getAddressType().equalsIgnoreCase("work")){
                    binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blue_bg);
                    binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.white));
                    tag = "work";
                }else if(addressListItem.getAddressType().equalsIgnoreCase("others")){
                    binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blue_bg);
                    binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.white));
                    tag = "others";
                    binding.addAddress.etOtherTag.setVisibility(View.VISIBLE);
                    binding.addAddress.etOtherTag.setVisibility(View.VISIBLE);
                    // checkforNullorEmpty returns true for a string with content, as its negated
                    // use in validate shows, so the saved tag text is filled in only when present.
                    if(Utility.checkforNullorEmpty(addressListItem.getOtherAddressValue())){
                        binding.addAddress.etOtherTag.setText(addressListItem.getOtherAddressValue());
                    }
                }


            }
        }

        // The state reply calls setState. In edit mode that selects the saved state, which fires
        // the spinner listener above and loads its cities.
        states();

        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, unlike handleBackPress, which sets
                // RESULT_CANCELED first.
                finish();
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling here means only the last edit within the delay ends in a search.
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit gets a new Timer whose task runs on a background thread, hence the hop
                // to the UI thread before touching views.
                timer = new Timer();
                final long DELAY = 1000; // milliseconds
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Only searches text of three characters or more: "Ban" sends a
                                // request, "Ba" does not. The text is read when the timer fires,
                                // so the latest content is used.
                                if (editable.toString().length() > 2) {
                                    searchAddress(editable.toString());
                                }
                            }
                        });
                    }
                }, DELAY);
            }
        });

        binding.llGps.setOnClickListener(this);
        binding.cvSearch.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.addAddress.ivCloseAddress.setOnClickListener(this);
        binding.addAddress.ivEdit.setOnClickListener(this);
        binding.addAddress.tvClear.setOnClickListener(this);
        binding.addAddress.tvSave.setOnClickListener(this);
        binding.addAddress.tvHome.setOnClickListener(this);
        binding.addAddress.tvOthers.setOnClickListener(this);
        binding.addAddress.tvWork.setOnClickListener(this);
    }

    /**
     * Keeps the fragment's root view so onMapReady can reposition the location button, then asks
     * for the map asynchronously.
     */
    public void setMapView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapView = mapFragment.getView();
        mapFragment.getMapAsync(this);
    }

    /**
     * Routes each reply by its type string: the map replies are matched with contains, the server
     * endpoints with equalsIgnoreCase.
     */
    @Override
    public void handleResponse(String arg0, String type) {
        // Reverse-geocode reply: only the first result is used, every component is scanned for a
        // postal_code type (the last match wins), and its formatted address is shown before
        // checkLocation runs.
        if (type.contains("Googlemap/GeoLocation")) {
            try {
                JSONObject jsonObject = new JSONObject(arg0);
                if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("OK")) {
                    JSONArray resultarray = jsonObject.getJSONArray("results");
                    if (resultarray.length() > 0) {
                        JSONArray addressarray = resultarray.getJSONObject(0).getJSONArray("address_components");
                        for (int i = 0; i < addressarray.length(); i++) {
                            JSONObject address = addressarray.getJSONObject(i);
                            // optJSONArray returns null when "types" is absent; the length call
                            // then throws, and the empty catch below drops the rest of this reply.
                            JSONArray typearray = address.optJSONArray("types");
                            for (int k = 0; k < typearray.length(); k++) {
                                String type1 = typearray.optString(k);
                                if (type1.equalsIgnoreCase("postal_code")) {
                                    postalcode = address.optString("long_name");
                                }
                            }
                        }
                        currentaddress = resultarray.optJSONObject(0).optString("formatted_address");
                        binding.tvLocation.setText(currentaddress);
                        checkLocation();
                    }
                }
            } catch (Exception e) {

            }
        } else if (type.contains("maps/api/place/autocomplete/json")) {
            // The spinner is hidden before parsing, so it also goes away when parsing fails.
            binding.progress.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(arg0);

                JSONArray predsJsonArray = jsonObject.getJSONArray("predictions");


                // Extract the Place descriptions from the results
                resultList = new ArrayList(predsJsonArray.length());
                // Each prediction's description becomes one list row; a prediction without a
                // description throws JSONException and no adapter is set.
                for (int i = 0; i < predsJsonArray.length(); i++) {
                    System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                    System.out.println("============================================================");
                    resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
                }
                // The activity is passed as the PlaceListener, so tapping a row calls onPlaceClick
                // with that description.
                PlaceAdapter adapter = new PlaceAdapter(getApplicationContext(), resultList, this);
                binding.rvPlaceList.setAdapter(adapter);
            } catch (JSONException e) {
                LogUtil.showVerboseLog(LOG_TAG, "Cannot process JSON results");
            }
        } else if (type.contains("maps/api/geocode/json")) {
            // Forward-geocode reply to a tapped suggestion: it takes the postal code, stores the
            // first result's lat/lng in preferences, then redraws the map there through
            // onMapReady.
            binding.progress.setVisibility(View.GONE);
            try {
                LogUtil.showVerboseLog("location", arg0);
                JSONObject jsonObject = new JSONObject(arg0);
                JSONArray resultsArray = jsonObject.getJSONArray("results");
                if (resultsArray.length() > 0) {
                    JSONObject resultObj = resultsArray.getJSONObject(0);
                    JSONArray addressarray = resultObj.optJSONArray("address_components");
                    for (int i = 0; i < addressarray.length(); i++) {
                        JSONObject address = addressarray.getJSONObject(i);
                        JSONArray typearray = address.optJSONArray("types");
                        for (int k = 0; k < typearray.length(); k++) {
                            String type1 = typearray.optString(k);
                            if (type1.equalsIgnoreCase("postal_code")) {
                                postalcode = address.optString("long_name");
                            }
                        }
                    }
                    JSONObject geoObj = resultObj.optJSONObject("geometry");
                    JSONObject locationobj = geoObj.optJSONObject("location");
                    // The combined "lat,lng" string is only logged.
                    String location = locationobj.optString("lat") + "," + locationobj.optString("lng");
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.LATITUDE1, locationobj.optString("lat"));
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.LONGITUDE1, locationobj.optString("lng"));
                    // onMapReady reads the coordinates just stored, so the marker and camera move
                    // to the geocoded point.
                    onMapReady(mMap);
                    LogUtil.showVerboseLog("location", location);
                    checkLocation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("Home/ActiveStates")) {
            try {
                ProgressHUD.dismissDialog();
                JSONObject jsonObject = new JSONObject(arg0);
                JSONArray jsonArray = jsonObject.optJSONArray("item");
                // The placeholder is added to the list without clearing it, so a second reply
                // would append another full list.
                stateList.add("Select State");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.optJSONObject(i);
                    stateList.add(item.optString("name"));
                    // Maps the display name to its id for the spinner listener and for addAddress.
                    stateMap.put(item.optString("name"), item.optString("id"));
                }
                setState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("Home/CityByStateId")) {
            try {
                ProgressHUD.dismissDialog();
                JSONObject jsonObject = new JSONObject(arg0);
                JSONArray jsonArray = jsonObject.optJSONArray("item");
                cityList.clear();
                cityMap.clear();
                cityList.add("Select City");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.optJSONObject(i);
                    cityList.add(item.optString("name"));
                    cityMap.put(item.optString("name"), item.optString("id"));
                }
                // Rebinds the spinner; in edit mode setCity also selects the saved city by name.
                setCity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("User/Address")) {
            try {
                ProgressHUD.dismissDialog();
                JSONObject jsonObject = new JSONObject(arg0);
                if (jsonObject.optString("status").equalsIgnoreCase("Success")) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    ToastUtil.showToastLong(this, jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The autocomplete spinner is hidden only for autocomplete failures, while the HUD is
     * dismissed on every failure.
     */
    @Override
    public void handleErrorMessage(String arg0, String type) {
        if (type.contains("maps/api/place/autocomplete/json")) {
            binding.progress.setVisibility(View.GONE);
        }
        ProgressHUD.dismissDialog();
    }

    /**
     * Called by the map fragment and again by hand to redraw. Each call adds a marker at the
     * stored coordinates, animates there at zoom 18 and reinstalls the camera listeners, which
     * replaces the earlier ones.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        LogUtil.showErrorLog("called.............","......map");

        // Missing preferences default to "0.0", giving the point (0, 0); for example, stored
        // "12.97" and "77.59" give LatLng(12.97, 77.59).
        LatLng sydney = new LatLng(Double.parseDouble(PreferenceUtil.getStringPrefs(this, PreferenceUtil.LATITUDE1, "0.0")), Double.parseDouble(PreferenceUtil.getStringPrefs(this, PreferenceUtil.LONGITUDE1, "0.0")));
        Marker marker = mMap.addMarker(new MarkerOptions().position(sydney));
        marker.setDraggable(false);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 18));
        // Needs a granted location permission at runtime; the map is first set up from
        // getLocation, which runs after the permission and settings checks.
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);
        // While the camera moves, the marker is cleared and the fixed pin overlay is shown, so the
        // pin marks the point under the map centre.
        mMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                if (startPick) {
                    mMap.clear();
                    binding.llMessage.setVisibility(View.GONE);
                    binding.ivPin.setVisibility(View.VISIBLE);

                } else {
                    binding.ivPin.setVisibility(View.VISIBLE);
                    binding.llMessage.setVisibility(View.VISIBLE);
                }

            }
        });
        // When the camera settles, the centre becomes piclat/picLong and the stored preferences,
        // and it is reverse-geocoded, which updates tvLocation through handleResponse. The
        // animateCamera call above also ends in an idle, so each redraw geocodes its own point
        // again.
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (startPick) {
                    binding.llMessage.setVisibility(View.VISIBLE);
                    piclat = "" + mMap.getCameraPosition().target.latitude;
                    picLong = "" + mMap.getCameraPosition().target.longitude;
                    Location location = new Location("location");
                    location.setLatitude(mMap.getCameraPosition().target.latitude);
                    location.setLongitude(mMap.getCameraPosition().target.longitude);
                    PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LATITUDE1, piclat);
                    PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LONGITUDE1, picLong);
                    getCityNameWithNativeGPSFunctionality(location);

                }
            }
        });


        // Skipped when the fragment view or the looked-up child is missing; otherwise the button
        // is moved to the top with a 300 px top margin and a 40 px right margin.
        if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
            // Get the my-location button view
            View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // position on right top
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // Clearing the bottom rule lets the top alignment added above take effect.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            rlp.setMargins(0, 300, 40, 0);
        }
    }

    /**
     * If a never-ask-again denial was recorded and the fine permission check fails, the settings
     * dialog is shown instead. Otherwise settingsrequest runs only when the checks for both fine
     * and coarse permission return true.
     */
    public void getLocationPermission() {
        // This flag is set through setShouldShowStatus in onRequestPermissionsResult after a
        // denial.
        if (PermissionUtil.neverAskAgainSelected(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)) {
                if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION)) {
                    settingsrequest();
                }
            } else {
                displayNeverAskAgainDialog();
            }
        } else {
            if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)) {
                if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION)) {
                    settingsrequest();
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, and both buttons end the activity; the
     * positive one first opens this app's system details page, where the permission can be granted
     * by hand.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.permissions));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.permitmanul), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                finish();
            }

        });
        builder.setNegativeButton(getString(R.string.cancell), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();

    }

    /**
     * Checks whether the device location settings meet a high-accuracy request. On SUCCESS it goes
     * on to getLocation; on RESOLUTION_REQUIRED it shows the system dialog, whose answer comes
     * back in onActivityResult. Other status codes fall through the switch and stop here.
     */
    public void settingsrequest() {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        googleApiClient.connect();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 30 * 1000 = 30000 ms normal interval and 5000 ms fastest; this request is only used for
        // the settings check.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // The client exists only for this check, so it is disconnected as soon as the
                // result arrives.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(AddAddressActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });
    }

    /**
     * The map is set up first so mMap may exist when the fix arrives; waitTime then arms the
     * delayed distance check before the fix is requested.
     */
    public void getLocation() {
        setMapView();
        waitTime();
        getLocationfromClient();
    }

    /**
     * Removing the previous callback first stops repeated GPS taps from leaving several callbacks
     * registered.
     */
    public void getLocationfromClient() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // A separate local request with a 20 s interval; the field set in settingsrequest is not
        // used here.
        locationRequest.setInterval(20000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                try {
                    LogUtil.showErrorLog("location_client", locationResult + "");
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            if (mFusedLocationClient != null) {
                                // Updates are removed on the first non-null fix, so each call to
                                // this method handles roughly one fix.
                                mFusedLocationClient.removeLocationUpdates(locationCallback);
                            }

                            // Only the first fix of the activity's life sets the distance origin;
                            // later GPS taps do not move it.
                            if(saveLocation){
                                saveLocation = false;
                                currlat = location.getLatitude();
                                currlog = location.getLongitude();
                            }
                            LogUtil.showErrorLog("location_from_client", location.toString() + "");



                            // The device fix is stored first; the edit-mode branch below may
                            // overwrite it with the saved coordinates.
                            PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LATITUDE1, location.getLatitude() + "");
                            PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LONGITUDE1, location.getLongitude() + "");

                            // On the first fix in edit mode, saved coordinates (when both are
                            // present) replace the stored point, the saved street text is shown
                            // and the map is redrawn there. isfirsttime is cleared only on that
                            // path, so an item without coordinates keeps taking the else branch.
                            if (isfirsttime) {
                                String latitude = addressListItem.getLatitude();
                                String longitude = addressListItem.getLongitude();
                                if (Utility.checkforNullorEmpty(latitude) && Utility.checkforNullorEmpty(longitude)) {
                                    isfirsttime = false;
                                    PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LATITUDE1, latitude);
                                    PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.LONGITUDE1, longitude);
                                    binding.tvLocation.setText(addressListItem.getAddress2());
                                    onMapReady(mMap);
                                } else {
                                    getCityNameWithNativeGPSFunctionality(location);
                                    // The plot guard redraws the map only on the first fix after
                                    // plot was cleared; the GPS button clears it again.
                                    if (mMap != null && !plot) {
                                        plot = true;
                                        onMapReady(mMap);
                                    }
                                }

                            } else {
                                getCityNameWithNativeGPSFunctionality(location);
                                if (mMap != null && !plot) {
                                    plot = true;
                                    onMapReady(mMap);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // Updates are requested only when fine or coarse permission is granted; otherwise the
        // callback never fires.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only grantResults[0] is read, which is the first permission in the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    settingsrequest();
                } else {
                    // Records the denial, so the next getLocationPermission call takes the
                    // never-ask-again path; the dialog shown next ends the activity on either
                    // button.
                    PermissionUtil.setShouldShowStatus(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    displayNeverAskAgainDialog();
                }
                break;
        }
    }

    /**
     * Requests the address for the given location from the server.
     */
    public void getCityNameWithNativeGPSFunctionality(Location location)

    {
        // Wraps the reverse-geocode request so that any exception is printed instead of
        // propagating into the map or location callback that called it.
        try {
           getAddressfromLocation(location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse-geocodes through Utility's own callback rather than ApiRequest. On success it parses
     * the postal code and formatted address just like the "Googlemap/GeoLocation" branch, but it
     * does not call checkLocation. On failure it toasts the error message.
     */
    public void getCityNameFromGoogleAPI(Location mCurrentLocation) {

        try {

            Utility.getCityFromGoogleApiForLocation(this, mCurrentLocation, new GoogleCityAPIResponseListener() {

                @Override
                public void onSuccessCityReponseFromGoogleApi(String response) {
                    ProgressHUD.dismissDialog();

                    LogUtil.showErrorLog("googleresponse", response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("OK")) {
                            JSONArray resultarray = jsonObject.getJSONArray("results");
                            if (resultarray.length() > 0) {
                                JSONArray addressarray = resultarray.getJSONObject(0).getJSONArray("address_components");
                                for (int i = 0; i < addressarray.length(); i++) {
                                    JSONObject address = addressarray.getJSONObject(i);
                                    JSONArray typearray = address.optJSONArray("types");
                                    for (int k = 0; k < typearray.length(); k++) {
                                        String type1 = typearray.optString(k);
                                        if (type1.equalsIgnoreCase("postal_code")) {
                                            postalcode = address.optString("long_name");
                                        }
                                    }
                                }
                                currentaddress = resultarray.optJSONObject(0).optString("formatted_address");
                                binding.tvLocation.setText(currentaddress);
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailureCityReponseFromGoogleApi(String errorMessage) {

                    ProgressHUD.dismissDialog();
                    ToastUtil.showToastShort(getApplicationContext(), errorMessage);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Result of the location settings dialog: on acceptance the location flow starts; on cancel
     * settingsrequest runs again, so the dialog comes back until the user accepts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check for the integer request code originally supplied to startResolutionForResult().
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case RESULT_OK:
                        getLocation();
                        break;
                    case RESULT_CANCELED:
                        settingsrequest();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches every registered click by view id.
        switch (v.getId()) {
            case R.id.ivClose:
                // Clearing the text fires the text watcher, but the empty text is under three
                // characters, so no search is sent.
                binding.rvPlaceList.setAdapter(null);
                binding.etSearch.setText("");
                DeviceInfoUtil.hideKeyboard(this);
                binding.rlSearchAlert.setVisibility(View.GONE);
                break;

            case R.id.llGps:
                // Clearing plot lets the next fix redraw the map; the whole permission and
                // settings chain then runs again.
                plot = false;
                getLocationPermission();
                break;

            case R.id.cvSearch:
            // Both the search card and the change link open the search overlay with a slide-up
            // animation.
            case R.id.tvChange:
                binding.rlSearchAlert.setVisibility(View.VISIBLE);
                Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.slide_up);
                binding.rlDetails.startAnimation(bottomUp);
                binding.rlDetails.setVisibility(View.VISIBLE);
                binding.etSearch.requestFocus();
                break;

            case R.id.tvNext:
                // Requires a shown location. It then copies the location text into the street
                // field and the last postal code into the pincode field, overwriting anything
                // typed there before.
                if (TextUtils.isEmpty(binding.tvLocation.getText().toString().trim())) {
                    ToastUtil.showToastLong(getApplicationContext(), "Please select location.");
                    return;
                }
                binding.rlDetails.setVisibility(View.GONE);
                Animation up = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.slide_up);
                binding.addAddress.rlDetails.startAnimation(up);
                binding.addAddress.rlParent.setVisibility(View.VISIBLE);
                binding.addAddress.etStreet.setText(binding.tvLocation.getText().toString());
                try{
                    binding.addAddress.etPinCode.setText(""+postalcode);
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;

            case R.id.ivCloseAddress:
            // Both return from the form to the map stage, hiding the keyboard first.
            case R.id.ivEdit:
                DeviceInfoUtil.hideKeyboard(this);
                Animation down = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.slide_down);
                binding.addAddress.rlDetails.startAnimation(down);
                binding.addAddress.rlParent.setVisibility(View.GONE);
                binding.rlAddressDetails.setVisibility(View.VISIBLE);
                break;

            case R.id.tvSave:
                // Nothing is sent unless every field passes validate.
                if (validate()) {
                    DeviceInfoUtil.hideKeyboard(this);
                    addAddress();
                }
                break;

            case R.id.tvClear:
                // Clears part of the form; see reset.
                reset();
                break;


            // The three type views act as one choice: the chosen view is filled, the others are
            // outlined, and the other-tag field is hidden and emptied.
            case R.id.tvHome:
                binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blue_bg);
                binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.white));
                binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.etOtherTag.setVisibility(View.GONE);
                binding.addAddress.etOtherTag.setText("");
                tag = "home";
                break;

            case R.id.tvWork:
                binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blue_bg);
                binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.white));
                binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.etOtherTag.setVisibility(View.GONE);
                binding.addAddress.etOtherTag.setText("");
                tag = "work";
                break;

            // Unlike home and work, choosing others keeps any text already in the other-tag field.
            case R.id.tvOthers:
                binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blue_bg);
                binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.white));
                binding.addAddress.etOtherTag.setVisibility(View.VISIBLE);
                tag = "others";
                break;


        }
    }


    /**
     * URL-encodes the query as UTF-8, for example "MG Road" becomes "MG+Road". The type string
     * routes the reply to the autocomplete branch. Nothing is sent while offline.
     */
    public void searchAddress(String address) {
        if (NetworkUtil.checkInternetConnection(this)) {
            try {
                binding.progress.setVisibility(View.VISIBLE);
                apiRequest = new ApiRequest(this, this);
                apiRequest.searchAddress(URLEncoder.encode(address, "utf8"), "maps/api/place/autocomplete/json");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forward-geocodes a chosen suggestion; the reply is handled by the "maps/api/geocode/json"
     * branch.
     */
    public void getLocationfromAddress(String address) {
        if (NetworkUtil.checkInternetConnection(this)) {
            try {
                binding.progress.setVisibility(View.VISIBLE);
                apiRequest = new ApiRequest(this, this);
                apiRequest.getLocationfromAddress(URLEncoder.encode(address, "utf8"), "maps/api/geocode/json");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reverse-geocodes a point without showing a spinner; while offline nothing is sent and
     * tvLocation keeps its old text.
     */
    public void getAddressfromLocation(Location location) {
        if (NetworkUtil.checkInternetConnection(this)) {
            try {
                apiRequest = new ApiRequest(this, this);
                apiRequest.getAddressfromLocation(location.getLatitude() + "", location.getLongitude() + "", "Googlemap/GeoLocation");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPlaceClick(String address) {
        // The tapped text is shown at once; the coordinates follow in the geocode reply, whose map
        // redraw then updates piclat/picLong on camera idle and may replace this text with the
        // formatted address.
        currentaddress = address;
        binding.tvLocation.setText(address);
        binding.etSearch.setText("");
        DeviceInfoUtil.hideKeyboard(this);
        binding.rvPlaceList.setAdapter(null);
        binding.rlSearchAlert.setVisibility(View.GONE);
        getLocationfromAddress(address);
    }


    /**
     * Shows a non-cancelable HUD that is dismissed in the states reply branch or in
     * handleErrorMessage.
     */
    public void states() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest = new ApiRequest(this, this);
            apiRequest.states("Home/ActiveStates");
        }
    }


    /**
     * Loads the cities of one state id; the reply rebuilds cityList and cityMap.
     */
    public void cities(String stateId) {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest = new ApiRequest(this, this);
            apiRequest.cityByStateId(stateId, "Home/CityByStateId");
        }
    }

    /**
     * In edit mode the saved state is selected by display name; ArrayAdapter.getPosition gives -1
     * when that name is not in the list.
     */
    public void setState() {
         stateAdapter = new ArrayAdapter<String>(this, R.layout.layout_spinner, stateList);
        binding.addAddress.spinState.setAdapter(stateAdapter);
        if (!addressId.equalsIgnoreCase("0")) {
            LogUtil.showErrorLog("State",addressListItem.getStateName()+"...");
            binding.addAddress.spinState.setSelection(stateAdapter.getPosition(addressListItem.getStateName()));
        }
    }

    /**
     * Also called from init and from the state listener. In edit mode it selects the saved city by
     * name, which only matches once that state's cities have loaded.
     */
    public void setCity() {
        cityAdapter = new ArrayAdapter<String>(this, R.layout.layout_spinner, cityList);
        binding.addAddress.spinCity.setAdapter(cityAdapter);
        if (!addressId.equalsIgnoreCase("0")) {
            LogUtil.showErrorLog("City",addressListItem.getCityName()+"...");
            binding.addAddress.spinCity.setSelection(cityAdapter.getPosition(addressListItem.getCityName()));
        }
    }

    /**
     * Clears the house number, landmark and type. Street, pincode and other-tag text are kept.
     * Selecting state 0 fires the state listener, which resets the city list.
     */
    public void reset() {
        binding.addAddress.etHno.setText("");
        binding.addAddress.etLandMark.setText("");
        tag = "";
        binding.addAddress.spinState.setSelection(0);
        binding.addAddress.spinCity.setSelection(0);

        binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blueborder_bg);
        binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blueborder_bg);
        binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blueborder_bg);
        binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.black));
        binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.black));
        binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Checks the fields in a fixed order and toasts only the first failure. The pincode needs at
     * least 6 characters after trimming: "56001" fails, while "560001" passes. This method checks
     * neither a maximum length nor digits only.
     */
    public boolean validate() {
        if (TextUtils.isEmpty(tag)) {
            ToastUtil.showToastLong(this, getString(R.string.select_type));
            return false;
        }
        if (tag.equalsIgnoreCase("others")) {
            if(!Utility.checkforNullorEmpty(binding.addAddress.etOtherTag.getText().toString())){
                ToastUtil.showToastLong(this, getString(R.string.saveastag));
                return false;
            }

        }
        if (TextUtils.isEmpty(binding.addAddress.etHno.getText().toString().trim())) {
            ToastUtil.showToastLong(this, getString(R.string.enter_building_no_house_no_flat_no_plot_no));
            return false;
        }
        if (TextUtils.isEmpty(binding.addAddress.etStreet.getText().toString().trim())) {
            ToastUtil.showToastLong(this, getString(R.string.enter_street_area));
            return false;
        }
        if (TextUtils.isEmpty(binding.addAddress.etPinCode.getText().toString().trim())) {
            ToastUtil.showToastLong(this, getString(R.string.enter_pincode));
            return false;
        }
        if (binding.addAddress.etPinCode.getText().toString().trim().length() < 6) {
            ToastUtil.showToastLong(this, getString(R.string.enter_vpincode));
            return false;
        }
        if (binding.addAddress.spinState.getSelectedItemPosition() <= 0) {
            ToastUtil.showToastLong(this, getString(R.string.select_state));
            return false;
        }
        if (binding.addAddress.spinCity.getSelectedItemPosition() <= 0) {
            ToastUtil.showToastLong(this, getString(R.string.select_city));
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the form. Locality and landmark both take the landmark field, state
     * and city ids come from the maps by displayed name, and the coordinates come from
     * piclat/picLong, which are empty if the camera never settled. Both add and edit report back
     * under "User/Address".
     */
    public void addAddress() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            AddressRequest request = new AddressRequest();
            request.setAddress1(binding.addAddress.etHno.getText().toString());
            request.setAddress2(binding.addAddress.etStreet.getText().toString());
            request.setAddressType(tag);
            request.setOtherAddressValue(binding.addAddress.etOtherTag.getText().toString());
            request.setId(addressId);
            request.setPinCode(binding.addAddress.etPinCode.getText().toString());
            request.setCityId(cityMap.get(binding.addAddress.spinCity.getSelectedItem().toString()));
            request.setStateId(stateMap.get(binding.addAddress.spinState.getSelectedItem().toString()));
            request.setUserId(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""));
            request.setLocality(binding.addAddress.etLandMark.getText().toString());
            request.setLandmark(binding.addAddress.etLandMark.getText().toString());
            request.setLatitude(piclat);
            request.setLongitude(picLong);
            apiRequest = new ApiRequest(this, this);
            if (addressId.equalsIgnoreCase("0")) {
                // The analytics event is sent right after the add request is queued, before the
                // server replies.
                apiRequest.addAddress(request, "User/Address");
                setWebEngageEvent();
            } else {
                apiRequest.editAddress(request, "User/Address");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, handleBackPress sets RESULT_CANCELED and finishes.
        super.onBackPressed();
        handleBackPress();
    }

    public void handleBackPress() {
        // Sets the cancelled result before finishing, so the caller can tell no address was saved.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    public void backPressCallBack() {
        // Registered with this activity as its lifecycle owner and enabled from the start, so back
        // presses sent through the dispatcher end in handleBackPress.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }


    /**
     * Haversine distance from the first device fix to the stored point, shown as a message when it
     * is over 1 km.
     */
    public void checkLocation() {
        try {
            LogUtil.showErrorLog("dasad", "dsdad");
            LogUtil.showErrorLog("currlat", currlat + ".");
            LogUtil.showErrorLog("currlog", currlog + ".");
            LogUtil.showErrorLog("currlat1", PreferenceUtil.getStringPrefs(this, PreferenceUtil.LATITUDE1, "") + ".");
            LogUtil.showErrorLog("currlog1", PreferenceUtil.getStringPrefs(this, PreferenceUtil.LONGITUDE1, "") + ".");
            LogUtil.showErrorLog("currlog1", piclat + ".");
            LogUtil.showErrorLog("currlog1", picLong + ".");
            // currlat + "" always produces text such as "0.0", so those two checks pass; the gate
            // depends on showDistance and on the stored preference strings.
            if (showDistance && Utility.checkforNullorEmpty(currlat+"") && Utility.checkforNullorEmpty(currlog+"") && Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.LATITUDE1, "")) && Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this, PreferenceUtil.LONGITUDE1, ""))) {
                double lat1 = currlat;
                // The stored text is parsed as a float and then widened to double.
                double lat2 = Float.parseFloat(PreferenceUtil.getStringPrefs(this, PreferenceUtil.LATITUDE1, ""));
                double lon1 = currlog;
                double lon2 = Float.parseFloat(PreferenceUtil.getStringPrefs(this, PreferenceUtil.LONGITUDE1, ""));

                double dLat = (lat2 - lat1) * (Math.PI / 180);
                double dLon = (lon2 - lon1) * (Math.PI / 180);

                lat1 = lat1 * (Math.PI / 180);
                lat2 = lat2 * (Math.PI / 180);

                // Worked example: a 0.01 degree latitude change at the same longitude gives dLat =
                // 0.01 * pi / 180, which is about 1.745e-4 rad. Then c is about 1.745e-4, and 6367
                // * 1.745e-4 * 1000 is about 1111 m.
                double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2);
                double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
                double R = 6367.0; // Radius of the earth in km
                double distance = (R * c) * 1000; // Distance in M
                LogUtil.showErrorLog("distance", distance + "..");


                DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(2);
                String fdistance = df.format(distance);

                // The "0.00" pattern always prints two decimals, so 1111 m shows as "1.11 km".
                java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("0.00");
                // The message appears only beyond 1000 m and is hidden again for nearer points.
                if (distance > 1000) {
                    binding.tvdistanceMsg.setVisibility(View.VISIBLE);
                    binding.tvdistanceMsg.setText("The address is " + decimalFormat.format((distance / 1000)) + " km away from current location.");
                } else {
                    binding.tvdistanceMsg.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * new Handler() binds to the calling thread's looper; this is called from the main thread.
     * After 5000 ms, showDistance is set for good and one check runs. Each getLocation call posts
     * another delayed check.
     */
    public void waitTime() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showDistance = true;
                checkLocation();
            }
        }, 5000);
    }

    /**
     * Sends the entered address, state, city, pincode and type as event attributes; failures are
     * only printed.
     */
    public void setWebEngageEvent() {
        try {
            Map map = new HashMap<>();
            map.put("Address", binding.addAddress.etHno.getText().toString() + " " + binding.addAddress.etStreet.getText().toString());
            map.put("State", binding.addAddress.spinState.getSelectedItem().toString());
            map.put("City", binding.addAddress.spinCity.getSelectedItem().toString());
            map.put("Pincode", binding.addAddress.etPinCode.getText().toString());
            map.put("Address Type", tag);
            Utility.webEngageEvent(AppConstants.EVENT_ADDNEWADDRESS, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Required by the GoogleApiClient builder in settingsrequest; the settings check does not
     * depend on these callbacks.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters the location callback so no fix arrives after the activity is gone.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
