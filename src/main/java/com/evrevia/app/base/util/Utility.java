package com.evrevia.app.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.Ui.Models.CartList.CartResponse;
import com.evrevia.app.base.retrofitController.ApiClient;
import com.google.gson.Gson;
import com.webengage.sdk.android.WebEngage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Utility {

    /**
     * True when the value holds something: false for null, "", "null" and "0" (a count or id of
     * zero means none).
     */
    public static boolean checkforNullorEmpty(String value) {
        return checkforNullorEmpty1(value) && !value.trim().equals("0");
    }

    /**
     * The same test with "0" accepted, for numbers such as prices.
     */
    public static boolean checkforNullorEmpty1(String value) {
        return value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("null");
    }

    /**
     * True when the stored cart (CARTDATA) holds the product with this code.
     */
    public static boolean checkProduct(Context context, String code) {
        try {
            CartResponse cartResponse = new Gson().fromJson(PreferenceUtil.getStringPrefs(context, PreferenceUtil.CARTDATA, ""), CartResponse.class);
            for (CartDataItem item : cartResponse.getItem().getCartData()) {
                if (item.getCode() != null && item.getCode().equalsIgnoreCase(code)
                        || item.getId() != null && item.getId().equalsIgnoreCase(code)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // no cart stored yet
        }
        return false;
    }

    /**
     * Greeting for the screen headers.
     */
    public static String getName(Context context) {
        String name = PreferenceUtil.getStringPrefs(context, PreferenceUtil.NAME, "");
        return checkforNullorEmpty(name) ? "Hi, " + name : "Hi, Guest";
    }

    /**
     * Store hours "HH:mm-HH:mm" as "hh:mm AM - hh:mm PM"; other text is shown as it is.
     */
    public static String convertTimings(String dayHours) {
        if (!checkforNullorEmpty(dayHours)) return "";
        try {
            String[] parts = dayHours.split("-");
            SimpleDateFormat in = new SimpleDateFormat("HH:mm", Locale.US);
            SimpleDateFormat out = new SimpleDateFormat("hh:mm a", Locale.US);
            return out.format(in.parse(parts[0].trim())) + " - " + out.format(in.parse(parts[1].trim()));
        } catch (Exception e) {
            return dayHours;
        }
    }

    /**
     * Reverse-geocodes the location with the device geocoder on a worker thread; the listener
     * gets the addresses on the main thread, or null when there are none.
     */
    public static void getCityName(final Context context, final Location location, final OnGeocoderFinishedListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> results = null;
                try {
                    if (Geocoder.isPresent()) {
                        results = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    }
                } catch (Exception e) {
                    LogUtil.showErrorLog("geocoder", e.getMessage());
                }
                final List<Address> found = results == null || results.isEmpty() ? null : results;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished(found);
                    }
                });
            }
        }).start();
    }

    /**
     * Whether a Geocoding API address component is typed "locality", the one that holds the city.
     */
    public static boolean isLocality(JSONObject component) {
        JSONArray types = component.optJSONArray("types");
        if (types == null) {
            return false;
        }
        for (int i = 0; i < types.length(); i++) {
            if ("locality".equals(types.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reverse-geocodes the location with the Google Geocoding API; the listener gets the raw JSON
     * or the error text on the main thread.
     */
    public static void getCityFromGoogleApiForLocation(Context context, Location location, final GoogleCityAPIResponseListener listener) {
        String key = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            key = info.metaData == null ? "" : info.metaData.getString("com.google.android.geo.API_KEY", "");
        } catch (Exception e) {
            LogUtil.showErrorLog("geocode", e.getMessage());
        }
        String url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + location.getLatitude() + "," + location.getLongitude() + "&key=" + key;
        final Handler handler = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiClient.ApiHostIntercepter()).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailureCityReponseFromGoogleApi(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccessCityReponseFromGoogleApi(body);
                    }
                });
            }
        });
    }

    /**
     * Sends an analytics event, with its attributes when given.
     */
    public static void webEngageEvent(String eventName, Map<String, Object> attributes) {
        if (attributes == null) {
            WebEngage.get().analytics().track(eventName);
        } else {
            WebEngage.get().analytics().track(eventName, attributes);
        }
    }

    /**
     * Tells analytics which screen is showing.
     */
    public static void webEngageScreenTag(String screenName) {
        WebEngage.get().analytics().screenNavigated(screenName);
    }
}
